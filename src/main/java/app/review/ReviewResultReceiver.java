/*
 * ResultReceiver that completes its TaskCompletionSource with a null result when a result arrives,
 * ignoring the result code and bundle.
 */
package app.review;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ReviewResultReceiver extends ResultReceiver {
    public final TaskCompletionSource completionSource;

    public ReviewResultReceiver(Handler handler, TaskCompletionSource completionSource) {
        super(handler);
        this.completionSource = completionSource;
    }

    @Override
    public final void onReceiveResult(int i, Bundle bundle) {
        // trySetResult returns false instead of throwing if the task is already complete, so
        // repeated results are harmless.
        this.completionSource.trySetResult(null);
    }
}
