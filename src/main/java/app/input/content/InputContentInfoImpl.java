/*
 * Implements ContentInfoCompat by passing each call to a platform InputContentInfo. That object is
 * either handed in untyped or built from a content URI, a description and a link URI.
 */
package app.input.content;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoImpl implements ContentInfoCompat {
    public final InputContentInfo info;

    /**
     * The cast throws ClassCastException if obj is not an InputContentInfo.
     */
    public InputContentInfoImpl(Object obj) {
        this.info = (InputContentInfo) obj;
    }

    @Override
    public final Uri getContentUri() {
        return this.info.getContentUri();
    }

    @Override
    public final void requestPermission() {
        this.info.requestPermission();
    }

    @Override
    public final Uri getLinkUri() {
        return this.info.getLinkUri();
    }

    @Override
    public final Object getInputContentInfo() {
        // Returns the wrapped platform object itself, so callers can pass it back to framework
        // APIs.
        return this.info;
    }

    @Override
    public final ClipDescription getDescription() {
        return this.info.getDescription();
    }

    /**
     * The second URI becomes the link URI of the new InputContentInfo.
     */
    public InputContentInfoImpl(Uri uri, ClipDescription clipDescription, Uri uri2) {
        this.info = new InputContentInfo(uri, clipDescription, uri2);
    }
}
