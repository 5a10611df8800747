/*
 * Click listener that builds an intent for the background gradient screen from the owning fragment
 * and hands it to the ad manager.
 */
package app.bgimage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import app.ads3.AdManager;
import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.CBgGradientActivity;

public final class BgGradientClickListener implements View.OnClickListener {
    public final BackgroundStoreFragment fragment;

    public BgGradientClickListener(BackgroundStoreFragment backgroundImageFragment) {
        this.fragment = backgroundImageFragment;
    }

    /**
     * Opens the background gradient screen through AdManager.showInterstitialOrNext instead of
     * starting it directly.
     */
    @Override
    @SuppressLint({"ResourceAsColor"})
    public final void onClick(View view) {
        // The intent is built from what fragment.Q() returns, and fragment.g() goes to the ad
        // manager along with it.
        Intent intent = new Intent(this.fragment.Q(), CBgGradientActivity.class);
        AdManager.showInterstitialOrNext(this.fragment.g(), intent);
    }
}
