/*
 * Opens PremiumAccessActivity on tap, with the same body as PremiumAccessClickListener; the held
 * StickerStoreInnerDataActivity builds the explicit Intent and launches it, leaving itself on the
 * back stack below it.
 */
package sticker.store;

import android.content.Intent;
import android.view.View;

import com.example.neonkeyboardnew.Main.MainActivities.PremiumAccessActivity;
import com.example.neonkeyboardnew.Main.StickerStoreManage.StickerStoreInnerDataActivity;

public final class PremiumBannerClickListener implements View.OnClickListener {
    public final StickerStoreInnerDataActivity activity;

    public PremiumBannerClickListener(StickerStoreInnerDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        StickerStoreInnerDataActivity stickerStoreInnerDataActivity = this.activity;
        stickerStoreInnerDataActivity.startActivity(new Intent(stickerStoreInnerDataActivity, PremiumAccessActivity.class));
    }
}
