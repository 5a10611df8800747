/*
 * Copies a native ad's content from a NativeAdWrapper into plain fields. Headline, body, call to
 * action, advertiser, rating, store, price, media and video controller are read from the remote ad
 * object, while images and icon are taken straight from the wrapper. Each remote read has its own
 * try block, so a RemoteException is logged and leaves only that field null while the rest still
 * load. The click and impression override flags are always set to true.
 */
package app.ads.mediation;

import app.ads.NativeAdWrapper;
import app.ads.RemoteNativeAd;
import app.ads.RemoteNativeImage;
import app.ads.parcel.NativeImage;
import app.ads.video.VideoControl;
import app.logging.ErrorLogger;
import app.remote.RemoteObjectHandle;
import app.remote.RemoteObjectWrapper;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.List;

public final class NativeAdData {
    public String headline;
    public List images;
    public String body;

    public NativeImage icon;

    public String callToAction;
    public String advertiser;

    public Double starRating;

    public String store;

    public String price;

    public Object mediaContent;

    public boolean overrideClickHandling;
    public boolean overrideImpressionRecording;
    public VideoControl videoController;
    /**
     * Starts as an empty Bundle; the constructor never adds to it.
     */
    public Bundle extras = new Bundle();

    public NativeAdData(NativeAdWrapper nativeAd) {
        String str = null;
        try {
            // str begins as null, so a failure here leaves headline null without a reset in the
            // catch.
            str = ((RemoteNativeAd) nativeAd.ad).getHeadline();
        } catch (RemoteException e) {
            ErrorLogger.error("", e);
        }
        headline = str;

        // Images and icon come from the wrapper without a remote call, so they cannot raise
        // RemoteException here.
        images = (List) nativeAd.images;

        try {
            str = ((RemoteNativeAd) nativeAd.ad).getBody();
        } catch (RemoteException e2) {
            ErrorLogger.error("", e2);
            // str still holds the previous field's value at this point, so each later catch resets
            // it to null to keep a stale value out of the field.
            str = null;
        }
        body = str;

        icon = (RemoteNativeImage) nativeAd.icon;

        try {
            str = ((RemoteNativeAd) nativeAd.ad).getCallToAction();
        } catch (RemoteException e3) {
            ErrorLogger.error("", e3);
            str = null;
        }
        callToAction = str;

        try {
            str = ((RemoteNativeAd) nativeAd.ad).getAdvertiser();
        } catch (RemoteException e4) {
            ErrorLogger.error("", e4);
            str = null;
        }
        advertiser = str;

        // A rating of -1 means the ad has none.
        Double d = null;
        try {
            double d2 = ((RemoteNativeAd) nativeAd.ad).getStarRating();
            double d3 = -1.0;
            // Exact double comparison: a rating of 4.5 becomes Double 4.5, while -1.0 or a
            // RemoteException leaves starRating null.
            if (d2 != d3) {
                d = d2;
            }
        } catch (RemoteException e5) {
            ErrorLogger.error("", e5);
        }
        starRating = d;

        try {
            str = ((RemoteNativeAd) nativeAd.ad).getStore();
        } catch (RemoteException e6) {
            ErrorLogger.error("", e6);
            str = null;
        }
        store = str;

        try {
            str = ((RemoteNativeAd) nativeAd.ad).getPrice();
        } catch (RemoteException e7) {
            ErrorLogger.error("", e7);
            str = null;
        }
        price = str;

        Object obj = null;
        try {
            RemoteObjectHandle wrapper = ((RemoteNativeAd) nativeAd.ad).getMediaContent();
            // A null media handle leaves mediaContent null; otherwise unwrap returns the object
            // behind the handle.
            if (wrapper != null) {
                obj = RemoteObjectWrapper.unwrap(wrapper);
            }
        } catch (RemoteException e8) {
            ErrorLogger.error("", e8);
        }
        mediaContent = obj;

        overrideClickHandling = true;
        overrideImpressionRecording = true;
        try {
            // getVideoController is called twice, once to test and once to pass on; a
            // RemoteException from either skips setRemoteController, yet videoController is still
            // assigned below.
            if (((RemoteNativeAd) nativeAd.ad).getVideoController() != null) {
                ((VideoControl) nativeAd.videoController).setRemoteController(((RemoteNativeAd) nativeAd.ad).getVideoController());
            }
        } catch (RemoteException e9) {
            ErrorLogger.error("Exception occurred while getting video controller", e9);
        }
        // Always the wrapper's VideoControl, whether or not a remote controller was attached to
        // it.
        videoController = (VideoControl) nativeAd.videoController;
    }
}
