/*
 * A Runnable that fetches one page of Unsplash search results for a query and adds them to
 * CUnsplashBackgroundImageActivity. It reads the API address and client id from preferences, stops
 * with an error if the address is empty, and otherwise enqueues a Retrofit search call. Each
 * parsed photo goes into the activity's searchPhotos and into the static
 * KeyboardPrefs.backgroundItems. On the UI thread searchPhotos is then rebuilt from that shared
 * list and shown. The response and failure handlers clear activity.isLoading, and the offline
 * branch calls endLoading.
 */
package com.example.neonkeyboardnew.CreateCustomKeyboard.Activity;

import app.ads3.AppManageUtils;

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

public final class UnsplashSearchTask implements Runnable {
    public final CUnsplashBackgroundImageActivity activity;
    public final int page;
    public final String query;

    public UnsplashSearchTask(CUnsplashBackgroundImageActivity activity, int page, String query) {
        this.activity = activity;
        this.page = page;
        this.query = query;
    }

    @Override
    public void run() {
        // A missing or empty address ends through showSearchError and no request is made.
        String unsplashUrl = PreferenceManager.readString(activity, KeyManageEnum.UNSPLASH_URL.name(), "");
        if (unsplashUrl == null || unsplashUrl.equals("")){
            activity.showSearchError(unsplashUrl, "Unsplash Search Api url is null");
            return;
        }
        if (AppManageUtils.isNetworkConnected(activity)) {
            // totalPages holds the search photo count before this page, not a page number, and
            // sets the scroll target afterwards.
            activity.totalPages = activity.searchPhotos.size();
            final ArrayList<KeyboardItem> fullKeyboardItems = new ArrayList<>();
            AllRetrofitInterface retrofitInterface = RetrofitClientUnsplash.getClient(activity.current).create(AllRetrofitInterface.class);
            // Sends the stored client id, sort order, page size, page number and the query text.
            Call call = retrofitInterface.getUnsplashSearchImages(PreferenceManager.readString(activity.current, KeyManageEnum.UNSPLASH_CLIENT_ID.name(), ""), ConstantUtilsPreference.orderBy, ConstantUtilsPreference.perPage, page, query);
            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call request, Response response) {
                    if(response != null && response.body() != null){
                        try {
                            Gson gson = new Gson();
                            String stringMap = gson.toJson(response.body());
                            if(stringMap != null){
                                try {
                                    JSONObject jsonObject = new JSONObject(stringMap);
                                    // optJSONArray gives null when results is absent. Such a body
                                    // adds no photos but still refreshes the view below.
                                    JSONArray jsonArray = jsonObject.optJSONArray("results");
                                    if(jsonArray != null) {
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject item = jsonArray.getJSONObject(i);
                                            String name = item.optString("id");
                                            // An item without urls throws JSONException here.
                                            // Earlier photos stay added, but the refresh is
                                            // skipped and the error path runs.
                                            JSONObject icon = item.getJSONObject("urls");

                                            KeyboardItem photoItem = new KeyboardItem();
                                            photoItem.name = name;
                                            // Only the id and the thumbnail URL are kept; title
                                            // stays unset, unlike the list fetch.
                                            photoItem.subtitle = icon.optString("thumb");

                                            activity.searchPhotos.add(photoItem);
                                            fullKeyboardItems.add(photoItem);
                                            // Also kept in the static
                                            // KeyboardPrefs.backgroundItems, which the UI step
                                            // treats as the full result list.
                                            KeyboardPrefs.backgroundItems.add(photoItem);
                                        }
                                    }
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // searchPhotos becomes a copy of the shared list, so
                                            // it also includes whatever that list held before this
                                            // page.
                                            activity.searchPhotos = new ArrayList<>(KeyboardPrefs.backgroundItems);
                                            activity.dismissProgressDialog();
                                            activity.setupPhotos(activity.searchPhotos);
                                            activity.updateNoDataView(activity.searchPhotos);
                                            // Scrolls 20 items back from the old count. For
                                            // example, 40 results before the request gives
                                            // position 20; the first page gives 0.
                                            activity.photosRecycler.scrollToPosition(activity.totalPages != 0 ? (activity.totalPages - 20) : 0);
                                        }
                                    });
                                }catch (JSONException e) {
                                    activity.showSearchError(unsplashUrl, KeyboardPrefs.formatLogMessage(e.hashCode(), e.getMessage()));
                                }
                            }else{
                                activity.showSearchError(unsplashUrl, "Unsplash Search Response-String is null");
                            }
                        }catch (Exception ex){
                            activity.showSearchError(unsplashUrl, KeyboardPrefs.formatLogMessage(ex.hashCode(), ex.getMessage()));
                        }
                    }else{
                        activity.showSearchError(unsplashUrl, "Unsplash Search Response is null");
                    }
                    // Cleared after every response, including the error branches, so further pages
                    // can be requested.
                    activity.isLoading = false;
                }

                @Override
                public void onFailure(Call request, Throwable t) {
                    // Reports the failure, then clears isLoading so a later scroll can retry.
                    activity.showSearchError(unsplashUrl, KeyboardPrefs.formatLogMessage(t.hashCode(), t.getMessage()));
                    activity.isLoading = false;
                }
            });
        } else {
            // Offline: the loading dialog closes and a later scroll can try again.
            activity.endLoading();
        }
    }
}
