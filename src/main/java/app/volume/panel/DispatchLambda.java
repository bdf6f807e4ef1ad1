/*
 * Produces values for lazy initializers and deferred actions, choosing by caseId what to make from
 * the stored target. Most cases build an AdManager from an activity, a fragment's context, a plain
 * context or the application. Case 0 hands back the target itself, and case 2 only changes a
 * view's visibility. The caller must pair each caseId with a target of the type that case casts
 * to.
 */
package app.volume.panel;

import android.content.Context;

import app.ads.AdManager;
import app.binding.PanelItemBinding;
import app.styles.ui.StylesFragment;
import databinding.ActivityPurchasePremiumBinding;
import elnorel.ItemBinding;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.AddShortcutActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.PurchasePremiumActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.allStyles.AllStylesActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.newHome.NewHomePagerActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils.VolumeStyleApplication;

public final class DispatchLambda implements Function0 {
	/**
	 * Fixed at construction; it alone picks the branch in invoke.
	 */
	public final int caseId;
	public final Object target;

	public DispatchLambda(Object obj, int caseId) {
		this.caseId = caseId;
		this.target = obj;
	}

	/**
	 * A target whose type does not match its caseId throws ClassCastException here, on invoke
	 * rather than at construction.
	 */
	@Override
	public final Object invoke() {
		// Any caseId outside 0 to 5 falls to default (case 6, Play Core library code, is removed), which expects a VolumeStyleApplication
		// target.
		switch (this.caseId) {
			case 0:
				// Returns the binding unchanged, so a Lazy built on this case yields exactly the
				// binding it was given, as PanelViewHolder3 relies on.
				return (PanelItemBinding) this.target;
			case 1:
				int shortcutFlag = AddShortcutActivity.DEFAULT_FLAG;
				AddShortcutActivity addShortcutActivity = (AddShortcutActivity) this.target;
				return new AdManager(addShortcutActivity);
			case 2:
				int premiumIndex = PurchasePremiumActivity.DEFAULT_INDEX;
				((ActivityPurchasePremiumBinding) this.target).contentLayout.setVisibility(0);
				return Unit.INSTANCE;
			case 3:
				int stylesTab = AllStylesActivity.DEFAULT_TAB;
				AllStylesActivity allStylesActivity = (AllStylesActivity) this.target;
				return new AdManager(allStylesActivity);
			case 4:
				// requireContext throws if the fragment is not attached, so this case must only
				// run while it is attached.
				Context requireContext = ((StylesFragment) this.target).requireContext();
				Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
				return new AdManager(requireContext);
			case 5:
				Context context = (Context) this.target;
				return new AdManager(context);
			default:
				Lazy lazyValue = VolumeStyleApplication.lazyValue;
				VolumeStyleApplication volumeStyleApplication = (VolumeStyleApplication) this.target;
				return new AdManager(volumeStyleApplication);
		}
	}
}
