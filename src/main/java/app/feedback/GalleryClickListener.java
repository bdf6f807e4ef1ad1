/*
 * Click handler for the gallery screen. Action 0 sends the adapter's selected media back to the
 * caller as RESULT_OK and finishes; any other action finishes without a result.
 */
package app.feedback;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Iterator;

import app.volume.panel.MediaAdapter;
import media.GalleryImage;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.settings.feedback.GalleryActivity;

public final class GalleryClickListener implements View.OnClickListener {
    public final int action;
    public final GalleryActivity galleryActivity;

    public GalleryClickListener(GalleryActivity galleryActivity, int action) {
        this.action = action;
        this.galleryActivity = galleryActivity;
    }

    @Override
    public final void onClick(View view) {
        GalleryActivity galleryActivity = this.galleryActivity;
        switch (this.action) {
            case 0:
                MediaAdapter mediaAdapter = galleryActivity.mediaAdapter;
                ArrayList selected = mediaAdapter != null ? (ArrayList) mediaAdapter.getSelectedItems() : null;
                // A missing adapter and an empty selection both count as nothing selected, and the
                // screen stays open.
                if (selected == null || !(!selected.isEmpty())) {
                    Toast.makeText(galleryActivity, "Please select files first", 0).show();
                    return;
                }
                // Each selected item is passed back as "uri,name,mimeType,size"
                ArrayList mediaList = new ArrayList();
                Iterator it = selected.iterator();
                while (it.hasNext()) {
                    GalleryImage galleryImage = (GalleryImage) it.next();
                    // Fields are joined with bare commas and no escaping, so the four-part split
                    // in FeedbackResultCallback depends on no field containing a comma.
                    mediaList.add(galleryImage.uri + "," + galleryImage.name + "," + galleryImage.mimeType + "," + galleryImage.size);
                }
                Intent intent = new Intent();
                intent.putStringArrayListExtra("selectedMedia", mediaList);
                galleryActivity.setResult(-1, intent);
                galleryActivity.finish();
                return;
            default:
                // Finishing without setResult leaves the default cancelled result, which a caller
                // that checks for RESULT_OK, as FeedbackResultCallback does, ignores.
                galleryActivity.finish();
                return;
        }
    }
}
