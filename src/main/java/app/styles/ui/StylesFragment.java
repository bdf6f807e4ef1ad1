package app.styles.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.T_2;
import androidx.lifecycle.E_2;
import androidx.recyclerview.widget.RecyclerView;

import elnorel.ItemBinding;

import callbacks.InterstitialCallback;
import app.ui.callbacks.ObjectFactory;

import app.ads.AdManager;
import app.ads.LoadingDialog;

import includes.IncludedBinding;

import java.util.ArrayList;

import helpers.MathUtils;

import results.ResultCallback;

import rewards.RewardedAdItem;

import stylelist.DismissListener;
import app.home.pager.ItemCallback;
import app.home.pager.StylesAdapter;

import tasks.DelayedTask;

import u5.Lazy;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelStyles;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.PreviewApplyActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils.VolumeStyleApplication;

/**
 * Lists panel styles. A tap leads to an interstitial ad, a rewarded unlock check or the premium
 * dialog, depending on the style and the remove-ads setting.
 */
public final class StylesFragment extends Fragment implements ItemCallback, DismissListener {
    public StylesFragment() {
        // Activity-result callbacks must be registered before the fragment starts, so this is done
        // in the constructor.
        I5.Intrinsics.d(registerForActivityResult(new T_2(3), new ResultCallback(this, 16)), "registerForActivityResult(...)");
    }

    /**
     * The value is created through StyleSaveAction mode 0 on first use, so the fragment must be
     * attached then.
     */
    public final AdManager getAdLoader() {
        return (AdManager) this.adLoader.getValue();
    }

    /**
     * The style is serialized to JSON and sent with its panel position to PreviewApplyActivity.
     * existingStyle may be null.
     */
    public final void openPreview(ModelStyles modelStyle, ModelStyles existingStyle) {
        Boolean isCustomColored = null;
        try {
            // Carry over the custom settings when the current style is the same one
            if (Q5.m_2.p0(existingStyle != null ? existingStyle.getStyleName() : null, modelStyle.getStyleName(), false)) {
                if (existingStyle != null) {
                    isCustomColored = existingStyle.isCustomColored();
                }
                I5.Intrinsics.b(isCustomColored);
                modelStyle.setCustomColored(isCustomColored);
                modelStyle.setRadiusApplied(existingStyle.isRadiusApplied());
            }
            String json = new z4.l_2().g(modelStyle);
            startActivity(new Intent(requireContext(), PreviewApplyActivity.class).putExtra("StylesModel", json).putExtra("position", modelStyle.getPanelPosition()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showInterstitialThen(ModelStyles modelStyle) {
        AdManager adLoader = getAdLoader();
        FragmentActivity requireActivity = requireActivity();
        I5.Intrinsics.d(requireActivity, "requireActivity(...)");
        ItemBinding binding = this.binding;
        adLoader.showInterstitial("INTERSTITIAL_ALL_STYLES", requireActivity, binding != null ? (TextView) ((IncludedBinding) binding.toolbar).titleView : null, new InterstitialCallback(1, this, modelStyle));
    }

    @Override
    public final void onStyleClicked(ModelStyles modelStyle, int position, View view) {
        // The position is recorded before any branch, whichever path the tap takes.
        this.selectedPosition = position;
        String styleName = modelStyle.getStyleName();
        if (styleName != null) {
            // Only these six names go through the reward checks. Any other name, and a null name,
            // go straight to the interstitial.
            switch (styleName) {
                case "Blue One":
                    break;
                case "Water Wave":
                    break;
                case "Style Emoji":
                    break;
                case "EMUI":
                    break;
                case "Green Staple":
                    break;
                case "One UI Horizontal":
                    break;
                default:
                    showInterstitialThen(modelStyle);
                    return;
            }
            // A single earlier rewarded record with the same style name counts as unlocked.
            Iterable rewardedAds = getAdLoader().getRewardedAds();
            ArrayList arrayList = new ArrayList();
            for (Object obj : rewardedAds) {
                if (I5.Intrinsics.a(((RewardedAdItem) obj).styleName, modelStyle.getStyleName())) {
                    arrayList.add(obj);
                }
            }
            Context context = requireContext();
            I5.Intrinsics.b(context);
            SharedPreferences prefs = helpers.ViewFinder.getDefaultPreferences(context);
            I5.Intrinsics.e(prefs, "<set-?>");
            MathUtils.preferences = prefs;
            // With KEY_REMOVE_ADS set, the six styles skip ads and open the preview directly.
            if (!prefs.getBoolean("KEY_REMOVE_ADS", false)) {
                // An already unlocked style takes the same interstitial path as the other styles.
                if (!arrayList.isEmpty()) {
                    showInterstitialThen(modelStyle);
                    return;
                }
                // adPending stops repeated taps from stacking dialogs. The dialog's click
                // listeners clear it.
                if (!this.adPending) {
                    this.adPending = true;
                    Z5.d_2 dispatcher = S5.D_2.a;
                    S5.w_2.k(S5.w_2.a(X5.o_2.a), null, new PremiumDialogCoroutine(this, modelStyle, position, null), 3);
                }
                return;
            }
            StylesViewModel stylesViewModel = this.viewModel;
            if (stylesViewModel == null) {
                I5.Intrinsics.i("viewModel");
                throw null;
            }
            ModelStyles modelStyles = stylesViewModel.currentStyles;
            // Without a current style from the view model, no preview opens and the
            // somethingWentwrong text is shown instead.
            if (modelStyles != null) {
                openPreview(modelStyle, modelStyles);
                return;
            }
            Context requireContext = requireContext();
            I5.Intrinsics.d(requireContext, "requireContext(...)");
            String string = getString(R.string.somethingWentwrong);
            I5.Intrinsics.d(string, "getString(...)");
            v5.v_2.a0(requireContext, string);
            return;
        }
        showInterstitialThen(modelStyle);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        I5.Intrinsics.e(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.item_layout, container, false);
        int i = R.id.adView;
        // i tracks the id being checked, so the exception names the first missing view. For
        // example, a missing rvAllStyles is reported by its resource name.
        FrameLayout frameLayout = (FrameLayout) t6.l_2.S(R.id.adView, inflate);
        if (frameLayout != null) {
            i = R.id.rvAllStyles;
            RecyclerView recyclerView = (RecyclerView) t6.l_2.S(R.id.rvAllStyles, inflate);
            if (recyclerView != null) {
                i = R.id.toolbar;
                View includedView = t6.l_2.S(R.id.toolbar, inflate);
                if (includedView != null) {
                    IncludedBinding toolbar = IncludedBinding.bind(includedView);
                    i = R.id.tvNoAppsFound;
                    // tvNoAppsFound is only checked for presence. It is not passed to the binding.
                    if (((TextView) t6.l_2.S(R.id.tvNoAppsFound, inflate)) != null) {
                        ConstraintLayout root = (ConstraintLayout) inflate;
                        this.binding = new ItemBinding(root, frameLayout, recyclerView, toolbar, 10);
                        I5.Intrinsics.b(root);
                        return root;
                    }
                }
            }
        }
        // Reached only when one of the required views is missing from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDismiss() {
        ModelStyles modelStyles = this.selectedStyle;
        // selectedStyle must have been set before the sheet is dismissed. StyleSelectAction sets
        // it.
        I5.Intrinsics.b(modelStyles);
        StylesViewModel stylesViewModel = this.viewModel;
        if (stylesViewModel == null) {
            I5.Intrinsics.i("viewModel");
            throw null;
        }
        openPreview(modelStyles, stylesViewModel.currentStyles);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.refreshPending) {
            // The flag is cleared first, so each time it is set the refresh runs only once.
            this.refreshPending = false;
            Lazy lazyInstance = VolumeStyleApplication.lazyInstance;
            if (P3.u0_2.y().b()) {
                Lazy lazyDialog = t6.l_2.Z(new ObjectFactory(5));
                ((LoadingDialog) lazyDialog.getValue()).showLoading(requireActivity(), getString(R.string.fetching_data));
                // new Handler() uses the calling thread's looper, which here is the main thread.
                // The task runs 1000 ms after the loading dialog appears.
                new Handler().postDelayed(new DelayedTask(11, this, lazyDialog), 1000L);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        I5.Intrinsics.e(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // viewModel must be assigned before the observer is registered below, because the observer
        // reads it.
        this.viewModel = (StylesViewModel) new P0.k_2(this).t(StylesViewModel.class);
        getAdLoader().loadInterstitial("INTERSTITIAL_ALL_STYLES");
        AdManager adLoader = getAdLoader();
        Context requireContext = requireContext();
        I5.Intrinsics.d(requireContext, "requireContext(...)");
        ItemBinding binding = this.binding;
        FrameLayout frameLayout;
        if (binding != null) {
            frameLayout = (FrameLayout) binding.adContainer;
        } else {
            frameLayout = null;
        }
        // The binding comes from onCreateView, so the ad container exists by this point.
        I5.Intrinsics.b(frameLayout);
        adLoader.loadNativeAd(requireContext, R.layout.native_banner_tab_holder, frameLayout, "NATIVE_ALL_STYLES");
        getAdLoader().getClass();
        this.styles = z3.b_2.Q(requireContext());
        // The fragment can outlive its view, so topStyles is cleared to avoid duplicates when the
        // view is created again.
        this.topStyles.clear();
        if (!this.styles.isEmpty()) {
            // Only the first three styles are kept. For example, 5 styles give indices 0, 1 and 2,
            // and 2 styles give both.
            for (int i = 0; i < this.styles.size(); i++) {
                if (this.topStyles.size() < 3) {
                    this.topStyles.add(this.styles.get(i));
                }
            }
        }
        StylesViewModel stylesViewModel = this.viewModel;
        if (stylesViewModel == null) {
            I5.Intrinsics.i("viewModel");
            throw null;
        }
        E_2 stylesLiveData = stylesViewModel.stylesLiveData;
        if (stylesLiveData != null) {
            // The view lifecycle owner is used because the view can be destroyed and recreated
            // while the fragment instance lives on.
            stylesLiveData.d(getViewLifecycleOwner(), this.styleObserver);
        }
    }

    public ArrayList styleList = new ArrayList();
    public final ArrayList topStyles = new ArrayList();
    public StylesViewModel viewModel;
    public ItemBinding binding;
    public StylesAdapter adapter;
    public ModelStyles selectedStyle;
    public int selectedPosition;
    public boolean adPending;
    public boolean refreshPending;
    public ArrayList styles = new ArrayList();
    public final Lazy adLoader = t6.l_2.Z(new StyleSaveAction(this, 0));
    /**
     * -1 means no row has been previewed yet.
     */
    public int previewIndex = -1;
    public final StyleListObserver styleObserver = new StyleListObserver(this, 0);
}
