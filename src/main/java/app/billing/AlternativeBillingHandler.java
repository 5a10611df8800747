/*
 * Reports the outcome of an alternative-billing-only dialog back from a ProxyBillingActivityV2 and
 * then closes that activity. It can also dismiss through an i3_2 host. The single host field holds
 * whatever the chosen constructor received, and each method casts it to the type it needs. So c
 * works only on an instance built from the activity, and dismiss works only on one built from an
 * i3_2; the wrong pairing ends in a ClassCastException.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;
import android.os.ResultReceiver;

import com.android.billingclient.api.ProxyBillingActivityV2;

import o9.g2_2;
import o9.h3_2;
import o9.i3_2;
import o9.t3_2;

public class AlternativeBillingHandler implements g.b_2, t3_2 {

    @Override
    public final h3_2 Z() {
        throw null;
    }

    @Override
    public final Context b() {
        throw null;
    }

    @Override
    public final v8.c_2 a() {
        throw null;
    }

    @Override
    public final n1.e_2 Y() {
        throw null;
    }

    @Override
    public final g2_2 d() {
        throw null;
    }

    public final Object host;

    public AlternativeBillingHandler(i3_2 host) {
        super();
        r8.m_2.j(host);
        this.host = host;
    }

    public void dismiss() {
        ((i3_2) this.host).Z().f();
    }

    public AlternativeBillingHandler(ProxyBillingActivityV2 activity) {
        this.host = activity;
    }

    @Override
    public final void c(Object result) {
        ProxyBillingActivityV2 activity = (ProxyBillingActivityV2) host;
        g.a_2 alternativeDialogResult = (g.a_2) result;
        // The billing response code is field a of the value i9.u_2.b builds from the returned
        // Intent, with the activity name passed as the tag.
        int alternativeDialogResultResponseCode = i9.u_2.b(alternativeDialogResult.f, "ProxyBillingActivityV2").a;
        ResultReceiver alternativeDialogResultReceiver =
                activity.M;
        // The activity's receiver may be null. When it is set, it gets the code plus the Intent's
        // extras, or null extras when no Intent came back.
        if (alternativeDialogResultReceiver != null) {
            alternativeDialogResultReceiver.send(
                    alternativeDialogResultResponseCode,
                    alternativeDialogResult.f == null ? null : alternativeDialogResult.f.getExtras());
        }

        // A non-OK activity result or a nonzero billing code is passed to i9.u_2.e with both
        // values, but either way control still reaches finish.
        if (alternativeDialogResult.b != Activity.RESULT_OK || alternativeDialogResultResponseCode != 0) {
            i9.u_2.e(
                    "ProxyBillingActivityV2",
                    "Alternative billing only dialog finished with resultCode "
                            + alternativeDialogResult.b
                            + " and billing's responseCode: "
                            + alternativeDialogResultResponseCode);
        }
        activity.finish();
    }
}
