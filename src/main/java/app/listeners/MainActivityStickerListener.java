/*
 * Opens one of two home screens through the ad manager, picked by index: 0 the text-art screen,
 * any other value the keyboard themes screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.example.neonkeyboardnew.Fragments.TextArtActivity;
import com.example.neonkeyboardnew.Main.MainActivities.MainActivity;
import com.example.neonkeyboardnew.Main.MainActivities.MainKeyboardThemesActivity;

import app.ads3.AdManager;

/** Home clicks: 0 the text-art tile, 1 the new-arrival card (the keyboard-themes store). */
public final class MainActivityStickerListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int index;

    public MainActivityStickerListener(MainActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        // Only the target class differs between the two cases, so one intent and one ad call cover
        // both.
        Class<?> screen = index == 0 ? TextArtActivity.class : MainKeyboardThemesActivity.class;
        AdManager.showInterstitialOrNext(activity, new Intent(activity, screen));
    }
}
