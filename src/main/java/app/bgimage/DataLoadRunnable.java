/*
 * Reloads the stored background-store image list into the fragment's field and then displays that
 * freshly loaded list.
 */
package app.bgimage;

import app.data.keyboard.KeyboardPrefs;

public final class DataLoadRunnable implements Runnable {
    public final BackgroundStoreFragment fragment;

    public DataLoadRunnable(BackgroundStoreFragment backgroundImageFragment) {
        this.fragment = backgroundImageFragment;
    }

    @Override
    public final void run() {
        BackgroundStoreFragment backgroundImageFragment = this.fragment;
        // The field is assigned first because showStoreImages is given the field's new value.
        backgroundImageFragment.bgStoreList = KeyboardPrefs.loadBgStoreImageList(backgroundImageFragment.g());
        BackgroundStoreFragment backgroundImageFragment2 = this.fragment;
        backgroundImageFragment2.showStoreImages(backgroundImageFragment2.bgStoreList);
    }
}
