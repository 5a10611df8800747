/*
 * Carries a boolean and a binder as a safe-parcel object, whose fields FlagBinderParcelCreator
 * reads back by id.
 */
package app.ads.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.ads.AppUtils;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class FlagBinderParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<FlagBinderParcel> CREATOR = new FlagBinderParcelCreator();
    public final boolean flag;
    public final IBinder binder;

    public FlagBinderParcel(boolean flag, IBinder binder) {
        this.flag = flag;
        this.binder = binder;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Id 1 holds the flag and id 2 the binder; changing either id breaks reading by
        // FlagBinderParcelCreator.
        int header = AppUtils.beginObjectHeader(parcel, 20293);
        AppUtils.writeBooleanField(parcel, 1, this.flag);
        AppUtils.writeBinderField(parcel, 2, this.binder);
        AppUtils.endObjectHeader(parcel, header);
    }
}
