/*
 * Rebuilds a StringPair from a parcel of numbered fields. The value from readObjectEnd bounds the
 * read loop and is passed to ensureAtEnd afterwards. Field 1 fills first and field 2 fills second.
 * A field that never appears leaves its value null.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

public final class StringPairCreator implements Parcelable.Creator<StringPair> {
    @Override
    public StringPair createFromParcel(Parcel parcel) {
        int start = ParcelReader.readObjectEnd(parcel);
        String first = null;
        String second = null;
        while (parcel.dataPosition() < start) {
            int fieldId = parcel.readInt();
            // the low 16 bits of the header hold the field number
            switch ((char) fieldId) {
                case 1:
                    first = ParcelReader.createString(parcel, fieldId);
                    break;
                case 2:
                    second = ParcelReader.createString(parcel, fieldId);
                    break;
                default:
                    // Unrecognised field numbers are skipped, so extra fields do not stop the
                    // read.
                    ParcelReader.skipUnknownField(parcel, fieldId);
            }
        }
        ParcelReader.ensureAtEnd(parcel, start);
        return new StringPair(first, second);
    }

    @Override
    public StringPair[] newArray(int size) {
        return new StringPair[size];
    }
}
