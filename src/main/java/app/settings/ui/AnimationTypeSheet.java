/*
 * Bottom sheet that shows four radio buttons for the animation type and checks the one matching
 * the int stored under Key_animation_type in the KEY_SETTINGS_PREF_NAME preferences. onCreateView
 * inflates the layout. onViewCreated then binds the buttons, reads the stored value into
 * animationType and caches the preferences object in the shared static CommonUtils.settingsPrefs.
 * Clicks on one TextView go to a ClickRouter built with this sheet. host is not set here; it is
 * assigned by whoever shows the sheet.
 */
package app.settings.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.indexed.CommonUtils;
import app.shortcuts.ClickRouter;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import kotlin.jvm.internal.Intrinsics;

public final class AnimationTypeSheet extends BottomSheetDialogFragment {
    public RadioButton radioAnimationType0;
    public RadioButton radioAnimationType1;
    public RadioButton radioAnimationType2;
    public RadioButton radioAnimationType3;
    public RadioGroup radioGroup;
    /**
     * Stored animation type as read in onViewCreated, 3 when the key is absent; any value other
     * than 0, 1 or 2 ends up checking the fourth button.
     */
    public int animationType;
    /**
     * Listener to report back to; stays null until the code that shows the sheet assigns it.
     */
    public AnimationTypeListener host;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getContext();
        // Inflated with no parent, so no layout params from the container are applied to the root
        // view.
        return View.inflate(context, 2131558495, (ViewGroup) null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Integer num;
        super.onViewCreated(view, savedInstanceState);
        this.radioGroup = view.findViewById(2131362797);
        this.radioAnimationType0 = view.findViewById(2131361807);
        this.radioAnimationType1 = view.findViewById(2131361806);
        this.radioAnimationType2 = view.findViewById(2131361808);
        this.radioAnimationType3 = view.findViewById(2131361809);
        Context requireContext = requireContext();
        SharedPreferences settingsPrefs;
        if (requireContext != null) {
            settingsPrefs = requireContext.getSharedPreferences("KEY_SETTINGS_PREF_NAME", 0);
        } else {
            settingsPrefs = null;
        }
        CommonUtils.settingsPrefs = settingsPrefs;
        if (settingsPrefs != null) {
            // 3 is returned when nothing has been saved under the key yet.
            num = Integer.valueOf(settingsPrefs.getInt("Key_animation_type", 3));
        } else {
            num = null;
        }
        // Throws NullPointerException when the preferences were null, so no button is checked
        // without a readable stored value.
        Intrinsics.checkNotNull(num);
        int intValue = num.intValue();
        this.animationType = intValue;
        // check the radio button of the stored animation type, the last one by default
        if (intValue != 0) {
            // Example: a stored 5 fails all three checks and checks radioAnimationType3, the same
            // result as the default 3.
            if (intValue != 1) {
                if (intValue != 2) {
                    RadioButton radioButton2 = this.radioAnimationType3;
                    if (radioButton2 != null) {
                        radioButton2.setChecked(true);
                    }
                } else {
                    RadioButton radioButton3 = this.radioAnimationType2;
                    if (radioButton3 != null) {
                        radioButton3.setChecked(true);
                    }
                }
            } else {
                RadioButton radioButton4 = this.radioAnimationType1;
                if (radioButton4 != null) {
                    radioButton4.setChecked(true);
                }
            }
        } else {
            RadioButton radioButton5 = this.radioAnimationType0;
            if (radioButton5 != null) {
                radioButton5.setChecked(true);
            }
        }
        ((TextView) view.findViewById(2131362032)).setOnClickListener(new ClickRouter(this, 8));
    }
}
