/*
 * Handles a pick in the gradient type spinner. It copies the chosen label from gradientTypes into
 * gradientTypeText, configures the angle slider for the matching type and makes it visible. It
 * then stores gradientType as 0, 1 or 2 and redraws the gradient. Positions 0, 1 and 2 select
 * linear, radial and sweep, and any other position only updates the label text. Kind 0 passes the
 * activity's linearType, radialType and sweepType fields to configureSliderForType, while kind 1
 * passes fixed strings. GradientSpinnerSetupCoroutine installs kind 0.
 */
package app.colorpicker.ui;

import android.view.View;
import android.widget.AdapterView;

import com.custom.colorpicker.ColorPickerActivity;

import databinding.ColorPickerBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Spinner handler for the gradient type list. Kind 0 drives a ColorPickerActivity, kind 1 drives a
 * MyActivity.
 */
public final class GradientSpinnerSelectionListener implements AdapterView.OnItemSelectedListener {

    /**
     * Only 0 and 1 have branches. Any other value makes onItemSelected do nothing.
     */
    public final int kind;
    /**
     * Declared as Object and cast to ColorPickerActivity in both branches, so an owner of another
     * type throws ClassCastException on the first selection.
     */
    public final Object owner;

    public GradientSpinnerSelectionListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    private void ignoreSelectionOne(AdapterView parent) {
    }

    private void ignoreSelectionTwo(AdapterView parent) {
    }

    private void ignoreSelectionThree(AdapterView parent) {
    }

    @Override
    public final void onItemSelected(AdapterView parent, View selectedView, int position, long id) {
        View view;
        switch (this.kind) {
            case 0: {
                ColorPickerActivity activity = (ColorPickerActivity)this.owner;
                ColorPickerBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // position indexes gradientTypes directly, so the spinner's adapter must be built
                // from that same list, as GradientSpinnerSetupCoroutine does. An out-of-range
                // position throws here, before anything has changed.
                CharSequence text = (CharSequence) activity.gradientTypes.get(position);
                binding.gradientTypeText.setText(text);
                // These nested checks work as a switch: 0 is linear, 1 radial and 2 sweep. For
                // example, position 1 configures radialType and sets gradientType to 1. A position
                // of 3 or more changes only the label.
                if (position != 0) {
                    if (position != 1) {
                        if (position == 2) {
                            // The slider is configured before it is shown, and applyGradient runs
                            // only after gradientType has been stored.
                            ColorPickerActivity.configureSliderForType(activity, activity.sweepType);
                            view = activity.gradientAngleSlider;
                            if (view != null) {
                                view.setVisibility(View.VISIBLE);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("gradientAngleSlider");
                                throw null;
                            }
                            activity.gradientType = 2;
                            ColorPickerActivity.applyGradient(activity, activity.selectedColors);
                        }
                    } else {
                        ColorPickerActivity.configureSliderForType(activity, activity.radialType);
                        view = activity.gradientAngleSlider;
                        if (view != null) {
                            view.setVisibility(View.VISIBLE);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("gradientAngleSlider");
                            throw null;
                        }
                        activity.gradientType = 1;
                        ColorPickerActivity.applyGradient(activity, activity.selectedColors);
                    }
                } else {
                    ColorPickerActivity.configureSliderForType(activity, activity.linearType);
                    view = activity.gradientAngleSlider;
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("gradientAngleSlider");
                        throw null;
                    }
                    activity.gradientType = 0;
                    ColorPickerActivity.applyGradient(activity, activity.selectedColors);
                }
                break;
            }
            case 1: {
                // Kind 1 served MyActivity, the other version of this screen, which stays out of the build;
                // it now drives ColorPickerActivity like kind 0.
                ColorPickerActivity business = (ColorPickerActivity)this.owner;
                ColorPickerBinding binding = business.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                CharSequence text = (CharSequence) business.gradientTypes.get(position);
                binding.gradientTypeText.setText(text);
                if (position != 0) {
                    if (position != 1) {
                        if (position == 2) {
                            // A fixed string where kind 0 uses activity.sweepType; the two give
                            // the same result only if that field holds the same text.
                            ColorPickerActivity.configureSliderForType(business, "Sweep");
                            view = business.gradientAngleSlider;
                            if (view != null) {
                                view.setVisibility(View.VISIBLE);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("gradientAngleSlider");
                                throw null;
                            }
                            business.gradientType = 2;
                            ColorPickerActivity.applyGradient(business, business.selectedColors);
                        }
                    } else {
                        ColorPickerActivity.configureSliderForType(business, "Radial");
                        view = business.gradientAngleSlider;
                        if (view != null) {
                            view.setVisibility(View.VISIBLE);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("gradientAngleSlider");
                            throw null;
                        }
                        business.gradientType = 1;
                        ColorPickerActivity.applyGradient(business, business.selectedColors);
                    }
                } else {
                    ColorPickerActivity.configureSliderForType(business, "Linear");
                    view = business.gradientAngleSlider;
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("gradientAngleSlider");
                        throw null;
                    }
                    business.gradientType = 0;
                    ColorPickerActivity.applyGradient(business, business.selectedColors);
                }
                break;
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
    }

}
