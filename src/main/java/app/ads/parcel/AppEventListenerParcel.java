/*
 * Holds a boolean, an optional listener and a raw binder, and writes them as a safe-parcel object.
 * AppEventListenerParcelCreator reads the same fields back and rebuilds the object through this
 * constructor. The listener travels as a binder, so writing turns it into one with asBinder and
 * the constructor turns the binder back into an r0_2.
 */
package app.ads.parcel;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import app.ads.AppUtils;

import u7.o0_2;
import u7.q0_2;
import u7.r0_2;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

@Deprecated
public final class AppEventListenerParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AppEventListenerParcel> CREATOR = new AppEventListenerParcelCreator();
    public final boolean flag;
    public final r0_2 appEventListener;
    public final IBinder binder;

    /**
     * listenerBinder may be null, which leaves appEventListener null; binder is stored exactly as
     * given.
     */
    public AppEventListenerParcel(boolean flag, IBinder listenerBinder, IBinder binder) {
        r0_2 listener;
        this.flag = flag;
        if (listenerBinder != null) {
            int ignored = q0_2.b;
            // Use the local listener when in-process, otherwise wrap the remote binder
            IInterface localInterface = listenerBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAppEventListener");
            listener = localInterface instanceof r0_2 ? (r0_2) localInterface : new o0_2(listenerBinder);
        } else {
            listener = null;
        }
        this.appEventListener = listener;
        this.binder = binder;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Field ids 1 to 3 must match the ids that AppEventListenerParcelCreator dispatches on, or
        // fields will be read into the wrong slots or skipped.
        int header = AppUtils.beginObjectHeader(parcel, 20293);
        AppUtils.writeBooleanField(parcel, 1, this.flag);
        IInterface iInterface = this.appEventListener;
        // A null listener is written as a null binder, which the creator passes back to the
        // constructor as null.
        AppUtils.writeBinderField(parcel, 2, iInterface == null ? null : iInterface.asBinder());
        AppUtils.writeBinderField(parcel, 3, this.binder);
        AppUtils.endObjectHeader(parcel, header);
    }
}
