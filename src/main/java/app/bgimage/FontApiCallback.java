/*
 * Handles the Retrofit response for the font list. The body is re-serialised with Gson and its
 * "Fonts" array is read. Each name becomes a URL under the API base plus "data/Fonts", starts a
 * download task and is added as an inactive list entry on the fragment. Once all entries are
 * added, a task is posted to the activity's UI thread if the activity is present. An empty or null
 * body, a JSON error or a network failure is reported through the fragment's onFontSelected with
 * the API base and a message.
 */
package app.bgimage;

import android.app.Activity;

import androidx.appcompat.widget.p1_2;

import app.picker.FontListAdapter;
import app.data.keyboard.KeyboardPrefs;
import app.language.LanguageConfig;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.Gson;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class FontApiCallback implements Callback<Object> {
    public final String fontApi;
    public final FontFragment fragment;

    public FontApiCallback(String str, FontFragment fontFragment) {
        this.fontApi = str;
        this.fragment = fontFragment;
    }

    @Override
    public final void onResponse(Call<Object> apiRequest, Response<Object> apiResponse) {
        Intrinsics.checkNotNullParameter(apiRequest, "call");
        Intrinsics.checkNotNullParameter(apiResponse, "response");
        if (apiResponse.body() != null) {
            // Gson turns the already deserialised body back into text so that org.json can
            // navigate it by key.
            String json = new Gson().toJson(apiResponse.body());
            try {
                boolean isEmpty = true;
                // isEmpty stays true for a null or zero-length string, which routes to the "String
                // is null" report.
                if (json != null && json.length() != 0) {
                    isEmpty = false;
                }
                if (!isEmpty) {
                    // getJSONArray throws JSONException if the key is missing or is not an array;
                    // the catch below reports it.
                    JSONArray optJSONArray = new JSONObject(json).getJSONArray("Fonts");
                    int length = optJSONArray.length();
                    for (int i = 0; i < length; i++) {
                        String string = optJSONArray.getString(i);
                        StringBuilder sb = new StringBuilder();
                        sb.append(this.fontApi);
                        // Example: base "B/" and name "a.ttf" give "B/data/Fonts/a.ttf" where the
                        // separator is '/'; no slash is added before "data", so the base must end
                        // with one.
                        sb.append("data/Fonts");
                        String separator = File.separator;
                        sb.append(separator);
                        sb.append(string);
                        String sb2 = sb.toString();
                        LanguageConfig languageConfig = new LanguageConfig();
                        // order keeps the array index, subtitle the full URL and title the bare
                        // name, and every entry starts inactive.
                        languageConfig.order = i;
                        languageConfig.active = false;
                        languageConfig.subtitle = sb2;
                        languageConfig.title = string;
                        // A download task is started for each font as it is listed, before the
                        // list is posted to the UI.
                        new FontListAdapter.FontDownloadTask(this.fragment.g(), string).execute(new String[]{sb2});
                        // Entries are appended to the fragment's existing list, which is not
                        // cleared first.
                        this.fragment.fontItems.add(languageConfig);
                    }
                    // Without an activity, the entries stay added but nothing is posted to the UI
                    // thread.
                    if (this.fragment.g() != null) {
                        Activity activity = this.fragment.g();
                        Intrinsics.checkNotNull(activity);
                        FontFragment fontFragment = this.fragment;
                        activity.runOnUiThread(new p1_2(4, fontFragment));
                        return;
                    }
                    return;
                }
                FontFragment fontFragment2 = this.fragment;
                String str = this.fontApi;
                Intrinsics.checkNotNullExpressionValue(str, "fontApi");
                fontFragment2.onFontSelected(str, "Font Api Response-String is null");
            } catch (JSONException e) {
                FontFragment fontFragment3 = this.fragment;
                String str2 = this.fontApi;
                Intrinsics.checkNotNullExpressionValue(str2, "fontApi");
                // The exception's hash code and message are formatted together into the report
                // string.
                String errorMessage = KeyboardPrefs.formatLogMessage(e.hashCode(), e.getMessage());
                Intrinsics.checkNotNullExpressionValue(errorMessage, "showErrorMessage(\n      …                        )");
                fontFragment3.onFontSelected(str2, errorMessage);
            }
        } else {
            FontFragment fontFragment4 = this.fragment;
            String str3 = this.fontApi;
            Intrinsics.checkNotNullExpressionValue(str3, "fontApi");
            fontFragment4.onFontSelected(str3, "Font Api response is null");
        }
    }

    @Override
    public final void onFailure(Call<Object> apiRequest, Throwable th) {
        Intrinsics.checkNotNullParameter(apiRequest, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        // A failure whose message is null reports the throwable's description instead.
        if (th.getMessage() != null) {
            FontFragment fontFragment = this.fragment;
            String str = this.fontApi;
            Intrinsics.checkNotNullExpressionValue(str, "fontApi");
            String errorMessage = KeyboardPrefs.formatLogMessage(th.hashCode(), th.getMessage());
            Intrinsics.checkNotNullExpressionValue(errorMessage, "showErrorMessage(t.hashCode(), t.message)");
            fontFragment.onFontSelected(str, errorMessage);
        } else {
            // Because the message is null here, th.toString() yields just the throwable's class
            // name.
            this.fragment.onFontSelected(this.fontApi, KeyboardPrefs.formatLogMessage(th.hashCode(), th.toString()));
        }
    }
}
