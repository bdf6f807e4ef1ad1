/*
 * Runs one of two tasks on a target object, chosen by taskId. Task 0 steps the splash screen's
 * progress bar and reposts itself on the activity's handler every progressDelayMs. Once retryCount
 * × progressDelayMs reaches adTimeoutMs, it stops reposting. It then animates progress when no
 * interstitial is loaded, or shows the ad if the window has focus. Task 12 rethrows the target,
 * which must be an Exception, wrapped in a RuntimeException.
 */
package app.ui.callbacks;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.SplashActivity;

public final class TaskRunnable implements Runnable {

    /**
     * Selects the case in run(). Any other value does nothing.
     */
    public final int taskId;
    public final Object target;

    public TaskRunnable(Object obj, int i) {
        this.taskId = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskId) {
            case 0:
                SplashActivity splashActivity = (SplashActivity) this.target;
                // With max 100, delay 50 and timeout 5000, the hundredth step makes retryCount
                // 100, and 100 × 50 reaches 5000.
                if (splashActivity.retryCount <= splashActivity.getBinding().progressBar.getMax()) {
                    splashActivity.getBinding().progressBar.setProgress(splashActivity.retryCount);
                    splashActivity.retryCount++;
                    splashActivity.getBinding().loadingView.post(new SplashRunnable(splashActivity, 3));
                    splashActivity.handler.postDelayed(this, splashActivity.progressDelayMs);
                } else {
                    // Once past the bar's maximum, setting retryCount to the timeout makes the
                    // product below reach the timeout for any delay of at least 1.
                    splashActivity.retryCount = (int) splashActivity.adTimeoutMs;
                }
                int progress = splashActivity.retryCount;
                long delayMs = splashActivity.progressDelayMs;
                if (progress * delayMs >= splashActivity.adTimeoutMs) {
                    // Cancels the repost queued above, so the progress loop ends here.
                    splashActivity.handler.removeCallbacks(this);
                    if (splashActivity.interstitialAd == null) {
                        splashActivity.animateProgress(50, true);
                        return;
                    } else if (splashActivity.hasWindowFocus()) {
                        InterstitialAd interstitialAd = splashActivity.interstitialAd;
                        if (interstitialAd != null) {
                            interstitialAd.show(splashActivity);
                            return;
                        }
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 12:
                throw new RuntimeException((Exception) this.target);
        }
    }
}
