/*
 * Static helpers and shared mutable state used by the keyboard's GIF store and clipboard features.
 * The public static fields hold paging options, request settings, loading flags and the GIF and
 * sticker result lists that adapters read directly; GIPHYStickerPackAdapter sizes and indexes its
 * rows from giphyStickerModelArrayList and gets its storage root from GetFileDir. The intent
 * helpers open share, store-rating and feedback screens from any Context. Each get/save pair
 * stores one collection as a Gson JSON string in the default SharedPreferences under a fixed key,
 * and each getter returns an empty collection rather than null when the context is null, the key
 * is missing, or the JSON is blank, "null" or malformed.
 */
package keyboard.neon.newboard.GiphyStore;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import keyboard.neon.newboard.GiphyStore.Giphy.GifModel;
import keyboard.neon.newboard.R;
import keyboard.neon.newboard.TextArt.Model.TextArtModel;
import keyboard.neon.newboard.ime.clip.FlorisClipboardHistoryManager;



public class ConstantUtilsPreference {

    public static String orderBy = "latest";
    public static String orientation = "portrait";
    public static int perPage = 30;
    /**
     * Shared by reference with the GIF adapters, so changing its contents needs a notify on
     * whichever adapter is showing it.
     */
    public static ArrayList<GifModel> giphyModelArrayList = new ArrayList<>();
    /**
     * GIPHYStickerPackAdapter uses this list's size as its item count and reads entries by adapter
     * position, so contents and adapter must change together.
     */
    public static ArrayList<GifModel> giphyStickerModelArrayList = new ArrayList<>();
    public static boolean isScrollDone = false;
    /**
     * As an ARGB int, -1 is 0xFFFFFFFF, the same value as Color.WHITE.
     */
    public static int whiteColorCode = -1;
    public static String gifBaseUrl = "http://api.giphy.com/v1/";
    public static String gifKey = "YOUR_GIPHY_API_KEY";
    public static boolean isLoadingGifs = false;

    /**
     * Sends the text as plain text through a system chooser. The body is the shareAppText string,
     * a blank line, then the shareApp string with the package name appended, so that second string
     * carries whatever prefix the package name completes.
     */
    public static void shareApp(Context con) {

        Intent sendIntent = new Intent(Intent.ACTION_SEND);

        sendIntent.setType("text/plain");

        sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{con
                .getResources().getString(R.string.feedback_mail)});
        String message = con.getResources().getString(R.string.shareAppText) + "\n\n" +
                con.getResources().getString(R.string.shareApp) +
                con.getPackageName() + "\n";
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Share App");
        sendIntent.putExtra(Intent.EXTRA_TEXT, message);
        // NEW_TASK is set because con may be a non-Activity context, such as the input method
        // service, and starting an activity from such a context needs a new task.
        sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        Intent intentShare = Intent.createChooser(sendIntent, "choose one");
        // The chooser is a separate intent, so it needs its own NEW_TASK flag; the flags on
        // sendIntent do not carry over to it.
        intentShare.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        con.startActivity(intentShare);

    }

    /**
     * Prefers the app-specific directory on external storage while that storage is mounted, and
     * otherwise falls back to internal app storage. Callers still null-check the result, because
     * getExternalFilesDir can return null.
     */
    public static File GetFileDir(Context context)
    {
        File directory;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
        {
            directory = context.getExternalFilesDir(null);
        }
        else
        {
            directory = context.getFilesDir();
        }
        return  directory;
    }
    public static void rateApp(Context con) {

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The URI is the rateApp string with the package name appended, and setPackage limits
        // which app may handle the view intent.
        intent.setData(Uri.parse(con.getResources().getString(
                R.string.rateApp)
                + con.getPackageName()));
        intent.setPackage("com.android.vending");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        con.startActivity(intent);

    }

    /**
     * Returns false when there is no active network at all. Otherwise it returns isConnected,
     * which is false while a network exists but is still connecting.
     */
    public static boolean isNetworkConnectionAvailable(Context con) {

        ConnectivityManager cm = (ConnectivityManager) con.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null) {
            return false;
        }
        return info.isConnected();
    }

    /**
     * A null context does nothing. The "mailto:" data on ACTION_SENDTO limits handlers to mail
     * apps, and when none is installed startActivity throws, which the catch turns into a short
     * toast.
     */
    public static void sendFeedback(Context context) {
        if (context != null) {
            Intent sendIntent = new Intent(Intent.ACTION_SENDTO);

            String addressee[] = {context.getResources().getString(R.string.feedback_mail)};
            String message = context.getResources().getString(R.string.feedbackSubText);
            sendIntent.setData(Uri.parse("mailto:"));
            sendIntent.putExtra(Intent.EXTRA_EMAIL, addressee);

            sendIntent.putExtra(Intent.EXTRA_TEXT, message);
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.feedbackMainText));

            sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            try {
                context.startActivity(sendIntent);
            } catch (Exception e) {
                Toast.makeText(context, "Gmail Info not Found", Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Reads the map stored under "mainClipDataList". The "" default covers a missing key. If Gson
     * throws JsonSyntaxException, the assignment never happens, so the empty map created at the
     * start is returned.
     */
    public static HashMap<String, FlorisClipboardHistoryManager.MainClipData> getClipHashmapList(Context mcontext) {
        HashMap<String, FlorisClipboardHistoryManager.MainClipData> hashMap_text = new HashMap<>();
        if (mcontext != null) {
            SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(mcontext);
            Gson gson = new Gson();
            String json = sharedPrefs.getString("mainClipDataList", "");
            if (json != null) {
                try {
                    if (json.length() > 0) {
                        hashMap_text = gson.fromJson(json, new TypeToken<HashMap<String, FlorisClipboardHistoryManager.MainClipData>>() {
                        }.getType());
                        // Gson returns null for the JSON literal "null", which is what
                        // saveClipHashmapList writes for a null map; this swaps it for an empty
                        // map.
                        if (hashMap_text == null) {
                            hashMap_text = new HashMap<>();
                        }
                    }
                } catch (JsonSyntaxException exception) {
                    exception.printStackTrace();
                }
            }
        }
        return hashMap_text;
    }
    /**
     * apply() updates the shared in-memory preferences at once and writes to disk in the
     * background, so a getClipHashmapList call right after this already sees the new JSON. Unlike
     * the getters, this has no null check on the context.
     */
    public static void saveClipHashmapList(HashMap<String, FlorisClipboardHistoryManager.MainClipData> hashMap_text,Context mcontext) {
        SharedPreferences prefsEditor = PreferenceManager.getDefaultSharedPreferences(mcontext);
        SharedPreferences.Editor prefsEdit = prefsEditor.edit();
        Gson gson = new Gson();
        String json = gson.toJson(hashMap_text);
        prefsEdit.putString("mainClipDataList", json);
        prefsEdit.apply();
    }
    /**
     * Reads the list under "historyList" with the same fallbacks as getClipHashmapList. A missing
     * key, empty text, "null" or malformed JSON all give an empty ArrayList.
     */
    public static ArrayList<FlorisClipboardHistoryManager.TimedClipData> getHistoryClipList(Context mcontext) {
        ArrayList<FlorisClipboardHistoryManager.TimedClipData> clipDataList = new ArrayList<>();
        if (mcontext != null) {
            SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(mcontext);
            Gson gson = new Gson();
            String json = sharedPrefs.getString("historyList", "");
            if (json != null) {
                try {
                    if (json.length() > 0) {
                        clipDataList = gson.fromJson(json, new TypeToken<ArrayList<FlorisClipboardHistoryManager.TimedClipData>>() {
                        }.getType());
                        if (clipDataList == null) {
                            clipDataList = new ArrayList<>();
                        }
                    }
                } catch (JsonSyntaxException exception) {
                    exception.printStackTrace();
                }
            }
        }
        return clipDataList;
    }
    /**
     * Writes the list as JSON under "historyList", the key getHistoryClipList reads. A null list
     * is written as "null" and comes back as an empty list.
     */
    public static void saveHistoryClipList(ArrayList<FlorisClipboardHistoryManager.TimedClipData> clipDataList, Context mcontext) {
        SharedPreferences prefsEditor = PreferenceManager.getDefaultSharedPreferences(mcontext);
        SharedPreferences.Editor prefsEdit = prefsEditor.edit();
        Gson gson = new Gson();
        String json = gson.toJson(clipDataList);
        prefsEdit.putString("historyList", json);
        prefsEdit.apply();
    }
    /**
     * Reads sticker entries under "SaveDraft" and copies them into a fresh list with addAll. The
     * returned list is therefore always a new ArrayList, even when parsing succeeds.
     */
    public static ArrayList<StickerStoreModel> getGIPHYStickerDraftArrayList(Context mcontext) {
        ArrayList<StickerStoreModel> gIfList = new ArrayList<>();
        if (mcontext != null) {
            SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(mcontext);
            Gson gson = new Gson();
            String json = sharedPrefs.getString("SaveDraft", "");
            if (json != null) {
                try {
                    if (json.length() > 0) {
                        ArrayList<StickerStoreModel> largeList = gson.fromJson(json, new TypeToken<ArrayList<StickerStoreModel>>() {
                        }.getType());
                        if (largeList == null) {
                            largeList = new ArrayList<>();
                        }
                        gIfList.addAll(largeList);
                    }
                } catch (JsonSyntaxException exception) {
                    exception.printStackTrace();
                }
            }
        }
        return gIfList;
    }
    /**
     * JSON object keys are always strings, so the Integer key type in the TypeToken is what lets
     * Gson turn a stored {"3":"x"} back into key 3.
     */
    public static HashMap<Integer,String> getTextArtAddedTheme(Activity am) {
        HashMap<Integer, String> keyArrayList = new HashMap<Integer, String>();
        if (am != null) {
            SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(am);
            Gson gson = new Gson();
            String json = sharedPrefs.getString("textartAddedList", "");
            if (json != null) {
                try {
                    if (json.length() > 0) {
                        keyArrayList = gson.fromJson(json, new TypeToken<HashMap<Integer,String>>() {
                        }.getType());
                        if (keyArrayList == null) {
                            keyArrayList = new HashMap<Integer,String>();
                        }
                    }
                } catch (JsonSyntaxException exception) {
                    exception.printStackTrace();
                }
            }
        }
        return keyArrayList;
    }
    /**
     * Writes under "textartAddedList", the same key getTextArtAddedTheme reads, so the two
     * round-trip the Integer-keyed map.
     */
    public static void saveTextArtAddedTheme(HashMap<Integer,String> listkeyArrayList, Activity am) {
        SharedPreferences prefsEditor = PreferenceManager.getDefaultSharedPreferences(am);
        SharedPreferences.Editor prefsEdit = prefsEditor.edit();
        Gson gson = new Gson();
        String json = gson.toJson(listkeyArrayList);
        prefsEdit.putString("textartAddedList", json);
        prefsEdit.apply();
    }
    /**
     * Reads "addedArtList" with the same empty-list fallbacks as the other getters. It accepts any
     * Context, while the matching save needs an Activity.
     */
    public static ArrayList<TextArtModel> getArtListToKeyboard(Context am) {
        ArrayList<TextArtModel> keyArrayList = new ArrayList<TextArtModel>();
        if (am != null) {
            SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(am);
            Gson gson = new Gson();
            String json = sharedPrefs.getString("addedArtList", "");
            if (json != null) {
                try {
                    if (json.length() > 0) {
                        keyArrayList = gson.fromJson(json, new TypeToken<ArrayList<TextArtModel>>() {
                        }.getType());
                        if (keyArrayList == null) {
                            keyArrayList = new ArrayList<TextArtModel>();
                        }
                    }
                } catch (JsonSyntaxException exception) {
                    exception.printStackTrace();
                }
            }
        }
        return keyArrayList;
    }
    public static void saveArtListToKeyboard(ArrayList<TextArtModel> listkeyArrayList, Activity am) {
        // A null Activity skips the write entirely, leaving the stored list unchanged.
        if (am != null) {
            SharedPreferences prefsEditor = PreferenceManager.getDefaultSharedPreferences(am);
            SharedPreferences.Editor prefsEdit = prefsEditor.edit();
            Gson gson = new Gson();
            String json = gson.toJson(listkeyArrayList);
            prefsEdit.putString("addedArtList", json);
            prefsEdit.commit();
            prefsEdit.apply();
        }
    }
    /**
     * Looks up the raw resource named "audio0" by name at runtime and returns its id, or 0 if the
     * package has no such resource.
     */
    public static int getDefaultSoundPath(Context context) {
        return context.getResources().getIdentifier("audio0", "raw", context.getPackageName());
    }

}
