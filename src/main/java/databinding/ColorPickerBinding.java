/*
 * Gathers every view of the colour picker screen into one immutable holder: the done, cancel and
 * apply controls, the hex input and alpha percentage, the preview card and custom preview, the
 * gradient options (layout, angle slider, type spinner and dropdowns) and the list of selected
 * colours. It has no inflate or bind of its own, so each view must be passed to the constructor in
 * its exact position. Many fields share a type: five TextViews, five FrameLayouts, three
 * ConstraintLayouts and two of each input widget. The compiler therefore cannot catch two
 * arguments that have been swapped.
 */
package databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.custom.colorpicker.custom.CustomPreview;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of activity_color_picker (ColorPickerActivity looks the views up itself and builds
 * it in the order of the constructor). The root is passed twice: as root and as backgroundView.
 */
public final class ColorPickerBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView doneButton;
    public final TextView cancelButton;
    /** Holds the banner ad (ColorPickerActivity.hueContainer). */
    public final FrameLayout hueContainer;
    /**
     * One of three FrameLayouts in a row (with hueContainer and closeButton); their order in the
     * constructor is the only thing that tells them apart.
     */
    public final FrameLayout alphaContainer;
    public final FrameLayout closeButton;
    public final ImageView iconView;
    public final ImageView accentView;
    public final FrameLayout tabButton;
    public final Button applyButton;
    public final EditText hexInput;
    public final TextView alphaPercentText;
    public final MaterialCardView colorPreviewCard;
    public final TextView colorLabelText;
    public final CustomPreview customPreview;
    public final AutoCompleteTextView autoComplete;
    public final AutoCompleteTextView typeDropdown;
    public final FragmentContainerView fragmentContainer;
    public final TextInputLayout inputLayout;
    public final ConstraintLayout gradientOptionsLayout;
    public final Slider gradientAngleSlider;
    public final Spinner gradientTypeSpinner;
    /** The label shown above the banner ad (ColorPickerActivity.hexLabel). */
    public final TextView hexLabel;
    public final ConstraintLayout backgroundView;
    public final RecyclerView selectedColorsRecyclerView;
    public final TextView gradientTypeText;
    public final TextInputLayout dropdownLayout;

    /**
     * Plain assignment in parameter order, with no null checks and no lookups. Neighbouring
     * parameters often share a type, such as the three FrameLayouts after cancelButton, the two
     * AutoCompleteTextViews and the two ImageViews, so swapping two of them still compiles and
     * only shows up as the wrong view being driven at runtime.
     */
    public ColorPickerBinding(ConstraintLayout rootView, TextView doneButton, TextView cancelButton, FrameLayout hueContainer,
            FrameLayout alphaContainer, FrameLayout closeButton, ImageView iconView, ImageView accentView, FrameLayout tabButton,
            Button applyButton, EditText hexInput, TextView alphaPercentText, MaterialCardView colorPreviewCard,
            TextView colorLabelText, CustomPreview customPreview, AutoCompleteTextView autoComplete,
            AutoCompleteTextView typeDropdown, FragmentContainerView fragmentContainer, TextInputLayout inputLayout,
            ConstraintLayout gradientOptionsLayout, Slider gradientAngleSlider, Spinner gradientTypeSpinner, TextView hexLabel,
            ConstraintLayout backgroundView, RecyclerView selectedColorsRecyclerView, TextView gradientTypeText,
            TextInputLayout dropdownLayout) {
        this.rootView = rootView;
        this.doneButton = doneButton;
        this.cancelButton = cancelButton;
        this.hueContainer = hueContainer;
        this.alphaContainer = alphaContainer;
        this.closeButton = closeButton;
        this.iconView = iconView;
        this.accentView = accentView;
        this.tabButton = tabButton;
        this.applyButton = applyButton;
        this.hexInput = hexInput;
        this.alphaPercentText = alphaPercentText;
        this.colorPreviewCard = colorPreviewCard;
        this.colorLabelText = colorLabelText;
        this.customPreview = customPreview;
        this.autoComplete = autoComplete;
        this.typeDropdown = typeDropdown;
        this.fragmentContainer = fragmentContainer;
        this.inputLayout = inputLayout;
        this.gradientOptionsLayout = gradientOptionsLayout;
        this.gradientAngleSlider = gradientAngleSlider;
        this.gradientTypeSpinner = gradientTypeSpinner;
        this.hexLabel = hexLabel;
        this.backgroundView = backgroundView;
        this.selectedColorsRecyclerView = selectedColorsRecyclerView;
        this.gradientTypeText = gradientTypeText;
        this.dropdownLayout = dropdownLayout;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
