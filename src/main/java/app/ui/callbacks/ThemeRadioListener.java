/*
 * Reacts to taps on the two theme radio buttons. Action 0 unchecks the fourth view and launches
 * the light-theme coroutine, and any other code unchecks the fifth view and launches the dark one.
 * Each launch uses its own new scope rather than one owned by the activity, and the click handler
 * returns before the preference write runs.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.RadioButton;

import kotlinx.coroutines.Dispatchers;
import holders.AppThemeBinding;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.AppThemeActivity;

public final class ThemeRadioListener implements View.OnClickListener {

    /**
     * 0 selects light, and any other value selects dark.
     */
    public final int action;
    public final AppThemeBinding binding;
    public final AppThemeActivity activity;

    public ThemeRadioListener(AppThemeBinding appThemeBinding, AppThemeActivity appThemeActivity, int i2) {
        this.action = i2;
        this.binding = appThemeBinding;
        this.activity = appThemeActivity;
    }

    @Override
    public final void onClick(View view) {
        AppThemeBinding binding = this.binding;
        AppThemeActivity activity = this.activity;
        switch (action) {
            case 0:
                int i2 = AppThemeActivity.DEFAULT_FLAG;
                ((RadioButton) binding.fourth).setChecked(false);
                CoroutineDispatcher context = Dispatchers.getDefault();
                // The preference write and mode change run in a coroutine on the
                // Dispatchers.getMain() scope, not inline in the click.
                BuildersKt.launch(
                        CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()),
                        EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT,
                        new SetLightThemeCoroutine(activity, null)
                );
                return;
            default:
                int i3 = AppThemeActivity.DEFAULT_FLAG;
                ((RadioButton) binding.fifth).setChecked(false);
                CoroutineDispatcher context2 = Dispatchers.getDefault();
                // Same launch as the light branch, but with the dark coroutine, which also sets
                // the status-bar mode.
                BuildersKt.launch(
                        CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()),
                        EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT,
                        new SetDarkThemeCoroutine(activity, null)
                );
                return;
        }
    }
}
