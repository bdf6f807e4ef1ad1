package synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.room.Room;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.compat.CompatHelper;
import app.styles.ui.StyleListFragment;
import consent.ConsentHelper;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.database.AppDatabase;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelStyles;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.allStyles.AllStylesActivity;

/** The style editor: its size steps, save, save copy, rename and reset. */
@RunWith(RobolectricTestRunner.class)
public class CustomizeStylesTest {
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
    public void anEmptyNameIsRefusedAndNothingIsSaved() {
        CustomizeStylesActivity editor = open();

        editor.saveStyleName(new TextView(editor));
        assertEquals(editor.getString(2131951908), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(editor).getResultIntent());
        assertEquals(false, editor.isFinishing());
    }

    /** widthMinusButton is the button the layout draws with the "+" icon: it widens (mode 0). */
    @Test
    public void widthStepsStopAtTheirBounds() {
        CustomizeStylesActivity editor = open();
        for (int i = 0; i < 50; i++) {
            editor.getBinding().widthMinusButton.performClick();
        }
        // The seek bar's listener also writes styleWidth, on a thread of its own per step, so the
        // test reads what each click computes on the main thread: the radius bound (px / 2 - 10).
        assertEquals(40, editor.getBinding().widthSeekBar.getProgress());
        assertEquals(dp(editor, 80) / 2 - 10, editor.getBinding().radiusSeekBar.getMax());
        for (int i = 0; i < 50; i++) {
            editor.getBinding().widthPlusButton.performClick();
        }
        assertEquals(0, editor.getBinding().widthSeekBar.getProgress());
        assertEquals(dp(editor, 40) / 2 - 10, editor.getBinding().radiusSeekBar.getMax());
    }

    @Test
    public void saveCopyTakesTheSuggestedNameAndTheSavedTabListsIt() {
        ModelStyles style = CompatHelper.createAllStyles(app).get(2);
        CustomizeStylesActivity editor = open(style);
        // The saved styles (none yet) have come in from the database.
        waitFor(() -> editor.styleCounter == 0);
        editor.getBinding().widthMinusButton.performClick();
        Dialog dialog = saveDialog(editor);
        assertEquals("Style 3 VS0", ((TextView) dialog.findViewById(R.id.editTextStyleNme)).getText().toString());
        dialog.findViewById(R.id.DSaveTextStyle).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertTrue(editor.isFinishing());
        ModelStyles copy = new Gson().fromJson(shadowOf(editor).getResultIntent().getStringExtra("StylesModel"), ModelStyles.class);
        assertEquals("Style 3 VS0", copy.getStyleName());
        assertTrue(copy.isCustomStyle());
        assertEquals(List.of("1 Style 3 VS0 " + (style.getStyleWidth() + 1)), rows());

        AllStylesActivity gallery = Robolectric.buildActivity(AllStylesActivity.class, new Intent(app, AllStylesActivity.class)).setup().get();
        TabLayout tabs = (TabLayout) gallery.binding.tabLayout;
        waitFor(() -> tabs.getTabCount() == 2);
        tabs.getTabAt(1).select();
        idle();
        ViewPager pager = (ViewPager) gallery.binding.viewPager;
        StyleListFragment saved = (StyleListFragment) pager.getAdapter().instantiateItem(pager, 1);
        waitFor(() -> saved.styleList.size() == 1);
        assertEquals("Style 3 VS0", ((ModelStyles) saved.styleList.get(0)).getStyleName());
    }

    @Test
    public void saveWritesTheChangesIntoTheSavedStyle() {
        ModelStyles style = savedStyle("My Neon");
        CustomizeStylesActivity editor = open(style);
        editor.getBinding().widthMinusButton.performClick();
        Dialog dialog = saveDialog(editor);
        ((TextView) dialog.findViewById(R.id.editTextStyleNme)).setText("My Neon");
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
        dialog.findViewById(R.id.DSaveTextStyle).performClick();
        assertEquals(List.of("1 Neon Night " + editor.styleWidth), rows());
        assertTrue(editor.isFinishing());
    }

    @Test
    public void resetBringsBackTheStyleAsOpened() {
        ModelStyles style = CompatHelper.createAllStyles(app).get(2);
        CustomizeStylesActivity editor = open(style);
        editor.getBinding().widthMinusButton.performClick();
        editor.getBinding().widthMinusButton.performClick();
        assertEquals(style.getStyleWidth() + 2, editor.styleWidth);
        assertTrue(editor.getBinding().saveButton.isEnabled());

        editor.getBinding().resetButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonIconCollectionMenu).performClick();
        idle();
        assertEquals(style.getStyleWidth(), editor.styleWidth);
        assertEquals(style.getStyleWidth() - 40, editor.getBinding().widthSeekBar.getProgress());
        assertFalse(editor.getBinding().saveButton.isEnabled());
        assertFalse(editor.getBinding().resetButton.isEnabled());
        assertFalse(editor.isFinishing());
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
        AppDatabase.instance = Room.databaseBuilder(app, AppDatabase.class, "styles.db").allowMainThreadQueries().build();
        ModelStyles style = CompatHelper.createAllStyles(app).get(2);
        style.setStyleName(name);
        style.setCustomStyle(true);
        style.setStyleId(1);
        AppDatabase.instance.styleDao().insertAdapter.insert(style);
        return style;
    }

    /** The stored styles as "id name width". */
    private static List<String> rows() {
        List<String> rows = new ArrayList<>();
        try (Cursor cursor = AppDatabase.instance.getOpenHelper().getReadableDatabase().query("SELECT styleId, styleName, styleWidth FROM ModelStyles")) {
            while (cursor.moveToNext()) {
                rows.add(cursor.getInt(0) + " " + cursor.getString(1) + " " + cursor.getInt(2));
            }
        }
        return rows;
    }

    private CustomizeStylesActivity open() {
        return open(CompatHelper.createAllStyles(app).get(2));
    }

    /** The intent the preview's Customize button builds, after the first run has stored its panel. */
    private CustomizeStylesActivity open(ModelStyles style) {
        ConsentHelper.initialize(app);
        Intent intent = new Intent(app, CustomizeStylesActivity.class).putExtra("StylesModel", new Gson().toJson(style)).putExtra("position", style.getPanelPosition());
        CustomizeStylesActivity editor = Robolectric.buildActivity(CustomizeStylesActivity.class, intent).setup().get();
        idle();
        return editor;
    }

    private static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static int dp(CustomizeStylesActivity editor, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, editor.getResources().getDisplayMetrics());
    }
}
