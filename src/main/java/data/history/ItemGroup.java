/*
 * Groups HistoryItem entries under a title and subtitle, so that the whole group can pass through
 * a Parcel. writeToParcel and the Parcel constructor must keep the same field order. The list is
 * written with writeTypedList and rebuilt with HistoryItem.CREATOR.
 */
package data.history;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 列表项分组.
 */

public final class ItemGroup implements Parcelable {
    public String title;
    public String subtitle;
    public ArrayList<HistoryItem> items = new ArrayList<HistoryItem>();

    public ItemGroup() {
    }

    public ItemGroup(Parcel in) {
        title = in.readString();
        subtitle = in.readString();
        items = in.createTypedArrayList(HistoryItem.CREATOR);
        // Discards the trailing byte that writeToParcel writes last.
        in.readByte();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeTypedList(items);
        dest.writeByte((byte) 0);
    }

    public static final Parcelable.Creator<ItemGroup> CREATOR = new Parcelable.Creator<ItemGroup>() {

        public ItemGroup createFromParcel(Parcel in) {
            return new ItemGroup(in);
        }

        public ItemGroup[] newArray(int size) {
            return new ItemGroup[size];
        }
    };
}
