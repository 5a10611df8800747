/*
 * Fetches a remote ad and feature configuration in the background, parses it into a MainAdModel,
 * and then resets ad rotation counters and may show a caller-screen ad. FetchAdConfigTask is an
 * AsyncTask. Its doInBackground runs fetchAdConfig, which builds a GET URL from the stored base
 * URL plus Base64-encoded package name, country, device id and app version, and then closes the
 * HTTP client. Its onPostExecute acts on the result on the main thread. The configLoaded flag is
 * the only hand-off between the two phases, and it is set true only after a response with a
 * non-empty Flags object has been parsed and passed to AdManager.setAdConfig. Every failure path
 * clears the flag and sends two analytics events through reportApiError, with the base URL and a
 * message.
 */
package app.screens;

import app.ads.ActivityHelper;

import android.app.Activity;
import android.os.AsyncTask;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.Log;
import android.widget.LinearLayout;

import app.ads3.AdManager;
import app.ads3.AppManageUtils;
import app.ads3.PrefsHelper;
import app.data.keyboard.KeyboardPrefs;

import com.example.neonkeyboardnew.AdManage.model.AdSize;
import com.example.neonkeyboardnew.AdManage.model.MainAdModel;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.loopj.android.http.HttpGet;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import cz.msebera.android.httpclient.client.ClientProtocolException;
import cz.msebera.android.httpclient.client.config.RequestConfig;
import cz.msebera.android.httpclient.impl.client.BasicResponseHandler;
import cz.msebera.android.httpclient.impl.client.CloseableHttpClient;
import cz.msebera.android.httpclient.impl.client.HttpClients;

import java.io.IOException;
import java.util.Locale;

import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.ime.PreferenceManager;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdApiHelper {
    /**
     * Encodes the string's bytes (platform default charset) as Base64 with flag 2, which is
     * Base64.NO_WRAP, so the output has no line breaks; for example "abc" becomes "YWJj". A null
     * result is mapped to an empty string so callers can concatenate it straight into the URL.
     */
    public static String encodePackageName(String str) {
        String string = Base64.encodeToString(str.getBytes(), 2);
        return string == null ? "" : string;
    }

    /**
     * Uses the same NO_WRAP encoding. fetchAdConfig passes the version code as decimal text, so
     * version code 42 is sent as "NDI=".
     */
    public static String encodeAppVersion(String str) {
        String string = Base64.encodeToString(str.getBytes(), 2);
        return string == null ? "" : string;
    }

    /**
     * Uses the same encoding. fetchAdConfig passes the English country display name here, or an
     * empty string when no network country is known, and that encodes to an empty string.
     */
    public static String encodeCountry(String str) {
        String string = Base64.encodeToString(str.getBytes(), 2);
        return string == null ? "" : string;
    }

    /**
     * Uses the same encoding. fetchAdConfig passes the android_id setting here, or a fixed
     * placeholder text when that setting is null.
     */
    public static String encodeDeviceId(String str) {
        String string = Base64.encodeToString(str.getBytes(), 2);
        return string == null ? "" : string;
    }

    /**
     * Logs two events under the "API_CALL_SPLASH" category: the first argument under
     * "api_issue_url" and the second under "api_issue_msg". Every failure branch in fetchAdConfig
     * passes the stored base URL first and an error message second.
     */
    public static void reportApiError(Activity activity, String key1, String key2) {
        KeyboardPrefs.logEvent(activity, "API_CALL_SPLASH", "api_issue_url", key1);
        KeyboardPrefs.logEvent(activity, "API_CALL_SPLASH", "api_issue_msg", key2);
    }

    /**
     * Single-use task, because the client made in the constructor is closed when doInBackground
     * finishes, so each fetch needs a new instance. The Activity is kept for system services,
     * preferences and, in onPostExecute, view lookups, so it must contain the adsLayout and
     * shimmerLayout views.
     */
    public final static class FetchAdConfigTask extends AsyncTask<String, String, Void> {
        /**
         * Created per task by HttpClients.createDefault and closed in doInBackground's finally
         * block.
         */
        public CloseableHttpClient httpClient;
        /**
         * Preference key holding the base URL. Its value starts the request URL and is also
         * reported as the URL in every error event.
         */
        public String urlKey = "APIBASEURL";
        /**
         * Written on the background thread and read in onPostExecute; AsyncTask makes
         * doInBackground's writes visible there. It keeps its default false when there is no
         * network, because fetchAdConfig then does nothing.
         */
        public boolean configLoaded;
        public Activity context;

        public FetchAdConfigTask(Activity activity) {
            this.httpClient = HttpClients.createDefault();
            this.context = activity;
        }

        /**
         * Returns true only when the body parses as a JSON object whose "Flags" member is a
         * non-empty object. For example, null, "" or "[]" return false before parsing, and
         * {"Flags":{}} returns false. A non-object body such as "[1]" throws JSONException inside
         * and returns false. {"Flags":{"show_rate":{"value":1}}} returns true.
         */
        public static boolean hasFlags(String str) {
            if (str == null || str.length() <= 0 || str.equals("[]")) {
                return false;
            }
            try {
                JSONObject jSONObject = new JSONObject(str);
                return jSONObject.optJSONObject("Flags") != null && jSONObject.optJSONObject("Flags").length() > 0;
            } catch (JSONException ignored) {
                return false;
            }
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * The params are ignored and the work is fetchAdConfig. The finally block closes the
         * client even if fetchAdConfig throws an unchecked exception, and an IOException from
         * close is only printed, so it cannot change configLoaded.
         */
        @Override
        public final Void doInBackground(String[] params) {
            try {
                fetchAdConfig();
            } finally {
                try {
                    this.httpClient.close();
                } catch (IOException closeException) {
                    closeException.printStackTrace();
                }
            }
            return null;
        }

        /**
         * Does nothing when AppManageUtils reports no network. Otherwise it builds the request,
         * runs it synchronously on the calling thread, and fills a MainAdModel from the Flags
         * object, setting configLoaded for onPostExecute. Only ClientProtocolException and
         * IOException are caught here; other exceptions propagate to doInBackground.
         */
        public final void fetchAdConfig() {
            Throwable th;
            String str;
            Activity activity;
            JSONObject optJSONObject;
            if (AppManageUtils.isNetworkConnected(this.context)) {
                try {
                    // "phone" is Context.TELEPHONY_SERVICE. The country comes from the mobile
                    // network's ISO code, not the device locale: "us" is upper-cased to "US" and
                    // turned into "United States", while a null or empty code gives an empty
                    // country.
                    TelephonyManager telephonyManager = (TelephonyManager) this.context.getSystemService("phone");
                    String networkCountryIso = telephonyManager.getNetworkCountryIso();
                    if (networkCountryIso == null || networkCountryIso.isEmpty()) {
                        str = "";
                    } else {
                        // Locale.ROOT keeps the upper-casing independent of the device language,
                        // and the English display locale makes the sent name the same on every
                        // device.
                        networkCountryIso = networkCountryIso.toUpperCase(Locale.ROOT);
                        str = new Locale("", networkCountryIso).getDisplayCountry(Locale.ENGLISH);
                        Log.d("Country Code", networkCountryIso);
                        Log.d("Country Name", str);
                    }
                    String encodePackageName = AdApiHelper.encodePackageName(this.context.getPackageName());
                    // android_id can come back null, and the placeholder makes sure the device_id
                    // parameter still carries a value.
                    String string = Settings.Secure.getString(this.context.getApplicationContext().getContentResolver(), "android_id");
                    if (string == null) {
                        string = "Android Device Issue";
                    }
                    String encodeDeviceId = AdApiHelper.encodeDeviceId(string);
                    // Concatenating with an empty string turns the int version code into decimal
                    // text before encoding.
                    String encodeAppVersion = AdApiHelper.encodeAppVersion("" + AppManageUtils.getAppVersionCode(this.context.getApplicationContext()));
                    String encodeCountry = AdApiHelper.encodeCountry(str);
                    // The URL is the stored base URL, then the adSecondHalfUrl resource text, then
                    // the encoded package name, then country, device_id and app_version
                    // parameters, each a Base64 value appended as is.
                    HttpGet httpGet = new HttpGet(PrefsHelper.getPrefString(this.context.getApplicationContext(), this.urlKey) + this.context.getResources().getString(R.string.adSecondHalfUrl) + encodePackageName + "&country=" + encodeCountry + "&device_id=" + encodeDeviceId + "&app_version=" + encodeAppVersion);
                    RequestConfig.Builder configBuilder = RequestConfig.custom();
                    // Timeouts are in milliseconds, so waiting for a connection from the pool and
                    // waiting for socket data are each capped at 60 seconds; redirects are limited
                    // to one.
                    configBuilder.setConnectionRequestTimeout(60000).setMaxRedirects(1);
                    configBuilder.setSocketTimeout(60000).setMaxRedirects(1);
                    httpGet.setConfig(configBuilder.build());
                    // BasicResponseHandler returns the body as a string for a status below 300.
                    // Otherwise it throws HttpResponseException, a ClientProtocolException, which
                    // the catch below reports.
                    BasicResponseHandler basicResponseHandler = new BasicResponseHandler();
                    // Blocks this background thread until the body is read or a timeout fires.
                    String response = this.httpClient.execute(httpGet, basicResponseHandler);
                    // A body without a non-empty Flags object skips parsing and falls through to
                    // the "Api content is null" report below.
                    if (FetchAdConfigTask.hasFlags(response)) {
                        try {
                            // Each flag is an object with a "value" member. An absent flag leaves
                            // the model's own default for that field. A flag that lacks "value"
                            // gives 0 through optInt or "" through optString, and optInt also
                            // converts numeric text, so {"value":"3"} yields 3.
                            optJSONObject = new JSONObject(response);
                            MainAdModel mainAdModel = new MainAdModel();
                            JSONObject optJSONObject2 = optJSONObject.optJSONObject("Flags");
                            if (optJSONObject2 != null) {
                                if (optJSONObject2.optJSONObject("ads_priority") != null) {
                                    // The ads_priority value set here is replaced by 1 further
                                    // down when interstitial_ad_time is positive.
                                    mainAdModel.setAdPriority(optJSONObject2.optJSONObject("ads_priority").optInt("value"));
                                }
                                if (optJSONObject2.optJSONObject("google_banner") != null) {
                                    mainAdModel.setGoogleBanner(optJSONObject2.optJSONObject("google_banner").optString("value"));
                                }
                                if (optJSONObject2.optJSONObject("google_banner_callscreen") != null) {
                                    mainAdModel.setGoogleBannerCallscreen(optJSONObject2.optJSONObject("google_banner_callscreen").optString("value"));
                                }
                                if (optJSONObject2.optJSONObject("show_rate") != null) {
                                    mainAdModel.setShowRate(optJSONObject2.optJSONObject("show_rate").optInt("value"));
                                }
                                if (optJSONObject2.optJSONObject("ads_sequence") != null) {
                                    mainAdModel.setAdSequence(optJSONObject2.optJSONObject("ads_sequence").optString("value"));
                                }
                                if (optJSONObject2.optJSONObject("is_update") != null) {
                                    mainAdModel.setIsUpdate(optJSONObject2.optJSONObject("is_update").optInt("value"));
                                }
                                if (optJSONObject2.optJSONObject("show_native") != null) {
                                    mainAdModel.setShowNative(optJSONObject2.optJSONObject("show_native").optString("value"));
                                }
                                if (optJSONObject2.optJSONObject("show_banner") != null) {
                                    mainAdModel.setShowBanner(optJSONObject2.optJSONObject("show_banner").optString("value"));
                                }
                                if (optJSONObject2.optJSONObject("show_reward") != null) {
                                    mainAdModel.setShowReward(optJSONObject2.optJSONObject("show_reward").optString("value"));
                                }
                                if (optJSONObject2.optJSONObject("show_reward_interstitial") != null) {
                                    mainAdModel.setShowRewardInterstitial(optJSONObject2.optJSONObject("show_reward_interstitial").optString("value"));
                                }
                                if (optJSONObject2.optJSONObject("is_reward_or_reward_interstitial") != null) {
                                    mainAdModel.setIsRewardOrRewardInterstitial(optJSONObject2.optJSONObject("is_reward_or_reward_interstitial").optString("value"));
                                }
                                if (optJSONObject2.optJSONObject("app_open") != null) {
                                    mainAdModel.setAppOpen(optJSONObject2.optJSONObject("app_open").optString("value"));
                                }
                                if (optJSONObject2.optJSONObject("google_native") != null) {
                                    mainAdModel.setGoogleNative(optJSONObject2.optJSONObject("google_native").optString("value"));
                                }
                                if (optJSONObject2.optJSONObject("google_native_callscreen") != null) {
                                    mainAdModel.setGoogleNativeCallscreen(optJSONObject2.optJSONObject("google_native_callscreen").optString("value"));
                                }
                                if (optJSONObject2.optJSONObject("google_interstitial") != null) {
                                    mainAdModel.setGoogleInterstitial(optJSONObject2.optJSONObject("google_interstitial").optString("value"));
                                }
                                if (optJSONObject2.optJSONObject("google_reward") != null) {
                                    mainAdModel.setGoogleReward(optJSONObject2.optJSONObject("google_reward").optString("value"));
                                }
                                if (optJSONObject2.optJSONObject("google_reward_interstitial") != null) {
                                    mainAdModel.setGoogleRewardInterstitial(optJSONObject2.optJSONObject("google_reward_interstitial").optString("value"));
                                }
                                if (optJSONObject2.optJSONObject("google_app_open") != null) {
                                    mainAdModel.setGoogleAppOpen(optJSONObject2.optJSONObject("google_app_open").optString("value"));
                                }
                                if (optJSONObject2.optJSONObject("facebook_native_banner") != null) {
                                    mainAdModel.setFacebookNativeBanner(optJSONObject2.optJSONObject("facebook_native_banner").optString("value"));
                                }
                                if (optJSONObject2.optJSONObject("facebook_native") != null) {
                                    mainAdModel.setFacebookNative(optJSONObject2.optJSONObject("facebook_native").optString("value"));
                                }
                                if (optJSONObject2.optJSONObject("facebook_interstitial") != null) {
                                    mainAdModel.setFacebookInterstitial(optJSONObject2.optJSONObject("facebook_interstitial").optString("value"));
                                }
                                if (optJSONObject2.optJSONObject("app_version_code") != null) {
                                    mainAdModel.setAppVersionCode(optJSONObject2.optJSONObject("app_version_code").optInt("value"));
                                }
                                if (optJSONObject2.optJSONObject("is_preload_ads") != null) {
                                    mainAdModel.setIsPreloadAds(optJSONObject2.optJSONObject("is_preload_ads").optString("value"));
                                }
                                if (optJSONObject2.optJSONObject("is_adslog") != null) {
                                    mainAdModel.setIsAdsLog(optJSONObject2.optJSONObject("is_adslog").optString("value"));
                                }
                                // The is_ads_onback value set here can also be forced to 1 by the
                                // interstitial_ad_time block below.
                                if (optJSONObject2.optJSONObject("is_ads_onback") != null) {
                                    mainAdModel.setIsAdsOnback(optJSONObject2.optJSONObject("is_ads_onback").optInt("value"));
                                }
                                if (optJSONObject2.optJSONObject("app_open_onstart") != null) {
                                    mainAdModel.setAppOpenOnstart(optJSONObject2.optJSONObject("app_open_onstart").optInt("value"));
                                }
                                if (optJSONObject2.optJSONObject("is_app_open_fail") != null) {
                                    mainAdModel.setIsAppOpenFail(optJSONObject2.optJSONObject("is_app_open_fail").optString("value"));
                                }
                                // These three app-open state flags are not read from the response;
                                // every load resets them to false.
                                mainAdModel.setAppOpenOnFailed(false);
                                mainAdModel.setAppOpenBgRunning(false);
                                mainAdModel.setAppOpenSingleRequest(false);
                                if (optJSONObject2.optJSONObject("is_interstitial_fail") != null) {
                                    mainAdModel.setIsInterstitialFail(optJSONObject2.optJSONObject("is_interstitial_fail").optString("value"));
                                }
                                if (optJSONObject2.optJSONObject("is_native_fail") != null) {
                                    mainAdModel.setIsNativeFail(optJSONObject2.optJSONObject("is_native_fail").optString("value"));
                                }
                                if (optJSONObject2.optJSONObject("native_priority") != null) {
                                    mainAdModel.setNativePriority(optJSONObject2.optJSONObject("native_priority").optInt("value"));
                                }
                                if (optJSONObject2.optJSONObject("is_banner_fail") != null) {
                                    mainAdModel.setIsBannerFail(optJSONObject2.optJSONObject("is_banner_fail").optString("value"));
                                }
                                if (optJSONObject2.optJSONObject("banner_priority") != null) {
                                    mainAdModel.setBannerPriority(optJSONObject2.optJSONObject("banner_priority").optInt("value"));
                                }
                                if (optJSONObject2.optJSONObject("appopen_ads_sequence") != null) {
                                    mainAdModel.setAppopenAdsSequence(optJSONObject2.optJSONObject("appopen_ads_sequence").optString("value"));
                                }
                                // This value later decides whether ActivityHelper.setDefaultValue
                                // runs.
                                if (optJSONObject2.optJSONObject("is_inreview") != null) {
                                    mainAdModel.setIsInReview(optJSONObject2.optJSONObject("is_inreview").optInt("value"));
                                }
                                if (optJSONObject2.optJSONObject("is_preload_native_ads") != null) {
                                    mainAdModel.setIsPreloadNativeAads(optJSONObject2.optJSONObject("is_preload_native_ads").optInt("value"));
                                }
                                if (optJSONObject2.optJSONObject("is_show_extra_native") != null) {
                                    mainAdModel.setIsShowExtraNative(optJSONObject2.optJSONObject("is_show_extra_native").optString("value"));
                                }
                                if (optJSONObject2.optJSONObject("native_button_color") != null) {
                                    mainAdModel.setNativeButtonColor(optJSONObject2.optJSONObject("native_button_color").optString("value"));
                                }
                                // native_background_color is the only string flag with a fallback
                                // ("0"), so this field is set on every parse.
                                String optString = "0";
                                mainAdModel.setNativeBackgroundColor(optJSONObject2.optJSONObject("native_background_color") != null ? optJSONObject2.optJSONObject("native_background_color").optString("value") : optString);
                                if (optJSONObject2.optJSONObject("hide_navigation_menu") != null) {
                                    mainAdModel.setHide_navigation_menu(optJSONObject2.optJSONObject("hide_navigation_menu").optInt("value"));
                                }
                                if (optJSONObject2.optJSONObject("hide_neon_keyboard") != null) {
                                    mainAdModel.setHide_neon_keyboard(optJSONObject2.optJSONObject("hide_neon_keyboard").optInt("value"));
                                }
                                if (optJSONObject2.optJSONObject("native_ad_list_pos") != null) {
                                    mainAdModel.setNativeAdListPos(optJSONObject2.optJSONObject("native_ad_list_pos").optInt("value"));
                                }
                                if (optJSONObject2.optJSONObject("is_preload_banner_ads") != null) {
                                    mainAdModel.setIsPreloadBannerAds(optJSONObject2.optJSONObject("is_preload_banner_ads").optInt("value"));
                                }
                                if (optJSONObject2.optJSONObject("show_start_tutorial") != null) {
                                    mainAdModel.setShow_start_tutorial(optJSONObject2.optJSONObject("show_start_tutorial").optString("value"));
                                }
                                if (optJSONObject2.optJSONObject("keyboard_category_list_pos") != null) {
                                    mainAdModel.setKeyboard_category_list_pos(optJSONObject2.optJSONObject("keyboard_category_list_pos").optInt("value"));
                                }
                                if (optJSONObject2.optJSONObject("app_open_on_settings") != null) {
                                    mainAdModel.setApp_open_on_settings(optJSONObject2.optJSONObject("app_open_on_settings").optInt("value"));
                                }
                                if (optJSONObject2.optJSONObject("tabmenu_ad_priority") != null) {
                                    mainAdModel.setTabmenu_ad_priority(optJSONObject2.optJSONObject("tabmenu_ad_priority").optInt("value"));
                                }
                                if (optJSONObject2.optJSONObject("change_theme_button") != null) {
                                    mainAdModel.setChangeThemeButton(optJSONObject2.optJSONObject("change_theme_button").optInt("value"));
                                }
                                if (optJSONObject2.optJSONObject("change_pro_button_text") != null) {
                                    mainAdModel.setChangeProButtonText(optJSONObject2.optJSONObject("change_pro_button_text").optString("value"));
                                }
                                // interstitial_ad_time is read after ads_priority and
                                // is_ads_onback, so a positive value such as 30 forces both to 1
                                // whatever the response said. Moving this block earlier would let
                                // those flags win again. Zero or a negative value leaves them
                                // alone.
                                if (optJSONObject2.optJSONObject("interstitial_ad_time") != null) {
                                    int optInt = optJSONObject2.optJSONObject("interstitial_ad_time").optInt("value");
                                    mainAdModel.setInterstitial_ad_time(optInt);
                                    if (optInt > 0) {
                                        mainAdModel.setAdPriority(1);
                                        mainAdModel.setIsAdsOnback(1);
                                    }
                                }
                                if (optJSONObject2.optJSONObject("native_request") != null) {
                                    mainAdModel.setNative_request(optJSONObject2.optJSONObject("native_request").optInt("value"));
                                }
                                // Unlike most flags, a missing vip_screen_on_start is set to 0
                                // explicitly instead of keeping the model's default.
                                if (optJSONObject2.optJSONObject("vip_screen_on_start") != null) {
                                    mainAdModel.setVip_screen_on_start(optJSONObject2.optJSONObject("vip_screen_on_start").optInt("value"));
                                } else {
                                    mainAdModel.setVip_screen_on_start(0);
                                }
                                if (optJSONObject2.optJSONObject("skip_language_selection") != null) {
                                    mainAdModel.setSkipLanguageSelection(optJSONObject2.optJSONObject("skip_language_selection").optInt("value"));
                                }
                                if (optJSONObject2.optJSONObject("privacy_dailog_startscreen") != null) {
                                    mainAdModel.setPrivacyDailogStartscreen(optJSONObject2.optJSONObject("privacy_dailog_startscreen").optInt("value"));
                                }
                                if (optJSONObject2.optJSONObject("permission_dialog_mainscreen") != null) {
                                    mainAdModel.setPermissionDialogMainscreen(optJSONObject2.optJSONObject("permission_dialog_mainscreen").optInt("value"));
                                }
                                if (optJSONObject2.optJSONObject("caller_screen_ad") != null) {
                                    mainAdModel.setCallerScreenAd(optJSONObject2.optJSONObject("caller_screen_ad").optString("value"));
                                }
                                if (optJSONObject2.optJSONObject("is_show_call_option") != null) {
                                    mainAdModel.setIsShowCallOption(optJSONObject2.optJSONObject("is_show_call_option").optInt("value"));
                                }
                                if (optJSONObject2.optJSONObject("show_fullscreen_native") != null) {
                                    mainAdModel.setShowFullscreenNative(optJSONObject2.optJSONObject("show_fullscreen_native").optInt("value"));
                                }
                            }
                            // The model is handed to AdManager.setAdConfig only after every flag,
                            // including the overrides above, has been applied.
                            AdManager.setAdConfig(mainAdModel, this.context.getApplicationContext());
                            // ActivityHelper.setDefaultValue runs only when is_inreview is exactly
                            // 29. Any other value, including 0 when the flag is absent, skips it.
                            if (mainAdModel.getIsInReview() > 0 && mainAdModel.getIsInReview() == 29) {
                                ActivityHelper.setDefaultValue();
                            }
                            // Set only after setAdConfig returns without throwing, so
                            // onPostExecute goes on only for a config that was delivered.
                            this.configLoaded = true;
                            return;
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                            this.configLoaded = false;
                            activity = this.context;
                            AdApiHelper.reportApiError(activity, PrefsHelper.getPrefString(activity.getApplicationContext(), this.urlKey), KeyboardPrefs.formatLogMessage(jsonException.hashCode(), jsonException.getMessage()));
                            return;
                        }
                    }
                    // Reached only when hasFlags rejected the body, for example an empty body or
                    // "[]".
                    this.configLoaded = false;
                    activity = this.context;
                    AdApiHelper.reportApiError(activity, PrefsHelper.getPrefString(activity.getApplicationContext(), this.urlKey), "Api content is null");
                } catch (ClientProtocolException protocolException) {
                    th = protocolException;
                    th.printStackTrace();
                    this.configLoaded = false;
                    activity = this.context;
                    AdApiHelper.reportApiError(activity, PrefsHelper.getPrefString(activity.getApplicationContext(), this.urlKey), KeyboardPrefs.formatLogMessage(th.hashCode(), th.getMessage()));
                } catch (IOException ioException) {
                    th = ioException;
                    th.printStackTrace();
                    this.configLoaded = false;
                    activity = this.context;
                    AdApiHelper.reportApiError(activity, PrefsHelper.getPrefString(activity.getApplicationContext(), this.urlKey), KeyboardPrefs.formatLogMessage(th.hashCode(), th.getMessage()));
                }
            }
        }

        /**
         * Runs on the main thread and acts only when the network is still connected and
         * configLoaded is true. It zeroes twelve stored ad position and priority counters, then
         * may show one caller-screen ad.
         */
        @Override
        public final void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (AppManageUtils.isNetworkConnected(this.context) && this.configLoaded) {
                // CallerScreenAdPosition is not among the counters reset here, so the
                // caller-screen rotation below continues from its stored position across config
                // loads.
                PrefsHelper.putPrefInt(this.context, "AdRequestPosition", 0);
                PrefsHelper.putPrefInt(this.context, "AdPostionOnFullscreenBackpress", 0);
                PrefsHelper.putPrefInt(this.context, "FullscreenPreLoadAdPositionOnBackpress", 0);
                PrefsHelper.putPrefInt(this.context, "InterstitialPreLoadAdPosition", 0);
                PrefsHelper.putPrefInt(this.context, "InterstitialAdPriority", 0);
                PrefsHelper.putPrefInt(this.context, "BannerAdPriority", 0);
                PrefsHelper.putPrefInt(this.context, "NativeAdPriority", 0);
                PrefsHelper.putPrefInt(this.context, "InterstitialAdPosition", 0);
                PrefsHelper.putPrefInt(this.context, "GoogleAppOpenAdPosition", 0);
                PrefsHelper.putPrefInt(this.context, "RewardedAdPosition", 0);
                PrefsHelper.putPrefInt(this.context, "NativeAdPosition", 0);
                PrefsHelper.putPrefInt(this.context, "GoogleBannerAdPosition", 0);
                // No caller-screen ad is shown when the IS_PURCHASED preference is true (default
                // false), or when AdManager.adConfig or its caller screen ad value is null.
                if (PreferenceManager.readBoolean(this.context, KeyManageEnum.IS_PURCHASED.name(), false) || AdManager.adConfig == null || AdManager.adConfig.getCallerScreenAd() == null) {
                    return;
                }
                Activity activity = this.context;
                // toLowerCase uses the default locale. The entries compared below are digits,
                // which it leaves unchanged.
                String lowerCase = AdManager.adConfig.getCallerScreenAd().toLowerCase();
                String str = "";
                // Rotates through the comma-separated caller screen ad sequence.
                if (lowerCase != null && !lowerCase.equals(str)) {
                    // The split is on commas with no trimming, so "1, 2" yields " 2", which
                    // matches neither case below.
                    String[] split = lowerCase.split(",");
                    if (split != null && split.length > 0) {
                        // The stored position picks an entry and is then advanced. With "1,2,0":
                        // position 1 picks "2" and stores 2, and position 2 picks "0" and stores
                        // 3. Position 3 is not below 3, so it wraps to entry 0 ("1") and stores 1,
                        // the next index to use.
                        int prefInt = PrefsHelper.getPrefInt(activity, "CallerScreenAdPosition");
                        if (prefInt < split.length) {
                            str = split[prefInt];
                            AppManageUtils.showHintLogMessage("AdIDManage", "getCallerScreenAdSeq Load: " + str);
                            PrefsHelper.putPrefInt(activity, "CallerScreenAdPosition", prefInt + 1);
                        } else {
                            str = split[0];
                            PrefsHelper.putPrefInt(activity, "CallerScreenAdPosition", 1);
                            AppManageUtils.showHintLogMessage("AdIDManage", "getCallerScreenAdSeq Load: " + str);
                        }
                    }
                }
                // Entry "1" shows a big native ad and "2" shows a banner; any other entry shows
                // nothing.
                if (str.equals("1")) {
                    // The casts expect adsLayout to be a LinearLayout and shimmerLayout a
                    // ShimmerFrameLayout in the activity. If either view is missing, findViewById
                    // passes null on to AdManager.
                    AdManager.showNativeAd(this.context, AdSize.BIG.name(), (LinearLayout) this.context.findViewById(R.id.adsLayout), (ShimmerFrameLayout) this.context.findViewById(R.id.shimmerLayout), false, true);
                } else if (str.equals("2")) {
                    Activity activity2 = this.context;
                    AdManager.showBannerAd(activity2, false, (LinearLayout) activity2.findViewById(R.id.adsLayout), (ShimmerFrameLayout) this.context.findViewById(R.id.shimmerLayout), 300, true);
                }
            }
        }
    }
}
