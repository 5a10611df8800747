/*
 * Static helpers used across the app's screens, most of them driven by AdManager.adConfig. They
 * cover a rate prompt paced by a call counter kept in preferences, and a start-up router that
 * picks the next activity and launches it behind an app-open ad, an interstitial or directly.
 * There are also toasts and logs gated by a config flag, plus version, network, update-dialog and
 * Play Store helpers. State lives in static AdManager fields and in preferences such as
 * RateDialogPosition, RATE_MY_APP and premiumScreenRequestPosition. Because of that, adConfig must
 * be set before moveToNextScreen or the rate prompt do anything, and RateSubmitClickListener
 * writes the RATE_MY_APP value that the prompt reads.
 */
package app.ads3;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.ads.config.AdUtils;
import app.data.keyboard.KeyboardPrefs;

import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.FullyCustomKeyboardActivity;
import com.example.neonkeyboardnew.Fragments.TextArtActivity;
import com.example.neonkeyboardnew.Main.MainActivities.ChooseLayoutSettingActivity;
import com.example.neonkeyboardnew.Main.MainActivities.KeyboardThemePreviewActivity;
import com.example.neonkeyboardnew.Main.MainActivities.LanguageActivity;
import com.example.neonkeyboardnew.Main.MainActivities.MainActivity;
import com.example.neonkeyboardnew.Main.MainActivities.MainKeyboardThemesActivity;
import com.example.neonkeyboardnew.Main.MainActivities.MainSettingActivity;
import com.example.neonkeyboardnew.Main.MainActivities.PremiumAccessActivity;
import com.example.neonkeyboardnew.Main.MainActivities.SetupLanguageActivity;
import com.example.neonkeyboardnew.Main.MainActivities.SplashDataPrivacyDialogActivity;
import com.example.neonkeyboardnew.Main.MainActivities.TipsActivityNew;
import com.example.neonkeyboardnew.Main.StickerStoreManage.KeyboardStickerStoreActivity;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import java.util.ArrayList;

import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.ime.PreferenceManager;

public final class AppManageUtils {

    /**
     * Counts calls in the preference RateDialogPosition and opens the custom rate dialog only on
     * the call where the count reaches adConfig.getShowRate(). Even then it opens only if
     * RATE_MY_APP is still 0, so the prompt stops for good once the user submits a rating. Closing
     * with the cancel icon, back or an outside tap does not set RATE_MY_APP, so the prompt comes
     * back after the next full cycle.
     */
    public static void showMyAppRateDialog(final Activity activity) {

        // A missing config or a show rate of zero or less turns the prompt off, and the counter is
        // left untouched.
        if (AdManager.adConfig != null && AdManager.adConfig.getShowRate() > 0) {
            boolean showRateDialog = false;

            // Count calls and show the dialog once every getShowRate() times
            if (AdManager.adConfig != null && AdManager.adConfig.getShowRate() > 0) {
                // Worked example with show rate 3 and a stored count of 0: calls one and two store
                // 1 and 2. Call three reaches 3, resets the stored count to 0 and shows the
                // dialog. A counter that was never written is assumed to read as 0 here.
                int check_data_position = PrefsHelper.getPrefInt(activity, "RateDialogPosition") + 1;
                showHintLogMessage("AdIDManage", "showRateDialogBasedPriority: getShow_rate " + AdManager.adConfig.getShowRate() + " ->> " + check_data_position + "  RATE CLICK " + PrefsHelper.getPrefInt(activity, "RATE_MY_APP"));
                if (check_data_position == AdManager.adConfig.getShowRate()) {
                    PrefsHelper.putPrefInt(activity, "RateDialogPosition", 0);
                    showRateDialog = true;
                } else {
                    // If the config's rate drops below a count already stored (for example stored
                    // 5, new rate 3), the next value 6 would never equal 3 again. The count
                    // restarts at 0 instead, and that call shows nothing.
                    if (check_data_position > AdManager.adConfig.getShowRate()) {
                        check_data_position = 0;
                    }
                    PrefsHelper.putPrefInt(activity, "RateDialogPosition", check_data_position);
                }
            }

            // Both conditions are needed: this call must hit the cycle, and the user must not have
            // submitted a rating. Otherwise only a log line is written.
            if (showRateDialog && PrefsHelper.getPrefInt(activity, "RATE_MY_APP") == 0) {
                final Dialog dialog = new Dialog(activity, R.style.Theme_Corners_With_80);

                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.rate_dialog);
                // A transparent window background lets the rounded shape from the dialog theme and
                // layout show, instead of the default rectangular window frame.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                // Back and outside taps close the dialog without touching RATE_MY_APP, so they
                // behave like the cancel icon.
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);


                final ImageView imgRateReaction = dialog.findViewById(R.id.imgRateReaction);
                final TextView btnRateUs = dialog.findViewById(R.id.btnRateUs);
                final TextView txtRateDescription = dialog.findViewById(R.id.txtRateDescription);
                final TextView txtRateMainTitle = dialog.findViewById(R.id.txtRateMainTitle);

                ImageView btnCancelRateDialog = dialog.findViewById(R.id.btnCancelRateDialog);


                RatingBar customRatingBar = dialog.findViewById(R.id.customRatingBar);

                btnRateUs.setText(R.string.rate_on_google_play);

                // Updates the face image, texts and button label as the user drags the stars.
                // These visuals use the same 4-star split that the submit button applies.
                customRatingBar.setOnRatingBarChangeListener(new RatingReactionListener(imgRateReaction, txtRateMainTitle, txtRateDescription, btnRateUs));

                // The submit listener opens the store or an email draft, sets RATE_MY_APP to 1 and
                // dismisses the dialog.
                btnRateUs.setOnClickListener(new RateSubmitClickListener(customRatingBar, activity, dialog));

                // Only dismisses, so this counts as "not rated yet".
                btnCancelRateDialog.setOnClickListener(new DialogDismissClickListener(dialog));
                dialog.show();
            } else {
                showHintLogMessage("AppManageUtils", "showMyAppRateDialog: One Time Rate Done");
            }
        } else {
            showHintLogMessage("AppManageUtils", "showMyAppRateDialog: Show_rate not Match");
        }
    }

    /**
     * Start-up router; does nothing when adConfig is null. It tests cases in a fixed order and
     * acts on the first match: the privacy dialog, deep-link targets selected by the int extra
     * "openAct", language setup, the tutorial, then the premium screen or the main screen. Each
     * destination except the premium screen is launched in the mode set by getAppOpenOnStart().
     * When the tutorial flag is not "1", it finally calls AdUtils.updatePremiumScreenRequest,
     * whichever branch ran.
     */
    public static void moveToNextScreen(Activity activity) {
        if (AdManager.adConfig != null) {
            // Both purchase flags are read up front, but only the premium branch near the end uses
            // them.
            boolean isYearlyPurchased = PreferenceManager.readBoolean(activity, KeyboardPrefs.yearlySubscriptionId + KeyManageEnum._Check.name(), false);
            boolean isPremiumPurchased = PreferenceManager.readBoolean(activity, KeyManageEnum.IS_PURCHASED.name(), false);
            Intent intent;

            // Shown only while "privacyAccept" is still 0 and the config turns the start-screen
            // privacy dialog on. This check comes before any deep link, so a pending consent wins
            // over "openAct".
            if (PreferenceManager.readInteger(activity, "privacyAccept", 0) == 0 && AdManager.adConfig.getPrivacyDailogStartscreen() == 1) {
                intent = new Intent(activity, SplashDataPrivacyDialogActivity.class);

                // Mode 1 takes the next app-open sequence key and its ad unit id from AdUtils.
                // AdManager.showAppOpenOnStart then receives the intent to launch. Mode 2 tags the
                // intent with FINISH_MY_ACTIVITY and lets AdManager.showInterstitialOrNext handle
                // it. Any other value starts the intent at once and finishes this activity. Every
                // branch below repeats this three-way choice.
                if (AdManager.adConfig.getAppOpenOnStart() == 1) {
                    String currentAppOpenKey = AdUtils.getNextAppOpenSequenceId(activity);
                    showHintLogMessage("AppManageUtils", "moveToNextActivityScreen: AppOpenAd: 3102");
                    String AppOpenID = AdUtils.getGoogleAppOpenAdId(activity, currentAppOpenKey);
                    AdManager.showAppOpenOnStart(activity, intent, AppOpenID, currentAppOpenKey);
                } else if (AdManager.adConfig.getAppOpenOnStart() == 2) {
                    // The extra is set on the intent before it is handed over, so AdManager
                    // receives it with the intent.
                    intent.putExtra("FINISH_MY_ACTIVITY", true);
                    AdManager.showInterstitialOrNext(activity, intent);
                } else {
                    // Unlike the deep-link branches, the direct path here sets no NEW_TASK or
                    // CLEAR_TASK flags. It relies on finish() alone to drop the current screen.
                    activity.startActivity(intent);
                    activity.finish();
                }
            } else if (activity.getIntent().getIntExtra("openAct", 100) == 500) {
                if (AdManager.adConfig != null) {
                    // The static list must be filled before the preview activity starts, because
                    // the intent carries only a position. The position extra indexes into this
                    // copy of the new-arrival list.
                    KeyboardThemePreviewActivity.keyboardTempList = new ArrayList<>(KeyboardPrefs.loadNewArrivalList(activity));
                    int themePosition = activity.getIntent().getIntExtra("KeyboardPosition", 0);
                    String keyboardThemeType = activity.getIntent().getStringExtra("keyboardThemeType");
                    final boolean isThemeVideo = activity.getIntent().getBooleanExtra("isWatchVideo", false);

                    intent = new Intent(activity, KeyboardThemePreviewActivity.class);
                    intent.putExtra(KeyManageEnum.themePosition.name(), themePosition);
                    intent.putExtra(KeyManageEnum.passThemeType.name(), keyboardThemeType);
                    intent.putExtra(KeyManageEnum.themeWatchVideo.name(), isThemeVideo);
                    intent.putExtra("isShuffled", activity.getIntent().getStringExtra("isShuffled"));
                    if (AdManager.adConfig.getAppOpenOnStart() == 1) {
                        String currentAppOpenKey = AdUtils.getNextAppOpenSequenceId(activity);
                        showHintLogMessage("AppManageUtils", "moveToNextActivityScreen: AppOpenAd: 3102");
                        String AppOpenID = AdUtils.getGoogleAppOpenAdId(activity, currentAppOpenKey);
                        AdManager.showAppOpenOnStart(activity, intent, AppOpenID, currentAppOpenKey);
                    } else if (AdManager.adConfig.getAppOpenOnStart() == 2) {
                        intent.putExtra("FINISH_MY_ACTIVITY", true);
                        AdManager.showInterstitialOrNext(activity, intent);
                    } else {
                        // With NEW_TASK plus CLEAR_TASK the target becomes the only activity in a
                        // fresh task, so back leaves the app instead of returning here. The other
                        // deep-link branches use the same flags.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        activity.startActivity(intent);
                        activity.finish();
                    }
                    // Written after the launch call in every ad mode, which records that the
                    // preview was reached from the new-arrival entry point.
                    PreferenceManager.writeString(activity, "fromNewArrivalKeyboardValue", "NewArrivalKeyboardAct");
                }
            } else if (activity.getIntent().getIntExtra("openAct", 100) == 7) {
                intent = new Intent(activity, TextArtActivity.class);
                if (AdManager.adConfig.getAppOpenOnStart() == 1) {
                    String currentAppOpenKey = AdUtils.getNextAppOpenSequenceId(activity);
                    showHintLogMessage("AppManageUtils", "moveToNextActivityScreen: AppOpenAd: 3102");
                    String AppOpenID = AdUtils.getGoogleAppOpenAdId(activity, currentAppOpenKey);
                    AdManager.showAppOpenOnStart(activity, intent, AppOpenID, currentAppOpenKey);
                } else if (AdManager.adConfig.getAppOpenOnStart() == 2) {
                    intent.putExtra("FINISH_MY_ACTIVITY", true);
                    AdManager.showInterstitialOrNext(activity, intent);
                } else {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(intent);
                    activity.finish();
                }
                // This key is shared by all the codes except 500, so only the last target opened
                // through a deep link stays recorded.
                PreferenceManager.writeString(activity, "fromSettingKeyboardValue", "KeyboardTextArtAct");
            } else if (activity.getIntent().getIntExtra("openAct", 100) == 0) {
                intent = new Intent(activity, MainKeyboardThemesActivity.class);

                if (AdManager.adConfig.getAppOpenOnStart() == 1) {
                    String currentAppOpenKey = AdUtils.getNextAppOpenSequenceId(activity);
                    showHintLogMessage("AppManageUtils", "moveToNextActivityScreen: AppOpenAd: 3102");
                    String AppOpenID = AdUtils.getGoogleAppOpenAdId(activity, currentAppOpenKey);
                    AdManager.showAppOpenOnStart(activity, intent, AppOpenID, currentAppOpenKey);
                } else if (AdManager.adConfig.getAppOpenOnStart() == 2) {
                    intent.putExtra("FINISH_MY_ACTIVITY", true);
                    AdManager.showInterstitialOrNext(activity, intent);
                } else {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(intent);
                    activity.finish();
                }
                PreferenceManager.writeString(activity, "fromSettingKeyboardValue", "KeyboardMainThemesAct");
            } else if (activity.getIntent().getIntExtra("openAct", 100) == 2) {
                intent = new Intent(activity, KeyboardStickerStoreActivity.class);

                if (AdManager.adConfig.getAppOpenOnStart() == 1) {
                    String currentAppOpenKey = AdUtils.getNextAppOpenSequenceId(activity);
                    showHintLogMessage("AppManageUtils", "moveToNextActivityScreen: AppOpenAd: 3102");
                    String AppOpenID = AdUtils.getGoogleAppOpenAdId(activity, currentAppOpenKey);
                    AdManager.showAppOpenOnStart(activity, intent, AppOpenID, currentAppOpenKey);
                } else if (AdManager.adConfig.getAppOpenOnStart() == 2) {
                    intent.putExtra("FINISH_MY_ACTIVITY", true);
                    AdManager.showInterstitialOrNext(activity, intent);
                } else {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(intent);
                    activity.finish();
                }
                PreferenceManager.writeString(activity, "fromSettingKeyboardValue", "KeyboardStickerStoreAct");
            } else if (activity.getIntent().getIntExtra("openAct", 100) == 1) {
                intent = new Intent(activity, FullyCustomKeyboardActivity.class);
                if (AdManager.adConfig.getAppOpenOnStart() == 1) {
                    String currentAppOpenKey = AdUtils.getNextAppOpenSequenceId(activity);
                    showHintLogMessage("AppManageUtils", "moveToNextActivityScreen: AppOpenAd: 3102");
                    String AppOpenID = AdUtils.getGoogleAppOpenAdId(activity, currentAppOpenKey);
                    AdManager.showAppOpenOnStart(activity, intent, AppOpenID, currentAppOpenKey);
                } else if (AdManager.adConfig.getAppOpenOnStart() == 2) {
                    intent.putExtra("FINISH_MY_ACTIVITY", true);
                    AdManager.showInterstitialOrNext(activity, intent);
                } else {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(intent);
                    activity.finish();
                }
                PreferenceManager.writeString(activity, "fromSettingKeyboardValue", "CustomKeyboardAct");
            } else if (activity.getIntent().getIntExtra("openAct", 100) == 5) {
                intent = new Intent(activity, LanguageActivity.class);
                if (AdManager.adConfig.getAppOpenOnStart() == 1) {
                    String currentAppOpenKey = AdUtils.getNextAppOpenSequenceId(activity);
                    showHintLogMessage("AppManageUtils", "moveToNextActivityScreen: AppOpenAd: 3102");
                    String AppOpenID = AdUtils.getGoogleAppOpenAdId(activity, currentAppOpenKey);
                    AdManager.showAppOpenOnStart(activity, intent, AppOpenID, currentAppOpenKey);
                } else if (AdManager.adConfig.getAppOpenOnStart() == 2) {
                    intent.putExtra("FINISH_MY_ACTIVITY", true);
                    AdManager.showInterstitialOrNext(activity, intent);
                } else {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(intent);
                    activity.finish();
                }
                PreferenceManager.writeString(activity, "fromSettingKeyboardValue", "LanguageActivity");
            } else if (activity.getIntent().getIntExtra("openAct", 100) == 3) {
                intent = new Intent(activity, MainSettingActivity.class);
                if (AdManager.adConfig.getAppOpenOnStart() == 1) {
                    String currentAppOpenKey = AdUtils.getNextAppOpenSequenceId(activity);
                    showHintLogMessage("AppManageUtils", "moveToNextActivityScreen: AppOpenAd: 3102");
                    String AppOpenID = AdUtils.getGoogleAppOpenAdId(activity, currentAppOpenKey);
                    AdManager.showAppOpenOnStart(activity, intent, AppOpenID, currentAppOpenKey);
                } else if (AdManager.adConfig.getAppOpenOnStart() == 2) {
                    intent.putExtra("FINISH_MY_ACTIVITY", true);
                    AdManager.showInterstitialOrNext(activity, intent);
                } else {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(intent);
                    activity.finish();
                }
                PreferenceManager.writeString(activity, "fromSettingKeyboardValue", "MainSettingAct");
            } else if (activity.getIntent().getIntExtra("openAct", 100) == 4) {
                intent = new Intent(activity, ChooseLayoutSettingActivity.class);
                if (AdManager.adConfig.getAppOpenOnStart() == 1) {
                    String currentAppOpenKey = AdUtils.getNextAppOpenSequenceId(activity);
                    showHintLogMessage("AppManageUtils", "moveToNextActivityScreen: AppOpenAd: 3102");
                    String AppOpenID = AdUtils.getGoogleAppOpenAdId(activity, currentAppOpenKey);
                    AdManager.showAppOpenOnStart(activity, intent, AppOpenID, currentAppOpenKey);
                } else if (AdManager.adConfig.getAppOpenOnStart() == 2) {
                    intent.putExtra("FINISH_MY_ACTIVITY", true);
                    AdManager.showInterstitialOrNext(activity, intent);
                } else {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(intent);
                    activity.finish();
                }
                PreferenceManager.writeString(activity, "fromSettingKeyboardValue", "KeyboardLayoutSettingAct");
            } else if (AdManager.adConfig.getSkipLanguageSelection() == 1 && KeyboardPrefs.askLanguageOnStart) {
                intent = new Intent(activity, SetupLanguageActivity.class);
                intent.putExtra("IsFromSplash", true);

                if (AdManager.adConfig.getAppOpenOnStart() == 1) {
                    String currentAppOpenKey = AdUtils.getNextAppOpenSequenceId(activity);
                    showHintLogMessage("AppManageUtils", "moveToNextActivityScreen: AppOpenAd: 3102");
                    String AppOpenID = AdUtils.getGoogleAppOpenAdId(activity, currentAppOpenKey);
                    AdManager.showAppOpenOnStart(activity, intent, AppOpenID, currentAppOpenKey);
                } else if (AdManager.adConfig.getAppOpenOnStart() == 2) {
                    intent.putExtra("FINISH_MY_ACTIVITY", true);
                    AdManager.showInterstitialOrNext(activity, intent);
                } else {
                    activity.startActivity(intent);
                    activity.finish();
                }
            } else if (AdManager.adConfig.getShow_start_tutorial().equals("1")) {
                intent = new Intent(activity, TipsActivityNew.class);
                if (AdManager.adConfig.getAppOpenOnStart() == 1) {
                    String currentAppOpenKey = AdUtils.getNextAppOpenSequenceId(activity);
                    showHintLogMessage("AppManageUtils", "moveToNextActivityScreen: AppOpenAd: 3102");
                    String AppOpenID = AdUtils.getGoogleAppOpenAdId(activity, currentAppOpenKey);
                    AdManager.showAppOpenOnStart(activity, intent, AppOpenID, currentAppOpenKey);
                } else if (AdManager.adConfig.getAppOpenOnStart() == 2) {
                    intent.putExtra("FINISH_MY_ACTIVITY", true);
                    AdManager.showInterstitialOrNext(activity, intent);
                } else {
                    activity.startActivity(intent);
                    activity.finish();
                }
            } else {
                // The premium screen is considered only when the configured position is above 0
                // and equals the stored "premiumScreenRequestPosition". With a position of 2 and a
                // stored value of 2 this branch runs, and with a stored value of 1 or 3 it goes to
                // main. Both the yearly flag and IS_PURCHASED must be true to skip the upsell, so
                // a user with only one of them still sees it.
                if (AdManager.adConfig.getVip_screen_on_start() > 0 && PrefsHelper.getPrefInt(activity, "premiumScreenRequestPosition") == AdManager.adConfig.getVip_screen_on_start()) {
                    if (isPremiumPurchased && isYearlyPurchased) {
                        intent = new Intent(activity, MainActivity.class);


                        if (AdManager.adConfig.getAppOpenOnStart() == 1) {
                            String currentAppOpenKey = AdUtils.getNextAppOpenSequenceId(activity);
                            showHintLogMessage("AppManageUtils", "moveToNextActivityScreen: AppOpenAd: 3102");
                            String AppOpenID = AdUtils.getGoogleAppOpenAdId(activity, currentAppOpenKey);
                            AdManager.showAppOpenOnStart(activity, intent, AppOpenID, currentAppOpenKey);
                        } else if (AdManager.adConfig.getAppOpenOnStart() == 2) {
                            intent.putExtra("FINISH_MY_ACTIVITY", true);
                            AdManager.showInterstitialOrNext(activity, intent);
                        } else {
                            activity.startActivity(intent);
                            activity.finish();
                        }
                    } else {
                        // The premium screen is started directly, with no ad in any mode.
                        // SHOULD_OPEN_MAINSCREEN lets it continue to the main screen afterwards.
                        intent = new Intent(activity, PremiumAccessActivity.class);
                        intent.putExtra("SHOULD_OPEN_MAINSCREEN", true);
                        intent.putExtra("FINISH_MY_ACTIVITY", true);
                        activity.startActivity(intent);
                        activity.finish();
                    }
                } else {
                    // Default destination when no earlier case applied.
                    intent = new Intent(activity, MainActivity.class);


                    if (AdManager.adConfig.getAppOpenOnStart() == 1) {
                        String currentAppOpenKey = AdUtils.getNextAppOpenSequenceId(activity);
                        showHintLogMessage("AppManageUtils", "moveToNextActivityScreen: AppOpenAd: 3102");
                        String AppOpenID = AdUtils.getGoogleAppOpenAdId(activity, currentAppOpenKey);
                        AdManager.showAppOpenOnStart(activity, intent, AppOpenID, currentAppOpenKey);
                    } else if (AdManager.adConfig.getAppOpenOnStart() == 2) {
                        intent.putExtra("FINISH_MY_ACTIVITY", true);
                        AdManager.showInterstitialOrNext(activity, intent);
                    } else {
                        activity.startActivity(intent);
                        activity.finish();
                    }
                }
            }
            // Runs for every branch above, including privacy and deep links, unless the tutorial
            // flag is "1". So the request counter compared at the premium check is not advanced
            // while the tutorial is on.
            if (!AdManager.adConfig.getShow_start_tutorial().equals("1")) {
                AdUtils.updatePremiumScreenRequest(activity);
            }
        }
    }

    /**
     * Shows the toast only when the config exists and its ads-log flag is exactly "1". Otherwise
     * it writes a fixed error-level log line, so each call still leaves a trace.
     */
    public static void showHintToastMessage(Context mContext, String mMessage) {
        if (AdManager.adConfig != null && AdManager.adConfig.getIsAdsLog() != null && AdManager.adConfig.getIsAdsLog().equals("1")) {
            Toast.makeText(mContext, mMessage, Toast.LENGTH_SHORT).show();
        } else {
            Log.e("AppManageUtils", "showHintToastMessage: Hint Toast Message Hidden");
        }
    }

    /**
     * Uses the same gate as the toast helper. The caller's tag and message are logged at error
     * level only when the flag is "1", and otherwise the fixed "hidden" line is logged.
     */
    public static void showHintLogMessage(String mAdTag, String mMessage) {
        if (AdManager.adConfig != null && AdManager.adConfig.getIsAdsLog() != null && AdManager.adConfig.getIsAdsLog().equals("1")) {
            Log.e(mAdTag, mMessage);
        } else {
            Log.e("AppManageUtils", "showHintLogMessage: Hint Log Message Hidden");
        }
    }

    public static int getAppVersionCode(Context FirstActivity) {
        int versionCode;
        try {
            versionCode = FirstActivity.getPackageManager().getPackageInfo(FirstActivity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package manager cannot find this package, the method returns 29 instead of
            // throwing.
            versionCode = 29;
        }
        return versionCode;
    }

    public static boolean isNetworkConnected(Activity activity) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);

        // A null active network means no connection. A network that is still connecting already
        // counts as connected.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    /**
     * The dialog cannot be closed by back or an outside tap. Its update button opens the store
     * listing for this app's own package, and the start-up flow is not resumed from here.
     */
    public static void showUpdateAppDialog(final Activity activity) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        alertDialogBuilder.setTitle(activity.getResources().getString(R.string.txt_update_app_title));
        alertDialogBuilder.setMessage(activity.getResources().getString(R.string.message_update_app_1) + " " + activity.getResources().getString(R.string.app_name) + " " + activity.getResources().getString(R.string.message_update_app_2));
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton(activity.getResources().getString(R.string.txt_update_app_title), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                openPlayStore(activity, activity.getPackageName());
            }
        });
        // The cancel button is added only when the config is missing or its update flag is not 1.
        // With flag 1 the user has no way past this dialog. Cancel dismisses it and continues the
        // normal start-up routing.
        if (AdManager.adConfig == null || AdManager.adConfig.getIsUpdate() != 1) {
            alertDialogBuilder.setNegativeButton(activity.getResources().getString(R.string.btn_cancel_update_app_title), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                    AppManageUtils.moveToNextScreen(activity);
                }
            });
        }

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();

    }

    /**
     * Builds a details-page URL for the package and first tries to open it in the Play Store app.
     */
    public static void openPlayStore(Activity activity, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
        intent.setPackage("com.android.vending");
        // When no activity matches the package-bound intent, for example when the store app is
        // absent, a plain VIEW intent for the same URL is used so any handler, such as a browser,
        // can open it.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + packageName);
            intent = new Intent(Intent.ACTION_VIEW, uri);
        }
        activity.startActivity(intent);
    }

}
