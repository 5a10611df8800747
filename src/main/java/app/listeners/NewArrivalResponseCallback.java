/*
 * Parses the new-arrival theme list from an API response into ThemeItem objects. It stores them as
 * JSON in preferences and then asks the main screen to load its banner. Parse errors and request
 * failures are recorded through MainActivity.saveApiIssue.
 */
package app.listeners;

import android.content.Context;

import app.data.keyboard.KeyboardPrefs;
import com.example.neonkeyboardnew.Main.MainActivities.MainActivity;
import com.google.gson.Gson;
import model.ThemeItem;

import java.util.ArrayList;

import keyboard.neon.newboard.ime.PreferenceManager;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Callback for new-arrival keyboard API responses.
 */
public final class NewArrivalResponseCallback implements retrofit2.Callback<Object> {

    public final Context context;
    public final MainActivity activity;
    public final String keyboardApi;

    public NewArrivalResponseCallback(
            Context context,
            MainActivity activity,
            String keyboardApi) {
        this.context = context;
        this.activity = activity;
        this.keyboardApi = keyboardApi;
    }

    @Override
    public final void onResponse(retrofit2.Call<Object> call, retrofit2.Response<Object> response) {
        // Retrofit leaves the body null for non-2xx responses, so those return here without
        // recording an issue or logging the success event.
        if (response.body() == null) return;

        // The untyped body is serialized back to JSON text with Gson so that org.json can read it
        // by key.
        final String json = new Gson().toJson(response.body());
        if (json != null) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                // A missing New_Arrival key or a value that is not an array throws JSONException,
                // which the catch below records.
                JSONArray newArrivalArray = jsonObject.getJSONArray("New_Arrival");

                // An empty array leaves the stored list and the banner untouched, although the
                // success event is still logged.
                if (newArrivalArray.length() > 0) {
                    ArrayList<ThemeItem> list = new ArrayList<>();

                    int count = newArrivalArray.length();
                    for (int i = 0; i < count; i++) {
                        JSONObject innerObject = newArrivalArray.optJSONObject(i);
                        // Entries that are not JSON objects are skipped.
                        if (innerObject == null) continue;

                        // optString gives an empty string for absent keys and optInt gives 0, so a
                        // sparse entry still produces a ThemeItem.
                        ThemeItem bean = new ThemeItem();
                        bean.postId = innerObject.optString("post_id");
                        bean.catId = innerObject.optString("cat_id");
                        bean.postName = innerObject.optString("post_name");
                        bean.postUrl = innerObject.optString("post_url");
                        bean.postThumb = innerObject.optString("post_thumb");
                        bean.keyboardThumb = innerObject.optString("keyboard_thumb");
                        bean.isPaid = innerObject.optString("is_paid");
                        innerObject.optString("is_new");
                        innerObject.optString("size_id");
                        innerObject.optString("created_date");
                        innerObject.optString("updated_date");
                        innerObject.optString("tag");
                        innerObject.optString("is_top");
                        bean.sorting = innerObject.optInt("sorting");
                        innerObject.optString("sizeW");
                        innerObject.optString("sizeH");

                        list.add(bean);
                    }

                    String listString = new Gson().toJson(list);
                    // The whole list replaces the previous value under NewArrival_KeyboardList
                    // before loadStickerBanner runs.
                    PreferenceManager.writeString(context, "NewArrival_KeyboardList", listString);
                    activity.loadStickerBanner();
                }
            } catch (Exception e) {
                // An exception without a message is swallowed with nothing recorded. Otherwise its
                // hash code and message are formatted into the issue.
                if (e.getMessage() != null) {
                    MainActivity.saveApiIssue(context, keyboardApi,
                            KeyboardPrefs.formatLogMessage(e.hashCode(), String.valueOf(e.getMessage())));
                }
            }
        } else {
            MainActivity.saveApiIssue(context, keyboardApi, "New Arrival Keyboard Api Responce is null");
        }

        // This is reached for every non-null body, so the success event is logged even after a
        // parse error.
        KeyboardPrefs.logEvent(context,
                "API_CALL_KEYBOARD",
                "keyboard_api_Success",
                "New Arrival Keyboard Api is Successed");
    }

    @Override
    public final void onFailure(retrofit2.Call<Object> call, Throwable t) {
        try {
            // A failure whose throwable has no message is dropped, and a NullPointerException
            // thrown while saving is also swallowed.
            if (t.getMessage() != null) {
                MainActivity.saveApiIssue(context, keyboardApi,
                        KeyboardPrefs.formatLogMessage(t.hashCode(), t.getMessage()));
            }
        } catch (NullPointerException ignored) {
        }
    }
}
