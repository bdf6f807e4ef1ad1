package synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Looper;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.SimpleColorFilter;
import com.custom.colorpicker.ColorPickerActivity;
import com.google.gson.Gson;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.compat.CompatHelper;
import app.shortcuts.PanelItemViewHolder;
import app.ui.IconViewHolder;
import app.ui.PanelViewHolder;
import consent.ConsentHelper;
import drawables.StrokeDrawable;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.database.AppDatabase;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelStyles;

/** The style editor: colours from the picker (solid and gradient) and the shortcut slots. */
@RunWith(RobolectricTestRunner.class)
public class CustomizeStylesColorTest {
    private static final int ORANGE = 0xFFFF8800;
    private Application app;

    @Before
    public void offline() {
        app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        shadowOf(connectivity).setDefaultNetworkActive(false);
    }

    @After
    public void closeDatabase() {
        if (AppDatabase.instance != null) {
            AppDatabase.instance.close();
            AppDatabase.instance = null;
        }
    }

    @Test
    public void aSolidColourFromThePickerIsAppliedToTheStyleAndThePreview() {
        CustomizeStylesActivity editor = open();

        editor.getBinding().secondaryColorButton.performClick();
        pick(editor, "FF8800");

        assertEquals(ORANGE, editor.colorBackground);
        assertEquals(ORANGE, editor.currentStyle.getColorBackground());
        assertEquals(ORANGE, editor.mainAdapter.colorBackground);
        assertTrue(editor.getBinding().saveButton.isEnabled());
        // the panel row's track carries the style's progress colour
        LayerDrawable track = (LayerDrawable) ((PanelViewHolder) editor.getBinding().mainRecyclerView
                .findViewHolderForAdapterPosition(0)).seekBar.getProgressDrawable();
        assertEquals(new SimpleColorFilter(editor.colorProgress), track.findDrawableByLayerId(R.id.progress).getColorFilter());
    }

    @Test
    public void aBackgroundEqualToTheProgressColourIsRefused() {
        CustomizeStylesActivity editor = open();
        int background = editor.colorBackground;

        editor.getBinding().secondaryColorButton.performClick();
        pick(editor, String.format("%06X", editor.colorProgress & 0xFFFFFF));

        assertEquals(editor.getString(R.string.same_color_not_allowed), ShadowToast.getTextOfLatestToast());
        assertEquals(background, editor.colorBackground);
        assertEquals(background, editor.currentStyle.getColorBackground());
        assertFalse(editor.getBinding().saveButton.isEnabled());
    }

    @Test
    public void aGradientColourFromThePickerIsAddedAndTheGradientApplied() {
        CustomizeStylesActivity editor = open();
        editor.getBinding().strokeSwitch.performClick(); // the gradient colours the panel stroke
        idle();

        editor.getBinding().previewPanel.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        idle();
        RecyclerView swatches = dialog.findViewById(R.id.RVColorPicker);
        ((IconViewHolder) swatches.findViewHolderForAdapterPosition(0)).cardView.performClick();
        pick(editor, "FF8800");
        assertEquals(4, swatches.getAdapter().getItemCount());
        SwitchCompat gradient = dialog.findViewById(R.id.cbAutoColorSwitch);
        if (!gradient.isChecked()) {
            gradient.performClick();
        }
        dialog.findViewById(R.id.doneTxtPreset).performClick();

        int[] colors = {0, 0xFFFFFF00, 0xFFFF00FF, ORANGE};
        assertEquals(new Gson().toJson(colors), editor.currentStyle.getColorsGradient());
        assertTrue(editor.currentStyle.isGradientApplied());
        assertArrayEquals(colors, ((GradientDrawable) editor.getBinding().previewPanel.getBackground()).getColors());
        assertEquals(new Gson().toJson(colors), editor.mainAdapter.styles.getColorsGradient());
        idle();
        CardView slot = ((PanelItemViewHolder) editor.getBinding().previewRecycler.findViewHolderForAdapterPosition(0)).binding.card;
        assertArrayEquals(colors, ((StrokeDrawable) slot.getForeground()).getGradientColors());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aShortcutChosenForASlotIsStoredAndReadBack() {
        ActivityController<CustomizeStylesActivity> controller = openController();
        CustomizeStylesActivity editor = controller.get();
        assertEquals(1, editor.shortcuts.size());

        ((PanelItemViewHolder) editor.getBinding().previewRecycler.findViewHolderForAdapterPosition(0)).binding.image.performClick();
        idle();
        Intent started = shadowOf(editor).getNextStartedActivity();
        assertEquals(AddShortcutActivity.class.getName(), started.getComponent().getClassName());
        controller.pause().stop();
        AddShortcutActivity chooser = Robolectric.buildActivity(AddShortcutActivity.class, started).setup().get();
        idle();
        RecyclerView rows = chooser.binding.appsRecycler;
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        chooser.binding.backButton.performClick();
        assertTrue(chooser.isFinishing());
        controller.restart().start().resume();
        idle();

        assertEquals(2, editor.shortcuts.size());
        assertEquals("Flashlight", editor.shortcuts.get(1).getShortcutName());
        assertTrue(app.getSharedPreferences("KEY_SHORTCUTS_PREF_NAME", Context.MODE_PRIVATE).getString("MyShortcutPref", "").contains("Flashlight"));
        assertEquals(2, editor.getBinding().previewRecycler.getAdapter().getItemCount());
        assertTrue(editor.getBinding().saveButton.isEnabled());
    }

    /** The picker as the editor opened it: the user types a hex code, applies it and taps done. */
    private void pick(CustomizeStylesActivity editor, String hex) {
        idle();
        Intent started = shadowOf(editor).getNextStartedActivity();
        assertEquals(ColorPickerActivity.class.getName(), started.getComponent().getClassName());
        ColorPickerActivity picker = Robolectric.buildActivity(ColorPickerActivity.class, started).setup().get();
        idle();
        picker.binding.hexInput.setText(hex);
        picker.binding.applyButton.performClick();
        picker.binding.doneButton.performClick();
        idle();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The intent the preview's Customize button builds. */
    private CustomizeStylesActivity open() {
        return openController().get();
    }

    private ActivityController<CustomizeStylesActivity> openController() {
        ConsentHelper.initialize(app); // home's first start: the media panel is the active one
        ModelStyles style = CompatHelper.createAllStyles(app).get(0);
        Intent intent = new Intent(app, CustomizeStylesActivity.class).putExtra("StylesModel", new Gson().toJson(style)).putExtra("position", 0);
        ActivityController<CustomizeStylesActivity> controller = Robolectric.buildActivity(CustomizeStylesActivity.class, intent).setup();
        idle();
        return controller;
    }
}
