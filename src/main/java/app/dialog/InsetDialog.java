/*
 * An alert dialog builder that gives the dialog a Material shape background inset from the window
 * edges. The constructor wraps the context in a Material theme overlay and reads four insets and a
 * background color from styled attributes. It then builds a MaterialShapeDrawable with an
 * elevation overlay and, on API 28 and later, the platform dialog corner radius. create() applies
 * that drawable, inset by the same values, as the window background. It also attaches an
 * OutsideTouchListener built from the dialog and those insets.
 */
package app.dialog;

import androidx.appcompat.app.AlertDialog;

import androidx.core.view.ViewCompat;

import themecheck.ThemeValidator;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;


import attrs.StyleableAttrs;

import java.util.WeakHashMap;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.resources.MaterialAttributes;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

public final class InsetDialog extends AlertDialog.Builder {
    public final MaterialShapeDrawable background;
    public final Rect insets;

    public InsetDialog(Context context) {
        // super() must run before any field is set, so the themed context is built in a static
        // helper. getContext() below returns the builder's context derived from it.
        super(createThemedContext(context), 2132017512);
        Context dialogContext = getContext();
        Resources.Theme theme = dialogContext.getTheme();
        int[] attrs = StyleableAttrs.dialogInsets;
        int i = 2132017502;
        ThemeValidator.checkTheme(dialogContext, null, 2130968675, i);
        ThemeValidator.checkStyledAttributes(dialogContext, null, attrs, 2130968675, i, new int[0]);
        TypedArray obtainStyledAttributes = dialogContext.obtainStyledAttributes(null, attrs, 2130968675, i);
        // Each inset falls back to a dimension resource when its attribute is absent. In order,
        // the four values become the left, top, right and bottom of insets.
        int dimensionPixelSize = obtainStyledAttributes.getDimensionPixelSize(2, dialogContext.getResources().getDimensionPixelSize(2131166606));
        int dimensionPixelSize2 = obtainStyledAttributes.getDimensionPixelSize(3, dialogContext.getResources().getDimensionPixelSize(2131166607));
        int dimensionPixelSize3 = obtainStyledAttributes.getDimensionPixelSize(1, dialogContext.getResources().getDimensionPixelSize(2131166605));
        int dimensionPixelSize4 = obtainStyledAttributes.getDimensionPixelSize(0, dialogContext.getResources().getDimensionPixelSize(2131166604));
        // The array is recycled immediately after reading, so it must not be used again.
        obtainStyledAttributes.recycle();
        // In right-to-left layouts the left and right insets swap. For example, left 24 and right
        // 16 become a Rect with left 16 and right 24.
        if (dialogContext.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            int tempLeft = dimensionPixelSize3;
            dimensionPixelSize3 = dimensionPixelSize;
            dimensionPixelSize = tempLeft;
        }
        this.insets = new Rect(dimensionPixelSize, dimensionPixelSize2, dimensionPixelSize3, dimensionPixelSize4);
        // This theme color is used when attribute index 4 is missing. The class name labels the
        // exception MaterialColors throws if the theme cannot resolve the color.
        int defaultColor = MaterialColors.getColor(dialogContext, 2130968953, InsetDialog.class.getCanonicalName());
        // The attributes are obtained a second time with the same arguments, this time only to
        // read the color.
        TypedArray obtainStyledAttributes2 = dialogContext.obtainStyledAttributes(null, attrs, 2130968675, i);
        int color = obtainStyledAttributes2.getColor(4, defaultColor);
        obtainStyledAttributes2.recycle();
        MaterialShapeDrawable elevationOverlayProvider = new MaterialShapeDrawable(dialogContext, null, 2130968675, i);
        // Elevation overlay lets the fill tint follow the elevation that create() sets later.
        elevationOverlayProvider.initializeElevationOverlay(dialogContext);
        elevationOverlayProvider.setFillColor(ColorStateList.valueOf(color));
        // dialogCornerRadius exists from API 28. Below that the drawable keeps the corner shape
        // from its style.
        if (Build.VERSION.SDK_INT >= 28) {
            TypedValue typedValue = new TypedValue();
            theme.resolveAttribute(android.R.attr.dialogCornerRadius, typedValue, true);
            float dimension = typedValue.getDimension(getContext().getResources().getDisplayMetrics());
            // Corners change only when the attribute resolves to a dimension of zero or more. Any
            // other type leaves the styled shape as it is.
            if (typedValue.type == TypedValue.TYPE_DIMENSION && dimension >= 0.0f) {
                ShapeAppearanceModel.Builder builder = elevationOverlayProvider.getShapeAppearanceModel().toBuilder();
                builder.setAllCornerSizes(dimension);
                elevationOverlayProvider.setShapeAppearanceModel(builder.build());
            }
        }
        this.background = elevationOverlayProvider;
    }

    private static Context createThemedContext(Context context) {
        TypedValue themeValue = MaterialAttributes.resolve(context, 2130969496);
        // A missing attribute gives 0, which means no extra theme is layered over the overlay.
        int data = themeValue == null ? 0 : themeValue.data;
        Context wrapperContext = MaterialThemeOverlay.wrap(context, null, 2130968675, 2132017502);
        if (data != 0) {
            return new ContextThemeWrapper(wrapperContext, data);
        }
        return wrapperContext;
    }

    @Override
    public final AlertDialog create() {
        AlertDialog create = super.create();
        Window window = create.getWindow();
        View decorView = window.getDecorView();
        MaterialShapeDrawable background = this.background;
        // Elevation is read from the decor view, so the overlay tint matches the window's
        // elevation.
        if (background != null) {
            background.setElevation(ViewCompat.getElevation(decorView));
        }
        Rect insets = this.insets;
        // InsetDrawable draws the background only inside these margins and leaves the inset
        // margins of the window undrawn.
        window.setBackgroundDrawable(new InsetDrawable(background, insets.left, insets.top, insets.right, insets.bottom));
        // The listener receives the same Rect as the drawable, so a change to insets affects both.
        decorView.setOnTouchListener(new OutsideTouchListener(create, insets));
        return create;
    }

    @Override
    public final AlertDialog.Builder setView(View view) {
        throw null;
    }
}
