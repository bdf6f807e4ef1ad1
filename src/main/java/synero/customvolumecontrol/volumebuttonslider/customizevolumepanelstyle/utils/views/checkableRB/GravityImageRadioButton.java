/*
 * A radio button with no behaviour of its own: it keeps the app-compat radio button as it is and
 * adds the CheckableChild marker, with each constructor passing its arguments unchanged to the
 * matching superclass constructor.
 */
package synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils.views.checkableRB;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import radio.CheckableChild;

/**
 * The radio button of a GravityRadioGroup (the light and dark choices of the theme screen).
 */
public final class GravityImageRadioButton extends AppCompatRadioButton implements CheckableChild {
    public GravityImageRadioButton(Context context) {
        super(context);
    }

    public GravityImageRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GravityImageRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
