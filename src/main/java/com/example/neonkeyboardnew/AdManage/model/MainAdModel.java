/*
 * Holds one mutable set of ad and screen settings: string settings named for Google and Facebook
 * ad formats, show and fail switches, priorities, list positions and screen toggles. Every field
 * is public and paired with getters and setters that store and return values unchanged, apart from
 * the two native-ad color setters. Those two check a color string with Android's Color.parseColor
 * and add a missing leading '#' to six-character values. When the input is null or too short, they
 * fall back to string resources read through the static MyApplication.instance. Writing a color
 * field directly skips those checks, so callers that need normalised colors must go through the
 * setters.
 */
package com.example.neonkeyboardnew.AdManage.model;


import android.graphics.Color;

import com.example.neonkeyboardnew.AdManage.MyApplication;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

/**
 * No constructor is declared, so an instance starts from the field initializers below; the fields
 * without one (ads_priority, app_version_code, is_ads_onback, is_update) start at 0.
 */
public class MainAdModel {

    public int ads_priority;
    /**
     * Most int switches start at 0; hide_neon_keyboard further down is the exception and starts at
     * 1.
     */
    public int banner_priority = 0;
    public int native_priority = 0;
    public int tabmenu_ad_priority = 0;
    public int app_version_code;
    public int is_ads_onback;
    public int is_inreview = 0;
    /**
     * The native and banner preload switches are ints, while the general is_preload_ads further
     * down is a String, so each needs its own kind of comparison.
     */
    public int is_preload_native_ads = 0;
    public int is_preload_banner_ads = 0;
    public int is_show_call_option = 0;
    public int is_update;

    /**
     * String settings start as the empty string rather than null, so calling equals on a getter
     * result of a fresh instance cannot throw; a setter given null will still store null.
     */
    public String is_show_extra_native = "";
    public int show_rate = 0;
    public String ads_sequence = "";
    public String show_native = "";
    public String show_banner = "";
    public String show_reward = "";
    public String show_reward_interstitial = "";
    public String is_reward_or_reward_interstitial = "";
    public String app_open = "";
    public String google_banner = "";
    public String google_native = "";
    public String google_banner_callscreen = "";
    public String google_native_callscreen = "";
    public String google_interstitial = "";
    public String google_reward = "";
    public String google_reward_interstitial = "";
    public String google_app_open = "";
    public String facebook_native_banner = "";
    public String facebook_native = "";
    public String facebook_interstitial = "";
    public String is_preload_ads = "";
    public String is_adslog = "";
    public String is_app_open_fail = "";
    /**
     * These three are the only boolean settings; app_open_onstart right after them follows the
     * same naming pattern but is an int.
     */
    public boolean app_open_on_failed = false;
    public boolean app_open_bg_running = false;
    public boolean app_open_single_request = false;
    public int app_open_onstart = 0;
    public String is_interstitial_fail = "";
    public String is_native_fail = "";
    public String is_banner_fail = "";
    public String appopen_ads_sequence = "";
    /**
     * Default colors used until a color setter stores something else; both are seven-character
     * '#RRGGBB' strings, the form the setters accept on their first branch.
     */
    public String native_button_color = "#C16AFF";
    public String native_background_color = "#1F1F1F";
    public int native_ad_list_pos = 0;
    public int hide_navigation_menu = 0;
    /**
     * Starts at 1, unlike the other int switches here, which start at 0.
     */
    public int hide_neon_keyboard = 1;
    /**
     * A String holding "0" rather than an int, so compare it as text.
     */
    public String show_start_tutorial = "0";
    public String caller_screen_ad = "";
    public int keyboard_category_list_pos = 0;
    public int app_open_on_settings = 0;
    public int interstitial_ad_time = 0;
    public int native_request = 0;
    public int vip_screen_on_start = 0;
    public String change_pro_button_text="";
    public int change_theme_button = 0;
    public int skip_language_selection = 0;
    public int privacy_dailog_startscreen = 0;
    public int permission_dialog_mainscreen = 0;
    public int show_fullscreen_native = 0;

    /**
     * Accessors map the snake_case fields to camelCase or mixed names, such as ads_priority
     * through getAdPriority and setAdPriority, and do no range checking.
     */
    public int getAdPriority() {
        return ads_priority;
    }

    public void setAdPriority(int ad_priority) {
        this.ads_priority = ad_priority;
    }

    public int getBannerPriority() {
        return banner_priority;
    }

    public void setBannerPriority(int ad_priority) {
        this.banner_priority = ad_priority;
    }

    public int getNativePriority() {
        return native_priority;
    }

    public void setNativePriority(int ad_priority) {
        this.native_priority = ad_priority;
    }

    public String getAdSequence() {
        return ads_sequence;
    }

    public void setAdSequence(String ads_sequence) {
        this.ads_sequence = ads_sequence;
    }

    public int getAppVersionCode() {
        return app_version_code;
    }

    public void setAppVersionCode(int app_version_code) {
        this.app_version_code = app_version_code;
    }

    public int getIsAdsOnback() {
        return is_ads_onback;
    }

    public void setIsAdsOnback(int is_ads_onback) {
        this.is_ads_onback = is_ads_onback;
    }

    public void setAppOpen(String app_open) {
        this.app_open = app_open;
    }

    public String getAppOpen() {
        return app_open;
    }

    public void setShowNative(String show_native) {
        this.show_native = show_native;
    }


    public String getShowNative() {
        return show_native;
    }

    public void setShowBanner(String show_banner) {
        this.show_banner = show_banner;
    }

    public String getShowBanner() {
        return show_banner;
    }

    public void setShowReward(String show_reward) {
        this.show_reward = show_reward;
    }

    public String getShowReward() {
        return show_reward;
    }

    /**
     * Stores into show_reward_interstitial; the parameter name show_reward does not refer to the
     * show_reward field.
     */
    public void setShowRewardInterstitial(String show_reward) {
        this.show_reward_interstitial = show_reward;
    }

    public String getShowRewardInterstitial() {
        return show_reward_interstitial;
    }

    public void setIsRewardOrRewardInterstitial(String is_reward_or_reward_interstitial) {
        this.is_reward_or_reward_interstitial = is_reward_or_reward_interstitial;
    }

    public String getIsRewardOrRewardInterstitial() {
        return is_reward_or_reward_interstitial;
    }

    public String getGoogleBanner() {
        return google_banner;
    }

    public void setGoogleBanner(String google_banner) {
        this.google_banner = google_banner;
    }

    public String getGoogleBannerCallscreen() {
        return google_banner_callscreen;
    }

    public void setGoogleBannerCallscreen(String google_banner_callscreen) {
        this.google_banner_callscreen = google_banner_callscreen;
    }

    public String getGoogleNativeCallscreen() {
        return google_native_callscreen;
    }

    public void setGoogleNativeCallscreen(String google_native_callscreen) {
        this.google_native_callscreen = google_native_callscreen;
    }

    public String getFacebookNativeBanner() {
        return facebook_native_banner;
    }

    public void setFacebookNativeBanner(String facebook_native_banner) {
        this.facebook_native_banner = facebook_native_banner;
    }

    public String getGoogleNative() {
        return google_native;
    }

    public void setGoogleNative(String google_native) {
        this.google_native = google_native;
    }

    public String getFacebookNative() {
        return facebook_native;
    }

    public void setFacebookNative(String facebook_native) {
        this.facebook_native = facebook_native;
    }

    public String getGoogleInterstitial() {
        return google_interstitial;
    }

    public void setGoogleInterstitial(String google_interstitial) {
        this.google_interstitial = google_interstitial;
    }

    public String getGoogleReward() {
        return google_reward;
    }

    public void setGoogleReward(String google_reward) {
        this.google_reward = google_reward;
    }

    public String getGoogleRewardInterstitial() {
        return google_reward_interstitial;
    }

    /**
     * Stores into google_reward_interstitial, which is separate from google_reward written by
     * setGoogleReward.
     */
    public void setGoogleRewardInterstitial(String google_reward) {
        this.google_reward_interstitial = google_reward;
    }


    public String getGoogleAppOpen() {
        return google_app_open;
    }

    public void setGoogleAppOpen(String google_app_open) {
        this.google_app_open = google_app_open;
    }

    public String getFacebookInterstitial() {
        return facebook_interstitial;
    }

    public void setFacebookInterstitial(String facebook_interstitial) {
        this.facebook_interstitial = facebook_interstitial;
    }

    public String getIsAdsLog() {
        return is_adslog;
    }

    public void setIsAdsLog(String is_adslog) {
        this.is_adslog = is_adslog;
    }

    public String getIsAppOpenFail() {
        return is_app_open_fail;
    }

    public void setIsAppOpenFail(String app_open_fail) {
        this.is_app_open_fail = app_open_fail;
    }

    public boolean isAppOpenOnFailed() {
        return app_open_on_failed;
    }

    public void setAppOpenOnFailed(boolean app_open_on_failed) {
        this.app_open_on_failed = app_open_on_failed;
    }

    public boolean isAppOpenBgRunning() {
        return app_open_bg_running;
    }

    public void setAppOpenBgRunning(boolean app_open_bg_running) {
        this.app_open_bg_running = app_open_bg_running;
    }

    public boolean isAppOpenSingleRequest() {
        return app_open_single_request;
    }

    public void setAppOpenSingleRequest(boolean app_open_single_request) {
        this.app_open_single_request = app_open_single_request;
    }


    public int getAppOpenOnStart() {
        return app_open_onstart;
    }

    /**
     * Paired with getAppOpenOnStart; the capitalisation of "start" differs between the getter and
     * setter names, so search for both spellings when renaming.
     */
    public void setAppOpenOnstart(int app_open_onstart) {
        this.app_open_onstart = app_open_onstart;
    }

    public String getIsInterstitialFail() {
        return is_interstitial_fail;
    }

    public void setIsInterstitialFail(String interstitial_fail) {
        this.is_interstitial_fail = interstitial_fail;
    }

    public String getIsNativeFail() {
        return is_native_fail;
    }

    public void setIsNativeFail(String native_fail) {
        this.is_native_fail = native_fail;
    }

    public String getIsBannerFail() {
        return is_banner_fail;
    }

    public void setIsBannerFail(String banner_fail) {
        this.is_banner_fail = banner_fail;
    }

    public String getIsPreloadAds() {
        return is_preload_ads;
    }

    public void setIsPreloadAds(String preload_ads) {
        this.is_preload_ads = preload_ads;
    }

    public String getAppopenAdsSequence() {
        return appopen_ads_sequence;
    }

    public void setAppopenAdsSequence(String ads_sequence) {
        this.appopen_ads_sequence = ads_sequence;
    }

    public int getIsInReview() {
        return is_inreview;
    }

    public void setIsInReview(int is_inreview) {
        this.is_inreview = is_inreview;
    }

    public int getIsPreloadNativeAds() {
        return is_preload_native_ads;
    }

    /**
     * Writes is_preload_native_ads; the parameter named is_preload_ads is unrelated to the String
     * field of that name.
     */
    public void setIsPreloadNativeAads(int is_preload_ads) {
        this.is_preload_native_ads = is_preload_ads;
    }

    public String getIsShowExtraNative() {
        return is_show_extra_native;
    }

    public void setIsShowExtraNative(String show_extra_native) {
        this.is_show_extra_native = show_extra_native;
    }


    public String getNativeButtonColor() {
        return native_button_color;
    }

    /**
     * Validates and normalises the native ad button color. Values of seven or more characters go
     * straight to Color.parseColor. A value of exactly six characters without a leading '#' gets
     * one prepended before parsing, so "C16AFF" becomes "#C16AFF". Five or fewer characters, or
     * null, switch to the nativeAdButtonColor string resource. Parse failures are caught and
     * printed, never thrown to the caller.
     */
    public void setNativeButtonColor(String native_button_color) {
        // The field takes the raw input before any check. Any branch below that does not reassign
        // it, such as a failed parse or a six-character value already starting with '#', leaves
        // the input as given.
        this.native_button_color = native_button_color;

        if (native_button_color != null) {
            // Covers '#RRGGBB' (7 chars) and '#AARRGGBB' (9 chars); an eight-character value such
            // as "80C16AFF" also lands here and, lacking '#', makes parseColor throw.
            if (native_button_color.length() > 6) {
                try {
                    // Called only for its exception: the parsed int is discarded and the string
                    // itself is what gets stored.
                    Color.parseColor(native_button_color);
                    this.native_button_color = native_button_color;
                } catch (Exception e) {
                    // Catching the exception keeps a bad color from failing the caller.
                    e.printStackTrace();
                }
            } else if (native_button_color.length() > 5) {
                // A six-character value starting with '#' holds only five hex digits and gets no
                // further handling in this branch.
                if (!String.valueOf(native_button_color.charAt(0)).equals("#")) {
                    // This reassignment changes only the local parameter; the field is updated
                    // below only if the prefixed value parses.
                    native_button_color = "#" + native_button_color;
                    try {
                        Color.parseColor(native_button_color);
                        this.native_button_color = native_button_color;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // The resource fallback needs the application instance; when
                // MyApplication.instance is still null, the field keeps the short input assigned
                // at the top of the method.
                if(MyApplication.instance!=null)
                this.native_button_color = MyApplication.instance.getApplicationContext().getString(R.string.nativeAdButtonColor);
            }
        }else {
            // For null input with no application instance, the field stays null because it was set
            // to the input at the top.
            if(MyApplication.instance!=null)
            this.native_button_color = MyApplication.instance.getApplicationContext().getString(R.string.nativeAdButtonColor);
        }
    }

    public String getNativeBackgroundColor() {
        return native_background_color;
    }

    /**
     * Same length rules as setNativeButtonColor, using the nativeAdBgColor resource instead. Here
     * the field is written only on a successful parse or a resource lookup, so a rejected value
     * leaves the previous color, initially "#1F1F1F", in place.
     */
    public void setNativeBackgroundColor(String native_background_color) {
        if (native_background_color != null) {
            if (native_background_color.length() > 6) {
                try {
                    Color.parseColor(native_background_color);
                    this.native_background_color = native_background_color;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (native_background_color.length() > 5) {
                // Example: "1F1F1F" becomes "#1F1F1F" and is stored, while "#1F1F1" starts with
                // '#' and leaves the field unchanged.
                if (!String.valueOf(native_background_color.charAt(0)).equals("#")) {
                    native_background_color = "#" + native_background_color;
                    try {
                        Color.parseColor(native_background_color);
                        this.native_background_color = native_background_color;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // With no application instance, the previous background color is kept.
                if(MyApplication.instance!=null)
                this.native_background_color = MyApplication.instance.getApplicationContext().getString(R.string.nativeAdBgColor);
            }
        }else {
            // When MyApplication.instance is null, null input keeps the previous color, whereas
            // the button setter would store null in the same case.
            if(MyApplication.instance!=null)
            this.native_background_color = MyApplication.instance.getApplicationContext().getString(R.string.nativeAdBgColor);
        }
    }

    public int getNativeAdListPos() {
        return native_ad_list_pos;
    }

    public void setNativeAdListPos(int native_ad_list_pos) {
        this.native_ad_list_pos = native_ad_list_pos;
    }

    public int getIsPreloadBannerAds() {
        return is_preload_banner_ads;
    }

    /**
     * Writes is_preload_banner_ads, the int switch, not the String is_preload_ads.
     */
    public void setIsPreloadBannerAds(int is_preload_ads) {
        this.is_preload_banner_ads = is_preload_ads;
    }

    public int getHide_navigation_menu() {
        return hide_navigation_menu;
    }

    public void setHide_navigation_menu(int hide_navigation_menu) {
        this.hide_navigation_menu = hide_navigation_menu;
    }

    public String getShow_start_tutorial() {
        return show_start_tutorial;
    }

    public void setShow_start_tutorial(String show) {
        this.show_start_tutorial = show;
    }

    /**
     * is_update has no initializer, so getIsUpdate returns 0 until this is called.
     */
    public void setIsUpdate(int is_update) {
        this.is_update = is_update;
    }
    public int getIsUpdate() {
        return is_update;
    }

    public int getHide_neon_keyboard() {
        return hide_neon_keyboard;
    }

    public void setHide_neon_keyboard(int hide_neon_keyboard) {
        this.hide_neon_keyboard = hide_neon_keyboard;
    }

    public String getCallerScreenAd() {
        return caller_screen_ad;
    }

    public void setCallerScreenAd(String caller_screen_ad) {
        this.caller_screen_ad = caller_screen_ad;
    }

    public int getTabmenu_ad_priority() {
        return tabmenu_ad_priority;
    }

    public void setTabmenu_ad_priority(int tabmenu_priority) {
        this.tabmenu_ad_priority = tabmenu_priority;
    }

    public int getKeyboard_category_list_pos() {
        return keyboard_category_list_pos;
    }

    public void setKeyboard_category_list_pos(int keyboard_category_list_pos) {
        this.keyboard_category_list_pos = keyboard_category_list_pos;
    }

    public int getApp_open_on_settings() {
        return app_open_on_settings;
    }

    public void setApp_open_on_settings(int app_open_on_settings) {
        this.app_open_on_settings = app_open_on_settings;
    }

    public int getInterstitial_ad_time() {
        return interstitial_ad_time;
    }

    public void setInterstitial_ad_time(int interstitial_ad_time) {
        this.interstitial_ad_time = interstitial_ad_time;
    }

    public int getNative_request() {
        return native_request;
    }

    public void setNative_request(int native_request) {
        this.native_request = native_request;
    }

    public int getIsShowCallOption() {
        return is_show_call_option;
    }

    public void setIsShowCallOption(int is_show_call_option) {
        this.is_show_call_option = is_show_call_option;
    }

    public int getVip_screen_on_start() {
        return vip_screen_on_start;
    }

    public void setVip_screen_on_start(int vip_screen_on_start) {
        this.vip_screen_on_start = vip_screen_on_start;
    }
    /**
     * The rate switch is an int defaulting to 0; getShowRate at the end of the class returns
     * whatever is stored here without a range check.
     */
    public void setShowRate(int show_rate) {
        this.show_rate = show_rate;
    }
    public String getChangeProButtonText() {
        return change_pro_button_text;
    }
    public void setChangeProButtonText(String text) {
        this.change_pro_button_text = text;
    }

    public int getChangeThemeButton() {
        return change_theme_button;
    }

    public void setChangeThemeButton(int change_theme_button) {
        this.change_theme_button = change_theme_button;
    }

    public int getSkipLanguageSelection() {
        return skip_language_selection;
    }

    public void setSkipLanguageSelection(int skip_language_selection) {
        this.skip_language_selection = skip_language_selection;
    }
    public int getPrivacyDailogStartscreen() {
        return privacy_dailog_startscreen;
    }

    public void setPrivacyDailogStartscreen(int privacy_dailog_startscreen) {
        this.privacy_dailog_startscreen = privacy_dailog_startscreen;
    }
    public int getPermissionDialogMainscreen() {
        return permission_dialog_mainscreen;
    }

    public void setPermissionDialogMainscreen(int permission_dialog_mainscreen) {
        this.permission_dialog_mainscreen = permission_dialog_mainscreen;
    }
    public int getShowFullscreenNative() {
        return show_fullscreen_native;
    }

    public void setShowFullscreenNative(int show_fullscreen_native) {
        this.show_fullscreen_native = show_fullscreen_native;
    }

    public int getShowRate() {
        return show_rate;
    }

}
