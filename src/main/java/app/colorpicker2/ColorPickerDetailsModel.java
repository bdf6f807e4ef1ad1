/*
 * Bundles the settings a color picker is opened with: the starting color, a list of colors, the
 * gradient kind and its defaults, flags for the controller and alpha, and the captions in an
 * AllTitle. Every field is final and set once by the single constructor, which fixes colorType at
 * 1 (PLAIN). equals, hashCode and toString give the class value semantics, and toString translates
 * the numeric type codes into names.
 */
package app.colorpicker2;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;

import x.ModeIndexConverter;

public final class ColorPickerDetailsModel implements Serializable {
    // 1 = PLAIN, 2 = GRADIENT
    public final int colorType;
    public final Integer initialColor;
    /**
     * A raw ArrayList, so the compiler does not check the element type; equality relies on the
     * list's own equals.
     */
    public final ArrayList colorsList;
    // 1 = LINEAR, 2 = RADIAL, 3 = SWEEP
    public final int gradientType;
    public final Integer gradientDefaultColor;
    public final Integer gradientDefaultPosition;
    public final int gradientMinColor;
    public final boolean controllerVisibility;
    public final boolean colorPickerAlpha;
    public final AllTitle allTitle;

    /**
     * There is no colorType parameter, so every instance built here is PLAIN. gradientType is
     * stored as given, with no range check.
     */
    public ColorPickerDetailsModel(Integer initialColor, ArrayList arrayList, int gradientType, Integer gradientDefaultColor, Integer gradientDefaultPosition, int gradientMinColor, boolean controllerVisibility, boolean colorPickerAlpha, AllTitle allTitle) {
        this.colorType = 1;
        this.initialColor = initialColor;
        this.colorsList = arrayList;
        this.gradientType = gradientType;
        this.gradientDefaultColor = gradientDefaultColor;
        this.gradientDefaultPosition = gradientDefaultPosition;
        this.gradientMinColor = gradientMinColor;
        this.controllerVisibility = controllerVisibility;
        this.colorPickerAlpha = colorPickerAlpha;
        this.allTitle = allTitle;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColorPickerDetailsModel)) {
            return false;
        }
        ColorPickerDetailsModel colorPickerDetailsModel = (ColorPickerDetailsModel) obj;
        // Primitive codes and flags compare with !=, while boxed and object fields go through the
        // null-aware Intrinsics.areEqual, so two null initial colors match.
        if (this.colorType != colorPickerDetailsModel.colorType || !Intrinsics.areEqual(initialColor, colorPickerDetailsModel.initialColor) || !Intrinsics.areEqual(colorsList, colorPickerDetailsModel.colorsList) || this.gradientType != colorPickerDetailsModel.gradientType || !Intrinsics.areEqual(gradientDefaultColor, colorPickerDetailsModel.gradientDefaultColor) || !Intrinsics.areEqual(gradientDefaultPosition, colorPickerDetailsModel.gradientDefaultPosition) || this.gradientMinColor != colorPickerDetailsModel.gradientMinColor || this.controllerVisibility != colorPickerDetailsModel.controllerVisibility || this.colorPickerAlpha != colorPickerDetailsModel.colorPickerAlpha || !Intrinsics.areEqual(allTitle, colorPickerDetailsModel.allTitle)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // A type code of 0 contributes 0; any other code goes through ModeIndexConverter.hashOf
        // before entering the multiply-by-31 chain.
        int iHashCode = ((this.colorType == 0 ? 0 : ModeIndexConverter.hashOf(this.colorType)) * 31) + (initialColor == null ? 0 : initialColor.hashCode());
        // Nullable fields contribute 0 when null, each boolean contributes 1 or 0, and
        // gradientMinColor contributes its Integer hash.
        return (((((((((((((((iHashCode * 31) + (this.colorsList == null ? 0 : this.colorsList.hashCode())) * 31) + (this.gradientType != 0 ? ModeIndexConverter.hashOf(this.gradientType) : 0)) * 31) + (gradientDefaultColor == null ? 0 : gradientDefaultColor.hashCode())) * 31) + (gradientDefaultPosition == null ? 0 : gradientDefaultPosition.hashCode())) * 31) + Integer.hashCode(this.gradientMinColor)) * 31) + (this.controllerVisibility ? 1 : 0)) * 31) + (this.colorPickerAlpha ? 1 : 0)) * 31) + allTitle.hashCode();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ColorPickerDetailsModel(colorType=");
        // Only codes 1 and 2 have names. Any other colorType prints the text null, e.g. 0 gives
        // colorType=null.
        String str = this.colorType == 1 ? "PLAIN" : this.colorType == 2 ? "GRADIENT" : "null";
        sb.append(str);
        sb.append(", initialColor=");
        sb.append(this.initialColor);
        sb.append(", colorsList=");
        sb.append(this.colorsList);
        sb.append(", gradientType=");
        // gradientType uses the same mapping: 1 to 3 become LINEAR, RADIAL and SWEEP, and anything
        // else prints null.
        sb.append(this.gradientType == 1 ? "LINEAR" : this.gradientType == 2 ? "RADIAL" : this.gradientType == 3 ? "SWEEP" : "null");
        sb.append(", gradientDefaultColor=");
        sb.append(this.gradientDefaultColor);
        sb.append(", gradientDefaultPosition=");
        sb.append(this.gradientDefaultPosition);
        sb.append(", gradientMinColor=");
        sb.append(this.gradientMinColor);
        sb.append(", controllerVisibility=");
        sb.append(this.controllerVisibility);
        sb.append(", colorPickerAlpha=");
        sb.append(this.colorPickerAlpha);
        sb.append(", allTitle=");
        sb.append(this.allTitle);
        sb.append(")");
        return sb.toString();
    }
}
