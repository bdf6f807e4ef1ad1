/*
 * A page that lists the saved styles from the database and opens a preview of the tapped one.
 * onViewCreated loads the interstitial, reads the active style, keeps up to three active panels
 * for the thumbnails, and then observes the style table so the list fills from the database. A tap
 * records its position, shows the interstitial and hands the style to PurchaseActions for after
 * the ad. openPreview serializes the style to JSON and starts PreviewApplyActivity with it.
 */
package app.styles.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import java.util.ArrayList;

import app.ads.AdManager;
import app.compat.CompatHelper;
import app.home.pager.ItemCallback;
import app.ui.callbacks.PurchaseActions;

import consent.ConsentHelper;

import detail.DetailItemBinding;

import kotlin.Lazy;
import kotlin.LazyKt;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.database.AppDatabase;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelStyles;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.PreviewApplyActivity;

/**
 * The saved-styles tab of the all-styles screen: the styles of the database (StyleListObserver
 * mode 1 fills the list). Saved styles are not locked; a tap shows the interstitial and then the
 * preview (PurchaseActions action 2).
 */
public final class StyleListFragment extends Fragment implements ItemCallback {
    public ArrayList styleList = new ArrayList();
    /** The first three active panels, shown in each row's thumbnail. */
    public final ArrayList topStyles = new ArrayList();
    /**
     * Set in onCreateView and null before it.
     */
    public DetailItemBinding binding;
    /**
     * Adapter position of the last tapped row, recorded before the interstitial is shown.
     */
    public int selectedPosition;
    /** The active style; the list scrolls to the saved style on its panel position. */
    public ModelStyles selectedStyle;
    /** The active style, whose custom flags a preview of the same style carries over. */
    public ModelStyles currentStyles;
    /**
     * Built on first use, so requireContext() runs only once the fragment is attached; the first
     * use is in onViewCreated.
     */
    public final Lazy adManager = LazyKt.lazy(() -> new AdManager(requireContext()));

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        this.binding = DetailItemBinding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((AdManager) this.adManager.getValue()).loadInterstitial("INTERSTITIAL_ALL_STYLES");
        // Both fields end up pointing at the same instance, so a change made through one is seen
        // through the other.
        this.currentStyles = CompatHelper.loadStyles(requireContext());
        this.selectedStyle = this.currentStyles;
        ArrayList panels = ConsentHelper.getActivePanels(requireContext());
        // Cleared first because onViewCreated runs again each time the view is recreated, while
        // this final list outlives the view.
        this.topStyles.clear();
        // The loop stops at three entries or at the end of the list. With 2 active panels both are
        // kept; with 5, only indices 0 to 2 are kept.
        for (int i = 0; i < panels.size() && this.topStyles.size() < 3; i++) {
            this.topStyles.add(panels.get(i));
        }
        // AllStylesActivity built the shared database before its pager made this page.
        AppDatabase database = AppDatabase.instance;
        // Without a database instance, no observer is registered and the list stays as it is.
        if (database != null) {
            // The observer is tied to the view lifecycle. It stops when the view is destroyed, and
            // a recreated view registers a fresh one instead of stacking a second.
            database.styleDao().getAllStyles().observe(getViewLifecycleOwner(), new StyleListObserver(this, 1));
        }
    }

    @Override
    public final void onStyleClicked(ModelStyles style, int position, View view) {
        this.selectedPosition = position;
        ((AdManager) this.adManager.getValue()).showInterstitial("INTERSTITIAL_ALL_STYLES", requireActivity(), null, new PurchaseActions(2, this, style));
    }

    /** Opens the preview of the style; a same-named active style passes on its custom flags. */
    public final void openPreview(ModelStyles style, ModelStyles existingStyle) {
        try {
            // A null name on existingStyle never matches; a null name on the tapped style makes
            // equals return false. For example, an active "Neon" with custom colours and a tapped
            // "Neon" copies the flags, while a tapped "Wave" keeps its own.
            if (existingStyle != null && existingStyle.getStyleName() != null && existingStyle.getStyleName().equals(style.getStyleName())) {
                // These setters change the passed object in place, not a copy.
                style.setCustomColored(existingStyle.isCustomColored());
                style.setRadiusApplied(existingStyle.isRadiusApplied());
            }
            // Gson serializes the fields as they stand after the flag copy. The style travels
            // under "StylesModel" and its panel position under "position".
            String json = new Gson().toJson(style);
            startActivity(new Intent(requireContext(), PreviewApplyActivity.class).putExtra("StylesModel", json).putExtra("position", style.getPanelPosition()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
