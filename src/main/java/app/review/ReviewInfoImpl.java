/*
 * Immutable value holder for a PendingIntent and an isNoOp flag. Equality, hashing and toString
 * are all built from those two fields.
 */
package app.review;

import android.app.PendingIntent;

public final class ReviewInfoImpl extends ReviewInfo {
    public final PendingIntent pendingIntent;
    public final boolean isNoOp;

    public ReviewInfoImpl(PendingIntent pendingIntent, boolean isNoOp) {
        // A null intent is rejected here, so equals, hashCode and toString can dereference
        // pendingIntent without a check.
        if (pendingIntent != null) {
            this.pendingIntent = pendingIntent;
            this.isNoOp = isNoOp;
            return;
        }
        throw new NullPointerException("Null pendingIntent");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ReviewInfo) {
            ReviewInfo reviewInfo = (ReviewInfo) obj;
            // Any other ReviewInfo is cast to ReviewInfoImpl before its fields are compared.
            return this.pendingIntent.equals(((ReviewInfoImpl) reviewInfo).pendingIntent) && this.isNoOp == ((ReviewInfoImpl) reviewInfo).isNoOp;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        return ((this.pendingIntent.hashCode() ^ 1000003) * 1000003) ^ (true != this.isNoOp ? 1237 : 1231);
    }

    @Override
    public final String toString() {
        return "ReviewInfo{pendingIntent=" + this.pendingIntent.toString() + ", isNoOp=" + this.isNoOp + "}";
    }
}
