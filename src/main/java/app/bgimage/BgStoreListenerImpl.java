package app.bgimage;

import app.britenix.BgStoreAdapter;

/** The background store's listener: a picked image is previewed from this fragment's screen. */
public final class BgStoreListenerImpl implements BgStoreAdapter.BgStoreListener<Object, Object, Object, Object> {
    public final BackgroundStoreFragment host;

    public BgStoreListenerImpl(BackgroundStoreFragment host) {
        this.host = host;
    }
}
