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
        // The intent the preview's Customize button builds.
        ModelStyles style = CompatHelper.createAllStyles(app).get(2);
        Intent intent = new Intent(app, CustomizeStylesActivity.class).putExtra("StylesModel", new Gson().toJson(style)).putExtra("position", 2);
        CustomizeStylesActivity editor = Robolectric.buildActivity(CustomizeStylesActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        editor.saveStyleName(new TextView(editor));
        assertEquals(editor.getString(2131951908), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(editor).getResultIntent());
        assertEquals(false, editor.isFinishing());
    }
}
