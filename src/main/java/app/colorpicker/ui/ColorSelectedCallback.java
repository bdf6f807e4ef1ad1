/*
 * Handles a color picked by the user, given as an int. It shows the color as hex text, writes it
 * into the activity's selectedColors at selectedTab and redraws the preview as either a gradient
 * or a solid color. It then refreshes the selected-colors list. kind chooses the branch: kinds 0
 * and 1 paint colorPreviewCard, and every other kind pushes the color into the static
 * ColorPickerFragment.colorPickerView instead. The list refresh is posted to
 * selectedColorsRecyclerView, so NotifySelectedColorsRunnable runs later from that view's queue,
 * after setColors has stored the new data. If a lateinit field it reads was never set, it throws
 * UninitializedPropertyAccessException partway through, and the UI changes made before that point
 * stay in place.
 */
package app.colorpicker.ui;

import android.util.Log;

import com.custom.colorpicker.ColorPickerActivity;
import com.custom.colorpicker.temp.ColorPickerViewHorizontal;

import colors.ColorListAdapter;
import databinding.ColorPickerBinding;
import app.colorpicker.ColorPickerFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ColorSelectedCallback extends Lambda implements Function1 {

    /**
     * 0 and 1 run the same steps and differ only in the kind they pass on to
     * NotifySelectedColorsRunnable. Any other value takes the default branch.
     */
    public final int kind;
    public final ColorPickerActivity activity;

    @Override
    public Object invoke(Object p1) {
        // p1 must be a Number. Anything else throws ClassCastException before any UI change is
        // made.
        int color = ((Number)p1).intValue();
        String tag;
        ColorPickerBinding binding;
        ColorPickerActivity activity;
        String label;
        NotifySelectedColorsRunnable notifyRunnable;
        switch (this.kind) {
            case 0:
                Log.d("M_Color_Adapter", "ColorPickerFragment in Activity");
                tag = "M_Color_Adapter";
                Log.d(tag, "Color " + color);
                activity = this.activity;
                binding = activity.binding;
                if (binding != null) {
                    // formatHexColor is given the activity as well as the color; the text it
                    // returns goes straight into the hex field.
                    binding.hexInput.setText(ColorPickerActivity.formatHexColor(activity, color));
                    binding = activity.binding;
                    if (binding != null) {
                        binding.colorPreviewCard.setCardBackgroundColor(color);
                        // Overwrites the entry at selectedTab, so the list size does not change.
                        // selectedTab must already index an existing entry.
                        activity.selectedColors.set(activity.selectedTab, color);
                        // With two or more colors the preview is drawn as a gradient. With exactly
                        // one, it shows colorLabel and a solid color. For example, editing one tab
                        // of a three-color list gives size 3 > 1, so applyGradient is chosen.
                        if (activity.selectedColors.size() > 1) {
                            ColorPickerActivity.applyGradient(activity, activity.selectedColors);
                        } else {
                            binding = activity.binding;
                            if (binding != null) {
                                label = activity.colorLabel;
                                binding.colorLabelText.setText(label);
                                ColorPickerActivity.applySolidColor(activity, activity.selectedColors);
                            } else {
                                // throwUninitializedPropertyAccessException always throws; the
                                // throw null that follows only satisfies the compiler and is never
                                // reached.
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }

                        ColorListAdapter colorAdapter = activity.colorAdapter;
                        if (colorAdapter != null) {
                            // Gives the adapter the updated list and the highlighted position
                            // before the post below, so the deferred notify redraws with the new
                            // data.
                            colorAdapter.setColors(activity.selectedColors, activity.selectedTab);
                            ColorPickerBinding listBinding = activity.binding;
                            if (listBinding != null) {
                                notifyRunnable = new NotifySelectedColorsRunnable(activity, 0);
                                // Posting defers notifyDataSetChanged until the RecyclerView
                                // handles its message queue, rather than notifying inside this
                                // callback.
                                listBinding.selectedColorsRecyclerView.post((Runnable)notifyRunnable);
                                return Unit.INSTANCE;
                            }

                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        // The exception text uses the name selectedColorsListAdapter for the
                        // colorAdapter field.
                        Intrinsics.throwUninitializedPropertyAccessException("selectedColorsListAdapter");
                        throw null;
                    }

                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            // Same sequence as kind 0, and NotifySelectedColorsRunnable refreshes the list the
            // same way for kind 1.
            case 1:
                Log.d("M_Color_Adapter", "ColorPickerFragment in Activity");
                tag = "M_Color_Adapter";
                Log.d(tag, "Color " + color);
                activity = this.activity;
                binding = activity.binding;
                if (binding != null) {
                    binding.hexInput.setText(ColorPickerActivity.formatHexColor(activity, color));
                    binding = activity.binding;
                    if (binding != null) {
                        binding.colorPreviewCard.setCardBackgroundColor(color);
                        activity.selectedColors.set(activity.selectedTab, color);
                        if (activity.selectedColors.size() > 1) {
                            ColorPickerActivity.applyGradient(activity, activity.selectedColors);
                        } else {
                            binding = activity.binding;
                            if (binding != null) {
                                label = activity.colorLabel;
                                binding.colorLabelText.setText(label);
                                ColorPickerActivity.applySolidColor(activity, activity.selectedColors);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }

                        ColorListAdapter colorAdapter = activity.colorAdapter;
                        if (colorAdapter != null) {
                            colorAdapter.setColors(activity.selectedColors, activity.selectedTab);
                            ColorPickerBinding listBinding = activity.binding;
                            if (listBinding != null) {
                                notifyRunnable = new NotifySelectedColorsRunnable(activity, 1);
                                listBinding.selectedColorsRecyclerView.post((Runnable)notifyRunnable);
                                return Unit.INSTANCE;
                            }

                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        Intrinsics.throwUninitializedPropertyAccessException("selectedColorsListAdapter");
                        throw null;
                    }

                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            // The default branch updates the shared picker view instead of colorPreviewCard. The
            // rest of the sequence matches kinds 0 and 1, and it posts kind 2.
            default:
                Log.d("M_Color_Adapter", "ColorsFragment in Activity");
                tag = "M_Color_Adapter";
                Log.d(tag, "Color " + color);
                activity = this.activity;
                binding = activity.binding;
                if (binding != null) {
                    binding.hexInput.setText(ColorPickerActivity.formatHexColor(activity, color));
                    // colorPickerView is a static field on ColorPickerFragment, so this reaches
                    // whichever fragment instance last set it. If none has, the branch throws
                    // after the hex text has already been changed.
                    ColorPickerViewHorizontal pickerView = ColorPickerFragment.colorPickerView;
                    if (pickerView != null) {
                        // setInitialColor runs before selectedColors is written, so the picker
                        // shows the new color even if a later step throws.
                        pickerView.setInitialColor(color);
                        activity.selectedColors.set(activity.selectedTab, color);
                        if (activity.selectedColors.size() > 1) {
                            ColorPickerActivity.applyGradient(activity, activity.selectedColors);
                        } else {
                            binding = activity.binding;
                            if (binding != null) {
                                label = activity.colorLabel;
                                binding.colorLabelText.setText(label);
                                ColorPickerActivity.applySolidColor(activity, activity.selectedColors);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }

                        ColorListAdapter colorAdapter = activity.colorAdapter;
                        if (colorAdapter != null) {
                            colorAdapter.setColors(activity.selectedColors, activity.selectedTab);
                            binding = activity.binding;
                            if (binding != null) {
                                notifyRunnable = new NotifySelectedColorsRunnable(activity, 2);
                                binding.selectedColorsRecyclerView.post((Runnable)notifyRunnable);
                                return Unit.INSTANCE;
                            }

                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        Intrinsics.throwUninitializedPropertyAccessException("selectedColorsListAdapter");
                        throw null;
                    }

                    Intrinsics.throwUninitializedPropertyAccessException("colorPickerView");
                    throw null;
                }

                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }

    /**
     * kind selects the branch in invoke. The arity 1 passed to Lambda matches Function1.
     */
    public ColorSelectedCallback(ColorPickerActivity activity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

}
