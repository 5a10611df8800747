/*
 * A future transform that ignores its input and forwards the stored request and code to the
 * AdRequestService fetched from the owner's serviceProvider at the moment apply runs.
 */
package app.ads;

import db.AsyncResult;

public final class OverlayRequestFunction implements FutureTransform {
    public final OverlayRequestOwner owner;
    public final AdRequestInfo request;
    public final int requestCode;

    public OverlayRequestFunction(OverlayRequestOwner owner, AdRequestInfo request, int requestCode) {
        this.owner = owner;
        this.request = request;
        this.requestCode = requestCode;
    }

    @Override
    public final AsyncResult apply(Object obj) {
        OverlayRequestOwner requestOwner = this.owner;
        return ((AdRequestService) requestOwner.serviceProvider.get()).handleRequest(this.request, this.requestCode);
    }
}
