/*
 * Holds one history entry that can pass through an Android Parcel and be sorted by timestamp. The
 * Parcel constructor reads fields in the exact order that writeToParcel writes them, and CREATOR
 * links the two. Equality and hashing use id when it is set.
 */
package data.history;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 列表项.
 */

public final class HistoryItem implements Parcelable, Comparable {
    public String id;
    public String name; //名称
    public String path; //路径
    public long timestamp;// 时间戳
    public float score;
    public float ratio;
    public long count; //次数
    public long elapsed; //时间
    public int kind = 0; // 类型
    public String tag; //标签
    public String note; //备注

    public HistoryItem() {
    }

    public HistoryItem(Parcel in) {
        id = in.readString();
        name = in.readString();
        path = in.readString();
        timestamp = in.readLong();
        score = in.readFloat();
        ratio = in.readFloat();
        // elapsed is read before count to match writeToParcel; swapping either side silently
        // exchanges the two values.
        elapsed = in.readLong();
        count = in.readLong();
        tag = in.readString();
        note = in.readString();
        kind = in.readInt();
        // These two reads discard the two zero bytes that writeToParcel appends, so that the
        // parcel's position stays aligned for any data after this item.
        in.readByte();
        in.readByte();
    }

    @Override
    public boolean equals(Object o) {
        // Two items are equal by id only when both ids are non-null; otherwise the check falls
        // back to Object identity.
        return o != null && o instanceof HistoryItem && this.id != null && ((HistoryItem) o).id != null
                ? this.id.equals(((HistoryItem) o).id) : super.equals(o);
    }

    @Override
    public int hashCode() {
        return this.id != null ? this.id.hashCode() : super.hashCode();
    }

    @Override
    public int compareTo(Object another) {
        // The sort is newest first. For example, this=100 and another=300 gives 200, so this sorts
        // after another. Differences are clamped to ±Integer.MAX_VALUE.
        long size = ((HistoryItem) another).timestamp - timestamp;
        int result = size > Integer.MAX_VALUE ? Integer.MAX_VALUE
                : (size < -Integer.MAX_VALUE ? -Integer.MAX_VALUE : (int) size);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(path);
        dest.writeLong(timestamp);
        dest.writeFloat(score);
        dest.writeFloat(ratio);
        dest.writeLong(elapsed);
        dest.writeLong(count);
        dest.writeString(tag);
        dest.writeString(note);
        dest.writeInt(kind);
        dest.writeByte((byte) 0);
        dest.writeByte((byte) 0);
    }

    public static final Parcelable.Creator<HistoryItem> CREATOR = new Parcelable.Creator<HistoryItem>() {

        public HistoryItem createFromParcel(Parcel in) {
            return new HistoryItem(in);
        }

        public HistoryItem[] newArray(int size) {
            return new HistoryItem[size];
        }
    };
}
