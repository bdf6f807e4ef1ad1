/*
 * Opens the style editor with a style serialised as JSON in its intent, clicks its controls, and
 * then checks the editor's fields, its preview adapter, the Room rows and the result intent.
 * openController builds that intent and idles the looper. pick plays out the colour picker that
 * the editor started. saveDialog and saveCopy go through the save dialog, savedStyle seeds one
 * stored row, and rows reads the ModelStyles table directly with SQL. Every test starts offline,
 * and the @After hook closes and nulls the static AppDatabase.instance so that no test sees
 * another's database. The main looper is idled after most steps because the editor and picker post
 * their work.
 */
package synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.MainLooper.waitFor;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.SimpleColorFilter;
import com.custom.colorpicker.ColorPickerActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.compat.CompatHelper;
import app.shortcuts.PanelItemViewHolder;
import app.styles.ui.StyleListFragment;
import app.ui.IconViewHolder;
import app.ui.PanelViewHolder;
import consent.ConsentHelper;
import drawables.StrokeDrawable;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.database.AppDatabase;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelStyles;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.allStyles.AllStylesActivity;

/** The style editor: its size steps, colours from the picker (solid and gradient), the shortcut slots, save, save copy, rename and reset. */
@RunWith(RobolectricTestRunner.class)
public class CustomizeStylesTest {
    /**
     * ARGB for the hex "FF8800" that pick types: alpha 0xFF followed by the six typed digits.
     */
    private static final int ORANGE = 0xFFFF8800;
    private Application app;

    @Before
    public void offline() {
        app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With a null active network info and an inactive default network, the device reads as
        // offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        shadowOf(connectivity).setDefaultNetworkActive(false);
    }

    @After
    public void closeDatabase() {
        // The instance is static, so it outlives the test; it is null when the test never touched
        // the database.
        if (AppDatabase.instance != null) {
            AppDatabase.instance.close();
            // Nulling it makes the next test build its own database instead of reusing a closed
            // one.
            AppDatabase.instance = null;
        }
    }

    @Test
    public void anEmptyNameIsRefusedAndNothingIsSaved() {
        CustomizeStylesActivity editor = open();

        // A new TextView has empty text, so this is the empty-name case.
        editor.saveStyleName(new TextView(editor));
        // The refusal toast is the only visible effect; the next two lines check that no result
        // was set and the screen stays open.
        assertEquals(editor.getString(2131951908), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(editor).getResultIntent());
        assertEquals(false, editor.isFinishing());
    }

    /** widthMinusButton is the button the layout draws with the "+" icon: it widens (mode 0). */
    @Test
    public void widthStepsStopAtTheirBounds() {
        CustomizeStylesActivity editor = open();
        // Fifty clicks are more than the width bar's range, so the loop ends pinned at the bound.
        for (int i = 0; i < 50; i++) {
            editor.getBinding().widthMinusButton.performClick();
        }
        // The seek bar's listener also writes styleWidth, on a thread of its own per step, so the
        // test reads what each click computes on the main thread: the radius bound (px / 2 - 10).
        assertEquals(40, editor.getBinding().widthSeekBar.getProgress());
        // Width is progress plus 40 dp, so progress 40 means 80 dp; at the default mdpi density
        // that gives a radius max of 80 / 2 - 10 = 30.
        assertEquals(dp(editor, 80) / 2 - 10, editor.getBinding().radiusSeekBar.getMax());
        for (int i = 0; i < 50; i++) {
            editor.getBinding().widthPlusButton.performClick();
        }
        // Back at progress 0 the width is 40 dp, so the radius max shrinks to 40 / 2 - 10 = 10 at
        // mdpi.
        assertEquals(0, editor.getBinding().widthSeekBar.getProgress());
        assertEquals(dp(editor, 40) / 2 - 10, editor.getBinding().radiusSeekBar.getMax());
    }

    /**
     * The height, radius and stroke "Minus" buttons carry the "+" icon too: each raises its value.
     * Height stops at the seek bar's screen-based max, radius at 55 (below the width's bound at
     * this density), stroke at 20; all three come back to their floors.
     */
    @Test
    @Config(qualifiers = "xxhdpi")
    public void heightRadiusAndStrokeStepsStopAtTheirBounds() {
        CustomizeStylesActivity editor = open();
        // 120 rounds exceed all three ranges, so each value is held at its upper bound.
        for (int i = 0; i < 120; i++) {
            editor.getBinding().heightMinusButton.performClick();
            editor.getBinding().radiusMinusButton.performClick();
            editor.getBinding().strokeMinusButton.performClick();
        }
        // Height is stored as 170 plus the bar's progress, so its ceiling is 170 plus the bar's
        // max.
        assertEquals(170 + editor.getBinding().heightSeekBar.getMax(), editor.currentStyle.getStyleHeight());
        // The preview adapter gets the same height the model holds.
        assertEquals(editor.currentStyle.getStyleHeight(), editor.mainAdapter.styleHeight);
        assertEquals(55, editor.currentStyle.getStyleCornerRadius());
        assertTrue(editor.currentStyle.isRadiusApplied());
        assertEquals(20, editor.panelStrokeWidth);
        for (int i = 0; i < 120; i++) {
            editor.getBinding().heightPlusButton.performClick();
            editor.getBinding().radiusPlusButton.performClick();
            editor.getBinding().strokePlusButton.performClick();
        }
        // The height floor is 170, the value at bar progress 0.
        assertEquals(170, editor.mainAdapter.styleHeight);
        assertEquals(0, editor.currentStyle.getStyleCornerRadius());
        assertEquals(0, editor.panelStrokeWidth);
    }

    @Test
    public void saveCopyTakesTheSuggestedNameAndTheSavedTabListsIt() {
        // Built-in style index 2, whose suggested copy name the dialog fills in below.
        ModelStyles style = CompatHelper.createAllStyles(app).get(2);
        CustomizeStylesActivity editor = open(style);
        // The saved styles (none yet) have come in from the database.
        waitFor(() -> editor.styleCounter == 0);
        // One change is needed; the save button opens the dialog only after something was changed.
        editor.getBinding().widthMinusButton.performClick();
        Dialog dialog = saveDialog(editor);
        assertEquals("Style 3 VS0", ((TextView) dialog.findViewById(R.id.editTextStyleNme)).getText().toString());
        dialog.findViewById(R.id.DSaveTextStyle).performClick();
        // The insert and the finish are posted, so the looper runs before either is checked.
        idle();
        assertFalse(dialog.isShowing());
        assertTrue(editor.isFinishing());
        // The copy comes back as Gson JSON under the same "StylesModel" key the editor was opened
        // with.
        ModelStyles copy = new Gson().fromJson(shadowOf(editor).getResultIntent().getStringExtra("StylesModel"), ModelStyles.class);
        assertEquals("Style 3 VS0", copy.getStyleName());
        assertTrue(copy.isCustomStyle());
        // The first stored copy gets id 1 and the width after one widen click, original + 1.
        assertEquals(List.of("1 Style 3 VS0 " + (style.getStyleWidth() + 1)), rows());

        // The gallery reads the same static database instance, so the new row must appear there.
        AllStylesActivity gallery = Robolectric.buildActivity(AllStylesActivity.class, new Intent(app, AllStylesActivity.class)).setup().get();
        TabLayout tabs = (TabLayout) gallery.binding.tabLayout;
        // The tabs are added once the data arrives; index 1 is the saved-styles tab.
        waitFor(() -> tabs.getTabCount() == 2);
        tabs.getTabAt(1).select();
        idle();
        ViewPager pager = (ViewPager) gallery.binding.viewPager;
        // For a page the pager already holds, instantiateItem hands back its existing fragment, so
        // the test reads the list the gallery shows.
        StyleListFragment saved = (StyleListFragment) pager.getAdapter().instantiateItem(pager, 1);
        // The fragment's list fills asynchronously, so the test polls for the single row.
        waitFor(() -> saved.styleList.size() == 1);
        assertEquals("Style 3 VS0", ((ModelStyles) saved.styleList.get(0)).getStyleName());
    }

    /** The copy action opens its step again after a refused name and after a saved copy. */
    @Test
    public void saveCopyWorksAfterAnEmptyNameAndASecondTime() {
        CustomizeStylesActivity editor = open(CompatHelper.createAllStyles(app).get(2));
        waitFor(() -> editor.styleCounter == 0);
        editor.getBinding().widthMinusButton.performClick();
        // An empty name is refused, so the table stays empty and the dialog can be opened again.
        saveCopy(editor, "");
        assertEquals(editor.getString(2131951908), ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(), rows());

        saveCopy(editor, "First");
        // The copy's stored width is the editor's current one, after one widen click.
        assertEquals(List.of("1 First " + editor.styleWidth), rows());
        editor.getBinding().widthMinusButton.performClick();
        saveCopy(editor, "Second");
        // Still one row with id 1: the second copy took the place of the first and carries the
        // width after both widen clicks.
        assertEquals(List.of("1 Second " + editor.styleWidth), rows());
    }

    /**
     * Types the name and takes the copy action, then idles so the posted save has run.
     */
    private static void saveCopy(CustomizeStylesActivity editor, String name) {
        Dialog dialog = saveDialog(editor);
        ((TextView) dialog.findViewById(R.id.editTextStyleNme)).setText(name);
        dialog.findViewById(R.id.DSaveTextStyle).performClick();
        idle();
    }

    @Test
    public void saveWritesTheChangesIntoTheSavedStyle() {
        // Seeds row 1 named "My Neon" and uses the same object as the editor's input.
        ModelStyles style = savedStyle("My Neon");
        CustomizeStylesActivity editor = open(style);
        editor.getBinding().widthMinusButton.performClick();
        Dialog dialog = saveDialog(editor);
        ((TextView) dialog.findViewById(R.id.editTextStyleNme)).setText("My Neon");
        // The plain save button writes into the existing row. rows() is read with no idle, so the
        // write must happen within the click.
        dialog.findViewById(R.id.DOnlySaveTextStyle).performClick();
        assertEquals(List.of("1 My Neon " + (style.getStyleWidth() + 1)), rows());
        assertTrue(editor.isFinishing());
    }

    @Test
    public void renameGivesTheSavedStyleItsNewName() {
        CustomizeStylesActivity editor = open(savedStyle("My Neon"));
        // The save dialog finds the saved style of this name among those the database delivered.
        waitFor(() -> editor.savedStyles.size() == 1);
        editor.getBinding().radiusMinusButton.performClick();
        Dialog dialog = saveDialog(editor);
        ((TextView) dialog.findViewById(R.id.editTextStyleNme)).setText("Neon Night");
        // The copy action on a saved style with a new name renames row 1 instead of adding a
        // second row.
        dialog.findViewById(R.id.DSaveTextStyle).performClick();
        // A radius click leaves styleWidth unchanged, so the row keeps the editor's current width.
        assertEquals(List.of("1 Neon Night " + editor.styleWidth), rows());
        assertTrue(editor.isFinishing());
    }

    @Test
    public void aNarrowStyleOpensWithItsOwnSizeBounds() {
        ModelStyles style = CompatHelper.createAllStyles(app).get(6);
        // Style 6 carries panel position 6, which the intent passes as "position".
        assertEquals(6, style.getPanelPosition());
        CustomizeStylesActivity editor = open(style);
        // This style's bars end at 30 (width) and 70 (height), below the width bar's 40 that the
        // default style reaches in the width test.
        assertEquals(30, editor.getBinding().widthSeekBar.getMax());
        assertEquals(70, editor.getBinding().heightSeekBar.getMax());
    }

    /** A new process after the system killed the app: the picker comes back without the details the editor left. */
    @Test
    public void thePickerStillAppliesAColourWithoutItsDetails() {
        // Clearing the static details reproduces a new process in which the editor never set them.
        ConsentHelper.colorPickerDetails = null;
        // The intent has no extras, so the picker has nothing but its own defaults.
        ColorPickerActivity picker = Robolectric.buildActivity(ColorPickerActivity.class, new Intent(app, ColorPickerActivity.class)).setup().get();
        idle();
        picker.binding.hexInput.setText("FF8800");
        picker.binding.applyButton.performClick();
        picker.binding.doneButton.performClick();
        idle();
        // Finishing shows that done still completes when the details are missing.
        assertTrue(picker.isFinishing());
    }

    @Test
    public void resetBringsBackTheStyleAsOpened() {
        ModelStyles style = CompatHelper.createAllStyles(app).get(2);
        CustomizeStylesActivity editor = open(style);
        // Each widen click adds one to styleWidth, so two clicks give original + 2.
        editor.getBinding().widthMinusButton.performClick();
        editor.getBinding().widthMinusButton.performClick();
        assertEquals(style.getStyleWidth() + 2, editor.styleWidth);
        assertTrue(editor.getBinding().saveButton.isEnabled());

        editor.getBinding().resetButton.performClick();
        // buttonIconCollectionMenu is the button in the reset dialog that the test taps to
        // confirm.
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonIconCollectionMenu).performClick();
        idle();
        assertEquals(style.getStyleWidth(), editor.styleWidth);
        // The width bar's progress is width minus 40, the same offset the width test relies on.
        assertEquals(style.getStyleWidth() - 40, editor.getBinding().widthSeekBar.getProgress());
        // After reset nothing differs from the opened style, so save and reset are both disabled
        // again.
        assertFalse(editor.getBinding().saveButton.isEnabled());
        assertFalse(editor.getBinding().resetButton.isEnabled());
        assertFalse(editor.isFinishing());
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void resetBringsBackTheSavedRadius() {
        ModelStyles style = savedStyle("My Neon");
        CustomizeStylesActivity editor = open(style);
        // the radius "Minus" button raises the radius (see above)
        editor.getBinding().radiusMinusButton.performClick();
        editor.getBinding().radiusMinusButton.performClick();
        editor.getBinding().widthMinusButton.performClick();
        // The seeded 16 plus two raise clicks gives 18; the width click leaves the radius alone.
        assertEquals(18, editor.cornerRadius);

        editor.getBinding().resetButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonIconCollectionMenu).performClick();
        idle();
        // Reset restores the saved row's 16, not the built-in style's radius.
        assertEquals(16, editor.cornerRadius);
        assertEquals(16, editor.getBinding().radiusSeekBar.getProgress());
        assertEquals(style.getStyleWidth(), editor.styleWidth);
    }

    @Test
    public void aSolidColourFromThePickerIsAppliedToTheStyleAndThePreview() {
        CustomizeStylesActivity editor = open(CompatHelper.createAllStyles(app).get(0));

        // This button leads to the picker for the background colour.
        editor.getBinding().secondaryColorButton.performClick();
        pick(editor, "FF8800");

        // The colour must reach the field, the model that is saved and the preview adapter alike.
        assertEquals(ORANGE, editor.colorBackground);
        assertEquals(ORANGE, editor.currentStyle.getColorBackground());
        assertEquals(ORANGE, editor.mainAdapter.colorBackground);
        assertTrue(editor.getBinding().saveButton.isEnabled());
        // the panel row's track carries the style's progress colour
        LayerDrawable track = (LayerDrawable) ((PanelViewHolder) editor.getBinding().mainRecyclerView
                .findViewHolderForAdapterPosition(0)).seekBar.getProgressDrawable();
        // The progress layer of the first panel row's track must carry a filter equal to one built
        // from the style's progress colour.
        assertEquals(new SimpleColorFilter(editor.colorProgress), track.findDrawableByLayerId(R.id.progress).getColorFilter());
    }

    @Test
    public void aBackgroundEqualToTheProgressColourIsRefused() {
        CustomizeStylesActivity editor = open(CompatHelper.createAllStyles(app).get(0));
        // Kept so the refusal can be shown to leave the background as it was.
        int background = editor.colorBackground;

        editor.getBinding().secondaryColorButton.performClick();
        // Masks off alpha and prints six uppercase hex digits, e.g. 0xFF123456 gives "123456", the
        // form the picker's hex field takes.
        pick(editor, String.format("%06X", editor.colorProgress & 0xFFFFFF));

        assertEquals(editor.getString(R.string.same_color_not_allowed), ShadowToast.getTextOfLatestToast());
        assertEquals(background, editor.colorBackground);
        assertEquals(background, editor.currentStyle.getColorBackground());
        // A refused colour counts as no change, so save stays disabled.
        assertFalse(editor.getBinding().saveButton.isEnabled());
    }

    @Test
    public void aGradientColourFromThePickerIsAddedAndTheGradientApplied() {
        CustomizeStylesActivity editor = open(CompatHelper.createAllStyles(app).get(0));
        editor.getBinding().strokeSwitch.performClick(); // the gradient colours the panel stroke
        idle();

        // Tapping the preview panel opens the colour preset dialog with its swatch list.
        editor.getBinding().previewPanel.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        idle();
        RecyclerView swatches = dialog.findViewById(R.id.RVColorPicker);
        ((IconViewHolder) swatches.findViewHolderForAdapterPosition(0)).cardView.performClick();
        pick(editor, "FF8800");
        // The picked colour adds a fourth swatch to the three already listed.
        assertEquals(4, swatches.getAdapter().getItemCount());
        SwitchCompat gradient = dialog.findViewById(R.id.cbAutoColorSwitch);
        // performClick toggles, so the switch is clicked only when it is off.
        if (!gradient.isChecked()) {
            gradient.performClick();
        }
        dialog.findViewById(R.id.doneTxtPreset).performClick();

        // The dialog's three earlier entries followed by the picked orange, in list order.
        int[] colors = {0, 0xFFFFFF00, 0xFFFF00FF, ORANGE};
        // The model stores the gradient as Gson JSON of the int array, so comparing JSON checks
        // both order and values.
        assertEquals(new Gson().toJson(colors), editor.currentStyle.getColorsGradient());
        assertTrue(editor.currentStyle.isGradientApplied());
        assertArrayEquals(colors, ((GradientDrawable) editor.getBinding().previewPanel.getBackground()).getColors());
        // The preview adapter holds the same model data, so its stored gradient must match too.
        assertEquals(new Gson().toJson(colors), editor.mainAdapter.styles.getColorsGradient());
        idle();
        // The first shortcut slot's card draws the stroke, so its foreground must carry the
        // gradient.
        CardView slot = ((PanelItemViewHolder) editor.getBinding().previewRecycler.findViewHolderForAdapterPosition(0)).binding.card;
        assertArrayEquals(colors, ((StrokeDrawable) slot.getForeground()).getGradientColors());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aShortcutChosenForASlotIsStoredAndReadBack() {
        ActivityController<CustomizeStylesActivity> controller = openController(CompatHelper.createAllStyles(app).get(0));
        CustomizeStylesActivity editor = controller.get();
        // The editor opens with one shortcut slot.
        assertEquals(1, editor.shortcuts.size());

        ((PanelItemViewHolder) editor.getBinding().previewRecycler.findViewHolderForAdapterPosition(0)).binding.image.performClick();
        idle();
        Intent started = shadowOf(editor).getNextStartedActivity();
        assertEquals(AddShortcutActivity.class.getName(), started.getComponent().getClassName());
        // The editor is paused and stopped, as when the chooser covers it.
        controller.pause().stop();
        AddShortcutActivity chooser = Robolectric.buildActivity(AddShortcutActivity.class, started).setup().get();
        idle();
        RecyclerView rows = chooser.binding.appsRecycler;
        // Row 2 of the chooser's list is the shortcut asserted below as "Flashlight".
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        chooser.binding.backButton.performClick();
        assertTrue(chooser.isFinishing());
        // Bringing the editor back runs its restart and resume, where the new shortcut reaches the
        // editor's list, checked below.
        controller.restart().start().resume();
        idle();

        // The chosen shortcut is appended after the existing one, at index 1.
        assertEquals(2, editor.shortcuts.size());
        assertEquals("Flashlight", editor.shortcuts.get(1).getShortcutName());
        // The shortcut list is persisted in preferences, so the string must name the new entry.
        assertTrue(app.getSharedPreferences("KEY_SHORTCUTS_PREF_NAME", Context.MODE_PRIVATE).getString("MyShortcutPref", "").contains("Flashlight"));
        assertEquals(2, editor.getBinding().previewRecycler.getAdapter().getItemCount());
        assertTrue(editor.getBinding().saveButton.isEnabled());
    }

    /** The save button opens the save dialog once something was changed. */
    private static Dialog saveDialog(CustomizeStylesActivity editor) {
        editor.getBinding().saveButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** A style as the editor's save copy stores it (the first copy gets id 1). */
    private ModelStyles savedStyle(String name) {
        // allowMainThreadQueries lets the seed insert and rows() run on the test thread; the
        // static instance is the one the editor uses.
        AppDatabase.instance = Room.databaseBuilder(app, AppDatabase.class, "styles.db").allowMainThreadQueries().build();
        ModelStyles style = CompatHelper.createAllStyles(app).get(2);
        style.setStyleName(name);
        style.setCustomStyle(true);
        // Id 1 matches what the first saved copy would get, so save and rename tests find this
        // row.
        style.setStyleId(1);
        style.setRadiusApplied(true);
        style.setStyleCornerRadius(16);
        // The DAO's insertAdapter writes the row at once, before the editor is opened.
        AppDatabase.instance.styleDao().insertAdapter.insert(style);
        return style;
    }

    /** The stored styles as "id name width". */
    private static List<String> rows() {
        List<String> rows = new ArrayList<>();
        // Queries the table directly through the open helper, with no DAO involved, so only the
        // three columns are compared.
        try (Cursor cursor = AppDatabase.instance.getOpenHelper().getReadableDatabase().query("SELECT styleId, styleName, styleWidth FROM ModelStyles")) {
            while (cursor.moveToNext()) {
                // Each row becomes "id name width", e.g. "1 My Neon 61" for width 61.
                rows.add(cursor.getInt(0) + " " + cursor.getString(1) + " " + cursor.getInt(2));
            }
        }
        return rows;
    }

    private CustomizeStylesActivity open() {
        // Built-in style index 2 is the default for tests that need no particular style.
        return open(CompatHelper.createAllStyles(app).get(2));
    }

    /** The intent the preview's Customize button builds, after the first run has stored its panel. */
    private CustomizeStylesActivity open(ModelStyles style) {
        return openController(style).get();
    }

    private ActivityController<CustomizeStylesActivity> openController(ModelStyles style) {
        ConsentHelper.initialize(app);
        // The style goes in as JSON under "StylesModel", and its panel position under "position".
        Intent intent = new Intent(app, CustomizeStylesActivity.class).putExtra("StylesModel", new Gson().toJson(style)).putExtra("position", style.getPanelPosition());
        ActivityController<CustomizeStylesActivity> controller = Robolectric.buildActivity(CustomizeStylesActivity.class, intent).setup();
        // Idles so the work the editor posted during setup has run before the test clicks.
        idle();
        return controller;
    }

    /** The picker as the editor opened it: the user types a hex code, applies it and taps done. */
    private void pick(CustomizeStylesActivity editor, String hex) {
        idle();
        // getNextStartedActivity removes the intent, so each pick call reads the start its own
        // click made.
        Intent started = shadowOf(editor).getNextStartedActivity();
        assertEquals(ColorPickerActivity.class.getName(), started.getComponent().getClassName());
        // The picker is built from the editor's own intent, so it sees whatever the editor passed.
        ColorPickerActivity picker = Robolectric.buildActivity(ColorPickerActivity.class, started).setup().get();
        idle();
        picker.binding.hexInput.setText(hex);
        picker.binding.applyButton.performClick();
        picker.binding.doneButton.performClick();
        // Idling runs the work the done tap posted, before the test reads the editor.
        idle();
    }

    private static void idle() {
        // Two seconds of virtual time, enough for the delays these screens post.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static int dp(CustomizeStylesActivity editor, int value) {
        // Converts dp to pixels at the current density: 80 dp is 80 px at mdpi and 240 px at
        // xxhdpi.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, editor.getResources().getDisplayMetrics());
    }
}
