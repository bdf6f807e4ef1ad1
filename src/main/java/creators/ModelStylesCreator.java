/*
 * Lets Android's Parcel machinery rebuild ModelStyles objects and arrays of them; it keeps no
 * state.
 */
package creators;

import android.os.Parcel;
import android.os.Parcelable;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelStyles;

/**
 * Parcelable.Creator of ModelStyles: reads a parcel back through ModelStyles's Parcel constructor,
 * which reads the fields in the order writeToParcel writes them.
 */
public final class ModelStylesCreator implements Parcelable.Creator<ModelStyles> {

    @Override // android.os.Parcelable.Creator
    public final ModelStyles createFromParcel(Parcel parcel) {
        return new ModelStyles(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final ModelStyles[] newArray(int size) {
        // Every slot starts null; the caller fills them.
        return new ModelStyles[size];
    }
}
