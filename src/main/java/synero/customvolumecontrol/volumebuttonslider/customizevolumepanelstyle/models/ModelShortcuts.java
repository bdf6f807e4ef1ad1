/*
 * Holds one shortcut as a name, package name, intent data string and an app-shortcut flag, filled
 * through setters or the four-argument constructor, and carries it between components as a Parcel.
 * writeToParcel and the Parcel constructor handle the fields in one fixed order: name, package,
 * intent data, then the flag byte. The two must change together, because all three strings share a
 * type and reordering either side shifts values into the wrong fields without any error.
 */
package synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models;

import kotlin.jvm.internal.Intrinsics;

import creators.ModelShortcutsCreator;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

public final class ModelShortcuts implements Parcelable {
    /**
     * Android finds this public static field by the name CREATOR to rebuild instances from a
     * Parcel, so it must keep that name.
     */
    public static final ModelShortcutsCreator CREATOR = new ModelShortcutsCreator();
    private Context context;
    private String intentData;
    private boolean isAppShortcut;
    private String packageName;
    private String shortcutName;

    public ModelShortcuts() {
    }

    public final String getIntentData() {
        return this.intentData;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final String getShortcutName() {
        return this.shortcutName;
    }

    public final boolean isAppShortcut() {
        return this.isAppShortcut;
    }

    public final void setAppShortcut(boolean isAppShortcut) {
        this.isAppShortcut = isAppShortcut;
    }

    public final void setIntentData(String intentData) {
        this.intentData = intentData;
    }

    public final void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public final void setShortcutName(String shortcutName) {
        this.shortcutName = shortcutName;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Only the four shortcut fields are written; the context is not, so an object rebuilt from
        // the Parcel has a null context.
        parcel.writeString(this.shortcutName);
        parcel.writeString(this.packageName);
        parcel.writeString(this.intentData);
        // The flag goes as one byte, 1 or 0, and the Parcel constructor reads any non-zero byte as
        // true.
        parcel.writeByte(this.isAppShortcut ? (byte) 1 : (byte) 0);
    }

    public ModelShortcuts(Context context) {
        this();
        this.context = context;
    }

    /**
     * Does not call this(), which has an empty body, so nothing is lost; the context stays null.
     */
    public ModelShortcuts(String shortcutName, String packageName, String intentData, boolean isAppShortcut) {
        this.shortcutName = shortcutName;
        this.packageName = packageName;
        this.intentData = intentData;
        this.isAppShortcut = isAppShortcut;
    }

    public ModelShortcuts(Parcel parcel) {
        this();
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        this.shortcutName = parcel.readString();
        this.packageName = parcel.readString();
        this.intentData = parcel.readString();
        this.isAppShortcut = parcel.readByte() != 0;
    }
}
