/*
 * The light-theme counterpart of the dark coroutine: it opens the settings preferences, shares
 * them through CommonUtils, records the light choice and then switches the app's default night
 * mode. The body has no suspension points, so invoke builds a new instance and runs invokeSuspend
 * to completion right away, returning Unit.
 */
package app.ui.callbacks;

import android.content.SharedPreferences;

import app.indexed.CommonUtils;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.appcompat.app.AppCompatDelegate;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.AppThemeActivity;

/**
 * Coroutine that saves light mode (Key_current_theme_mode = false) and then calls
 * AppCompatDelegate.setDefaultNightMode(1).
 */
public final class SetLightThemeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppThemeActivity activity;

    public SetLightThemeCoroutine(AppThemeActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SetLightThemeCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope argument is cast only to satisfy create; its value is ignored when the new
        // instance is built.
        SetLightThemeCoroutine coroutine = (SetLightThemeCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any preference is touched.
        ResultKt.throwOnFailure(result);
        SharedPreferences sharedPrefs = activity.getSharedPreferences("KEY_SETTINGS_PREF_NAME", 0);
        CommonUtils.settingsPrefs = sharedPrefs;
        SharedPreferences.Editor editor = null;
        // A null preference object leaves the editor null, and every later write step is then
        // skipped.
        if (sharedPrefs != null) {
            editor = sharedPrefs.edit();
        }
        if (editor != null) {
            editor.putBoolean("Key_current_theme_mode", false);
        }
        if (editor != null) {
            editor.apply();
        }
        // AppCompat applies the new default night mode to running activities, which can recreate
        // them; the call comes after apply, so the saved value is already in memory.
        AppCompatDelegate.setDefaultNightMode(1);
        return Unit.INSTANCE;
    }
}
