/*
 * Re-enables a grid item's view. A tap posts it with a 300 ms delay so the item can take taps
 * again after that pause.
 */
package app.ads2;

public final class EnableItemRunnable implements Runnable {
    public final UnsplashInsideAdapter.InsideItemViewHolder holder;

    public EnableItemRunnable(UnsplashInsideAdapter.InsideItemViewHolder viewHolder) {
        this.holder = viewHolder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.holder.itemView.setEnabled(true);
    }
}
