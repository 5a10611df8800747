/*
 * Abstract base for the theme settings fragments, built on HostFragment. Its onCreate is final and
 * only calls super, so subclasses cannot override it.
 */
package app.settings.ui;

import android.os.Bundle;

import host.HostFragment;

public abstract class ThemeBaseFragment extends HostFragment {
    public static final int NO_VALUE = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
