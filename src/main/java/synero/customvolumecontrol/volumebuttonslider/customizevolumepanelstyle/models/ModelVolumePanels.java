/*
 * Describes one selectable volume panel by name, description, position and an active flag, and
 * carries it between components as a Parcel. panelName is kept non-null: it starts as an empty
 * string, the setter and all three name-taking constructors reject null through Kotlin checks, and
 * the Parcel constructor turns a missing string into text. Values are written and read in the
 * order name, description, position, then the active byte.
 */
package synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models;

import kotlin.jvm.internal.Intrinsics;

import creators.ModelVolumePanelsCreator;

import android.os.Parcel;
import android.os.Parcelable;

public final class ModelVolumePanels implements Parcelable {
    public static final ModelVolumePanelsCreator CREATOR = new ModelVolumePanelsCreator();
    private boolean isActive;
    private String panelDescription;
    private int panelPosition;
    private String panelName = "";

    public ModelVolumePanels() {
    }

    public final String getPanelDescription() {
        return this.panelDescription;
    }

    public final String getPanelName() {
        return this.panelName;
    }

    public final int getPanelPosition() {
        return this.panelPosition;
    }

    public final boolean isActive() {
        return this.isActive;
    }

    public final void setActive(boolean isActive) {
        this.isActive = isActive;
    }

    public final void setPanelDescription(String panelDescription) {
        this.panelDescription = panelDescription;
    }

    public final void setPanelName(String panelName) {
        // Throws if panelName is null; the message names the parameter <set-?>, the placeholder
        // Kotlin uses for setter arguments.
        Intrinsics.checkNotNullParameter(panelName, "<set-?>");
        this.panelName = panelName;
    }

    public final void setPanelPosition(int panelPosition) {
        this.panelPosition = panelPosition;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.panelName);
        parcel.writeString(this.panelDescription);
        parcel.writeInt(this.panelPosition);
        // The active flag goes as one byte, 1 or 0, and the Parcel constructor reads any non-zero
        // byte as true.
        parcel.writeByte(this.isActive ? (byte) 1 : (byte) 0);
    }

    public ModelVolumePanels(String panelName) {
        this();
        Intrinsics.checkNotNullParameter(panelName, "panelName");
        this.panelName = panelName;
    }

    /**
     * Does not call this(), but that body is empty and the field initializer still sets panelName
     * to an empty string before it is replaced, so the result matches the other constructors.
     */
    public ModelVolumePanels(String panelName, String panelDescription, boolean isActive, int panelPosition) {
        Intrinsics.checkNotNullParameter(panelName, "panelName");
        this.panelName = panelName;
        this.panelDescription = panelDescription;
        this.isActive = isActive;
        this.panelPosition = panelPosition;
    }

    public ModelVolumePanels(String panelName, int panelPosition) {
        this();
        Intrinsics.checkNotNullParameter(panelName, "panelName");
        this.panelName = panelName;
        this.panelPosition = panelPosition;
    }

    public ModelVolumePanels(Parcel parcel) {
        this();
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // If readString returns null, String.valueOf gives the text "null", so panelName is never
        // null after this constructor. The description read next may still be null.
        this.panelName = String.valueOf(parcel.readString());
        this.panelDescription = parcel.readString();
        this.panelPosition = parcel.readInt();
        this.isActive = parcel.readByte() != 0;
    }
}
