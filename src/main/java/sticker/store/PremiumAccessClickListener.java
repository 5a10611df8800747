/*
 * Click listener that opens PremiumAccessActivity from the held StickerStoreInnerDataActivity; the
 * activity serves as the Context of the explicit Intent and calls startActivity itself, requesting
 * no result back.
 */
package sticker.store;

import android.content.Intent;
import android.view.View;

import com.example.neonkeyboardnew.Main.MainActivities.PremiumAccessActivity;
import com.example.neonkeyboardnew.Main.StickerStoreManage.StickerStoreInnerDataActivity;

public final class PremiumAccessClickListener implements View.OnClickListener {
    public final StickerStoreInnerDataActivity activity;

    public PremiumAccessClickListener(StickerStoreInnerDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        StickerStoreInnerDataActivity stickerStoreInnerDataActivity = this.activity;
        stickerStoreInnerDataActivity.startActivity(new Intent(stickerStoreInnerDataActivity, PremiumAccessActivity.class));
    }
}
