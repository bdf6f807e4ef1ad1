/*
 * Holds the look of one volume panel style and carries it between components as a Parcel. This
 * covers size, corner radius, colours, gradient, stroke and thumb settings, plus flags for custom
 * colours, editing and shortcut placement. The no-argument constructor sets the size defaults that
 * every other constructor starts from. The nine-argument constructor copies flags without touching
 * colours. The Context constructor also derives the width and three colours from panelPosition and
 * resolves them to colour values. writeToParcel and the Parcel constructor share one fixed field
 * order, and Gson is used only to turn the gradient array into JSON text.
 */
package synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models;

import kotlin.jvm.internal.Intrinsics;

import creators.ModelStylesCreator;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public class ModelStyles implements Parcelable {
    /**
     * The no-argument constructor and the Context constructor's default case write 62 and 10 as
     * literals equal to DEFAULT_SINGLE_UI_WIDTH and DEFAULT_SINGLE_CORNER_RADIUS. Changing those
     * two constants alone therefore changes none of the defaults; only the height and the two
     * style-specific widths are read by name.
     */
    private static final int DEFAULT_SINGLE_CORNER_RADIUS = 10;
    private static final int DEFAULT_SINGLE_UI_HEIGHT = 170;
    private static final int DEFAULT_SINGLE_UI_WIDTH = 62;
    private static final int DEFAULT_SINGLE_UI_WIDTH_STYLE_13 = 50;
    private static final int DEFAULT_SINGLE_UI_WIDTH_STYLE_29 = 40;
    /**
     * Android finds this public static field by the name CREATOR to rebuild a ModelStyles from a
     * Parcel, so it must keep that name.
     */
    public static final ModelStylesCreator CREATOR = new ModelStylesCreator();
    /**
     * In styles built by the Context constructor, colorBackground, colorProgress and
     * colorProgressSecondary hold resolved colour ints. After the other constructors they stay 0
     * until a setter or a Parcel sets them.
     */
    private int colorBackground;
    private int colorPanelBackground;
    private int colorPanelStroke;
    private int colorProgress;
    private int colorProgressSecondary;
    /**
     * JSON text of an int array, written by Gson in the Context constructor. It is null after the
     * other constructors unless set, and travels through the Parcel with writeString.
     */
    private String colorsGradient;
    private boolean isCardBehindPanel;
    private boolean isCustomColored;
    private boolean isCustomStyle;
    private boolean isEditing;
    private boolean isGradientApplied;
    private boolean isPanelStroke;
    private boolean isRadiusApplied;
    private boolean isShortcutPositionBottom;
    private boolean isThumbStroke;
    /**
     * Selects a built-in panel style. Only the Context constructor derives anything from it,
     * namely styleWidth and the three default colour ids.
     */
    private int panelPosition;
    private int panelStrokeWidth;
    private int resourceId;
    private int styleCornerRadius;
    private int styleHeight;
    /**
     * 0 after every constructor except the Parcel one; only setStyleId or a Parcel gives it
     * another value.
     */
    private int styleId;
    private String styleName;
    private int styleWidth;
    private int thumbColor;
    /**
     * thumbStroke is an int separate from the boolean isThumbStroke; each of the two
     * setThumbStroke overloads writes one of them.
     */
    private int thumbStroke;

    /**
     * Sets the defaults every other constructor starts from: resourceId -1, width 62, height 170,
     * corner radius 10, gradient applied, and panel stroke width 10. All other fields keep Java's
     * zero, false or null, and the Context constructor relies on those zeros in its colour
     * switches.
     */
    public ModelStyles() {
        this.resourceId = -1;
        this.styleWidth = 62;
        this.styleHeight = DEFAULT_SINGLE_UI_HEIGHT;
        this.styleCornerRadius = 10;
        this.isGradientApplied = true;
        this.panelStrokeWidth = 10;
    }

    public final int getColorBackground() {
        return this.colorBackground;
    }

    public final int getColorPanelBackground() {
        return this.colorPanelBackground;
    }

    public final int getColorPanelStroke() {
        return this.colorPanelStroke;
    }

    public final int getColorProgress() {
        return this.colorProgress;
    }

    public final int getColorProgressSecondary() {
        return this.colorProgressSecondary;
    }

    public final String getColorsGradient() {
        // Null for a style from the no-argument or nine-argument constructor until
        // setColorsGradient runs or a Parcel supplies text.
        return this.colorsGradient;
    }

    public final int getPanelPosition() {
        return this.panelPosition;
    }

    public final int getPanelStrokeWidth() {
        return this.panelStrokeWidth;
    }

    public final int getResourceId() {
        return this.resourceId;
    }

    public final int getStyleCornerRadius() {
        return this.styleCornerRadius;
    }

    public final int getStyleHeight() {
        return this.styleHeight;
    }

    public final int getStyleId() {
        return this.styleId;
    }

    public final String getStyleName() {
        return this.styleName;
    }

    public final int getStyleWidth() {
        return this.styleWidth;
    }

    public final int getThumbColor() {
        return this.thumbColor;
    }

    public final int getThumbStroke() {
        return this.thumbStroke;
    }

    public final boolean isCardBehindPanel() {
        return this.isCardBehindPanel;
    }

    public final boolean isCustomColored() {
        return this.isCustomColored;
    }

    public final boolean isCustomStyle() {
        return this.isCustomStyle;
    }

    public final boolean isEditing() {
        return this.isEditing;
    }

    public final boolean isGradientApplied() {
        return this.isGradientApplied;
    }

    public final boolean isPanelStroke() {
        return this.isPanelStroke;
    }

    public final boolean isRadiusApplied() {
        return this.isRadiusApplied;
    }

    public final boolean isShortcutPositionBottom() {
        return this.isShortcutPositionBottom;
    }

    public final boolean isThumbStroke() {
        return this.isThumbStroke;
    }

    public final void setCardBehindPanel(boolean isCardBehindPanel) {
        this.isCardBehindPanel = isCardBehindPanel;
    }

    public final void setColorBackground(int colorBackground) {
        this.colorBackground = colorBackground;
    }

    public final void setColorPanelBackground(int colorPanelBackground) {
        this.colorPanelBackground = colorPanelBackground;
    }

    public final void setColorPanelStroke(int colorPanelStroke) {
        this.colorPanelStroke = colorPanelStroke;
    }

    public final void setColorProgress(int colorProgress) {
        this.colorProgress = colorProgress;
    }

    public final void setColorProgressSecondary(int colorProgressSecondary) {
        this.colorProgressSecondary = colorProgressSecondary;
    }

    public final void setColorsGradient(String colorsGradient) {
        this.colorsGradient = colorsGradient;
    }

    public final void setCustomColored(boolean isCustomColored) {
        this.isCustomColored = isCustomColored;
    }

    public final void setCustomStyle(boolean isCustomStyle) {
        this.isCustomStyle = isCustomStyle;
    }

    public final void setEditing(boolean isEditing) {
        this.isEditing = isEditing;
    }

    public final void setGradientApplied(boolean isGradientApplied) {
        this.isGradientApplied = isGradientApplied;
    }

    public final void setPanelPosition(int panelPosition) {
        this.panelPosition = panelPosition;
    }

    public final void setPanelStroke(boolean isPanelStroke) {
        this.isPanelStroke = isPanelStroke;
    }

    public final void setPanelStrokeWidth(int panelStrokeWidth) {
        this.panelStrokeWidth = panelStrokeWidth;
    }

    public final void setRadiusApplied(boolean isRadiusApplied) {
        this.isRadiusApplied = isRadiusApplied;
    }

    public final void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public final void setShortcutPositionBottom(boolean isShortcutPositionBottom) {
        this.isShortcutPositionBottom = isShortcutPositionBottom;
    }

    public final void setStyleCornerRadius(int styleCornerRadius) {
        this.styleCornerRadius = styleCornerRadius;
    }

    public final void setStyleHeight(int styleHeight) {
        this.styleHeight = styleHeight;
    }

    public final void setStyleId(int styleId) {
        this.styleId = styleId;
    }

    public final void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    public final void setStyleWidth(int styleWidth) {
        this.styleWidth = styleWidth;
    }

    public final void setThumbColor(int thumbColor) {
        this.thumbColor = thumbColor;
    }

    /**
     * Overloaded with setThumbStroke(int). A boolean argument sets the isThumbStroke flag and an
     * int sets the thumbStroke value, so the static type of the caller's argument decides which
     * field changes.
     */
    public final void setThumbStroke(boolean isThumbStroke) {
        this.isThumbStroke = isThumbStroke;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public final void setThumbStroke(int thumbStroke) {
        this.thumbStroke = thumbStroke;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeInt(this.styleId);
        parcel.writeString(this.styleName);
        parcel.writeInt(this.resourceId);
        parcel.writeInt(this.panelPosition);
        parcel.writeByte(this.isShortcutPositionBottom ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.isCardBehindPanel ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.isCustomColored ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.isRadiusApplied ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.isCustomStyle ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.styleWidth);
        parcel.writeInt(this.styleHeight);
        parcel.writeInt(this.styleCornerRadius);
        parcel.writeInt(this.colorBackground);
        parcel.writeInt(this.colorProgress);
        parcel.writeInt(this.colorProgressSecondary);
        parcel.writeInt(this.colorPanelBackground);
        parcel.writeByte(this.isGradientApplied ? (byte) 1 : (byte) 0);
        parcel.writeString(this.colorsGradient);
        parcel.writeByte(this.isPanelStroke ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.colorPanelStroke);
        parcel.writeInt(this.panelStrokeWidth);
        parcel.writeInt(this.thumbColor);
        parcel.writeByte(this.isThumbStroke ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.thumbStroke);
        parcel.writeByte(this.isEditing ? (byte) 1 : (byte) 0);
    }

    /**
     * Copies the given name, ids and flags over the no-argument defaults. The colours stay 0,
     * colorsGradient stays null, and styleWidth keeps 62 whatever panelPosition is.
     */
    public ModelStyles(String styleName, int resourceId, int panelPosition, boolean isShortcutPositionBottom, boolean isCardBehindPanel, boolean isCustomColored, boolean isRadiusApplied, boolean isCustomStyle, boolean isEditing) {
        this();
        this.styleName = styleName;
        this.resourceId = resourceId;
        this.panelPosition = panelPosition;
        this.isShortcutPositionBottom = isShortcutPositionBottom;
        this.isCardBehindPanel = isCardBehindPanel;
        this.isCustomColored = isCustomColored;
        this.isRadiusApplied = isRadiusApplied;
        this.isCustomStyle = isCustomStyle;
        this.isEditing = isEditing;
    }

    /**
     * Builds a ready-to-show built-in style. After copying the name, ids and flags, it derives
     * styleWidth and default colour ids from panelPosition, then resolves them through the
     * context. isCustomColored, isRadiusApplied and isCustomStyle stay false.
     */
    public ModelStyles(String styleName, int resourceId, int panelPosition, boolean isShortcutPositionBottom, boolean isCardBehindPanel, boolean isEditing, Context context) {
        this();
        Intrinsics.checkNotNullParameter(context, "context");
        this.styleName = styleName;
        this.resourceId = resourceId;
        this.panelPosition = panelPosition;
        this.isShortcutPositionBottom = isShortcutPositionBottom;
        this.isCardBehindPanel = isCardBehindPanel;
        this.isEditing = isEditing;
        // Width depends only on panelPosition: 6, 15, 16 and 29 give 40, and 13 gives 50. Any
        // other position, including negative or unknown ones, gives 62; for example 15 yields
        // styleWidth 40 while 14 keeps 62.
        switch (panelPosition) {
            case 6:
            case 15:
            case 16:
            case 29:
                this.styleWidth = DEFAULT_SINGLE_UI_WIDTH_STYLE_29;
                break;
            case 13:
                this.styleWidth = DEFAULT_SINGLE_UI_WIDTH_STYLE_13;
                break;
            default:
                this.styleWidth = 62;
                break;
        }
        // Pick the default colour resources of the panel style for colours not set yet
        switch (this.colorBackground) {
            // this() never sets colorBackground, so it is still 0 here and this branch always
            // runs. The inner switch turns panelPosition into a colour resource id, with several
            // positions sharing one id; any position not listed, such as 1 or 8, takes the default
            // id.
            case 0:
                switch (panelPosition) {
                    case 0:
                    case 27:
                    case 28:
                    case 29:
                        this.colorBackground = 2131099713;
                        break;
                    case 2:
                    case 21:
                        this.colorBackground = 2131099832;
                        break;
                    case 3:
                    case 5:
                    case 7:
                    case 24:
                    case 25:
                        this.colorBackground = 2131100614;
                        break;
                    case 4:
                        this.colorBackground = 2131099749;
                        break;
                    case 9:
                    case 10:
                    case 11:
                    case 18:
                        this.colorBackground = 2131099750;
                        break;
                    case 12:
                        this.colorBackground = 2131099714;
                        break;
                    case 14:
                        this.colorBackground = 2131099748;
                        break;
                    case 23:
                        this.colorBackground = 2131100575;
                        break;
                    case 26:
                        this.colorBackground = 2131099742;
                        break;
                    default:
                        this.colorBackground = 2131100596;
                        break;
                }
                break;
        }
        switch (this.colorProgress) {
            // colorProgress is likewise still 0, so its id is picked by position from a separate
            // list; positions not listed, such as 3, 6 or 13, take the default id.
            case 0:
                switch (panelPosition) {
                    case 0:
                    case 4:
                    case 12:
                    case 21:
                    case 23:
                    case 29:
                        this.colorProgress = 2131100614;
                        break;
                    case 2:
                    case 5:
                    case 9:
                        this.colorProgress = 2131099741;
                        break;
                    case 22:
                        this.colorProgress = 2131099713;
                        break;
                    case 24:
                        this.colorProgress = 2131099822;
                        break;
                    case 25:
                        this.colorProgress = 2131099811;
                        break;
                    case 26:
                        this.colorProgress = 2131100555;
                        break;
                    case 27:
                        this.colorProgress = 2131099819;
                        break;
                    case 28:
                        this.colorProgress = 2131099829;
                        break;
                    default:
                        this.colorProgress = 2131099714;
                        break;
                }
                break;
        }
        switch (this.colorProgressSecondary) {
            // Same pattern for colorProgressSecondary with its own list, so positions such as 5 or
            // 22 fall to the default id. Because the three lists differ, one position can be
            // listed in one switch and defaulted in another. Position 13, for instance, takes the
            // default background and progress ids but a listed secondary id.
            case 0:
                switch (panelPosition) {
                    case 0:
                    case 29:
                        this.colorProgressSecondary = 2131099713;
                        break;
                    case 2:
                    case 6:
                    case 23:
                        this.colorProgressSecondary = 2131100575;
                        break;
                    case 3:
                    case 10:
                    case 11:
                    case 24:
                        this.colorProgressSecondary = 2131100614;
                        break;
                    case 4:
                        this.colorProgressSecondary = 2131099749;
                        break;
                    case 9:
                    case 18:
                        this.colorProgressSecondary = 2131099750;
                        break;
                    case 12:
                        this.colorProgressSecondary = 2131100597;
                        break;
                    case 13:
                    case 14:
                        this.colorProgressSecondary = 2131099748;
                        break;
                    case 21:
                        this.colorProgressSecondary = 2131099832;
                        break;
                    case 25:
                        this.colorProgressSecondary = 2131099823;
                        break;
                    case 26:
                        this.colorProgressSecondary = 2131100555;
                        break;
                    case 27:
                        this.colorProgressSecondary = 2131099820;
                        break;
                    case 28:
                        this.colorProgressSecondary = 2131099829;
                        break;
                    default:
                        this.colorProgressSecondary = 2131099834;
                        break;
                }
                break;
        }
        // Up to here the three fields hold resource ids. These lines replace each id with what
        // ContextCompat.getColor returns for it, so the ids must be chosen before this point.
        this.colorBackground = ContextCompat.getColor(context, this.colorBackground);
        this.colorProgress = ContextCompat.getColor(context, this.colorProgress);
        this.colorProgressSecondary = ContextCompat.getColor(context, this.colorProgressSecondary);
        // Not derived from panelPosition: every Context-built style resolves this one fixed
        // resource id. It is the same id that position 24 picks for colorProgress, so for that
        // position both fields get the same colour.
        this.colorPanelStroke = ContextCompat.getColor(context, 2131099822);
        // The gradient string comes from Gson().toJson over a fixed three-entry array, so it is the same
        // for every position.
        this.colorsGradient = new Gson().toJson(new int[]{0, -256, -65281});
    }

    /**
     * Calls this() first, but every one of the 25 fields is then overwritten from the Parcel, so
     * none of the defaults survive into the result.
     */
    public ModelStyles(Parcel parcel) {
        this();
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        this.styleId = parcel.readInt();
        this.styleName = parcel.readString();
        this.resourceId = parcel.readInt();
        this.panelPosition = parcel.readInt();
        // A byte of 0 becomes false and any other value true, matching the 1 or 0 that
        // writeToParcel writes.
        this.isShortcutPositionBottom = parcel.readByte() != 0;
        this.isCardBehindPanel = parcel.readByte() != 0;
        this.isCustomColored = parcel.readByte() != 0;
        this.isRadiusApplied = parcel.readByte() != 0;
        this.isCustomStyle = parcel.readByte() != 0;
        // The reads must match writeToParcel position for position. Swapping two readInt calls,
        // for example, would silently exchange styleWidth and styleHeight with no error.
        this.styleWidth = parcel.readInt();
        this.styleHeight = parcel.readInt();
        this.styleCornerRadius = parcel.readInt();
        this.colorBackground = parcel.readInt();
        this.colorProgress = parcel.readInt();
        this.colorProgressSecondary = parcel.readInt();
        this.colorPanelBackground = parcel.readInt();
        this.isGradientApplied = parcel.readByte() != 0;
        // readString returns null when the writer's colorsGradient was null, as for a style from
        // the nine-argument constructor, so this field can be null after unparcelling.
        this.colorsGradient = parcel.readString();
        this.isPanelStroke = parcel.readByte() != 0;
        this.colorPanelStroke = parcel.readInt();
        this.panelStrokeWidth = parcel.readInt();
        this.thumbColor = parcel.readInt();
        this.isThumbStroke = parcel.readByte() != 0;
        this.thumbStroke = parcel.readInt();
        this.isEditing = parcel.readByte() != 0;
    }
}
