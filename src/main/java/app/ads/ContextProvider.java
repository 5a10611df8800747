/*
 * Supplies the ads module's Context on each get(). It reads the module field anew every time and
 * passes the value through PreloadBannerLoader.requireNonNull before returning it.
 */
package app.ads;

import android.content.Context;

public final class ContextProvider implements ValueFactory {
    public final AdsModule module;

    public ContextProvider(AdsModule module) {
        super();
        this.module = module;
    }

    public final Context getContext() {
        Context context = this.module.context;
        PreloadBannerLoader.requireNonNull(context);
        return context;
    }

    @Override
    public final Object get() {
        return this.getContext();
    }
}
