/*
 * Fetches the background store catalogue and turns it into categories for the host fragment. run
 * checks the stored base URL and connectivity, then either shows a no-internet dialog or enqueues
 * a Retrofit request whose body is parsed into sorted BackgroundCategory entries. The parsed
 * entries are appended to the host's bgStoreList, then saved and displayed on the UI thread.
 * Failures are reported through the host's reportUnsplashError along with the base URL.
 */
package app.bgimage;

import app.ads3.AppManageUtils;
import app.data.keyboard.KeyboardPrefs;
import app.model.BackgroundCategory;
import app.model.BackgroundImage;
import app.settings.ui.DismissDialogListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.FullyCustomKeyboardActivity;
import com.google.gson.Gson;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Objects;

import keyboard.neon.newboard.GifRetrofit.AllRetrofitInterface;
import keyboard.neon.newboard.GifRetrofit.RetrofitClientUnsplash;
import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.ime.PreferenceManager;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BackgroundStoreLoader implements Runnable {
    public final BackgroundStoreFragment host;

    @Override
    public final void run() {
        // The same preference value is both the guard for the request and the prefix of every
        // image URL built below.
        final String url = PreferenceManager.readString(this.host.Q(), KeyManageEnum.MAIN_STICKER_API.name(), "");
        if (AppManageUtils.isNetworkConnected(this.host.g())) {
            // An empty or missing base URL is logged as two analytics events and the request is
            // skipped, so the store stays unfilled.
            if (url == null || url.equals("")) {
                KeyboardPrefs.logEvent(this.host.Q(), "API_CALL_UNSPLASH", "api_issue_url", url);
                KeyboardPrefs.logEvent(this.host.Q(), "API_CALL_UNSPLASH", "api_issue_msg", "BgStore Api url is null");
                return;
            }
            RetrofitClientUnsplash.getStickerClient(this.host.Q()).create(AllRetrofitInterface.class).getStickerStoreData().enqueue(new Callback<Object>() {
                @Override
                public final void onResponse(Call<Object> aquery, Response<Object> ares) {
                    if (ares == null || ares.body() == null) {
                        BackgroundStoreLoader.this.host.reportUnsplashError(url, "BgStore Api response is null");
                        return;
                    }
                    // The body arrives as a generic Object, so Gson turns it back into JSON text
                    // before org.json can walk it.
                    String str = new Gson().toJson(ares.body());
                    if (str != null) {
                        try {
                            // If the body has no Backgrounds object, optJSONObject gives null and
                            // the keys() call throws, which lands in the catch below and is
                            // reported.
                            JSONObject backgroundObject = new JSONObject(str).optJSONObject("Backgrounds");
                            Iterator keys = backgroundObject.keys();
                            while (keys.hasNext()) {
                                String category = (String) keys.next();
                                JSONArray imagesArray = backgroundObject.optJSONArray(category);
                                if (imagesArray != null && imagesArray.length() > 0) {
                                    BackgroundCategory bgData = new BackgroundCategory();
                                    bgData.name = category;
                                    ArrayList<BackgroundImage> imageData = new ArrayList<>();
                                    for (int i = 0; i < imagesArray.length(); i++) {
                                        BackgroundImage bgImageData = new BackgroundImage();
                                        String imageName = imagesArray.getString(i);
                                        // Example on Android with base "base/", category "Neon"
                                        // and name "neon_12_free.png": the url becomes
                                        // "base/data/Backgrounds/Neon/neon_12_free.png" and the
                                        // key "Neon_neon_12_free.png". The base is concatenated
                                        // without a separator, so it must end with one.
                                        bgImageData.url = url + "data/Backgrounds" + File.separator + category + File.separator + imageName;
                                        bgImageData.name = imageName;
                                        bgImageData.key = category + "_" + imageName;
                                        // Any name containing the lowercase text "free" anywhere
                                        // is marked free; the match is case-sensitive.
                                        if (imageName.contains("free")) {
                                            bgImageData.isFree = true;
                                        } else {
                                            bgImageData.isFree = false;
                                        }
                                        imageData.add(bgImageData);
                                    }
                                    // Sorting by the first number in each name puts "bg2" before
                                    // "bg10", which plain string order would reverse.
                                    Collections.sort(imageData, new NumberSuffixComparator());
                                    bgData.images = imageData;
                                    // Categories are appended in the order keys() returns them;
                                    // the list is not cleared here first.
                                    BackgroundStoreLoader.this.host.bgStoreList.add(bgData);
                                }
                            }
                            // With a null g() result the parsed list stays in bgStoreList but is
                            // neither saved nor shown, and the progress bar stays visible.
                            if (BackgroundStoreLoader.this.host.g() != null) {
                                BackgroundStoreLoader.this.host.g().runOnUiThread(new Runnable() {
                                    @Override
                                    public final void run() {
                                        // Saving, resetting the static isInitialized flag, showing
                                        // the images and hiding the progress bar run together in
                                        // one posted task, in this order.
                                        KeyboardPrefs.saveBgStoreImageList(host.bgStoreList, host.g());
                                        FullyCustomKeyboardActivity.isInitialized = false;
                                        host.showStoreImages(host.bgStoreList);
                                        host.storeProgressBar.setVisibility(View.GONE);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            BackgroundStoreLoader.this.host.reportUnsplashError(url, KeyboardPrefs.formatLogMessage(e.hashCode(), e.getMessage()));
                        }
                    }
                }

                @Override
                public final void onFailure(Call<Object> aquery, Throwable t) {
                    BackgroundStoreLoader.this.host.reportUnsplashError(url, KeyboardPrefs.formatLogMessage(t.hashCode(), t.getMessage()));
                }
            });
            return;
        }

        // Without connectivity no request is made; a full-screen, cancelable no-internet dialog is
        // shown instead.
        Dialog dialog = new Dialog(this.host.g());

        dialog.requestWindowFeature( Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.no_internt_dialog);

        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(this.host.g().getColor(R.color.black_trans_color)));

        // -1 is MATCH_PARENT, so the translucent background covers the whole screen in both
        // dimensions.
        dialog.getWindow().setLayout(-1, -1);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setOnDismissListener(new DismissDialogListener(dialog,this.host.g()));
        dialog.show();
    }

    public BackgroundStoreLoader(BackgroundStoreFragment backgroundStoreFragment) {
        this.host = backgroundStoreFragment;
    }
}
