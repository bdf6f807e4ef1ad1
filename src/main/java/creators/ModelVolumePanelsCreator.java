/*
 * Lets Android's Parcel machinery rebuild ModelVolumePanels objects and arrays of them; it keeps
 * no state.
 */
package creators;

import android.os.Parcel;
import android.os.Parcelable;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelVolumePanels;

/**
 * Parcelable.Creator of ModelVolumePanels: reads a parcel back through ModelVolumePanels's Parcel constructor,
 * which reads the fields in the order writeToParcel writes them.
 */
public final class ModelVolumePanelsCreator implements Parcelable.Creator<ModelVolumePanels> {

    @Override // android.os.Parcelable.Creator
    public final ModelVolumePanels createFromParcel(Parcel parcel) {
        return new ModelVolumePanels(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final ModelVolumePanels[] newArray(int size) {
        // Every slot starts null; the caller fills them.
        return new ModelVolumePanels[size];
    }
}
