/*
 * Wraps a Context in a ContextThemeWrapper for a theme read from a view's styleAttrs entry, so
 * views built from it use that theme. The theme is resolved through attrs, the default style
 * attribute and the default style resource. An overlay from android:theme or the second themeAttrs
 * entry is then applied on top. The context is returned unchanged when no theme is set or it
 * already carries that theme.
 */
package theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

public abstract class ContextThemeUtils {
  public static final int[] styleAttrs = new int[] { 2130969537 };

  public static final int[] themeAttrs = new int[] { android.R.attr.theme, 2130970039 };

  public static Context wrapContext(
          Context context, AttributeSet attrs, int themeAttrId, int styleAttrId) {
    int themeResId = 0;

    // 0 means no theme was found at any of these levels.
    TypedArray a = context.obtainStyledAttributes(attrs, styleAttrs, themeAttrId, styleAttrId);
    themeResId = a.getResourceId(0, 0);
    a.recycle();

    // Wrap only when a theme is requested and the context does not already use it.
    boolean wrapped =
            (context instanceof ContextThemeWrapper) && ((ContextThemeWrapper) context).getThemeResId() == themeResId;
    if (themeResId != 0 && !wrapped) {
      ContextThemeWrapper wrappedContext = new ContextThemeWrapper(context, themeResId);
      // The overlay attributes are read from the original context with attrs only, with no default
      // style applied.
      a = context.obtainStyledAttributes(attrs, themeAttrs);
      int aThemeResId = 0;
      int customThemeOverlayResId = 0;
      aThemeResId = a.getResourceId(0, 0);
      customThemeOverlayResId = a.getResourceId(1, 0);
      a.recycle();

      // The android:theme value wins over the second attribute when both are set.
      int themeOverlayResId = aThemeResId != 0 ? aThemeResId : customThemeOverlayResId;
      if (themeOverlayResId != 0) {
        // With force set to true, the overlay's values replace those already in the wrapper's
        // theme.
        wrappedContext.getTheme().applyStyle(themeOverlayResId, true);
      }
      return wrappedContext;
    }
    return context;
  }
}
