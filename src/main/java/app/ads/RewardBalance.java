/*
 * Parcelable reward balance holding a type and an amount. It can be built from the first entry of
 * a JSON array and compares by both fields, with a matching hash. It is written to a parcel as an
 * object header with two numbered fields.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import app.objects.Equality;
import app.parcel.ParcelableBase;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;

public final class RewardBalance extends ParcelableBase {
    public static final Parcelable.Creator<RewardBalance> CREATOR =
            new RewardBalanceCreator();
    public final String rewardType;
    public final int rewardAmount;

    public RewardBalance(String rewardType, int rewardAmount) {
        this.rewardType = rewardType;
        this.rewardAmount = rewardAmount;
    }

    /**
     * A null or empty array gives null. Only the first element is read, and it must be a JSON
     * object or getJSONObject throws. With org.json's optString and optInt, missing keys give ""
     * and 0.
     */
    public static RewardBalance fromJsonArray(JSONArray array) throws JSONException {
        if (array == null || array.length() == 0) {
            return null;
        }
        return new RewardBalance(array.getJSONObject(0).optString("rb_type"), array.getJSONObject(0).optInt("rb_amount"));
    }

    @Override
    public final boolean equals(Object obj) {
        // The null check is also covered by instanceof, which is false for null.
        if (obj == null || !(obj instanceof RewardBalance)) {
            return false;
        }

        RewardBalance otherRewardBalance = (RewardBalance) obj;
        return Equality.equal(rewardType, otherRewardBalance.rewardType)
                && Equality.equal(rewardAmount, otherRewardBalance.rewardAmount);
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields equals compares, so equal balances hash alike.
        return Arrays.hashCode(new Object[]{rewardType, Integer.valueOf(rewardAmount)});
    }

    @Override
    public final void writeToParcel(Parcel out, int i) {
        // Field ids 2 and 3 are the ones a reader of this parcel must look for, and
        // endObjectHeader closes the header started here.
        int cb = AppUtils.beginObjectHeader(out, 20293);
        AppUtils.writeStringField(out, 2, rewardType);
        AppUtils.writeIntField(out, 3, rewardAmount);
        AppUtils.endObjectHeader(out, cb);
    }
}
