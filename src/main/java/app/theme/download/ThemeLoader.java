/*
 * Downloads a keyboard theme archive, extracts it under the app's "all_templates" folder, and
 * turns its JSON file into validated theme objects that are saved through KeyboardPrefs.
 * ZipDownloadTask writes the download to zipPath in the background. On completion it calls
 * unzipTheme and, if that succeeds, loadCategories. loadCategories gets the JSON text from
 * readThemeJson, which first runs scanThemeFiles to record background and font file names in
 * preferences, and then hands each theme object to parseTheme. parseColorList leaves its result in
 * the static colorValues array, so every caller reads that array right after the call, before
 * another parse overwrites it.
 */
package app.theme.download;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import model.ThemeItem;
import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.ime.PreferenceManager;
import app.logging.Logger;
import model.KeyboardTheme;
import app.data.keyboard.KeyboardPrefs;
import net.lingala.zip4j.exception.ZipException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members outside the nested task are static, so the parse state in themeValid and colorValues
 * is shared by every caller in the process.
 */
public final class ThemeLoader {
    /**
     * Set by loadCategories: false when a theme fails parseTheme and true after each accepted
     * theme. It therefore reports the outcome of the most recently parsed theme, not of the whole
     * file.
     */
    public static boolean themeValid;

    // Colors parsed by the last parseColorList call
    public static int[] colorValues;

    // Copies the theme values from the JSON into the theme; returns false if any value is invalid
    public static boolean parseTheme(JSONObject themeJson, KeyboardTheme theme) {
        themeJson.optString("keyboardName");
        // Each failed check clears this flag, but parsing goes on, so every field is checked. When
        // false is returned the theme may be partly filled, and a rejected field keeps whatever
        // value the theme already had.
        boolean isThemeValid = true;
        // optString yields "" for a missing key, so an absent fontSize fails here just like "0" or
        // a value starting with '#'.
        if (themeJson.optString("fontSize").equals("") || themeJson.optString("fontSize").equals("0") || themeJson.optString("fontSize").startsWith("#"))
            isThemeValid = false;
        else
            theme.fontSize = themeJson.optString("fontSize");

        String backgroundColor;
        // A missing, empty or "0" value falls back to the default; anything else must be a
        // comma-separated color list. Parsed colors are stored as signed decimal ints joined by
        // commas, so "FF0000,#00FF00" becomes "-65536,-16711936", while the default keeps its hex
        // spelling.
        if (themeJson.optString("keyboardbgcolor").length() != 0 && !themeJson.optString("keyboardbgcolor").equals("0")) {
            if (!parseColorList(themeJson.optString("keyboardbgcolor")))
                isThemeValid = false;
            else {
                // colorValues was just filled by the parseColorList call in the condition above.
                backgroundColor = joinColors(colorValues);
                theme.keyboardBgColor = backgroundColor;
            }
        } else {
            backgroundColor = "#0A0A0A";
            theme.keyboardBgColor = backgroundColor;
        }

        // optInt gives 0 for a missing or non-numeric key, so absence is accepted as 0. Any other
        // value must lie in 35 to 60 inclusive: 40 passes, while 30 or 61 fail.
        if (themeJson.optInt("keyboardbgRadialRadius") == 0 || (themeJson.optInt("keyboardbgRadialRadius") >= 35 && themeJson.optInt("keyboardbgRadialRadius") <= 60))
            theme.keyboardBgRadialRadius = themeJson.optInt("keyboardbgRadialRadius");
        else
            isThemeValid = false;

        // The accepted values are exactly "0", "top_bottom", "bottom_top", "left_right" and
        // "right_left". A missing key yields "" and fails.
        if (themeJson.optString("keyboardbgGradientAngle").equals("0") || themeJson.optString("keyboardbgGradientAngle").equals("top_bottom") || themeJson.optString("keyboardbgGradientAngle").equals("bottom_top") || themeJson.optString("keyboardbgGradientAngle").equals("left_right") || (themeJson.optString("keyboardbgGradientAngle").equals("right_left") && !themeJson.optString("keyboardbgGradientAngle").startsWith("#")))
            theme.keyboardBgGradientAngle = themeJson.optString("keyboardbgGradientAngle");
        else
            isThemeValid = false;

        // Single colors follow one pattern that repeats below. "#RRGGBB" (seven characters) is
        // stored as is, and six characters without '#' get '#' prepended, so "1A2B3C" becomes
        // "#1A2B3C". Any other length, including a missing key, invalidates the theme. Only the
        // length and the '#' are checked; the digits themselves are not parsed.
        if (themeJson.optString("tabIconColor").startsWith("#") && themeJson.optString("tabIconColor").length() == 7)
            theme.tabIconColor = themeJson.optString("tabIconColor");
        else if (themeJson.optString("tabIconColor").length() == 6 && !themeJson.optString("tabIconColor").startsWith("#")) {
            if (!themeJson.optString("tabIconColor").startsWith("#"))
                theme.tabIconColor = "#" + themeJson.optString("tabIconColor");
        } else
            isThemeValid = false;

        if (themeJson.optString("tabSelectedIconColor").startsWith("#") && themeJson.optString("tabSelectedIconColor").length() == 7)
            theme.tabSelectedIconColor = themeJson.optString("tabSelectedIconColor");
        else if (themeJson.optString("tabSelectedIconColor").length() == 6 && !themeJson.optString("tabSelectedIconColor").startsWith("#")) {
            if (!themeJson.optString("tabSelectedIconColor").startsWith("#"))
                theme.tabSelectedIconColor = "#" + themeJson.optString("tabSelectedIconColor");
        } else
            isThemeValid = false;

        if (themeJson.optString("tabBackgroundColor").startsWith("#") && themeJson.optString("tabBackgroundColor").length() == 7)
            theme.tabBackgroundColor = themeJson.optString("tabBackgroundColor");
        else if (themeJson.optString("tabBackgroundColor").length() == 6 && !themeJson.optString("tabBackgroundColor").startsWith("#")) {
            if (!themeJson.optString("tabBackgroundColor").startsWith("#"))
                theme.tabBackgroundColor = "#" + themeJson.optString("tabBackgroundColor");
        } else
            isThemeValid = false;

        if (themeJson.optString("viewLineColor").startsWith("#") && themeJson.optString("viewLineColor").length() == 7)
            theme.viewLineColor = themeJson.optString("viewLineColor");
        else if (themeJson.optString("viewLineColor").length() == 6 && !themeJson.optString("viewLineColor").startsWith("#")) {
            if (!themeJson.optString("viewLineColor").startsWith("#"))
                theme.viewLineColor = "#" + themeJson.optString("viewLineColor");
        } else
            isThemeValid = false;

        // Opacity-style strings are only checked for being non-empty and not starting with '#'.
        // Their numeric content is stored without validation.
        if (themeJson.optString("viewLineColorOpacity").equals("") || themeJson.optString("viewLineColorOpacity").startsWith("#"))
            isThemeValid = false;
        else
            theme.viewLineColorOpacity = themeJson.optString("viewLineColorOpacity");

        if (themeJson.optString("menubgcolor").startsWith("#") && themeJson.optString("menubgcolor").length() == 7)
            theme.menuBgColor = themeJson.optString("menubgcolor");
        else if (themeJson.optString("menubgcolor").length() == 6 && !themeJson.optString("menubgcolor").startsWith("#")) {
            if (!themeJson.optString("menubgcolor").startsWith("#"))
                theme.menuBgColor = "#" + themeJson.optString("menubgcolor");
        } else
            isThemeValid = false;

        // Unlike most fields, this one is optional. When the key is absent the theme field is left
        // untouched, and when it is present but empty or "0" it becomes fully transparent
        // "#00000000".
        if (themeJson.has("menuTabBgOverlayColor")) {
            if (themeJson.optString("menuTabBgOverlayColor").length() != 0 && !themeJson.optString("menuTabBgOverlayColor").equals("0")) {
                if (themeJson.optString("menuTabBgOverlayColor").startsWith("#") && themeJson.optString("menuTabBgOverlayColor").length() == 7)
                    theme.menuTabBgOverlayColor = themeJson.optString("menuTabBgOverlayColor");
                else if (themeJson.optString("menuTabBgOverlayColor").length() == 6 && !themeJson.optString("menuTabBgOverlayColor").startsWith("#")) {
                    if (!themeJson.optString("menuTabBgOverlayColor").startsWith("#"))
                        theme.menuTabBgOverlayColor = "#" + themeJson.optString("menuTabBgOverlayColor");
                } else
                    isThemeValid = false;
            } else
                theme.menuTabBgOverlayColor = "#00000000";
        }

        // Also optional: it is checked only when the key exists, and then it must be non-empty and
        // not start with '#'.
        if (themeJson.has("menuTabBgOverlayColorOpacity")) {
            if (themeJson.optString("menuTabBgOverlayColorOpacity").equals("") || themeJson.optString("menuTabBgOverlayColorOpacity").startsWith("#"))
                isThemeValid = false;
            else
                theme.menuTabBgOverlayColorOpacity = themeJson.optString("menuTabBgOverlayColorOpacity");
        }

        if (themeJson.optString("switchoncolor").startsWith("#") && themeJson.optString("switchoncolor").length() == 7)
            theme.switchOnColor = themeJson.optString("switchoncolor");
        else if (themeJson.optString("switchoncolor").length() == 6 && !themeJson.optString("switchoncolor").startsWith("#")) {
            if (!themeJson.optString("switchoncolor").startsWith("#"))
                theme.switchOnColor = "#" + themeJson.optString("switchoncolor");
        } else
            isThemeValid = false;

        if (themeJson.optString("switchoffcolor").startsWith("#") && themeJson.optString("switchoffcolor").length() == 7)
            theme.switchOffColor = themeJson.optString("switchoffcolor");
        else if (themeJson.optString("switchoffcolor").length() == 6 && !themeJson.optString("switchoffcolor").startsWith("#")) {
            if (!themeJson.optString("switchoffcolor").startsWith("#"))
                theme.switchOffColor = "#" + themeJson.optString("switchoffcolor");
        } else
            isThemeValid = false;

        if (themeJson.optString("clipboardSelectTextbgColor").startsWith("#") && themeJson
                .optString("clipboardSelectTextbgColor").length() == 7)
            theme.clipboardSelectTextBgColor = themeJson.optString("clipboardSelectTextbgColor");
        else if (themeJson.optString("clipboardSelectTextbgColor").length() == 6 && !themeJson.optString("clipboardSelectTextbgColor").startsWith("#")) {
            if (!themeJson.optString("clipboardSelectTextbgColor").startsWith("#"))
                theme.clipboardSelectTextBgColor = "#" + themeJson.optString("clipboardSelectTextbgColor");
        } else
            isThemeValid = false;

        if (themeJson.optString("clipboardSelectTextColor").startsWith("#") && themeJson
                .optString("clipboardSelectTextColor").length() == 7)
            theme.clipboardSelectTextColor = themeJson.optString("clipboardSelectTextColor");
        else if (themeJson.optString("clipboardSelectTextColor").length() == 6 && !themeJson.optString("clipboardSelectTextColor").startsWith("#")) {
            if (!themeJson.optString("clipboardSelectTextColor").startsWith("#"))
                theme.clipboardSelectTextColor = "#" + themeJson.optString("clipboardSelectTextColor");
        } else
            isThemeValid = false;

        if (themeJson.optString("mediaForeground").startsWith("#") && themeJson.optString("mediaForeground").length() == 7)
            theme.mediaForeground = themeJson.optString("mediaForeground");
        else if (themeJson.optString("mediaForeground").length() == 6 && !themeJson.optString("mediaForeground").startsWith("#")) {
            if (!themeJson.optString("mediaForeground").startsWith("#"))
                theme.mediaForeground = "#" + themeJson.optString("mediaForeground");
        } else
            isThemeValid = false;

        String keyBgColorList;
        // Same handling as the keyboard background, except that a missing, empty or "0" value
        // falls back to transparent "#00000000".
        if (themeJson.optString("keyBackground").length() != 0 && !themeJson.optString("keyBackground").equals("0")) {
            if (!parseColorList(themeJson.optString("keyBackground")))
                isThemeValid = false;
            else {
                keyBgColorList = joinColors(colorValues);
                theme.keyBackground = keyBgColorList;
            }
        } else {
            keyBgColorList = "#00000000";
            theme.keyBackground = keyBgColorList;
        }

        // No fallback here: an empty or missing value fails, and so does any list entry that
        // parseColorList rejects.
        if (themeJson.optString("keyBackgroundPressed").equals("") || !parseColorList(themeJson.optString("keyBackgroundPressed")))
            isThemeValid = false;
        else
            theme.keyBackgroundPressed = joinColors(colorValues);

        if (themeJson.optString("keyGradientAngle").equals("0") || themeJson.optString("keyGradientAngle").equals("top_bottom") || themeJson.optString("keyGradientAngle").equals("bottom_top") || themeJson.optString("keyGradientAngle").equals("left_right") || (themeJson.optString("keyGradientAngle").equals("right_left") && !themeJson.optString("keyGradientAngle").startsWith("#")))
            theme.keyGradientAngle = themeJson.optString("keyGradientAngle");
        else
            isThemeValid = false;

        // Same rule as the keyboard background radius: 0 or a value from 35 to 60.
        if (themeJson.optInt("keyRadialRadius") == 0 || (themeJson.optInt("keyRadialRadius") >= 35 && themeJson.optInt("keyRadialRadius") <= 60))
            theme.keyRadialRadius = themeJson.optInt("keyRadialRadius");
        else
            isThemeValid = false;

        if (themeJson.optString("keyForeground").startsWith("#") && themeJson
                .optString("keyForeground").length() == 7)
            theme.keyForeground = themeJson.optString("keyForeground");
        else if (themeJson.optString("keyForeground").length() == 6 && !themeJson.optString("keyForeground").startsWith("#")) {
            if (!themeJson.optString("keyForeground").startsWith("#"))
                theme.keyForeground = "#" + themeJson.optString("keyForeground");
        } else
            isThemeValid = false;

        if (themeJson.optString("keyForegroundPressed").startsWith("#") && themeJson
                .optString("keyForegroundPressed").length() == 7)
            theme.keyForegroundPressed = themeJson.optString("keyForegroundPressed");
        else if (themeJson.optString("keyForegroundPressed").length() == 6 && !themeJson.optString("keyForegroundPressed").startsWith("#")) {
            if (!themeJson.optString("keyForegroundPressed").startsWith("#"))
                theme.keyForegroundPressed = "#" + themeJson.optString("keyForegroundPressed");
        } else
            isThemeValid = false;

        if (themeJson.optString("keyOpacityBackground").equals("") || themeJson.optString("keyOpacityBackground").startsWith("#"))
            isThemeValid = false;
        else
            theme.keyOpacityBackground = themeJson.optString("keyOpacityBackground");

        if (themeJson.optString("keyOpacityBackgroundPressed").equals("") || themeJson.optString("keyOpacityBackgroundPressed").startsWith("#"))
            isThemeValid = false;
        else
            theme.keyOpacityBackgroundPressed = themeJson.optString("keyOpacityBackgroundPressed");

        // An empty or "0" value is stored unchanged rather than parsed; any other value must be a
        // valid color list.
        if (themeJson.optString("keyStrokeColor").equals("") || themeJson.optString("keyStrokeColor").equals("0")) {
            backgroundColor = themeJson.optString("keyStrokeColor");
            theme.keyStrokeColor = backgroundColor;
        } else if (!parseColorList(themeJson.optString("keyStrokeColor")))
            isThemeValid = false;
        else {
            backgroundColor = joinColors(colorValues);
            theme.keyStrokeColor = backgroundColor;
        }

        // Only a value starting with '#' is rejected. Any other text, including an empty or
        // missing value, is stored as the width.
        if (themeJson.optString("keyStrokeWidth").equals("") || themeJson.optString("keyStrokeWidth").equals("0") || !themeJson.optString("keyStrokeWidth").startsWith("#"))
            theme.keyStrokeWidth = themeJson.optString("keyStrokeWidth");
        else
            isThemeValid = false;

        if (themeJson.optString("keyCornerRadius").equals("") || themeJson.optString("keyCornerRadius").startsWith("#"))
            isThemeValid = false;
        else
            theme.keyCornerRadius = themeJson.optString("keyCornerRadius");

        if (themeJson.optString("keyStrokeOpacity").equals("") || themeJson.optString("keyStrokeOpacity").startsWith("#"))
            isThemeValid = false;
        else
            theme.keyStrokeOpacity = themeJson.optString("keyStrokeOpacity");

        // Same five accepted direction values as the other gradient angles.
        if (themeJson.optString("keyStrokeGradientAngle").equals("0") || themeJson.optString("keyStrokeGradientAngle").equals("top_bottom") || themeJson.optString("keyStrokeGradientAngle").equals("bottom_top") || themeJson.optString("keyStrokeGradientAngle").equals("left_right") || (themeJson.optString("keyStrokeGradientAngle").equals("right_left") && !themeJson.optString("keyStrokeGradientAngle").startsWith("#")))
            theme.keyStrokeGradientAngle = themeJson.optString("keyStrokeGradientAngle");
        else
            isThemeValid = false;

        if (themeJson.optString("glideTrailForeground").startsWith("#") && themeJson
                .optString("glideTrailForeground").length() == 7)
            theme.glideTrailForeground = themeJson.optString("glideTrailForeground");
        else if (themeJson.optString("glideTrailForeground").length() == 6 && !themeJson.optString("glideTrailForeground").startsWith("#")) {
            if (!themeJson.optString("glideTrailForeground").startsWith("#"))
                theme.glideTrailForeground = "#" + themeJson.optString("glideTrailForeground");
        } else
            isThemeValid = false;

        if (themeJson.optString("popupBackground").startsWith("#") && themeJson.optString("popupBackground").length() == 7)
            theme.popupBackground = themeJson.optString("popupBackground");
        else if (themeJson.optString("popupBackground").length() == 6 && !themeJson.optString("popupBackground").startsWith("#")) {
            if (!themeJson.optString("popupBackground").startsWith("#"))
                theme.popupBackground = "#" + themeJson.optString("popupBackground");
        } else
            isThemeValid = false;

        // Unlike the neighbouring colors, only the seven-character "#RRGGBB" form passes here; six
        // bare hex digits invalidate the theme.
        if (themeJson.optString("popupBackgroundActive").startsWith("#") && themeJson
                .optString("popupBackgroundActive").length() == 7)
            theme.popupBackgroundActive = themeJson.optString("popupBackgroundActive");
        else
            isThemeValid = false;

        if (themeJson.optString("popupForeground").startsWith("#") && themeJson
                .optString("popupForeground").length() == 7)
            theme.popupForeground = themeJson.optString("popupForeground");
        else if (themeJson.optString("popupForeground").length() == 6 && !themeJson.optString("popupForeground").startsWith("#")) {
            if (!themeJson.optString("popupForeground").startsWith("#"))
                theme.popupForeground = "#" + themeJson.optString("popupForeground");
        } else
            isThemeValid = false;

        // True only when no check above cleared the flag.
        return isThemeValid;
    }

    // Parses a comma-separated list of hex colors (with or without '#') into colorValues
    public static boolean parseColorList(String colorString) {
        // String.split drops trailing empty pieces, so "FF0000," parses as one color, while an
        // empty input yields one empty piece that fails the length check. Entries are not trimmed:
        // " FF0000" after a comma has seven characters without '#' and fails.
        String[] colorStrings = colorString.split(",");
        // A new array is made on every call, so earlier results are lost. After a failure it holds
        // the colors parsed before the bad entry and zeros after it.
        colorValues = new int[colorStrings.length];
        boolean isValid = true;
        try {
            for (int i = 0; i < colorStrings.length; i++) {
                // Only "#RRGGBB" or bare "RRGGBB" is accepted; an eight-digit alpha form such as
                // "#80FF0000" fails on length.
                if (!colorStrings[i].startsWith("#") && colorStrings[i].length() == 6)
                    colorValues[i] = Color.parseColor("#" + colorStrings[i]);
                else if (colorStrings[i].startsWith("#") && colorStrings[i].length() == 7)
                    colorValues[i] = Color.parseColor(colorStrings[i]);
                else {
                    isValid = false;
                    // The first bad entry ends the loop, and later entries are not examined.
                    break;
                }
            }
        } catch (IllegalArgumentException e) {
            // Color.parseColor throws IllegalArgumentException for non-hex digits of the right
            // length, such as "GG0000", and that case lands here.
            isValid = false;
        }
        if (isValid)
            joinColors(colorValues);
        return isValid;
    }

    /**
     * Extracts the archive at zipPath into a folder named destDirectoryName inside
     * getTemplatesDir. It returns false without extracting when the archive is encrypted and no
     * password is stored, or when any entry would land outside that folder. The archive file is
     * deleted only after a successful extraction.
     */
    public static boolean unzipTheme(Context context, String zipPath, String destDirectoryName) {
        try {
            net.lingala.zip4j.ZipFile zipArchive = new net.lingala.zip4j.ZipFile(zipPath);

            if (zipArchive.isEncrypted()) {
                // The password is read from preferences under KEYBOARDZIP_PASSWORD; an empty or
                // missing value stops here.
                String zipPassword = PreferenceManager.readString(context, KeyManageEnum.KEYBOARDZIP_PASSWORD.name(), "");

                if (zipPassword.isEmpty())
                    return false;

                zipArchive.setPassword(zipPassword.toCharArray());
            }

            File destDirectory = new File(getTemplatesDir(context).getPath(), destDirectoryName);

            if (!destDirectory.exists()) {
                destDirectory.mkdirs();
            }

            // Every entry name is checked before anything is written, so a single entry that
            // resolves outside the folder rejects the whole archive.
            if (!entriesStayInside(zipPath, destDirectory))
                return false;

            zipArchive.extractAll(destDirectory.getPath());

            // Runs only after extractAll returned; on any failure the downloaded archive stays on
            // disk.
            File zipFile = new File(zipPath);
            if (zipFile.exists())
                zipFile.delete();

        } catch (ZipException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * Resolves each entry name against destDirectory with getCanonicalPath, which collapses ".."
     * segments, and requires the result to be the folder itself or a path below it. For example,
     * with destination "/d/all_templates/t1", the entry "../t2/a.json" resolves to
     * "/d/all_templates/t2/a.json" and fails.
     */
    private static boolean entriesStayInside(String zipPath, File destDirectory) throws IOException {
        String basePath = destDirectory.getCanonicalPath();
        // The trailing separator keeps a sibling such as "/d/all_templates/t1x" from passing the
        // prefix test for "t1".
        String basePrefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        // Entry names are listed with java.util.zip, separately from the zip4j instance that
        // extracts; try-with-resources closes this reader on every path.
        try (ZipFile archive = new ZipFile(zipPath)) {
            Enumeration<? extends ZipEntry> entries = archive.entries();
            while (entries.hasMoreElements()) {
                String entryPath = new File(destDirectory, entries.nextElement().getName()).getCanonicalPath();
                if (!entryPath.equals(basePath) && !entryPath.startsWith(basePrefix))
                    return false;
            }
        }
        return true;
    }

    public static File getTemplatesDir(Context context) {
        // The folder "all_templates" sits under the app's external files directory and is created
        // on demand. Both unzipTheme and readThemeJson resolve theme folders under it.
        File templateDir = new File(context.getExternalFilesDir(""), "all_templates");
        if (!templateDir.exists()) {
            templateDir.mkdirs();
        }
        return templateDir;
    }

    /**
     * Writes each int in decimal followed by a comma, then drops the last comma. So {-65536,
     * -16711936} gives "-65536,-16711936", and an empty array gives "".
     */
    public static String joinColors(int[] colorValues) {
        StringBuilder joinedColors = new StringBuilder();
        for (int colorValue : colorValues) {
            joinedColors.append(colorValue).append(",");
        }
        // This guard keeps deleteCharAt from throwing on an empty array.
        if (joinedColors.length() > 0) {
            joinedColors.deleteCharAt(joinedColors.length() - 1);
        }
        return joinedColors.toString();
    }

    /**
     * Returns the file name without its last extension: "bg.png" gives "bg" and "a.b.json" gives
     * "a.b". The dot index must be above zero, so a name like ".json" is returned whole.
     */
    public static String stripExtension(String filePath) {
        File file = new File(filePath);
        String fileName = file.getName();
        return fileName.lastIndexOf(".") > 0 ? fileName.substring(0, fileName.lastIndexOf(".")) : fileName;
    }

    /**
     * Expects a root object whose "category" array holds objects. From each object, only the array
     * under its first key (in keys() order) is read as the theme list.
     */
    public static void loadCategories(Context context, String folderName) {
        ArrayList themeItems = new ArrayList();
        try {
            String zipFileJson = readThemeJson(context, folderName);
            if (!zipFileJson.equals("")) {
                try {
                    JSONObject rootJson = new JSONObject(zipFileJson);
                    JSONArray categories = rootJson.optJSONArray("category");
                    if (categories != null) {
                        // This flag is not reset per category. After the first rejected theme, no
                        // later category is added or saved, though its themes are still parsed and
                        // still update themeValid.
                        boolean allThemesValid = true;
                        for (int i = 0; i < categories.length(); i++) {
                            ThemeItem themeItem = new ThemeItem();

                            JSONObject categoryJson = categories.optJSONObject(i);
                            if (categoryJson != null) {
                                ArrayList<KeyboardTheme> themesList = new ArrayList<>();
                                Iterator keys = categoryJson.keys();
                                if (keys.hasNext()) {
                                    JSONArray themesJson = categoryJson.optJSONArray((String) keys.next());
                                    if (themesJson != null) {
                                        for (int themeIndex = 0; themeIndex < themesJson.length(); themeIndex++) {
                                            KeyboardTheme keyboardTheme = new KeyboardTheme();
                                            JSONObject themeJson = themesJson.optJSONObject(themeIndex);
                                            if (themeJson != null) {
                                                // A rejected theme stops this category's theme loop,
                                                // and the themes already collected for the category
                                                // are discarded.
                                                if (!parseTheme(themeJson, keyboardTheme)) {
                                                    themeValid = false;
                                                    allThemesValid = false;
                                                    break;
                                                }
                                                themesList.add(keyboardTheme);
                                                themeValid = true;
                                            }
                                        }
                                    }
                                }
                                if (allThemesValid) {
                                    themeValid = true;
                                    themeItem.themes = themesList;
                                }
                            }
                            // Also reached when the category entry is not an object; an item
                            // without themes is then added. The whole list so far is saved after
                            // each addition, so categories accepted before a failure stay saved.
                            if (allThemesValid) {
                                themeValid = true;
                                themeItems.add(themeItem);
                                KeyboardPrefs.saveKeyboardItemListTheme(context, themeItems);
                            }
                        }
                    }
                } catch (JSONException e) {
                    // JSON syntax errors are reported through KeyboardPrefs.logEvent; other
                    // exceptions are only printed.
                    KeyboardPrefs.logEvent(context, "Json_Issue", "issue_msg", KeyboardPrefs.formatLogMessage(e.hashCode(), e.getMessage()));
                    e.printStackTrace();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // Stores background and font file names in preferences and returns the name of the JSON file
    public static String scanThemeFiles(Context context, File directory) {
        // listFiles returns null for a path that is not a readable folder, which leaves the result
        // empty.
        File[] files = directory.listFiles();
        String jsonFileName = "";
        if (files != null && files.length > 0) {
            for (File file : files) {
                if (file.isDirectory()) {
                    // The recursive call still records bg and font names from subfolders, but its
                    // returned JSON name is dropped. Only a JSON file lying directly in this
                    // directory is returned.
                    scanThemeFiles(context, file);
                } else {
                    String baseName = stripExtension(file.getName());
                    String name = file.getName();
                    // The JSON file is recognized by its base name, such as "json.json" or
                    // "json.txt". With several matches the last one listed wins, and listFiles
                    // order is unspecified.
                    if (baseName.equals("json")) {
                        jsonFileName = name;
                    } else {
                        String prefKey;
                        // A name such as "bg.png" is stored under keyboard_bgImage. Only the file
                        // name is kept, not its folder.
                        if (baseName.equals("bg")) {
                            KeyManageEnum keyManageEnum = KeyManageEnum.keyboard_bgImage;
                            PreferenceManager.writeString(context, keyManageEnum.name(), name);
                        } else if (baseName.contains("font_") || baseName.contains("Font_")) {
                            prefKey = KeyManageEnum.keyboardFontFileName.name();
                            PreferenceManager.writeString(context, prefKey, name);
                        } else {
                            // Files with no known role are only logged.
                            Logger.forest.logWarning("getJsonFileFromZip : File Not Found: %s", new Object[]{baseName});
                        }
                    }
                }
            }
        }
        return jsonFileName;
    }

    public static String readThemeJson(Context context, String folderName) {
        String result = "";
        try {
            // ZIP_PATH is written before scanning, so it points at the theme folder even when no
            // JSON file turns up.
            File zipFolder = new File(getTemplatesDir(context).getPath(), folderName);
            PreferenceManager.writeString(context, KeyManageEnum.ZIP_PATH.name(), zipFolder.getPath());
            String jsonFileName = scanThemeFiles(context, zipFolder);
            File file = new File(zipFolder.getPath(), jsonFileName);
            if (file.exists()) {
                StringBuilder stringBuilder = new StringBuilder();
                BufferedReader bufferedReader = new BufferedReader(new FileReader(file));
                // Reads the file line by line and rejoins the lines with "\n", so the returned
                // text keeps its line structure.
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    stringBuilder.append(readLine);
                    stringBuilder.append("\n");
                }
                bufferedReader.close();
                return stringBuilder.toString();
            }
            // A missing JSON file and any read error both return "", which loadCategories treats
            // as nothing to load.
            KeyboardPrefs.logEvent(context, "Json_Issue", "issue_msg", "JSON file does not exist in the folder");
            return result;
        } catch (Exception e) {
            KeyboardPrefs.logEvent(context, "Json_Issue", "issue_msg", KeyboardPrefs.formatLogMessage(e.hashCode(), e.getMessage()));
            return result;
        }
    }

    /**
     * Downloads the URL passed to execute into zipPath off the main thread, then extracts and
     * loads the theme when the download completes.
     */
    public static final class ZipDownloadTask extends AsyncTask<String, Void, Boolean> {
        @SuppressLint("StaticFieldLeak")
        public final Context context;
        public final String zipPath;
        public final String folderName;

        public ZipDownloadTask(Activity activity, String zipPath, String folderName) {
            this.context = activity;
            this.zipPath = zipPath;
            this.folderName = folderName;
        }

        @Override
        public final Boolean doInBackground(String... strings) {
            try {
                // Only strings[0] is used. A malformed URL throws MalformedURLException, an
                // IOException caught below.
                URL url = new URL(strings[0]);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.connect();

                // Any status other than 200 returns false without writing zipPath.
                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    try (InputStream inputStream = urlConnection.getInputStream();
                         FileOutputStream fileOutputStream = new FileOutputStream(zipPath)) {
                        byte[] buffer = new byte[1024];
                        int bytesRead;
                        while ((bytesRead = inputStream.read(buffer)) != -1) {
                            fileOutputStream.write(buffer, 0, bytesRead);
                        }
                    } catch (IOException e) {
                        // A partly written archive is deleted before the error is rethrown, so no
                        // truncated file is left at zipPath.
                        new File(zipPath).delete();
                        throw e;
                    } finally {
                        // Runs after both the completed copy and its error path.
                        urlConnection.disconnect();
                    }
                    // Reached only when the whole response body was copied.
                    return true;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return false;
        }

        @Override
        public final void onPostExecute(Boolean result) {
            // onPostExecute runs on the main thread, so extraction and JSON parsing happen there.
            // A failed download shows nothing; only a failed extraction shows the toast.
            if (result) {
                if (unzipTheme(context, zipPath, folderName))
                    ThemeLoader.loadCategories(context, folderName);
                else
                    Toast.makeText(context, "Something went wrong with zip file", Toast.LENGTH_SHORT).show();
            }

        }
    }
}
