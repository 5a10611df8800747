package app.ads2;

import android.widget.Toast;

import app.data.keyboard.KeyboardPrefs;

/**
 * After a failed download, sets backgroundDownloadIdle, redraws every item and shows an error toast.
 */
public final class NotifyErrorRunnable implements Runnable {
    public final UnsplashInsideAdapter.InsideImageDownloadTask task;

    public NotifyErrorRunnable(UnsplashInsideAdapter.InsideImageDownloadTask insideImageDownloadTask) {
        this.task = insideImageDownloadTask;
    }

    @Override // java.lang.Runnable
    public final void run() {
        KeyboardPrefs.backgroundDownloadIdle = true;
        this.task.adapter.notifyDataSetChanged();
        Toast.makeText(this.task.adapter.activity, "Network Error", Toast.LENGTH_SHORT).show();
    }
}
