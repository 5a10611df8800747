package app.model;

import app.ads.AppUtils;
import parcel.BaseParcelable;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A {@link Parcelable} containing a pair of {@link String}'s.
 */
public final class StringPair extends BaseParcelable {

    /**
     * Android requires this public static CREATOR field to rebuild the pair from a Parcel.
     */
    public static final Parcelable.Creator<StringPair> CREATOR = new StringPairCreator();

    /**
     * The first value in the pair.
     */
    public final String first;

    /**
     * The second value in the pair.
     */
    public final String second;

    /**
     * Creates a {@link StringPair} from the {@code first} and {@code second} {@link String}'s.
     */
    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written under ids 1 and 2 inside an object header. StringPairCreator reads by
        // the same ids, so the two must change together.
        int start = AppUtils.beginObjectHeader(dest, 20293);
        AppUtils.writeStringField(dest, 1, first);
        AppUtils.writeStringField(dest, 2, second);
        AppUtils.endObjectHeader(dest, start);
    }

}
