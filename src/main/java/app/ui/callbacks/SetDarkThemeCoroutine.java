/*
 * A coroutine body that records the dark theme choice. It opens the settings preferences, stores
 * them in a shared CommonUtils field, writes true under the theme-mode key, and applies the
 * status-bar mode for dark. It never suspends, so invokeSuspend runs to the end in one call and
 * returns Unit.
 */
package app.ui.callbacks;

import android.content.SharedPreferences;

import app.indexed.CommonUtils;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.AppThemeActivity;

public final class SetDarkThemeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AppThemeActivity activity;

    public SetDarkThemeCoroutine(AppThemeActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each launch gets a fresh instance bound to the same activity and the given continuation.
        return new SetDarkThemeCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        SetDarkThemeCoroutine coroutine = (SetDarkThemeCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        SharedPreferences sharedPreferences = activity.getSharedPreferences("KEY_SETTINGS_PREF_NAME", 0);
        // The preference object is kept in CommonUtils, so other code reading settingsPrefs sees
        // the same store.
        CommonUtils.settingsPrefs = sharedPreferences;
        SharedPreferences.Editor editor = null;
        if (sharedPreferences != null) {
            editor = sharedPreferences.edit();
        }
        if (editor != null) {
            editor.putBoolean("Key_current_theme_mode", true);
        }
        if (editor != null) {
            // apply writes asynchronously, so the value is in memory at once but may reach disk
            // later.
            editor.apply();
        }
        // Runs whether or not the preference write happened.
        CommonUtils.setStatusBarMode(true);
        return Unit.INSTANCE;
    }
}
