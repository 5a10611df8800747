/*
 * A Parcelable creator that builds ParcelRecord instances from a parcel and sized ParcelRecord
 * arrays.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableArrayCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new ParcelRecord(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelRecord[size];
    }
}
