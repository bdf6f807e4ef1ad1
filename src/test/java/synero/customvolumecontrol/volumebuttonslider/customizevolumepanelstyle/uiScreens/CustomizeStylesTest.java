package synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.Gson;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.compat.CompatHelper;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.database.AppDatabase;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelStyles;

/** The style editor's save. */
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

    @Test
    public void widthStepsStopAtTheirBounds() {
        CustomizeStylesActivity editor = open();
        for (int i = 0; i < 50; i++) {
            editor.getBinding().widthMinusButton.performClick();
        }
        assertEquals(40, editor.getBinding().widthSeekBar.getProgress());
        assertEquals(80, editor.styleWidth);
        for (int i = 0; i < 50; i++) {
            editor.getBinding().widthPlusButton.performClick();
        }
        assertEquals(0, editor.getBinding().widthSeekBar.getProgress());
        assertEquals(40, editor.styleWidth);
    }

    /** The intent the preview's Customize button builds. */
    private CustomizeStylesActivity open() {
        ModelStyles style = CompatHelper.createAllStyles(app).get(2);
        Intent intent = new Intent(app, CustomizeStylesActivity.class).putExtra("StylesModel", new Gson().toJson(style)).putExtra("position", 2);
        CustomizeStylesActivity editor = Robolectric.buildActivity(CustomizeStylesActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return editor;
    }
}
