/*
 * Writes ModelStyles objects into the ModelStyles table through Room. createQuery supplies the
 * 25-column insert statement and bind fills its placeholders, so the two must keep the same column
 * order.
 */
package elnorel;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelStyles;

/**
 * Inserts one ModelStyles row. The caller chooses styleId; a row with an id that is already
 * saved aborts the insert.
 */
public final class StyleInsertAdapter extends EntityInsertionAdapter {

    public StyleInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // The ? marks are numbered 1 to 25 from the left, so 1 takes styleId and 25 takes
        // isEditing. A new column needs a name here, one more ?, and the same change in
        // StylesCallback.
        return "INSERT OR ABORT INTO `ModelStyles` (`styleId`,`styleName`,`resourceId`,`panelPosition`,`isShortcutPositionBottom`,`isCardBehindPanel`,`isCustomColored`,`isRadiusApplied`,`isCustomStyle`,`styleWidth`,`styleHeight`,`styleCornerRadius`,`colorBackground`,`colorProgress`,`colorProgressSecondary`,`colorPanelBackground`,`isGradientApplied`,`colorsGradient`,`isPanelStroke`,`colorPanelStroke`,`panelStrokeWidth`,`thumbColor`,`isThumbStroke`,`thumbStroke`,`isEditing`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /** Binds a ModelStyles in the column order of the insert SQL, the update's SET order. */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // The cast throws ClassCastException if anything other than a ModelStyles is passed in.
        StyleModifyStatement.bindColumns(statement, (ModelStyles) obj);
    }
}
