/*
 * Parcelable review token. writeToParcel casts itself to ReviewInfoImpl and writes the
 * PendingIntent, then isNoOp as the int 1 or 0. CREATOR must read them back in that order.
 */
package app.review;

import parcel.ReviewInfoCreator;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class ReviewInfo implements Parcelable {
    public static final Creator<ReviewInfo> CREATOR = new ReviewInfoCreator(21);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(((ReviewInfoImpl) this).pendingIntent, 0);
        parcel.writeInt(((ReviewInfoImpl) this).isNoOp ? 1 : 0);
    }
}
