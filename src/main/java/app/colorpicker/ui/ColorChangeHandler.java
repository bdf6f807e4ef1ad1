/*
 * One-argument callback that applies a newly picked color to a MyActivity. It shows the hex text,
 * writes the color into the selected-colors list at the current position, redraws the preview as a
 * sweep gradient or a solid color, and refreshes the list adapter. The mode field picks one of
 * three nearly identical paths. They differ in the log text, in whether the preview card or the
 * shared ColorPickerFragment picker view is updated, and in the NotifyAdapterRunnable case posted
 * at the end. The activity's binding and selectedColorsListAdapter must be set before invoke is
 * called.
 */
package app.colorpicker.ui;

import android.util.Log;

import app.colorpicker.ColorPickerFragment;

import colors.ColorListAdapter;

import com.custom.colorpicker.MyActivity;
import com.custom.colorpicker.temp.ColorPickerViewHorizontal;

import databinding.ActivityBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ColorChangeHandler extends Lambda implements Function1 {
    public final int mode;
    public final MyActivity activity;

    public ColorChangeHandler(MyActivity activity, int mode) {
        super(1);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        // Modes 0 and 1 run the same steps and differ only in the runnable case they post, 2 and
        // 3; every other mode value takes the default branch, which posts case 4.
        switch (mode) {
            case 0: {
                // The argument must be a Number; anything else fails the cast with a
                // ClassCastException before any view changes.
                int color = ((Number) value).intValue();
                Log.d("M_Color_Adapter", "ColorPickerFragment in Activity");
                Log.d("M_Color_Adapter", "Color " + color);

                ActivityBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.hexText.setText(MyActivity.formatColorHex(activity, color));
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.colorPreviewCard.setCardBackgroundColor(color);
                // Replaces the entry at selectedColorPosition, so the list keeps its length and
                // that position must already exist in it.
                activity.selectedColors.set(activity.selectedColorPosition, color);
                // Two or more colors draw a sweep gradient: [red, blue] with position 1 and value
                // green becomes [red, green] and goes to showSweepGradient. A single color resets
                // the label to "Color" and is shown solid.
                if (activity.selectedColors.size() > 1) {
                    activity.showSweepGradient(activity.selectedColors);
                } else {
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.label.setText("Color");
                    activity.showSolidColor(activity.selectedColors);
                }
                ColorListAdapter adapter = activity.selectedColorsListAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedColorsListAdapter");
                    throw null;
                }
                // The adapter gets the updated list and position before the refresh is posted, so
                // the deferred notify sees the new values.
                adapter.setColors(activity.selectedColors, activity.selectedColorPosition);
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Posting defers notifyDataSetChanged to a later pass of the view's message queue
                // instead of running it inside this callback; the 2 only selects which
                // NotifyAdapterRunnable branch runs.
                binding.rootView.post(new NotifyAdapterRunnable(activity, 2));
                return Unit.INSTANCE;
            }
            case 1: {
                int color = ((Number) value).intValue();
                Log.d("M_Color_Adapter", "ColorPickerFragment in Activity");
                Log.d("M_Color_Adapter", "Color " + color);

                ActivityBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.hexText.setText(MyActivity.formatColorHex(activity, color));
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.colorPreviewCard.setCardBackgroundColor(color);
                activity.selectedColors.set(activity.selectedColorPosition, color);
                if (activity.selectedColors.size() > 1) {
                    activity.showSweepGradient(activity.selectedColors);
                } else {
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.label.setText("Color");
                    activity.showSolidColor(activity.selectedColors);
                }
                ColorListAdapter adapter = activity.selectedColorsListAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedColorsListAdapter");
                    throw null;
                }
                adapter.setColors(activity.selectedColors, activity.selectedColorPosition);
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.rootView.post(new NotifyAdapterRunnable(activity, 3));
                return Unit.INSTANCE;
            }
            default: {
                int color = ((Number) value).intValue();
                // The default path logs a different source. Instead of the preview card, it sets
                // the initial color of the static colorPickerView from ColorPickerFragment, which
                // must already be assigned or the check below throws.
                Log.d("M_Color_Adapter", "ColorsFragment in Activity");
                Log.d("M_Color_Adapter", "Color " + color);

                ActivityBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.hexText.setText(MyActivity.formatColorHex(activity, color));
                ColorPickerViewHorizontal colorPickerView = ColorPickerFragment.colorPickerView;
                if (colorPickerView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("colorPickerView");
                    throw null;
                }
                colorPickerView.setInitialColor(color);
                activity.selectedColors.set(activity.selectedColorPosition, color);
                if (activity.selectedColors.size() > 1) {
                    activity.showSweepGradient(activity.selectedColors);
                } else {
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.label.setText("Color");
                    activity.showSolidColor(activity.selectedColors);
                }
                ColorListAdapter adapter = activity.selectedColorsListAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedColorsListAdapter");
                    throw null;
                }
                adapter.setColors(activity.selectedColors, activity.selectedColorPosition);
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.rootView.post(new NotifyAdapterRunnable(activity, 4));
                return Unit.INSTANCE;
            }
        }
    }
}
