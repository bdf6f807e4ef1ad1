/*
 * Tests image attachment on the feedback screen: the READ_MEDIA_IMAGES request, the
 * GalleryActivity picker with its remainingSlots extra, the five-image cap and the
 * ACTION_SEND_MULTIPLE mail. Media stands in for the device's media provider and lists six images.
 * attach taps the upload button and returns whatever it started for a result. pick runs the
 * gallery, selects rows and hands its result back. answer replays the system permission dialog's
 * result. These helpers must run in that order: attach, then pick or answer with the intent it
 * returned.
 */
package synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.settings.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R;

/** Feedback images: permission, the gallery picker (at most 5) and the mail's attachments. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackGalleryTest {
    /**
     * The feedback body typed before sending. The mail checks look only at its attachments.
     */
    private static final String TEXT = "The panel hides too fast when I change the ring volume.";

    /** The device's MediaStore with six images, as the gallery queries it. */
    public static class Media extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the URI, selection and sort, and always returns ids 6 down to 1, so IMG_6 comes
         * first. Columns are those of the requested projection. Values named for columns outside
         * it are dropped by RowBuilder.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (long id = 6; id >= 1; id--) {
                MatrixCursor.RowBuilder row = cursor.newRow();
                // Size grows with the id. For example, id 6 is 6000 bytes.
                row.add("_id", id).add("_display_name", "IMG_" + id + ".jpg").add("_size", 1000 * id).add("mime_type", "image/jpeg");
            }
            return cursor;
        }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private Application app;

    @Before
    public void offline() {
        app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Both the NetworkInfo and the default-network flag report offline.
        shadowOf(connectivity).setDefaultNetworkActive(false);
        Robolectric.buildContentProvider(Media.class).create(MediaStore.AUTHORITY);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private UserFeedbackActivity feedback() {
        UserFeedbackActivity screen = Robolectric.buildActivity(UserFeedbackActivity.class, new Intent(app, UserFeedbackActivity.class)).setup().get();
        idle();
        return screen;
    }

    /** Taps the attach button; returns what it started for a result (gallery or permission request), or null. */
    private static Intent attach(UserFeedbackActivity screen) {
        // Clears earlier starts, so only the start caused by this tap is read.
        shadowOf(screen).clearNextStartedActivities();
        screen.uploadBtn.performClick();
        idle();
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        // Null when the tap started nothing for a result, as happens with a full list.
        return started == null ? null : started.intent;
    }

    /** Picks the first n images in the gallery grid, taps the header and hands the result back. */
    private static void pick(UserFeedbackActivity screen, Intent galleryIntent, int n) {
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, galleryIntent).setup().get();
        idle();
        RecyclerView grid = (RecyclerView) gallery.binding.recyclerView;
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 20000);
        for (int i = 0; i < n; i++) {
            // Clicks grid positions 0 to n-1, which are ids 6, 5 and so on. With n = 6 all six
            // rows are tapped.
            grid.findViewHolderForAdapterPosition(i).itemView.performClick();
        }
        ((android.view.View) gallery.binding.headerText).performClick();
        idle();
        // Tapping the header finishes the gallery with its result.
        assertTrue(gallery.isFinishing());
        // Returns the result against the same intent, as the system would for the request.
        shadowOf(screen).receiveResult(galleryIntent, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        idle();
    }

    @Test
    public void picksUpToFiveImagesAndSendsThemWithTheMail() {
        // With the permission already granted, attach opens the gallery directly.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        UserFeedbackActivity screen = feedback();
        Intent galleryIntent = attach(screen);
        assertEquals(GalleryActivity.class.getName(), galleryIntent.getComponent().getClassName());
        // An empty list leaves all 5 slots free.
        assertEquals(5, galleryIntent.getIntExtra("remainingSlots", 0));
        // Six are tapped but only five are kept, with a toast naming the limit.
        pick(screen, galleryIntent, 6);
        assertEquals("You can only select 5 more images.", ShadowToast.getTextOfLatestToast());
        assertEquals(5, screen.imagesAdapter.getItemCount());

        screen.feedbackEt.setText(TEXT);
        screen.sendBtn.performClick();
        Intent mail = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        ArrayList<Uri> stream = mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(5, stream.size());
        // The first attachment is id 6 and the fifth is id 2, so id 1 was the one dropped.
        assertEquals(imageUri(6), stream.get(0));
        assertEquals(imageUri(2), stream.get(4));
    }

    private static Uri imageUri(long id) {
        return Uri.parse("content://media/external/images/media/" + id);
    }

    @Test
    public void laterPicksFillOnlyTheFreeSlotsAndAFullListOpensNoGallery() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        UserFeedbackActivity screen = feedback();
        pick(screen, attach(screen), 3);
        Intent second = attach(screen);
        // 5 − 3 = 2 free slots.
        assertEquals(2, second.getIntExtra("remainingSlots", 0));
        pick(screen, second, 2);
        assertEquals(5, screen.selectedImages.size());
        // A full list starts nothing and shows the limit toast instead.
        assertNull(attach(screen));
        assertEquals(app.getString(R.string.images_limit_message), ShadowToast.getTextOfLatestToast());

        // Removing one image in the feedback list frees a slot again.
        RecyclerView list = screen.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        ((app.feedback.PhotoViewHolder) list.findViewHolderForAdapterPosition(0)).selectIcon.performClick();
        // Removing one image frees a slot, so the next gallery is told 5 − 4 = 1.
        assertEquals(4, screen.selectedImages.size());
        assertEquals(1, attach(screen).getIntExtra("remainingSlots", 0));
    }

    /** The system permission dialog answers the request the attach button made. */
    private static void answer(UserFeedbackActivity screen, Intent request, int grant) {
        // These are the keys under which Android returns a permission request's permission names
        // and grant results.
        Intent data = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{Manifest.permission.READ_MEDIA_IMAGES})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{grant});
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, data);
        idle();
    }

    @Test
    public void permissionAskedFirstAndAPermanentDenialOffersAppSettings() {
        UserFeedbackActivity screen = feedback();
        Intent request = attach(screen);
        // Without the permission, attach starts the system permission request instead of the
        // gallery.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.getAction());
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        // A first denial: Android would still explain, so only a toast.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES, true);
        // With the rationale flag true, a denial gives only a toast and no dialog.
        answer(screen, request, PackageManager.PERMISSION_DENIED);
        assertEquals(app.getString(R.string.perm_reqi_rationale_msg), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Denied for good: a dialog offers the app's settings page.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES, false);
        request = attach(screen);
        // With the rationale flag false, a denial starts no gallery and shows a dialog.
        answer(screen, request, PackageManager.PERMISSION_DENIED);
        assertNull(shadowOf(screen).getNextStartedActivityForResult());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent settings = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // A package: URI whose scheme-specific part is this app's package name, which opens its
        // details page.
        assertEquals(app.getPackageName(), settings.getData().getSchemeSpecificPart());

        // Granted in the system dialog: the gallery opens at once.
        request = attach(screen);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.getAction());
        // The permission is granted before answering, so the granted result opens the gallery at
        // once.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        answer(screen, request, PackageManager.PERMISSION_GRANTED);
        assertEquals(GalleryActivity.class.getName(), shadowOf(screen).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
