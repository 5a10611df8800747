/*
 * Shows a 4-column grid of Unsplash search results for one category named in the launching intent,
 * and loads more pages as the user scrolls. onCreate builds the views, adapter and native ad, then
 * calls loadImages for page 1. loadImages shows a blocking dialog and runs the request on a
 * one-off background thread. On the UI thread it appends the parsed photos to the shared photos
 * list and refreshes the grid. scrollListener calls loadImages again near the end of the list,
 * guarded by isLoading. When a preview started from the grid returns OK for request 222, the
 * activity records image mode and finishes.
 */
package com.example.neonkeyboardnew.CreateCustomKeyboard.Activity;

import app.ads3.AppManageUtils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads2.UnsplashPhotoAdapter;
import app.data.db.NeonBaseActivity;
import app.data.keyboard.KeyboardItem;
import app.data.keyboard.KeyboardPrefs;
import app.ads3.AdManager;
import app.ui.listeners.FixedCatBackClickListener;
import app.ui.listeners.FixedCatPreviewListener;

import com.example.neonkeyboardnew.AdManage.model.AdSize;
import com.example.neonkeyboardnew.AdManage.model.MainAdModel;
import com.google.gson.Gson;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import keyboard.neon.newboard.GifRetrofit.AllRetrofitInterface;
import keyboard.neon.newboard.GifRetrofit.RetrofitClientUnsplash;
import keyboard.neon.newboard.GiphyStore.ConstantUtilsPreference;
import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.ime.PreferenceManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

@SuppressLint("NotifyDataSetChanged")
public class CUnsplashFixedCatActivity extends NeonBaseActivity{

    public ImageView backButton;
    public TextView catNameText;
    public RelativeLayout mainImageLayout;
    public LinearLayout noDataLayout;
    public RecyclerView recyclerView;
    /**
     * Every page fetched is appended here, and this same list is given to the adapter as its
     * items, so the grid shows all pages loaded so far.
     */
    public ArrayList<KeyboardItem> photos;
    /**
     * Size of photos when a request starts, read after the response to scroll back to near where
     * the new page begins.
     */
    public int previousCount;
    public Dialog progressDialog;
    /**
     * Last page requested. It starts at 1 and only scrollListener advances it.
     */
    public int page = 1;
    public UnsplashPhotoAdapter adapter;
    /**
     * Assigned only when a response is shown. scrollListener reads its counts, so it has to be the
     * manager attached to recyclerView.
     */
    public GridLayoutManager gridLayoutManager;
    /**
     * True while a paged request is pending. scrollListener sets it; both Retrofit callbacks and
     * the offline branch clear it.
     */
    public boolean isLoading;
    public String catName = "";

    /**
     * The page and catName parameters shadow the fields, so the background task and callbacks use
     * the values passed in, not later field changes.
     */
    public final void loadImages(int page, String catName) {

        // A new full-screen, non-cancelable dialog is built on each call and stored in
        // progressDialog. The success, error and offline paths dismiss whichever dialog the field
        // then holds.
        progressDialog = new Dialog(this);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        progressDialog.getWindow().setLayout( WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        progressDialog.setContentView(R.layout.apicalling_dialog);
        progressDialog.setCancelable(false);
        View downloadText, progressText;
        downloadText = progressDialog.findViewById(R.id.txDownloadProgress);
        progressText = progressDialog.findViewById(R.id.txProgress);
        downloadText.setVisibility(View.GONE);
        progressText.setTag("Please wait...");
        progressDialog.show();

        // A new single-thread executor is made per call. Calling shutdown right after execute lets
        // the queued task finish and then lets the thread end.
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                // A missing or empty API address ends the load through showError, and no request
                // is made.
                String unsplashUrl = PreferenceManager.readString(CUnsplashFixedCatActivity.this, KeyManageEnum.UNSPLASH_URL.name(), "");
                if(unsplashUrl == null || unsplashUrl.equals("")){
                    showError(unsplashUrl, "Unsplash Search Api url is null");
                    return;
                }
                if (AppManageUtils.isNetworkConnected(CUnsplashFixedCatActivity.this)) {
                    // Recorded before the response adds anything, so the later scroll target is
                    // based on the old size.
                    previousCount = photos.size();
                    final ArrayList<KeyboardItem> fullKeyboardItems = new ArrayList<>();

                    AllRetrofitInterface retrofitInterface = RetrofitClientUnsplash.getClient(current).create(AllRetrofitInterface.class);
                    // Sends the stored client id, sort order, page size, page number and the
                    // category as the search query.
                    Call call = retrofitInterface.getUnsplashSearchImages(PreferenceManager.readString(current, KeyManageEnum.UNSPLASH_CLIENT_ID.name(), ""), ConstantUtilsPreference.orderBy, ConstantUtilsPreference.perPage, page, catName);
                    call.enqueue(new Callback() {
                        @Override
                        public void onResponse(Call request, Response response) {
                            if(response != null && response.body() != null){
                                try {
                                    Gson gson = new Gson();
                                    // The body is serialized back to JSON text so org.json can
                                    // walk it. The search response is an object whose results
                                    // array holds the photos.
                                    String stringMap = gson.toJson(response.body());
                                    if(stringMap != null){
                                        try {
                                            JSONObject jsonObject = new JSONObject(stringMap);
                                            JSONArray jsonArray = jsonObject.optJSONArray("results");
                                            if(jsonArray != null){
                                                for (int i = 0; i < jsonArray.length(); i++) {
                                                    JSONObject item = jsonArray.getJSONObject(i);
                                                    String name = item.optString("id");
                                                    // An item without a urls object throws JSONException
                                                    // here. Photos added before it stay in the list, but
                                                    // the UI refresh below is skipped and showError runs
                                                    // instead.
                                                    JSONObject icon = item.getJSONObject("urls");

                                                    KeyboardItem keyboardItem = new KeyboardItem();
                                                    keyboardItem.name = name;
                                                    // subtitle carries the thumbnail URL and name the
                                                    // photo id.
                                                    keyboardItem.subtitle = icon.optString("thumb");

                                                    photos.add(keyboardItem);
                                                    fullKeyboardItems.add(keyboardItem);
                                                }
                                            }
                                            // The grid update is posted to the UI thread whichever
                                            // thread delivers the callback.
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {

                                                    if (progressDialog != null && progressDialog.isShowing()) {
                                                        progressDialog.dismiss();
                                                    }

                                                    ArrayList<KeyboardItem> orginalList = photos;
                                                    // A fresh 4-span manager is set on every response
                                                    // and kept in the field that scrollListener reads.
                                                    gridLayoutManager = new GridLayoutManager(CUnsplashFixedCatActivity.this, 4);
                                                    recyclerView.setLayoutManager(gridLayoutManager);
                                                    adapter.items = orginalList;
                                                    adapter.notifyDataSetChanged();

                                                    // Grid taps go to FixedCatPreviewListener, which is
                                                    // reassigned on every response.
                                                    adapter.callback = new FixedCatPreviewListener(CUnsplashFixedCatActivity.this);

                                                    // The empty view appears only when no photos are
                                                    // loaded at all. An empty later page leaves earlier
                                                    // pages visible, since photos still holds them.
                                                    if (photos != null && photos.size() > 0) {
                                                        mainImageLayout.setVisibility(View.VISIBLE);
                                                        noDataLayout.setVisibility(View.GONE);
                                                    } else {
                                                        mainImageLayout.setVisibility(View.GONE);
                                                        noDataLayout.setVisibility(View.VISIBLE);
                                                    }
                                                    // Scrolls 20 items back from the old end so the join
                                                    // between pages is in view. For example, with 40
                                                    // photos before the request it scrolls to position
                                                    // 20; on the first load it goes to 0.
                                                    recyclerView.scrollToPosition(previousCount != 0 ? (previousCount - 20) : 0);
                                                }
                                            });
                                        }catch (JSONException e) {
                                            showError(unsplashUrl, KeyboardPrefs.formatLogMessage(e.hashCode(), e.getMessage()));
                                        }
                                    }else{
                                        showError(unsplashUrl, "Unsplash Search Response-String is null");
                                    }
                                }catch (Exception ex){
                                    showError(unsplashUrl, KeyboardPrefs.formatLogMessage(ex.hashCode(), ex.getMessage()));
                                }
                            }else{
                                showError(unsplashUrl, "Unsplash Search Response is null");
                            }
                            // Reached after every response, including the error branches, so the
                            // next scroll can request again.
                            isLoading = false;
                        }
                        @Override
                        public void onFailure(Call request, Throwable t) {
                            isLoading = false;
                            showError(unsplashUrl, KeyboardPrefs.formatLogMessage(t.hashCode(), t.getMessage()));
                        }
                    });
                } else {
                    // Offline: nothing is requested and only the dialog is closed.
                    isLoading = false;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    });
                }
            }
        });
        executorService.shutdown();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cunsplash_fixedcat_activity);

        backButton = findViewById(R.id.img_back);
        catNameText = findViewById(R.id.text_catname);
        mainImageLayout = findViewById(R.id.rlMainImage);
        noDataLayout = findViewById(R.id.noDataView);
        recyclerView = findViewById(R.id.unsplashalldata);

        MainAdModel adConfig = AdManager.adConfig;
        // When the config marks native ads as preloaded (value 1), the preloaded ad is shown. With
        // no config or any other value, a native ad is requested directly.
        if (adConfig != null && adConfig.getIsPreloadNativeAds() == 1) {
            AdManager.showPreloadNativeAd(this, AdSize.SMALL.name(), findViewById(R.id.adsLayout), findViewById(R.id.shimmerLayout), false, false);
        } else {
            AdManager.showNativeAd(this, AdSize.SMALL.name(), findViewById(R.id.adsLayout), findViewById(R.id.shimmerLayout), false, false);
        }

        // photos has to exist before any load, since loadImages reads its size and the response
        // appends to it.
        photos = new ArrayList<>();
        recyclerView.setHasFixedSize(true);
        adapter = new UnsplashPhotoAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(scrollListener);

        // Without the category extra nothing is titled or loaded. If the device is offline at
        // start, page 1 is never requested here.
        String catNameString = getIntent().getStringExtra("UnsplashcatName");
        catName = catNameString;
        if(catName != null){
            catNameText.setText(catName);
            if (AppManageUtils.isNetworkConnected(this)) {
                loadImages(page, catName);
            }
        }

        backButton.setOnClickListener(new FixedCatBackClickListener(this));
    }

    /**
     * Posts its work to the UI thread, so both the worker thread and the callbacks can call it. It
     * closes the dialog, logs the address and the message as two events, and shows a generic
     * toast.
     */
    public final void showError(String nailsurl, String message){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                KeyboardPrefs.logEvent(CUnsplashFixedCatActivity.this.getApplicationContext(), "API_CALL_UNSPLASH_SEARCH", "unsplash_search_api_issue_url", nailsurl);
                KeyboardPrefs.logEvent(CUnsplashFixedCatActivity.this.getApplicationContext(), "API_CALL_UNSPLASH_SEARCH", "unsplash_search_api_issue_msg", message);
                Toast.makeText(CUnsplashFixedCatActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // -1 is RESULT_OK and 222 is the request code the preview intents carry. The choice is
        // stored as an image background with gradient and colour selections reset to -1, and OK is
        // passed on to this activity's caller before it closes.
        if (resultCode == -1 && requestCode == 222) {
            setResult(-1);
            PreferenceManager.writeString(this, KeyManageEnum.isImageOrColor.name(), "isIamge");
            PreferenceManager.writeInteger(this, KeyManageEnum.CGradientSelect.name(), -1);
            PreferenceManager.writeInteger(this, KeyManageEnum.CColorSelect.name(), -1);
            finish();
        }
    }

    @Override
    public final void onBackPressed() {
        com.google.gson.internal.c_2.p(this);
    }

    // Requests the next page once the list is scrolled near its end
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The end is reached when the first visible position plus the visible count meets the
            // item count. For example, 12 children shown from position 28 with 40 items loaded
            // gives 40 >= 40 and requests the next page.
            int visibleItemCount = gridLayoutManager.getChildCount();
            int totalItemCount = gridLayoutManager.getItemCount();
            int firstVisibleItem = gridLayoutManager.findFirstVisibleItemPosition();

            // Only a scroll down to the end pages: the call (0, 0) after each layout is no scroll.
            // isLoading is set before loadImages so further scroll events during the request do
            // not start another. page is advanced first, so a failed page is not requested again.
            if (dy > 0 && visibleItemCount + firstVisibleItem >= totalItemCount && firstVisibleItem >= 0 && totalItemCount >= 3) {
                if (!isLoading) {
                    int nextPage = ++page;
                    isLoading = true;
                    loadImages(nextPage, catName);
                }
            }
        }
    };
}
