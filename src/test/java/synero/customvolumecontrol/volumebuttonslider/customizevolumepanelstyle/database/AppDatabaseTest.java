/*
 * Checks that styles written through the generated ItemBinding adapters come back unchanged from
 * getAllStyles(). Each test opens the database under the app's file name with main-thread queries
 * allowed. It writes rows inside explicit transactions, as the screens do, and reads them back
 * through a temporary LiveData observer. Rows are compared as Gson JSON, so every serialized field
 * must match, not only the id. The database is closed after each test.
 */
package synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.database;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;

import elnorel.ItemBinding;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelStyles;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppDatabaseTest {
    private AppDatabase database;
    private ItemBinding dao;

    @Before
    public void openAsTheAppDoes() {
        // CustomizeStylesActivity, AllStylesActivity and NewHomePagerActivity build it like this.
        database = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "styles.db")
                .allowMainThreadQueries().build();
        // dao is this database's own styleDao, so its insertAdapter and updateAdapter write to the
        // database opened here.
        dao = database.styleDao();
    }

    @After
    public void close() {
        database.close();
    }

    @Test
    public void savedStyleReadsBackWithItsFields() throws Exception {
        ModelStyles style = style(8, "Neon VS7");
        save(style);

        List<ModelStyles> saved = savedStyles();
        assertEquals(1, saved.size());
        // Comparing the Gson output checks every serialized field at once. A field lost on its way
        // through the table shows up as a JSON difference.
        assertEquals(new Gson().toJson(style), new Gson().toJson(saved.get(0)));
    }

    @Test
    public void updateChangesOnlyTheStyleWithItsId() throws Exception {
        ModelStyles edited = style(2, "First");
        ModelStyles other = style(3, "Second");
        save(edited);
        save(other);

        edited.setStyleWidth(40);
        edited.setColorProgress(0xFF00FF00);
        // As CustomizeStylesActivity.saveStyle updates a custom style.
        database.beginTransaction();
        try {
            // The statement is taken from the adapter and must be released in the finally block,
            // even when binding or the assertion throws.
            SupportSQLiteStatement statement = dao.updateAdapter.acquire();
            try {
                dao.updateAdapter.bind(statement, edited);
                // Exactly one row may change. With rows 2 and 3 saved, this shows the update
                // touched only the edited style.
                assertEquals(1, statement.executeUpdateDelete());
            } finally {
                dao.updateAdapter.release(statement);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }

        List<ModelStyles> saved = savedStyles();
        assertEquals(2, saved.size());
        for (ModelStyles row : saved) {
            // Each row is compared with the object that should now back it, chosen by id. Row 2
            // must equal the edited style with width 40, and row 3 the untouched one.
            assertEquals(new Gson().toJson(row.getStyleId() == 2 ? edited : other), new Gson().toJson(row));
        }
    }

    private static ModelStyles style(int id, String name) {
        // Besides the constructor values, several setters are filled in. A column that fails to
        // round-trip therefore changes the JSON.
        ModelStyles style = new ModelStyles(name, 7, 12, true, false, true, true, true, false);
        style.setStyleId(id);
        style.setStyleHeight(180);
        style.setColorBackground(0xFF112233);
        style.setColorsGradient("[0,-256,-65281]");
        style.setPanelStroke(true);
        style.setThumbStroke(4);
        return style;
    }

    /** As CustomizeStylesActivity.saveStyle inserts a new custom style. */
    private void save(ModelStyles style) {
        database.beginTransaction();
        try {
            dao.insertAdapter.insert(style);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** The first list the app's observers of getAllStyles() receive. */
    private List<ModelStyles> savedStyles() throws InterruptedException {
        LiveData<List<ModelStyles>> styles = dao.getAllStyles();
        AtomicReference<List<ModelStyles>> seen = new AtomicReference<>();
        Observer<List<ModelStyles>> observer = seen::set;
        styles.observeForever(observer);
        // Up to 500 rounds of 10 ms real sleep let Room's background query post its result, and
        // idle then delivers it on the main looper. If nothing arrives, the method returns null.
        for (int i = 0; i < 500 && seen.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The observer is removed once the first list is taken, so this LiveData stops watching
        // the table.
        styles.removeObserver(observer);
        return seen.get();
    }
}
