package app.model;

import app.ads.AppUtils;
import parcel.BaseParcelable;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A {@link Parcelable} containing a {@link String} and an {@code int}.
 */
public final class LabelCount extends BaseParcelable {

    /**
     * Android requires this public static CREATOR field to rebuild a LabelCount from a Parcel.
     */
    public static final Parcelable.Creator<LabelCount> CREATOR = new LabelCountCreator();

    /**
     * The {@link String} label.
     */
    public final String label;

    /**
     * The {@code int} count
     */
    public final int count;


    /***
     * Creates a {@link LabelCount} from the {@code label} {@link String} and
     * the {@code count} {@code int}.
     */
    public LabelCount(String label, int count) {
        this.label = label;
        this.count = count;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The label is written under id 1 and the count under id 2. LabelCountCreator reads by
        // these ids, so they must stay in step.
        int start = AppUtils.beginObjectHeader(dest, 20293);
        AppUtils.writeStringField(dest, 1, label);
        AppUtils.writeIntField(dest, 2, count);
        AppUtils.endObjectHeader(dest, start);
    }

}
