/*
 * Reacts to changes on the gradient angle slider by passing the angle to the activity's
 * CustomPreview in three forms and then redrawing the gradient. An angle exactly equal to a
 * multiple of 45 from 0 to 315 also selects linear direction 1 to 8. Any other value leaves the
 * linear point as it was. Every change then sets the radial point to angle / 10, truncated, and
 * the sweep point to the truncated angle, and finally calls applyGradient with selectedColors.
 * Both switch branches run identical steps against a ColorPickerActivity.
 */
package app.colorpicker.ui;

import androidx.appcompat.app.AppCompatActivity;
import com.custom.colorpicker.ColorPickerActivity;
import com.custom.colorpicker.custom.CustomPreview;
import com.google.android.material.slider.Slider;

import kotlin.jvm.internal.Intrinsics;

public final class GradientAngleSliderListener implements Slider.OnChangeListener {

    /**
     * 0 and any other value currently run the same code. Both cast owner to ColorPickerActivity,
     * so an owner of any other type throws ClassCastException on the first change.
     */
    public final int kind;
    public final AppCompatActivity owner;

    /**
     * fromUser is not checked, so a value set from code also moves the preview points and triggers
     * a redraw.
     */
    public final void onValueChange(Slider source, float angle, boolean fromUser) {
        switch (this.kind) {
            case 0: {
                Slider slider = (Slider)source;
                ColorPickerActivity activity = (ColorPickerActivity)this.owner;
                // These are exact float comparisons. Only values exactly equal to a 45-degree mark
                // pick a direction; for example, 44.5 matches none, and the earlier linear point
                // stays in effect.
                if (angle == 0.0F) {
                    CustomPreview preview = activity.customPreview;
                    if (preview != null) {
                        // Directions are numbered in 45-degree steps, angle / 45 + 1: 0 gives 1,
                        // 90 gives 3 and 315 gives 8.
                        preview.setLinearPoint(1);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("customPreview");
                        throw null;
                    }
                } else if (angle == 45.0F) {
                    CustomPreview preview = activity.customPreview;
                    if (preview != null) {
                        preview.setLinearPoint(2);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("customPreview");
                        throw null;
                    }
                } else if (angle == 90.0F) {
                    CustomPreview preview = activity.customPreview;
                    if (preview != null) {
                        preview.setLinearPoint(3);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("customPreview");
                        throw null;
                    }
                } else if (angle == 135.0F) {
                    CustomPreview preview = activity.customPreview;
                    if (preview != null) {
                        preview.setLinearPoint(4);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("customPreview");
                        throw null;
                    }
                } else if (angle == 180.0F) {
                    CustomPreview preview = activity.customPreview;
                    if (preview != null) {
                        preview.setLinearPoint(5);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("customPreview");
                        throw null;
                    }
                } else if (angle == 225.0F) {
                    CustomPreview preview = activity.customPreview;
                    if (preview != null) {
                        preview.setLinearPoint(6);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("customPreview");
                        throw null;
                    }
                } else if (angle == 270.0F) {
                    CustomPreview preview = activity.customPreview;
                    if (preview != null) {
                        preview.setLinearPoint(7);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("customPreview");
                        throw null;
                    }
                } else if (angle == 315.0F) {
                    CustomPreview preview = activity.customPreview;
                    if (preview != null) {
                        preview.setLinearPoint(8);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("customPreview");
                        throw null;
                    }
                }

                // This runs for every angle, matched above or not. The division is done in float
                // and then truncated: 135 gives 13.5, so radial point 13, and 359 gives 35.
                CustomPreview preview = activity.customPreview;
                if (preview != null) {
                    preview.setRadialPoint((int)(angle / 10));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("customPreview");
                    throw null;
                }


                CustomPreview sweepPreview = activity.customPreview;
                if (sweepPreview != null) {
                    // The cast truncates toward zero, so 89.9 gives a sweep point of 89.
                    // applyGradient comes last, so the redraw sees all the points updated above.
                    sweepPreview.setSweepPoint((int)angle);
                    ColorPickerActivity.applyGradient(activity, activity.selectedColors);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("customPreview");
                    throw null;
                }
                return;
            }
            default: {
                Slider slider = (Slider)source;
                // MyActivity, the other version of this screen, stays out of the build; this kind now
                // drives ColorPickerActivity like kind 0.
                ColorPickerActivity business = (ColorPickerActivity)this.owner;
                // Same mapping as kind 0: 0 to 315 in 45-degree steps selects linear points 1 to
                // 8.
                if (angle == 0.0F) {
                    CustomPreview preview = business.customPreview;
                    if (preview != null) {
                        preview.setLinearPoint(1);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("customPreview");
                        throw null;
                    }
                } else if (angle == 45.0F) {
                    CustomPreview preview = business.customPreview;
                    if (preview != null) {
                        preview.setLinearPoint(2);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("customPreview");
                        throw null;
                    }
                } else if (angle == 90.0F) {
                    CustomPreview preview = business.customPreview;
                    if (preview != null) {
                        preview.setLinearPoint(3);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("customPreview");
                        throw null;
                    }
                } else if (angle == 135.0F) {
                    CustomPreview preview = business.customPreview;
                    if (preview != null) {
                        preview.setLinearPoint(4);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("customPreview");
                        throw null;
                    }
                } else if (angle == 180.0F) {
                    CustomPreview preview = business.customPreview;
                    if (preview != null) {
                        preview.setLinearPoint(5);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("customPreview");
                        throw null;
                    }
                } else if (angle == 225.0F) {
                    CustomPreview preview = business.customPreview;
                    if (preview != null) {
                        preview.setLinearPoint(6);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("customPreview");
                        throw null;
                    }
                } else if (angle == 270.0F) {
                    CustomPreview preview = business.customPreview;
                    if (preview != null) {
                        preview.setLinearPoint(7);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("customPreview");
                        throw null;
                    }
                } else if (angle == 315.0F) {
                    CustomPreview preview = business.customPreview;
                    if (preview != null) {
                        preview.setLinearPoint(8);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("customPreview");
                        throw null;
                    }
                }

                // Same radial and sweep derivation as kind 0; for example, 270 gives radial 27 and
                // sweep 270.
                CustomPreview preview = business.customPreview;
                if (preview != null) {
                    preview.setRadialPoint((int)(angle / 10));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("customPreview");
                    throw null;
                }


                CustomPreview sweepPreview = business.customPreview;
                if (sweepPreview != null) {
                    sweepPreview.setSweepPoint((int)angle);
                    ColorPickerActivity.applyGradient(business, business.selectedColors);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("customPreview");
                    throw null;
                }
                return;
            }
        }
    }

    /**
     * kind must match the concrete type of owner, because onValueChange casts owner according to
     * kind.
     */
    public GradientAngleSliderListener(AppCompatActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

}
