/*
 * Re-enables a store cell's view; StoreItemClickListener posts it 300 ms after disabling the cell,
 * so repeat taps in that window are ignored.
 */
package app.ads2;

public final class EnableItemRunnable2 implements Runnable {
    public final BackgroundStoreAdapter.StoreItemViewHolder holder;

    public EnableItemRunnable2(BackgroundStoreAdapter.StoreItemViewHolder storeItemViewHolder) {
        this.holder = storeItemViewHolder;
    }

    @Override
    public final void run() {
        this.holder.itemView.setEnabled(true);
    }
}
