/*
 * Holds app-wide keyboard state in static fields and stores lists and maps as JSON strings in the
 * default SharedPreferences. Gson is used with TypeToken types so the generic element types
 * survive a round trip. Most loaders read one fixed key and fall back to an empty collection in
 * these cases: the caller is null, the key is unset or empty, the stored JSON is the literal null,
 * or parsing fails. Save methods write the same key their loader reads. A single shared timestamp
 * throttles Firebase Analytics events. The class also shows a permission dialog and a custom
 * toast.
 */
package app.data.keyboard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.neonkeyboardnew.KeyboardModelUtils.ThemesModel;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;


import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import keyboard.neon.newboard.GiphyStore.StickerStoreModel;
import keyboard.neon.newboard.KeyManageEnum;

import androidx.fragment.app.FragmentActivity;
import app.model.BackgroundCategory;
import model.KeyboardTheme;
import permissions.GalleryPermissionHelper;
import sticker.store.StickerEmojiItem;
import model.ThemeItem;

public final class KeyboardPrefs {

  /**
   * Process-wide mutable lists; every caller reads and changes the same instances, which live
   * until the process ends.
   */
  public static ArrayList<KeyboardItem> keyboardItems = new ArrayList<>();
  public static ArrayList<KeyboardItem> backgroundItems = new ArrayList<>();
  public static ArrayList<StickerEmojiItem> imageItems = new ArrayList<>();
  /**
   * Preference key strings; they are plain mutable statics, so code reading through these fields
   * stops finding values saved under the old text if one is changed.
   */
  public static String keyBackground = "MY_KEYBOARD_BACKGROUND";
  public static String keyBackgroundColor = "MY_KEYBOARD_BACKGROUND_COLORBG";
  public static String keyVerticalSpacing = "MY_KEYBOARD_VERTICALSPACING";
  public static String keyHorizontalSpacing = "MY_KEYBOARD_HORIZONTALSPACING";
  public static String keySizeSeek = "MY_KEYBOARD_SIZESEEK";
  public static String keyShowNumber = "MY_KEYBOARD_SHOWNUMBER";
  public static String keySoundApplyOn = "MY_KEYBOARD_SOUNDAPPLYON";
  public static String keyDoubleSpaceApplyOn = "MY_KEYBOARD_DOUBLESPACE_APPLYON";
  public static String keyPopupEnable = "MY_KEYBOARD_POPUPENABLE";
  public static String keyAutoCapitalization = "MY_KEYBOARD_AUTOCAPITALIZATION";
  public static String keyShowSpecialKey = "MY_KEYBOARD_SHOWSPECIALKEY";
  public static String keyVibrateOnKeyPress = "MY_KEYBOARD_VIBRATEONKEYPRESS";
  public static String keyAutoSuggestions = "MY_KEYBOARD_AUTOSUGGESTIONS";
  public static String keyGestureTyping = "MY_KEYBOARD_GESTURETYPING";
  public static String keyIsBorderGone = "IS_BORDER_GONE";
  public static String keyIsKeyFill = "IS_KEY_FILL";

  /**
   * Process-wide flags with their starting values; they return to these values whenever a new
   * process loads the class.
   */
  public static boolean backgroundDownloadIdle = true;
  public static boolean nativeReloadPending = true;
  public static boolean askLanguageOnStart = true;

  public static boolean recreateHomeOnResume = false;
  public static boolean isPremiumUser = false;
  public static String yearlySubscriptionId = "com.techapps.neonledkeyboard.yearly";
  public static String monthlySubscriptionId = "com.techapps.neonledkeyboard.monthly";

  /**
   * Time in milliseconds of the last event actually sent; starting at 0 lets the first call
   * through, because the current time is far more than 2000 ms past the epoch.
   */
  private static long lastAnalyticsTime = 0;

  /**
   * Log an event into Firebase Analytics.
   *
   * @param context The current context.
   * @param eventName The name of the event to log.
   * @param paramKey The key of the parameter.
   * @param paramValue The value of the parameter.
   */
  public static void logEvent(Context context, String eventName, String paramKey, String paramValue) {
    long currentTime = System.currentTimeMillis();
    // Events arriving under 2000 ms after the last sent one are dropped, not queued: after a send
    // at 10000 ms, a call at 11500 gives a gap of 1500 and returns here.
    if (currentTime - lastAnalyticsTime < 2000) { // Only log events 2s
      return;
    }
    // Updated only when an event is sent, so a burst of dropped calls does not push the window
    // forward: after a send at 10000, calls at 11000 and 11900 are dropped and a call at 12000 is
    // sent.
    lastAnalyticsTime = currentTime;

    Bundle bundle = new Bundle();
    // One parameter per event; a null paramValue is stored in the Bundle as a null string rather
    // than rejected.
    bundle.putString(paramKey, paramValue);
    FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);

    mFirebaseAnalytics.logEvent(eventName, bundle);
  }

  /**
   * Logs that a screen asked for the keyboard to be enabled before it could go on.
   */
  public static void onEnableRequested(Activity activity) {
    // Shares the logEvent throttle, so this event is silently lost if any other event was sent in
    // the previous two seconds; for a class a.b.MainActivity the screen value is MainActivity.
    logEvent(activity, "Keyboard_Enable_Requested", "screen", activity.getClass().getSimpleName());
  }

  /**
   * Log message formatter.
   *
   * @param i Number placed before the message.
   * @param msg Message to log.
   * @return Formatted string.
   */
  public static String formatLogMessage(int i, String msg) {
    // For example, formatLogMessage(3, "saved") returns "3 ---> saved", and a null msg gives "3
    // ---> null" through string concatenation.
    return i + " ---> " + msg;
  }

  public static File getStorageDir(Activity context) {
    File externalFilesDir = null;
    // Only the exact MEDIA_MOUNTED state selects the app-specific external directory; any other
    // state, including read-only mounts, falls back to internal app storage.
    if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
      externalFilesDir = context.getExternalFilesDir(null);
    } else {
      externalFilesDir = context.getFilesDir();
    }

    return externalFilesDir;
  }

  public static void showNotificationPermissionDialog(Activity activity) {
    // A null activity shows nothing, which leaves callers free to pass a possibly absent activity.
    if (activity == null) return;
    final Dialog dialog = new Dialog(activity, R.style.yourStyle);
    dialog.getWindow().setBackgroundDrawableResource(R.color.black_trans_color);
    dialog.setContentView(R.layout.notification_permission_dialog);
    // Back presses and outside touches do not close it, so the two buttons below are the only ways
    // out.
    dialog.setCancelable(false);
    final TextView openSettings = dialog.findViewById(R.id.btnOpenSettings);
    final ImageView cancelButton = dialog.findViewById(R.id.btnCloseDialog);
    openSettings.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The dialog is dismissed first, so it is gone whatever
        // GalleryPermissionHelper.openSettings does next with the activity.
        dialog.dismiss();
        GalleryPermissionHelper.openSettings(activity);
      }
    });
    cancelButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dialog.dismiss();
      }
    });

    // Showing a dialog for a finishing or destroyed activity can throw a WindowManager
    // BadTokenException, so in that state the dialog is built but never shown.
    if(!activity.isFinishing() && !activity.isDestroyed())
    dialog.show();
  }

  /**
   * The return type is a raw ArrayList, but its elements are BackgroundCategory objects because
   * parsing uses BgImageListType; a null store gives a fresh empty list.
   */
  public static ArrayList loadBgStoreImageList(FragmentActivity store) {
    String strObject = "";
    if (null != store) {
      ArrayList<BackgroundCategory> backgroundCategoryList = new ArrayList<>();
      SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(store);
      Gson gson = new Gson();
      // The empty-string default sends a never-saved key down the empty-list path, because the
      // length check below fails.
      String json = preferences.getString("BgStoreModelImageList", strObject);
      if ((json != null) && (json.length() > 0)) {
        try {

          Type collectionType = new BgImageListType().getType();
          // A stored JSON literal null parses to null, hence the check; on a parse exception the
          // assignment never happens and the empty list made above is returned.
          backgroundCategoryList = gson.fromJson(json, collectionType);
          if (null == backgroundCategoryList) {
            backgroundCategoryList = new ArrayList<>();
          }
        } catch (JsonSyntaxException | NumberFormatException ignored) {
        }
      }
      return backgroundCategoryList;
    } else {
      return new ArrayList<>();
    }
  }

  /**
   * Gson serializes each element by its runtime class, so the list must hold BackgroundCategory
   * objects for loadBgStoreImageList to read them back.
   */
  public static void saveBgStoreImageList(ArrayList list,
      FragmentActivity store) {
    if (null != store) {
      SharedPreferences.Editor editor =
          PreferenceManager.getDefaultSharedPreferences(store).edit();
      editor.putString("BgStoreModelImageList", new Gson().toJson(list));
      // commit() blocks the calling thread until the preferences are written to disk.
      editor.commit();
      editor.apply();
    }
  }

  /**
   * Reads the apply_customthemelist key written by saveCustomThemeList, falling back to an empty
   * list on null activity, unset key or bad JSON.
   */
  public static ArrayList<ThemesModel> loadCustomThemeList(Activity activity) {
    String strObject = "";
    if (null != activity) {
      ArrayList<ThemesModel> themesModels = new ArrayList<>();
      SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(activity);
      Gson gson = new Gson();
      String json = sharedPref.getString("apply_customthemelist", strObject);
      if ((json != null) && (json.length() > 0)) {
        try {
          Type collectionType = new TypeToken<ArrayList<ThemesModel>>() {
          }.getType();
          themesModels = gson.fromJson(json, collectionType);
          if (themesModels == null) {
            themesModels = new ArrayList<>();
          }
        } catch (JsonSyntaxException | NumberFormatException ignored) {

        }
      }
      return themesModels;
    } else {
      return new ArrayList<>();
    }
  }

  public static void saveCustomThemeList(ArrayList<ThemesModel> list,Activity activity) {
    if (null != activity) {
      SharedPreferences.Editor editor =
              PreferenceManager.getDefaultSharedPreferences(activity).edit();
      // Gson writes a null list as the text null, which loadCustomThemeList turns back into an
      // empty list.
      editor.putString("apply_customthemelist", new Gson().toJson(list));
      editor.commit();
      editor.apply();
    }
  }

  /**
   * Reads "hashlist" as a JSON object of string pairs; for example {"a":"b"} gives one entry a to
   * b, while an array or other non-object JSON fails and yields an empty map.
   */
  public static HashMap<String, String> loadHashList(Activity activity) {
    String strObject = "";
    if (null != activity) {
      HashMap<String, String> hashmapscheme = new HashMap<>();
      SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(activity);
      Gson gson = new Gson();
      String json = sharedPref.getString("hashlist", strObject);
      if ((json != null) && (json.length() > 0)) {
        try {
          Type collectionType = new TypeToken<HashMap<String, String>>() {
          }.getType();
          hashmapscheme = gson.fromJson(json, collectionType);
          if (hashmapscheme == null) {
            hashmapscheme = new HashMap<>();
          }
        } catch (JsonSyntaxException | NumberFormatException ignored) {

        }
      }
      return hashmapscheme;
    } else {
      return new HashMap<>();
    }
  }

  /**
   * Reads the apply_downloadedlist key that saveDownloadedList writes, with the same empty-list
   * fallbacks as the other loaders.
   */
  public static ArrayList<ThemeItem> loadDownloadedList(Activity activity) {
    String strObject = "";
    if (null != activity) {
      ArrayList<ThemeItem> themeItemImageList = new ArrayList<>();
      SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(activity);
      Gson gson = new Gson();
      String json = sharedPref.getString("apply_downloadedlist", strObject);
      if ((json != null) && (json.length() > 0)) {
        try {
          Type collectionType = new TypeToken<ArrayList<ThemeItem>>() {
          }.getType();
          themeItemImageList = gson.fromJson(json, collectionType);
          if (themeItemImageList == null) {
            themeItemImageList = new ArrayList<>();
          }
        } catch (JsonSyntaxException | NumberFormatException ignored) {
        }
      }
      return themeItemImageList;
    } else {
      return new ArrayList<>();
    }
  }

  public static void saveDownloadedList(ArrayList<ThemeItem> downloadedList, Activity activity) {
    if (null != activity) {
      SharedPreferences.Editor editor =
              PreferenceManager.getDefaultSharedPreferences(activity).edit();
      // Overwrites the whole stored list; entries are not merged with what loadDownloadedList
      // returned earlier.
      editor.putString("apply_downloadedlist", new Gson().toJson(downloadedList));
      editor.commit();
      editor.apply();
    }
  }

  /**
   * String-to-string map under the downloadImageList key; a null context or unreadable JSON gives
   * an empty map.
   */
  public static HashMap<String, String> loadDownloadImageList(Activity context) {
    String strObject = "";
    if (null != context) {
      HashMap<String, String> downloadImageList = new HashMap<>();
      SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
      Gson gson = new Gson();
      String json = sharedPref.getString("downloadImageList", strObject);
      if ((json != null) && (json.length() > 0)) {
        try {
          Type collectionType = new TypeToken<HashMap<String, String>>() {
          }.getType();
          downloadImageList = gson.fromJson(json, collectionType);
          if (downloadImageList == null) {
            downloadImageList = new HashMap<>();
          }
        } catch (JsonSyntaxException | NumberFormatException ignored) {
        }
      }
      return downloadImageList;
    } else {
      return new HashMap<>();
    }
  }

  /**
   * JSON object keys are always text, so Gson converts them to Integer: {"5":"x"} gives key 5. A
   * key such as "abc" fails the whole parse, and the result is an empty map rather than a map
   * missing one entry.
   */
  public static HashMap<Integer, String> loadDownloadTextartAddedList(Activity context) {
    String strObject = "";
    if (null != context) {
      HashMap<Integer, String> downloadImageList = new HashMap<>();
      SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
      Gson gson = new Gson();
      String json = sharedPref.getString("downloadTextartAddedList", strObject);
      if ((json != null) && (json.length() > 0)) {
        try {
          Type collectionType = new TypeToken<HashMap<Integer, String>>() {
          }.getType();
          downloadImageList = gson.fromJson(json, collectionType);
          if (downloadImageList == null) {
            downloadImageList = new HashMap<>();
          }
        } catch (JsonSyntaxException | NumberFormatException ignored) {
        }
      }
      return downloadImageList;
    } else {
      return new HashMap<>();
    }
  }

  /**
   * Takes any Context rather than an Activity; it reads the NeonKeyboardList key with the usual
   * empty-list fallbacks.
   */
  public static ArrayList<ThemesModel> loadNeonKeyboardList(Context context) {
    String strObject = "";
    if (null != context) {
      ArrayList<ThemesModel> neonKeyboardList = new ArrayList<>();
      SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
      Gson gson = new Gson();
      String json = sharedPref.getString("NeonKeyboardList", strObject);
      if ((json != null) && (json.length() > 0)) {
        try {
          Type collectionType = new TypeToken<ArrayList<ThemesModel>>() {
          }.getType();
          neonKeyboardList = gson.fromJson(json, collectionType);
          if (neonKeyboardList == null) {
            neonKeyboardList = new ArrayList<>();
          }
        } catch (JsonSyntaxException | NumberFormatException ignored) {
        }
      }
      return neonKeyboardList;
    } else {
      return new ArrayList<>();
    }
  }

  public static ArrayList<ThemeItem> loadNewArrivalList(Activity activity) {
    String strObject = "";
    // The value comes from keyboard.neon.newboard.ime.PreferenceManager under
    // NewArrival_KeyboardList rather than from the default preferences read directly; "" is
    // returned when nothing is stored.
    strObject =
        keyboard.neon.newboard.ime.PreferenceManager.readString(activity, "NewArrival_KeyboardList", "");

    ArrayList<ThemeItem> carPartsList = new ArrayList<>();
    if (strObject != null && strObject.length() > 0) {
      Gson gson = new Gson();
      Type collectionType = new TypeToken<ArrayList<ThemeItem>>() {
      }.getType();
      carPartsList = gson.fromJson(strObject, collectionType);
      // The JSON literal null parses to null, so it is replaced with an empty list before
      // returning.
      if (carPartsList == null) {
        carPartsList = new ArrayList<>();
      }
    }
    return carPartsList;
  }

  /**
   * SaveDraftYour and SaveDraft, read by the next method, are separate keys holding separate
   * StickerStoreModel lists of the same type; a change to one list does not show up in the other.
   */
  public static ArrayList<StickerStoreModel> loadSaveDraftYourList(Activity activity) {
    String strObject = "";
    if (null != activity) {
      ArrayList<StickerStoreModel> saveDraftList = new ArrayList<>();
      SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(activity);
      Gson gson = new Gson();
      String json = sharedPref.getString("SaveDraftYour", strObject);
      if ((json != null) && (json.length() > 0)) {
        try {
          Type collectionType = new TypeToken<ArrayList<StickerStoreModel>>() {
          }.getType();
          saveDraftList = gson.fromJson(json, collectionType);
          if (saveDraftList == null) {
            saveDraftList = new ArrayList<>();
          }
        } catch (JsonSyntaxException | NumberFormatException ignored) {
        }
      }
      return saveDraftList;
    } else {
      return new ArrayList<>();
    }
  }

  public static ArrayList<StickerStoreModel> loadSaveDraftList(Activity activity) {
    String strObject = "";
    if (null != activity) {
      ArrayList<StickerStoreModel> saveDraftList = new ArrayList<>();
      SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(activity);
      Gson gson = new Gson();
      String json = sharedPref.getString("SaveDraft", strObject);
      if ((json != null) && (json.length() > 0)) {
        try {
          Type collectionType = new TypeToken<ArrayList<StickerStoreModel>>() {
          }.getType();
          saveDraftList = gson.fromJson(json, collectionType);
          if (saveDraftList == null) {
            saveDraftList = new ArrayList<>();
          }
        } catch (JsonSyntaxException | NumberFormatException ignored) {
        }
      }
      return saveDraftList;
    } else {
      return new ArrayList<>();
    }
  }

  /**
   * Reads the apply_themelist key, which saveThemeListAndCopyPaths writes.
   */
  public static ArrayList<KeyboardTheme> loadThemeList(Activity activity) {
    String strObject = "";
    if (null != activity) {
      ArrayList<KeyboardTheme> keyboardThemeList = new ArrayList<>();
      SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(activity);
      Gson gson = new Gson();
      String json = sharedPref.getString("apply_themelist", strObject);
      if ((json != null) && (json.length() > 0)) {
        try {
          Type collectionType = new TypeToken<ArrayList<KeyboardTheme>>() {
          }.getType();
          keyboardThemeList = gson.fromJson(json, collectionType);
          if (keyboardThemeList == null) {
            keyboardThemeList = new ArrayList<>();
          }
        } catch (JsonSyntaxException | NumberFormatException ignored) {
        }
      }
      return keyboardThemeList;
    } else {
      return new ArrayList<>();
    }
  }

  /**
   * Stores the theme list, then copies the current ZIP_PATH, keyboard_bgImage and
   * keyboardFontFileName values into their temp counterparts, all through
   * keyboard.neon.newboard.ime.PreferenceManager.
   */
  public static void saveThemeListAndCopyPaths(ArrayList<KeyboardTheme> list, Activity activity) {

    if (null != activity) {
      SharedPreferences.Editor editor =
          PreferenceManager.getDefaultSharedPreferences(activity).edit();
      editor.putString("apply_themelist", new Gson().toJson(list));
      editor.commit();
      editor.apply();

      // All three values are read before any write; each defaults to "", so an unset source value
      // overwrites its temp key with an empty string.
      String zipPath = keyboard.neon.newboard.ime.PreferenceManager.readString(activity,
          KeyManageEnum.ZIP_PATH.name(), "");
      String keyboard_bgImage = keyboard.neon.newboard.ime.PreferenceManager.readString(activity,
          KeyManageEnum.keyboard_bgImage.name(), "");
      String keyboardFontFileName = keyboard.neon.newboard.ime.PreferenceManager.readString(activity,
          KeyManageEnum.keyboardFontFileName.name(), "");

      keyboard.neon.newboard.ime.PreferenceManager.writeString(activity,
          KeyManageEnum.tempZIP_PATH.name(), zipPath);
      keyboard.neon.newboard.ime.PreferenceManager.writeString(activity,
          KeyManageEnum.tempKeyboard_bgImage.name(), keyboard_bgImage);
      keyboard.neon.newboard.ime.PreferenceManager.writeString(activity,
          KeyManageEnum.tempKeyboardFontFileName.name(), keyboardFontFileName);
    }
  }

  /**
   * Expects a non-null activity, because it goes straight to getDefaultSharedPreferences without
   * the null guard most other loaders have; it reads the keyboardItemListTheme key.
   */
  public static ArrayList<ThemeItem> loadKeyboardItemListTheme(Activity activity) {
    String strObject = "";
    ArrayList<ThemeItem> themeItemImageList = new ArrayList<>();
    SharedPreferences localPreference = PreferenceManager.getDefaultSharedPreferences(activity);
    Gson gson = new Gson();
    String json = localPreference.getString("keyboardItemListTheme", strObject);
    if (json != null && json.length() > 0) {
      try {
        Type collectionType = new TypeToken<ArrayList<ThemeItem>>() {
        }.getType();
        themeItemImageList = gson.fromJson(json, collectionType);
        if (themeItemImageList == null) {
          themeItemImageList = new ArrayList<>();
        }
      } catch (JsonSyntaxException | NumberFormatException jpe) {
      }
    }
    return themeItemImageList;
  }

  /**
   * Writes the keyboardItemListTheme key that loadKeyboardItemListTheme reads, so the raw list
   * should hold ThemeItem objects to come back intact.
   */
  public static void saveKeyboardItemListTheme(Context context, ArrayList keyboardItems) {
    SharedPreferences localPreference = PreferenceManager.getDefaultSharedPreferences(context);
    SharedPreferences.Editor editor = localPreference.edit();
    editor.putString("keyboardItemListTheme", new Gson().toJson(keyboardItems));
    editor.commit();
    editor.apply();
  }

  public static void showToast(Activity mainActivity) {
    // Inflated with a null parent, so the layout-related attributes on the toast layout's root
    // view are not applied.
    View inflate = mainActivity.getLayoutInflater().inflate(R.layout.toast_layout, null);
    Toast toast = new Toast(mainActivity);
    toast.setView(inflate);
    // The custom view replaces the default toast text and stays up for the long duration.
    toast.setDuration(Toast.LENGTH_LONG);
    toast.show();
  }


}
