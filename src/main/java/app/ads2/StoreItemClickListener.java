/*
 * Decides what a tap on a store cell does. It records the position and disables the cell for 300
 * ms. Without a network it only shows a toast, and an unlocked cell goes straight to
 * handleItemClick. A locked cell opens PremiumAccessActivity unless the ad config has both reward
 * settings; in that case AdUtils picks a sequence, and a type of AdType.g or AdType.gs brings up a
 * dialog whose buttons use WatchVideoClickListener, PremiumAccessClickListener2 and
 * DismissDialogListener.
 */
package app.ads2;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import app.ads.config.AdUtils;
import app.ads3.AdManager;
import app.ads3.AppManageUtils;
import com.example.neonkeyboardnew.AdManage.model.AdType;
import com.example.neonkeyboardnew.Main.MainActivities.PremiumAccessActivity;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

public final class StoreItemClickListener implements View.OnClickListener {
    public final BackgroundStoreAdapter adapter;
    public final int position;
    public final BackgroundStoreAdapter.StoreItemViewHolder holder;

    public StoreItemClickListener(BackgroundStoreAdapter backgroundStoreAdapter, int i, BackgroundStoreAdapter.StoreItemViewHolder storeItemViewHolder) {
        this.adapter = backgroundStoreAdapter;
        this.position = i;
        this.holder = storeItemViewHolder;
    }

    @Override
    public final void onClick(View view) {
        BackgroundStoreAdapter backgroundStoreAdapter = this.adapter;
        int i = this.position;
        BackgroundStoreAdapter.StoreItemViewHolder storeItemViewHolder = this.holder;
        // Set before any branch, because handleItemClick, the download map entry and the ad
        // callbacks all read selectedPosition later.
        backgroundStoreAdapter.selectedPosition = i;
        storeItemViewHolder.itemView.setEnabled(false);
        if (!AppManageUtils.isNetworkConnected(backgroundStoreAdapter.activity)) {
            Toast.makeText(backgroundStoreAdapter.activity, "No Internet Connection!!!", Toast.LENGTH_SHORT).show();
        } else if (storeItemViewHolder.vipIcon.getVisibility() != 0) {
            backgroundStoreAdapter.handleItemClick(i, storeItemViewHolder);
        } else if (AdManager.adConfig == null || AdManager.adConfig.getShowReward() == null || AdManager.adConfig.getShowRewardInterstitial() == null) {
            backgroundStoreAdapter.activity.startActivity(new Intent(backgroundStoreAdapter.activity, PremiumAccessActivity.class));
        } else {
            // Locked item: offer a rewarded ad or premium access
            String nextRewardOrInterstitialSequenceId = AdUtils.getNextRewardOrInterstitialSequenceId(backgroundStoreAdapter.activity);
            // The value "0" follows the rewarded-ad sequence and "1" the rewarded-interstitial
            // sequence; any other value opens the premium screen.
            if (nextRewardOrInterstitialSequenceId.equals("0")) {
                String nextRewardSequenceId = AdUtils.getNextRewardSequenceId(backgroundStoreAdapter.activity);
                if (nextRewardSequenceId.equals(AdType.g.name()) || nextRewardSequenceId.equals(AdType.gs.name())) {
                    Dialog dialog = new Dialog(backgroundStoreAdapter.activity);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(backgroundStoreAdapter.activity.getColor(R.color.black_trans_color)));
                    dialog.setContentView(R.layout.sticker_paccess_dialog);
                    // -1 is MATCH_PARENT for both sides, so the translucent dialog covers the
                    // whole window.
                    dialog.getWindow().setLayout(-1, -1);
                    dialog.setCancelable(true);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.findViewById(R.id.imgStickerDialogClose).setOnClickListener(new DismissDialogListener(dialog));
                    // The watch option captures the position and holder so the ad close callback
                    // can finish the same item.
                    dialog.findViewById(R.id.img_watchVideo).setOnClickListener(new WatchVideoClickListener(backgroundStoreAdapter, i, storeItemViewHolder, dialog));
                    dialog.findViewById(R.id.img_PremiumAccess).setOnClickListener(new PremiumAccessClickListener2(backgroundStoreAdapter, dialog));
                    dialog.show();
                } else {
                    backgroundStoreAdapter.activity.startActivity(new Intent(backgroundStoreAdapter.activity, PremiumAccessActivity.class));
                }
            } else if (nextRewardOrInterstitialSequenceId.equals("1")) {
                String nextRewardInterstitialSequenceId = AdUtils.getNextRewardInterstitialSequenceId(backgroundStoreAdapter.activity);
                if (nextRewardInterstitialSequenceId.equals(AdType.g.name()) || nextRewardInterstitialSequenceId.equals(AdType.gs.name())) {
                    Dialog dialog2 = new Dialog(backgroundStoreAdapter.activity);
                    dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(backgroundStoreAdapter.activity.getColor(R.color.black_trans_color)));
                    dialog2.setContentView(R.layout.sticker_paccess_dialog);
                    dialog2.getWindow().setLayout(-1, -1);
                    dialog2.setCancelable(true);
                    dialog2.setCanceledOnTouchOutside(true);
                    dialog2.findViewById(R.id.imgStickerDialogClose).setOnClickListener(new DismissDialogListener(dialog2));
                    dialog2.findViewById(R.id.img_watchVideo).setOnClickListener(new WatchVideoClickListener(backgroundStoreAdapter, i, storeItemViewHolder, dialog2));
                    dialog2.findViewById(R.id.img_PremiumAccess).setOnClickListener(new PremiumAccessClickListener2(backgroundStoreAdapter, dialog2));
                    dialog2.show();
                } else {
                    backgroundStoreAdapter.activity.startActivity(new Intent(backgroundStoreAdapter.activity, PremiumAccessActivity.class));
                }
            } else {
                backgroundStoreAdapter.activity.startActivity(new Intent(backgroundStoreAdapter.activity, PremiumAccessActivity.class));
            }
        }
        // Posted on every path, so the cell is re-enabled 300 ms later even when a dialog or a new
        // activity was opened.
        new Handler().postDelayed(new EnableItemRunnable2(storeItemViewHolder), 300);
    }
}
