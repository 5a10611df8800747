/*
 * Runs on the UI thread after a sticker download fails, refreshing the enclosing activity's
 * sticker grid and closing its progress dialog.
 */
package com.example.neonkeyboardnew.Main.StickerStoreManage;

public final class ProgressDismissRunnable implements Runnable {
    public final StickerStoreInnerDataActivity.StickerDownloadTask task;

    public ProgressDismissRunnable(StickerStoreInnerDataActivity.StickerDownloadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.outer.adapter.notifyDataSetChanged();
        task.outer.progressDialog.dismiss();
    }
}
