/*
 * Implements a Kotlin coroutine body by hand. When run, it posts a DispatchRunnable with code 11
 * for the settings activity onto the main thread's queue and finishes at once. create builds a
 * fresh instance bound to the same activity, invoke chains create with invokeSuspend, and
 * invokeSuspend never suspends, so each run completes in one step.
 */
package app.settings.ui;

import android.os.Handler;
import android.os.Looper;

import app.volume.panel.DispatchRunnable;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.settings.AppSettingsActivity;

public final class MainThreadPoster extends SuspendLambda implements Function2<Object, Object, Object> {
   public final AppSettingsActivity activity;

   public MainThreadPoster(AppSettingsActivity activity, Continuation continuation) {
      super(2, continuation);
      this.activity = activity;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new MainThreadPoster(this.activity, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      MainThreadPoster poster = (MainThreadPoster) this.create((CoroutineScope) scope, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      poster.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the coroutine was resumed with a failure, before anything is posted.
      ResultKt.throwOnFailure(result);
      AppSettingsActivity activity = this.activity;
      try {
         // The runnable runs later on the UI thread, whatever thread this coroutine uses. Only
         // errors raised while posting are caught here, not errors inside the runnable.
         new Handler(Looper.getMainLooper()).post(new DispatchRunnable(activity, 11));
      } catch (Exception e) {
         e.printStackTrace();
      }

      return Unit.INSTANCE;
   }
}
