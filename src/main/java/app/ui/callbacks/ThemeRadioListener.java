package app.ui.callbacks;

import android.view.View;
import android.widget.RadioButton;

import app.queue.LaunchContext;
import holders.AppThemeBinding;
import schedulers.CoroutineContextHolder;
import tasks.CoroutineLauncher;
import tasks.DispatcherHolder;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.AppThemeActivity;

/**
 * Radio click handler. action 0 unchecks the button in fourth and applies the light theme. Any
 * other value unchecks fifth and applies the dark theme.
 */
public final class ThemeRadioListener implements View.OnClickListener {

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
                CoroutineContextHolder context = DispatcherHolder.defaultContext;
                // The preference write and mode change run in a coroutine on the
                // LaunchContext.context scope, not inline in the click.
                CoroutineLauncher.launch(
                        CoroutineLauncher.scopeOf(LaunchContext.context),
                        null,
                        new SetLightThemeCoroutine(activity, null),
                        3
                );
                return;
            default:
                int i3 = AppThemeActivity.DEFAULT_FLAG;
                ((RadioButton) binding.fifth).setChecked(false);
                CoroutineContextHolder context2 = DispatcherHolder.defaultContext;
                CoroutineLauncher.launch(
                        CoroutineLauncher.scopeOf(LaunchContext.context),
                        null,
                        new SetDarkThemeCoroutine(activity, null),
                        3
                );
                return;
        }
    }
}
