/*
 * Resolves ad unit ids for Google and Facebook formats and decides which ad source to use next.
 * Each id comes either from a local string resource or from the server-loaded AdManager.adConfig,
 * depending on a short type key such as "g", "gs", "f" or "fs". Provider sequences and call
 * counters are persisted through PrefsHelper under one key per ad format, so each format advances
 * independently across calls and app restarts. The sequence methods read AdManager.adConfig
 * without a null check, so the config must be loaded before they run.
 */
package app.ads.config;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.example.neonkeyboardnew.AdManage.model.AdType;
import com.example.neonkeyboardnew.AdManage.model.MainAdModel;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import app.ads3.AdManager;
import app.ads3.AppManageUtils;
import app.ads3.PrefsHelper;

import java.util.Random;

public class AdUtils {

    /**
     * Returns the rewarded id for the given type key and lets pickRandomRewardId choose one entry
     * when the value holds several "@"-separated ids.
     */
    public static String getGoogleRewardAdId(Activity activity, String str) {
        String strPickRandomRewardId;
        // Because the test is "equals g or not equals gs", only the exact key "gs" reads the
        // server value; every other key, including "g1" or an unknown key, uses the local
        // resource.
        if (str.equals(AdType.g.name()) || !str.equals(AdType.gs.name())) {
            AppManageUtils.showHintLogMessage("AdIDManage", "Ad ID Type:getAdmobRewardVideoAdID Local ID");
            strPickRandomRewardId = activity.getResources().getString(R.string.googleRewardedID);
        } else {
            AppManageUtils.showHintLogMessage("AdIDManage", "Ad ID Type:getAdmobRewardVideoAdID Server ID");
            // If the server config holds no rewarded id, null passes through pickRandomRewardId
            // and is returned as null.
            strPickRandomRewardId = AdManager.adConfig.getGoogleReward();
        }
        return pickRandomRewardId(strPickRandomRewardId);
    }

    /**
     * Same local-or-server choice as the Google rewarded lookup, keyed on "f" and "fs", followed
     * by a random pick among "@"-separated interstitial ids.
     */
    public static String getFacebookInterstitialAdId(Activity activity, String str) {
        String strPickRandomInterstitialId;
        // Only the exact key "fs" takes the server branch; "f" and any other key read the bundled
        // resource string.
        if (str.equals(AdType.f.name()) || !str.equals(AdType.fs.name())) {
            AppManageUtils.showHintLogMessage("AdIDManage", "Ad ID Type:getFacebookInterstitialAdKeyID Local ID");
            strPickRandomInterstitialId = activity.getResources().getString(R.string.facebookInterstitialID);
        } else {
            AppManageUtils.showHintLogMessage("AdIDManage", "Ad ID Type:getFacebookInterstitialAdKeyID Server ID");
            strPickRandomInterstitialId = AdManager.adConfig.getFacebookInterstitial();
        }
        return pickRandomInterstitialId(strPickRandomInterstitialId);
    }

    /**
     * Maps a key to one Google interstitial id. "g" means the local resource; "gs", "gN" and "gsN"
     * mean the server value; the N suffix selects the entry at index N from an "@"-separated list.
     */
    public static String getGoogleInterstitialAdId(Activity activity, String str) {
        // Any key containing "gs" also contains "g", so in practice this test only requires a "g"
        // somewhere in the key; keys without one return "".
        if (str.contains(AdType.gs.name()) || str.contains(AdType.g.name())) {
            String googleInterstitial = "";
            // Only the bare "g" reads the resource. Indexed keys such as "g1" fall to the server
            // value even though they start with "g".
            if (str.equals("g")) {
                googleInterstitial = activity.getResources().getString(R.string.googleInterstitialID);
            } else {
                MainAdModel mainAdModel = AdManager.adConfig;
                // A missing or empty server value leaves the id empty, which skips the split below
                // and ends in "".
                if (mainAdModel != null && mainAdModel.getGoogleInterstitial() != null && AdManager.adConfig.getGoogleInterstitial().length() > 0) {
                    googleInterstitial = AdManager.adConfig.getGoogleInterstitial();
                }
            }
            if (googleInterstitial != null && googleInterstitial.length() > 0) {
                // String.split drops trailing empty pieces, so "a@" yields one entry and "@@"
                // yields none.
                String[] strArrSplit = googleInterstitial.split("@");
                if (strArrSplit == null || strArrSplit.length <= 1) {
                    // This is reached when the value consists only of "@" separators, for example
                    // "@@", which splits to an empty array.
                    if (strArrSplit == null || strArrSplit.length <= 0) {
                        return "";
                    }
                    // With a single entry, the index suffix is ignored. For example, "g3" still
                    // returns entry 0 and reports "gs", because it is not the bare "g".
                    if (str.equals("g")) {
                        AppManageUtils.showHintToastMessage(activity, "g");
                    } else {
                        AppManageUtils.showHintToastMessage(activity, "gs");
                    }
                    return strArrSplit[0];
                }
                // Example with "a@b@c": "g" and "gs" return "a" on the first pass, "g2" returns
                // "c", and "gs1" returns "b". An index past the end, such as "g5", finishes the
                // loop without a match.
                for (int i = 0; i < strArrSplit.length; i++) {
                    if (str.equals("g") || str.equals("g" + i)) {
                        if (str.equals("g")) {
                            AppManageUtils.showHintToastMessage(activity, "g");
                            return strArrSplit[i];
                        }
                        if (str.equals("g" + i)) {
                            AppManageUtils.showHintToastMessage(activity, "g" + i);
                            return strArrSplit[i];
                        }
                    } else if (str.equals("gs")) {
                        AppManageUtils.showHintToastMessage(activity, "gs");
                        return strArrSplit[i];
                    }
                    // This is checked on every iteration whether or not the earlier branches ran,
                    // so "gs2" is matched when i reaches 2.
                    if (str.equals("gs" + i)) {
                        AppManageUtils.showHintToastMessage(activity, "gs" + i);
                        return strArrSplit[i];
                    }
                }
            }
        }
        // Reached for keys without "g", for empty ids, and for index suffixes beyond the list
        // length.
        return "";
    }

    /**
     * Looks up a replacement source for a failed app-open key in a comma-separated "key-value"
     * list. For example, with "g-f,f-g", the key "g" returns "f". The first matching pair wins,
     * and "" is returned when the config is absent or no pair matches.
     */
    public static String getAppOpenFallbackId(String str) {
        MainAdModel mainAdModel = AdManager.adConfig;
        String strOptString = "";
        if (mainAdModel == null) {
            return "";
        }
        if (mainAdModel.getIsAppOpenFail() != null) {
            String[] strArrSplit = mainAdModel.getIsAppOpenFail().split(",");
            if (strArrSplit != null) {
                for (int i = 0; i < strArrSplit.length; i++) {
                    // Entries shorter than two non-space characters cannot hold a "key-value"
                    // pair, so they are skipped; this also covers the empty pieces left by ",,".
                    if (strArrSplit[i] != null && strArrSplit[i].trim().length() > 1) {
                        String[] strArrSplit2 = strArrSplit[i].split("-");
                        // An entry without "-" splits to one piece and is ignored. Pieces after
                        // the second are dropped, so "g-f-x" maps "g" to "f".
                        if (strArrSplit2 != null && strArrSplit2.length > 1) {
                            String s = strArrSplit2[0];
                            String strOptString2 = strArrSplit2[1];
                            // Only the incoming key is trimmed, not the stored one, so an entry
                            // written as " g-f" does not match "g".
                            if (s.equals(str.trim())) {
                                if (strOptString2 != null) {
                                    strOptString = strOptString2;
                                }
                                return strOptString;
                            }
                        }
                    }
                }
            }
        }
        return "";
    }

    /**
     * Banner counterpart of the app-open fallback lookup, reading the banner failure list with the
     * same "key-value" parsing and first-match rule.
     */
    public static String getBannerFallbackId(String str) {
        MainAdModel mainAdModel = AdManager.adConfig;
        String strOptString = "";
        if (mainAdModel == null) {
            return "";
        }
        if (mainAdModel.getIsBannerFail() != null) {
            String[] strArrSplit = mainAdModel.getIsBannerFail().split(",");
            if (strArrSplit != null) {
                for (int i = 0; i < strArrSplit.length; i++) {
                    if (strArrSplit[i] != null && strArrSplit[i].trim().length() > 1) {
                        String[] strArrSplit2 = strArrSplit[i].split("-");
                        if (strArrSplit2 != null && strArrSplit2.length > 1) {
                            String s = strArrSplit2[0];
                            String strOptString2 = strArrSplit2[1];
                            if (s.equals(str.trim())) {
                                if (strOptString2 != null) {
                                    strOptString = strOptString2;
                                }
                                return strOptString;
                            }
                        }
                    }
                }
            }
        }
        return "";
    }

    /**
     * Interstitial counterpart of the fallback lookup. For example, with "gs-f,f-gs", the key "f"
     * returns "gs".
     */
    public static String getInterstitialFallbackId(String str) {
        MainAdModel mainAdModel = AdManager.adConfig;
        String strOptString = "";
        if (mainAdModel == null) {
            return "";
        }
        if (mainAdModel.getIsInterstitialFail() != null) {
            String[] strArrSplit = mainAdModel.getIsInterstitialFail().split(",");
            if (strArrSplit != null) {
                for (int i = 0; i < strArrSplit.length; i++) {
                    if (strArrSplit[i] != null && strArrSplit[i].trim().length() > 1) {
                        String[] strArrSplit2 = strArrSplit[i].split("-");
                        if (strArrSplit2 != null && strArrSplit2.length > 1) {
                            String s = strArrSplit2[0];
                            String strOptString2 = strArrSplit2[1];
                            if (s.equals(str.trim())) {
                                if (strOptString2 != null) {
                                    strOptString = strOptString2;
                                }
                                return strOptString;
                            }
                        }
                    }
                }
            }
        }
        return "";
    }

    /**
     * Native counterpart of the fallback lookup; it returns "" when the config is null or the
     * native failure list is null.
     */
    public static String getNativeFallbackId(String str) {
        MainAdModel mainAdModel = AdManager.adConfig;
        String strOptString = "";
        if (mainAdModel == null) {
            return "";
        }
        if (mainAdModel.getIsNativeFail() != null) {
            String[] strArrSplit = mainAdModel.getIsNativeFail().split(",");
            if (strArrSplit != null) {
                for (int i = 0; i < strArrSplit.length; i++) {
                    if (strArrSplit[i] != null && strArrSplit[i].trim().length() > 1) {
                        String[] strArrSplit2 = strArrSplit[i].split("-");
                        if (strArrSplit2 != null && strArrSplit2.length > 1) {
                            String s = strArrSplit2[0];
                            String strOptString2 = strArrSplit2[1];
                            if (s.equals(str.trim())) {
                                if (strOptString2 != null) {
                                    strOptString = strOptString2;
                                }
                                return strOptString;
                            }
                        }
                    }
                }
            }
        }
        return "";
    }

    // Returns the next entry of the comma-separated sequence, wrapping to the start.
    public static String getNextAppOpenSequenceId(Context context) {
        // The sequence is lowercased before splitting, so "G,F" yields "g" and "f". Entries are
        // not trimmed, so "g, f" yields " f" as its second entry.
        String strLowerCase = AdManager.adConfig.getAppopenAdsSequence().toLowerCase();
        if (strLowerCase != null && !strLowerCase.equals("")) {
            String[] strArrSplit = strLowerCase.split(",");
            if (strArrSplit != null && strArrSplit.length > 0) {
                // The stored value is the index of the entry to return on this call.
                int prefInt = PrefsHelper.getPrefInt(context, "GoogleAppOpenAdPosition");
                // Example with "g,f,gs": stored positions 0, 1 and 2 return "g", "f" and "gs" and
                // store 1, 2 and 3. Position 3 then falls through to the wrap below.
                if (prefInt < strArrSplit.length) {
                    String str = strArrSplit[prefInt];
                    AppManageUtils.showHintLogMessage("AdIDManage", "getNextAppOpenAdSequenceID Load: " + str);
                    PrefsHelper.putPrefInt(context, "GoogleAppOpenAdPosition", prefInt + 1);
                    return str;
                }
                // On wrap, entry 0 is returned and 1 is stored, so the next call continues with
                // entry 1 instead of repeating entry 0. A stored index beyond a shortened list
                // wraps the same way.
                String str2 = strArrSplit[0];
                PrefsHelper.putPrefInt(context, "GoogleAppOpenAdPosition", 1);
                AppManageUtils.showHintLogMessage("AdIDManage", "getNextAppOpenAdSequenceID Load: " + str2);
                return str2;
            }
        }
        return "";
    }

    /**
     * Rotates through the banner provider sequence, using the same index-and-wrap scheme as the
     * app-open sequence but with its own counter key.
     */
    public static String getNextBannerSequenceId(Activity activity) {
        String strLowerCase = AdManager.adConfig.getShowBanner().toLowerCase();
        if (strLowerCase != null && !strLowerCase.equals("")) {
            String[] strArrSplit = strLowerCase.split(",");
            if (strArrSplit != null && strArrSplit.length > 0) {
                int prefInt = PrefsHelper.getPrefInt(activity, "GoogleBannerAdPosition");
                if (prefInt < strArrSplit.length) {
                    String str = strArrSplit[prefInt];
                    AppManageUtils.showHintLogMessage("AdIDManage", "getNextBannerAdSequence Load: " + str);
                    PrefsHelper.putPrefInt(activity, "GoogleBannerAdPosition", prefInt + 1);
                    return str;
                }
                String str2 = strArrSplit[0];
                PrefsHelper.putPrefInt(activity, "GoogleBannerAdPosition", 1);
                AppManageUtils.showHintLogMessage("AdIDManage", "getNextBannerAdSequence Load: " + str2);
                return str2;
            }
        }
        return "";
    }

    /**
     * Rotates through the native provider sequence under the "NativeAdPosition" counter. It shares
     * no state with the banner or app-open counters.
     */
    public static String getNextNativeSequenceId(Activity activity) {
        String strLowerCase = AdManager.adConfig.getShowNative().toLowerCase();
        if (strLowerCase != null && !strLowerCase.equals("")) {
            String[] strArrSplit = strLowerCase.split(",");
            if (strArrSplit != null && strArrSplit.length > 0) {
                int prefInt = PrefsHelper.getPrefInt(activity, "NativeAdPosition");
                if (prefInt < strArrSplit.length) {
                    String str = strArrSplit[prefInt];
                    AppManageUtils.showHintLogMessage("AdIDManage", "getNextNativeAdSequence Load: " + str);
                    PrefsHelper.putPrefInt(activity, "NativeAdPosition", prefInt + 1);
                    return str;
                }
                String str2 = strArrSplit[0];
                PrefsHelper.putPrefInt(activity, "NativeAdPosition", 1);
                AppManageUtils.showHintLogMessage("AdIDManage", "getNextNativeAdSequence Load: " + str2);
                return str2;
            }
        }
        return "";
    }

    /**
     * Returns true once every N calls, where N is the configured banner priority. For N = 3,
     * stored values 0, 1 and 2 give counters 1, 2 and 3, so the third call returns true and resets
     * the stored value to 0. A null config or N ≤ 0 returns false and leaves the counter
     * untouched.
     */
    public static boolean isBannerPriorityTurn(Activity activity) {
        MainAdModel mainAdModel = AdManager.adConfig;
        if (mainAdModel != null && mainAdModel.getBannerPriority() > 0) {
            int prefInt = PrefsHelper.getPrefInt(activity, "BannerAdPriority") + 1;
            AppManageUtils.showHintLogMessage("AdIDManage", "getPriorityForBannerAd: " + prefInt);
            if (prefInt == AdManager.adConfig.getBannerPriority()) {
                PrefsHelper.putPrefInt(activity, "BannerAdPriority", 0);
                return true;
            }
            // This guards against N being lowered below a stored counter. With N = 2 and a stored
            // 5, the counter becomes 6, is reset to 0, and the call returns false.
            if (prefInt > AdManager.adConfig.getBannerPriority()) {
                prefInt = 0;
            }
            PrefsHelper.putPrefInt(activity, "BannerAdPriority", prefInt);
        }
        return false;
    }

    /**
     * Same every-Nth-call counter as the banner priority, driven by the native priority and the
     * "NativeAdPriority" key; N = 1 makes every call return true.
     */
    public static boolean isNativePriorityTurn(Activity activity) {
        MainAdModel mainAdModel = AdManager.adConfig;
        if (mainAdModel != null && mainAdModel.getNativePriority() > 0) {
            int prefInt = PrefsHelper.getPrefInt(activity, "NativeAdPriority") + 1;
            AppManageUtils.showHintLogMessage("AdIDManage", "getPriorityForNativeAd: " + prefInt);
            if (prefInt == AdManager.adConfig.getNativePriority()) {
                PrefsHelper.putPrefInt(activity, "NativeAdPriority", 0);
                return true;
            }
            if (prefInt > AdManager.adConfig.getNativePriority()) {
                prefInt = 0;
            }
            PrefsHelper.putPrefInt(activity, "NativeAdPriority", prefInt);
        }
        return false;
    }

    /**
     * Rotates through the rewarded-video provider sequence under "RewardedAdPosition", using the
     * same wrap-to-entry-1 rule as the other sequences.
     */
    public static String getNextRewardSequenceId(Activity activity) {
        String strLowerCase = AdManager.adConfig.getShowReward().toLowerCase();
        if (strLowerCase != null && !strLowerCase.equals("")) {
            String[] strArrSplit = strLowerCase.split(",");
            if (strArrSplit != null && strArrSplit.length > 0) {
                int prefInt = PrefsHelper.getPrefInt(activity, "RewardedAdPosition");
                if (prefInt < strArrSplit.length) {
                    String str = strArrSplit[prefInt];
                    AppManageUtils.showHintLogMessage("AdIDManage", "getRewardAdSequnceForVideoAd Load: " + str);
                    PrefsHelper.putPrefInt(activity, "RewardedAdPosition", prefInt + 1);
                    return str;
                }
                String str2 = strArrSplit[0];
                PrefsHelper.putPrefInt(activity, "RewardedAdPosition", 1);
                AppManageUtils.showHintLogMessage("AdIDManage", "getRewardAdSequnceForVideoAd Load: " + str2);
                return str2;
            }
        }
        return "";
    }

    /**
     * Chooses the local or server rewarded-interstitial id the same way as the rewarded lookup;
     * only "gs" reads the server. It reuses pickRandomRewardId for the random pick among
     * "@"-separated ids.
     */
    public static String getRewardInterstitialAdId(Activity activity, String str) {
        String strPickRandomRewardId;
        if (str.equals(AdType.g.name()) || !str.equals(AdType.gs.name())) {
            AppManageUtils.showHintLogMessage("AdIDManage", "Ad ID Type:getRewardInterstialAdID Local ID");
            strPickRandomRewardId = activity.getResources().getString(R.string.googleRewardedInterstitialID);
        } else {
            AppManageUtils.showHintLogMessage("AdIDManage", "Ad ID Type:getRewardInterstialAdID Server ID");
            strPickRandomRewardId = AdManager.adConfig.getGoogleRewardInterstitial();
        }
        return pickRandomRewardId(strPickRandomRewardId);
    }

    /**
     * Rotates through the rewarded-interstitial sequence with its own counter key, so it advances
     * independently of the plain rewarded sequence.
     */
    public static String getNextRewardInterstitialSequenceId(Activity activity) {
        String strLowerCase = AdManager.adConfig.getShowRewardInterstitial().toLowerCase();
        if (strLowerCase != null && !strLowerCase.equals("")) {
            String[] strArrSplit = strLowerCase.split(",");
            if (strArrSplit != null && strArrSplit.length > 0) {
                int prefInt = PrefsHelper.getPrefInt(activity, "RewardedInterstialAdPosition");
                if (prefInt < strArrSplit.length) {
                    String str = strArrSplit[prefInt];
                    AppManageUtils.showHintLogMessage("AdIDManage", "getRewardAdSequnceForVideoAd Load: " + str);
                    PrefsHelper.putPrefInt(activity, "RewardedInterstialAdPosition", prefInt + 1);
                    return str;
                }
                String str2 = strArrSplit[0];
                PrefsHelper.putPrefInt(activity, "RewardedInterstialAdPosition", 1);
                AppManageUtils.showHintLogMessage("AdIDManage", "getRewardAdSequnceForVideoAd Load: " + str2);
                return str2;
            }
        }
        return "";
    }

    /**
     * Rotates through a comma-separated list that alternates between rewarded and
     * rewarded-interstitial, stored under its own position key.
     */
    public static String getNextRewardOrInterstitialSequenceId(Activity activity) {
        String strLowerCase = AdManager.adConfig.getIsRewardOrRewardInterstitial().toLowerCase();
        if (strLowerCase != null && !strLowerCase.equals("")) {
            String[] strArrSplit = strLowerCase.split(",");
            if (strArrSplit != null && strArrSplit.length > 0) {
                int prefInt = PrefsHelper.getPrefInt(activity, "IsRewardOrRewardInterstialAdPosition");
                if (prefInt < strArrSplit.length) {
                    String str = strArrSplit[prefInt];
                    AppManageUtils.showHintLogMessage("AdIDManage", "getRewardAdSequnceForVideoAd Load: " + str);
                    PrefsHelper.putPrefInt(activity, "IsRewardOrRewardInterstialAdPosition", prefInt + 1);
                    return str;
                }
                String str2 = strArrSplit[0];
                PrefsHelper.putPrefInt(activity, "IsRewardOrRewardInterstialAdPosition", 1);
                AppManageUtils.showHintLogMessage("AdIDManage", "getRewardAdSequnceForVideoAd Load: " + str2);
                return str2;
            }
        }
        return "";
    }

    /**
     * Decides whether a fresh ad request is due, using the native request count N. With N = 3 and
     * a stored 0, the stored value goes 1, 2, 3 with false each time; the fourth call sees 3,
     * stores 1 and returns true. After that, true comes every third call.
     */
    public static boolean isNewAdRequestDue(Activity activity) {
        MainAdModel mainAdModel = AdManager.adConfig;
        if (mainAdModel != null && mainAdModel.getNative_request() > 0) {
            int prefInt = PrefsHelper.getPrefInt(activity, "AdRequestPosition");
            // The stored value resets to 1, not 0, so after the first cycle the period is N calls
            // rather than N + 1.
            if (prefInt == AdManager.adConfig.getNative_request()) {
                PrefsHelper.putPrefInt(activity, "AdRequestPosition", 1);
                AppManageUtils.showHintLogMessage("AdIDManage", "isCallNewAdRequest new Req: 1");
                return true;
            }
            int i = prefInt + 1;
            if (i > AdManager.adConfig.getNative_request()) {
                i = 0;
            }
            AppManageUtils.showHintLogMessage("AdIDManage", "isCallNewAdRequest new Req: " + i);
            PrefsHelper.putPrefInt(activity, "AdRequestPosition", i);
            return false;
        }
        // With no config, or N ≤ 0, every call counts as due.
        return true;
    }

    /**
     * Advances the premium-screen counter and returns nothing. With N = 2, the stored value goes 0
     * → 1 → 2 → 0, so the counter resets on every third call. A null config or N ≤ 0 leaves it
     * unchanged.
     */
    public static void updatePremiumScreenRequest(Activity activity) {
        MainAdModel mainAdModel = AdManager.adConfig;
        if (mainAdModel != null && mainAdModel.getVip_screen_on_start() > 0) {
            int prefInt = PrefsHelper.getPrefInt(activity, "premiumScreenRequestPosition");
            if (prefInt == AdManager.adConfig.getVip_screen_on_start()) {
                PrefsHelper.putPrefInt(activity, "premiumScreenRequestPosition", 0);
                AppManageUtils.showHintLogMessage("AdIDManage", "isPremiumSreenOpenRequest new Req: 1");
            } else {
                int i = prefInt + 1;
                if (i > AdManager.adConfig.getVip_screen_on_start()) {
                    i = 0;
                }
                AppManageUtils.showHintLogMessage("AdIDManage", "isPremiumSreenOpenRequest new Req: " + i);
                PrefsHelper.putPrefInt(activity, "premiumScreenRequestPosition", i);
            }
        }
    }

    /**
     * Returns a Facebook native id: "fs" reads the server value and any other key reads the local
     * resource. A multi-id value is reduced to one entry at random.
     */
    public static String getFacebookNativeAdId(Activity activity, String str) {
        String strPickRandomNativeId;
        if (str.equals(AdType.f.name()) || !str.equals(AdType.fs.name())) {
            AppManageUtils.showHintLogMessage("AdIDManage", "Ad ID Type:getAdIDForFacebookNative Local ID");
            strPickRandomNativeId = activity.getResources().getString(R.string.facebookNativeID);
        } else {
            AppManageUtils.showHintLogMessage("AdIDManage", "Ad ID Type:getAdIDForFacebookNative Server ID");
            strPickRandomNativeId = AdManager.adConfig.getFacebookNative();
        }
        return pickRandomNativeId(strPickRandomNativeId);
    }

    /**
     * Facebook native-banner id. The choice follows the "f"/"fs" rule, and the random pick goes
     * through pickRandomBannerId.
     */
    public static String getFacebookNativeBannerAdId(Activity activity, String str) {
        String strPickRandomBannerId;
        if (str.equals(AdType.f.name()) || !str.equals(AdType.fs.name())) {
            AppManageUtils.showHintLogMessage("AdIDManage", "Ad ID Type:getAdIDForFacebookNativeBanner Local ID");
            strPickRandomBannerId = activity.getResources().getString(R.string.facebookBannerNativeID);
        } else {
            AppManageUtils.showHintLogMessage("AdIDManage", "Ad ID Type:getAdIDForFacebookNativeBanner Server ID");
            strPickRandomBannerId = AdManager.adConfig.getFacebookNativeBanner();
        }
        return pickRandomBannerId(strPickRandomBannerId);
    }

    /**
     * App-open variant of the Google id selection. It takes a Context rather than an Activity but
     * applies the same "g", "gs", "gN" and "gsN" indexing over "@"-separated ids.
     */
    public static String getGoogleAppOpenAdId(Context context, String str) {
        if (str.contains(AdType.gs.name()) || str.contains(AdType.g.name())) {
            String string = "";
            if (str.equals("g")) {
                string = context.getResources().getString(R.string.googleAppOpenID);
            } else {
                MainAdModel mainAdModel = AdManager.adConfig;
                if (mainAdModel != null && mainAdModel.getGoogleAppOpen() != null && AdManager.adConfig.getGoogleAppOpen().length() > 0) {
                    string = AdManager.adConfig.getGoogleAppOpen();
                }
            }
            if (string != null && string.length() > 0) {
                String[] strArrSplit = string.split("@");
                if (strArrSplit == null || strArrSplit.length <= 1) {
                    if (strArrSplit == null || strArrSplit.length <= 0) {
                        return "";
                    }
                    if (str.equals("g")) {
                        AppManageUtils.showHintToastMessage(context, "g");
                    } else {
                        AppManageUtils.showHintToastMessage(context, "gs");
                    }
                    return strArrSplit[0];
                }
                for (int i = 0; i < strArrSplit.length; i++) {
                    if (str.equals("g") || str.equals("g" + i)) {
                        if (str.equals("g")) {
                            AppManageUtils.showHintToastMessage(context, "g");
                            return strArrSplit[i];
                        }
                        if (str.equals("g" + i)) {
                            AppManageUtils.showHintToastMessage(context, "g" + i);
                            return strArrSplit[i];
                        }
                    } else if (str.equals("gs")) {
                        AppManageUtils.showHintToastMessage(context, "gs");
                        return strArrSplit[i];
                    }
                    if (str.equals("gs" + i)) {
                        AppManageUtils.showHintToastMessage(context, "gs" + i);
                        return strArrSplit[i];
                    }
                }
            }
        }
        return "";
    }

    /**
     * Banner variant of the Google id selection. When z is true, the call-screen banner id
     * replaces the regular one before the "@" indexing.
     */
    public static String getGoogleBannerAdId(Activity activity, String str, boolean z) {
        if (str.contains(AdType.gs.name()) || str.contains(AdType.g.name())) {
            String googleBannerCallscreen = "";
            if (str.equals("g")) {
                googleBannerCallscreen = activity.getResources().getString(R.string.googleBannerID);
                // For the local key, z simply swaps which resource string is read.
                if (z) {
                    googleBannerCallscreen = activity.getResources().getString(R.string.googleBannerCallScreenID);
                }
            } else {
                MainAdModel mainAdModel = AdManager.adConfig;
                if (mainAdModel != null && mainAdModel.getGoogleBanner() != null && AdManager.adConfig.getGoogleBanner().length() > 0) {
                    googleBannerCallscreen = AdManager.adConfig.getGoogleBanner();
                }
                // For server keys, the call-screen value overrides only when it is non-empty.
                // Otherwise the regular server banner, or "", is kept.
                if (z) {
                    MainAdModel mainAdModel2 = AdManager.adConfig;
                    if (mainAdModel2 != null && mainAdModel2.getGoogleBannerCallscreen() != null && AdManager.adConfig.getGoogleBannerCallscreen().length() > 0) {
                        googleBannerCallscreen = AdManager.adConfig.getGoogleBannerCallscreen();
                    }
                }
            }
            if (googleBannerCallscreen != null && googleBannerCallscreen.length() > 0) {
                String[] strArrSplit = googleBannerCallscreen.split("@");
                if (strArrSplit == null || strArrSplit.length <= 1) {
                    if (strArrSplit == null || strArrSplit.length <= 0) {
                        return "";
                    }
                    if (str.equals("g")) {
                        AppManageUtils.showHintToastMessage(activity, "g");
                    } else {
                        AppManageUtils.showHintToastMessage(activity, "gs");
                    }
                    return strArrSplit[0];
                }
                for (int i = 0; i < strArrSplit.length; i++) {
                    if (str.equals("g") || str.equals("g" + i)) {
                        if (str.equals("g")) {
                            AppManageUtils.showHintToastMessage(activity, "g");
                            return strArrSplit[i];
                        }
                        if (str.equals("g" + i)) {
                            AppManageUtils.showHintToastMessage(activity, "g" + i);
                            return strArrSplit[i];
                        }
                    } else if (str.equals("gs")) {
                        AppManageUtils.showHintToastMessage(activity, "gs");
                        return strArrSplit[i];
                    }
                    if (str.equals("gs" + i)) {
                        AppManageUtils.showHintToastMessage(activity, "gs" + i);
                        return strArrSplit[i];
                    }
                }
            }
        }
        return "";
    }

    /**
     * Native variant of the Google id selection, with z choosing the call-screen native id in the
     * same way as the banner variant.
     */
    public static String getGoogleNativeAdId(Activity activity, String str, boolean z) {
        if (str.contains(AdType.gs.name()) || str.contains(AdType.g.name())) {
            String googleNativeCallscreen = "";
            if (str.equals("g")) {
                googleNativeCallscreen = activity.getResources().getString(R.string.googleNativeID);
                if (z) {
                    googleNativeCallscreen = activity.getResources().getString(R.string.googleNativeCallScreenID);
                }
            } else {
                MainAdModel mainAdModel = AdManager.adConfig;
                if (mainAdModel != null && mainAdModel.getGoogleNative() != null && AdManager.adConfig.getGoogleNative().length() > 0) {
                    googleNativeCallscreen = AdManager.adConfig.getGoogleNative();
                }
                // If z is set but the server call-screen native value is empty, the regular server
                // native id already chosen stays in effect.
                if (z) {
                    MainAdModel mainAdModel2 = AdManager.adConfig;
                    if (mainAdModel2 != null && mainAdModel2.getGoogleNativeCallscreen() != null && AdManager.adConfig.getGoogleNativeCallscreen().length() > 0) {
                        googleNativeCallscreen = AdManager.adConfig.getGoogleNativeCallscreen();
                    }
                }
            }
            if (googleNativeCallscreen != null && googleNativeCallscreen.length() > 0) {
                String[] strArrSplit = googleNativeCallscreen.split("@");
                if (strArrSplit == null || strArrSplit.length <= 1) {
                    if (strArrSplit == null || strArrSplit.length <= 0) {
                        return "";
                    }
                    if (str.equals("g")) {
                        AppManageUtils.showHintToastMessage(activity, "g");
                    } else {
                        AppManageUtils.showHintToastMessage(activity, "gs");
                    }
                    return strArrSplit[0];
                }
                for (int i = 0; i < strArrSplit.length; i++) {
                    if (str.equals("g") || str.equals("g" + i)) {
                        if (str.equals("g")) {
                            AppManageUtils.showHintToastMessage(activity, "g");
                            return strArrSplit[i];
                        }
                        if (str.equals("g" + i)) {
                            AppManageUtils.showHintToastMessage(activity, "g" + i);
                            return strArrSplit[i];
                        }
                    } else if (str.equals("gs")) {
                        AppManageUtils.showHintToastMessage(activity, "gs");
                        return strArrSplit[i];
                    }
                    if (str.equals("gs" + i)) {
                        AppManageUtils.showHintToastMessage(activity, "gs" + i);
                        return strArrSplit[i];
                    }
                }
            }
        }
        return "";
    }

    // Picks one of several "@"-separated ids at random.
    public static String pickRandomRewardId(String str) {
        // A null value or a value with at most one split entry is returned unchanged, including
        // unsplit forms such as "a@" or "@@". For "a@b@c", each of the three ids is chosen with
        // equal chance, using a new Random per call.
        if (str == null || str.split("@").length <= 1) {
            return str;
        }
        String[] strArrSplit = str.split("@");
        return strArrSplit[new Random().nextInt(strArrSplit.length)];
    }

    /**
     * Same random pick as pickRandomRewardId, used for Facebook interstitial ids.
     */
    public static String pickRandomInterstitialId(String str) {
        if (str == null || str.split("@").length <= 1) {
            return str;
        }
        String[] strArrSplit = str.split("@");
        return strArrSplit[new Random().nextInt(strArrSplit.length)];
    }

    /**
     * Same random pick, used for Facebook native ids.
     */
    public static String pickRandomNativeId(String str) {
        if (str == null || str.split("@").length <= 1) {
            return str;
        }
        String[] strArrSplit = str.split("@");
        return strArrSplit[new Random().nextInt(strArrSplit.length)];
    }

    /**
     * Same random pick, used for Facebook native-banner ids.
     */
    public static String pickRandomBannerId(String str) {
        if (str == null || str.split("@").length <= 1) {
            return str;
        }
        String[] strArrSplit = str.split("@");
        return strArrSplit[new Random().nextInt(strArrSplit.length)];
    }

    /**
     * Returns false for null, "" and whitespace-only strings such as "  ", and true for any string
     * with a non-space character.
     */
    public static boolean isNotBlank(String str) {
        return str != null && str.trim().length() > 0;
    }
}
