/*
 * Re-enables clicks on a rating dialog's send button when run; it is posted with a delay after a
 * tap disables that button.
 */
package app.feedback;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class EnableSendButtonRunnable implements Runnable {
    public final RatingDialog host;
    public final int kind;

    public EnableSendButtonRunnable(RatingDialog ratingDialog, int param) {
        this.kind = param;
        this.host = ratingDialog;
    }

    @Override
    public final void run() {
        // Both kinds run the same steps. A missing sendBtn throws the uninitialized-property error
        // and never touches a null view.
        switch (kind) {
            case 0:
                RatingDialog ratingDialog = this.host;
                View view = ratingDialog.sendBtn;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sendBtn");
                    throw null;
                }
                view.setClickable(true);
                break;
            default:
                RatingDialog ratingDialog2 = this.host;
                View view2 = ratingDialog2.sendBtn;
                if (view2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sendBtn");
                    throw null;
                }
                view2.setClickable(true);
                break;
        }
    }
}
