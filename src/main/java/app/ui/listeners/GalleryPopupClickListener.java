package app.ui.listeners;

import android.view.View;
import android.widget.LinearLayout;

import keyboard.theme.adapters.AlbumAdapter;

import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.CGalleryImageDataActivity;
import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.GalleryItemClickListener;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

/**
 * Opens the album chooser popup below the album dropdown on each tap.
 */
public final class GalleryPopupClickListener implements View.OnClickListener {
    public final CGalleryImageDataActivity galleryActivity;

    public GalleryPopupClickListener(CGalleryImageDataActivity cGalleryImageDataActivity) {
        this.galleryActivity = cGalleryImageDataActivity;
    }

    @Override
    public void onClick(View view) {
        CGalleryImageDataActivity cGalleryImageDataActivity = this.galleryActivity;
        LinearLayout linearLayout = cGalleryImageDataActivity.albumDropdown;
        // The arrow points up while the popup is open, and GalleryPopupDismissListener turns it
        // back down.
        cGalleryImageDataActivity.downArrow.setImageResource(R.drawable.ic_up_arrow);
        // Album list popup anchored to the dropdown
        cGalleryImageDataActivity.albumPopup = new androidx.appcompat.widget.r0_2(cGalleryImageDataActivity);
        androidx.appcompat.widget.r0_2 popupWindow = cGalleryImageDataActivity.albumPopup;
        popupWindow.G = linearLayout;
        Object obj = m0.a_2.a;
        popupWindow.j(m0.a_2.c_2.b(cGalleryImageDataActivity, keyboard.neon.newboard.R.drawable.popup_bg));
        // The rows come from the activity's albums list.
        cGalleryImageDataActivity.albumPopup.o(new AlbumAdapter(cGalleryImageDataActivity.albums, cGalleryImageDataActivity));
        androidx.appcompat.widget.r0_2 modalPopupWindow = cGalleryImageDataActivity.albumPopup;
        modalPopupWindow.Q = true;
        // The underlying window is made focusable so it takes key input while shown.
        modalPopupWindow.R.setFocusable(true);
        androidx.appcompat.widget.r0_2 sizedPopupWindow = cGalleryImageDataActivity.albumPopup;
        sizedPopupWindow.v = 900;
        sizedPopupWindow.D = 17;
        // Picking an album goes to GalleryItemClickListener, and closing the popup in any way
        // resets the arrow.
        sizedPopupWindow.H = new GalleryItemClickListener(cGalleryImageDataActivity);
        sizedPopupWindow.R.setOnDismissListener(new GalleryPopupDismissListener(cGalleryImageDataActivity));
        cGalleryImageDataActivity.albumPopup.show();
    }
}
