/*
 * Builds a new SessionInfo on each get() from four inputs: the source defaults, the state from
 * ypFactory, a source created by sourceFactory, and the session id string.
 */
package app.ads;

public final class SessionProvider implements ValueFactory {
    public final ValueSource sessionKey;
    public final ValueSource ypFactory;
    public final ValueSource sourceFactory;
    public final ValueSource sessionId;

    public SessionProvider(ValueProvider ypFactory, ValueProvider sourceFactory, ValueProvider sessionId) {
        super();
        this.sessionKey = CommonFactories.BASE_FACTORY;
        this.ypFactory = ypFactory;
        this.sourceFactory = sourceFactory;
        this.sessionId = sessionId;
    }

    @Override
    public final SessionInfo get() {
        SourceConfig config = SourceDefaults.INSTANCE;
        PreloadBannerLoader.requireNonNull(config);
        SessionState state = (SessionState)this.ypFactory.get();
        // sourceFactory is typed as a ValueSource but cast to SessionSourceFactory here. The
        // provider passed in must therefore be one, or a ClassCastException is thrown.
        SessionSource source = ((SessionSourceFactory)this.sourceFactory).create();
        String id = (String)this.sessionId.get();
        return new SessionInfo(config, state, source, id);
    }
}
