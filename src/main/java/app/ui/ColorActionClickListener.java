/*
 * Handles clicks on items of a color list in the style-customizing screen, in one of two modes
 * fixed by which constructor built the listener. In delete mode it removes one entry from the
 * activity's color array, writes the shorter array back, and hands it to the color adapter so the
 * list redraws. It will not go below two colors and shows a toast instead. In pick mode only the
 * item at index 0 acts: it builds and shows a color picker with localized titles, then starts a
 * coroutine on the activity's lifecycle scope. Both modes cast the host's items__ to the
 * customizing activity.
 */
package app.ui;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;

import java.util.List;

import app.ui.callbacks.ColorPickerRevealTaskFirst;
import app.volume.panel.MediaAdapter;
import app.colorpicker.ui.ColorPickerConfig;
import app.version.DispatchAdapter;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineStart;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.CustomizeStylesActivity;

public final class ColorActionClickListener implements View.OnClickListener {

    /**
     * The host's items__ is read as the owning activity, so the cast below throws
     * ClassCastException for any other object.
     */
    public final MediaAdapter host;

    /**
     * In delete mode this is the color index to remove; in pick mode only 0 does anything.
     */
    public final int index;

    /**
     * 0 means delete and 1 means pick; it is set only by the two constructors, which differ solely
     * in parameter order.
     */
    public final int mode;

    /**
     * An (int, adapter) argument order builds a pick-mode listener.
     */
    public ColorActionClickListener(int index, MediaAdapter sliderAdapter) {
        this.mode = 1;
        this.index = index;
        this.host = sliderAdapter;
    }

    /**
     * An (adapter, int) argument order builds a delete-mode listener.
     */
    public ColorActionClickListener(MediaAdapter sliderAdapter, int index) {
        this.mode = 0;
        this.host = sliderAdapter;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                // Removes the color at this position, keeping at least two colors
                CustomizeStylesActivity activity = (CustomizeStylesActivity) host.items__;
                int[] colors = activity.mColorArray;
                // A null array is reported as an uninitialized mColorArray property, and the click
                // ends with an exception.
                if (colors == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mColorArray");
                    throw null;
                }
                // Example: with three colors and index 1, the list drops the color at position 1,
                // because the int overload of remove removes by position rather than by value, and
                // two colors remain. The next click takes the toast branch.
                if (colors.length > 2) {
                    int position = this.index;
                    // An index outside the array leaves it unchanged, but it is still written back
                    // and the adapter is still refreshed.
                    if (position >= 0 && position < colors.length) {
                        List list = ArraysKt.toMutableList(colors);
                        list.remove(position);
                        colors = CollectionsKt.toIntArray(list);
                    }
                    activity.mColorArray = colors;
                    MediaAdapter mColorAdapter = activity.colorAdapter;
                    if (mColorAdapter != null) {
                        // The adapter and the activity hold the same array reference.
                        // notifyDataSetChanged rebinds every row because the item count has
                        // changed.
                        mColorAdapter.target__ = colors;
                        mColorAdapter.notifyDataSetChanged();
                    }
                } else {
                    CustomizeStylesActivity context = activity.self;
                    // The toast needs activity.self as its context; checkNotNull fails if it is
                    // not set.
                    Intrinsics.checkNotNull(context);
                    // A duration of 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(context, activity.getString(2131951788), 0).show();
                }
                break;
            }
            default:
                // The first item opens the color picker
                if (index == 0) {
                    // Any index other than 0 falls through and does nothing.
                    CustomizeStylesActivity activity = (CustomizeStylesActivity) host.items__;
                    ColorPickerConfig builder = new ColorPickerConfig(activity);
                    // The picker opens on the activity's current stroke color.
                    builder.colorType = activity.colorPanelStroke;
                    builder.colorPickerTitle = activity.getString(2131951806);
                    builder.colorPaletteTitle = activity.getString(2131951805);
                    builder.colorTitle = activity.getString(2131951807);
                    builder.gradientTitle = activity.getString(2131951982);
                    builder.doneTitle = activity.getString(2131951878);
                    builder.applyTitle = activity.getString(2131951751);
                    builder.appliedTitle = activity.getString(2131951738);
                    builder.linearTitle = activity.getString(2131952004);
                    builder.radialTitle = activity.getString(2131952224);
                    builder.sweepTitle = activity.getString(2131952300);
                    builder.colorListener = new DispatchAdapter(activity, 10);
                    builder.show();
                    // The coroutine runs in the activity's lifecycleScope, so it is cancelled when
                    // the activity is destroyed. It receives the same builder after show() has
                    // been called.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ColorPickerRevealTaskFirst(builder, activity, null));
                }
                break;
        }
    }
}
