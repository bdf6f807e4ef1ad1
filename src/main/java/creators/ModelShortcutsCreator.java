/*
 * Lets Android's Parcel machinery rebuild ModelShortcuts objects and arrays of them; it keeps no
 * state.
 */
package creators;

import android.os.Parcel;
import android.os.Parcelable;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelShortcuts;

/**
 * Parcelable.Creator of ModelShortcuts: reads a parcel back through ModelShortcuts's Parcel constructor,
 * which reads the fields in the order writeToParcel writes them.
 */
public final class ModelShortcutsCreator implements Parcelable.Creator<ModelShortcuts> {

    @Override // android.os.Parcelable.Creator
    public final ModelShortcuts createFromParcel(Parcel parcel) {
        return new ModelShortcuts(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final ModelShortcuts[] newArray(int size) {
        // Every slot starts null; the caller fills them.
        return new ModelShortcuts[size];
    }
}
