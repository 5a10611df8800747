/*
 * Receives the result of an interstitial load for a mediation adapter. On failure the error goes
 * straight to the InterstitialAdapterListener. On success the loaded ad is stored on the adapter
 * and given a new AdEventListener for its later open and close events. The remote listener is then
 * told the load finished.
 */
package app.ads.mediation;

import app.ads.InterstitialAdapterListener;
import app.ads.interstitial.GoogleAdLoadCallback;
import app.ads.interstitial.GoogleInterstitial;
import app.common.ThreadAssert;
import app.logging.ErrorLogger;
import app.mediation.InterstitialListener;

import android.os.RemoteException;

import com.google.ads.mediation.AbstractAdViewAdapter;

import n7.j_2;

public final class AdLoadListener extends GoogleAdLoadCallback {
    public final AbstractAdViewAdapter adapter;
    public final InterstitialListener listener;

    public AdLoadListener(AbstractAdViewAdapter abstractAdViewAdapter, InterstitialListener listener) {
        this.adapter = abstractAdViewAdapter;
        this.listener = listener;
    }

    @Override
    public final void onAdFailedToLoad(j_2 loadAdError) {
        ((InterstitialAdapterListener) this.listener).onAdFailedToLoad(loadAdError);
    }

    @Override
    public final void onAdLoaded(Object obj) {
        AbstractAdViewAdapter abstractAdViewAdapter = this.adapter;
        // The cast assumes the loaded object is a GoogleInterstitial; any other type throws
        // ClassCastException before any listener hears of the load.
        abstractAdViewAdapter.mInterstitialAd = (GoogleInterstitial) obj;
        // The event callback is attached before onAdLoaded is reported, so the ad already routes
        // its open and close events when the remote side learns it is ready.
        abstractAdViewAdapter.mInterstitialAd.setCallback(new AdEventListener(abstractAdViewAdapter, this.listener));
        InterstitialAdapterListener adapterListener = (InterstitialAdapterListener) this.listener;
        // getClass() turns a null listener into an immediate NullPointerException.
        adapterListener.getClass();
        ThreadAssert.checkMainThread("#008 Must be called on the main UI thread.");
        ErrorLogger.debug("Adapter called onAdLoaded.");
        try {
            adapterListener.remoteListener.onAdLoaded();
        } catch (RemoteException e) {
            ErrorLogger.warn("#007 Could not call remote method.", e);
        }
    }
}
