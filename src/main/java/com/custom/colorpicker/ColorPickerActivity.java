/*
 * Hosts a colour picker screen with solid and gradient modes, and the static helpers that drive
 * its preview and labels. onCreate looks up each child view of an inflated layout by resource id,
 * wraps them in a ColorPickerBinding, styles the gradient slider and text with fixed colours, and
 * starts an initialisation coroutine on the main dispatcher. The static helpers take the activity
 * as their first argument and work on its public fields. configureSliderForType reshapes the
 * gradient slider for one gradient type, applyGradient and applySolidColor push colours into the
 * custom preview, and formatHexColor turns a colour int into RRGGBB text while keeping the alpha
 * percent label current. The helpers read customPreview and gradientAngleSlider, which onCreate
 * does not assign, so those fields must be set before any helper runs; formatHexColor also needs
 * binding, so it may only run after onCreate.
 */
package com.custom.colorpicker;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import format.PercentFormatter;
import androidx.recyclerview.widget.RecyclerView;

import com.custom.colorpicker.custom.CustomPreview;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import app.colorpicker.ui.ActivityInitCoroutine;

import colors.ColorListAdapter;

import databinding.ColorPickerBinding;

import app.colorpicker2.ColorPickerDetailsModel;

import androidx.viewbinding.ViewBindings;

import kotlin.collections.CollectionsKt;
import app.indexed.CommonUtils;

/**
 * The activity state is held in public fields that the static helpers below read and write
 * directly, so any field can change outside the activity's own methods.
 */
public final class ColorPickerActivity extends AppCompatActivity {
    /**
     * Assigned once in onCreate after every child view is found. Every reader checks it and throws
     * UninitializedPropertyAccessException naming "binding" when it is still null.
     */
    public ColorPickerBinding binding;
    public String colorLabel = "Color";
    public ColorListAdapter colorAdapter;
    public ColorPickerDetailsModel viewModel;
    public FragmentContainerView fragmentContainer;
    public String gradientLabel = "Gradient";
    /**
     * This field is the slider that configureSliderForType reshapes. onCreate styles the slider
     * reached through binding.gradientAngleSlider instead and never assigns this field.
     */
    public Slider gradientAngleSlider;
    public Spinner gradientTypeSpinner;
    /**
     * configureSliderForType compares its type argument against linearType, radialType and
     * sweepType by equality, and the constructor copies all three into gradientTypes.
     */
    public String linearType = "Linear";
    public String radialType = "Radial";
    public String sweepType = "Sweep";
    /**
     * The drawing target for applyGradient and applySolidColor. Each helper sets its mode and
     * colours and then invalidates this view.
     */
    public CustomPreview customPreview;
    /**
     * Boxed, so null is a possible value distinct from every colour int.
     */
    public Integer pendingColor;
    public String palettesTitle = "Colors Pallets";
    public String appliedLabel = "Applied";
    /**
     * The last alpha percent that formatHexColor wrote to the label. It starts at 0, and the label
     * is rewritten only when a new colour's percent differs from this value.
     */
    public int lastAlphaPercent;
    /**
     * This value and sweepValue are remembered separately per gradient type.
     * configureSliderForType puts the matching one back on the slider when the type changes.
     */
    public float radialValue;
    public float sweepValue;
    public String applyLabel = "Apply";
    public String doneLabel = "Done";
    /**
     * These fields are static, so each one holds a single value shared by every instance of the
     * activity rather than one per screen.
     */
    public static FrameLayout hueContainer;
    public static FrameLayout alphaContainer;
    public static TextView hexLabel;
    public String title = "Color Picker";
    public boolean isGradientMode = true;
    /**
     * Reset to a one-element list holding Color.YELLOW by the constructor, which replaces any
     * value from this declaration.
     */
    public ArrayList<Integer> selectedColors;
    /**
     * Defaults to 0, the lowest stop of the linear range 0 to 315 that configureSliderForType
     * sets.
     */
    public float linearAngle;
    /**
     * These colours are parsed once at class load by Color.parseColor, which accepts #RRGGBB or
     * #AARRGGBB text. A malformed string would throw while the class initialises.
     */
    public static final int thumbTintColor = Color.parseColor("#5554B0");
    public static final int tickTintColor = Color.parseColor("#7271BA");
    public static final int trackInactiveColor = Color.parseColor("#E4E4E4");
    public static final int trackActiveColor = Color.parseColor("#807FC0");
    /**
     * This string uses the eight-digit form, so its first byte is the alpha channel. All the other
     * constants use six digits and are fully opaque.
     */
    public static final int haloTintColor = Color.parseColor("#405554B0");
    public static final int accentColor = Color.parseColor("#5554B0");
    public static final int whiteColor = Color.parseColor("#FFFFFF");
    public static final int blackColor = Color.parseColor("#000000");
    public int tabCount = 2;
    public int defaultColor = -1;
    public int gradientType;
    /**
     * A raw list. The constructor fills it with the three type strings in the order linear,
     * radial, sweep.
     */
    public ArrayList gradientTypes;
    public ArrayList<Integer> palettes;
    public int selectedTab;
    public int selectedPage = 1;
    public Integer lastSelectedIndex = -1;
    public int selectionMode = 1;
    public boolean showAlphaLabel = true;
    /**
     * The fewest colours the selection may keep: a delete is refused at this count. Solid mode sets
     * 1, the picker details set the gradient minimum.
     */
    public int minColors = 1;

    /**
     * Runs after the field initialisers, so the three type labels already hold their values when
     * they are copied into gradientTypes. Changing a label field later does not change the list.
     */
    public ColorPickerActivity() {
        ArrayList list = new ArrayList();
        list.add(this.linearType);
        list.add(this.radialType);
        list.add(this.sweepType);
        this.gradientTypes = list;
        // These starting values sit inside their slider ranges. 100 is the top of the radial range
        // 10 to 100, and 1 is the bottom of the sweep range 1 to 9.
        this.radialValue = 100.0F;
        this.sweepValue = 1.0F;
        this.selectedColors = CollectionsKt.arrayListOf(new Integer[]{Color.YELLOW});
    }

    /**
     * Builds the view binding by hand from the inflated layout, applies fixed tints and text
     * colours, and starts the init coroutine. The method either returns after launching the
     * coroutine or throws.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with no parent and without attaching, so setContentView later
        // makes it the window content.
        View inflated = this.getLayoutInflater().inflate(2131558436, null, false);
        // viewIdRes always holds the id of the view being looked up at that moment. If a lookup
        // returns null, the nesting falls through to the final throw, which names that id.
        int viewIdRes = 2131361885;
        // Each lookup runs only if every earlier one succeeded. The order of ids therefore decides
        // which missing view gets reported when several are absent.
        TextView textView = (TextView)ViewBindings.findChildViewById(inflated, viewIdRes);
        if (textView != null) {
            viewIdRes = 2131361886;
            TextView textView2 = (TextView)ViewBindings.findChildViewById(inflated, viewIdRes);
            if (textView2 != null) {
                viewIdRes = 2131361887;
                FrameLayout frameLayout = (FrameLayout)ViewBindings.findChildViewById(inflated, viewIdRes);
                if (frameLayout != null) {
                    viewIdRes = 2131361888;
                    FrameLayout frameLayout2 = (FrameLayout)ViewBindings.findChildViewById(inflated, viewIdRes);
                    if (frameLayout2 != null) {
                        viewIdRes = 2131361973;
                        FrameLayout frameLayout3 = (FrameLayout)ViewBindings.findChildViewById(inflated, viewIdRes);
                        if (frameLayout3 != null) {
                            viewIdRes = 2131362040;
                            ImageView imageView = (ImageView)ViewBindings.findChildViewById(inflated, viewIdRes);
                            if (imageView != null) {
                                viewIdRes = 2131362047;
                                ImageView imageView2 = (ImageView)ViewBindings.findChildViewById(inflated, viewIdRes);
                                if (imageView2 != null) {
                                    viewIdRes = 2131362048;
                                    ImageView imageView3 = (ImageView)ViewBindings.findChildViewById(inflated, viewIdRes);
                                    if (imageView3 != null) {
                                        viewIdRes = 2131362049;
                                        FrameLayout frameLayout4 = (FrameLayout)ViewBindings.findChildViewById(inflated, viewIdRes);
                                        if (frameLayout4 != null) {
                                            viewIdRes = 2131362102;
                                            Button button = (Button)ViewBindings.findChildViewById(inflated, viewIdRes);
                                            if (button != null) {
                                                viewIdRes = 2131362103;
                                                LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(inflated, viewIdRes);
                                                if (linearLayout != null) {
                                                    viewIdRes = 2131362097;
                                                    EditText editText = (EditText)ViewBindings.findChildViewById(inflated, viewIdRes);
                                                    if (editText != null) {
                                                        viewIdRes = 2131362104;
                                                        TextView textView3 = (TextView)ViewBindings.findChildViewById(inflated, viewIdRes);
                                                        if (textView3 != null) {
                                                            viewIdRes = 2131362105;
                                                            MaterialCardView materialCardView = (MaterialCardView)ViewBindings.findChildViewById(inflated, viewIdRes);
                                                            if (materialCardView != null) {
                                                                viewIdRes = 2131362106;
                                                                TextView textView4 = (TextView)ViewBindings.findChildViewById(inflated, viewIdRes);
                                                                if (textView4 != null) {
                                                                    viewIdRes = 2131362134;
                                                                    com.custom.colorpicker.custom.CustomPreview customPreview = (com.custom.colorpicker.custom.CustomPreview)ViewBindings.findChildViewById(inflated, viewIdRes);
                                                                    if (customPreview != null) {
                                                                        viewIdRes = 2131362220;
                                                                        AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView)ViewBindings.findChildViewById(inflated, viewIdRes);
                                                                        if (autoCompleteTextView != null) {
                                                                            viewIdRes = 2131362221;
                                                                            AutoCompleteTextView autoCompleteTextView2 = (AutoCompleteTextView)ViewBindings.findChildViewById(inflated, viewIdRes);
                                                                            if (autoCompleteTextView2 != null) {
                                                                                viewIdRes = 2131362237;
                                                                                FragmentContainerView fragmentContainerView = (FragmentContainerView)ViewBindings.findChildViewById(inflated, viewIdRes);
                                                                                if (fragmentContainerView != null) {
                                                                                    viewIdRes = 2131362261;
                                                                                    TextInputLayout textInputLayout = (TextInputLayout)ViewBindings.findChildViewById(inflated, viewIdRes);
                                                                                    if (textInputLayout != null) {
                                                                                        viewIdRes = 2131362262;
                                                                                        ConstraintLayout constraintLayout = (ConstraintLayout)ViewBindings.findChildViewById(inflated, viewIdRes);
                                                                                        if (constraintLayout != null) {
                                                                                            viewIdRes = 2131362263;
                                                                                            Slider slider = (Slider)ViewBindings.findChildViewById(inflated, viewIdRes);
                                                                                            if (slider != null) {
                                                                                                viewIdRes = 2131362264;
                                                                                                Spinner spinner = (Spinner)ViewBindings.findChildViewById(inflated, viewIdRes);
                                                                                                if (spinner != null) {
                                                                                                viewIdRes = 2131362265;
                                                                                                TextView textView5 = (TextView)ViewBindings.findChildViewById(inflated, viewIdRes);
                                                                                                if (textView5 != null) {
                                                                                                // The root needs no lookup because the inflated view
                                                                                                // itself is cast to ConstraintLayout. A layout whose
                                                                                                // top element is of another type would throw
                                                                                                // ClassCastException here.
                                                                                                ConstraintLayout root = (ConstraintLayout)inflated;
                                                                                                viewIdRes = 2131362814;
                                                                                                RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(inflated, viewIdRes);
                                                                                                if (recyclerView != null) {
                                                                                                viewIdRes = 2131362921;
                                                                                                Spinner spinner2 = (Spinner)ViewBindings.findChildViewById(inflated, viewIdRes);
                                                                                                if (spinner2 != null) {
                                                                                                viewIdRes = 2131363138;
                                                                                                TextView textView6 = (TextView)ViewBindings.findChildViewById(inflated, viewIdRes);
                                                                                                if (textView6 != null) {
                                                                                                viewIdRes = 2131363152;
                                                                                                TextInputLayout textInputLayout2 = (TextInputLayout)ViewBindings.findChildViewById(inflated, viewIdRes);
                                                                                                if (textInputLayout2 != null) {
                                                                                                // The arguments are positional and must match
                                                                                                // ColorPickerBinding's constructor order, since
                                                                                                // several of them share a type and a swap would not
                                                                                                // be caught at compile time.
                                                                                                this.binding = new ColorPickerBinding(root, textView, textView2, frameLayout, frameLayout2, frameLayout3, imageView, imageView2, frameLayout4, button, editText, textView3, materialCardView, textView4, customPreview, autoCompleteTextView, autoCompleteTextView2, fragmentContainerView, textInputLayout, constraintLayout, slider, spinner, textView5, root, recyclerView, textView6, textInputLayout2);
                                                                                                // The inflated view becomes the window content only
                                                                                                // here, after every lookup has succeeded.
                                                                                                this.setContentView(root);
                                                                                                CommonUtils.showSystemBars(this);
                                                                                                // Hide the action bar
                                                                                                ActionBar actionBar = this.getSupportActionBar();
                                                                                                // getSupportActionBar returns null when the theme
                                                                                                // provides no action bar, so the hide call is
                                                                                                // guarded.
                                                                                                if (actionBar != null) {
                                                                                                    actionBar.hide();
                                                                                                }

                                                                                                ColorPickerBinding uBinding = this.binding;
                                                                                                if (uBinding != null) {
                                                                                                    // Named opacitySlider here, but it is the same
                                                                                                    // object as the binding's gradientAngleSlider. Each
                                                                                                    // of the five tint lists wraps a single static
                                                                                                    // colour, so every slider state looks the same.
                                                                                                    Slider opacitySlider = uBinding.gradientAngleSlider;
                                                                                                    opacitySlider.setThumbTintList(ColorStateList.valueOf(thumbTintColor));
                                                                                                    opacitySlider.setTrackInactiveTintList(ColorStateList.valueOf(trackInactiveColor));
                                                                                                    opacitySlider.setTrackActiveTintList(ColorStateList.valueOf(trackActiveColor));
                                                                                                    opacitySlider.setTickTintList(ColorStateList.valueOf(tickTintColor));
                                                                                                    opacitySlider.setHaloTintList(ColorStateList.valueOf(haloTintColor));
                                                                                                    uBinding = this.binding;
                                                                                                    if (uBinding != null) {
                                                                                                        // The tint is applied to the background drawable
                                                                                                        // object in place, so this view must have a non-null
                                                                                                        // background.
                                                                                                        uBinding.accentView.getBackground().setTint(accentColor);
                                                                                                        uBinding = this.binding;
                                                                                                        if (uBinding != null) {
                                                                                                            uBinding.backgroundView.setBackgroundColor(whiteColor);
                                                                                                            uBinding = this.binding;
                                                                                                            if (uBinding != null) {
                                                                                                                uBinding.inputLayout.setBackgroundTintList(ColorStateList.valueOf(whiteColor));
                                                                                                                uBinding = this.binding;
                                                                                                                if (uBinding != null) {
                                                                                                                    // The labels and both end icons are set to black to
                                                                                                                    // contrast with the white background and input tint
                                                                                                                    // set just above.
                                                                                                                    uBinding.doneButton.setTextColor(blackColor);
                                                                                                                    uBinding.cancelButton.setTextColor(blackColor);
                                                                                                                    uBinding.alphaPercentText.setTextColor(blackColor);
                                                                                                                    uBinding.colorLabelText.setTextColor(blackColor);
                                                                                                                    uBinding.hexLabel.setTextColor(blackColor);
                                                                                                                    uBinding.gradientTypeText.setTextColor(blackColor);
                                                                                                                    // getDrawable must return a drawable here, otherwise
                                                                                                                    // this call throws before the coroutine is launched.
                                                                                                                    uBinding.iconView.getDrawable().setTint(blackColor);
                                                                                                                    uBinding.inputLayout.setEndIconTintList(ColorStateList.valueOf(blackColor));
                                                                                                                    uBinding.dropdownLayout.setEndIconTintList(ColorStateList.valueOf(blackColor));
                                                                                                                    CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                                                                                                                    // The coroutine is launched last, so
                                                                                                                    // ActivityInitCoroutine starts with binding assigned
                                                                                                                    // and all styling done. It runs on the main
                                                                                                                    // dispatcher, and CoroutineStart.DEFAULT schedules
                                                                                                                    // it at once rather than lazily.
                                                                                                                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ActivityInitCoroutine(this, null));
                                                                                                                    return;
                                                                                                                }
                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                throw null;
                                                                                                            }
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    throw null;
                                                                                                }
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null. getResourceName turns the id left in viewIdRes
        // into its resource name for the exception message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflated.getResources().getResourceName(viewIdRes)));
    }

    // Tells listeners that picking ended without a result
    @Override
    public final void onDestroy() {
        // The Intent carries only the action "cancel" and no component or package, so it is an
        // implicit broadcast that reaches any receiver registered for that action. It is sent on
        // every destruction, including one caused by a configuration change.
        super.onDestroy();
        Intent intent = new Intent();
        intent.setAction("cancel");
        this.sendBroadcast(intent);
    }

    // Back navigation is disabled
    @Override
    public final void onBackPressed() {
    }

    /**
     * Reshapes the gradient slider for one type and restores that type's stored value. A type
     * matching none of the three labels, including null, leaves the slider untouched.
     */
    public static final void configureSliderForType(ColorPickerActivity activity, String type) {
        if (Intrinsics.areEqual(type, activity.linearType)) {
            // Linear runs from 0 to 315 in steps of 45, giving 8 stops (0, 45, … 315), so
            // linearAngle must be one of those stops.
            activity.gradientAngleSlider.setValue(activity.linearAngle);
            activity.gradientAngleSlider.setValueFrom(0.0F);
            activity.gradientAngleSlider.setValueTo(315.0F);
            activity.gradientAngleSlider.setStepSize(45.0F);
        } else if (Intrinsics.areEqual(type, activity.radialType)) {
            // Radial runs from 10 to 100 in steps of 10, giving 10 stops. The default radialValue
            // of 100 is the last of them.
            activity.gradientAngleSlider.setValue(activity.radialValue);
            activity.gradientAngleSlider.setValueFrom(10.0F);
            activity.gradientAngleSlider.setValueTo(100.0F);
            activity.gradientAngleSlider.setStepSize(10.0F);
        } else if (Intrinsics.areEqual(type, activity.sweepType)) {
            // Sweep runs from 1 to 9 in steps of 1, giving 9 stops. The default sweepValue of 1 is
            // the first of them.
            activity.gradientAngleSlider.setValue(activity.sweepValue);
            activity.gradientAngleSlider.setValueFrom(1.0F);
            activity.gradientAngleSlider.setValueTo(9.0F);
            activity.gradientAngleSlider.setStepSize(1.0F);
        }
    }

    /**
     * Switches the preview to gradient mode and gives it the colour list and the current
     * gradientType, then asks it to redraw.
     */
    public static final void applyGradient(ColorPickerActivity activity, ArrayList colors) {
        try {
            // If any setter throws, the later ones are skipped and the catch below swallows the
            // error. The preview may then keep a mix of old and new settings until the next call.
            activity.customPreview.setIsGradient(true);
            activity.customPreview.setGradientColors(colors);
            // The same list object is passed as both the gradient colours and the sweep colour
            // array, so either drawing style uses identical colours.
            activity.customPreview.setSweepColorArray(colors);
            activity.customPreview.setGradientType(activity.gradientType);
            // invalidate only schedules a redraw. Without it the new settings would not appear
            // until something else redrew the view.
            activity.customPreview.invalidate();
        } catch (Exception e) {
            // Preview updates are best-effort
        }

    }

    /**
     * Switches the preview to solid mode using only the first element of the list. Any further
     * colours are ignored.
     */
    public static final void applySolidColor(ColorPickerActivity activity, ArrayList colors) {
        try {
            activity.customPreview.setIsGradient(false);
            // Each element must be a Number. An empty list makes get(0) throw, the catch swallows
            // it, and the preview stays in the mode set on the line above.
            activity.customPreview.setColor(((Number)colors.get(0)).intValue());
            activity.customPreview.invalidate();
        } catch (Exception e) {
            // Preview updates are best-effort
        }

    }

    /**
     * Returns the colour's red, green and blue as six uppercase hex digits with alpha left out. As
     * a side effect, it updates the alpha percent label when the percent has changed.
     */
    public static final String formatHexColor(ColorPickerActivity activity, int colorInt) {
        float alpha = (float)Color.alpha(colorInt);
        int red = Color.red(colorInt);
        int green = Color.green(colorInt);
        int blue = Color.blue(colorInt);
        // alpha is a float, so the division is not integer division and the cast then truncates.
        // For example, alpha 128 gives 128 / 255 * 100 ≈ 50.2, which becomes 50, and alpha 255
        // gives 100.
        int alphaPercent = (int)(alpha / 255 * 100);
        // The label is written only on a change, so repeated calls with the same alpha do no UI
        // work. The binding is checked only on this path, so an unchanged percent returns without
        // touching binding.
        if (alphaPercent != activity.lastAlphaPercent) {
            activity.lastAlphaPercent = alphaPercent;
            ColorPickerBinding currentBinding = activity.binding;
            if (currentBinding != null) {
                // PercentFormatter receives the whole percent and the "%" suffix.
                currentBinding.alphaPercentText.setText(PercentFormatter.format(alphaPercent, "%"));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // Each channel becomes two uppercase hex digits with leading zeros. For example, red 255,
        // green 128 and blue 0 give "FF8000", and a colour with every channel at 0 gives "000000".
        String hex = String.format(Locale.getDefault(), "%02X%02X%02X", Arrays.copyOf(new Object[]{red, green, blue}, 3));
        return StringsKt.trim((CharSequence) hex).toString();
    }
}
