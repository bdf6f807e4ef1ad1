/*
 * Builds the feedback form. The constructor caps images at five, picks the image-read permission
 * for the API level, and registers a permission launcher and a gallery launcher whose results go
 * to FeedbackResultCallback. onCreate checks nine required views, sets the content, finds the
 * views by id, installs a GalleryAdapter and attaches click listeners for send, upload and back
 * plus a text watcher. openGallery turns the number of free slots into an extra for
 * GalleryActivity, or shows a toast when none are left.
 */
package synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.settings.feedback;

import app.volume.panel.ResultDispatcher;
import app.volume.panel.GalleryAdapter;

import feedbackhelpers.FeedbackTextWatcher;
import app.feedback.FeedbackResultCallback;
import app.feedback.FeedbackClickListener2;

import app.billing.BaseAccessibilityActivity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.activity.result.ActivityResultLauncher;

import java.util.ArrayList;

import androidx.viewbinding.ViewBindings;

import app.indexed.CommonUtils;

public final class UserFeedbackActivity extends BaseAccessibilityActivity {

    public RecyclerView recyclerView;
    public TextView sendBtn;
    public EditText feedbackEt;

    public ImageView backBtn;


    public LinearLayout uploadBtn;
    public TextView headerText;
    public GalleryAdapter imagesAdapter;
    /**
     * Not set anywhere in the code shown here.
     */
    public boolean permissionGranted;

    /**
     * Its size is compared with maxImages in openGallery, so the number of free slots depends on
     * what is added here.
     */
    public final ArrayList selectedImages;
    public final int maxImages;
    public final ActivityResultLauncher permissionLauncher;
    public final ActivityResultLauncher galleryLauncher;


    public final String feedbackEmail;
    /**
     * API 33 and later use READ_MEDIA_IMAGES. Earlier versions use READ_EXTERNAL_STORAGE.
     */
    public final String permission;

    public final void openGallery() {
        // Example: with 2 images selected, 5 - 2 = 3 is sent as "remainingSlots", which
        // GalleryActivity reads with a default of 0. With 5 selected the result is 0 and the toast
        // is shown.
        int remainingSlots = this.maxImages - this.selectedImages.size();
        if (remainingSlots > 0) {
            Intent intent = (new Intent(this, GalleryActivity.class));
            intent.putExtra("remainingSlots", remainingSlots);
            this.galleryLauncher.launch(intent);
        } else {
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast toast = Toast
                    .makeText(this, this.getString(2131952052), 0);

            toast.show();

        }
    }

    public UserFeedbackActivity() {
        this.feedbackEmail = "feedback@mail.example";
        this.selectedImages = new ArrayList<>();
        this.maxImages = 5;
        this.permission = Build.VERSION.SDK_INT >= 33
                ? "android.permission.READ_MEDIA_IMAGES"
                : "android.permission.READ_EXTERNAL_STORAGE";

        // Both launchers are registered in the constructor, before the activity is created, which
        // satisfies the rule that registration must happen before the activity starts. Permission
        // results go to selector 0 of FeedbackResultCallback and gallery results to selector 1.
        permissionLauncher = (ActivityResultLauncher) this.registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                new FeedbackResultCallback(this, 0));
        galleryLauncher = (ActivityResultLauncher) this.registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new FeedbackResultCallback(this, 1));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = this.getLayoutInflater().inflate(2131558449, null, false);
        // Tracks the id being checked so the exception after the nested checks names the first
        // absent view. The chain checks nine ids in a fixed order.
        int missingId = 2131362214;

        if ((EditText) ViewBindings.findChildViewById(view, 2131362214) != null) {
            missingId = 2131362215;
            if ((TextView) ViewBindings.findChildViewById(view, 2131362215) != null) {
                missingId = 2131362278;
                if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362278) != null) {
                    missingId = 2131362326;
                    if ((ShapeableImageView) ViewBindings.findChildViewById(view, 2131362326) != null) {
                        missingId = 2131362816;
                        if ((RecyclerView) ViewBindings.findChildViewById(view, 2131362816) != null) {
                            missingId = 2131362886;
                            if ((TextView) ViewBindings.findChildViewById(view, 2131362886) != null) {
                                missingId = 2131362993;
                                if ((TextView) ViewBindings.findChildViewById(view, 2131362993) != null) {
                                    missingId = 2131363144;
                                    if ((TextView) ViewBindings.findChildViewById(view, 2131363144) != null) {
                                        missingId = 2131363151;
                                        if ((LinearLayout) ViewBindings.findChildViewById(view, 2131363151) != null) {
                                            this.setContentView((ConstraintLayout) view);
                                            this.setContentView(2131558449);
                                            // The open event is logged only after every required
                                            // view was found.
                                            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
                                            CommonUtils.logAnalyticsEvent(analytics, "setngSport_opn");

                                            // Initialize views
                                            this.backBtn = (ImageView)
                                                    (this.findViewById(2131362326));
                                            this.uploadBtn = (LinearLayout)
                                                    (this.findViewById(2131363151));
                                            this.feedbackEt = (EditText)
                                                    (this.findViewById(2131362214));
                                            this.headerText = (TextView)
                                                    (this.findViewById(2131362215));
                                            this.sendBtn = (TextView)
                                                    (this.findViewById(2131362886));
                                            this.recyclerView = (RecyclerView)
                                                    (this.findViewById(2131362816));

                                            // The adapter is kept in imagesAdapter as well as
                                            // attached to the list, and it is given a
                                            // ResultDispatcher with selector 4.
                                            GalleryAdapter adapter = this.imagesAdapter = (new GalleryAdapter(
                                                new ResultDispatcher(this, 4)
                                            ));

                                            this.recyclerView.setAdapter(adapter);

                                            // Send, upload and back each get
                                            // FeedbackClickListener2, with selectors 0, 1 and 2 in
                                            // that order.
                                            this.sendBtn.setOnClickListener(new FeedbackClickListener2(this, 0));
                                            this.uploadBtn.setOnClickListener(new FeedbackClickListener2(this, 1));
                                            this.backBtn.setOnClickListener(new FeedbackClickListener2(this, 2));
                                            this.feedbackEt.addTextChangedListener(new FeedbackTextWatcher(this, 0));
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName gives the "package:type/entry" name of the first missing id, which goes
        // into the exception message.
        String resourceName = view.getResources().getResourceName(missingId);

        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always finishes. isLocked only picks the event name. Other keys reach the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isLocked) {
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
                CommonUtils.logAnalyticsEvent(analytics, "setngSportBak_noActn");
            } else {
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
                CommonUtils.logAnalyticsEvent(analytics, "setngSportBak_actn");
            }

            this.finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
