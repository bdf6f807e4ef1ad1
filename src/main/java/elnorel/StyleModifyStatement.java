package elnorel;

import androidx.sqlite.db.SupportSQLiteStatement;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelStyles;

import androidx.room.RoomDatabase;

/**
 * Builds either the delete or the update statement for ModelStyles rows, chosen by kind.
 */
public final class StyleModifyStatement extends androidx.room.EntityDeletionOrUpdateAdapter {
    // 0 builds the delete statement, any other value the update statement.
    public final int kind;

    public StyleModifyStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `ModelStyles` WHERE `styleId` = ?";
            default:
                return "UPDATE OR ABORT `ModelStyles` SET `styleId` = ?,`styleName` = ?,`resourceId` = ?,`panelPosition` = ?,`isShortcutPositionBottom` = ?,`isCardBehindPanel` = ?,`isCustomColored` = ?,`isRadiusApplied` = ?,`isCustomStyle` = ?,`styleWidth` = ?,`styleHeight` = ?,`styleCornerRadius` = ?,`colorBackground` = ?,`colorProgress` = ?,`colorProgressSecondary` = ?,`colorPanelBackground` = ?,`isGradientApplied` = ?,`colorsGradient` = ?,`isPanelStroke` = ?,`colorPanelStroke` = ?,`panelStrokeWidth` = ?,`thumbColor` = ?,`isThumbStroke` = ?,`thumbStroke` = ?,`isEditing` = ? WHERE `styleId` = ?";
        }
    }

    /**
     * Binds a ModelStyles: the delete binds only styleId at 1, the update follows the placeholder
     * order of the update SQL. Indexes 1 to 25 follow the
     * SET list and 26 is the WHERE key, so moving a column in one place must be mirrored in the
     * other.
     */
    @Override
    public void bind(SupportSQLiteStatement statement, Object obj) {
        ModelStyles modelStyles = (ModelStyles) obj;
        if (this.kind == 0) {
            statement.bindLong(1, modelStyles.getStyleId());
            return;
        }
        bindColumns(statement, modelStyles);
        // styleId is bound a second time to pick the row being updated, so the SET keeps the id
        // unchanged.
        statement.bindLong(26, modelStyles.getStyleId());
    }

    /**
     * Indexes 1 to 25: the columns of the update's SET list, which StyleInsertAdapter's insert
     * names in the same order.
     */
    static void bindColumns(SupportSQLiteStatement statement, ModelStyles modelStyles) {
        statement.bindLong(1, modelStyles.getStyleId());
        // A null name goes through bindNull instead of bindString, and colorsGradient at 18 is handled the same
        // way.
        if (modelStyles.getStyleName() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, modelStyles.getStyleName());
        }
        statement.bindLong(3, modelStyles.getResourceId());
        statement.bindLong(4, modelStyles.getPanelPosition());
        // Flags are written as 1 or 0, and the reader treats any non-zero value as true.
        statement.bindLong(5, modelStyles.isShortcutPositionBottom() ? 1L : 0L);
        statement.bindLong(6, modelStyles.isCardBehindPanel() ? 1L : 0L);
        statement.bindLong(7, modelStyles.isCustomColored() ? 1L : 0L);
        statement.bindLong(8, modelStyles.isRadiusApplied() ? 1L : 0L);
        statement.bindLong(9, modelStyles.isCustomStyle() ? 1L : 0L);
        statement.bindLong(10, modelStyles.getStyleWidth());
        statement.bindLong(11, modelStyles.getStyleHeight());
        statement.bindLong(12, modelStyles.getStyleCornerRadius());
        statement.bindLong(13, modelStyles.getColorBackground());
        statement.bindLong(14, modelStyles.getColorProgress());
        statement.bindLong(15, modelStyles.getColorProgressSecondary());
        statement.bindLong(16, modelStyles.getColorPanelBackground());
        statement.bindLong(17, modelStyles.isGradientApplied() ? 1L : 0L);
        if (modelStyles.getColorsGradient() == null) {
            statement.bindNull(18);
        } else {
            statement.bindString(18, modelStyles.getColorsGradient());
        }
        statement.bindLong(19, modelStyles.isPanelStroke() ? 1L : 0L);
        statement.bindLong(20, modelStyles.getColorPanelStroke());
        statement.bindLong(21, modelStyles.getPanelStrokeWidth());
        statement.bindLong(22, modelStyles.getThumbColor());
        statement.bindLong(23, modelStyles.isThumbStroke() ? 1L : 0L);
        statement.bindLong(24, modelStyles.getThumbStroke());
        statement.bindLong(25, modelStyles.isEditing() ? 1L : 0L);
    }
}
