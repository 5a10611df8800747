/*
 * Retrofit callback that turns the sticker API response into StickerCategory objects on
 * KeyboardStickerStoreActivity. The body is turned back into JSON with Gson and read with
 * org.json: the Thumbs array first fills the activity's thumbSuffixes map, then each key of the
 * Emoji object becomes a category whose thumbnail path uses that suffix and whose emoji paths are
 * built under basePath. Categories are appended to allCategories and categories, then loading is
 * dismissed and the grid and empty view are rebuilt. Each failure path dismisses loading and
 * reports to saveApiIssue with basePath.
 */
package sticker.store;

import com.example.neonkeyboardnew.Main.StickerStoreManage.KeyboardStickerStoreActivity;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.data.keyboard.KeyboardPrefs;

public final class StickerApiResponseCallback implements Callback {
    public final KeyboardStickerStoreActivity activity;
    /**
     * Prefix of every thumbnail and emoji path built below, also the first argument of each
     * saveApiIssue call.
     */
    public final String basePath;

    public StickerApiResponseCallback(KeyboardStickerStoreActivity keyboardStickerStoreActivity, String str) {
        this.activity = keyboardStickerStoreActivity;
        this.basePath = str;
    }

    @Override
    public final void onFailure(Call apiRequest, Throwable th) {
        this.activity.dismissLoading();
        KeyboardStickerStoreActivity keyboardStickerStoreActivity = this.activity;
        keyboardStickerStoreActivity.updateEmptyView(keyboardStickerStoreActivity.categories);
        // The logged text comes from the Throwable's hash code and message through
        // KeyboardPrefs.formatLogMessage.
        this.activity.saveApiIssue(this.basePath, KeyboardPrefs.formatLogMessage(th.hashCode(), th.getMessage()));
    }

    @Override
    public final void onResponse(Call apiRequest, Response apiResponse) {
        // A missing body leaves the lists as they were; only the empty view is refreshed, with no
        // buildGrid call.
        if (apiResponse == null || apiResponse.body() == null) {
            this.activity.dismissLoading();
            KeyboardStickerStoreActivity keyboardStickerStoreActivity = this.activity;
            keyboardStickerStoreActivity.updateEmptyView(keyboardStickerStoreActivity.categories);
            this.activity.saveApiIssue(this.basePath, "Sticker response is null");
            return;
        }
        // Gson writes whatever object Retrofit produced back into a JSON string so it can be
        // walked key by key with JSONObject.
        String json = new Gson().toJson(apiResponse.body());
        try {
            if (json == null) {
                this.activity.dismissLoading();
                this.activity.saveApiIssue(this.basePath, "Sticker Api Response-String is null");
                return;
            }
            JSONObject root = new JSONObject(json);
            // optJSONArray gives null when Thumbs is absent; the loop condition then skips it and
            // every category later finds no suffix.
            JSONArray thumbs = root.optJSONArray("Thumbs");
            // Each thumb entry is "<category>_<suffix>"; remember the suffix per category
            for (int i = 0; thumbs != null && i < thumbs.length(); i++) {
                String string = thumbs.getString(i);
                String[] split = string.split("_");
                int lastIndexOf = string.lastIndexOf("_");
                String categoryName = "";
                if (lastIndexOf > 0) {
                    // For "Love_Pack_free", lastIndexOf returns 9, the key becomes "Love_Pack" and
                    // split's last part "free" is stored; a string with no underscore, or only a
                    // leading one, is stored under the empty key.
                    categoryName = string.substring(0, lastIndexOf);
                }
                this.activity.thumbSuffixes.put(categoryName, split[split.length - 1]);
            }
            JSONObject emojiObject = root.optJSONObject("Emoji");
            if (emojiObject != null) {
                JSONArray names = emojiObject.names();
                if (names != null && names.length() > 0) {
                    for (int categoryIndex = 0; categoryIndex < names.length(); categoryIndex++) {
                        StickerCategory stickerCategory = new StickerCategory();
                        stickerCategory.name = names.optString(categoryIndex);
                        String thumbSuffix = this.activity.thumbSuffixes.get(stickerCategory.name);
                        // A category is free only when its suffix contains "free"; one absent from
                        // Thumbs is never free.
                        if (thumbSuffix != null && thumbSuffix.contains("free")) {
                            stickerCategory.free = true;
                        } else {
                            stickerCategory.free = false;
                        }
                        // With basePath "B/", category "Cat" and suffix "free", this gives
                        // "B/data/Thumbs/Cat_free"; with no suffix the path ends in the literal
                        // text "null".
                        stickerCategory.path = this.basePath + "data/Thumbs" + File.separator + stickerCategory.name + "_" + thumbSuffix;
                        JSONArray emojiFiles = emojiObject.optJSONArray(names.optString(categoryIndex));
                        ArrayList<StickerEmojiItem> emojiItems = new ArrayList<>();
                        if (emojiFiles != null && emojiFiles.length() > 0) {
                            for (int fileIndex = 0; fileIndex < emojiFiles.length(); fileIndex++) {
                                StickerEmojiItem stickerEmojiItem = new StickerEmojiItem();
                                // Each file lives at data/Emoji/<category>/<entry>, and the raw
                                // array entry doubles as the item's name.
                                stickerEmojiItem.path = this.basePath + "data/Emoji" + File.separator + names.optString(categoryIndex) + File.separator + emojiFiles.optString(fileIndex);
                                stickerEmojiItem.name = emojiFiles.optString(fileIndex);
                                emojiItems.add(stickerEmojiItem);
                            }
                            // emojis stays null when the category's array is missing or empty, so
                            // code reading emojis has to allow for null.
                            stickerCategory.emojis = emojiItems;
                        }
                        // The same object enters both lists: allCategories feeds the search filter
                        // as allItems, categories is what the grid shows. Neither list is cleared
                        // here first.
                        this.activity.allCategories.add(stickerCategory);
                        this.activity.categories.add(stickerCategory);
                    }
                }
            }
            this.activity.dismissLoading();
            KeyboardStickerStoreActivity listActivity = this.activity;
            listActivity.buildGrid(listActivity.categories);
            KeyboardStickerStoreActivity emptyViewActivity = this.activity;
            emptyViewActivity.updateEmptyView(emptyViewActivity.categories);
        } catch (JSONException e) {
            // Categories parsed before the exception stay in the lists, so buildGrid still shows
            // them.
            this.activity.dismissLoading();
            this.activity.buildGrid(this.activity.categories);
            this.activity.updateEmptyView(this.activity.categories);
            this.activity.saveApiIssue(this.basePath, KeyboardPrefs.formatLogMessage(e.hashCode(), e.getMessage()));
        }
    }
}
