/*
 * Client-side binder proxy for a rewarded ad. Each method writes its arguments into a request
 * parcel and transacts with a fixed code, and only getResponseInfo reads a reply. The codes 1, 2,
 * 5, 12 and 14 must match the remote interface's dispatch.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;

import client.AdRequestData;
import client.ResponseInfo;
import client.ResponseInfoStub;
import remote.WrappedObject;

public final class RewardedAdProxy extends BinderProxyBase implements RewardedAdService {
    public RewardedAdProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.rewarded.client.IRewardedAd");
    }

    @Override
    public final void loadSecondaryAd(AdRequestData request, RewardedLoadCallback callback) {
        Parcel data = obtainRequest();
        ParcelHelper.writeParcelable(data, request);
        ParcelHelper.writeInterface(data, callback);
        // The order of request then callback must stay in step with the remote reader.
        transact(data, 14);
    }

    @Override
    public final void loadAd(AdRequestData request, RewardedLoadCallback callback) {
        Parcel data = obtainRequest();
        ParcelHelper.writeParcelable(data, request);
        ParcelHelper.writeInterface(data, callback);
        transact(data, 1);
    }

    @Override
    public final void setCallback(RewardedEventCallback callback) {
        Parcel data = obtainRequest();
        ParcelHelper.writeInterface(data, callback);
        transact(data, 2);
    }

    @Override
    public final ResponseInfo getResponseInfo() {
        // The binder is read and converted before the reply parcel is recycled, since a recycled
        // parcel must not be read.
        Parcel reply = transactForReply(obtainRequest(), 12);
        ResponseInfo info = ResponseInfoStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return info;
    }

    @Override
    public final void show(WrappedObject wrapper) {
        Parcel data = obtainRequest();
        ParcelHelper.writeInterface(data, wrapper);
        transact(data, 5);
    }
}
