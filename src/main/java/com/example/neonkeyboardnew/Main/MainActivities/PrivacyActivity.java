package com.example.neonkeyboardnew.Main.MainActivities;

import android.os.Bundle;

import app.data.db.NeonBaseActivity;
import app.listeners.PrivacyBackClickListener;

import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

/** The privacy policy, shown from the text the app carries (nothing is fetched). */
public final class PrivacyActivity extends NeonBaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_activity);
        findViewById(R.id.img_back).setOnClickListener(new PrivacyBackClickListener(this));
    }
}
