/*
 * Posted to the UI thread when a StoreImageDownloadTask fails: frees the shared download flag,
 * redraws the task's adapter and shows a network error toast.
 */
package app.ads2;

import android.widget.Toast;

import app.data.keyboard.KeyboardPrefs;

public final class NetworkErrorRunnable implements Runnable {
    public final BackgroundStoreAdapter.StoreImageDownloadTask task;

    public NetworkErrorRunnable(BackgroundStoreAdapter.StoreImageDownloadTask storeImageDownloadTask) {
        this.task = storeImageDownloadTask;
    }

    @Override
    public final void run() {
        KeyboardPrefs.backgroundDownloadIdle = true;
        task.getAdapter().notifyDataSetChanged();
        Toast.makeText(task.getAdapter().activity, "Network Error", Toast.LENGTH_SHORT).show();
    }
}
