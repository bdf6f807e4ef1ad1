package app.settings.ui;

import android.os.Handler;
import android.os.Looper;

import app.volume.panel.DispatchRunnable;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.settings.AppSettingsActivity;

/**
 * Coroutine body that posts work for the activity onto the main thread. f builds a fresh instance
 * for each launch, so runs share no state beyond the activity.
 */
public final class MainThreadPoster extends A5.i implements H5.p_2 {
   public final AppSettingsActivity activity;

   public MainThreadPoster(AppSettingsActivity activity, y5.d_2 continuation) {
      super(2, continuation);
      this.activity = activity;
   }

   @Override
   public final y5.d_2 f(Object value, y5.d_2 continuation) {
      return new MainThreadPoster(this.activity, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      MainThreadPoster poster = (MainThreadPoster) this.f((S5.v_2) scope, (y5.d_2) continuation);
      u5.v_2 unit = u5.v_2.a;
      poster.j(unit);
      return unit;
   }

   @Override
   public final Object j(Object result) {
      z3.b_2.h0(result);
      AppSettingsActivity activity = this.activity;
      try {
         // The main looper handler lets the post work from any thread the body resumes on. A
         // failed post is printed and ignored, and the body still returns normally.
         new Handler(Looper.getMainLooper()).post(new DispatchRunnable(activity, 11));
      } catch (Exception e) {
         e.printStackTrace();
      }

      return u5.v_2.a;
   }
}
