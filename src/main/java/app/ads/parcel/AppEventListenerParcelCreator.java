/*
 * Rebuilds an AppEventListenerParcel from a safe-parcel stream. It reads field headers until the
 * object's recorded end and passes the collected values to the constructor.
 */
package app.ads.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AppEventListenerParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        IBinder listenerBinder = null;
        boolean flag = false;
        IBinder binder = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits as the field id, so a header of 0x00080001
            // selects id 1; the full header is still passed to each reader call.
            char fieldId = (char) header;
            if (fieldId == 1) {
                flag = SafeParcelReader.readBoolean(parcel, header);
            } else if (fieldId == 2) {
                listenerBinder = SafeParcelReader.readIBinder(parcel, header);
            } else if (fieldId != 3) {
                // Unknown ids are skipped, and any field never seen keeps its default of false or
                // null.
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                binder = SafeParcelReader.readIBinder(parcel, header);
            }
        }
        // Confirms that reading stopped exactly at the end recorded in the object header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new AppEventListenerParcel(flag, listenerBinder, binder);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AppEventListenerParcel[size];
    }
}
