package app.colorpicker.ui;

import android.view.View;
import android.widget.FrameLayout;

import app.colorpicker2.AllTitle;
import app.colorpicker2.ColorPickerDetailsModel;

import com.custom.colorpicker.ColorPickerActivity;

import databinding.ColorPickerBinding;

import java.util.ArrayList;

import app.colorhex.HexFocusListener;

/**
 * Resolves every label from the details model with defaults and points activity and static fields
 * at views. It then launches the remaining setup steps on the main dispatcher.
 */
public final class ActivityInitCoroutine extends A5.i implements H5.p_2 {
    public final ColorPickerActivity activity;

    public ActivityInitCoroutine(ColorPickerActivity activity, y5.d_2 continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final y5.d_2 f(Object value, y5.d_2 continuation) {
        return new ActivityInitCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ActivityInitCoroutine coroutine = (ActivityInitCoroutine) f((S5.v_2) scope, (y5.d_2) continuation);
        u5.v_2 unit = u5.v_2.a;
        coroutine.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object result) {
        z5.a_2 marker = z5.a_2.COROUTINE_SUSPENDED;
        z3.b_2.h0(result);
        ColorPickerActivity colorPickerActivity = this.activity;
        colorPickerActivity.getIntent();
        // The model comes from a static field and may be null; the label lookups below handle that
        // case.
        ColorPickerDetailsModel detailsModel = consent.ConsentHelper.colorPickerDetails;
        colorPickerActivity.viewModel = detailsModel;
        // Each label falls back to a default text when the model gives none
        AllTitle titles;
        String title;
        // Only null falls back to the default. An empty title from the model is kept and shown as
        // empty.
        if (detailsModel == null || (titles = detailsModel.allTitle) == null || (title = titles.colorPickerTitle) == null) {
            title = "Color Picker";
        }
        colorPickerActivity.title = title;
        String palettesTitle;
        if (detailsModel == null || (titles = detailsModel.allTitle) == null || (palettesTitle = titles.colorPaletteTitle) == null) {
            palettesTitle = "Colors Pallets";
        }
        colorPickerActivity.palettesTitle = palettesTitle;
        String colorLabel;
        if (detailsModel == null || (titles = detailsModel.allTitle) == null || (colorLabel = titles.colorTitle) == null) {
            colorLabel = "Color";
        }
        colorPickerActivity.colorLabel = colorLabel;
        String gradientLabel;
        if (detailsModel == null || (titles = detailsModel.allTitle) == null || (gradientLabel = titles.gradientTitle) == null) {
            gradientLabel = "Gradient";
        }
        colorPickerActivity.gradientLabel = gradientLabel;
        String doneLabel;
        if (detailsModel == null || (titles = detailsModel.allTitle) == null || (doneLabel = titles.doneTitle) == null) {
            doneLabel = "Done";
        }
        colorPickerActivity.doneLabel = doneLabel;
        String applyLabel;
        if (detailsModel == null || (titles = detailsModel.allTitle) == null || (applyLabel = titles.applyTitle) == null) {
            applyLabel = "Apply";
        }
        colorPickerActivity.applyLabel = applyLabel;
        String appliedLabel;
        if (detailsModel == null || (titles = detailsModel.allTitle) == null || (appliedLabel = titles.appliedTitle) == null) {
            appliedLabel = "Applied";
        }
        colorPickerActivity.appliedLabel = appliedLabel;
        String linearType;
        if (detailsModel == null || (titles = detailsModel.allTitle) == null || (linearType = titles.linearTitle) == null) {
            linearType = "Linear";
        }
        colorPickerActivity.linearType = linearType;
        String radialType;
        if (detailsModel == null || (titles = detailsModel.allTitle) == null || (radialType = titles.radialTitle) == null) {
            radialType = "Radial";
        }
        colorPickerActivity.radialType = radialType;
        String sweepType;
        if (detailsModel == null || (titles = detailsModel.allTitle) == null || (sweepType = titles.sweepTitle) == null) {
            sweepType = "Sweep";
        }
        colorPickerActivity.sweepType = sweepType;
        // With no model, gradient mode is on; otherwise it follows colorPickerAlpha.
        colorPickerActivity.isGradientMode = detailsModel == null || detailsModel.colorPickerAlpha;
        // List order is linear, radial, sweep, so the position of each type in this list is fixed
        // by these adds.
        ArrayList gradientTypes = new ArrayList<>();
        gradientTypes.add(colorPickerActivity.linearType);
        gradientTypes.add(colorPickerActivity.radialType);
        gradientTypes.add(colorPickerActivity.sweepType);
        colorPickerActivity.gradientTypes = gradientTypes;
        ColorPickerBinding binding = colorPickerActivity.binding;
        if (binding == null) {
            I5.i.i("binding");
            throw null;
        }
        binding.doneButton.setText(colorPickerActivity.doneLabel);
        binding = colorPickerActivity.binding;
        if (binding == null) {
            I5.i.i("binding");
            throw null;
        }
        binding.applyButton.setText(colorPickerActivity.appliedLabel);
        binding = colorPickerActivity.binding;
        if (binding == null) {
            I5.i.i("binding");
            throw null;
        }
        binding.colorLabelText.setText(colorPickerActivity.colorLabel);
        binding = colorPickerActivity.binding;
        if (binding == null) {
            I5.i.i("binding");
            throw null;
        }
        binding.autoComplete.setText(colorPickerActivity.title);
        FrameLayout previousHueContainer = ColorPickerActivity.hueContainer;
        binding = colorPickerActivity.binding;
        if (binding == null) {
            I5.i.i("binding");
            throw null;
        }
        (ColorPickerActivity.hueContainer = binding.hueContainer).setVisibility(8);
        binding = colorPickerActivity.binding;
        if (binding == null) {
            I5.i.i("binding");
            throw null;
        }
        // alphaContainer and hexLabel are static as well. alphaContainer is hidden right after it
        // is stored.
        ColorPickerActivity.alphaContainer = binding.alphaContainer;
        ColorPickerActivity.hexLabel = binding.hexLabel;
        View alphaContainer = ColorPickerActivity.alphaContainer;
        I5.i.b(alphaContainer);
        alphaContainer.setVisibility(8);
        binding = colorPickerActivity.binding;
        if (binding == null) {
            I5.i.i("binding");
            throw null;
        }
        colorPickerActivity.fragmentContainer = binding.fragmentContainer;
        colorPickerActivity.gradientAngleSlider = binding.gradientAngleSlider;
        colorPickerActivity.customPreview = binding.customPreview;
        colorPickerActivity.gradientTypeSpinner = binding.gradientTypeSpinner;
        binding.tabButton.setOnClickListener(new ActionClickListener(colorPickerActivity, 0));
        Z5.d_2 defaultDispatcher = S5.D_2.a;
        T5.d_2 mainDispatcher = X5.o_2.a;
        S5.w_2.k(S5.w_2.a(mainDispatcher), null, new GradientSpinnerSetupCoroutine(colorPickerActivity, null), 3);
        h3.d_2 slider = colorPickerActivity.gradientAngleSlider;
        if (slider == null) {
            I5.i.i("gradientAngleSlider");
            throw null;
        }
        // Angle slider changes reach the activity through this listener, which is added to the
        // slider's listener list.
        slider.o.add(new GradientAngleSliderListener(colorPickerActivity, 0));
        // Unlike the labels, these reads have no default. A null model gets through the label step
        // but fails here.
        ColorPickerDetailsModel model = colorPickerActivity.viewModel;
        I5.i.b(model);
        colorPickerActivity.showAlphaLabel = model.controllerVisibility;
        model = colorPickerActivity.viewModel;
        I5.i.b(model);
        colorPickerActivity.minColors = model.gradientMinColor;
        model = colorPickerActivity.viewModel;
        I5.i.b(model);
        colorPickerActivity.selectedPage = model.colorType;
        model = colorPickerActivity.viewModel;
        I5.i.b(model);
        colorPickerActivity.lastSelectedIndex = model.initialColor;
        model = colorPickerActivity.viewModel;
        I5.i.b(model);
        colorPickerActivity.pendingColor = model.gradientDefaultColor;
        model = colorPickerActivity.viewModel;
        I5.i.b(model);
        colorPickerActivity.selectionMode = model.gradientType;
        model = colorPickerActivity.viewModel;
        I5.i.b(model);
        colorPickerActivity.palettes = model.colorsList;
        // These launches come after the model fields are copied, so each step reads selectedPage,
        // palettes and the rest from the activity.
        S5.w_2.k(S5.w_2.a(mainDispatcher), null, new GradientTypeSetup(colorPickerActivity, null), 3);
        S5.w_2.k(S5.w_2.a(mainDispatcher), null, new OpenColorFragmentCoroutine(colorPickerActivity, null), 3);
        S5.w_2.k(S5.w_2.a(mainDispatcher), null, new AutoCompleteSetupCoroutine(colorPickerActivity, null), 3);
        S5.w_2.k(S5.w_2.a(mainDispatcher), null, new SelectedColorsSetupCoroutine(colorPickerActivity, null), 3);
        S5.w_2.k(S5.w_2.a(mainDispatcher), null, new ApplyButtonSetupCoroutine(colorPickerActivity, null), 3);
        binding = colorPickerActivity.binding;
        if (binding == null) {
            I5.i.i("binding");
            throw null;
        }
        // Setting a click listener also makes the view clickable.
        binding.closeButton.setOnClickListener(new NoOpClickListener());
        binding = colorPickerActivity.binding;
        if (binding == null) {
            I5.i.i("binding");
            throw null;
        }
        binding.hexInput.setOnClickListener(new NoOpClickListener());
        binding = colorPickerActivity.binding;
        if (binding == null) {
            I5.i.i("binding");
            throw null;
        }
        // The hex input's focus changes are routed to the activity through this listener.
        binding.hexInput.setOnFocusChangeListener(new HexFocusListener(colorPickerActivity, 1));
        return u5.v_2.a;
    }
}
