/*
 * Gates the opening of KeyboardContactActivity on the READ_CONTACTS permission: whenever the
 * permission is found granted in onCreate, after a request result or on resume, it starts that
 * activity and finishes itself. A denial counter kept in the "isContactPermissionDenied" integer
 * preference is raised after each refused request. Once the counter exceeds 2, the system request
 * is skipped and showPermissionDialog shows a custom dialog instead. onResume also posts a delayed
 * reset of the app-open ad flag when the ad config asks for it.
 */
package com.example.neonkeyboardnew.Main.MainActivities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import ads.appopen.AppOpenAdManager;

import app.ads3.AdManager;
import app.data.db.NeonBaseActivity;
import app.listeners.DialogPermissionListener;
import app.listeners.DismissFinishListener;

import com.example.neonkeyboardnew.AdManage.model.MainAdModel;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import keyboard.neon.newboard.ime.PreferenceManager;

public class ContactPermissionActivity extends NeonBaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.Theme_Activity);
        setContentView(R.layout.simple_permission_activity);
        // The root gets a transparent background, so the screen underneath shows through.
        findViewById(R.id.mainLy).setBackgroundColor(Color.TRANSPARENT);
        PreferenceManager.readInteger(current, "isContactPermissionDenied", 0);

        // Counts of 0 to 2 still allow the system prompt with request code 79; from 3 on, the
        // dialog is shown directly.
        if (PreferenceManager.readInteger(current, "isContactPermissionDenied", 0) > 2) {
            if (ContextCompat.checkSelfPermission(current, android.Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                showPermissionDialog(current);
            } else {
                startActivity(new Intent(this, KeyboardContactActivity.class));
                finish();
            }
        } else {
            if (ContextCompat.checkSelfPermission(current, android.Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{android.Manifest.permission.READ_CONTACTS}, 79);
            } else {
                startActivity(new Intent(this, KeyboardContactActivity.class));
                finish();
            }
        }

    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 79:
                if (ContextCompat.checkSelfPermission(current, android.Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                    startActivity(new Intent(this, KeyboardContactActivity.class));
                    finish();
                } else {
                    // The counter is incremented and then reread: starting from 0, the first and
                    // second denials store 1 and 2 and just finish, while the third stores 3 and
                    // opens the dialog.
                    PreferenceManager.writeInteger(current, "isContactPermissionDenied", PreferenceManager.readInteger(current, "isContactPermissionDenied", 0) + 1);
                    if (PreferenceManager.readInteger(current, "isContactPermissionDenied", 0) > 2) {
                        showPermissionDialog(current);
                    } else {
                        finish();
                    }
                }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Checked again on each resume, so a permission granted while this activity was in the
        // background is picked up when it comes back.
        if (ContextCompat.checkSelfPermission(current, android.Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            startActivity(new Intent(this, KeyboardContactActivity.class));
            finish();
        }

        MainAdModel adConfig = AdManager.adConfig;
        // Only when the config exists and app_open_on_settings is 0 does ClearAdFlagRunnable run
        // 100 ms later on the main thread, setting isOtherAdShowing to false.
        if (adConfig != null && adConfig.getApp_open_on_settings() == 0) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new ClearAdFlagRunnable(), 100);
        }
    }

    public final void showPermissionDialog(Activity activity) {
        // Initialize dialog
        Dialog dialog = new Dialog(activity, R.style.yourStyle);

        // Set the background drawable
        dialog.getWindow().setBackgroundDrawableResource(R.color.black_trans_color);

        dialog.setContentView(R.layout.permission_dialog);
        // Not cancelable, so back presses and outside taps do not dismiss it; only the two buttons
        // wired below act on it.
        dialog.setCancelable(false);

        // Find views
        TextView openSettings = dialog.findViewById(R.id.btnOpenSettings);
        ImageView btnCloseDialog = dialog.findViewById(R.id.btnCloseDialog);

        // Set click listeners
        openSettings.setOnClickListener(new DialogPermissionListener(dialog, activity));
        // The close button's listener receives this activity and the dialog, while the settings
        // button's listener receives the dialog and the activity argument.
        btnCloseDialog.setOnClickListener(new DismissFinishListener(this, dialog));

        // Show dialog

        dialog.show();

    }
}
