/*
 * Saves the activity's result-registry state into a fresh Bundle under four fixed keys: registered
 * request codes, registered keys, launched keys and pending results.
 */
package app.compat;

import android.os.Bundle;

import java.util.ArrayList;

public final class ComponentStateProvider implements j2.c_2.b_2 {
    public final ActivityBase activity;

    public ComponentStateProvider(ActivityBase activityBase) {
        this.activity = activityBase;
    }

    @Override
    public final Bundle a() {
        ActivityBase owner = this.activity;
        owner.getClass();
        Bundle bundle = new Bundle();
        g.f_2 registry = owner.resultRegistry;
        registry.getClass();
        bundle.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS", new ArrayList<>(registry.b.values()));
        bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS", new ArrayList<>(registry.b.keySet()));
        bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS", new ArrayList<>(registry.d));
        // Cloning copies the pending-result bundle, so later puts or removes on the registry's
        // copy do not change what was saved.
        bundle.putBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT", (Bundle) registry.g.clone());
        return bundle;
    }
}
