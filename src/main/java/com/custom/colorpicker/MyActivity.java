/*
 * Runs a color picker screen that edits either one solid color or a list of gradient colors, with
 * a live CustomPreview. onCreate builds the view binding, reads a ColorPickerDetailsModel from the
 * intent, and uses its colorType and gradientType to set up the angle slider, the gradient type
 * spinner and the preview. It then embeds a ColorPickerFragment and a horizontal list of the
 * selected colors. Listener objects built with this activity share its public fields. The static
 * helpers formatColorHex and configureGradientSlider take the activity as a parameter. The view
 * fields are filled in onCreate, and any method that reads one before then throws an
 * uninitialized-property exception.
 */
package com.custom.colorpicker;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import feedback.InputTextWatcher;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import format.PercentFormatter;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.custom.colorpicker.custom.CustomPreview;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputLayout;

import app.colorhex.HexFocusListener;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.dispatch.DispatchLambda;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;

import app.colorpicker.ui.ActionClickListener;
import ui.ColorCallback;
import app.colorpicker.ui.ColorChangeHandler;
import app.colorpicker.ui.GradientAngleSliderListener;
import app.colorpicker.ui.GradientSpinnerSelectionListener;
import app.colorpicker.ui.ModeOrdinalMaps;
import app.colorpicker.ui.NotifyAdapterRunnable;

import colors.ColorListAdapter;
import colors.TextArrayAdapter;

import databinding.ActivityBinding;

import androidx.viewbinding.ViewBindings;

import app.indexed.CommonUtils;

import app.colorpicker.ColorPickerFragment;

import app.colorpicker2.ColorPickerDetailsModel;

import dragdrop.DragDropCallback;

import modes.ModeSwitchHelper;

import ordinals.ModeIndexConverter;

/**
 * Picker state lives in public fields so the listener and adapter objects built with this activity
 * can reach it. Before each use, a view field is re-read and null-checked through Intrinsics,
 * which throws immediately instead of letting a null dereference happen later.
 */
public final class MyActivity extends AppCompatActivity {
    public static final int defaultFlag = 0;
    /**
     * Set once in onCreate from the checked inflation; each later access re-reads it and throws if
     * it is still null.
     */
    public ActivityBinding binding;
    public CustomPreview customPreview;
    public FragmentContainerView fragmentContainerView;
    public ColorListAdapter selectedColorsListAdapter;
    public Slider gradientAngleSlider;
    /**
     * Linear slider value in degrees; the default 0 is the lowest step of the linear range 0 to
     * 315.
     */
    public float linearAngle;
    /**
     * Radial slider value; the default 100 is the top of the radial range 10 to 100 used by
     * configureGradientSlider.
     */
    public float radialAngle = 100.0F;
    /**
     * Sweep slider value; the default 1 is the bottom of the sweep range 1 to 9.
     */
    public float sweepAngle = 1.0F;
    /**
     * Order matters: positions 0, 1 and 2 are the spinner positions that onCreate selects for
     * gradientType 0, 1 and 2, and the strings match the cases in configureGradientSlider.
     */
    public final ArrayList gradientTypes;
    /**
     * Index into selectedColors of the color handed to the picker fragment and the list adapter;
     * onCreate never changes it, so the first color is used there.
     */
    public int selectedColorPosition;
    public Spinner gradientTypeSpinner;
    /**
     * Passed to CustomPreview.setGradientType; onCreate sets 0, 1 or 2 in the same order as
     * gradientTypes.
     */
    public int gradientType;
    /**
     * Holds boxed ARGB ints; in mode 2 onCreate replaces this list with the colorsList object from
     * the picker details.
     */
    public ArrayList selectedColors = new ArrayList();
    /**
     * Overwritten from gradientDefaultColor when the gradient case runs in onCreate; otherwise it
     * stays opaque white.
     */
    public int solidColor = Color.parseColor("#FFFFFF");
    /**
     * Copied from the details' colorType in onCreate; the value 2 also drives the gradient setup
     * and the extra redraw at the end of onCreate.
     */
    public int pickerMode = 1;
    /**
     * Set to 1 for the solid case and 2 for the gradient case in onCreate.
     */
    public int pickerType = 1;
    public ColorPickerDetailsModel pickerDetails;
    /**
     * -1 is the ARGB int 0xFFFFFFFF, opaque white; the details value replaces it, and the solid
     * case adds it to selectedColors.
     */
    public Integer initialColor = -1;
    /**
     * Copied from the details' gradientType; 0 leaves the gradient case unselected in onCreate.
     */
    public int gradientStyle = 1;
    /**
     * Copied from the details and used as selectedColors in the gradient case, where it must not
     * be null.
     */
    public ArrayList savedColors;
    public Integer savedSolidColor;

    /**
     * Fills gradientTypes in field-initializer order, so the list is ready before onCreate builds
     * the spinner adapter from it.
     */
    public MyActivity() {
        ArrayList types = new ArrayList();
        types.add("Linear");
        types.add("Radial");
        types.add("Sweep");
        gradientTypes = types;
    }

    /**
     * Returns the RGB part of color as six uppercase hex digits and, as a side effect, writes the
     * alpha as a percent into percentText. For example, 0x80FF8000 has alpha 128, giving 128 / 255
     * * 100 = 50.19 and so 50, plus the hex string "FF8000". Needs a bound activity, or it throws
     * on binding.
     */
    public static final String formatColorHex(MyActivity activity, int color) {
        float alpha = (float)Color.alpha(color);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        // Alpha scaled to 0..100 as a float; 255 gives 100, 0 gives 0.
        float opacity = alpha / (float)255 * (float)100;
        ActivityBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // The cast truncates, so 50.98 becomes 50, not 51.
        String percent = PercentFormatter.format((int) opacity, "%");
        binding.percentText.setText(percent);
        Locale locale = Locale.getDefault();
        Object[] hexParams = new Object[]{red, green, blue};
        // Alpha is left out of the hex string; %02X pads each channel to two digits, so 10 becomes
        // "0A".
        String hexValue = String.format(locale, "%02X%02X%02X", hexParams);
        return StringsKt.trim((CharSequence) hexValue).toString();
    }

    /**
     * Sets the angle slider's value, range and step for the named gradient type from that type's
     * stored angle: Linear 0 to 315 by 45 (8 stops), Radial 10 to 100 by 10, Sweep 1 to 9 by 1.
     * Any other string leaves the slider unchanged.
     */
    public static final void configureGradientSlider(MyActivity activity, String gradientType) {
        // The switch on hashCode only narrows the cases; equals then confirms the exact string, so
        // a different string with the same hash falls through doing nothing.
        switch (gradientType.hashCode()) {
            case -2018804923:
                if (gradientType.equals("Linear")) {
                    Slider gradientSlider = activity.gradientAngleSlider;
                    if (gradientSlider == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gradientAngleSlider");
                    }

                    // The value is set before the range and step, so the stored angle has to fit
                    // the new range and lie on a step. Material's Slider rejects a value that does
                    // not when it next validates its state.
                    gradientSlider.setValue(activity.linearAngle);
                    gradientSlider = activity.gradientAngleSlider;
                    if (gradientSlider == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gradientAngleSlider");
                    }

                    gradientSlider.setValueFrom((float)0);
                    gradientSlider = activity.gradientAngleSlider;
                    if (gradientSlider == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gradientAngleSlider");
                    }

                    gradientSlider.setValueTo((float)315);
                    gradientSlider = activity.gradientAngleSlider;
                    if (gradientSlider == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gradientAngleSlider");
                    }

                    gradientSlider.setStepSize((float)45);
                }
                break;
            case -1854712257:
                if (gradientType.equals("Radial")) {
                    Slider gradientSlider = activity.gradientAngleSlider;
                    if (gradientSlider == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gradientAngleSlider");
                    }

                    gradientSlider.setValue(activity.radialAngle);
                    gradientSlider = activity.gradientAngleSlider;
                    if (gradientSlider == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gradientAngleSlider");
                    }

                    gradientSlider.setValueFrom((float)10);
                    gradientSlider = activity.gradientAngleSlider;
                    if (gradientSlider == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gradientAngleSlider");
                    }

                    gradientSlider.setValueTo((float)100);
                    gradientSlider = activity.gradientAngleSlider;
                    if (gradientSlider == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gradientAngleSlider");
                    }

                    gradientSlider.setStepSize((float)10);
                }
                break;
            case 80297676:
                if (gradientType.equals("Sweep")) {
                    Slider gradientSlider = activity.gradientAngleSlider;
                    if (gradientSlider == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gradientAngleSlider");
                    }

                    gradientSlider.setValue(activity.sweepAngle);
                    gradientSlider = activity.gradientAngleSlider;
                    if (gradientSlider == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gradientAngleSlider");
                    }

                    gradientSlider.setValueFrom((float)1);
                    gradientSlider = activity.gradientAngleSlider;
                    if (gradientSlider == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gradientAngleSlider");
                    }

                    gradientSlider.setValueTo((float)9);
                    gradientSlider = activity.gradientAngleSlider;
                    if (gradientSlider == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gradientAngleSlider");
                    }

                    gradientSlider.setStepSize((float)1);
                }
        }
    }

    /**
     * Shows selectedColorsList as a gradient in the preview. The same list goes in as both the
     * gradient colors and the sweep color array. The type comes from the gradientType field, so
     * the method serves whichever gradient type is current, not only sweep.
     */
    public final void showSweepGradient(ArrayList selectedColorsList) {
        CustomPreview preview = this.customPreview;
        if (preview == null) {
            Intrinsics.throwUninitializedPropertyAccessException("customPreview");
        }

        // Turning gradient mode on first makes the preview use the color lists set next rather
        // than a single color.
        preview.setIsGradient(true);
        preview = this.customPreview;
        if (preview == null) {
            Intrinsics.throwUninitializedPropertyAccessException("customPreview");
        }

        preview.setGradientColors(selectedColorsList);
        preview = this.customPreview;
        if (preview == null) {
            Intrinsics.throwUninitializedPropertyAccessException("customPreview");
        }

        new ArrayList();
        // Logs a countdown from the number of colors to 1
        for (int size = selectedColorsList.size(); size > 0; size--) {
            // Debug output only; the countdown does not change the list.
            Log.d("Tag_Array", "-> " + size);
        }

        preview.setSweepColorArray(selectedColorsList);
        preview = this.customPreview;
        if (preview == null) {
            Intrinsics.throwUninitializedPropertyAccessException("customPreview");
        }

        // Reads the field at call time, so callers must update gradientType before calling to get
        // the new type drawn.
        preview.setGradientType(this.gradientType);
        preview = this.customPreview;
        if (preview == null) {
            Intrinsics.throwUninitializedPropertyAccessException("customPreview");
        }

        // Requests a redraw so the new colors and type appear; without it the view keeps its last
        // frame.
        preview.invalidate();
    }

    /**
     * Shows the first color of the list as a flat fill in the preview; later entries are ignored,
     * and an empty list throws IndexOutOfBoundsException at get(0).
     */
    public final void showSolidColor(ArrayList selectedColorsList) {
        CustomPreview preview = this.customPreview;
        if (preview == null) {
            Intrinsics.throwUninitializedPropertyAccessException("customPreview");
        }

        preview.setIsGradient(false);
        preview = this.customPreview;
        if (preview == null) {
            Intrinsics.throwUninitializedPropertyAccessException("customPreview");
        }

        // The null check turns a null element into an exception here instead of an unboxing
        // failure on the next line.
        Object firstColor = selectedColorsList.get(0);
        Intrinsics.checkNotNullExpressionValue(firstColor, "selectedColorsList[0]");
        preview.setColor(((Number) firstColor).intValue());
        preview = this.customPreview;
        if (preview == null) {
            Intrinsics.throwUninitializedPropertyAccessException("customPreview");
        }

        preview.invalidate();
    }

    /**
     * Builds the screen in a fixed order: binding, view fields, listeners, then the details read
     * from the intent. Next come the gradient and mode setup, the picker fragment, the mode
     * dropdown and the colors list. Each later step reads fields that an earlier step set, so the
     * order cannot be shuffled.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent and not attached, so the root is added only by setContentView
        // below.
        View rootView = this.getLayoutInflater().inflate(2131558443, null, false);
        // Each lookup records its id first, so a missing view can be reported by name
        int missingId = 2131361887;
        ConstraintLayout rootLayout = null;
        ActivityBinding inflatedBinding = null;
        // Leaving the block with break skips building the binding, so inflatedBinding stays null
        // and missingId still holds the id that failed.
        lookup:
        {
            FrameLayout doneButtonView = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131361887);
            if (doneButtonView == null) break lookup;
            missingId = 2131362040;
            ImageView removeButtonView = (ImageView) ViewBindings.findChildViewById(rootView, 2131362040);
            if (removeButtonView == null) break lookup;
            missingId = 2131362047;
            ImageView addButtonView = (ImageView) ViewBindings.findChildViewById(rootView, 2131362047);
            if (addButtonView == null) break lookup;
            missingId = 2131362048;
            // Some views are only checked for presence and not kept; the layout must still contain
            // them or inflation fails here.
            if ((ImageView) ViewBindings.findChildViewById(rootView, 2131362048) == null) break lookup;
            missingId = 2131362049;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131362049);
            if (frameLayout == null) break lookup;
            missingId = 2131362103;
            if ((LinearLayout) ViewBindings.findChildViewById(rootView, 2131362103) == null) break lookup;
            missingId = 2131362097;
            EditText hexInputView = (EditText) ViewBindings.findChildViewById(rootView, 2131362097);
            if (hexInputView == null) break lookup;
            missingId = 2131362104;
            TextView percentTextView = (TextView) ViewBindings.findChildViewById(rootView, 2131362104);
            if (percentTextView == null) break lookup;
            missingId = 2131362105;
            MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, 2131362105);
            if (cardView == null) break lookup;
            missingId = 2131362106;
            TextView labelView = (TextView) ViewBindings.findChildViewById(rootView, 2131362106);
            if (labelView == null) break lookup;
            missingId = 2131362134;
            CustomPreview previewView = (CustomPreview) ViewBindings.findChildViewById(rootView, 2131362134);
            if (previewView == null) break lookup;
            missingId = 2131362220;
            AutoCompleteTextView modeDropdownView = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, 2131362220);
            if (modeDropdownView == null) break lookup;
            missingId = 2131362221;
            if ((AutoCompleteTextView) ViewBindings.findChildViewById(rootView, 2131362221) == null) break lookup;
            missingId = 2131362237;
            FragmentContainerView containerView = (FragmentContainerView) ViewBindings.findChildViewById(rootView, 2131362237);
            if (containerView == null) break lookup;
            missingId = 2131362261;
            if ((TextInputLayout) ViewBindings.findChildViewById(rootView, 2131362261) == null) break lookup;
            missingId = 2131362262;
            ConstraintLayout gradientPanelView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362262);
            if (gradientPanelView == null) break lookup;
            missingId = 2131362263;
            Slider sliderView = (Slider) ViewBindings.findChildViewById(rootView, 2131362263);
            if (sliderView == null) break lookup;
            missingId = 2131362264;
            Spinner spinnerView = (Spinner) ViewBindings.findChildViewById(rootView, 2131362264);
            if (spinnerView == null) break lookup;
            missingId = 2131362265;
            TextView backButtonView = (TextView) ViewBindings.findChildViewById(rootView, 2131362265);
            if (backButtonView == null) break lookup;
            // The root view is cast once every earlier child is found; the layout's root must be a
            // ConstraintLayout.
            rootLayout = (ConstraintLayout) rootView;
            missingId = 2131362814;
            RecyclerView colorsListView = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131362814);
            if (colorsListView == null) break lookup;
            missingId = 2131362921;
            if ((Spinner) ViewBindings.findChildViewById(rootView, 2131362921) == null) break lookup;
            // Reached only when every lookup above succeeded, so each view handed to the binding
            // is non-null.
            inflatedBinding = new ActivityBinding(rootLayout, doneButtonView, removeButtonView, addButtonView,
                    frameLayout, hexInputView, percentTextView, cardView, labelView, previewView,
                    modeDropdownView, containerView, gradientPanelView, sliderView, spinnerView,
                    backButtonView, colorsListView);
        }

        if (inflatedBinding == null) {
            // getResourceName turns the last recorded id into its resource name, so the message
            // names the missing view.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
        }

        this.binding = inflatedBinding;
        // The root is attached only after the checked binding succeeds, so a bad layout fails
        // before anything is shown.
        this.setContentView(rootLayout);
        // Called after setContentView, since it acts on the activity's window; CommonUtils is
        // outside this code.
        CommonUtils.showSystemBars(this);
        ActionBar actionBar = this.getSupportActionBar();
        // Hides the action bar only when it is shown; hiding it again changes nothing.
        if (actionBar != null) {
            actionBar.hide();
        }

        ActivityBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // Copies the views needed elsewhere into plain fields, so the static helpers and the
        // preview methods do not go through the binding.
        this.gradientAngleSlider = currentBinding.gradientAngleSlider;
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        this.fragmentContainerView = currentBinding.fragmentContainer;
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        this.customPreview = currentBinding.customPreview;
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // Each ActionClickListener gets this activity and an integer selector; 0 here, and 1, 2
        // and 3 for the add, remove and done buttons below.
        currentBinding.backButton.setOnClickListener(new ActionClickListener(this, 0));
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        this.gradientTypeSpinner = currentBinding.gradientTypeSpinner;
        // The spinner adapter is built from gradientTypes, so spinner positions line up with that
        // list's order.
        TextArrayAdapter adapter = new TextArrayAdapter(this, this.gradientTypes);
        Spinner spinner = this.gradientTypeSpinner;
        if (spinner == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gradientTypeSpinner");
        }

        spinner.setAdapter(adapter);
        spinner = this.gradientTypeSpinner;
        if (spinner == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gradientTypeSpinner");
        }

        // The spinner listener is attached before the details are read, so the setSelection calls
        // below run with it already in place.
        spinner.setOnItemSelectedListener(new GradientSpinnerSelectionListener(this, 1));
        Slider slider = this.gradientAngleSlider;
        if (slider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gradientAngleSlider");
        }

        // Registered before the mode setup changes the slider's value, range and step.
        GradientAngleSliderListener sliderListener = new GradientAngleSliderListener(this, 1);
        slider.addOnChangeListener(sliderListener);
        Serializable extra = this.getIntent().getSerializableExtra("picker_details");
        // A missing extra, or one of another type, becomes null, and the first checkNotNull below
        // then throws; the screen requires picker_details.
        this.pickerDetails = (ColorPickerDetailsModel)(extra instanceof ColorPickerDetailsModel ? extra : null);
        ColorPickerDetailsModel details = this.pickerDetails;
        Intrinsics.checkNotNull(details);
        this.pickerMode = details.colorType;
        details = this.pickerDetails;
        Intrinsics.checkNotNull(details);
        this.initialColor = details.initialColor;
        details = this.pickerDetails;
        Intrinsics.checkNotNull(details);
        this.savedSolidColor = details.gradientDefaultColor;
        details = this.pickerDetails;
        Intrinsics.checkNotNull(details);
        this.gradientStyle = details.gradientType;
        details = this.pickerDetails;
        Intrinsics.checkNotNull(details);
        this.savedColors = details.colorsList;
        int mapped;
        CustomPreview preview;
        Integer position;
        // Only mode 2 sets up a gradient; the details' gradientDefaultPosition must be non-null in
        // each gradient case or checkNotNull throws.
        if (this.pickerMode == 2) {
            // A style of 0 means unset; otherwise its ordinal is mapped to a case
            int styleValue = this.gradientStyle;
            if (styleValue == 0) {
                mapped = -1;
            } else {
                // ModeIndexConverter turns the style into an index, and ModeOrdinalMaps maps it to
                // 1, 2 or 3, picking linear, radial or sweep; any other result skips the switch.
                mapped = ModeOrdinalMaps.modeMapping[ModeIndexConverter.convert(styleValue)];
            }

            // Each case sets gradientType, the slider bounds and the spinner position to the same
            // type. It also turns the saved position into that type's stored angle and hands the
            // position to the preview.
            switch (mapped) {
                case 1:
                    this.gradientType = 0;
                    slider = this.gradientAngleSlider;
                    if (slider == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gradientAngleSlider");
                    }

                    slider.setValueFrom((float)0);
                    slider = this.gradientAngleSlider;
                    if (slider == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gradientAngleSlider");
                    }

                    slider.setValueTo((float)315);
                    slider = this.gradientAngleSlider;
                    if (slider == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gradientAngleSlider");
                    }

                    slider.setStepSize((float)45);
                    spinner = this.gradientTypeSpinner;
                    if (spinner == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gradientTypeSpinner");
                    }

                    spinner.setSelection(0);
                    details = this.pickerDetails;
                    Intrinsics.checkNotNull(details);
                    position = details.gradientDefaultPosition;
                    Intrinsics.checkNotNull(position);
                    // The saved position counts 45-degree steps from 1, so position 3 gives (3 -
                    // 1) * 45 = 90 degrees and position 1 gives 0.
                    this.linearAngle = (float)((position.intValue() - 1) * 45);
                    preview = this.customPreview;
                    if (preview == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("customPreview");
                    }

                    details = this.pickerDetails;
                    Intrinsics.checkNotNull(details);
                    position = details.gradientDefaultPosition;
                    Intrinsics.checkNotNull(position);
                    preview.setLinearPoint(position);
                    break;
                case 2:
                    this.gradientType = 1;
                    slider = this.gradientAngleSlider;
                    if (slider == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gradientAngleSlider");
                    }

                    slider.setValueFrom((float)0);
                    slider = this.gradientAngleSlider;
                    if (slider == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gradientAngleSlider");
                    }

                    slider.setValueTo((float)100);
                    slider = this.gradientAngleSlider;
                    if (slider == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gradientAngleSlider");
                    }

                    slider.setStepSize((float)10);
                    spinner = this.gradientTypeSpinner;
                    if (spinner == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gradientTypeSpinner");
                    }

                    spinner.setSelection(1);
                    details = this.pickerDetails;
                    Intrinsics.checkNotNull(details);
                    position = details.gradientDefaultPosition;
                    Intrinsics.checkNotNull(position);
                    // The saved position counts tens, so position 4 gives a radial value of 40.
                    this.radialAngle = (float)(position.intValue() * 10);
                    preview = this.customPreview;
                    if (preview == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("customPreview");
                    }

                    details = this.pickerDetails;
                    Intrinsics.checkNotNull(details);
                    position = details.gradientDefaultPosition;
                    Intrinsics.checkNotNull(position);
                    preview.setRadialPoint(position);
                    break;
                case 3:
                    this.gradientType = 2;
                    slider = this.gradientAngleSlider;
                    if (slider == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gradientAngleSlider");
                    }

                    slider.setValueFrom((float)0);
                    slider = this.gradientAngleSlider;
                    if (slider == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gradientAngleSlider");
                    }

                    slider.setValueTo((float)9);
                    slider = this.gradientAngleSlider;
                    if (slider == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gradientAngleSlider");
                    }

                    slider.setStepSize((float)1);
                    spinner = this.gradientTypeSpinner;
                    if (spinner == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gradientTypeSpinner");
                    }

                    spinner.setSelection(2);
                    details = this.pickerDetails;
                    Intrinsics.checkNotNull(details);
                    position = details.gradientDefaultPosition;
                    Intrinsics.checkNotNull(position);
                    // The sweep value equals the saved position, so position 5 gives 5.
                    this.sweepAngle = (float)position.intValue();
                    preview = this.customPreview;
                    if (preview == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("customPreview");
                    }

                    details = this.pickerDetails;
                    Intrinsics.checkNotNull(details);
                    position = details.gradientDefaultPosition;
                    Intrinsics.checkNotNull(position);
                    preview.setSweepPoint(position);
                    preview = this.customPreview;
                    if (preview == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("customPreview");
                    }

                    preview.setSweepPoint(position);
            }
        }

        // Same 0-means-unset rule as for the style; alignMapping sends the mode to case 1 (solid)
        // or case 2 (gradient).
        int pickerModeValue = this.pickerMode;
        if (pickerModeValue == 0) {
            mapped = -1;
        } else {
            mapped = ModeOrdinalMaps.alignMapping[ModeIndexConverter.convert(pickerModeValue)];
        }

        switch (mapped) {
            case 1:
                this.pickerType = 1;
                ArrayList colors = this.selectedColors;
                Integer startColor = this.initialColor;
                Intrinsics.checkNotNull(startColor);
                // The solid case starts the list with just the initial color, which then becomes
                // the color at selectedColorPosition 0.
                colors.add(startColor);
                currentBinding = this.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }

                // 8 is View.GONE: the gradient controls and the colors strip take no space when
                // editing one color.
                currentBinding.gradientPanel.setVisibility(8);
                currentBinding = this.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }

                currentBinding.selectedColorsList.setVisibility(8);
                this.showSolidColor(this.selectedColors);
                break;
            case 2:
                this.pickerType = 2;
                ArrayList storedColors = this.savedColors;
                Intrinsics.checkNotNull(storedColors);
                // The gradient case uses the details' list object as the working list, so later
                // edits go to that same list; it must hold at least one color.
                this.selectedColors = storedColors;
                Integer storedSolidColor = this.savedSolidColor;
                Intrinsics.checkNotNull(storedSolidColor);
                this.solidColor = storedSolidColor.intValue();
                currentBinding = this.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }

                // 0 is View.VISIBLE, which shows the gradient panel for this case.
                currentBinding.gradientPanel.setVisibility(0);
                this.showSweepGradient(this.selectedColors);
        }

        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        currentBinding.addButton.setOnClickListener(new ActionClickListener(this, 1));
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        currentBinding.removeButton.setOnClickListener(new ActionClickListener(this, 2));
        // Requires at least one color in selectedColors. If neither mode case ran, the list is
        // still empty and get throws IndexOutOfBoundsException.
        Object selectedColor = this.selectedColors.get(this.selectedColorPosition);
        Intrinsics.checkNotNullExpressionValue(selectedColor, "selectedColorsList[mSelectedColorPosition]");
        int intColor = ((Number) selectedColor).intValue();
        Fragment fragment = new ColorPickerFragment();
        Bundle args = new Bundle();
        // The fragment reads its starting color and alpha switch from these arguments.
        args.putInt("initialColor", intColor);
        args.putBoolean("enableAlpha", true);
        fragment.setArguments(args);

        // A static field, set before the fragment is added, so the fragment finds this activity's
        // handler when it reports a color change; another picker activity would overwrite it.
        ColorPickerFragment.colorChangeListener = new ColorChangeHandler(this, 0);

        FragmentManager fragmentManager = this.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (this.fragmentContainerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentContainerView");
        }

        // replace drops any fragment already in the container; commit is asynchronous, so the
        // fragment is attached on a later pass of the main thread.
        fragmentTransaction.replace(this.fragmentContainerView.getId(), fragment);
        fragmentTransaction.commit();
        // Entries of the mode dropdown; the InputTextWatcher below reacts to the chosen text.
        ArrayList resources = new ArrayList();
        resources.add("Color Picker");
        resources.add("Colors Pallets");
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, 2131558507, resources);
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        AutoCompleteTextView autoComplete2 = (AutoCompleteTextView) this.findViewById(currentBinding.modeDropdown.getId());
        autoComplete2.setAdapter(arrayAdapter);
        // The watcher gets this activity and selector 2.
        autoComplete2.addTextChangedListener(new InputTextWatcher(this, 2));
        int mode = this.pickerMode;
        ModeSwitchHelper.applyModeSettings(mode);
        ColorCallback colorCallback = new ColorCallback(this, 1);
        DispatchLambda adapterAction = new DispatchLambda(this, 8);
        ColorCallback changeCallback = new ColorCallback(this, 0);
        // The adapter receives pickerMode and three callbacks bound to this activity: two
        // ColorCallback instances, with selectors 1 and 0, and a DispatchLambda with selector 8.
        this.selectedColorsListAdapter = new ColorListAdapter(mode, colorCallback, adapterAction, changeCallback);
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // 0 is RecyclerView.HORIZONTAL, so the selected colors form one scrolling row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, 0, false);
        currentBinding.selectedColorsList.setLayoutManager(layoutManager);
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        RecyclerView recyclerView = currentBinding.selectedColorsList;
        if (this.selectedColorsListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectedColorsListAdapter");
        }

        recyclerView.setAdapter(this.selectedColorsListAdapter);
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        int size = this.selectedColors.size();
        currentBinding.selectedColorsList.scrollToPosition(size);
        int modeValue = this.pickerMode;
        if (modeValue == 2) {
            // Mode 2 repaints the preview from selectedColors after the list setup, using the
            // gradientType chosen above.
            this.showSweepGradient(this.selectedColors);
        }

        ColorListAdapter listAdapter = this.selectedColorsListAdapter;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectedColorsListAdapter");
        }

        // The adapter-aware callback is wrapped in an ItemTouchHelper and attached to the list, so
        // touch gestures on rows reach the adapter.
        DragDropCallback dragDropCallback = new DragDropCallback(listAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(dragDropCallback);
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        itemTouchHelper.attachToRecyclerView(currentBinding.selectedColorsList);
        listAdapter = this.selectedColorsListAdapter;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectedColorsListAdapter");
        }

        // The adapter gets the same list object and the current index, so the row order and
        // selection match the preview.
        listAdapter.setColors(this.selectedColors, this.selectedColorPosition);
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        Runnable notifyRunnable = new NotifyAdapterRunnable(this, 0);
        // Posted to the list's message queue, so the runnable runs after the current setup
        // finishes on the main thread, not during onCreate.
        currentBinding.selectedColorsList.post(notifyRunnable);
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // Selector 3 of ActionClickListener handles the done button.
        currentBinding.doneButton.setOnClickListener(new ActionClickListener(this, 3));
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        EditText hexInput = currentBinding.hexInput;
        // The hex field's focus listener gets this activity and selector 2; it is attached last,
        // after the colors it may read are set up.
        hexInput.setOnFocusChangeListener(new HexFocusListener(this, 2));
    }

    /**
     * The body is empty and skips the superclass, so on the platforms that call this method a back
     * press neither closes the screen nor reaches the back-press dispatcher.
     */
    @Override
    public final void onBackPressed() {
    }
}
