package elnorel;

import E0.k_2;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelStyles;

import z0.p_2;

/**
 * Builds either the delete or the update statement for ModelStyles rows, chosen by kind.
 */
public final class StyleModifyStatement extends z0.d_2 {
    // 0 builds the delete statement, any other value the update statement.
    public final int kind;

    public StyleModifyStatement(p_2 database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String b() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `ModelStyles` WHERE `styleId` = ?";
            default:
                return "UPDATE OR ABORT `ModelStyles` SET `styleId` = ?,`styleName` = ?,`resourceId` = ?,`panelPosition` = ?,`isShortcutPositionBottom` = ?,`isCardBehindPanel` = ?,`isCustomColored` = ?,`isRadiusApplied` = ?,`isCustomStyle` = ?,`styleWidth` = ?,`styleHeight` = ?,`styleCornerRadius` = ?,`colorBackground` = ?,`colorProgress` = ?,`colorProgressSecondary` = ?,`colorPanelBackground` = ?,`isGradientApplied` = ?,`colorsGradient` = ?,`isPanelStroke` = ?,`colorPanelStroke` = ?,`panelStrokeWidth` = ?,`thumbColor` = ?,`isThumbStroke` = ?,`thumbStroke` = ?,`isEditing` = ? WHERE `styleId` = ?";
        }
    }

    /**
     * Binds a ModelStyles in the placeholder order of the update SQL. Indexes 1 to 25 follow the
     * SET list and 26 is the WHERE key, so moving a column in one place must be mirrored in the
     * other.
     */
    @Override
    public void d(k_2 statement, Object obj) {
        ModelStyles modelStyles = (ModelStyles) obj;
        statement.i(1, modelStyles.getStyleId());
        // A null name goes through m instead of d, and colorsGradient at 18 is handled the same
        // way.
        if (modelStyles.getStyleName() == null) {
            statement.m(2);
        } else {
            statement.d(2, modelStyles.getStyleName());
        }
        statement.i(3, modelStyles.getResourceId());
        statement.i(4, modelStyles.getPanelPosition());
        // Flags are written as 1 or 0, and the reader treats any non-zero value as true.
        statement.i(5, modelStyles.isShortcutPositionBottom() ? 1L : 0L);
        statement.i(6, modelStyles.isCardBehindPanel() ? 1L : 0L);
        statement.i(7, modelStyles.isCustomColored() ? 1L : 0L);
        statement.i(8, modelStyles.isRadiusApplied() ? 1L : 0L);
        statement.i(9, modelStyles.isCustomStyle() ? 1L : 0L);
        statement.i(10, modelStyles.getStyleWidth());
        statement.i(11, modelStyles.getStyleHeight());
        statement.i(12, modelStyles.getStyleCornerRadius());
        statement.i(13, modelStyles.getColorBackground());
        statement.i(14, modelStyles.getColorProgress());
        statement.i(15, modelStyles.getColorProgressSecondary());
        statement.i(16, modelStyles.getColorPanelBackground());
        statement.i(17, modelStyles.isGradientApplied() ? 1L : 0L);
        if (modelStyles.getColorsGradient() == null) {
            statement.m(18);
        } else {
            statement.d(18, modelStyles.getColorsGradient());
        }
        statement.i(19, modelStyles.isPanelStroke() ? 1L : 0L);
        statement.i(20, modelStyles.getColorPanelStroke());
        statement.i(21, modelStyles.getPanelStrokeWidth());
        statement.i(22, modelStyles.getThumbColor());
        statement.i(23, modelStyles.isThumbStroke() ? 1L : 0L);
        statement.i(24, modelStyles.getThumbStroke());
        statement.i(25, modelStyles.isEditing() ? 1L : 0L);
        // styleId is bound a second time to pick the row being updated, so the SET keeps the id
        // unchanged.
        statement.i(26, modelStyles.getStyleId());
    }
}
