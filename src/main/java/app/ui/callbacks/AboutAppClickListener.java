/*
 * Handles the About screen's buttons through one listener class, whose action code picks what
 * happens: close the screen, show a rating dialog, share a store link, open a store page, or
 * return to the home screen. Every branch acts on the AboutAppActivity passed in when the listener
 * is built. The share and store branches both guard against repeat taps. Sharing checks and sets
 * the activity's isLoaded flag. The store branch makes the more-apps button unclickable. Each of
 * the two branches then hands a delayed follow-up to code outside this class, either a coroutine
 * or a main-thread Handler post.
 */
package app.ui.callbacks;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import databinding.AboutAppBinding;
import app.feedback.RatingDialog;
import app.billing.DelayedInvokeCoroutine;
import app.billing.DelayedInvokeRetryCoroutine;
import app.volume.panel.DispatchRunnable;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.AboutAppActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.HomeActivity;

public final class AboutAppClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Codes 0 to 3 have their own cases, and any other value falls
     * to the default home-screen branch.
     */
    public final int action;
    public final AboutAppActivity activity;

    public AboutAppClickListener(AboutAppActivity aboutAppActivity, int action) {
        this.action = action;
        this.activity = aboutAppActivity;
    }

    @Override
    public final void onClick(View view) {
        AboutAppActivity aboutAppActivity = this.activity;
        switch (action) {
            case 0: {
                int flag = AboutAppActivity.DEFAULT_FLAG;
                // Closes the About screen, which returns to whatever activity sits below it in the
                // back stack.
                aboutAppActivity.finish();
                return;
            }
            case 1: {
                int flag = AboutAppActivity.DEFAULT_FLAG;
                // Creates a fresh RatingDialog on each tap, with the activity as its context.
                new RatingDialog(aboutAppActivity).show();
                return;
            }
            case 2:
                // isLoaded is set before the chooser opens, so taps that arrive while it is true
                // return without sharing again. Clearing it is left to code outside this method.
                if (aboutAppActivity.isLoaded) {
                    return;
                }
                aboutAppActivity.isLoaded = true;
                // Builds the store listing link from the running package name, so the link always
                // matches the installed application id.
                String storeUrl = "http://play.google.com/store/apps/details?id=".concat(aboutAppActivity.getPackageName());
                // Created once here and handed to whichever delayed coroutine runs, on success or
                // failure.
                AboutAppViewFactory aboutAppViewFactory = new AboutAppViewFactory(aboutAppActivity, 1);
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.SUBJECT", aboutAppActivity.getString(2131951731));
                // The link goes after a fixed promotional sentence and a newline; Uri.parse
                // followed by string concatenation gives back the same text.
                intent.putExtra("android.intent.extra.TEXT", "Enhance your audio management with ease and style. Download the App now and experience the difference!\n" + Uri.parse(storeUrl));
                intent.setType("text/plain");
                // Wrapping the intent in a chooser with a null title makes the system list the
                // apps that accept text/plain, rather than picking one silently.
                Intent createChooser = Intent.createChooser(intent, null);
                try {
                    // If the chooser cannot be started, the catch shows a toast instead of letting
                    // the click crash the screen.
                    ContextCompat.startActivity(aboutAppActivity, createChooser, null);
                    CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                    // Launched on the main dispatcher with the default start mode, so the
                    // coroutine is scheduled without blocking the click handler.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DelayedInvokeCoroutine(aboutAppViewFactory, null));
                    return;
                } catch (Exception e) {
                    // A toast duration of 0 is the short length.
                    Toast.makeText(aboutAppActivity, "Unable to open", 0).show();
                    CoroutineDispatcher dispatcher2 = Dispatchers.getDefault();
                    // The failure path schedules the retry-named coroutine with the same factory,
                    // so both outcomes lead to a delayed call.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DelayedInvokeRetryCoroutine(aboutAppViewFactory, null));
                    return;
                }
            case 3: {
                int flag = AboutAppActivity.DEFAULT_FLAG;
                ((AboutAppBinding) aboutAppActivity.binding.getValue()).moreAppsButton.setClickable(false);
                // The outer try exists only for its finally block, so the delayed DispatchRunnable
                // post happens whether either launch succeeds or throws.
                try {
                    try {
                        // A market: URI only resolves when an installed app handles that scheme;
                        // otherwise ActivityNotFoundException leads to the https fallback.
                        aboutAppActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.example.app")));
                    } catch (ActivityNotFoundException e) {
                        // No store app installed: open the store page in a browser
                        aboutAppActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.app")));
                    }
                } finally {
                    // Posted to the main looper with a 1000 ms delay. If the browser fallback also
                    // throws, this post still runs before the exception leaves onClick.
                    new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(aboutAppActivity, 7), 1000L);
                }
                return;
            }
            default: {
                int flag = AboutAppActivity.DEFAULT_FLAG;
                // Starts HomeActivity with the fixed flag value passed to addFlags, then finishes
                // the About screen so it is not left behind the home screen.
                aboutAppActivity.startActivity(new Intent(aboutAppActivity, HomeActivity.class).addFlags(268468224));
                aboutAppActivity.finish();
                return;
            }
        }
    }
}
