/*
 * Concrete Room database over the single ModelStyles table. createOpenHelper wraps StylesCallback
 * in a RoomOpenHelper and has the configured factory create the SQLite helper. styleDao lazily
 * builds one ItemBinding per database object and hands that same one to every caller. No
 * auto-migrations or specs are declared, and ItemBinding is listed with an empty list of required
 * type converters.
 */
package synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.database;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import elnorel.ItemBinding;
import elnorel.StylesCallback;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.room.RoomOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so the unlocked read in styleDao sees a fully built ItemBinding.
     */
    public volatile ItemBinding modelDao;

    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        // The empty maps declare no shadow tables and no views, so ModelStyles is the only table
        // whose changes the tracker reports.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "ModelStyles");
    }

    @Override // androidx.room.RoomDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // StylesCallback is handed this database, and the two hash strings go to RoomOpenHelper
        // unchanged.
        RoomOpenHelper openHelperDelegate = new RoomOpenHelper(databaseConfiguration, new StylesCallback(this), "97c1f3d41c176cb67227d161b5123931", "fd62ff3f4ebced1fca2561968235c249");
        Context applicationContext = databaseConfiguration.context;
        // Throws before any helper is created if the configuration carries no context.
        Intrinsics.checkNotNullParameter(applicationContext, "context");
        return databaseConfiguration.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(applicationContext, databaseConfiguration.name, openHelperDelegate, false, false));
    }

    /**
     * Required by RoomDatabase; Room generates this body for the single ModelStyles table. The app
     * itself never calls it.
     */
    @Override // androidx.room.RoomDatabase
    public final void clearAllTables() {
        // Throws when run on the main thread unless the Room builder allowed main-thread queries,
        // since the delete, checkpoint and VACUUM all block on disk.
        super.assertNotMainThread();
        SupportSQLiteDatabase database = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            database.execSQL("DELETE FROM `ModelStyles`");
            super.setTransactionSuccessful();
        } finally {
            // Runs in finally, so the checkpoint still happens if the delete throws. VACUUM is
            // skipped while a transaction is still open, for example an outer one the caller
            // began, because SQLite cannot vacuum inside a transaction.
            super.endTransaction();
            database.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!database.inTransaction()) {
                database.execSQL("VACUUM");
            }
        }
    }

    /**
     * Called by StylesCallback when the database opens. mDatabase and the tracker set-up are
     * protected in RoomDatabase, so the delegate reaches them through here.
     */
    public final void onDatabaseOpened(SupportSQLiteDatabase database) {
        this.mDatabase = database;
        super.internalInitInvalidationTracker(database);
    }

    @Override // androidx.room.RoomDatabase
    public final List getAutoMigrations(Map linkedHashMap) {
        return new ArrayList();
    }

    @Override // androidx.room.RoomDatabase
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    public final Map getRequiredTypeConverters() {
        HashMap map = new HashMap();
        map.put(ItemBinding.class, Collections.emptyList());
        return map;
    }

    @Override // synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.database.AppDatabase
    public final ItemBinding styleDao() {
        ItemBinding elnoRel;
        // Double-checked locking. An existing DAO is returned without taking the lock. The second
        // null check under the lock stops two threads that both saw null from each building an
        // ItemBinding.
        if (this.modelDao != null) {
            return this.modelDao;
        }
        synchronized (this) {
            if (this.modelDao == null) {
                this.modelDao = new ItemBinding(this);
            }
            elnoRel = this.modelDao;
        }
        return elnoRel;
    }
}
