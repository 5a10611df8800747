/*
 * Shows pages of Unsplash photos in a four-column grid, with a search bar and a three-column grid
 * of category suggestions. Each network load first calls showLoadingDialog, then runs an
 * UnsplashFetchTask for default photos or an UnsplashSearchTask for a query on its own executor
 * thread through runOnOwnThread. The scroll listener, the tasks and the error handlers share page,
 * isLoading, isSearchMode, query and progressDialog, and a new page is requested only while
 * isLoading is false. Tapping a photo builds an intent for BackgroundIgPreviewActivity carrying
 * request code 222, and a RESULT_OK for that code stores the image choice and finishes this
 * screen.
 */
package com.example.neonkeyboardnew.CreateCustomKeyboard.Activity;

import app.ads3.AppManageUtils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads2.UnsplashPhotoAdapter;
import app.ads3.AdManager;
import app.data.db.NeonBaseActivity;
import app.data.keyboard.KeyboardItem;
import app.data.keyboard.KeyboardPrefs;
import app.gallery.adapters.SearchCategoryAdapter;
import app.ui.callbacks.SelectionCallback;
import app.ui.listeners.UnsplashBackClickListener;
import app.ui.listeners.UnsplashSearchCloseListener;
import app.ui.listeners.UnsplashSearchEditorActionListener;
import app.ui.listeners.UnsplashSearchOpenListener;
import model.UnsplashSearchItem;
import com.example.neonkeyboardnew.AdManage.model.AdSize;
import com.example.neonkeyboardnew.Main.BgPhotosManage.MyPhotoPreviewActivity.BackgroundIgPreviewActivity;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.ime.PreferenceManager;

/**
 * Activity for showing Unsplash photos, category suggestions and a search bar.
 */
public class CUnsplashBackgroundImageActivity extends NeonBaseActivity {

    /**
     * onCreate turns each entry into one suggestion, in this order. The tapped entry's text
     * becomes the search query.
     */
    public final String[] categories = {"wallpaper", "Spirituality", "Travel", "Black & White", "Archival", "Food & Drink", "Sports", "3D Renders", "Fashion & Beauty", "People"};
    /**
     * showUnsplashError checks this list to decide between the grid and the no-data view;
     * searchPhotos plays the same role for searches.
     */
    public ArrayList<KeyboardItem> unsplashPhotos; // default photos
    public ArrayList<KeyboardItem> searchPhotos;
    /**
     * Text the scroll listener searches with for the next page. While it is empty, paging loads
     * default photos even in search mode.
     */
    public String query;
    public ArrayList<UnsplashSearchItem> searchItems;
    public RecyclerView suggestionsRecycler;
    /**
     * The last page requested. It starts at 1 to match the first fetch, so the first scroll to the
     * end asks for page 2.
     */
    public int page;
    public UnsplashPhotoAdapter photosAdapter;
    /**
     * isSearchMode chooses which task the scroll listener starts. isLoading blocks new page
     * requests until it is reset, for example by endLoading.
     */
    public boolean isSearchMode, isLoading;
    public Dialog progressDialog;
    public int totalPages;
    /**
     * Created in setupPhotos. The scroll listener reads its counts, so it has to exist before the
     * photo grid scrolls.
     */
    public GridLayoutManager photosLayoutManager;
    public ImageView backButton, searchIcon, searchCloseIcon;
    public LinearLayout searchBarLayout, titleLayout, noDataView;
    public EditText searchEdit;
    public RecyclerView photosRecycler;
    public RelativeLayout mainImageLayout;
    //Pagination
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
            super.onScrollStateChanged(recyclerView, i);
        }

        @Override
        public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
            super.onScrolled(recyclerView, i, i2);
            // Example: with 40 items, first visible position 32 and 8 children on screen, 8 + 32
            // >= 40, so the end is reached. R0 is -1 when nothing is laid out, and B >= 3 keeps
            // paging off for an almost empty grid.
            int x = photosLayoutManager.getChildCount();
            int B = photosLayoutManager.getItemCount();
            int R0 = photosLayoutManager.findFirstVisibleItemPosition();
            // Only a scroll down to the end pages: the call (0, 0) after each layout is no scroll.
            // page is advanced and isLoading set before the request starts. While isLoading stays
            // true, later scroll events skip this branch.
            if (i2 > 0 && x + R0 >= B && R0 >= 0 && B >= 3 && !isLoading) {
                page++;
                isLoading = true;

                // An empty query falls back to default photos even when isSearchMode is set.
                if (isSearchMode && !query.equals("")) {
                    // Append Unsplash search results with the same query
                    String currentQuery = query;
                    // The query and page are copied when the request starts, so the task keeps
                    // them even if the fields change while it runs.
                    int currentPage = page;
                    showLoadingDialog(CUnsplashBackgroundImageActivity.this);
                    runOnOwnThread(new UnsplashSearchTask(
                            CUnsplashBackgroundImageActivity.this,
                            currentPage,
                            currentQuery
                    ));
                } else {
                    // Append Unsplash default photos
                    int currentPage = page;
                    showLoadingDialog(CUnsplashBackgroundImageActivity.this);
                    runOnOwnThread(new UnsplashFetchTask(
                            CUnsplashBackgroundImageActivity.this,
                            currentPage
                    ));
                }
            }
        }
    };

    {
        page = 1;
        // query starts empty rather than null, which the equals check in the scroll listener
        // relies on.
        query = "";
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void setupSuggestions() {
        // A new adapter is built on each call, from onCreate in search layout and from
        // onSearchOpened. Its items are the same searchItems list each time.
        SearchCategoryAdapter adapter = new SearchCategoryAdapter(this);
        suggestionsRecycler.setAdapter(adapter);
        GridLayoutManager layoutManager = new GridLayoutManager(CUnsplashBackgroundImageActivity.this, 3);
        suggestionsRecycler.setLayoutManager(layoutManager);
        adapter.items = searchItems;
        adapter.notifyDataSetChanged();

        // Tapping a category shows the dialog and searches its name from page 1. The page field
        // itself is left unchanged here.
        adapter.callback = new CategoryCallback(this) {
            @Override
            public void onSelected(List<UnsplashSearchItem> searchItemList, Integer position, UnsplashSearchItem historyItem, Activity activity) {
                showLoadingDialog(CUnsplashBackgroundImageActivity.this);
                runOnOwnThread(new UnsplashSearchTask(CUnsplashBackgroundImageActivity.this, 1, historyItem.name));
            }


        };
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void setupPhotos(ArrayList<KeyboardItem> items) {
        // Each call replaces the layout manager with a new four-column grid and points the adapter
        // at the list it is given.
        photosLayoutManager = new GridLayoutManager(CUnsplashBackgroundImageActivity.this, 4);
        photosRecycler.setLayoutManager(photosLayoutManager);
        photosAdapter.items = items;
        photosAdapter.notifyDataSetChanged();

        photosAdapter.callback = new SelectionCallback() {
            @Override
            public final void onSelected(List list, Integer position, String path, Activity activity) {
                // The extras include request code 222, the code onActivityResult acts on. The
                // intent goes to AdManager.showInterstitialOrNext and is not started directly
                // here.
                Intent intent = new Intent(CUnsplashBackgroundImageActivity.this, BackgroundIgPreviewActivity.class);
                intent.putExtra("Path_KeyBg", path);
                intent.putExtra("Path_KeyBgCustom", false);
                intent.putExtra("onactivityresult", true);
                intent.putExtra("onactivityresultcode", 222);
                AdManager.showInterstitialOrNext(CUnsplashBackgroundImageActivity.this, intent);
            }
        };
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cunsplash_bgimage_activity);

        unsplashPhotos = new ArrayList<>();
        searchPhotos = new ArrayList<>();
        ArrayList<UnsplashSearchItem> itemsList = new ArrayList<>();

        // Search Suggestions
        for (String category : categories) {
            UnsplashSearchItem item = new UnsplashSearchItem();
            item.name = category;
            itemsList.add(item);
        }
        searchItems = new ArrayList<>(itemsList);
        // The static list in KeyboardPrefs is replaced with an empty one each time this screen is
        // created.
        KeyboardPrefs.keyboardItems = new ArrayList<>();

        // Views

        backButton = findViewById(R.id.img_back);
        searchIcon = findViewById(R.id.imgSearch);

        searchBarLayout = findViewById(R.id.lySearchBar);
        titleLayout = findViewById(R.id.lyTitle);

        searchCloseIcon = findViewById(R.id.imgSearchClose);

        searchEdit = findViewById(R.id.et_imageSearch);

        mainImageLayout = findViewById(R.id.rlMainImage);
        noDataView = findViewById(R.id.noDataView);
        suggestionsRecycler = findViewById(R.id.recySuggetions);

        photosRecycler = findViewById(R.id.unsplashalldata);

        if (AdManager.adConfig == null || AdManager.adConfig.getIsPreloadNativeAds() != 1) {
            AdManager.showNativeAd(
                    this,
                    AdSize.SMALL.name(),
                    findViewById(R.id.adsLayout),
                    findViewById(R.id.shimmerLayout), false, false);
        } else {
            AdManager.showPreloadNativeAd(
                    this,
                    AdSize.SMALL.name(),
                    findViewById(R.id.adsLayout),
                    findViewById(R.id.shimmerLayout), false, false);
        }

        // Only the value "isFromSearch" opens the search layout with suggestions. A missing or
        // different value shows the title bar and hides both.
        String intentExtra = getIntent().getStringExtra("SearchType");
        if (intentExtra != null && intentExtra.equals("isFromSearch")) {
            titleLayout.setVisibility(View.GONE);
            searchBarLayout.setVisibility(View.VISIBLE);
            suggestionsRecycler.setVisibility(View.VISIBLE);
            setupSuggestions();
        } else {
            titleLayout.setVisibility(View.VISIBLE);
            searchBarLayout.setVisibility(View.GONE);
            suggestionsRecycler.setVisibility(View.GONE);
        }

        // Unsplash photos in photosRecycler
        photosRecycler.setHasFixedSize(true);
        // The adapter is attached empty. setupPhotos later sets its items, click callback and
        // layout manager.
        photosAdapter = new UnsplashPhotoAdapter(this);
        photosRecycler.setAdapter(photosAdapter);
        photosRecycler.addOnScrollListener(scrollListener);
        // With no connection nothing is requested and no dialog is shown, so the grid stays empty.
        if (AppManageUtils.isNetworkConnected(this)) {
            // load first page of default unsplash photos
            showLoadingDialog(this);
            runOnOwnThread(new UnsplashFetchTask(CUnsplashBackgroundImageActivity.this, 1));
        }

        // Listeners
        backButton.setOnClickListener(new UnsplashBackClickListener(this));
        searchIcon.setOnClickListener(new UnsplashSearchOpenListener(this));
        searchCloseIcon.setOnClickListener(new UnsplashSearchCloseListener(this));
        searchEdit.setOnEditorActionListener(new UnsplashSearchEditorActionListener(this));
    }

    // if kbLists is null or empty, then will show "no data"
    public final void updateNoDataView(ArrayList<KeyboardItem> kbLists) {
        if (kbLists != null && kbLists.size() > 0) {
            mainImageLayout.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
        } else {
            mainImageLayout.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
        }
    }

    public final void dismissProgressDialog() {
        // The null check covers calls made before any dialog exists, and isShowing skips a dialog
        // that is already closed.
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    }

    /** Ends a page load that can't start: loading is cleared and the dialog closes on the main thread. */
    public final void endLoading() {
        // page stays advanced. If page 3 could not start, the next scroll to the end asks for page
        // 4.
        isLoading = false;
        runOnUiThread(this::dismissProgressDialog);
    }

    /** Runs the task on its own single-thread executor, which ends once the task is done. */
    private static void runOnOwnThread(Runnable task) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // shutdown right after execute still runs the queued task; only later submissions would be
        // refused.
        executor.execute(task);
        executor.shutdown();
    }

    public final void showUnsplashError(final String str, final String str2) {
        // Views are touched only inside runOnUiThread, so a task's worker thread can call this.
        // isLoading is left unchanged.
        runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                dismissProgressDialog();
                // The no-data check uses the default-photo list, so photos already shown from
                // earlier pages keep the grid visible.
                updateNoDataView(unsplashPhotos);

                // Generate apis issue
                Context applicationContext = CUnsplashBackgroundImageActivity.this.getApplicationContext();
                // The two strings are logged as separate parameters under one event name: the
                // first as the URL, the second as the message.
                KeyboardPrefs.logEvent(applicationContext, "API_CALL_UNSPLASH", "api_issue_url", str);
                KeyboardPrefs.logEvent(applicationContext, "API_CALL_UNSPLASH", "api_issue_msg", str2);
                Toast.makeText(CUnsplashBackgroundImageActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public final void showSearchError(final String str, final String str2) {
        runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                dismissProgressDialog();
                // Same flow as showUnsplashError, but it checks searchPhotos and logs under the
                // search event names.
                updateNoDataView(searchPhotos);

                // Generate apis issue
                Context applicationContext = CUnsplashBackgroundImageActivity.this.getApplicationContext();
                KeyboardPrefs.logEvent(applicationContext, "API_CALL_UNSPLASH_SEARCH", "unsplash_search_api_issue_url", str);
                KeyboardPrefs.logEvent(applicationContext, "API_CALL_UNSPLASH_SEARCH", "unsplash_search_api_issue_msg", str2);

                Toast.makeText(CUnsplashBackgroundImageActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Each call creates a new Dialog in place of progressDialog, so the one it replaces is
     * dismissed first: dismissProgressDialog only reaches the latest one.
     */
    public final void showLoadingDialog(Activity activity) {
        dismissProgressDialog();
        Dialog dialog = new Dialog(activity);
        this.progressDialog = dialog;
        // The transparent window background and a MATCH_PARENT size in both directions (-1, -1)
        // let the layout cover the screen. Because it is not cancelable, back or an outside touch
        // won't close it; it stays until dismissed in code.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.progressDialog.getWindow().setLayout(-1, -1);
        this.progressDialog.setContentView(R.layout.apicalling_dialog);
        this.progressDialog.setCancelable(false);
        this.progressDialog.findViewById(R.id.txDownloadProgress).setVisibility(View.GONE);
        this.progressDialog.findViewById(R.id.txProgress).setTag("Please wait...");
        this.progressDialog.show();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Same handling as the gallery screen. For RESULT_OK with code 222 the result is passed
        // back, the image mode is stored, the gradient and color selections are set to -1, and the
        // screen closes.
        if (resultCode == RESULT_OK && requestCode == 222) {
            setResult(RESULT_OK);
            PreferenceManager.writeString(this, KeyManageEnum.isImageOrColor.name(), "isIamge");
            PreferenceManager.writeInteger(this, KeyManageEnum.CGradientSelect.name(), -1);
            PreferenceManager.writeInteger(this, KeyManageEnum.CColorSelect.name(), -1);
            finish();
        }
    }


    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called, so back handling rests on this call alone.
        com.google.gson.internal.c_2.p(CUnsplashBackgroundImageActivity.this);
    }

    /** Opening the search bar shows the category suggestions. */
    public final void onSearchOpened() {
        setupSuggestions();
    }

    /** The suggestions' callback; CategoryClickListener reaches the screen through it. */
    public static class CategoryCallback implements SearchCategoryAdapter.Callback {
        public final CUnsplashBackgroundImageActivity outerActivity;

        public CategoryCallback(CUnsplashBackgroundImageActivity outerActivity) {
            this.outerActivity = outerActivity;
        }

        /** A picked category; the click listener runs its search itself. */
        public void onSelected(List<UnsplashSearchItem> searchItemList, Integer position, UnsplashSearchItem historyItem, Activity activity) {
        }
    }
}
