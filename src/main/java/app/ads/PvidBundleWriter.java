/*
 * Writes pvid data into a Bundle target. When the pvid is non-empty and the source is not -1, both
 * values go into a child bundle, which is then put back into the target.
 */
package app.ads;

import android.os.Bundle;
import android.text.TextUtils;

public final class PvidBundleWriter implements SignalWriter {
    public final String pvid;
    public final int pvidSource;

    public PvidBundleWriter(String pvid, int pvidSource) {
        super();
        this.pvid = pvid;
        this.pvidSource = pvidSource;
    }

    @Override
    public final void write(Object target) {
        String pvid = this.pvid;
        int source = this.pvidSource;
        Bundle bundle = (Bundle)target;
        // TextUtils.isEmpty also treats null as empty, so a null or empty pvid, or a source of -1,
        // leaves the bundle untouched.
        if(!TextUtils.isEmpty(pvid) && source != -1) {
            Bundle child = BundleUtils.childBundle(bundle, "");
            bundle.putBundle("", child);
            child.putString("pvid", this.pvid);
            child.putInt("pvid_s", this.pvidSource);
        }
    }
}
