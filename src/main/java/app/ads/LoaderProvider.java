/*
 * Factory that, on each get, builds a new LoaderHelper from the context held by the first provider
 * and pairs it with a TaskExecutor from the second in a LoaderBundle.
 */
package app.ads;

public final class LoaderProvider implements ComponentFactory {
    public final ComponentProvider contextProvider;
    public final ComponentProvider dataProvider;

    public LoaderProvider(ProviderHandle contextProvider, ProviderHandle dataProvider) {
        this.contextProvider = contextProvider;
        this.dataProvider = dataProvider;
    }

    @Override
    public final LoaderBundle get() {
        // Casts assume contextProvider is a ContextModule whose provider is a ContextProvider;
        // anything else throws ClassCastException.
        LoaderHelper shared = new LoaderHelper(((ContextProvider) ((ContextModule) contextProvider).provider).getContext());
        TaskExecutor executor = (TaskExecutor) dataProvider.get();
        return new LoaderBundle(shared, executor);
    }
}
