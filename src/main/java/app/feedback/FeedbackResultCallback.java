/*
 * Receives activity results for the feedback screen; a mode code decides what the result object
 * is. Mode 0 takes a Boolean permission outcome: a grant opens the gallery, and a refusal shows
 * either a settings dialog or a rationale toast. Any other mode takes the picker's ActivityResult,
 * parses each returned entry and appends its URI to the activity's selectedImages up to maxImages.
 * It then hands that list to the images adapter.
 */
package app.feedback;

import app.volume.panel.GalleryAdapter;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.settings.feedback.UserFeedbackActivity;

public final class FeedbackResultCallback implements ActivityResultCallback {
    public final int mode;
    public final UserFeedbackActivity activity;

    public FeedbackResultCallback(UserFeedbackActivity userFeedbackActivity, int mode) {
        this.mode = mode;
        this.activity = userFeedbackActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        UserFeedbackActivity userFeedbackActivity = this.activity;
        switch (this.mode) {
            case 0:
                // The object must be a Boolean here; a null makes the unboxing throw.
                if (((Boolean) obj).booleanValue()) {
                    userFeedbackActivity.openGallery();
                    return;
                } else if (!ActivityCompat.shouldShowRequestPermissionRationale(userFeedbackActivity, userFeedbackActivity.permission)) {
                    // Permission was denied permanently: offer to open the app settings
                    new AlertDialog.Builder(userFeedbackActivity).setTitle(userFeedbackActivity.getString(R.string.permission_rationale_title)).setMessage(userFeedbackActivity.getString(R.string.permission_denied_message)).setPositiveButton(userFeedbackActivity.getString(R.string.ok), new DialogClickListener(userFeedbackActivity, 0)).setNegativeButton(userFeedbackActivity.getString(R.string.cancel), new DismissClickListener()).show();
                    return;
                } else {
                    // The user refused but can still be asked again, so only a short explanation
                    // toast is shown.
                    Toast.makeText(userFeedbackActivity, userFeedbackActivity.getString(R.string.perm_reqi_rationale_msg), 0).show();
                    return;
                }
            default:
                ActivityResult result = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(result, "result");
                // -1 is Activity.RESULT_OK; any other result code, such as a picker finished
                // without a result, changes nothing.
                if (result.getResultCode() == -1) {
                    Intent intent = result.getData();
                    ArrayList<String> stringArrayListExtra = intent != null ? intent.getStringArrayListExtra("selectedMedia") : null;
                    if (stringArrayListExtra != null) {
                        for (String next : stringArrayListExtra) {
                            Intrinsics.checkNotNull(next);
                            // Entries use GalleryClickListener's "uri,name,mimeType,size" form,
                            // and a limit of 0 means no split limit. Only entries with exactly
                            // four parts are kept, so a name containing a comma yields more parts
                            // and that entry is skipped.
                            List<String> parts = StringsKt.split(next, new String[]{","}, false, 0);
                            if (parts.size() == 4) {
                                Uri uri = Uri.parse(parts.get(0));
                                // The limit is checked before each add, and break ends the loop at
                                // the first entry over it. Example: with maxImages 3 and two
                                // images held, the next valid entry is added, the one after shows
                                // the toast, and any later entries are dropped. Duplicate URIs are
                                // not filtered.
                                if (userFeedbackActivity.selectedImages.size() >= userFeedbackActivity.maxImages) {
                                    Toast.makeText(userFeedbackActivity, userFeedbackActivity.getString(R.string.images_limit_message), 0).show();
                                    break;
                                }
                                userFeedbackActivity.selectedImages.add(uri);
                            }
                        }
                        GalleryAdapter galleryAdapter = userFeedbackActivity.imagesAdapter;
                        if (galleryAdapter != null) {
                            ArrayList images = userFeedbackActivity.selectedImages;
                            Intrinsics.checkNotNullParameter(images, "images");
                            // The adapter receives the activity's own list object and is fully
                            // redrawn. A missing extra returns before this point.
                            galleryAdapter.items = images;
                            galleryAdapter.notifyDataSetChanged();
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("imagesAdapter");
                        throw null;
                    }
                    return;
                }
                return;
        }
    }
}
