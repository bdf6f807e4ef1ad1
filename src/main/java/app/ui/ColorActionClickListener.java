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

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineStart;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.CustomizeStylesActivity;

/**
 * The argument order of the constructor picks the mode: (int, adapter) gives mode 1 and (adapter,
 * int) gives mode 0.
 */
public final class ColorActionClickListener implements View.OnClickListener {

    public final MediaAdapter host;

    public final int index;

    public final int mode;

    public ColorActionClickListener(int index, MediaAdapter sliderAdapter) {
        this.mode = 1;
        this.index = index;
        this.host = sliderAdapter;
    }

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
                CustomizeStylesActivity activity = (CustomizeStylesActivity) host.items;
                int[] colors = activity.mColorArray;
                if (colors == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mColorArray");
                    throw null;
                }
                // A color is removed only when more than two remain, so the list never drops below
                // two. For example, three colors become two, and at two colors a toast is shown
                // instead.
                if (colors.length > 2) {
                    int position = this.index;
                    // An out-of-range index leaves the colors unchanged, but they are still
                    // reassigned and the adapter is still notified.
                    if (position >= 0 && position < colors.length) {
                        List list = ArraysKt.toMutableList(colors);
                        list.remove(position);
                        colors = CollectionsKt.toIntArray(list);
                    }
                    activity.mColorArray = colors;
                    MediaAdapter mColorAdapter = activity.sliderActionListener;
                    if (mColorAdapter != null) {
                        // The adapter gets the same array that the activity holds.
                        mColorAdapter.target = colors;
                        mColorAdapter.notifyDataSetChanged();
                    }
                } else {
                    CustomizeStylesActivity context = activity.self;
                    Intrinsics.checkNotNull(context);
                    Toast.makeText(context, activity.getString(2131951788), 0).show();
                }
                break;
            }
            default:
                // The first item opens the color picker
                if (index == 0) {
                    CustomizeStylesActivity activity = (CustomizeStylesActivity) host.items;
                    k2.b_2 builder = new k2.b_2(activity);
                    builder.c = activity.pickerColor;
                    builder.f = activity.getString(2131951806);
                    builder.g = activity.getString(2131951805);
                    builder.h_3 = activity.getString(2131951807);
                    builder.i_2 = activity.getString(2131951982);
                    builder.j_3 = activity.getString(2131951878);
                    builder.k = activity.getString(2131951751);
                    builder.l = activity.getString(2131951738);
                    builder.m = activity.getString(2131952004);
                    builder.n = activity.getString(2131952224);
                    builder.o = activity.getString(2131952300);
                    builder.q = new p4.c_2(activity, 10);
                    builder.a();
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ColorPickerRevealTaskFirst(builder, activity, null));
                }
                break;
        }
    }
}
