/*
 * Lists the device's images for the feedback form. onCreate inflates its layout and checks that
 * five required child views exist, throwing with the resource name of the first missing one. It
 * then queries MediaStore for every row whose MIME type starts with "image/", newest first. Each
 * row is stored as a GalleryImage holding its content URI, display name, size and MIME type, and
 * the images are shown in a three-column grid through MediaAdapter. The remainingSlots value from
 * the launching intent is passed on to that adapter.
 */
package synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.settings.feedback;

import app.volume.panel.MediaAdapter;

import databinding.GalleryBinding;

import media.GalleryImage;

import app.feedback.GalleryClickListener;

import kotlin.io.CloseableKt;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import app.billing.BaseAccessibilityActivity;

import java.util.ArrayList;

import androidx.viewbinding.ViewBindings;

public final class GalleryActivity extends BaseAccessibilityActivity {
    /**
     * Filled once in onCreate from the cursor, then passed to MediaAdapter.
     */
    public final ArrayList images = new ArrayList<>();
    public MediaAdapter mediaAdapter;
    public GalleryBinding binding;
    /**
     * Read from the "remainingSlots" extra and 0 when the extra is absent.
     */
    public int remainingSlots;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = this.getLayoutInflater().inflate(2131558439, null, false);
        // Holds the id currently being checked. If a lookup returns null, the chain stops and the
        // exception below names that id. For example, a missing RecyclerView leaves its id here.
        int missingId = 2131361984;
        AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131361984);

        if (backButton != null) {
            missingId = 2131362279;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362279) != null) {
                missingId = 2131362280;
                if ((MaterialTextView) ViewBindings.findChildViewById(view, 2131362280) != null) {
                    missingId = 2131362812;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131362812);
                    if (recyclerView != null) {
                        missingId = 2131362843;
                        TextView mHeaderMedia = (TextView) ViewBindings.findChildViewById(view, 2131362843);
                        if (mHeaderMedia != null) {
                            // The inflated layout's root is cast to ConstraintLayout and used both
                            // in the binding and as the content view.
                            ConstraintLayout root = (ConstraintLayout) view;
                            this.binding = (new GalleryBinding(root, backButton,
                                    recyclerView, mHeaderMedia));

                            this.setContentView(root);

                            this.remainingSlots = getIntent().getIntExtra("remainingSlots", 0);
                            // Back button
                            ((AppCompatImageView) this.binding.backButton)
                                    .setOnClickListener(new GalleryClickListener(this, 1));
                            // Query all images, newest first
                            String[] projection = new String[]{"_id", "_display_name", "_size", "mime_type"};
                            // On API 29 and later the collection is getContentUri("external").
                            // Earlier versions use EXTERNAL_CONTENT_URI. The same URI is also the
                            // base for each row's content URI.
                            Uri collection = Build.VERSION.SDK_INT >= 29
                                    ? MediaStore.Images.Media.getContentUri("external") :
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

                            // LIKE with "image/%" matches any MIME type that starts with "image/".
                            String selection = "mime_type LIKE ?";
                            String[] selectionArgs = new String[]{"image/%"};
                            String sortOrder = "date_added DESC";
                            // The query can return null. In that case no rows are added, images
                            // stays empty and the header is hidden.
                            Cursor cursor = getContentResolver().query(collection, projection, selection, selectionArgs, sortOrder);

                            if (cursor != null) {
                                Throwable throwable = null;

                                // The column indexes are looked up once before the loop.
                                // getColumnIndexOrThrow throws if a column is missing, and that
                                // error goes through the catch below.
                                try {
                                    int idColumn = cursor.getColumnIndexOrThrow("_id");
                                    int nameColumn = cursor.getColumnIndexOrThrow("_display_name");
                                    int sizeColumn = cursor.getColumnIndexOrThrow("_size");
                                    int typeColumn = cursor.getColumnIndexOrThrow("mime_type");

                                    while (cursor.moveToNext()) {
                                        long idsColumn = cursor.getLong(idColumn);
                                        // The row id is appended to the collection URI, which
                                        // gives the URI of a single image.
                                        Uri contentUri = ContentUris.withAppendedId(collection, idsColumn);
                                        String name = cursor.getString(nameColumn);
                                        long cursorSize = cursor.getLong(sizeColumn);
                                        String mimeType = cursor.getString(typeColumn);
                                        this.images.add(new GalleryImage(contentUri, name,
                                                cursorSize, mimeType));
                                    }

                                } catch (Throwable error) {
                                    throwable = error;
                                    throw error;
                                } finally {
                                    // Closes the cursor. If an error is already propagating and
                                    // close also fails, Kotlin's closeFinally adds the close
                                    // failure as a suppressed exception.
                                    CloseableKt.closeFinally(cursor, throwable);
                                }
                            }

                            // Notify data set changed to update the RecyclerView
                            MediaAdapter adapterx = this.mediaAdapter;
                            // mediaAdapter is non-null here only if it was set earlier. On a fresh
                            // instance the grid is filled by the adapter created below.
                            if (adapterx != null) {
                                adapterx.notifyDataSetChanged();
                            }
                            int mediaCount = images.size();
                            Log.d("GalleryActivity", "Number of Media: " + mediaCount);

                            ArrayList images = this.images;
                            // The header text is shown only when at least one image was found.
                            if (images.isEmpty()) {
                                ((TextView) this.binding.headerText).setVisibility(View.GONE);
                            } else {
                                ((TextView) this.binding.headerText).setVisibility(View.VISIBLE);
                            }

                            // Setup RecyclerView
                            this.mediaAdapter = (new MediaAdapter(this, images,
                                    this.remainingSlots));
                            // Three columns per grid row.
                            GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
                            ((RecyclerView) this.binding.recyclerView).setLayoutManager(layoutManager);
                            ((RecyclerView) this.binding.recyclerView).setAdapter(this.mediaAdapter);
                            ((TextView) this.binding.headerText)
                                    .setOnClickListener(new GalleryClickListener(this, 0));
                            return;
                        }
                    }
                }
            }
        }

        // getResourceName returns the "package:type/entry" form of the id, which is then put in
        // the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
