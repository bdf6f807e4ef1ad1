package app.volume.panel;

import android.content.Context;

import app.ads.AdManager;
import app.binding.PanelItemBinding;
import app.binding.PremiumBinding;
import app.styles.ui.StylesFragment;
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

/**
 * A no-argument callback whose action depends on caseId. The target must be the type that case
 * casts to, or invoke throws ClassCastException.
 */
public final class DispatchLambda implements Function0 {
	public final int caseId;
	public final Object target;

	public DispatchLambda(Object obj, int caseId) {
		this.caseId = caseId;
		this.target = obj;
	}

	@Override
	public final Object invoke() {
		// Any caseId outside 0 to 6 falls to default, which expects a VolumeStyleApplication
		// target.
		switch (this.caseId) {
			case 0:
				return (PanelItemBinding) this.target;
			case 1:
				int shortcutFlag = AddShortcutActivity.DEFAULT_FLAG;
				AddShortcutActivity addShortcutActivity = (AddShortcutActivity) this.target;
				return new AdManager(addShortcutActivity);
			case 2:
				int premiumIndex = PurchasePremiumActivity.DEFAULT_INDEX;
				((PremiumBinding) this.target).contentLayout.setVisibility(0);
				return Unit.INSTANCE;
			case 3:
				int stylesTab = AllStylesActivity.DEFAULT_TAB;
				AllStylesActivity allStylesActivity = (AllStylesActivity) this.target;
				return new AdManager(allStylesActivity);
			case 4:
				Context requireContext = ((StylesFragment) this.target).requireContext();
				Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
				return new AdManager(requireContext);
			case 5:
				Context context = (Context) this.target;
				return new AdManager(context);
			case 6:
				Context context2 = (NewHomePagerActivity) ((ItemBinding) this.target).activity;
				m1.e_2 component;
				// Locking on the class ensures the shared component is built only once, even if
				// two threads get here first.
				synchronized (n3.b_2.class) {
					if (n3.b_2.a_5 == null) {
						Context applicationContext = context2.getApplicationContext();
						// Falls back to the activity itself when it returns no application
						// context.
						if (applicationContext == null) {
							applicationContext = context2;
						}
						A1.g_2 contextModule = new A1.g_2(applicationContext, 2);
						n3.b_2.a_5 = new m1.e_2(contextModule);
					}
					component = n3.b_2.a_5;
				}
				return (n3.d_2) ((o3.c_2) component.c).zza();
			default:
				Lazy lazyValue = VolumeStyleApplication.lazyValue;
				VolumeStyleApplication volumeStyleApplication = (VolumeStyleApplication) this.target;
				return new AdManager(volumeStyleApplication);
		}
	}
}
