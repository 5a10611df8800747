/*
 * Rebuilds a LabelCount from a parcel of numbered fields. The value from readObjectEnd bounds the
 * read loop and is passed to ensureAtEnd afterwards. Field 1 fills the label and field 2 the
 * count. A field missing from the parcel leaves its value at null or 0.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

public final class LabelCountCreator implements Parcelable.Creator<LabelCount> {
    @Override
    public LabelCount createFromParcel(Parcel parcel) {
        int start = ParcelReader.readObjectEnd(parcel);
        String label = null;
        int count = 0;
        while (parcel.dataPosition() < start) {
            int fieldId = parcel.readInt();
            // the low 16 bits of the header hold the field number
            switch ((char) fieldId) {
                case 1:
                    label = ParcelReader.createString(parcel, fieldId);
                    break;
                case 2:
                    count = ParcelReader.createInt(parcel, fieldId);
                    break;
                default:
                    // Unrecognised field numbers are skipped, so extra fields do not stop the
                    // read.
                    ParcelReader.skipUnknownField(parcel, fieldId);
            }
        }
        ParcelReader.ensureAtEnd(parcel, start);
        return new LabelCount(label, count);
    }

    @Override
    public LabelCount[] newArray(int size) {
        return new LabelCount[size];
    }
}
