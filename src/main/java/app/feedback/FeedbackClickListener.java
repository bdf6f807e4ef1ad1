/*
 * Handles taps in a rating dialog, with action choosing what a tap does. Actions 0 to 4 set the
 * star rating, and action 5 logs a close event and dismisses the dialog. Any other action handles
 * the send button: it dismisses the dialog, disables the button, opens either the feedback screen
 * or the store listing depending on the button's label, and posts an EnableSendButtonRunnable that
 * re-enables the button one second later.
 */
package app.feedback;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

import app.indexed.CommonUtils;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.settings.feedback.UserFeedbackActivity;

public final class FeedbackClickListener implements View.OnClickListener {
    public final RatingDialog host;

    public final int action;

    public FeedbackClickListener(RatingDialog ratingDialog, int param) {
        this.action = param;
        this.host = ratingDialog;
    }

    @Override
    public final void onClick(View view) {
        RatingDialog ratingDialog;
        // Star buttons pass action + 1, so action 0 rates 1 and action 4 rates 5.
        switch (this.action) {
            case 0:
                ratingDialog = this.host;
                ratingDialog.updateRating(1);
                break;
            case 1:
                ratingDialog = this.host;
                ratingDialog.updateRating(2);
                break;
            case 2:
                ratingDialog = this.host;
                ratingDialog.updateRating(3);
                break;
            case 3:
                ratingDialog = this.host;
                ratingDialog.updateRating(4);
                break;
            case 4:
                ratingDialog = this.host;
                ratingDialog.updateRating(5);
                break;
            case 5:
                ratingDialog = this.host;
                FirebaseAnalytics instance = FirebaseAnalytics.getInstance(ratingDialog.context);
                Intrinsics.checkNotNullExpressionValue(instance, "getInstance(...)");
                CommonUtils.logAnalyticsEvent(instance, "setngRatUs_ClosDlog");
                ratingDialog.dismiss();
                break;
            default:
                RatingDialog ratingDialog2 = this.host;
                TextView textView = ratingDialog2.sendBtn;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sendBtn");
                    throw null;
                }
                CharSequence text = textView.getText();
                Context context = ratingDialog2.context;
                // The label decides the route. A label equal to the string resource checked here
                // opens the feedback screen; any other label counts as a rating and opens the
                // store listing.
                if (Intrinsics.areEqual(text, context.getString(2131951952))) {
                    FirebaseAnalytics instance2 = FirebaseAnalytics.getInstance(context);
                    Intrinsics.checkNotNullExpressionValue(instance2, "getInstance(...)");
                    CommonUtils.logAnalyticsEvent(instance2, "setngRatUs_sndFeedbck");
                    ratingDialog2.dismiss();
                    View view2 = ratingDialog2.sendBtn;
                    if (view2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sendBtn");
                        throw null;
                    }
                    // Turning clicks off blocks repeat taps while the next screen opens, and the
                    // delayed runnable below turns them back on.
                    view2.setClickable(false);

                    context.startActivity(new Intent(context, UserFeedbackActivity.class));

                    // Uses the current thread's looper, which is the main thread's looper in a
                    // click callback. checkNotNull would throw on a thread without a looper.
                    Looper myLooper = Looper.myLooper();
                    Intrinsics.checkNotNull(myLooper);
                    new Handler(myLooper).postDelayed(new EnableSendButtonRunnable(ratingDialog2, 0), 1000L);

                    break;
                } else {
                    FirebaseAnalytics instance3 = FirebaseAnalytics.getInstance(context);
                    Intrinsics.checkNotNullExpressionValue(instance3, "getInstance(...)");
                    CommonUtils.logAnalyticsEvent(instance3, "setngRatUs_rated");
                    ratingDialog2.dismiss();
                    View view3 = ratingDialog2.sendBtn;
                    if (view3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sendBtn");
                        throw null;
                    }
                    view3.setClickable(false);
                    // The store intent is tried first, and the browser page is used only on
                    // ActivityNotFoundException.
                    try {
                        try {
                            Uri parse = Uri.parse("market://details?id=com.volumestyle.customcontrol");
                            context.startActivity(new Intent("android.intent.action.VIEW", parse));
                        } catch (ActivityNotFoundException unused) {
                            // No store app installed: open the store page in a browser instead.
                            Uri parse2 = Uri.parse("https://play.google.com/store/apps/details?id=com.volumestyle.customcontrol");
                            context.startActivity(new Intent("android.intent.action.VIEW", parse2));
                        }
                    } catch (Throwable th) {
                        Looper mainLooper = Looper.getMainLooper();
                        new Handler(mainLooper).postDelayed(new EnableSendButtonRunnable(ratingDialog2, 1), 1000L);
                        throw th;
                    }
                    // On success, the same 1000 ms re-enable is posted on the main looper.
                    Looper mainLooper2 = Looper.getMainLooper();
                    new Handler(mainLooper2).postDelayed(new EnableSendButtonRunnable(ratingDialog2, 1), 1000L);

                    break;
                }
        }
    }
}
