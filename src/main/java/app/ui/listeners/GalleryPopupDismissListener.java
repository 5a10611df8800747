/*
 * Restores the dropdown arrow on CGalleryImageDataActivity when the album popup closes, undoing
 * the up arrow set by GalleryPopupClickListener.
 */
package app.ui.listeners;

import android.widget.PopupWindow;

import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.CGalleryImageDataActivity;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

public final class GalleryPopupDismissListener implements PopupWindow.OnDismissListener {
    public final CGalleryImageDataActivity galleryActivity;

    public GalleryPopupDismissListener(CGalleryImageDataActivity cGalleryImageDataActivity) {
        this.galleryActivity = cGalleryImageDataActivity;
    }

    @Override
    public final void onDismiss() {
        this.galleryActivity.downArrow.setImageResource(R.drawable.ic_dropdown_arrow);
    }
}
