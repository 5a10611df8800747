/*
 * Handles a tap on an item of UnsplashInsideAdapter. It records the tapped position, blocks
 * further taps on the item for 300 ms, and then takes one of four routes: a no-network toast, a
 * direct downloadAndShow, PremiumAccessActivity, or a dialog that offers a rewarded video or
 * premium access. For items whose vipIcon is visible, the route depends on the static
 * AdManager.adConfig and on sequence ids read through AdUtils. The dialog wires
 * DismissDialogClickListener, RewardAdClickListener and PremiumAccessClickListener to its three
 * buttons.
 */
package app.ads2;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.example.neonkeyboardnew.AdManage.model.AdType;
import com.example.neonkeyboardnew.AdManage.model.MainAdModel;
import com.example.neonkeyboardnew.Main.MainActivities.PremiumAccessActivity;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import app.ads.config.AdUtils;
import app.ads3.AdManager;
import app.ads3.AppManageUtils;

public final class AdItemClickListener implements View.OnClickListener {
    public final UnsplashInsideAdapter adapter;
    public final int position;
    public final UnsplashInsideAdapter.InsideItemViewHolder verticalSingleHolder;

    public AdItemClickListener(UnsplashInsideAdapter adapter, int position, UnsplashInsideAdapter.InsideItemViewHolder verticalSingleHolder) {
        this.adapter = adapter;
        this.position = position;
        this.verticalSingleHolder = verticalSingleHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        UnsplashInsideAdapter adapter = this.adapter;
        int position = this.position;
        UnsplashInsideAdapter.InsideItemViewHolder verticalSingleHolder = this.verticalSingleHolder;
        // The position is stored before any branch runs, so the adapter keeps the last tapped
        // position even when the tap ends in a toast or on the premium screen.
        adapter.selectedPosition = position;
        // The item is disabled at once so a second tap cannot start another flow. The
        // EnableItemRunnable posted at the end turns it back on after 300 ms, on every path.
        verticalSingleHolder.itemView.setEnabled(false);
        if (AppManageUtils.isNetworkConnected(adapter.activity)) {
            // A visible vipIcon marks a locked item. Any other item goes straight to
            // downloadAndShow with its own progress bar.
            if (verticalSingleHolder.vipIcon.getVisibility() == View.VISIBLE) {
                MainAdModel mainAdModel = AdManager.adConfig;
                // With no config, or with either reward switch null, no ad can be offered, so the
                // user goes to the premium screen.
                if (mainAdModel == null || mainAdModel.getShowReward() == null || AdManager.adConfig.getShowRewardInterstitial() == null) {
                    adapter.activity.startActivity(new Intent(adapter.activity, PremiumAccessActivity.class));
                } else {
                    // The outer sequence id decides which of two per-type sequences is read next.
                    String sequenceId = AdUtils.getNextRewardOrInterstitialSequenceId(adapter.activity);
                    // Ad type of the sequence shown next; null for an unknown sequence.
                    String adType = null;
                    if (sequenceId.equals("0")) {
                        adType = AdUtils.getNextRewardSequenceId(adapter.activity);
                    } else if (sequenceId.equals("1")) {
                        adType = AdUtils.getNextRewardInterstitialSequenceId(adapter.activity);
                    }
                    // Only AdType.g and AdType.gs open the dialog. Any other type, including null,
                    // falls back to the premium screen.
                    if (adType != null && (adType.equals(AdType.g.name()) || adType.equals(AdType.gs.name()))) {
                        ProgressBar progressBar = verticalSingleHolder.progressBar;
                        Dialog dialog = new Dialog(adapter.activity);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(adapter.activity.getColor(R.color.black_trans_color)));
                        dialog.setContentView(R.layout.sticker_paccess_dialog);
                        // -1 is MATCH_PARENT, so the dialog window fills the screen in both
                        // directions.
                        dialog.getWindow().setLayout(-1, -1);
                        dialog.setCancelable(true);
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.findViewById(R.id.imgStickerDialogClose).setOnClickListener(new DismissDialogClickListener(dialog));
                        // The tapped item's progress bar is passed on, so a rewarded unlock later
                        // shows progress on this same item.
                        dialog.findViewById(R.id.img_watchVideo).setOnClickListener(new RewardAdClickListener(adapter, position, progressBar, dialog));
                        dialog.findViewById(R.id.img_PremiumAccess).setOnClickListener(new PremiumAccessClickListener(adapter, dialog));
                        dialog.show();
                    } else {
                        adapter.activity.startActivity(new Intent(adapter.activity, PremiumAccessActivity.class));
                    }
                }
            } else {
                adapter.downloadAndShow(position, verticalSingleHolder.progressBar);
            }
        } else {
            Toast.makeText(adapter.activity, "No Internet Connection!!!", Toast.LENGTH_SHORT).show();
        }
        // This is posted on every path, including the no-network toast, so the item never stays
        // disabled.
        new Handler().postDelayed(new EnableItemRunnable(verticalSingleHolder), 300L);
    }
}
