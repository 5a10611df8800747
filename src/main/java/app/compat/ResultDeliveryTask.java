/*
 * Delivers one result for a request code: the code maps to a key, and the value reaches that key's
 * callback only if the key is marked launched; with no callback it is stored as pending.
 */
package app.compat;

public final class ResultDeliveryTask implements Runnable {
    public final ActivityBase.ResultRegistry owner;
    public final h.a_2.a_3 result;
    public final int index;

    public ResultDeliveryTask(ActivityBase.ResultRegistry owner, int index, h.a_2.a_3 result) {
        this.owner = owner;
        this.index = index;
        this.result = result;
    }

    @Override
    public final void run() {
        g.f_2 registry = this.owner;
        int requestCode = this.index;
        Object value = this.result.a;
        String key = (String) registry.a.get(requestCode);
        // An unknown request code maps to no key, and the value is dropped.
        if (key != null) {
            // Hand the value to a registered callback, otherwise keep it as a pending result
            g.f_2.a_2 callbackHolder = (g.f_2.a_2) registry.e.get(key);
            if (callbackHolder != null) {
                g.b_2 callback = callbackHolder.a;
                if (callback != null) {
                    // Removing the key makes delivery once-only: a second run for the same key
                    // finds it gone and drops its value.
                    if (registry.d.remove(key)) {
                        callback.c(value);
                    }
                    return;
                }
            }
            registry.g.remove(key);
            registry.f.put(key, value);
        }
    }
}
