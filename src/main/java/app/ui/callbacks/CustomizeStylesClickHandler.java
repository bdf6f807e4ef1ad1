/*
 * Handles every click on the style customization screen: a mode fixed at construction picks one
 * action on the shared CustomizeStylesActivity. Modes 0 and 10 build dialogs and wire their
 * buttons to further listeners, and mode 10 itself creates a mode 5 handler for its close icon.
 * Mode 1 goes back and modes 2 and 3 show an interstitial. Modes 4, 5, 6 and 9 open a color picker
 * seeded from one activity color field and then launch a matching job on the activity's lifecycle
 * scope. Modes 7 and 8 start AddShortcutActivity with a marker extra, and every other value runs
 * the save-style dialog. Several modes set activity.hasChanges before acting, and mode 10 replaces
 * activity.colorAdapter.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import app.colorpicker.ui.ColorPickerConfig;
import app.volume.panel.ClickActionListener;
import app.volume.panel.MediaAdapter;
import app.ui.callbacks.StyleColorListener;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import overlay.SettingsClickListener;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelStyles;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.AddShortcutActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.CustomizeStylesActivity;

/**
 * Holds only its two final fields, so an instance gives the same action on every click.
 */
public final class CustomizeStylesClickHandler implements View.OnClickListener {
    /**
     * Values 0 to 10 each have their own branch in onClick. Any other value, including negatives,
     * reaches the default save-style branch.
     */
    public final int mode;
    public final CustomizeStylesActivity activity;

    public CustomizeStylesClickHandler(CustomizeStylesActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Match counter for the default branch's name search: 0 before the first matching saved
        // style, then 1. The other modes never read it.
        int i = 0;
        switch (this.mode) {
            // Shows the icon collection dialog. Its menu button goes to StylesClickListener mode 1
            // and its cancel button to DismissClickListener mode 3, both given this dialog.
            case 0:
                CustomizeStylesActivity customizeStylesActivity = this.activity;
                int i2 = CustomizeStylesActivity.defaultValue;
                AlertDialog.Builder w_2Var = new AlertDialog.Builder(customizeStylesActivity);
                // Back presses and outside touches do not close this dialog, so the two buttons
                // wired below are its only exits.
                w_2Var.setCancelable(false);
                LayoutInflater layoutInflater = customizeStylesActivity.getLayoutInflater();
                View inflate = layoutInflater.inflate(R.layout.dialog_icon_collection, (ViewGroup) null);
                w_2Var.setView(inflate);
                AlertDialog create = w_2Var.create();
                Window window = create.getWindow();
                if (window != null) {
                    // A color value of 0 is fully transparent, so only the inflated layout is
                    // drawn and the default dialog background is not.
                    window.setBackgroundDrawable(new ColorDrawable(0));
                }
                create.show();
                TextView textView = inflate != null ? (TextView) inflate.findViewById(R.id.buttonIconCollectionMenu) : null;
                // Throws a NullPointerException if the layout lacks this view. The lookup just
                // below is checked the same way.
                Intrinsics.checkNotNull(textView);
                textView.setOnClickListener(new StylesClickListener(customizeStylesActivity, create, 1));
                View findViewById = inflate.findViewById(R.id.buttonIconsCollectionCancel);
                Intrinsics.checkNotNull(findViewById);
                ((TextView) findViewById).setOnClickListener(new DismissClickListener(create, 3));
                return;
            case 1:
                CustomizeStylesActivity customizeStylesActivity2 = this.activity;
                int i3 = CustomizeStylesActivity.defaultValue;
                // Goes through the dispatcher, so back callbacks registered with the activity run
                // before any default back handling.
                customizeStylesActivity2.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 2:
                CustomizeStylesActivity customizeStylesActivity3 = this.activity;
                int i4 = CustomizeStylesActivity.defaultValue;
                // Cases 2 and 3 differ only in the CustomizeStylesInvoker mode, 3 here and 2 in
                // case 3. Both flag a change first and pass the loading text view from the ad
                // layout to showInterstitial.
                customizeStylesActivity3.hasChanges = true;
                customizeStylesActivity3.getAdViewModel().showInterstitial("INTERSTITIAL_CUSTOMIZE", customizeStylesActivity3, (TextView) customizeStylesActivity3.getBinding().adLoadingLayout.loadingText, new CustomizeStylesInvoker(customizeStylesActivity3, 3));
                return;
            case 3:
                CustomizeStylesActivity customizeStylesActivity4 = this.activity;
                int i5 = CustomizeStylesActivity.defaultValue;
                customizeStylesActivity4.hasChanges = true;
                customizeStylesActivity4.getAdViewModel().showInterstitial("INTERSTITIAL_CUSTOMIZE", customizeStylesActivity4, (TextView) customizeStylesActivity4.getBinding().adLoadingLayout.loadingText, new CustomizeStylesInvoker(customizeStylesActivity4, 2));
                return;
            case 4:
                CustomizeStylesActivity customizeStylesActivity5 = this.activity;
                int i6 = CustomizeStylesActivity.defaultValue;
                customizeStylesActivity5.hasChanges = true;
                // The view is disabled here and enabled again at the end of this same call, so it
                // is off only while the picker is set up. Case 5 skips this step and the
                // hasChanges flag.
                view.setEnabled(false);
                // The picker starts from the activity's current background color. The fields below
                // take string resources in a fixed order, and each picker case fills them the same
                // way except for the colorType source.
                ColorPickerConfig colorPickerConfig = new ColorPickerConfig(customizeStylesActivity5);
                colorPickerConfig.colorType = customizeStylesActivity5.colorBackground;
                String string = customizeStylesActivity5.getString(R.string.txt_choose_color);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                colorPickerConfig.colorPickerTitle = string;
                String string2 = customizeStylesActivity5.getString(R.string.txt_default_color);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                colorPickerConfig.colorPaletteTitle = string2;
                String string3 = customizeStylesActivity5.getString(R.string.text_cancel_color);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                colorPickerConfig.colorTitle = string3;
                String string4 = customizeStylesActivity5.getString(R.string.text_done_color);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                colorPickerConfig.gradientTitle = string4;
                String string5 = customizeStylesActivity5.getString(R.string.text_new_color);
                Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                colorPickerConfig.doneTitle = string5;
                String string6 = customizeStylesActivity5.getString(R.string.text_hex_color);
                Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
                colorPickerConfig.applyTitle = string6;
                String string7 = customizeStylesActivity5.getString(2131951738);
                Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
                colorPickerConfig.appliedTitle = string7;
                String string8 = customizeStylesActivity5.getString(R.string.white);
                Intrinsics.checkNotNullExpressionValue(string8, "getString(...)");
                colorPickerConfig.linearTitle = string8;
                String string9 = customizeStylesActivity5.getString(R.string.white_70);
                Intrinsics.checkNotNullExpressionValue(string9, "getString(...)");
                colorPickerConfig.radialTitle = string9;
                String string10 = customizeStylesActivity5.getString(R.string.white_50);
                Intrinsics.checkNotNullExpressionValue(string10, "getString(...)");
                colorPickerConfig.sweepTitle = string10;
                // Receives the picked color. The number selects the StyleColorListener branch: 8
                // here and 11 in the secondary progress picker of case 9.
                colorPickerConfig.colorListener = new StyleColorListener(customizeStylesActivity5, 8);
                colorPickerConfig.show();
                // Launched after show() on the activity's lifecycle scope, so the job is cancelled
                // when the activity is destroyed. It gets the same config instance that is now on
                // screen.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(customizeStylesActivity5), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BackgroundColorPickerJob(colorPickerConfig, customizeStylesActivity5, null));
                view.setEnabled(true);
                return;
            // Panel stroke picker: seeded from colorPanelStroke, reporting to StylesPanelCallback
            // and followed by PanelStrokeColorPickerJob. Unlike cases 4, 6 and 9 it sets no
            // hasChanges flag and does not disable the view. The close icon of the mode 10 dialog
            // also leads here.
            case 5:
                CustomizeStylesActivity customizeStylesActivity6 = this.activity;
                int i7 = CustomizeStylesActivity.defaultValue;
                ColorPickerConfig colorPickerConfig2 = new ColorPickerConfig(customizeStylesActivity6);
                colorPickerConfig2.colorType = customizeStylesActivity6.colorPanelStroke;
                String string11 = customizeStylesActivity6.getString(R.string.txt_choose_color);
                Intrinsics.checkNotNullExpressionValue(string11, "getString(...)");
                colorPickerConfig2.colorPickerTitle = string11;
                String string12 = customizeStylesActivity6.getString(R.string.txt_default_color);
                Intrinsics.checkNotNullExpressionValue(string12, "getString(...)");
                colorPickerConfig2.colorPaletteTitle = string12;
                String string13 = customizeStylesActivity6.getString(R.string.text_cancel_color);
                Intrinsics.checkNotNullExpressionValue(string13, "getString(...)");
                colorPickerConfig2.colorTitle = string13;
                String string14 = customizeStylesActivity6.getString(R.string.text_done_color);
                Intrinsics.checkNotNullExpressionValue(string14, "getString(...)");
                colorPickerConfig2.gradientTitle = string14;
                String string15 = customizeStylesActivity6.getString(R.string.text_new_color);
                Intrinsics.checkNotNullExpressionValue(string15, "getString(...)");
                colorPickerConfig2.doneTitle = string15;
                String string16 = customizeStylesActivity6.getString(R.string.text_hex_color);
                Intrinsics.checkNotNullExpressionValue(string16, "getString(...)");
                colorPickerConfig2.applyTitle = string16;
                String string17 = customizeStylesActivity6.getString(2131951738);
                Intrinsics.checkNotNullExpressionValue(string17, "getString(...)");
                colorPickerConfig2.appliedTitle = string17;
                String string18 = customizeStylesActivity6.getString(R.string.white);
                Intrinsics.checkNotNullExpressionValue(string18, "getString(...)");
                colorPickerConfig2.linearTitle = string18;
                String string19 = customizeStylesActivity6.getString(R.string.white_70);
                Intrinsics.checkNotNullExpressionValue(string19, "getString(...)");
                colorPickerConfig2.radialTitle = string19;
                String string20 = customizeStylesActivity6.getString(R.string.white_50);
                Intrinsics.checkNotNullExpressionValue(string20, "getString(...)");
                colorPickerConfig2.sweepTitle = string20;
                colorPickerConfig2.colorListener = new StylesPanelCallback(customizeStylesActivity6);
                colorPickerConfig2.show();
                // Same launch pattern as case 4: lifecycle scope, default start, and the shown
                // config passed to the job.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(customizeStylesActivity6), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PanelStrokeColorPickerJob(colorPickerConfig2, customizeStylesActivity6, null));
                return;
            // Progress color picker: seeded from colorProgress, reporting to StylesColorCallback
            // and followed by ProgressColorPickerJob.
            case 6:
                CustomizeStylesActivity customizeStylesActivity7 = this.activity;
                int i9 = CustomizeStylesActivity.defaultValue;
                customizeStylesActivity7.hasChanges = true;
                view.setEnabled(false);
                ColorPickerConfig colorPickerConfig3 = new ColorPickerConfig(customizeStylesActivity7);
                colorPickerConfig3.colorType = customizeStylesActivity7.colorProgress;
                String string21 = customizeStylesActivity7.getString(R.string.txt_choose_color);
                Intrinsics.checkNotNullExpressionValue(string21, "getString(...)");
                colorPickerConfig3.colorPickerTitle = string21;
                String string22 = customizeStylesActivity7.getString(R.string.txt_default_color);
                Intrinsics.checkNotNullExpressionValue(string22, "getString(...)");
                colorPickerConfig3.colorPaletteTitle = string22;
                String string23 = customizeStylesActivity7.getString(R.string.text_cancel_color);
                Intrinsics.checkNotNullExpressionValue(string23, "getString(...)");
                colorPickerConfig3.colorTitle = string23;
                String string24 = customizeStylesActivity7.getString(R.string.text_done_color);
                Intrinsics.checkNotNullExpressionValue(string24, "getString(...)");
                colorPickerConfig3.gradientTitle = string24;
                String string25 = customizeStylesActivity7.getString(R.string.text_new_color);
                Intrinsics.checkNotNullExpressionValue(string25, "getString(...)");
                colorPickerConfig3.doneTitle = string25;
                String string26 = customizeStylesActivity7.getString(R.string.text_hex_color);
                Intrinsics.checkNotNullExpressionValue(string26, "getString(...)");
                colorPickerConfig3.applyTitle = string26;
                String string27 = customizeStylesActivity7.getString(2131951738);
                Intrinsics.checkNotNullExpressionValue(string27, "getString(...)");
                colorPickerConfig3.appliedTitle = string27;
                String string28 = customizeStylesActivity7.getString(R.string.white);
                Intrinsics.checkNotNullExpressionValue(string28, "getString(...)");
                colorPickerConfig3.linearTitle = string28;
                String string29 = customizeStylesActivity7.getString(R.string.white_70);
                Intrinsics.checkNotNullExpressionValue(string29, "getString(...)");
                colorPickerConfig3.radialTitle = string29;
                String string30 = customizeStylesActivity7.getString(R.string.white_50);
                Intrinsics.checkNotNullExpressionValue(string30, "getString(...)");
                colorPickerConfig3.sweepTitle = string30;
                colorPickerConfig3.colorListener = new StylesColorCallback(customizeStylesActivity7);
                colorPickerConfig3.show();
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(customizeStylesActivity7), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProgressColorPickerJob(colorPickerConfig3, customizeStylesActivity7, null));
                view.setEnabled(true);
                return;
            // Starts AddShortcutActivity through the activity's colorPickerLauncher, so its result
            // comes back to that launcher's callback and not to this handler.
            case 7:
                CustomizeStylesActivity customizeStylesActivity8 = this.activity;
                int i10 = CustomizeStylesActivity.defaultValue;
                CustomizeStylesActivity customizeStylesActivity9 = customizeStylesActivity8.self;
                // The activity's self field must be set before this click, or checkNotNull throws
                // a NullPointerException.
                Intrinsics.checkNotNull(customizeStylesActivity9);
                Intent intent = new Intent(customizeStylesActivity9, (Class<?>) AddShortcutActivity.class);
                // Key and value are the same string. Case 8 is identical except that it sends
                // ColorOsExtra, so the two cases differ only in which extra the started activity
                // receives.
                intent.putExtra("OxygenOsExtra", "OxygenOsExtra");
                customizeStylesActivity8.colorPickerLauncher.launch(intent);
                return;
            case 8:
                CustomizeStylesActivity customizeStylesActivity10 = this.activity;
                int i11 = CustomizeStylesActivity.defaultValue;
                CustomizeStylesActivity customizeStylesActivity11 = customizeStylesActivity10.self;
                Intrinsics.checkNotNull(customizeStylesActivity11);
                Intent intent2 = new Intent(customizeStylesActivity11, (Class<?>) AddShortcutActivity.class);
                intent2.putExtra("ColorOsExtra", "ColorOsExtra");
                customizeStylesActivity10.colorPickerLauncher.launch(intent2);
                return;
            // Secondary progress picker: seeded from colorProgressSecondary, reporting to
            // StyleColorListener mode 11 and followed by SecondaryProgressColorPickerJob.
            case 9:
                CustomizeStylesActivity customizeStylesActivity12 = this.activity;
                int i12 = CustomizeStylesActivity.defaultValue;
                customizeStylesActivity12.hasChanges = true;
                view.setEnabled(false);
                ColorPickerConfig colorPickerConfig4 = new ColorPickerConfig(customizeStylesActivity12);
                colorPickerConfig4.colorType = customizeStylesActivity12.colorProgressSecondary;
                String string31 = customizeStylesActivity12.getString(R.string.txt_choose_color);
                Intrinsics.checkNotNullExpressionValue(string31, "getString(...)");
                colorPickerConfig4.colorPickerTitle = string31;
                String string32 = customizeStylesActivity12.getString(R.string.txt_default_color);
                Intrinsics.checkNotNullExpressionValue(string32, "getString(...)");
                colorPickerConfig4.colorPaletteTitle = string32;
                String string33 = customizeStylesActivity12.getString(R.string.text_cancel_color);
                Intrinsics.checkNotNullExpressionValue(string33, "getString(...)");
                colorPickerConfig4.colorTitle = string33;
                String string34 = customizeStylesActivity12.getString(R.string.text_done_color);
                Intrinsics.checkNotNullExpressionValue(string34, "getString(...)");
                colorPickerConfig4.gradientTitle = string34;
                String string35 = customizeStylesActivity12.getString(R.string.text_new_color);
                Intrinsics.checkNotNullExpressionValue(string35, "getString(...)");
                colorPickerConfig4.doneTitle = string35;
                String string36 = customizeStylesActivity12.getString(R.string.text_hex_color);
                Intrinsics.checkNotNullExpressionValue(string36, "getString(...)");
                colorPickerConfig4.applyTitle = string36;
                String string37 = customizeStylesActivity12.getString(2131951738);
                Intrinsics.checkNotNullExpressionValue(string37, "getString(...)");
                colorPickerConfig4.appliedTitle = string37;
                String string38 = customizeStylesActivity12.getString(R.string.white);
                Intrinsics.checkNotNullExpressionValue(string38, "getString(...)");
                colorPickerConfig4.linearTitle = string38;
                String string39 = customizeStylesActivity12.getString(R.string.white_70);
                Intrinsics.checkNotNullExpressionValue(string39, "getString(...)");
                colorPickerConfig4.radialTitle = string39;
                String string40 = customizeStylesActivity12.getString(R.string.white_50);
                Intrinsics.checkNotNullExpressionValue(string40, "getString(...)");
                colorPickerConfig4.sweepTitle = string40;
                colorPickerConfig4.colorListener = new StyleColorListener(customizeStylesActivity12, 11);
                colorPickerConfig4.show();
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(customizeStylesActivity12), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SecondaryProgressColorPickerJob(colorPickerConfig4, customizeStylesActivity12, null));
                view.setEnabled(true);
                return;
            // Auto color dialog. It reflects isGradientApplied, lists the activity's color array
            // in a horizontal RecyclerView, and wires close, done and cancel.
            case 10:
                CustomizeStylesActivity customizeStylesActivity13 = this.activity;
                int i13 = CustomizeStylesActivity.defaultValue;
                customizeStylesActivity13.hasChanges = true;
                AlertDialog.Builder w_2Var2 = new AlertDialog.Builder(customizeStylesActivity13);
                w_2Var2.setCancelable(false);
                LayoutInflater layoutInflater2 = customizeStylesActivity13.getLayoutInflater();
                View inflate2 = layoutInflater2.inflate(R.layout.dialog_auto_color_picker, (ViewGroup) null);
                w_2Var2.setView(inflate2);
                AlertDialog create2 = w_2Var2.create();
                Window window2 = create2.getWindow();
                if (window2 != null) {
                    window2.setBackgroundDrawable(new ColorDrawable(0));
                }
                create2.show();
                // Each lookup can yield null, either because inflate2 is null or because the id is
                // missing, and every later use is guarded.
                SwitchCompat switchCompat = inflate2 != null ? (SwitchCompat) inflate2.findViewById(R.id.cbAutoColorSwitch) : null;
                AppCompatImageView appCompatImageView = inflate2 != null ? (AppCompatImageView) inflate2.findViewById(R.id.IVClose) : null;
                TextView textView2 = inflate2 != null ? (TextView) inflate2.findViewById(R.id.textView) : null;
                ConstraintLayout constraintLayout = inflate2 != null ? (ConstraintLayout) inflate2.findViewById(R.id.ConstraintLayoutMain) : null;
                // The checked state is set before the listener is attached below, so this initial
                // value does not reach ToggleVisibilityListener.
                if (switchCompat != null) {
                    switchCompat.setChecked(customizeStylesActivity13.isGradientApplied);
                }
                // With a gradient applied, the main layout is shown (0 is VISIBLE), the text is
                // removed (8 is GONE) and the close icon is disabled. Otherwise each of the three
                // is the reverse.
                if (customizeStylesActivity13.isGradientApplied) {
                    if (constraintLayout != null) {
                        constraintLayout.setVisibility(0);
                    }
                    if (textView2 != null) {
                        textView2.setVisibility(8);
                    }
                    if (appCompatImageView != null) {
                        appCompatImageView.setEnabled(false);
                    }
                } else {
                    if (appCompatImageView != null) {
                        appCompatImageView.setEnabled(true);
                    }
                    if (textView2 != null) {
                        textView2.setVisibility(0);
                    }
                    if (constraintLayout != null) {
                        constraintLayout.setVisibility(8);
                    }
                }
                if (switchCompat != null) {
                    switchCompat.setOnCheckedChangeListener(new ToggleVisibilityListener(constraintLayout, textView2, appCompatImageView));
                }
                RecyclerView recyclerView = inflate2 != null ? (RecyclerView) inflate2.findViewById(R.id.RVColorPicker) : null;
                // A Kotlin lateinit field. If it was never set, the call below throws
                // UninitializedPropertyAccessException, so the throw that follows it is never
                // reached.
                int[] iArr = customizeStylesActivity13.mColorArray;
                if (iArr == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mColorArray");
                    throw null;
                }
                // A new adapter is built on every opening of this dialog and stored on the
                // activity, replacing any earlier one.
                customizeStylesActivity13.colorAdapter = new MediaAdapter(customizeStylesActivity13, iArr, customizeStylesActivity13);
                if (recyclerView != null) {
                    // Orientation 0 is horizontal and false keeps the normal order, so colors
                    // scroll left to right.
                    recyclerView.setLayoutManager(new LinearLayoutManager(customizeStylesActivity13, 0, false));
                }
                if (recyclerView != null) {
                    recyclerView.setAdapter(customizeStylesActivity13.colorAdapter);
                }
                if (appCompatImageView != null) {
                    // The close icon opens the panel stroke picker through a new mode 5 handler.
                    // It starts disabled when a gradient is applied, from the branch above.
                    appCompatImageView.setOnClickListener(new CustomizeStylesClickHandler(customizeStylesActivity13, 5));
                }
                TextView textView3 = inflate2 != null ? (TextView) inflate2.findViewById(R.id.doneTxtPreset) : null;
                if (textView3 != null) {
                    // ClickActionListener mode 4 gets the switch and the dialog, so done can read
                    // the switch's final state and close this dialog.
                    textView3.setOnClickListener(new ClickActionListener(4, customizeStylesActivity13, switchCompat, create2));
                }
                CardView cardView = inflate2 != null ? (CardView) inflate2.findViewById(R.id.cancelTxtPreset) : null;
                if (cardView != null) {
                    // Cancel closes this dialog through DismissClickListener mode 0. The two
                    // returns end the case the same way.
                    cardView.setOnClickListener(new DismissClickListener(create2, 0));
                    return;
                }
                return;
            // hasChanges is set on every path, but the save dialog appears only while isEditing.
            // Otherwise the click only sets the flag.
            default:
                CustomizeStylesActivity customizeStylesActivity14 = this.activity;
                int i14 = CustomizeStylesActivity.defaultValue;
                customizeStylesActivity14.hasChanges = true;
                if (customizeStylesActivity14.isEditing) {
                    AlertDialog.Builder w_2Var3 = new AlertDialog.Builder(customizeStylesActivity14);
                    // Unlike the other dialogs here, this one can be closed by back or an outside
                    // touch.
                    w_2Var3.setCancelable(true);
                    View inflate3 = customizeStylesActivity14.getLayoutInflater().inflate(R.layout.dialog_layout, (ViewGroup) null);
                    w_2Var3.setView(inflate3);
                    Dialog create3 = w_2Var3.create();
                    Window window3 = create3.getWindow();
                    if (window3 != null) {
                        window3.setBackgroundDrawable(new ColorDrawable(0));
                    }
                    // A failed show is only printed, and the code below still wires the inflated
                    // views.
                    try {
                        create3.show();
                    } catch (Exception e9) {
                        e9.printStackTrace();
                    }
                    AppCompatEditText appCompatEditText = inflate3 != null ? (AppCompatEditText) inflate3.findViewById(R.id.editTextStyleNme) : null;
                    // The saved style whose name matches the current one; null when none or several match.
                    Iterator iterator = customizeStylesActivity14.savedStyles.iterator();
                    Object obj = null;
                    // Example: saved names [A, B, A] with current name A. The first A sets i to 1,
                    // and the second A takes the fall-through, which resets obj to null. With [A,
                    // B] the loop runs out with i at 1 and keeps the first A. A null current name
                    // matches saved styles whose name is also null.
                    while (true) {
                        if (iterator.hasNext()) {
                            Object next = iterator.next();
                            String styleName = ((ModelStyles) next).getStyleName();
                            ModelStyles currentStyle = customizeStylesActivity14.currentStyle;
                            if (!Intrinsics.areEqual(styleName, currentStyle != null ? currentStyle.getStyleName() : null)) {
                                continue;
                            }
                            if (i == 0) {
                                obj = next;
                                i = 1;
                                continue;
                            }
                        } else if (i != 0) {
                            break;
                        }
                        obj = null;
                        break;
                    }
                    // May be null, and is passed as-is to SettingsClickListener below.
                    ModelStyles savedStyle = (ModelStyles) obj;
                    TextView textView4 = inflate3 != null ? (TextView) inflate3.findViewById(R.id.DSaveTextStyle) : null;
                    TextView textView5 = inflate3 != null ? (TextView) inflate3.findViewById(R.id.DOnlySaveTextStyle) : null;
                    if (appCompatEditText != null) {
                        ModelStyles modelStyles = customizeStylesActivity14.currentStyle;
                        // Suggested name is the current name, " VS" and the counter. For example
                        // "Neon" with counter 2 gives "Neon VS2", and with no current style Java
                        // concatenation gives "null VS2".
                        appCompatEditText.setText((modelStyles != null ? modelStyles.getStyleName() : null) + " VS" + customizeStylesActivity14.styleCounter);
                    }
                    if (appCompatEditText != null) {
                        appCompatEditText.setOnEditorActionListener(new KeyboardDismissListener(customizeStylesActivity14, appCompatEditText));
                    }
                    ModelStyles modelStyles2 = customizeStylesActivity14.currentStyle;
                    // Only a current style that exists and is not custom gets the save-only and
                    // save-copy labels. A custom or missing style keeps the layout's own texts.
                    if (modelStyles2 != null && !modelStyles2.isCustomStyle()) {
                        if (textView5 != null) {
                            textView5.setText(customizeStylesActivity14.getString(R.string.text_save_only));
                        }
                        if (textView4 != null) {
                            textView4.setText(customizeStylesActivity14.getString(R.string.text_save_copy));
                        }
                    }
                    if (textView5 != null) {
                        // ClickActionListener mode 6 gets the dialog and the name field, both
                        // possibly null.
                        textView5.setOnClickListener(new ClickActionListener(6, customizeStylesActivity14, create3, appCompatEditText));
                    }
                    if (textView4 != null) {
                        // SettingsClickListener mode 1 gets the matched saved style, or null,
                        // along with the name field and the dialog.
                        textView4.setOnClickListener(new SettingsClickListener(customizeStylesActivity14, savedStyle, appCompatEditText, create3, 1));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
