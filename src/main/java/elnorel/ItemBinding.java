/*
 * Creates its three write adapters once in the constructor, all on the same database, and keeps
 * them for reuse. getAllStyles builds a new query and a new LiveData on each call, so callers
 * should keep the returned LiveData rather than calling it again for each observer.
 */
package elnorel;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.List;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelStyles;

/**
 * The DAO of the saved styles (table ModelStyles), built once per database by
 * AppDatabase_Impl.styleDao(). Callers insert and update through the adapters inside their own
 * transaction on database, and observe the saved list through getAllStyles().
 */
public final class ItemBinding {
    public final RoomDatabase database;
    public final StyleInsertAdapter insertAdapter;
    // StyleModifyStatement kind 0 is the delete statement, kind 1 the update statement.
    public final StyleModifyStatement deleteAdapter;
    public final StyleModifyStatement updateAdapter;

    public ItemBinding(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new StyleInsertAdapter(database);
        this.deleteAdapter = new StyleModifyStatement(database, 0);
        this.updateAdapter = new StyleModifyStatement(database, 1);
    }

    /**
     * Every saved style. The LiveData runs the query when it becomes active and again after each
     * change to ModelStyles; StyleQueryCallable kind 0 reads the rows and releases the query.
     */
    public final LiveData<List<ModelStyles>> getAllStyles() {
        // Takes a query object from Room's pool with zero bind arguments; from here on it is owned
        // by the callable, which is given it below.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM `ModelStyles`", 0);
        // The table array tells the tracker that a change to ModelStyles refreshes the data; false
        // means the callable is not wrapped in a transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"ModelStyles"}, false, new StyleQueryCallable(0, this, query));
    }
}
