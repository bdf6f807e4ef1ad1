/*
 * Describes committed content: its content and link URIs, its description, a permission request
 * and the underlying platform object.
 */
package app.input.content;

import android.content.ClipDescription;
import android.net.Uri;

public interface ContentInfoCompat {
    Uri getContentUri();

    ClipDescription getDescription();

    Object getInputContentInfo();

    Uri getLinkUri();

    void requestPermission();
}
