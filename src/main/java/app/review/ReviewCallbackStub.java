/*
 * Binder callback for the in-app review service. It holds the client, a logger tagged
 * OnRequestInstallCallback and a TaskCompletionSource. attachInterface registers this object under
 * the callback interface descriptor, so local queryLocalInterface lookups for that descriptor
 * return it directly.
 */
package app.review;

import binder.CallbackBinder;
import logging.ReviewLogger;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ReviewCallbackStub extends CallbackBinder {
    public final ReviewClient callbackListener;
    public final ReviewLogger logger;
    public final TaskCompletionSource taskSource;

    public ReviewCallbackStub(ReviewClient callbackListener, TaskCompletionSource taskSource) {
        super(1);
        ReviewLogger logger = new ReviewLogger("OnRequestInstallCallback");
        this.callbackListener = callbackListener;
        this.attachInterface(this, "com.google.android.play.core.inappreview.protocol.IInAppReviewServiceCallback");
        this.logger = logger;
        this.taskSource = taskSource;
    }
}
