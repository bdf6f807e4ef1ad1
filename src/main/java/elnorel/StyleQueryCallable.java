/*
 * Reads the rows of a ModelStyles query into a list of ModelStyles objects. call looks up each
 * column index by name once, then walks the cursor and builds one object per row, reading integer
 * flags as booleans and keeping null text columns null. The cursor is closed in a finally block
 * whether mapping succeeds or throws. The query itself is not released in call; it is released
 * only in finalize, so call can run again on the same callable before it is collected. Any kind
 * other than 0 makes call throw IllegalArgumentException, and finalize then defers to the
 * superclass.
 */
package elnorel;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.database.AppDatabase_Impl;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelStyles;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

/**
 * Runs the job chosen by kind. Kind 0 reads every row of a style query into ModelStyles objects.
 * The billing library's owned-subscriptions query that shared this class is not part of the app.
 */
public final class StyleQueryCallable implements Callable {
    /**
     * Picks the branch in both call and finalize. Only 0 has work behind it.
     */
    public final int kind;
    public final Object source;
    /**
     * For kind 0 this is the RoomSQLiteQuery to run, and finalize releases it.
     */
    public final Object argument;

    /**
     * source and argument are cast according to kind in call and finalize, so they must match it.
     * Kind 0 needs ItemBinding (the DAO) and RoomSQLiteQuery; a mismatch throws ClassCastException there.
     */
    public StyleQueryCallable(int kind, Object source, Object argument) {
        this.kind = kind;
        this.source = source;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                RoomSQLiteQuery query = (RoomSQLiteQuery) this.argument;
                // Runs the query on the DAO's database and gets back a cursor over the matching
                // rows.
                Cursor cursor = ((AppDatabase_Impl) ((ItemBinding) this.source).database).query(query);
                try {
                    // The lookups go by column name, so the column order in the SELECT does not
                    // matter, but a column the query leaves out makes getColumnIndexOrThrow throw
                    // before any row is read. They run once, so the loop only uses the stored
                    // indexes.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "styleId");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "styleName");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "resourceId");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "panelPosition");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "isShortcutPositionBottom");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "isCardBehindPanel");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "isCustomColored");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "isRadiusApplied");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "isCustomStyle");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "styleWidth");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "styleHeight");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "styleCornerRadius");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "colorBackground");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "colorProgress");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "colorProgressSecondary");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "colorPanelBackground");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor, "isGradientApplied");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor, "colorsGradient");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursor, "isPanelStroke");
                    int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursor, "colorPanelStroke");
                    int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursor, "panelStrokeWidth");
                    int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursor, "thumbColor");
                    int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursor, "isThumbStroke");
                    int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(cursor, "thumbStroke");
                    int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(cursor, "isEditing");
                    // Sized from the row count. A query with no rows returns an empty list, not
                    // null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits each row
                    // exactly once and returns false after the last.
                    while (cursor.moveToNext()) {
                        ModelStyles modelStyles = new ModelStyles();
                        modelStyles.setStyleId(cursor.getInt(columnIndexOrThrow));
                        // styleName and colorsGradient are the only columns read as text. Both
                        // check isNull first so a stored NULL comes back as null, matching the
                        // bindNull path in StyleModifyStatement.bindColumns.
                        modelStyles.setStyleName(cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2));
                        modelStyles.setResourceId(cursor.getInt(columnIndexOrThrow3));
                        modelStyles.setPanelPosition(cursor.getInt(columnIndexOrThrow4));
                        // Flags are stored as 1 or 0 by bindColumns, and here any non-zero value
                        // reads as true. For example, 1 gives true and 0 gives false.
                        modelStyles.setShortcutPositionBottom(cursor.getInt(columnIndexOrThrow5) != 0);
                        modelStyles.setCardBehindPanel(cursor.getInt(columnIndexOrThrow6) != 0);
                        modelStyles.setCustomColored(cursor.getInt(columnIndexOrThrow7) != 0);
                        modelStyles.setRadiusApplied(cursor.getInt(columnIndexOrThrow8) != 0);
                        modelStyles.setCustomStyle(cursor.getInt(columnIndexOrThrow9) != 0);
                        modelStyles.setStyleWidth(cursor.getInt(columnIndexOrThrow10));
                        modelStyles.setStyleHeight(cursor.getInt(columnIndexOrThrow11));
                        modelStyles.setStyleCornerRadius(cursor.getInt(columnIndexOrThrow12));
                        modelStyles.setColorBackground(cursor.getInt(columnIndexOrThrow13));
                        modelStyles.setColorProgress(cursor.getInt(columnIndexOrThrow14));
                        modelStyles.setColorProgressSecondary(cursor.getInt(columnIndexOrThrow15));
                        modelStyles.setColorPanelBackground(cursor.getInt(columnIndexOrThrow16));
                        modelStyles.setGradientApplied(cursor.getInt(columnIndexOrThrow17) != 0);
                        modelStyles.setColorsGradient(cursor.isNull(columnIndexOrThrow18) ? null : cursor.getString(columnIndexOrThrow18));
                        modelStyles.setPanelStroke(cursor.getInt(columnIndexOrThrow19) != 0);
                        modelStyles.setColorPanelStroke(cursor.getInt(columnIndexOrThrow20));
                        modelStyles.setPanelStrokeWidth(cursor.getInt(columnIndexOrThrow21));
                        modelStyles.setThumbColor(cursor.getInt(columnIndexOrThrow22));
                        modelStyles.setThumbStroke(cursor.getInt(columnIndexOrThrow23) != 0);
                        modelStyles.setThumbStroke(cursor.getInt(columnIndexOrThrow24));
                        modelStyles.setEditing(cursor.getInt(columnIndexOrThrow25) != 0);
                        arrayList.add(modelStyles);
                    }
                    // The return sits inside the try, so the finally block still closes the cursor
                    // after the list is built.
                    return arrayList;
                } finally {
                    // This also runs when a column lookup or a getter throws, so the cursor is
                    // closed on both paths.
                    cursor.close();
                }
            }

            default:
                // call has no job for any kind other than 0.
                throw new IllegalArgumentException();
        }
    }

    @Override
    public void finalize() throws Throwable {
        switch (this.kind) {
            // Release hands the query back to Room's shared pool, so it must not be bound or run
            // after this.
            case 0:
                ((RoomSQLiteQuery) this.argument).release();
                break;
            default:
                // Kinds other than 0 own nothing to release.
                super.finalize();
                break;
        }
    }
}
