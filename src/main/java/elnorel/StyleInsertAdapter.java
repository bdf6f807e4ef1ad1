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
        return "INSERT OR ABORT INTO `ModelStyles` (`styleId`,`styleName`,`resourceId`,`panelPosition`,`isShortcutPositionBottom`,`isCardBehindPanel`,`isCustomColored`,`isRadiusApplied`,`isCustomStyle`,`styleWidth`,`styleHeight`,`styleCornerRadius`,`colorBackground`,`colorProgress`,`colorProgressSecondary`,`colorPanelBackground`,`isGradientApplied`,`colorsGradient`,`isPanelStroke`,`colorPanelStroke`,`panelStrokeWidth`,`thumbColor`,`isThumbStroke`,`thumbStroke`,`isEditing`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Binds a ModelStyles in the column order of the insert SQL, the same order as indexes 1 to
     * 25 of StyleModifyStatement's update.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        ModelStyles modelStyles = (ModelStyles) obj;
        statement.bindLong(1, modelStyles.getStyleId());
        if (modelStyles.getStyleName() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, modelStyles.getStyleName());
        }
        statement.bindLong(3, modelStyles.getResourceId());
        statement.bindLong(4, modelStyles.getPanelPosition());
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
