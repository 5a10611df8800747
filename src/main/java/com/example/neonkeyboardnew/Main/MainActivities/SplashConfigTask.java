/*
 * Runs at splash time: it first stores an ad-config base URL in the default shared preferences,
 * then checks the network. When online, it initialises Firebase, fetches and activates Remote
 * Config, and copies the non-empty values into the keyboard's PreferenceManager store. It then
 * starts the ApiManage call whether the fetch succeeded or not. When offline, it shows the
 * activity's no-internet dialog, and no API call is started from here. The ApiManage instance is
 * created once per run and shared with the completion callback. Its listener is assigned after the
 * network branch, once the fetch has been queued.
 */
package com.example.neonkeyboardnew.Main.MainActivities;

import app.ads.AppUtils;
import app.ads.api.ApiManage;
import app.ads3.AppManageUtils;
import app.data.keyboard.KeyboardPrefs;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import android.content.Context;
import android.util.Base64;

import com.google.firebase.FirebaseApp;

import java.io.UnsupportedEncodingException;

import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.ime.PreferenceManager;

public final class SplashConfigTask implements Runnable {

    /**
     * Serves as the context for preferences, network checks and Firebase, as the lifecycle owner
     * of the fetch listener, and as the host of the no-internet dialog.
     */
    public final SplashActivity activity;

    public SplashConfigTask(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void run() {
        // Local, but captured by the completion callback below, so the startApiCall made there
        // uses this same instance whose listener is set at the end of run.
        ApiManage apiManage = new ApiManage();
        this.activity.getApplicationContext();
        Context appContext = this.activity.getApplicationContext();
        // Keep the odd-indexed characters and decode them as Base64
        StringBuilder sb = new StringBuilder();
        // For example, an input of "abcd" keeps indices 1 and 3 and yields "bd".
        for (int i = 0; i < "Xa4HeRh0lceHYMq6NLbyN9anradWEZotuY6WftQlwciid5szfdLG79XyHZDSo84=".length(); i++) {
            if (i % 2 != 0) {
                sb.append("Xa4HeRh0lceHYMq6NLbyN9anradWEZotuY6WftQlwciid5szfdLG79XyHZDSo84=".charAt(i));
            }
        }
        // The builder's string is never null, so only the length test matters: decoding is skipped
        // when no characters were kept.
        if (sb.toString() != null && sb.toString().length() > 0) {
            // Flag 0 is Base64.DEFAULT; the decoded bytes are then read as UTF-8 text.
            byte[] data = Base64.decode(sb.toString(), 0);


            // Stays empty if the UTF-8 conversion throws, in which case an empty string becomes
            // the fallback stored below.
            String text = "";
            try {
                text = new String(data, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // Save API base URL. The setting neon.api.base points the ad-config call at another
            // host (runs and tests here point it at the local content server's /ads/).
            android.preference.PreferenceManager.getDefaultSharedPreferences(appContext).edit().putString("APIBASEURL", System.getProperty("neon.api.base", text)).commit();

        }
        // Offline devices never reach Firebase here, so previously stored config values stay in
        // place.
        if (AppManageUtils.isNetworkConnected(activity)){

            FirebaseApp.initializeApp(activity);

            // The completion listener is registered with the activity, so it is removed if the
            // activity stops before the fetch finishes.
            final FirebaseRemoteConfig remoteConfigInstance = FirebaseRemoteConfig.getInstance();
            // Fetch and activate, then the completion listener on the main thread.
            remoteConfigInstance.fetchAndActivate()
                    .addOnCompleteListener(activity, new OnCompleteListener<Boolean>() {
                        @Override
                        public final void onComplete(Task<Boolean> task) {
                            // On failure nothing is read or written, and stored values from
                            // earlier runs remain in effect.
                            if (task.isSuccessful()) {
                                // Load config data
                                String giphy_base_url = remoteConfigInstance.getString("giphy_base_url");
                                // The picked key may be null, which is why this value and the
                                // client id are null-checked below while the others are not.
                                String giphy_keys = AppUtils.pickRandomItem(remoteConfigInstance.getString("giphy_keys"));
                                String unsplash_url = remoteConfigInstance.getString("unsplash_url");
                                String unsplash_client_id = AppUtils.pickRandomItem(remoteConfigInstance.getString("unsplash_client_ids"));
                                String key_api = AppUtils.enc_s1(remoteConfigInstance.getString("key_admn_ap"));
                                String new_arr_key_api = AppUtils.enc_s1(remoteConfigInstance.getString("new_arrival_keyboard_admin"));
                                String Keyboard_zip_password = remoteConfigInstance.getString("sec_ky_wd");
                                String Sticker_api = AppUtils.enc_s1(remoteConfigInstance.getString("stkr_admn_ap"));
                                // Remote Config returns an empty string for a missing key, so each
                                // write is skipped on empty and cannot wipe a value saved earlier.
                                if (!giphy_base_url.equals(""))
                                    PreferenceManager.writeString(activity, KeyManageEnum.GIF_URL.name(), giphy_base_url);
                                if (giphy_keys != null && !giphy_keys.equals(""))
                                    PreferenceManager.writeString(activity, KeyManageEnum.GIPHY_KEYS.name(), giphy_keys);
                                if (!unsplash_url.equals(""))
                                    PreferenceManager.writeString(activity, KeyManageEnum.UNSPLASH_URL.name(), unsplash_url);
                                if (unsplash_client_id != null && !unsplash_client_id.equals(""))
                                    PreferenceManager.writeString(activity, KeyManageEnum.UNSPLASH_CLIENT_ID.name(), unsplash_client_id);
                                if (!key_api.equals(""))
                                    PreferenceManager.writeString(activity, KeyManageEnum.MAIN_KEYBOARD_API.name(), key_api);
                                if (!new_arr_key_api.equals(""))
                                    PreferenceManager.writeString(activity, KeyManageEnum.NEW_ARRIVAL_KEYBOARD_API.name(), new_arr_key_api);
                                if (!Keyboard_zip_password.equals(""))
                                    PreferenceManager.writeString(activity, KeyManageEnum.KEYBOARDZIP_PASSWORD.name(), Keyboard_zip_password);
                                if (!Sticker_api.equals(""))
                                    PreferenceManager.writeString(activity, KeyManageEnum.MAIN_STICKER_API.name(), Sticker_api);

                                // Logged unconditionally, so empty values and null picks are
                                // logged even when they were not stored.
                                KeyboardPrefs.logEvent(activity, "API_FIREBASE", "gif_baseUrl", giphy_base_url);
                                KeyboardPrefs.logEvent(activity, "API_FIREBASE", "api_keys", giphy_keys);
                                KeyboardPrefs.logEvent(activity, "API_FIREBASE", "unsplash_baseUrl", unsplash_url);
                                KeyboardPrefs.logEvent(activity, "API_FIREBASE", "unsplash_clientId", unsplash_client_id);
                                KeyboardPrefs.logEvent(activity, "API_FIREBASE", "keyboard_api", key_api);
                                KeyboardPrefs.logEvent(activity, "API_FIREBASE", "newArrival_keyboard_api", new_arr_key_api);
                                KeyboardPrefs.logEvent(activity, "API_FIREBASE", "keyboard_zip_password", Keyboard_zip_password);
                                KeyboardPrefs.logEvent(activity, "API_FIREBASE", "sticker_baseUrl", Sticker_api);

                            }
                            // Start API call regardless of success/failure
                            apiManage.startApiCall(activity);
                        }
                    });
        }
        else {
            // Only this dialog is shown; startApiCall is not reached on this path.
            activity.showNoInternetDialog(activity);
        }
        // Handle API responses
        apiManage.listener = new listener_API();
    }

    // Handler for API result
    public class listener_API implements ApiManage.ApiListener {
        /**
         * Exposes the enclosing task so that other classes holding this listener, such as
         * SplashNavigateTask, can reach the splash activity.
         */
        public final SplashConfigTask configTask = SplashConfigTask.this;
    }

}
