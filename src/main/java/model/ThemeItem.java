package model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One keyboard template of the server lists (MAIN_KEYBOARD_API, NEW_ARRIVAL_KEYBOARD_API) with its
 * download state. Saved lists keep the server's snake_case names, so the keyboard reads a saved
 * new-arrival list as KeyboardTemplateThemeValue.
 */
public class ThemeItem {

    @SerializedName("post_id")
    public String postId;
    @SerializedName("cat_id")
    public String catId;
    @SerializedName("post_name")
    public String postName;
    @SerializedName("post_url")
    public String postUrl;
    @SerializedName("post_thumb")
    public String postThumb;
    @SerializedName("keyboard_thumb")
    public String keyboardThumb;
    @SerializedName("is_paid")
    public String isPaid;
    public int sorting;
    /** Index in the grid, set when the grid is built. */
    public int position;
    /** The parsed themes of a downloaded template. */
    public ArrayList<KeyboardTheme> themes;

    /** Rows not built from the server lists: an image layered over the bundled theme art. */
    public boolean premium;
    public String imageUrl;

    // Download state of a neon theme
    public int id;
    public boolean isDownloaded;
    public boolean isNeon;
    public String themeId;
    public String zipName;
    public String animFileName;
    public String jsonName;
    public String drawableName;
    public String keysBgName;

    public String getPost_id() {
        return postId;
    }

    public String getKeyboard_thumb() {
        return keyboardThumb;
    }

    public String getKeyboard_name() {
        return postName;
    }

    public ArrayList<KeyboardTheme> getKeyboardThemeDataModelArrayList() {
        return themes;
    }

    public void setKeyboardThemeDataModelArrayList(ArrayList<KeyboardTheme> themes) {
        this.themes = themes;
    }
}
