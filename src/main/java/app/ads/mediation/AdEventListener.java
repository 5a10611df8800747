/*
 * Forwards interstitial open and close events from the ad SDK to a remote listener. AdLoadListener
 * creates one for each loaded ad. Each event casts the stored listener to
 * InterstitialAdapterListener, requires the main UI thread, logs, and calls the matching remote
 * method. A failing remote call is logged as a warning instead of being thrown.
 */
package app.ads.mediation;

import app.ads.InterstitialAdapterListener;
import app.billing.SerialEncoder;
import app.common.ThreadAssert;
import app.logging.ErrorLogger;
import app.mediation.InterstitialListener;

import android.os.RemoteException;

import com.google.ads.mediation.AbstractAdViewAdapter;

public final class AdEventListener extends SerialEncoder {
    public final InterstitialListener listener;

    /**
     * The adapter argument is not stored; only the listener is kept for the event methods.
     */
    public AdEventListener(AbstractAdViewAdapter abstractAdViewAdapter, InterstitialListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onAdOpened() {
        InterstitialAdapterListener adapterListener = (InterstitialAdapterListener) this.listener;
        // getClass() makes a null listener fail here with a NullPointerException before any thread
        // check, logging or remote call.
        adapterListener.getClass();
        ThreadAssert.checkMainThread("#008 Must be called on the main UI thread.");
        ErrorLogger.debug("Adapter called onAdOpened.");
        try {
            adapterListener.remoteListener.onAdOpened();
        } catch (RemoteException e) {
            ErrorLogger.warn("#007 Could not call remote method.", e);
        }
    }

    @Override
    public final void onAdClosed() {
        // Same sequence as onAdOpened, so both events are handled in one way.
        InterstitialAdapterListener adapterListener = (InterstitialAdapterListener) this.listener;
        adapterListener.getClass();
        ThreadAssert.checkMainThread("#008 Must be called on the main UI thread.");
        ErrorLogger.debug("Adapter called onAdClosed.");
        try {
            adapterListener.remoteListener.onAdClosed();
        } catch (RemoteException e) {
            ErrorLogger.warn("#007 Could not call remote method.", e);
        }
    }
}
