/*
 * Opens the album picker on CGalleryImageDataActivity. A click flips the dropdown arrow up and
 * shows a list popup of the activity's albums, anchored to albumDropdown. Item clicks go to
 * GalleryItemClickListener. Dismissal goes to GalleryPopupDismissListener, which turns the arrow
 * back down.
 */
package app.ui.listeners;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.core.content.ContextCompat;

import android.view.View;
import android.widget.LinearLayout;

import keyboard.theme.adapters.AlbumAdapter;

import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.CGalleryImageDataActivity;
import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.GalleryItemClickListener;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

public final class GalleryPopupClickListener implements View.OnClickListener {
    public final CGalleryImageDataActivity galleryActivity;

    public GalleryPopupClickListener(CGalleryImageDataActivity cGalleryImageDataActivity) {
        this.galleryActivity = cGalleryImageDataActivity;
    }

    @Override
    public void onClick(View view) {
        // Every click builds a new ListPopupWindow and overwrites albumPopup, so the field always
        // refers to the latest popup.
        CGalleryImageDataActivity cGalleryImageDataActivity = this.galleryActivity;
        LinearLayout linearLayout = cGalleryImageDataActivity.albumDropdown;
        cGalleryImageDataActivity.downArrow.setImageResource(R.drawable.ic_up_arrow);
        // Album list popup anchored to the dropdown
        cGalleryImageDataActivity.albumPopup = new ListPopupWindow(cGalleryImageDataActivity);
        ListPopupWindow popupWindow = cGalleryImageDataActivity.albumPopup;
        popupWindow.setAnchorView(linearLayout);
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(cGalleryImageDataActivity, keyboard.neon.newboard.R.drawable.popup_bg));
        // The adapter is built from albums at click time, so changes to that list appear the next
        // time the popup opens.
        cGalleryImageDataActivity.albumPopup.setAdapter(new AlbumAdapter(cGalleryImageDataActivity.albums, cGalleryImageDataActivity));
        ListPopupWindow modalPopupWindow = cGalleryImageDataActivity.albumPopup;
        // Modal: the underlying window is made focusable so it takes key input while shown.
        modalPopupWindow.setModal(true);
        ListPopupWindow sizedPopupWindow = cGalleryImageDataActivity.albumPopup;
        // setHeight takes pixels, so the popup is 900 pixels tall whatever the screen density.
        sizedPopupWindow.setHeight(900);
        sizedPopupWindow.setDropDownGravity(17);
        sizedPopupWindow.setOnItemClickListener(new GalleryItemClickListener(cGalleryImageDataActivity));
        // This dismiss listener is what resets the arrow set to up above; without it the arrow
        // would stay pointing up after the popup closes.
        sizedPopupWindow.setOnDismissListener(new GalleryPopupDismissListener(cGalleryImageDataActivity));
        cGalleryImageDataActivity.albumPopup.show();
    }
}
