/*
 * Creates, drops and checks the single ModelStyles table for Room. Room calls createAllTables on a
 * fresh database and dropAllTables when it throws the schema away. It calls onValidateSchema to
 * compare the live table with the shape built there, and onOpen once the database is ready, which
 * passes the database on to AppDatabase_Impl. The DDL in createAllTables, the column list in
 * onValidateSchema and the insert SQL in StyleInsertAdapter all describe the same 25 columns, so a
 * change to one must be made in the other two.
 */
package elnorel;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.database.AppDatabase_Impl;

/**
 * The open-helper delegate of AppDatabase (schema version 1): creates the table ModelStyles, one
 * column per ModelStyles field in the order its statements bind them, and checks an existing
 * database against it. RoomOpenHelper writes and checks the identity hash itself.
 */
public final class StylesCallback extends RoomOpenHelper.Delegate {
    /**
     * Held so that onOpen can reach the database object.
     */
    public final AppDatabase_Impl database;

    public StylesCallback(AppDatabase_Impl database) {
        // 1 is the schema version this delegate reports to RoomOpenHelper.
        super(1);
        this.database = database;
    }

    @Override
    public final void createAllTables(SupportSQLiteDatabase db) {
        // IF NOT EXISTS makes a second run harmless. Nullability here must match onValidateSchema:
        // styleName and colorsGradient are the only nullable columns. Making one of them NOT NULL
        // here without changing the validation would make every later open fail the check.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ModelStyles` (`styleId` INTEGER NOT NULL, `styleName` TEXT, `resourceId` INTEGER NOT NULL, `panelPosition` INTEGER NOT NULL, `isShortcutPositionBottom` INTEGER NOT NULL, `isCardBehindPanel` INTEGER NOT NULL, `isCustomColored` INTEGER NOT NULL, `isRadiusApplied` INTEGER NOT NULL, `isCustomStyle` INTEGER NOT NULL, `styleWidth` INTEGER NOT NULL, `styleHeight` INTEGER NOT NULL, `styleCornerRadius` INTEGER NOT NULL, `colorBackground` INTEGER NOT NULL, `colorProgress` INTEGER NOT NULL, `colorProgressSecondary` INTEGER NOT NULL, `colorPanelBackground` INTEGER NOT NULL, `isGradientApplied` INTEGER NOT NULL, `colorsGradient` TEXT, `isPanelStroke` INTEGER NOT NULL, `colorPanelStroke` INTEGER NOT NULL, `panelStrokeWidth` INTEGER NOT NULL, `thumbColor` INTEGER NOT NULL, `isThumbStroke` INTEGER NOT NULL, `thumbStroke` INTEGER NOT NULL, `isEditing` INTEGER NOT NULL, PRIMARY KEY(`styleId`))");
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase db) {
        // IF EXISTS keeps this from failing when the table was never created.
        db.execSQL("DROP TABLE IF EXISTS `ModelStyles`");
    }

    /**
     * Nothing is seeded after creation, so a new database starts with no rows in ModelStyles.
     */
    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        // Called each time the database is opened, after creation or validation.
        this.database.onDatabaseOpened(db);
    }

    /**
     * Strings are nullable TEXT; ints and booleans are INTEGER NOT NULL; styleId is the primary key.
     */
    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Sized for the 25 expected columns.
        HashMap columns = new HashMap(25);
        // The arguments are the name, the declared type, not-null, the primary key position (1 for
        // styleId, 0 meaning not part of the key) and a null default value. CREATED_FROM_ENTITY
        // marks the entry as built from the entity rather than read from the file.
        columns.put("styleId", new TableInfo.Column("styleId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("styleName", new TableInfo.Column("styleName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("resourceId", new TableInfo.Column("resourceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("panelPosition", new TableInfo.Column("panelPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("isShortcutPositionBottom", new TableInfo.Column("isShortcutPositionBottom", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("isCardBehindPanel", new TableInfo.Column("isCardBehindPanel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("isCustomColored", new TableInfo.Column("isCustomColored", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("isRadiusApplied", new TableInfo.Column("isRadiusApplied", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("isCustomStyle", new TableInfo.Column("isCustomStyle", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("styleWidth", new TableInfo.Column("styleWidth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("styleHeight", new TableInfo.Column("styleHeight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("styleCornerRadius", new TableInfo.Column("styleCornerRadius", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("colorBackground", new TableInfo.Column("colorBackground", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("colorProgress", new TableInfo.Column("colorProgress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("colorProgressSecondary", new TableInfo.Column("colorProgressSecondary", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("colorPanelBackground", new TableInfo.Column("colorPanelBackground", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("isGradientApplied", new TableInfo.Column("isGradientApplied", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("colorsGradient", new TableInfo.Column("colorsGradient", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("isPanelStroke", new TableInfo.Column("isPanelStroke", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("colorPanelStroke", new TableInfo.Column("colorPanelStroke", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("panelStrokeWidth", new TableInfo.Column("panelStrokeWidth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("thumbColor", new TableInfo.Column("thumbColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("isThumbStroke", new TableInfo.Column("isThumbStroke", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("thumbStroke", new TableInfo.Column("thumbStroke", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("isEditing", new TableInfo.Column("isEditing", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The two empty sets mean no foreign keys and no indices are expected, so an index added
        // to the table by other SQL makes validation fail.
        TableInfo expected = new TableInfo("ModelStyles", columns, new HashSet(0), new HashSet(0));
        // Reads the table's current columns, foreign keys and indices from the opened database for
        // the comparison below.
        TableInfo found = TableInfo.read(db, "ModelStyles");
        if (!expected.equals(found)) {
            // The message carries the entity class name and both shapes, so a mismatch can be read
            // column by column.
            return new RoomOpenHelper.ValidationResult(false, "ModelStyles(synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelStyles).\n Expected:\n" + expected + "\n Found:\n" + found);
        }
        // A true result with no message lets the open go on.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
