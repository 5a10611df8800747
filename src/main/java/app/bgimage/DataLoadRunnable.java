package app.bgimage;

import app.data.keyboard.KeyboardPrefs;

/**
 * Loads the saved store backgrounds into the fragment's bgStoreList first, then shows that same
 * stored list, so the field and the display match.
 */
public final class DataLoadRunnable implements Runnable {
    public final BackgroundImageFragment fragment;

    public DataLoadRunnable(BackgroundImageFragment backgroundImageFragment) {
        this.fragment = backgroundImageFragment;
    }

    @Override
    public final void run() {
        BackgroundImageFragment backgroundImageFragment = this.fragment;
        backgroundImageFragment.bgStoreList = KeyboardPrefs.loadBgStoreImageList(backgroundImageFragment.g());
        BackgroundImageFragment backgroundImageFragment2 = this.fragment;
        backgroundImageFragment2.showStoreImages(backgroundImageFragment2.bgStoreList);
    }
}
