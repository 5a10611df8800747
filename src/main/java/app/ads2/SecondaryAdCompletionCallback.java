/*
 * Close listener that WatchVideoClickListener places in AdManager.closeListener before loading a
 * rewarded ad of type AdType.gs. When the close reports true, it runs handleItemClick for the
 * saved position and holder and then refreshes the adapter so the lock is redrawn; on false
 * nothing happens.
 */
package app.ads2;

import app.ads3.AdManager;

public final class SecondaryAdCompletionCallback implements AdManager.AdCloseListener {
    public final BackgroundStoreAdapter adapter;
    public final int position;
    public final BackgroundStoreAdapter.StoreItemViewHolder holder;

    public SecondaryAdCompletionCallback(BackgroundStoreAdapter backgroundStoreAdapter, int i, BackgroundStoreAdapter.StoreItemViewHolder storeItemViewHolder) {
        this.adapter = backgroundStoreAdapter;
        this.position = i;
        this.holder = storeItemViewHolder;
    }

    @Override
    public final void onAdClosed(boolean z) {
        if (z) {
            this.adapter.handleItemClick(this.position, this.holder);
            this.adapter.notifyDataSetChanged();
        }
    }
}
