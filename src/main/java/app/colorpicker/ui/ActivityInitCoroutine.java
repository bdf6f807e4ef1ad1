/*
 * Initializes a ColorPickerActivity from the details model held in a static field of
 * ConsentHelper. It resolves every label text, falling back to a fixed default for each, and
 * writes the texts into activity fields and the bound views. It also caches several views in
 * activity and static fields and wires click, focus and slider listeners. Most remaining setup
 * goes to separate coroutines launched on the main dispatcher, which read the fields filled in
 * here. The activity's binding must already be set when this body runs, or each access throws; the
 * body has no suspension point, so it finishes in one call.
 */
package app.colorpicker.ui;

import android.view.View;
import android.widget.FrameLayout;

import app.colorpicker2.AllTitle;
import app.colorpicker2.ColorPickerDetailsModel;

import com.custom.colorpicker.ColorPickerActivity;

import com.google.android.material.slider.Slider;
import databinding.ColorPickerBinding;

import java.util.ArrayList;

import app.colorhex.HexFocusListener;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * Suspend lambda of two arguments, a scope and a continuation, that carries the target activity;
 * create and invoke build a fresh instance for each start, and all the work happens in
 * invokeSuspend.
 */
public final class ActivityInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ColorPickerActivity activity;

    public ActivityInitCoroutine(ColorPickerActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored; the new instance keeps only the activity reference and
        // the given continuation.
        return new ActivityInitCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a new instance for this continuation and runs its body directly; whatever the
        // body returns is dropped and Unit is returned.
        ActivityInitCoroutine coroutine = (ActivityInitCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons marker = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any activity state is
        // touched.
        ResultKt.throwOnFailure(result);
        ColorPickerActivity colorPickerActivity = this.activity;
        colorPickerActivity.getIntent();
        // The model may be null, in which case every label below takes its default; storing it in
        // viewModel lets the block further down read it again.
        ColorPickerDetailsModel detailsModel = consent.ConsentHelper.colorPickerDetails;
        colorPickerActivity.viewModel = detailsModel;
        // Each label falls back to a default text when the model gives none
        AllTitle titles;
        String title;
        // For example, if allTitle is present but colorPickerTitle is null, the title becomes
        // "Color Picker"; the same three-step null chain is repeated for each label below.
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
        // True when there is no model; otherwise it copies colorPickerAlpha, so a model with
        // colorPickerAlpha false gives false.
        colorPickerActivity.isGradientMode = detailsModel == null || detailsModel.colorPickerAlpha;
        // Built after the three type labels are resolved, so the list holds the final texts in the
        // order linear, radial, sweep, e.g. [Linear, Radial, Sweep] when there is no model.
        ArrayList gradientTypes = new ArrayList<>();
        gradientTypes.add(colorPickerActivity.linearType);
        gradientTypes.add(colorPickerActivity.radialType);
        gradientTypes.add(colorPickerActivity.sweepType);
        colorPickerActivity.gradientTypes = gradientTypes;
        ColorPickerBinding binding = colorPickerActivity.binding;
        // binding must be assigned before this coroutine runs; every read is checked, and a null
        // throws UninitializedPropertyAccessException naming binding.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.doneButton.setText(colorPickerActivity.doneLabel);
        binding = colorPickerActivity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.applyButton.setText(colorPickerActivity.appliedLabel);
        binding = colorPickerActivity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.colorLabelText.setText(colorPickerActivity.colorLabel);
        binding = colorPickerActivity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The dropdown's visible text starts as the title, which is also the first entry
        // AutoCompleteSetupCoroutine puts in its adapter.
        binding.autoComplete.setText(colorPickerActivity.title);
        FrameLayout previousHueContainer = ColorPickerActivity.hueContainer;
        binding = colorPickerActivity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        (ColorPickerActivity.hueContainer = binding.hueContainer).setVisibility(8);
        binding = colorPickerActivity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ColorPickerActivity.alphaContainer = binding.alphaContainer;
        ColorPickerActivity.hexLabel = binding.hexLabel;
        View alphaContainer = ColorPickerActivity.alphaContainer;
        // checkNotNull throws a NullPointerException if the binding has no alphaContainer view.
        Intrinsics.checkNotNull(alphaContainer);
        alphaContainer.setVisibility(8);
        binding = colorPickerActivity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // These four views are cached on the activity; gradientAngleSlider is read back a few
        // lines below, so this step has to come before the slider listener is added.
        colorPickerActivity.fragmentContainer = binding.fragmentContainer;
        colorPickerActivity.gradientAngleSlider = binding.gradientAngleSlider;
        colorPickerActivity.customPreview = binding.customPreview;
        colorPickerActivity.gradientTypeSpinner = binding.gradientTypeSpinner;
        // The int passed to ActionClickListener selects its behavior: the tab button uses case 0,
        // and ApplyButtonSetupCoroutine gives the apply button case 3.
        binding.tabButton.setOnClickListener(new ActionClickListener(colorPickerActivity, 0));
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        // Launched in a fresh scope on the main dispatcher with default start; it is a separate
        // job, so its body is not guaranteed to have run before the lines that follow.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(mainDispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GradientSpinnerSetupCoroutine(colorPickerActivity, null));
        Slider slider = colorPickerActivity.gradientAngleSlider;
        // The slider was taken from the binding just above, so this check throws only if the
        // binding has no gradientAngleSlider.
        if (slider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gradientAngleSlider");
            throw null;
        }
        slider.addOnChangeListener(new GradientAngleSliderListener(colorPickerActivity, 0));
        // Unlike the labels, these reads have no default. With a null model they are skipped and
        // the activity keeps its current values.
        ColorPickerDetailsModel model = colorPickerActivity.viewModel;
        if (model != null) {
        Intrinsics.checkNotNull(model);
        colorPickerActivity.showAlphaLabel = model.controllerVisibility;
        model = colorPickerActivity.viewModel;
        Intrinsics.checkNotNull(model);
        colorPickerActivity.minColors = model.gradientMinColor;
        model = colorPickerActivity.viewModel;
        Intrinsics.checkNotNull(model);
        // SelectedColorsSetupCoroutine later passes selectedPage to ColorListAdapter and applies a
        // gradient when it equals 2.
        colorPickerActivity.selectedPage = model.colorType;
        model = colorPickerActivity.viewModel;
        Intrinsics.checkNotNull(model);
        colorPickerActivity.lastSelectedIndex = model.initialColor;
        model = colorPickerActivity.viewModel;
        Intrinsics.checkNotNull(model);
        colorPickerActivity.pendingColor = model.gradientDefaultColor;
        model = colorPickerActivity.viewModel;
        Intrinsics.checkNotNull(model);
        colorPickerActivity.selectionMode = model.gradientType;
        model = colorPickerActivity.viewModel;
        Intrinsics.checkNotNull(model);
        colorPickerActivity.palettes = model.colorsList;
        }
        // Five more setup coroutines are each launched in their own new scope on the main
        // dispatcher, after the model fields above are copied; none of them is awaited here.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(mainDispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GradientTypeSetup(colorPickerActivity, null));
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(mainDispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OpenColorFragmentCoroutine(colorPickerActivity, null));
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(mainDispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AutoCompleteSetupCoroutine(colorPickerActivity, null));
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(mainDispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SelectedColorsSetupCoroutine(colorPickerActivity, null));
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(mainDispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ApplyButtonSetupCoroutine(colorPickerActivity, null));
        binding = colorPickerActivity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.closeButton.setOnClickListener(new NoOpClickListener());
        binding = colorPickerActivity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.hexInput.setOnClickListener(new NoOpClickListener());
        binding = colorPickerActivity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.hexInput.setOnFocusChangeListener(new HexFocusListener(colorPickerActivity, 1));
        // Returns Unit and never the suspension marker, so the coroutine completes in this single
        // call.
        return Unit.INSTANCE;
    }
}
