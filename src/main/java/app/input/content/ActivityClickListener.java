/*
 * Wraps an InputConnection so that rich content committed by a keyboard goes to a ConnectionCheck
 * listener first. The call reaches the wrapped connection only when the listener returns false.
 */
package app.input.content;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import app.input.ConnectionCheck;
import app.version.DispatchAdapter;

public final class ActivityClickListener extends InputConnectionWrapper {
    public final ConnectionCheck listener;

    public ActivityClickListener(InputConnection inputConnection, ConnectionCheck connectionCheck) {
        // false makes the wrapper non-mutable, so its target connection stays fixed.
        super(inputConnection, false);
        this.listener = connectionCheck;
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public final boolean commitContent(InputContentInfo inputContentInfo, int i, Bundle bundle) {
        // On API levels below 25, or when no content is given, the listener receives null instead
        // of a wrapped InputContentInfo.
        DispatchAdapter dispatchAdapter = (inputContentInfo == null || Build.VERSION.SDK_INT < 25) ? null : new DispatchAdapter(new InputContentInfoImpl(inputContentInfo), 15);
        if (this.listener.onCommitContent(dispatchAdapter, i, bundle)) {
            return true;
        }
        return super.commitContent(inputContentInfo, i, bundle);
    }
}
