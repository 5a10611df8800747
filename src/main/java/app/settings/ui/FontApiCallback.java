/*
 * Retrofit callback for the font list request whose base URL is held in fontApi. On a non-null
 * body it turns the body back into JSON with Gson and reads the "Fonts" array of file names. For
 * each name it builds a LanguageConfig, starts a FontDownloadTask for the font's URL and appends
 * the entry to the fragment's fontList, then posts a ViewActionTask with runOnUiThread. A network
 * failure, a null body, an empty JSON string and a JSONException each end in
 * FontFragment.reportError with the base URL and a message.
 */
package app.settings.ui;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.data.keyboard.KeyboardPrefs;
import app.language.LanguageConfig;
import app.picker.FontListAdapter;
import e2.ViewActionTask;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public final class FontApiCallback implements Callback<Object> {
    public final String fontApi;
    public final FontFragment fragment;

    public FontApiCallback(FontFragment fragment, String str) {
        this.fontApi = str;
        this.fragment = fragment;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call<Object> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // If the throwable has no message, toString() is used instead, so reportError never gets a
        // null message.
        if (t.getMessage() != null) {
            FontFragment fontFragment = this.fragment;
            String fontApi = this.fontApi;
            Intrinsics.checkNotNullExpressionValue(fontApi, "fontApi");
            String showErrorMessage = KeyboardPrefs.formatLogMessage(t.hashCode(), t.getMessage());
            Intrinsics.checkNotNullExpressionValue(showErrorMessage, "showErrorMessage(t.hashCode(), t.message)");
            fontFragment.reportError(fontApi, showErrorMessage);
        } else {
            Intrinsics.checkNotNullExpressionValue(this.fontApi, "fontApi");
            this.fragment.reportError(this.fontApi, KeyboardPrefs.formatLogMessage(t.hashCode(), t.toString()));
        }
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call<Object> call, Response<Object> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // Retrofit returns a null body for unsuccessful HTTP responses as well as empty ones, so
        // both reach the "response is null" branch.
        Object body = response.body();
        if (body != null) {
            // The body is typed Object, so Gson serialises whatever the converter produced back
            // into a string for org.json to parse.
            String json = new Gson().toJson(body);
            try {
                boolean isEmpty = true;
                // A null or zero-length string counts as empty. Anything else is parsed, and a
                // missing "Fonts" array throws JSONException.
                if (json != null && json.length() != 0) {
                    isEmpty = false;
                }
                if (!isEmpty) {
                    JSONArray fonts = new JSONObject(json).getJSONArray("Fonts");
                    int length = fonts.length();
                    int i = 0;
                    while (i < length) {
                        String fontName = fonts.getString(i);
                        LanguageConfig languageConfig = new LanguageConfig();
                        // Order follows the array index, starting at 0, and every entry starts
                        // inactive. The subtitle is the download URL: for "a.ttf" it is the base
                        // URL followed by "data/Fonts", the separator and "a.ttf".
                        languageConfig.order = i;
                        languageConfig.active = false;
                        languageConfig.subtitle = this.fontApi + "data/Fonts" + File.separator + fontName;
                        languageConfig.title = fontName;
                        // One download task is started per font inside the loop, so downloads
                        // begin while the list is still being built.
                        FontListAdapter.FontDownloadTask fontDownloadTask = new FontListAdapter.FontDownloadTask(this.fragment.g(), fontName);
                        String[] urls = new String[1];
                        urls[0] = languageConfig.subtitle;
                        fontDownloadTask.execute(urls);
                        // Entries are appended to the fragment's current fontList, not to a new
                        // list. The checkNotNull throws if that field is null.
                        ArrayList<LanguageConfig> fontList = this.fragment.fontList;
                        Intrinsics.checkNotNull(fontList);
                        fontList.add(languageConfig);
                        i++;
                    }
                    this.fragment.P();
                    // After the loop, a ViewActionTask is posted through runOnUiThread. The return
                    // skips the empty-response error below.
                    this.fragment.P().runOnUiThread(new ViewActionTask(2, this.fragment));
                    return;
                }
                FontFragment fontFragment = this.fragment;
                String fontApi = this.fontApi;
                Intrinsics.checkNotNullExpressionValue(fontApi, "fontApi");
                fontFragment.reportError(fontApi, "Font Api Response-String is null");
            } catch (JSONException e) {
                FontFragment fontFragment2 = this.fragment;
                String fontApi2 = this.fontApi;
                Intrinsics.checkNotNullExpressionValue(fontApi2, "fontApi");
                String showErrorMessage = KeyboardPrefs.formatLogMessage(e.hashCode(), e.getMessage());
                Intrinsics.checkNotNullExpressionValue(showErrorMessage, "showErrorMessage(\n      …                        )");
                fontFragment2.reportError(fontApi2, showErrorMessage);
            }
        } else {
            FontFragment fontFragment3 = this.fragment;
            String fontApi3 = this.fontApi;
            Intrinsics.checkNotNullExpressionValue(fontApi3, "fontApi");
            fontFragment3.reportError(fontApi3, "Font Api response is null");
        }
    }
}
