/*
 * Starts saving the cropped keyboard background when apply is tapped. It shows a full-screen,
 * non-cancelable progress dialog stored on the activity so SaveImageTask can dismiss it later,
 * then runs that task on the crop view's current cropped bitmap.
 */
package com.example.neonkeyboardnew.Main.BgPhotosManage.MyPhotoPreviewActivity;

import android.app.Dialog;
import android.view.View;

import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

public final class PreviewClickListener implements View.OnClickListener {

    public final BackgroundIgPreviewActivity activity;

    public PreviewClickListener(BackgroundIgPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.progressDialog = new Dialog(this.activity);
        this.activity.progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // -1 for both sizes is MATCH_PARENT, so the transparent dialog covers the whole screen.
        this.activity.progressDialog.getWindow().setLayout(-1, -1);
        this.activity.progressDialog.setContentView(R.layout.apicalling_dialog);
        this.activity.progressDialog.setCancelable(false);
        this.activity.progressDialog.findViewById(R.id.txDownloadProgress).setVisibility(View.GONE);
        this.activity.progressDialog.findViewById(R.id.txProgress).setTag("Please wait...");
        this.activity.progressDialog.show();
        BackgroundIgPreviewActivity activity = this.activity;
        // The cropped bitmap is taken on the main thread before the task starts; only the file
        // write runs in the background.
        activity.new SaveImageTask(activity.cropimage.getCroppedBitmap()).execute(new String[0]);
    }
}
