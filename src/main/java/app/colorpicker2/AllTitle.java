/*
 * Holds the ten caption strings shown by the color picker as public mutable fields. Equality is by
 * value, so two instances with matching captions compare equal and hash alike through the same
 * field order.
 */
package app.colorpicker2;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class AllTitle implements Serializable {
    public String colorPickerTitle;
    public String colorPaletteTitle;
    public String colorTitle;
    public String gradientTitle;
    public String doneTitle;
    public String applyTitle;
    public String appliedTitle;
    public String linearTitle;
    public String radialTitle;
    public String sweepTitle;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AllTitle)) {
            return false;
        }
        AllTitle allTitle = (AllTitle) obj;
        // Intrinsics.areEqual compares null-aware, so two null captions in the same field count as
        // equal. The first mismatch in any of the ten fields ends the check with false.
        if (!Intrinsics.areEqual(colorPickerTitle, allTitle.colorPickerTitle) || !Intrinsics.areEqual(colorPaletteTitle, allTitle.colorPaletteTitle) || !Intrinsics.areEqual(colorTitle, allTitle.colorTitle) || !Intrinsics.areEqual(gradientTitle, allTitle.gradientTitle) || !Intrinsics.areEqual(doneTitle, allTitle.doneTitle) || !Intrinsics.areEqual(applyTitle, allTitle.applyTitle) || !Intrinsics.areEqual(appliedTitle, allTitle.appliedTitle) || !Intrinsics.areEqual(linearTitle, allTitle.linearTitle) || !Intrinsics.areEqual(radialTitle, allTitle.radialTitle) || !Intrinsics.areEqual(sweepTitle, allTitle.sweepTitle)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds the ten captions with the usual multiply-by-31 scheme, in the same order that
        // equals checks them.
        return (((((((((((((((((colorPickerTitle.hashCode() * 31) + colorPaletteTitle.hashCode()) * 31) + colorTitle.hashCode()) * 31) + gradientTitle.hashCode()) * 31) + doneTitle.hashCode()) * 31) + applyTitle.hashCode()) * 31) + appliedTitle.hashCode()) * 31) + linearTitle.hashCode()) * 31) + radialTitle.hashCode()) * 31) + sweepTitle.hashCode();
    }

    public String toString() {
        // The labels carry an m prefix and read mColorPalletTitle, so they do not match the field
        // names one to one.
        return "AllTitle(mColorPickerTitle=" + this.colorPickerTitle + ", mColorPalletTitle=" + this.colorPaletteTitle + ", mColorTitle=" + this.colorTitle + ", mGradientTitle=" + this.gradientTitle + ", mDoneTitle=" + this.doneTitle + ", mApplyTitle=" + this.applyTitle + ", mAppliedTitle=" + this.appliedTitle + ", mLinearTitle=" + this.linearTitle + ", mRadialTitle=" + this.radialTitle + ", mSweepTitle=" + this.sweepTitle + ")";
    }
}
