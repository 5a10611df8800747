/*
 * A Runnable that fetches one page of the Unsplash photo list for CUnsplashBackgroundImageActivity
 * and adds it to the screen. It reads the API address and client id from preferences and stops
 * with an error if the address is empty; otherwise it enqueues a Retrofit call. Each parsed photo
 * goes into the activity's unsplashPhotos and into the static KeyboardPrefs.keyboardItems. On the
 * UI thread the activity's list is then rebuilt from the shared one and shown. The response and
 * failure handlers clear activity.isLoading, and the offline branch calls endLoading.
 */
package com.example.neonkeyboardnew.CreateCustomKeyboard.Activity;

import app.ads3.AppManageUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;

import keyboard.neon.newboard.GifRetrofit.AllRetrofitInterface;
import keyboard.neon.newboard.GifRetrofit.RetrofitClientUnsplash;
import keyboard.neon.newboard.GiphyStore.ConstantUtilsPreference;
import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.ime.PreferenceManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.data.keyboard.KeyboardItem;
import app.data.keyboard.KeyboardPrefs;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public final class UnsplashFetchTask implements Runnable {

    public final CUnsplashBackgroundImageActivity activity;
    public final int page;

    public UnsplashFetchTask(CUnsplashBackgroundImageActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void run() {
        // A missing or empty address ends through showUnsplashError and no request is made.
        String unsplashUrl = PreferenceManager.readString(activity.current, KeyManageEnum.UNSPLASH_URL.name(), "");
        if (unsplashUrl == null || unsplashUrl.equals("")) {
            activity.showUnsplashError(unsplashUrl, "Unsplash Api url is null");
            return;
        }
        if (AppManageUtils.isNetworkConnected(activity)) {
            // totalPages holds the photo count before this page, not a page number. It is read
            // afterwards to choose the scroll target.
            activity.totalPages = activity.unsplashPhotos.size();
            final ArrayList<KeyboardItem> fullKeyboardItems = new ArrayList<>();
            AllRetrofitInterface retrofitInterface = RetrofitClientUnsplash.getClient(activity.current).create(AllRetrofitInterface.class);
            Call call = retrofitInterface.getUnsplashImages(
                    PreferenceManager.readString(activity.current, KeyManageEnum.UNSPLASH_CLIENT_ID.name(), ""),
                    ConstantUtilsPreference.orderBy, ConstantUtilsPreference.perPage, page);

            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call request, Response response) {
                    if(response != null && response.body() != null){
                        try {
                            Gson gson = new Gson();
                            String stringMap = gson.toJson(response.body());
                            if(stringMap != null){
                                try {
                                    // The list endpoint's body is a JSON array of photos, whereas
                                    // the search body wraps them in a results object.
                                    JSONArray jsonArray = new JSONArray(stringMap);
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject item = jsonArray.getJSONObject(i);
                                        String name = item.optString("id");
                                        // An item without urls throws JSONException here. Photos
                                        // already added stay in both lists, but the UI refresh is
                                        // skipped and the error path runs.
                                        JSONObject icon = item.getJSONObject("urls");

                                        KeyboardItem photoItem = new KeyboardItem();
                                        photoItem.name = name;
                                        photoItem.subtitle = icon.optString("thumb");
                                        // title gets the regular-size URL, subtitle the thumbnail
                                        // URL and name the photo id.
                                        photoItem.title = icon.optString("regular");

                                        fullKeyboardItems.add(photoItem);
                                        activity.unsplashPhotos.add(photoItem);
                                        // Each photo also goes into the static
                                        // KeyboardPrefs.keyboardItems, which the UI step below
                                        // treats as the full list.
                                        KeyboardPrefs.keyboardItems.add(photoItem);
                                    }

                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The shown list is replaced by a copy of the shared
                                            // static list. It therefore includes anything that
                                            // list already held, as well as the new page.
                                            activity.unsplashPhotos = new ArrayList<>(KeyboardPrefs.keyboardItems);
                                            activity.dismissProgressDialog();
                                            activity.setupPhotos(activity.unsplashPhotos);
                                            activity.updateNoDataView(activity.unsplashPhotos);
                                            RecyclerView recyclerView = activity.photosRecycler;
                                            // Scrolls 30 items back from the old count. For
                                            // example, 60 photos before the request gives position
                                            // 30; the first load gives 0.
                                            recyclerView.scrollToPosition(activity.totalPages != 0 ? (activity.totalPages - 30) : 0);
                                        }
                                    });
                                }catch (JSONException e) {
                                    activity.showUnsplashError(unsplashUrl, KeyboardPrefs.formatLogMessage(e.hashCode(), e.getMessage()));
                                }
                            }else{
                                activity.showUnsplashError(unsplashUrl, "Unsplash Response-String is null");
                            }
                        }catch (Exception ex){
                            activity.showUnsplashError(unsplashUrl, KeyboardPrefs.formatLogMessage(ex.hashCode(), ex.getMessage()));
                        }
                    }else{
                        activity.showUnsplashError(unsplashUrl, "Unsplash Response is null");
                    }
                    // Cleared after every response, including the error branches, so a later
                    // scroll can fetch the next page.
                    activity.isLoading = false;
                }

                @Override
                public void onFailure(Call request, Throwable t) {
                    // Cleared before the error is reported, so paging can resume after a network
                    // failure.
                    activity.isLoading = false;
                    activity.showUnsplashError(unsplashUrl, KeyboardPrefs.formatLogMessage(t.hashCode(), t.getMessage()));
                }
            });
        } else {
            // Offline: the loading dialog closes and a later scroll can try again.
            activity.endLoading();
        }
    }
}
