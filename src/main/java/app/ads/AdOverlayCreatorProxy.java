/*
 * Converts an IBinder into an overlay-creator object, returning the same-process implementation
 * when queryLocalInterface yields one and otherwise wrapping the binder in AdOverlayCreatorRemote.
 */
package app.ads;

import android.os.IBinder;

import remote.BinderCreator;

public final class AdOverlayCreatorProxy extends BinderCreator {
    public AdOverlayCreatorProxy() {
        super("com.google.android.gms.ads.AdOverlayCreatorImpl");
    }

    @Override
    public final Object asInterface(IBinder iBinder) {
        Object obj;

        // A null binder maps to null rather than to a remote wrapper.
        if (iBinder == null) {
            obj = null;
        } else {
            obj = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.overlay.client.IAdOverlayCreator");
            if (obj instanceof AdOverlayCreatorInterface) {
                obj = (AdOverlayCreatorInterface) obj;
            } else {
                obj = new AdOverlayCreatorRemote(iBinder);
            }
        }

        return obj;
    }
}
