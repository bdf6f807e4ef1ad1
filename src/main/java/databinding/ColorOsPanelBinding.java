/*
 * Wraps the panel include's root and its four children. bind checks each child under the given
 * root in a fixed order and builds the binding only when all four are found. If any lookup comes
 * back null, it throws instead, naming the first missing id, so a layout that lost one of these
 * views fails where it is bound rather than later in use.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R;

/**
 * View binding of layout_color_os_panel, the include (id color_os_panel) of the preview and
 * customize screens: the motion panel that position 21 opens and closes, its close button, the
 * preview image and the status text of position 18.
 */
public final class ColorOsPanelBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MotionLayout motionLayout;
    public final ImageView closeButton;
    public final ImageView previewImage;
    public final TextView statusText;

    public ColorOsPanelBinding(ConstraintLayout rootView, MotionLayout motionLayout, ImageView closeButton, ImageView previewImage, TextView statusText) {
        this.rootView = rootView;
        this.motionLayout = motionLayout;
        this.closeButton = closeButton;
        this.previewImage = previewImage;
        this.statusText = statusText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ColorOsPanelBinding bind(View view) {
        // id is reused for each lookup in turn (motion layout, close button, preview image, status
        // text), so after a failed lookup it still holds that view's id for the error message
        // below.
        int id = R.id.colorOsMotionLayout;
        MotionLayout motionLayout = ViewBindings.findChildViewById(view, id);
        if (motionLayout != null) {
            id = R.id.colorOsCloseButton;
            ImageView closeButton = ViewBindings.findChildViewById(view, id);
            if (closeButton != null) {
                id = R.id.colorOsPreviewImage;
                ImageView previewImage = ViewBindings.findChildViewById(view, id);
                if (previewImage != null) {
                    id = R.id.colorOsStatusText;
                    TextView statusText = ViewBindings.findChildViewById(view, id);
                    if (statusText != null) {
                        // The root itself is cast to ConstraintLayout, so a root of another type
                        // throws ClassCastException here rather than the missing-view error.
                        return new ColorOsPanelBinding((ConstraintLayout) view, motionLayout, closeButton, previewImage, statusText);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; for example, if the preview image is absent,
        // id is still colorOsPreviewImage and the message ends with that id's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
