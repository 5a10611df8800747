/*
 * Fetches the remote ad configuration while the splash screen is showing, then decides where the
 * splash goes next. startApiCall runs an ApiCallTask. Its background step builds a GET URL from a
 * stored base URL, a string resource and Base64-encoded package name, country name, device id and
 * version code. It then copies the "Flags" object of the JSON reply into a MainAdModel and stores
 * it through AdManager.setAdConfig. The UI step in onPostExecute then either resets stored ad
 * counters, starts preloads and opens or holds the next screen, or stores a fixed fallback config
 * and moves on. The succeeded flag is the only state handed from the background step to the UI
 * step, and the UI step casts the listener to SplashConfigTask.listener_API.
 */
package app.ads.api;

import app.ads.ActivityHelper;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.example.neonkeyboardnew.AdManage.MyApplication;
import com.example.neonkeyboardnew.AdManage.model.AdSize;
import com.example.neonkeyboardnew.AdManage.model.MainAdModel;
import com.example.neonkeyboardnew.Main.MainActivities.SplashActivity;
import com.example.neonkeyboardnew.Main.MainActivities.SplashConfigTask;
import com.example.neonkeyboardnew.Main.MainActivities.SplashNavigateTask;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.loopj.android.http.HttpGet;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import cz.msebera.android.httpclient.client.ClientProtocolException;
import cz.msebera.android.httpclient.client.config.RequestConfig;
import cz.msebera.android.httpclient.client.methods.HttpRequestBase;
import cz.msebera.android.httpclient.impl.client.BasicResponseHandler;
import cz.msebera.android.httpclient.impl.client.CloseableHttpClient;
import cz.msebera.android.httpclient.impl.client.HttpClients;

import ads.interstitial.InterstitialPreloadAds;

import app.ads.preload.NativeAdPreloader;

import app.listeners.SplashReceiver;
import app.listeners.SplashUnlockReceiver;

import app.ads3.AdManager;
import app.ads3.AppManageUtils;
import app.ads3.PrefsHelper;

import ads.appopen.AppOpenAdManager;

import app.data.keyboard.KeyboardPrefs;

import java.io.IOException;
import java.util.Locale;

import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.ime.PreferenceManager;

import org.json.JSONException;
import org.json.JSONObject;

public final class ApiManage {
    /**
     * Must be assigned before startApiCall, because each task copies this reference when it is
     * constructed and later reads the splash activity through it.
     */
    public ApiListener listener;

    /**
     * NO_WRAP keeps the output on one line with no trailing newline, so it can be placed inside
     * the query string. getBytes uses the platform default charset, and a null argument throws at
     * getBytes before any encoding. The null check turns a null encoder result into an empty
     * string, so the URL never contains the text "null" here.
     */
    public static String encodePackageName(String packageName) {
        String encoded = Base64.encodeToString(packageName.getBytes(), Base64.NO_WRAP);
        return encoded == null ? "" : encoded;
    }

    /**
     * Receives the version code already turned into decimal text, so "42" is sent as "NDI=".
     * Encoding works the same way as encodePackageName.
     */
    public static String encodeAppVersion(String version) {
        String encoded = Base64.encodeToString(version.getBytes(), Base64.NO_WRAP);
        return encoded == null ? "" : encoded;
    }

    /**
     * Receives the English country display name, not the ISO code, so the server gets the encoded
     * full name such as "India". Line breaks are suppressed as in encodePackageName.
     */
    public static String encodeCountry(String country) {
        String encoded = Base64.encodeToString(country.getBytes(), Base64.NO_WRAP);
        return encoded == null ? "" : encoded;
    }

    /**
     * Receives either the ANDROID_ID value or the fixed placeholder chosen in performRequest, so
     * its argument is never null on that path.
     */
    public static String encodeDeviceId(String deviceId) {
        String encoded = Base64.encodeToString(deviceId.getBytes(), Base64.NO_WRAP);
        return encoded == null ? "" : encoded;
    }


    /**
     * Records two separate events under the same category, one holding the URL and one holding the
     * message. Every caller in this class passes only the stored base URL, not the full request
     * URL with its encoded parameters.
     */
    public static void reportApiIssue(Activity activity, String requestUrl, String errorMessage) {
        KeyboardPrefs.logEvent(activity, "API_CALL_SPLASH", "api_issue_url", requestUrl);
        KeyboardPrefs.logEvent(activity, "API_CALL_SPLASH", "api_issue_msg", errorMessage);
    }

    /**
     * Creates a fresh task on every call, because an AsyncTask instance can be executed only once
     * and each task closes its own HTTP client when it finishes. As with any AsyncTask, execute
     * must be called on the main thread. No parameters are passed, and doInBackground ignores them
     * anyway.
     */
    public final void startApiCall(SplashActivity activity) {
        new ApiCallTask(activity, listener).execute();
    }

    /**
     * This interface has no methods. Callers rely on the concrete SplashConfigTask.listener_API type
     * instead.
     */
    public interface ApiListener {
    }

    /**
     * A one-shot background request, made as an inner class so it can reach the enclosing
     * ApiManage. Fields are set on the main thread, the request runs in doInBackground, and
     * results are acted on in onPostExecute. The HTTP client is created with the task and closed
     * once the background step ends, so a task cannot send a second request.
     */
    public final class ApiCallTask extends AsyncTask<String, Void, Void> {
        public Activity activity;
        public ApiListener listener;
        public CloseableHttpClient httpClient = HttpClients.createDefault();
        /**
         * Starts false and is set only inside performRequest. An offline start therefore leaves it
         * false. It is written on the background thread and read in onPostExecute, and AsyncTask
         * makes that write visible to the main thread.
         */
        public boolean succeeded;

        public ApiCallTask(SplashActivity splashActivity, ApiListener apiListener) {
            this.activity = splashActivity;
            this.listener = apiListener;
        }

        /**
         * Does nothing when there is no network connection, which leaves succeeded false. It
         * catches only ClientProtocolException and IOException from the request, plus
         * JSONException while parsing. succeeded becomes true only after a config has been stored
         * through AdManager.setAdConfig.
         */
        public final void performRequest() {

            if (AppManageUtils.isNetworkConnected(activity)) {
                try {
                    Log.e("ApiManage", "Api Call: start");
                    // Stays empty when the network country code is null or empty, so the country
                    // parameter then carries the encoding of an empty name.
                    String countryName = "";
                    // Get the TelephonyManager service
                    TelephonyManager telephonyManager =
                            (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);

                    // Get the country code
                    String countryCode = telephonyManager.getNetworkCountryIso();

                    // getNetworkCountryIso gives a lowercase two-letter code such as "us".
                    // Upper-casing it with the root locale gives "US", and the English display
                    // name of that region, "United States", is what gets sent.
                    if (countryCode != null && !countryCode.isEmpty()) {
                        // Convert to uppercase for consistency
                        countryCode = countryCode.toUpperCase(Locale.ROOT);

                        // Use Locale to get the country name
                        countryName = new Locale("", countryCode).getDisplayCountry(Locale.ENGLISH);

                        // Log the country code and name
                        Log.d("Country Code", countryCode);
                        Log.d("Country Name", countryName);
                    }

                    String packageEncode = ApiManage.encodePackageName(activity.getPackageName());
                    // ANDROID_ID is read through the application context's content resolver and
                    // can be null on some devices, which the next line handles.
                    String androidId = Settings.Secure.getString(activity.getApplicationContext().getContentResolver(),
                            Settings.Secure.ANDROID_ID);
                    // A null id is replaced by a fixed placeholder text, so the device_id
                    // parameter is always present and non-null before encoding.
                    String deviceId = androidId == null ? "Android Device Issue" : androidId;
                    String encodeDeviceId = ApiManage.encodeDeviceId(deviceId);
                    // Concatenating with "" turns the integer version code into its decimal text
                    // before Base64 encoding.
                    String versionCode = "" + AppManageUtils.getAppVersionCode(activity.getApplicationContext());
                    String encodeAppVersion = ApiManage.encodeAppVersion(versionCode);
                    String encodeCountry = ApiManage.encodeCountry(countryName);

                    // The encoded package name is appended right after the string resource, so the
                    // resource must supply everything up to that value. The other three values
                    // follow as named parameters separated by "&". The base URL is read from
                    // preferences under "APIBASEURL", the same key the error reports use.
                    String url = PrefsHelper.getPrefString(activity.getApplicationContext(), "APIBASEURL") + activity.getResources().getString(R.string.adSecondHalfUrl) + packageEncode + "&country=" + encodeCountry + "&device_id=" + encodeDeviceId + "&app_version=" + encodeAppVersion;
                    HttpRequestBase httpRequestBase = new HttpGet(url);
                    RequestConfig.Builder builder = RequestConfig.custom();
                    // Caps the wait for a pooled connection at 60000 ms, that is 60 seconds, and
                    // allows at most one redirect.
                    builder.setConnectionRequestTimeout(60000)
                            .setMaxRedirects(1);
                    // Caps the wait between received data packets at 60 seconds as well. The
                    // connect timeout is not set here, so the client default applies.
                    builder.setSocketTimeout(60000)
                            .setMaxRedirects(1);
                    httpRequestBase.setConfig(builder.build());
                    // BasicResponseHandler returns the body as a string for status codes below
                    // 300. For 300 or above it throws HttpResponseException, a
                    // ClientProtocolException, which lands in the catch below. The execute call
                    // blocks the background thread until the reply is read or a timeout fires.
                    BasicResponseHandler basicResponseHandler = new BasicResponseHandler();
                    String response = httpClient.execute(httpRequestBase, basicResponseHandler);
                    // The body is parsed only when it holds a non-empty "Flags" object. Any other
                    // body, such as "[]", "{}" or text that is not JSON, goes to the else branch
                    // and is reported as empty content.
                    if (hasFlags(response)) {
                        try {
                            JSONObject responseJson = new JSONObject(response);
                            MainAdModel adConfig = new MainAdModel();
                            JSONObject flags;
                            // Each flag is an object whose "value" key holds the setting. For
                            // example, {"Flags":{"ads_priority":{"value":2}}} calls
                            // setAdPriority(2). A key that is absent skips its setter, so the
                            // model keeps its own default. A present object without "value" gives
                            // 0 from optInt and "" from optString, and optInt also converts
                            // numeric text, so "3" becomes 3.
                            if ((flags = responseJson.optJSONObject("Flags")) != null) {
                                if (flags.optJSONObject("ads_priority") != null) {
                                    adConfig.setAdPriority(flags.optJSONObject("ads_priority").optInt("value"));
                                }
                                if (flags.optJSONObject("google_banner") != null) {
                                    adConfig.setGoogleBanner(flags.optJSONObject("google_banner").optString("value"));
                                }
                                if (flags.optJSONObject("google_banner_callscreen") != null) {
                                    adConfig.setGoogleBannerCallscreen(flags.optJSONObject("google_banner_callscreen").optString("value"));
                                }
                                if (flags.optJSONObject("show_rate") != null) {
                                    adConfig.setShowRate(flags.optJSONObject("show_rate").optInt("value"));
                                }
                                if (flags.optJSONObject("ads_sequence") != null) {
                                    adConfig.setAdSequence(flags.optJSONObject("ads_sequence").optString("value"));
                                }
                                if (flags.optJSONObject("is_update") != null) {
                                    adConfig.setIsUpdate(flags.optJSONObject("is_update").optInt("value"));
                                }
                                if (flags.optJSONObject("show_native") != null) {
                                    adConfig.setShowNative(flags.optJSONObject("show_native").optString("value"));
                                }
                                if (flags.optJSONObject("show_banner") != null) {
                                    adConfig.setShowBanner(flags.optJSONObject("show_banner").optString("value"));
                                }
                                if (flags.optJSONObject("show_reward") != null) {
                                    adConfig.setShowReward(flags.optJSONObject("show_reward").optString("value"));
                                }
                                if (flags.optJSONObject("show_reward_interstitial") != null) {
                                    adConfig.setShowRewardInterstitial(flags.optJSONObject("show_reward_interstitial").optString("value"));
                                }
                                if (flags.optJSONObject("is_reward_or_reward_interstitial") != null) {
                                    adConfig.setIsRewardOrRewardInterstitial(flags.optJSONObject("is_reward_or_reward_interstitial").optString("value"));
                                }
                                if (flags.optJSONObject("app_open") != null) {
                                    adConfig.setAppOpen(flags.optJSONObject("app_open").optString("value"));
                                }
                                if (flags.optJSONObject("google_native") != null) {
                                    adConfig.setGoogleNative(flags.optJSONObject("google_native").optString("value"));
                                }
                                if (flags.optJSONObject("google_native_callscreen") != null) {
                                    adConfig.setGoogleNativeCallscreen(flags.optJSONObject("google_native_callscreen").optString("value"));
                                }
                                if (flags.optJSONObject("google_interstitial") != null) {
                                    adConfig.setGoogleInterstitial(flags.optJSONObject("google_interstitial").optString("value"));
                                }
                                if (flags.optJSONObject("google_reward") != null) {
                                    adConfig.setGoogleReward(flags.optJSONObject("google_reward").optString("value"));
                                }
                                if (flags.optJSONObject("google_reward_interstitial") != null) {
                                    adConfig.setGoogleRewardInterstitial(flags.optJSONObject("google_reward_interstitial").optString("value"));
                                }
                                if (flags.optJSONObject("google_app_open") != null) {
                                    adConfig.setGoogleAppOpen(flags.optJSONObject("google_app_open").optString("value"));
                                }
                                if (flags.optJSONObject("facebook_native_banner") != null) {
                                    adConfig.setFacebookNativeBanner(flags.optJSONObject("facebook_native_banner").optString("value"));
                                }
                                if (flags.optJSONObject("facebook_native") != null) {
                                    adConfig.setFacebookNative(flags.optJSONObject("facebook_native").optString("value"));
                                }
                                if (flags.optJSONObject("facebook_interstitial") != null) {
                                    adConfig.setFacebookInterstitial(flags.optJSONObject("facebook_interstitial").optString("value"));
                                }
                                if (flags.optJSONObject("app_version_code") != null) {
                                    adConfig.setAppVersionCode(flags.optJSONObject("app_version_code").optInt("value"));
                                }
                                if (flags.optJSONObject("is_preload_ads") != null) {
                                    adConfig.setIsPreloadAds(flags.optJSONObject("is_preload_ads").optString("value"));
                                }
                                if (flags.optJSONObject("is_adslog") != null) {
                                    adConfig.setIsAdsLog(flags.optJSONObject("is_adslog").optString("value"));
                                }
                                if (flags.optJSONObject("is_ads_onback") != null) {
                                    adConfig.setIsAdsOnback(flags.optJSONObject("is_ads_onback").optInt("value"));
                                }
                                if (flags.optJSONObject("app_open_onstart") != null) {
                                    adConfig.setAppOpenOnstart(flags.optJSONObject("app_open_onstart").optInt("value"));
                                }
                                if (flags.optJSONObject("is_app_open_fail") != null) {
                                    adConfig.setIsAppOpenFail(flags.optJSONObject("is_app_open_fail").optString("value"));
                                }
                                // These three app-open flags are never read from the response and
                                // are reset to false on every successful parse.
                                adConfig.setAppOpenOnFailed(false);
                                adConfig.setAppOpenBgRunning(false);
                                adConfig.setAppOpenSingleRequest(false);
                                if (flags.optJSONObject("is_interstitial_fail") != null) {
                                    adConfig.setIsInterstitialFail(flags.optJSONObject("is_interstitial_fail").optString("value"));
                                }
                                if (flags.optJSONObject("is_native_fail") != null) {
                                    adConfig.setIsNativeFail(flags.optJSONObject("is_native_fail").optString("value"));
                                }
                                if (flags.optJSONObject("native_priority") != null) {
                                    adConfig.setNativePriority(flags.optJSONObject("native_priority").optInt("value"));
                                }
                                if (flags.optJSONObject("is_banner_fail") != null) {
                                    adConfig.setIsBannerFail(flags.optJSONObject("is_banner_fail").optString("value"));
                                }
                                if (flags.optJSONObject("banner_priority") != null) {
                                    adConfig.setBannerPriority(flags.optJSONObject("banner_priority").optInt("value"));
                                }
                                if (flags.optJSONObject("appopen_ads_sequence") != null) {
                                    adConfig.setAppopenAdsSequence(flags.optJSONObject("appopen_ads_sequence").optString("value"));
                                }
                                if (flags.optJSONObject("is_inreview") != null) {
                                    adConfig.setIsInReview(flags.optJSONObject("is_inreview").optInt("value"));
                                }
                                if (flags.optJSONObject("is_preload_native_ads") != null) {
                                    adConfig.setIsPreloadNativeAads(flags.optJSONObject("is_preload_native_ads").optInt("value"));
                                }
                                if (flags.optJSONObject("is_show_extra_native") != null) {
                                    adConfig.setIsShowExtraNative(flags.optJSONObject("is_show_extra_native").optString("value"));
                                }
                                if (flags.optJSONObject("native_button_color") != null) {
                                    adConfig.setNativeButtonColor(flags.optJSONObject("native_button_color").optString("value"));
                                }
                                // Unlike most flags, a missing native_background_color is written
                                // explicitly as "0" instead of leaving the model default.
                                adConfig.setNativeBackgroundColor(flags.optJSONObject("native_background_color") != null ? flags.optJSONObject("native_background_color").optString("value") : "0");
                                if (flags.optJSONObject("hide_navigation_menu") != null) {
                                    adConfig.setHide_navigation_menu(flags.optJSONObject("hide_navigation_menu").optInt("value"));
                                }
                                if (flags.optJSONObject("hide_neon_keyboard") != null) {
                                    adConfig.setHide_neon_keyboard(flags.optJSONObject("hide_neon_keyboard").optInt("value"));
                                }
                                if (flags.optJSONObject("native_ad_list_pos") != null) {
                                    adConfig.setNativeAdListPos(flags.optJSONObject("native_ad_list_pos").optInt("value"));
                                }
                                if (flags.optJSONObject("is_preload_banner_ads") != null) {
                                    adConfig.setIsPreloadBannerAds(flags.optJSONObject("is_preload_banner_ads").optInt("value"));
                                }
                                if (flags.optJSONObject("show_start_tutorial") != null) {
                                    adConfig.setShow_start_tutorial(flags.optJSONObject("show_start_tutorial").optString("value"));
                                }
                                if (flags.optJSONObject("keyboard_category_list_pos") != null) {
                                    adConfig.setKeyboard_category_list_pos(flags.optJSONObject("keyboard_category_list_pos").optInt("value"));
                                }
                                if (flags.optJSONObject("app_open_on_settings") != null) {
                                    adConfig.setApp_open_on_settings(flags.optJSONObject("app_open_on_settings").optInt("value"));
                                }
                                if (flags.optJSONObject("tabmenu_ad_priority") != null) {
                                    adConfig.setTabmenu_ad_priority(flags.optJSONObject("tabmenu_ad_priority").optInt("value"));
                                }
                                if (flags.optJSONObject("change_theme_button") != null) {
                                    adConfig.setChangeThemeButton(flags.optJSONObject("change_theme_button").optInt("value"));
                                }
                                if (flags.optJSONObject("change_pro_button_text") != null) {
                                    adConfig.setChangeProButtonText(flags.optJSONObject("change_pro_button_text").optString("value"));
                                }
                                // A positive interstitial_ad_time forces ad priority and the
                                // back-press ad flag to 1, overriding any values read earlier from
                                // ads_priority and is_ads_onback. For example, ads_priority 0 with
                                // interstitial_ad_time 30 ends with AdPriority 1. This block must
                                // stay after those two reads, or the override would be lost.
                                if (flags.optJSONObject("interstitial_ad_time") != null) {
                                    int ad_time = flags.optJSONObject("interstitial_ad_time").optInt("value");
                                    adConfig.setInterstitial_ad_time(ad_time);
                                    if (ad_time > 0) {
                                        adConfig.setAdPriority(1);
                                        adConfig.setIsAdsOnback(1);
                                    }
                                }
                                if (flags.optJSONObject("native_request") != null) {
                                    adConfig.setNative_request(flags.optJSONObject("native_request").optInt("value"));
                                }
                                // A missing vip_screen_on_start is written as 0 explicitly, so it
                                // never depends on the model default.
                                if (flags.optJSONObject("vip_screen_on_start") != null) {
                                    adConfig.setVip_screen_on_start(flags.optJSONObject("vip_screen_on_start").optInt("value"));
                                } else {
                                    adConfig.setVip_screen_on_start(0);
                                }
                                if (flags.optJSONObject("skip_language_selection") != null) {
                                    adConfig.setSkipLanguageSelection(flags.optJSONObject("skip_language_selection").optInt("value"));
                                }
                                if (flags.optJSONObject("privacy_dailog_startscreen") != null) {
                                    adConfig.setPrivacyDailogStartscreen(flags.optJSONObject("privacy_dailog_startscreen").optInt("value"));
                                }
                                if (flags.optJSONObject("permission_dialog_mainscreen") != null) {
                                    adConfig.setPermissionDialogMainscreen(flags.optJSONObject("permission_dialog_mainscreen").optInt("value"));
                                }
                                if (flags.optJSONObject("caller_screen_ad") != null) {
                                    adConfig.setCallerScreenAd(flags.optJSONObject("caller_screen_ad").optString("value"));
                                }
                                if (flags.optJSONObject("is_show_call_option") != null) {
                                    adConfig.setIsShowCallOption(flags.optJSONObject("is_show_call_option").optInt("value"));
                                }
                                if (flags.optJSONObject("show_fullscreen_native") != null) {
                                    adConfig.setShowFullscreenNative(flags.optJSONObject("show_fullscreen_native").optInt("value"));
                                }
                            }
                            Log.e("ApiManage", "Done Responce");
                            // Stores the model before succeeded is set, and onPostExecute later
                            // reads the stored value through AdManager.adConfig. A JSONException
                            // thrown before this line leaves the earlier stored config in place.
                            AdManager.setAdConfig(adConfig, activity.getApplicationContext());
                            // Only an is_inreview value of exactly 29 triggers the reset of
                            // default values. Any other value, including other positive ones, does
                            // nothing here.
                            if (adConfig.getIsInReview() > 0 && adConfig.getIsInReview() == 29) {
                                Log.e("ApiManage", "Is_inreview true -> setDefaultValue");
                                ActivityHelper.setDefaultValue();
                            }
                            succeeded = true;
                        } catch (JSONException e) {
                            e.printStackTrace();
                            succeeded = false;

                            // Reports the base URL together with a message built from the
                            // exception's hash code and text.
                            ApiManage.reportApiIssue(this.activity, PrefsHelper.getPrefString(this.activity.getApplicationContext(), "APIBASEURL"), KeyboardPrefs.formatLogMessage(e.hashCode(), e.getMessage()));
                            Log.e("ApiManage", "Api Call Exception: JSONException");
                        }


                    } else {
                        // Reached for a null, empty or "[]" body, for text that is not JSON, and
                        // for a missing or empty "Flags" object. All of these are reported with
                        // the same fixed message.
                        succeeded = false;
                        ApiManage.reportApiIssue(this.activity, PrefsHelper.getPrefString(this.activity.getApplicationContext(), "APIBASEURL"), "Api content is null");
                    }

                } catch (ClientProtocolException e) {
                    e.printStackTrace();
                    succeeded = false;

                    ApiManage.reportApiIssue(this.activity, PrefsHelper.getPrefString(this.activity.getApplicationContext(), "APIBASEURL"), KeyboardPrefs.formatLogMessage(e.hashCode(), e.getMessage()));
                    Log.e("ApiManage", "Api Call Exception: ClientProtocolException");
                } catch (IOException e) {
                    e.printStackTrace();
                    succeeded = false;

                    ApiManage.reportApiIssue(this.activity, PrefsHelper.getPrefString(this.activity.getApplicationContext(), "APIBASEURL"), KeyboardPrefs.formatLogMessage(e.hashCode(), e.getMessage()));
                    Log.e("ApiManage", "Api Call Exception: IOException");
                }
            }
        }

        /**
         * Accepts a body only when it parses as a JSON object whose "Flags" member is a non-empty
         * object. null, "", "[]", "{}" and {"Flags":{}} all return false. {"Flags":{"a":1}}
         * returns true. Malformed text such as "[1]" or "abc" throws JSONException, which is
         * swallowed, so it also returns false.
         */
        public static boolean hasFlags(String str) {
            if (str != null && str.length() > 0 && !str.equals("[]")) {
                try {
                    JSONObject json = new JSONObject(str);
                    return json.optJSONObject("Flags") != null && json.optJSONObject("Flags").length() > 0;
                } catch (JSONException ignored) {
                }
            }
            return false;
        }

        @Override
        public final void onPreExecute() {
            // Nothing is prepared on the main thread before the request starts.
            super.onPreExecute();
        }

        /**
         * The params are ignored. The finally block closes the HTTP client even when
         * performRequest throws an exception it does not catch. A failure to close is only printed
         * and does not change succeeded.
         */
        @Override
        public final Void doInBackground(String... params) {
            try {
                performRequest();
            } finally {
                try {
                    httpClient.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        /**
         * Runs on the main thread and checks the network again, so there are three outcomes:
         * online and succeeded, online and failed, or offline. The offline branch wins even after
         * a successful request if the connection dropped in between. A start that was offline but
         * is now online takes the fallback branch because succeeded is still false.
         */
        @Override
        public final void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            Log.e("ApiManage", "onPostExecute: ");
            if (AppManageUtils.isNetworkConnected(activity)) {
                if (succeeded) {
                    // Sets twelve stored ad positions and priorities to 0, so they all start from
                    // their first entry under the newly stored config. The fallback path resets
                    // only eight of these keys.
                    PrefsHelper.putPrefInt(activity, "AdRequestPosition", 0);
                    PrefsHelper.putPrefInt(activity, "AdPostionOnFullscreenBackpress", 0);
                    PrefsHelper.putPrefInt(activity, "FullscreenPreLoadAdPositionOnBackpress", 0);
                    PrefsHelper.putPrefInt(activity, "InterstitialPreLoadAdPosition", 0);
                    PrefsHelper.putPrefInt(activity, "InterstitialAdPriority", 0);
                    PrefsHelper.putPrefInt(activity, "BannerAdPriority", 0);
                    PrefsHelper.putPrefInt(activity, "NativeAdPriority", 0);
                    PrefsHelper.putPrefInt(activity, "InterstitialAdPosition", 0);
                    PrefsHelper.putPrefInt(activity, "GoogleAppOpenAdPosition", 0);
                    PrefsHelper.putPrefInt(activity, "RewardedAdPosition", 0);
                    PrefsHelper.putPrefInt(activity, "NativeAdPosition", 0);
                    PrefsHelper.putPrefInt(activity, "GoogleBannerAdPosition", 0);

                    new AppOpenAdManager(MyApplication.instance);
                    // Interstitial preloading starts only when is_preload_ads is exactly "1" or
                    // "2". The null checks cover both a missing config and a flag value that was
                    // never set.
                    if (AdManager.adConfig != null && AdManager.adConfig.getIsPreloadAds() != null
                            && (AdManager.adConfig.getIsPreloadAds().equals("1")
                            || AdManager.adConfig.getIsPreloadAds().equals("2"))) {
                        InterstitialPreloadAds.preloadInterstitialAd(activity);
                    }

                    // When app_open_onstart is positive and the user has not purchased, the
                    // ad-loading text on the splash is made visible. The purchase flag defaults to
                    // false when it has never been stored.
                    if (AdManager.adConfig != null && AdManager.adConfig.getAppOpenOnStart()>0)
                        if (!PreferenceManager.readBoolean(((SplashConfigTask.listener_API) this.listener).configTask.activity, KeyManageEnum.IS_PURCHASED.name(), false))
                            ((SplashConfigTask.listener_API) this.listener).configTask.activity.findViewById(R.id.txtAdloadText).setVisibility(View.VISIBLE);

                    // The listener must be a SplashConfigTask.listener_API. Otherwise this cast throws
                    // ClassCastException, and a null listener throws NullPointerException.
                    SplashConfigTask.listener_API callback = (SplashConfigTask.listener_API) this.listener;
                    // The splash is told that config is loaded before this method decides whether
                    // to wait for an ad or navigate.
                    callback.configTask.activity.onConfigLoaded();
                    SplashActivity splash = callback.configTask.activity;
                    MainAdModel adConfig = AdManager.adConfig;
                    // Native ad preloading on the splash applies only to non-purchasing users with
                    // a positive is_preload_native_ads. The receiver listens for the
                    // package-specific "_AD_LOAD_OR_FAIL" action.
                    if (adConfig != null && adConfig.getIsPreloadNativeAds() > 0
                            && !PreferenceManager.readBoolean(splash, KeyManageEnum.IS_PURCHASED.name(), false)) {
                        // The splash screen waits for the preloaded ad to load or fail
                        IntentFilter filter = new IntentFilter(splash.getPackageName() + "_AD_LOAD_OR_FAIL");
                        // The registerReceiver overload that takes flags exists from API 26. From
                        // that version on, SplashReceiver is registered as not exported, and older
                        // devices get SplashUnlockReceiver through the two-argument call.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            splash.registerReceiver(new SplashReceiver(splash), filter, Context.RECEIVER_NOT_EXPORTED);
                        } else {
                            splash.registerReceiver(new SplashUnlockReceiver(splash), filter);
                        }
                        // Only a value of exactly 1 starts the preload sequence. Another positive
                        // value, such as 2, still shows the native ad below without it.
                        if (AdManager.adConfig != null && AdManager.adConfig.getIsPreloadNativeAds() == 1) {
                            NativeAdPreloader.loadSequence(activity, false);
                        }
                        AdManager.showNativeAd(activity, AdSize.BIG.name(), (LinearLayout) splash.findViewById(R.id.adsLayout),
                                (ShimmerFrameLayout) splash.findViewById(R.id.shimmerLayout), true, false);
                        // A preloaded banner is also shown in the same layout and shimmer views
                        // only when is_preload_banner_ads is exactly 1.
                        if (AdManager.adConfig != null && AdManager.adConfig.getIsPreloadBannerAds() == 1) {
                            AdManager.showPreloadBannerAd(activity, (LinearLayout) splash.findViewById(R.id.adsLayout),
                                    (ShimmerFrameLayout) splash.findViewById(R.id.shimmerLayout), 60);
                        }
                        // Returning skips openNextScreen, so in this branch leaving the splash
                        // depends on the receiver registered above.
                        return;
                    }
                    // Reached when there is no preload setting or the user has purchased, and the
                    // next screen opens at once.
                    splash.openNextScreen();
                } else {

                    // A failed request while online still leaves a complete config stored, so
                    // later code that reads AdManager.adConfig finds one before navigation. This
                    // branch uses only the activity and never touches the listener.
                    this.prepareFallbackConfig(activity);
                    AppManageUtils.moveToNextScreen(activity);
                }
            } else {
                // Offline, no config is stored here. The navigation task gets the listener and the
                // activity. runOnUiThread runs it immediately because onPostExecute is already on
                // the main thread.
                SplashConfigTask.listener_API callback = (SplashConfigTask.listener_API) this.listener;
                Activity context = this.activity;
                callback.configTask.activity.runOnUiThread(new SplashNavigateTask(callback, context));
            }

        }

        /**
         * Builds a full MainAdModel from fixed values and stores it through the same
         * AdManager.setAdConfig used on success. Most flags are "0" or 0. The exceptions are the
         * reward and reward-interstitial choices set to "g", hide_neon_keyboard set to 1, and the
         * three app-open runtime flags set to false. It resets eight of the twelve counters reset
         * on success, leaving AdRequestPosition, InterstitialPreLoadAdPosition,
         * GoogleAppOpenAdPosition and RewardedAdPosition untouched.
         */
        private void prepareFallbackConfig(Activity activity) {

            PrefsHelper.putPrefInt(activity, "FullscreenPreLoadAdPositionOnBackpress", 0);
            PrefsHelper.putPrefInt(activity, "AdPostionOnFullscreenBackpress", 0);
            PrefsHelper.putPrefInt(activity, "InterstitialAdPriority", 0);
            PrefsHelper.putPrefInt(activity, "BannerAdPriority", 0);
            PrefsHelper.putPrefInt(activity, "NativeAdPriority", 0);
            PrefsHelper.putPrefInt(activity, "InterstitialAdPosition", 0);
            PrefsHelper.putPrefInt(activity, "NativeAdPosition", 0);
            PrefsHelper.putPrefInt(activity, "GoogleBannerAdPosition", 0);

            MainAdModel adConfig = new MainAdModel();
            adConfig.setAdPriority(0);
            adConfig.setNativePriority(0);
            adConfig.setBannerPriority(0);
            adConfig.setAdSequence("0");
            adConfig.setAppopenAdsSequence("0");
            adConfig.setAppOpen("0");
            adConfig.setShowNative("0");
            adConfig.setShowBanner("0");
            adConfig.setShowReward("g");
            adConfig.setShowRewardInterstitial("g");
            adConfig.setIsRewardOrRewardInterstitial("0");
            adConfig.setIsPreloadAds("0");
            adConfig.setIsAdsOnback(0);
            adConfig.setAppOpenOnstart(0);
            adConfig.setIsAppOpenFail("0");
            adConfig.setIsInterstitialFail("0");
            adConfig.setIsNativeFail("0");
            adConfig.setIsBannerFail("0");
            adConfig.setIsPreloadNativeAads(0);
            adConfig.setNativeBackgroundColor("0");
            adConfig.setNativeButtonColor("0");
            adConfig.setIsShowExtraNative("0");
            adConfig.setIsPreloadBannerAds(0);

            adConfig.setGoogleBanner("0");
            adConfig.setGoogleNative("0");
            adConfig.setGoogleInterstitial("0");
            adConfig.setGoogleReward("0");
            adConfig.setGoogleRewardInterstitial("0");
            adConfig.setGoogleAppOpen("0");

            adConfig.setFacebookNativeBanner("0");
            adConfig.setFacebookNative("0");
            adConfig.setFacebookInterstitial("0");

            adConfig.setNativeAdListPos(0);
            adConfig.setIsUpdate(0);
            adConfig.setAppVersionCode(0);
            adConfig.setShowRate(0);
            adConfig.setIsAdsLog("0");

            adConfig.setAppOpenOnFailed(false);
            adConfig.setAppOpenBgRunning(false);
            adConfig.setAppOpenSingleRequest(false);
            adConfig.setHide_navigation_menu(0);
            adConfig.setApp_open_on_settings(0);
            adConfig.setInterstitial_ad_time(0);
            adConfig.setNative_request(0);
            adConfig.setVip_screen_on_start(0);
            // This is one of the few fallback values that is not zero: hide_neon_keyboard is
            // stored as 1.
            adConfig.setHide_neon_keyboard(1);
            adConfig.setShow_start_tutorial("0");
            adConfig.setKeyboard_category_list_pos(0);
            adConfig.setTabmenu_ad_priority(0);
            adConfig.setChangeProButtonText("0");
            adConfig.setChangeThemeButton(0);
            adConfig.setGoogleBannerCallscreen("0");
            adConfig.setGoogleNativeCallscreen("0");
            adConfig.setCallerScreenAd("0");
            adConfig.setIsShowCallOption(0);
            adConfig.setShowFullscreenNative(0);
            adConfig.setPermissionDialogMainscreen(0);
            adConfig.setSkipLanguageSelection(0);
            adConfig.setPrivacyDailogStartscreen(0);
            AdManager.setAdConfig(adConfig, activity.getApplicationContext());
        }
    }
}
