/*
 * A fragment that lists styles and decides what a tap on one does. onCreateView binds the layout.
 * onViewCreated creates the view model, preloads the interstitial and native ad, picks up to three
 * top styles, and observes the style list through StyleListObserver, which builds the adapter with
 * this fragment as its item callback. A tap on one of six named styles may open the preview
 * directly, go through an interstitial, or show the premium dialog. Any other style goes through
 * the interstitial. The preview receives the style serialized to JSON, and dismissing the bottom
 * sheet also leads there.
 */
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
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.google.gson.Gson;
import app.databinding.ItemLayoutBinding;

import app.ui.callbacks.PurchaseActions;
import app.ui.callbacks.ObjectFactory;

import app.ads.AdManager;
import app.ads.LoadingDialog;

import includes.IncludedBinding;

import java.util.ArrayList;

import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import helpers.MathUtils;

import results.ConnectionCheck;

import rewards.RewardedAdItem;

import stylelist.DismissListener;
import app.home.pager.ItemCallback;
import app.home.pager.StylesAdapter;

import tasks.DelayedTask;

import app.indexed.CommonUtils;

import consent.ConsentHelper;

import app.ads.RewardedAdHolder;

import kotlin.Lazy;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelStyles;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.PreviewApplyActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils.VolumeStyleApplication;

public final class StylesFragment extends Fragment implements ItemCallback, DismissListener {
    public StylesFragment() {
        // Registering the activity-result callback in the constructor meets the rule that
        // registration happens before the fragment is created. The returned launcher is only
        // null-checked and is not kept.
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ConnectionCheck(this, 16)), "registerForActivityResult(...)");
    }

    public final AdManager getAdLoader() {
        // The first call runs StyleSaveAction mode 0, which builds an AdManager from
        // requireContext. Later calls return that same instance.
        return (AdManager) this.adLoader.getValue();
    }

    /**
     * Mutates modelStyle before launching, so the caller's object keeps the copied flags. Any
     * failure, including a null custom-color flag hitting checkNotNull, is printed, and no
     * activity starts.
     */
    public final void openPreview(ModelStyles modelStyle, ModelStyles existingStyle) {
        Boolean isCustomColored = null;
        try {
            // Carry over the custom settings when the current style is the same one
            if (StringsKt.equals(existingStyle != null ? existingStyle.getStyleName() : null, modelStyle.getStyleName(), false)) {
                if (existingStyle != null) {
                    isCustomColored = existingStyle.isCustomColored();
                }
                Intrinsics.checkNotNull(isCustomColored);
                modelStyle.setCustomColored(isCustomColored);
                modelStyle.setRadiusApplied(existingStyle.isRadiusApplied());
            }
            // The style is sent as Gson JSON under "StylesModel", and its panel position is also
            // sent separately under "position".
            String json = new Gson().toJson(modelStyle);
            startActivity(new Intent(requireContext(), PreviewApplyActivity.class).putExtra("StylesModel", json).putExtra("position", modelStyle.getPanelPosition()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showInterstitialThen(ModelStyles modelStyle) {
        AdManager adLoader = getAdLoader();
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        ItemLayoutBinding binding = this.binding;
        // Passes the toolbar's loading text view, or null when the binding is gone, and a
        // PurchaseActions callback built with this fragment and the style.
        adLoader.showInterstitial("INTERSTITIAL_ALL_STYLES", requireActivity, binding != null ? (TextView) ((IncludedBinding) binding.toolbar).loadingText : null, new PurchaseActions(1, this, modelStyle));
    }

    @Override
    public final void onStyleClicked(ModelStyles modelStyle, int position, View view) {
        // Stored before any branching, so it reflects the last tap on every path.
        this.selectedPosition = position;
        String styleName = modelStyle.getStyleName();
        if (styleName != null) {
            // Only these six exact names take the gated path below. A null or any other name goes
            // straight to showInterstitialThen.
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
            // Collects the saved reward records whose style name matches the tapped style.
            Iterable rewardedAds = getAdLoader().getRewardedAds();
            ArrayList arrayList = new ArrayList();
            for (Object obj : rewardedAds) {
                if (Intrinsics.areEqual(((RewardedAdItem) obj).styleName, modelStyle.getStyleName())) {
                    arrayList.add(obj);
                }
            }
            Context context = requireContext();
            Intrinsics.checkNotNull(context);
            SharedPreferences prefs = helpers.ViewFinder.getDefaultPreferences(context);
            Intrinsics.checkNotNullParameter(prefs, "<set-?>");
            // The default preferences are also stored in the static MathUtils.preferences before
            // being read.
            MathUtils.preferences = prefs;
            // Without the remove-ads flag, a style with at least one reward record goes through
            // the interstitial, and one with none shows the premium dialog.
            if (!prefs.getBoolean("KEY_REMOVE_ADS", false)) {
                if (!arrayList.isEmpty()) {
                    showInterstitialThen(modelStyle);
                    return;
                }
                // adPending blocks a second dialog while one is pending or showing, and
                // PremiumDialogClickListener clears it. A tap while it is set does nothing.
                if (!this.adPending) {
                    this.adPending = true;
                    CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                    // Launched on a main-dispatcher scope because the coroutine builds and shows a
                    // dialog.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PremiumDialogCoroutine(this, modelStyle, position, null));
                }
                return;
            }
            // With ads removed, the preview opens at once and carries over settings from the view
            // model's current style.
            StylesViewModel stylesViewModel = this.viewModel;
            if (stylesViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            ModelStyles modelStyles = stylesViewModel.getCurrentStyles();
            if (modelStyles != null) {
                openPreview(modelStyle, modelStyles);
                return;
            }
            // With no current style, a generic error toast is shown instead of the preview.
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            String string = getString(R.string.somethingWentwrong);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            CommonUtils.showToast(requireContext, string);
            return;
        }
        showInterstitialThen(modelStyle);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.item_layout, container, false);
        // i tracks the id being looked up, so the exception names the first missing child view.
        int i = R.id.adView;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.adView);
        if (frameLayout != null) {
            i = R.id.rvAllStyles;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rvAllStyles);
            if (recyclerView != null) {
                i = R.id.toolbar;
                View includedView = ViewBindings.findChildViewById(inflate, R.id.toolbar);
                if (includedView != null) {
                    IncludedBinding toolbar = IncludedBinding.bind(includedView);
                    i = R.id.tvNoAppsFound;
                    // The empty-state text view must exist, but it is not kept in the binding.
                    if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tvNoAppsFound)) != null) {
                        ConstraintLayout root = (ConstraintLayout) inflate;
                        this.binding = new ItemLayoutBinding(root, frameLayout, recyclerView, toolbar, 10);
                        Intrinsics.checkNotNull(root);
                        return root;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDismiss() {
        // Called when the bottom sheet reports dismissal. selectedStyle must be set by then, or
        // checkNotNull throws.
        ModelStyles modelStyles = this.selectedStyle;
        Intrinsics.checkNotNull(modelStyles);
        StylesViewModel stylesViewModel = this.viewModel;
        if (stylesViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        openPreview(modelStyles, stylesViewModel.getCurrentStyles());
    }

    @Override
    public final void onResume() {
        super.onResume();
        // refreshPending is cleared before the readiness check, so the refresh runs at most once
        // per time the flag is set.
        if (this.refreshPending) {
            this.refreshPending = false;
            Lazy lazyInstance = VolumeStyleApplication.lazyValue;
            // Only when the rewarded ad manager is ready: show a loading dialog and, one second
            // later, run DelayedTask 11 with this fragment and the lazy dialog.
            if (RewardedAdHolder.getRewardedAdManager().isReady()) {
                Lazy lazyDialog = LazyKt.lazy(new ObjectFactory(5));
                ((LoadingDialog) lazyDialog.getValue()).showLoading(requireActivity(), getString(R.string.fetching_data));
                // new Handler() binds to the current thread's looper, which during onResume is the
                // main thread.
                new Handler().postDelayed(new DelayedTask(11, this, lazyDialog), 1000L);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Created first because the observer, the tap handling and onDismiss all read viewModel
        // and throw if it is unset.
        this.viewModel = (StylesViewModel) new ViewModelProvider(this).get(StylesViewModel.class);
        // Preloads the interstitial under the same key that showInterstitialThen shows.
        getAdLoader().loadInterstitial("INTERSTITIAL_ALL_STYLES");
        AdManager adLoader = getAdLoader();
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        ItemLayoutBinding binding = this.binding;
        FrameLayout frameLayout;
        if (binding != null) {
            frameLayout = (FrameLayout) binding.adContainer;
        } else {
            frameLayout = null;
        }
        // binding is set in onCreateView, which runs before this method, so the check passes
        // whenever the view was built there.
        Intrinsics.checkNotNull(frameLayout);
        adLoader.loadNativeAd(requireContext, R.layout.native_banner_tab_holder, frameLayout, "NATIVE_ALL_STYLES");
        getAdLoader().getClass();
        this.styles = ConsentHelper.getActivePanels(requireContext());
        // Cleared first so a recreated view does not add to the previous top styles. The loop
        // keeps the first three active panels: the first 3 of 5, or both of 2.
        this.topStyles.clear();
        if (!this.styles.isEmpty()) {
            for (int i = 0; i < this.styles.size(); i++) {
                if (this.topStyles.size() < 3) {
                    this.topStyles.add(this.styles.get(i));
                }
            }
        }
        StylesViewModel stylesViewModel = this.viewModel;
        if (stylesViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        LiveData stylesLiveData = stylesViewModel.getStylesLiveData();
        if (stylesLiveData != null) {
            // Observed with the view's lifecycle owner, so updates stop when the view is destroyed
            // and resume for a new view.
            stylesLiveData.observe(getViewLifecycleOwner(), this.styleObserver);
        }
    }

    /**
     * Replaced as a whole by StyleListObserver on each emission.
     */
    public ArrayList styleList = new ArrayList();
    /**
     * Final. It is cleared and refilled in onViewCreated and passed to each adapter the observer
     * builds.
     */
    public final ArrayList topStyles = new ArrayList();
    public StylesViewModel viewModel;
    public ItemLayoutBinding binding;
    public StylesAdapter adapter;
    public ModelStyles selectedStyle;
    public int selectedPosition;
    /**
     * True from the moment a premium dialog launch starts until one of its
     * PremiumDialogClickListener handlers runs.
     */
    public boolean adPending;
    public boolean refreshPending;
    public ArrayList styles = new ArrayList();
    public final Lazy adLoader = LazyKt.lazy(new StyleSaveAction(this, 0));
    /**
     * -1 until a style is chosen through StyleSelectAction.
     */
    public int previewIndex = -1;
    /**
     * Kept as a field so the same observer instance is registered with the LiveData.
     */
    public final StyleListObserver styleObserver = new StyleListObserver(this, 0);
}
