package com.example.neonkeyboardnew.Main.MainActivities;

import android.content.Intent;
import android.os.Bundle;

import app.data.db.NeonBaseActivity;

import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import keyboard.neon.newboard.ime.PreferenceManager;

/**
 * The first-start data-privacy notice that the start routing opens while "privacyAccept" is 0.
 * Accepting records it and starts the splash again: its routing (AppManageUtils.moveToNextScreen,
 * whose ad paths run from the splash only) then skips this screen.
 */
public final class SplashDataPrivacyDialogActivity extends NeonBaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_data_privacy_activity);
        findViewById(R.id.txPrivacyPolicy).setOnClickListener(view -> startActivity(new Intent(this, PrivacyActivity.class)));
        findViewById(R.id.btnAccept).setOnClickListener(view -> {
            PreferenceManager.writeInteger(this, "privacyAccept", 1);
            startActivity(new Intent(this, SplashActivity.class));
            finish();
        });
    }
}
