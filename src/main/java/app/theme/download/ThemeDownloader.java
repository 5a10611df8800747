/*
 * Downloads a theme ZIP, extracts it into the templates directory, saves a theme record to shared
 * preferences and opens the preview screen. downloadTheme starts ThemeDownloadTask, and its
 * onPostExecute runs unzipTheme on the main thread, then installTheme only if extraction
 * succeeded. installTheme first scans the extracted folder with findAnimFile, which stores the
 * animation file name in preferences. It then reads that preference back into the preview intent,
 * so the two steps must stay in this order. The ProgressBar passed in is hidden after a failed
 * download or at the end of an install.
 */
package app.theme.download;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ProgressBar;

import com.example.neonkeyboardnew.KeyboardModelUtils.ThemesModel;
import com.example.neonkeyboardnew.Main.MainActivities.NeonKeyboardPreviewActivity;
import com.google.gson.Gson;

import app.data.keyboard.KeyboardItem;
import app.data.keyboard.KeyboardPrefs;

import app.ads3.AdManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import keyboard.neon.newboard.KeyManageEnum;

/**
 * Handles downloading, unzipping, and registering custom themes.
 */
public final class ThemeDownloader {

    public static void downloadTheme(
            Activity activity,
            String themeJsonName,
            String themeDownloadLink,
            String keyBgImagePath,
            String originId,
            boolean isPass,
            ProgressBar loader,
            boolean isAdWatch) {

        // A null or empty link starts no task and leaves the loader as it is.
        if (themeDownloadLink != null && themeDownloadLink.length() > 0) {
            String appDir = ThemeLoader.getTemplatesDir(activity).getPath();
            // The File serves only to take the link's last path segment as the ZIP name, so a link
            // ending in "/neon5.zip" is saved as neon5.zip in the templates directory. The
            // extraction folder name comes from ThemeLoader.stripExtension applied to the whole
            // link.
            File downloadFile = new File(themeDownloadLink);
            String savePath = appDir + File.separator + downloadFile.getName();
            String fileName = ThemeLoader.stripExtension(themeDownloadLink);

            new ThemeDownloadTask(
                    activity, themeJsonName, savePath, fileName,
                    keyBgImagePath, originId, isPass, loader, isAdWatch
            ).execute(themeDownloadLink);
        }
    }

    /**
     * AsyncTask that downloads a theme ZIP from the given URL.
     */
    @SuppressLint("StaticFieldLeak")
    public static final class ThemeDownloadTask extends AsyncTask<String, Integer, Boolean> {
        public final Activity activity;
        public final String themeJsonName;
        public final String savePath;
        public final String fileName;
        public final String keyBgImagePath;
        public final String originId;
        public final boolean isPass;
        public final ProgressBar loader;
        public final boolean isAdWatch;

        public ThemeDownloadTask(Activity activity, String themeJsonName, String savePath, String fileName,
                          String keyBgImagePath, String originId, boolean isPass,
                          ProgressBar loader, boolean isAdWatch) {
            this.activity = activity;
            this.themeJsonName = themeJsonName;
            this.savePath = savePath;
            this.fileName = fileName;
            this.keyBgImagePath = keyBgImagePath;
            this.originId = originId;
            this.isPass = isPass;
            this.loader = loader;
            this.isAdWatch = isAdWatch;
        }

        /**
         * Streams the body of urls[0] into savePath in 1 KB chunks and returns true only after the
         * whole body is written. The finally block closes both streams and disconnects on every
         * path, including after the normal closes on success.
         */
        @Override
        public Boolean doInBackground(String... urls) {
            HttpURLConnection conn = null;
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                URL url = new URL(urls[0]);
                conn = (HttpURLConnection) url.openConnection();
                conn.connect();
                // Only HTTP 200 writes the file. Any other status returns false, so onPostExecute
                // hides the loader.
                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    is = conn.getInputStream();
                    fos = new FileOutputStream(savePath);
                    byte[] buffer = new byte[1024];
                    int bytesRead;
                    while ((bytesRead = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, bytesRead);
                    }
                    fos.close();
                    is.close();
                    return true;
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException ignored) {
                    }
                }
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException ignored) {
                    }
                }
                if (conn != null) {
                    conn.disconnect();
                }
            }
            return false;
        }

        /**
         * Runs on the main thread, so the extraction and install below, with their file I/O, run
         * there too. Installation happens only when unzipTheme returns true.
         */
        @Override
        public void onPostExecute(Boolean success) {
            if (success) {
                if (unzipTheme(activity, savePath, fileName)) {
                    installTheme(activity, themeJsonName, fileName, keyBgImagePath,
                            originId, isPass, loader, isAdWatch);
                }
            } else {
                loader.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Extracts all entries of the ZIP into templates/unzipFolderName, creating that folder first,
     * then deletes the ZIP. A ZipException returns false before the delete is reached, so the ZIP
     * stays on disk.
     */
    public static boolean unzipTheme(Activity activity, String zipPath, String unzipFolderName) {
        try {
            net.lingala.zip4j.ZipFile zipFile = new net.lingala.zip4j.ZipFile(zipPath);
            File appDir = ThemeLoader.getTemplatesDir(activity);
            File unzipDir = new File(appDir.getPath(), unzipFolderName);
            if (!unzipDir.exists()) {
                unzipDir.mkdirs();
            }
            zipFile.extractAll(unzipDir.getPath());

            File zipToDelete = new File(zipPath);
            if (zipToDelete.exists()) {
                zipToDelete.delete();
            }
        } catch (net.lingala.zip4j.exception.ZipException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public static void installTheme(Activity activity, String themeJsonName, String fileName,
                                     String keyBgImagePath, String originId, boolean isPass,
                                     ProgressBar loader, boolean isAdWatch) {
        ArrayList<ThemesModel> localThemesList = new ArrayList<>();
        String appDir = ThemeLoader.getTemplatesDir(activity).getPath();

        // This must run before the intent below is built, because it writes the Neon_AnimName
        // preference the intent reads. If no file name contains "anim", nothing is written and
        // whatever value was stored earlier goes into the intent.
        findAnimFile(activity, new File(appDir, fileName));

        // Only originId, themeJsonName and keyBgImagePath come from the caller; every other field
        // gets a fixed value.
        ThemesModel themeData = new ThemesModel(
                0, 0L, originId, 0L, 0L, "",
                themeJsonName, "", "", "neon1",
                keyBgImagePath, true, false, false, false,
                50f, true, false, "", "",
                10, -16777216, -1118482, -2565928,
                -16777216, 1f, 1f, false, false,
                1f, "7", 1f, false, 0,
                "", "", 1, -1, 0,
                1, 50, false, 0, "", "", 0
        );
        localThemesList.add(themeData);

        // Update Gson list in prefs
        ArrayList<KeyboardItem> keyboards = KeyboardPrefs.keyboardItems;
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(activity);
        SharedPreferences.Editor editor = settings.edit();
        Gson gson = new Gson();
        String json = gson.toJson(localThemesList);
        // The JSON is a list holding only this theme, so it replaces whatever NeonKeyboardList
        // held before.
        editor.putString("NeonKeyboardList", json);
        editor.commit();
        editor.apply();

        // The loader is hidden here on success, and in onPostExecute when the download fails.
        loader.setVisibility(View.GONE);

        // When isAdWatch is set, the calling activity is finished, and it is still used as the
        // context for the preview intent below.
        if (isAdWatch) {
            activity.finish();
        }

        // The preview is told the theme is unlocked when the caller passes isPass or the stored
        // IS_PURCHASED flag is true.
        boolean isPro = isPass || keyboard.neon.newboard.ime.PreferenceManager.readBoolean(
                activity, KeyManageEnum.IS_PURCHASED.name(), false);

        AdManager.showInterstitialOrNext(activity,
                new Intent(activity, NeonKeyboardPreviewActivity.class)
                        .putExtra(KeyManageEnum.passThemeType.name(),
                                KeyManageEnum.themeTypeNeon.name())
                        .putExtra(KeyManageEnum.themeWatchVideo.name(), isPro)
                        .putExtra(KeyManageEnum.NeonZipName.name(), fileName)
                        .putExtra(KeyManageEnum.NeonAnimFileName.name(),
                                keyboard.neon.newboard.ime.PreferenceManager.readString(activity,
                                        KeyManageEnum.Neon_AnimName.name(), "")));

        // The click event is logged and the category recorded after the preview has been
        // requested.
        KeyboardPrefs.logEvent(activity, "keyboard_click", "keyboard_ID", themeJsonName + "_Neon_Keyboard");
        keyboard.neon.newboard.ime.PreferenceManager.writeString(activity, "Keyboard_categoryName", "Neon_Keyboard");
    }

    /** Recursively find the animation file inside the unzipped folder. */
    public static void findAnimFile(Context context, File file) {
        // Walks the folder depth-first. Each file whose extension-stripped name contains "anim"
        // overwrites Neon_AnimName with its bare file name, without the folder. With several
        // matches the last one visited wins, and listFiles promises no order.
        File[] filesArray = file.listFiles();
        // listFiles returns null for a path that is not a directory or cannot be read, and that
        // case, like an empty folder, ends the walk at this level.
        if (filesArray != null && filesArray.length > 0) {
            for (File f : filesArray) {
                if (f.isDirectory()) {
                    findAnimFile(context, f);
                } else {
                    String fileName = ThemeLoader.stripExtension(f.getName());
                    String pathToUse = f.getName();
                    if (fileName.contains("anim")) {
                        keyboard.neon.newboard.ime.PreferenceManager.writeString(context,
                                KeyManageEnum.Neon_AnimName.name(), pathToUse);
                    }
                }
            }
        }
    }
}
