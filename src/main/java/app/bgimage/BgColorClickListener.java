/*
 * Click listener that builds an intent for the background colour screen from the owning fragment
 * and hands it to the ad manager.
 */
package app.bgimage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import app.ads3.AdManager;
import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.CBgColorActivity;

public final class BgColorClickListener implements View.OnClickListener {
    public final BackgroundStoreFragment fragment;

    public BgColorClickListener(BackgroundStoreFragment backgroundImageFragment) {
        this.fragment = backgroundImageFragment;
    }

    /**
     * Opens the background colour screen through AdManager.showInterstitialOrNext instead of starting
     * it directly.
     */
    @Override
    @SuppressLint({"ResourceAsColor"})
    public final void onClick(View view) {
        // The intent is built from what fragment.Q() returns, and fragment.g() goes to the ad
        // manager along with it.
        Intent intent = new Intent(this.fragment.Q(), CBgColorActivity.class);
        AdManager.showInterstitialOrNext(this.fragment.g(), intent);
    }
}
