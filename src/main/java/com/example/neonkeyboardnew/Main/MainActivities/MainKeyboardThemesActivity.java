/*
 * Shows keyboard themes as a horizontal row of category tabs above a two-column grid of items, and
 * loads both through remote requests. onCreate reads the ad settings, wires the adapters and calls
 * fetchKeyboardThemes. That request's callback builds categoryList and then either starts
 * fetchStickerThemes or fills the grid through setupTemplateGrid; the sticker reply goes to
 * NeonAnimatedCallback, which calls setupNeonAnimatedGrid. Both grid builders pad their lists with
 * copies at ad slots and give those slots a full row. A broadcast receiver refreshes the adapters
 * and rebuilds the grid on a tab change, and failed requests log events and offer a retry dialog.
 */
package com.example.neonkeyboardnew.Main.MainActivities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.CategoryAdapter;
import adapters.TemplateAdapter;

import app.ads3.AdManager;

import app.data.keyboard.KeyboardPrefs;

import app.data.db.NeonBaseActivity;

import binding.WaterClickListener;

import app.ui.listeners.ActionClickListener3;

import com.example.neonkeyboardnew.AdManage.model.MainAdModel;
import com.google.gson.Gson;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import model.ThemeItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.ListIterator;

import keyboard.neon.newboard.GifRetrofit.AllRetrofitInterface;
import keyboard.neon.newboard.GifRetrofit.RetrofitClientUnsplash;
import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.ime.PreferenceManager;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.listeners.DialogDismissOrImeClickListener;
import app.listeners.MainThemesTabHandler;
import app.listeners.KeyboardThemeSelectListener;
import app.listeners.ThemeDialogOptionClickListener;
import app.listeners.ThemeSelectHandler;

import templates.KeyboardTemplateTheme;
import models.ThemeCategory;

import app.themes.ThemesAdapter;

import app.ads3.AppManageUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.billing.LazyFactory;
import app.billing.ViewBinder;

public final class MainKeyboardThemesActivity extends NeonBaseActivity {
   public static final int DEFAULT_CATEGORY_INDEX;
   /**
    * Set in onCreate when native ads are enabled and the ad config flag is "1"; together with an
    * adInterval above 0 it adds a full-row slot at each multiple of adInterval.
    */
   public boolean showExtraNative;
   /**
    * Set in onCreate whenever native ads are enabled; it reserves index 0 of each grid as a
    * full-row slot.
    */
   public boolean showHeaderAd;
   /**
    * Tab whose templates fill the grid after loading when the sticker request is not started;
    * nothing here assigns it, so it stays 0.
    */
   public int defaultCategoryIndex;
   /**
    * Read by the KeyboardTabAd broadcast to pick the tab to show; nothing here assigns it.
    */
   public int currentTabIndex;
   public int selectedThemePosition;
   /**
    * Progress dialogs for the sticker and keyboard requests, kept in fields so the dismiss
    * methods, called from the callbacks, onPause and onDestroy, can close them.
    */
   public Dialog stickerDialog;
   public Dialog apiDialog;
   public CategoryAdapter categoryAdapter;
   public TemplateAdapter templateAdapter;
   /**
    * Number of columns a full-row slot spans in the two-column grid, and the multiplier used for
    * adInterval in onCreate.
    */
   public int spanCount = 2;
   /**
    * Index step between ad slots in both grids; it is -1 until onCreate sets it, and any value of
    * 0 or below turns interval slots off.
    */
   public int adInterval = -1;
   /**
    * All tabs in display order, rebuilt on each keyboard response: top-level array categories,
    * then the neon tab when enabled, then the sorted sub-categories.
    */
   public ArrayList<ThemeCategory> categoryList = new ArrayList<>();
   /**
    * Categories parsed from top-level arrays of the keyboard response, emptied before each
    * request; whether it has entries decides if the neon tab is counted and the sticker request
    * started.
    */
   public ArrayList<ThemeCategory> apiCategoryList = new ArrayList<>();
   /**
    * Templates of the current tab without ad copies; every grid build here gets a new list, so the
    * padding never lands in this one.
    */
   public ArrayList<ThemeItem> templateItems = new ArrayList<>();
   /**
    * Neon animated themes filled by NeonAnimatedCallback; neonAnimatedList is padded with ad
    * copies by setupNeonAnimatedGrid, while neonAnimatedSource receives the same items and is not
    * padded here.
    */
   public final ArrayList<KeyboardTemplateTheme> neonAnimatedList = new ArrayList<>();
   public final ArrayList<KeyboardTemplateTheme> neonAnimatedSource = new ArrayList<>();
   public ThemesAdapter themesAdapter = new ThemesAdapter();
   /**
    * Cleared after a failed request so that the retried request does not log its "called" event
    * again.
    */
   public boolean logStickerCalled = true;
   public boolean logKeyboardCalled = true;
   /**
    * Last tab rebuilt by the KeyboardTabAd broadcast; -1 lets the first broadcast rebuild any tab,
    * and later broadcasts for the same tab are ignored.
    */
   public int lastTabIndex = -1;
   /**
    * Registered for four actions in onCreate; every action refreshes whichever adapters exist, and
    * only KeyboardTabAd also swaps the grid contents.
    */
   public BroadcastReceiver themeReceiver = new BroadcastReceiver() {
      @Override
      @SuppressLint("NotifyDataSetChanged")
      public final void onReceive(Context context, Intent intent) {
         MainKeyboardThemesActivity activity = MainKeyboardThemesActivity.this;
         if (activity.themesAdapter != null) {
            activity.themesAdapter.notifyDataSetChanged();
         }
         if (activity.categoryAdapter != null) {
            activity.categoryAdapter.notifyDataSetChanged();
         }
         if (activity.templateAdapter != null) {
            activity.templateAdapter.notifyDataSetChanged();
         }
         if (intent != null) {
            String action = intent.getAction();
            if (action.equals("KeyboardTabAd")) {
               int tabIndex = activity.currentTabIndex;
               if (tabIndex != activity.lastTabIndex) {
                  activity.lastTabIndex = tabIndex;
                  // A tab named after DefaultNeonAnimatedThemes gets the neon adapter with its
                  // already padded list; any other tab rebuilds the template grid from the current
                  // templateItems.
                  if (activity.categoryList.get(tabIndex).name != null
                        && Intrinsics.areEqual(activity.categoryList.get(activity.currentTabIndex).name,
                        KeyManageEnum.DefaultNeonAnimatedThemes.name())) {
                     activity.getBinding().recyKeyboardItems.setAdapter(activity.themesAdapter);
                     if (activity.current != null) {
                        activity.themesAdapter.setData(activity, activity.neonAnimatedList, activity.adInterval,
                              activity.showExtraNative, activity.showHeaderAd);
                     }
                  } else {
                     // The preview screen receives its own unpadded copy of the templates through
                     // a static field.
                     KeyboardThemePreviewActivity.keyboardTempList = new ArrayList<>(activity.templateItems);
                     activity.setupTemplateGrid(new ArrayList<>(activity.templateItems));
                  }
               }
            }
         }
      }
   };
   /**
    * Lazily inflated view binding; getBinding creates it on first use, which onCreate triggers
    * before any view is touched.
    */
   public final Lazy bindingLazy;

   static {
      DEFAULT_CATEGORY_INDEX = 0;
   }

   /**
    * Only sets up the lazy binding; no layout is inflated until getBinding is first called.
    */
   public MainKeyboardThemesActivity() {
      final class BindingInflater extends Lambda implements Function0 {
         BindingInflater() {
            super(0);
         }

         @Override
         public final Object invoke() {
            // Each required child is looked up in turn and id tracks the one being checked, so
            // when a lookup fails the exception names that view; main_ly and tx_keyboardName are
            // only checked for presence and are not kept in the binding.
            View view = MainKeyboardThemesActivity.this.getLayoutInflater().inflate(R.layout.mainkeyboard_themesactivity, null, false);
            int id = R.id.dialog_progress;
            ProgressBar progressBar = (ProgressBar) ViewBinder.findChildView(view, R.id.dialog_progress);
            if (progressBar != null) {
               id = R.id.img_back;
               ImageView imgBack = (ImageView) ViewBinder.findChildView(view, R.id.img_back);
               if (imgBack != null) {
                  id = R.id.main_ly;
                  if ((LinearLayout) ViewBinder.findChildView(view, R.id.main_ly) != null) {
                     id = R.id.recyKeyboardCategory;
                     RecyclerView categoryRecycler = (RecyclerView) ViewBinder.findChildView(view, R.id.recyKeyboardCategory);
                     if (categoryRecycler != null) {
                        id = R.id.recyKeyboardItems;
                        RecyclerView itemsRecycler = (RecyclerView) ViewBinder.findChildView(view, R.id.recyKeyboardItems);
                        if (itemsRecycler != null) {
                           id = R.id.tx_keyboardName;
                           if ((TextView) ViewBinder.findChildView(view, R.id.tx_keyboardName) != null) {
                              return new WaterClickListener((RelativeLayout) view, progressBar, imgBack, categoryRecycler, itemsRecycler);
                           }
                        }
                     }
                  }
               }
            }

            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
         }
      }
      bindingLazy = LazyFactory.create(new BindingInflater());
   }

   /**
    * Builds a full-screen retry prompt that cannot be dismissed by touch or back; type is handed
    * to the retry listener, with the keyboard request passing 2 and the sticker request 1. The
    * dialog is shown only while the activity is alive.
    */
   public final void showRetryDialog(MainKeyboardThemesActivity activity, int type) {
      Dialog dialog = new Dialog(this);
      Window window = dialog.getWindow();
      window.setBackgroundDrawable(new ColorDrawable(activity.getColor(R.color.black_trans_color)));
      Window layoutWindow = dialog.getWindow();
      // Both -1 values are MATCH_PARENT, so the dialog fills the window.
      layoutWindow.setLayout(-1, -1);
      dialog.setContentView(R.layout.retry_dialog);
      dialog.setCanceledOnTouchOutside(false);
      dialog.setCancelable(false);
      ((TextView) dialog.findViewById(R.id.txCancle)).setOnClickListener(new DialogDismissOrImeClickListener(dialog, activity, 0));
      ((TextView) dialog.findViewById(R.id.txRetry)).setOnClickListener(new ThemeDialogOptionClickListener(type, this, dialog));
      if (!this.isFinishing() && !this.isDestroyed()) {
         dialog.show();
      }

   }

   /**
    * Requests the keyboard theme catalogue only when a value is stored under MAIN_KEYBOARD_API;
    * with none it returns without a dialog or request. The stored string gates the call and
    * appears in issue logs, while the request itself comes from getKeyboardClient.
    */
   public final void fetchKeyboardThemes() {
      if (this.logKeyboardCalled) {
         KeyboardPrefs.logEvent(this, "API_CALL_KEYBOARD", "keyboard_api_Called", "Keyboard Api Called");
      }

      final String keyboardApiUrl = PreferenceManager.readString(this.current, KeyManageEnum.MAIN_KEYBOARD_API.name(), "");
      if (keyboardApiUrl != null && keyboardApiUrl.length() != 0) {
         Call<Object> allKeyboard = (RetrofitClientUnsplash.getKeyboardClient(this.current).create(AllRetrofitInterface.class))
               .getAllKeyboard();
         final ArrayList<ThemeCategory> tempList = new ArrayList<>();
         // Reset before the request so a retry does not add to the previous result; tempList
         // collects nested sub-categories separately.
         this.apiCategoryList = new ArrayList<>();
         // The blocking progress dialog is created only while the activity is alive, but the
         // request is queued either way.
         if (!this.isFinishing() && !this.isDestroyed()) {
            Window window = (this.apiDialog = new Dialog(this)).getWindow();
            window.setBackgroundDrawableResource(android.R.color.transparent);
            Dialog dialog = this.apiDialog;
            Window layoutWindow = dialog.getWindow();
            layoutWindow.setLayout(-1, -1);
            dialog = this.apiDialog;
            dialog.setContentView(R.layout.apicalling_dialog);
            dialog = this.apiDialog;
            dialog.setCancelable(false);
            dialog = this.apiDialog;
            ((TextView) dialog.findViewById(R.id.txDownloadProgress)).setVisibility(View.GONE);
            dialog = this.apiDialog;
            ((TextView) dialog.findViewById(R.id.txProgress)).setText(R.string.please_wait);
            dialog = this.apiDialog;
            dialog.show();
         }

         allKeyboard.enqueue(new Callback<Object>() {
            @Override
            public final void onResponse(Call<Object> call, Response<Object> response) {
               if (response.body() != null) {
                  // The body arrives as an untyped object, so it is serialized back to JSON text
                  // and read with org.json to walk keys whose names are not known in advance.
                  String json = new Gson().toJson(response.body());
                  if (json != null) {
                     try {
                        JSONObject root = new JSONObject(json);
                        Iterator<String> iterator = root.keys();
                        while (iterator.hasNext()) {
                           String key = iterator.next();
                           // A top-level array is a category of its own; an object holds sub-categories with templates
                           if (root.optJSONArray(key) != null) {
                              // Example: {"Trending":[{..},{..}]} becomes a tab named Trending
                              // with two items ordered by their sorting value; an empty array adds
                              // nothing, and the tab's own sorting is left unset.
                              JSONArray templates = root.optJSONArray(key);
                              if (templates != null && templates.length() > 0) {
                                 ThemeCategory category = new ThemeCategory();
                                 category.name = key;
                                 ArrayList<ThemeItem> items = new ArrayList<>();
                                 int length = templates.length();
                                 for (int i = 0; i < length; i++) {
                                    JSONObject postObj = templates.optJSONObject(i);
                                    if (postObj != null) {
                                       ThemeItem post = new ThemeItem();
                                       post.postId = postObj.optString("post_id");
                                       post.catId = postObj.optString("cat_id");
                                       post.postName = postObj.optString("post_name");
                                       post.postUrl = postObj.optString("post_url");
                                       post.postThumb = postObj.optString("post_thumb");
                                       post.keyboardThumb = postObj.optString("keyboard_thumb");
                                       post.isPaid = postObj.optString("is_paid");
                                       postObj.optString("is_new");
                                       postObj.optString("size_id");
                                       postObj.optString("created_date");
                                       postObj.optString("updated_date");
                                       postObj.optString("tag");
                                       postObj.optString("is_top");
                                       post.sorting = postObj.optInt("sorting");
                                       postObj.optString("sizeW");
                                       postObj.optString("sizeH");
                                       items.add(post);
                                    }
                                 }

                                 Collections.sort(items, new ThemeSortingComparator());
                                 category.keyboardTemplateArrayList = items;
                                 // Top-level categories go straight into apiCategoryList, not
                                 // sorted among themselves, in the order the JSON keys are
                                 // iterated.
                                 MainKeyboardThemesActivity.this.apiCategoryList.add(category);
                              }
                           } else if (root.optJSONObject(key) != null) {
                              // Each key inside the object is one sub-category with its own
                              // sorting and a templates array; a sub-category whose value is not
                              // an object, or that has no templates, is dropped.
                              JSONObject subCategories = root.optJSONObject(key);
                              if (subCategories != null) {
                                 Iterator<String> subIterator = subCategories.keys();
                                 while (subIterator.hasNext()) {
                                    String subCat = subIterator.next();
                                    ThemeCategory category = new ThemeCategory();
                                    category.name = subCat;
                                    JSONObject categoryObj = subCategories.optJSONObject(subCat);
                                    if (categoryObj != null) {
                                       categoryObj.optString("is_main");
                                       categoryObj.optString("cat_thumb");
                                       categoryObj.optString("on_date");
                                       category.sorting = categoryObj.optInt("sorting");
                                       JSONArray templates = categoryObj.optJSONArray("templates");
                                       if (templates != null && templates.length() > 0) {
                                          ArrayList<ThemeItem> items = new ArrayList<>();
                                          int length = templates.length();
                                          for (int i = 0; i < length; i++) {
                                             JSONObject postObj = templates.optJSONObject(i);
                                             if (postObj != null) {
                                                ThemeItem themeItem = new ThemeItem();
                                                themeItem.postId = postObj.optString("post_id");
                                                themeItem.catId = postObj.optString("cat_id");
                                                themeItem.postName = postObj.optString("post_name");
                                                themeItem.postUrl = postObj.optString("post_url");
                                                themeItem.postThumb = postObj.optString("post_thumb");
                                                themeItem.keyboardThumb = postObj.optString("keyboard_thumb");
                                                themeItem.isPaid = postObj.optString("is_paid");
                                                postObj.optString("is_new");
                                                postObj.optString("size_id");
                                                postObj.optString("created_date");
                                                postObj.optString("updated_date");
                                                postObj.optString("tag");
                                                postObj.optString("is_top");
                                                themeItem.sorting = postObj.optInt("sorting");
                                                postObj.optString("sizeW");
                                                postObj.optString("sizeH");
                                                items.add(themeItem);
                                             }
                                          }

                                          Collections.sort(items, new TemplateSortingComparator());
                                          category.keyboardTemplateArrayList = items;
                                          tempList.add(category);
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     } catch (Exception e) {
                        // A parse error is logged, but the code below still runs, so categories
                        // parsed before the error are still shown.
                        MainKeyboardThemesActivity.this.logApiIssue(keyboardApiUrl,
                              KeyboardPrefs.formatLogMessage(e.hashCode(), e.getMessage()));
                     }
                  } else {
                     MainKeyboardThemesActivity.this.dismissApiDialog();
                     MainKeyboardThemesActivity.this.logApiIssue(keyboardApiUrl, "Keyboard Api Responce is null");
                  }

                  // Only the nested sub-categories are ordered by their sorting value here.
                  Collections.sort(tempList, new CategorySortingComparator());
                  MainKeyboardThemesActivity.this.categoryList = new ArrayList<>();
                  ArrayList<ThemeCategory> neonCategoryList = new ArrayList<>();
                  MainAdModel adConfig = AdManager.adConfig;
                  // The neon tab is added only when the ad config has hide_neon_keyboard set to 1.
                  if (adConfig != null && adConfig.getHide_neon_keyboard() == 1) {
                     neonCategoryList.add(new ThemeCategory(KeyManageEnum.DefaultNeonAnimatedThemes.name()));
                  }

                  ArrayList<ThemeCategory> apiCategories = MainKeyboardThemesActivity.this.apiCategoryList;
                  if (apiCategories != null && apiCategories.size() > 0) {
                     MainKeyboardThemesActivity.this.categoryList.addAll(MainKeyboardThemesActivity.this.apiCategoryList);
                  }

                  // Resulting order, for top-level A and B, the neon flag on and sub-categories
                  // with sorting 2 and 1: A, B, neon tab, the sorting-1 tab, the sorting-2 tab.
                  MainKeyboardThemesActivity.this.categoryList.addAll(neonCategoryList);
                  MainKeyboardThemesActivity.this.categoryList.addAll(tempList);
                  KeyboardPrefs.logEvent(MainKeyboardThemesActivity.this, "API_CALL_KEYBOARD", "keyboard_api_Success",
                        "Keyboard Api is Successed");
                  MainKeyboardThemesActivity.this.dismissApiDialog();
                  MainKeyboardThemesActivity activity = MainKeyboardThemesActivity.this;
                  activity.getBinding().recyKeyboardCategory.setAdapter(activity.categoryAdapter);
                  ArrayList<ThemeCategory> loadedCategories = activity.apiCategoryList;
                  MainAdModel tabAdConfig;
                  int neonTabShown;
                  // neonTabShown is 1 only when at least one top-level category exists and the
                  // neon flag is on; with the flag on and no top-level category the neon tab is
                  // still listed, but with neonTabShown 0.
                  if (loadedCategories != null && loadedCategories.size() > 0 && (tabAdConfig = AdManager.adConfig) != null
                        && tabAdConfig.getHide_neon_keyboard() == 1) {
                     neonTabShown = 1;
                  } else {
                     neonTabShown = 0;
                  }

                  CategoryAdapter adapter = activity.categoryAdapter;
                  adapter.activity = activity.current;
                  adapter.categories = activity.categoryList;
                  adapter.neonTabShown = neonTabShown;
                  adapter.notifyDataSetChanged();
                  ArrayList<ThemeCategory> currentCategories = activity.apiCategoryList;
                  MainAdModel stickerAdConfig;
                  if (currentCategories != null && currentCategories.size() > 0 && (stickerAdConfig = AdManager.adConfig) != null
                        && stickerAdConfig.getHide_neon_keyboard() == 1) {
                     // Under that same condition the grid is filled by the sticker request instead
                     // of from categoryList.
                     activity.fetchStickerThemes();
                  } else if (activity.defaultCategoryIndex < activity.categoryList.size()
                        && activity.categoryList.get(activity.defaultCategoryIndex).keyboardTemplateArrayList != null) {
                     // Otherwise the grid shows the templates of categoryList at
                     // defaultCategoryIndex when that tab has any.
                     activity.templateItems = activity.categoryList.get(activity.defaultCategoryIndex).keyboardTemplateArrayList;
                     KeyboardThemePreviewActivity.keyboardTempList = new ArrayList<>(activity.templateItems);
                     activity.setupTemplateGrid(new ArrayList<>(activity.templateItems));
                  }

                  activity.categoryAdapter.selectionCallback = new MainThemesTabHandler(activity);
                  activity.categoryAdapter.notifyDataSetChanged();
               } else {
                  // A reply with no body is handled like a failure: no tabs are built, and the
                  // retry prompt appears with type 2.
                  MainKeyboardThemesActivity.this.logKeyboardCalled = false;
                  MainKeyboardThemesActivity.this.dismissApiDialog();
                  MainKeyboardThemesActivity.this.showRetryDialog(MainKeyboardThemesActivity.this, 2);
               }

            }

            @Override
            public final void onFailure(Call<Object> call, Throwable t) {
               // A NullPointerException thrown while cleaning up or showing the retry prompt is
               // caught and ignored, so the failure can end with only the dialog dismissed.
               try {
                  MainKeyboardThemesActivity.this.logKeyboardCalled = false;
                  MainKeyboardThemesActivity.this.dismissApiDialog();
                  if (t.getMessage() != null) {
                     MainKeyboardThemesActivity.this.logApiIssue(keyboardApiUrl, KeyboardPrefs.formatLogMessage(t.hashCode(), t.getMessage()));
                  }

                  MainKeyboardThemesActivity.this.showRetryDialog(MainKeyboardThemesActivity.this, 2);
               } catch (NullPointerException e) {
               }

            }
         });
      }

   }

   /**
    * Closes the keyboard progress dialog only if one exists and is showing, so calling it before
    * any request or a second time does nothing.
    */
   public final void dismissApiDialog() {
      if (this.apiDialog != null && this.apiDialog.isShowing()) {
         this.apiDialog.dismiss();
      }

   }

   /**
    * Same check for the sticker progress dialog.
    */
   public final void dismissStickerDialog() {
      if (this.stickerDialog != null && this.stickerDialog.isShowing()) {
         this.stickerDialog.dismiss();
      }

   }

   /**
    * Pads themeList in place with ad copies, then installs a two-column grid for it on
    * recyKeyboardItems with templateAdapter; both callers pass a fresh copy, so only that copy
    * grows.
    */
   public final void setupTemplateGrid(ArrayList<ThemeItem> themeList) {
      if (themeList.size() > 0) {
         // position is written before padding, so each copy, being the same object, carries the
         // index of the item it duplicates; the ThemeItem objects are shared with templateItems,
         // and repeated calls write the same values.
         int size = themeList.size();
         for (int i = 0; i < size; i++) {
            themeList.get(i).position = i;
         }

         // Full-width slots get a duplicate of the item at that position
         int count = themeList.size();
         // Indexes are checked in the growing list, up to its current size. A copy goes in at
         // index 0 when showHeaderAd is set. With showExtraNative set and adInterval above 0, one
         // also goes in at every index divisible by adInterval. Example: with adInterval 7, 20
         // items and both flags on, copies go in at 0, 7, 14 and 21, giving 24 entries.
         for (int i = 0; i < count; i++) {
            if (!this.showHeaderAd || i != 0) {
               int interval = this.adInterval;
               if (interval <= 0) {
                  continue;
               }
               boolean extraNative = this.showExtraNative;
               if ((!extraNative || i % interval != 0) && (!extraNative || i != 0)) {
                  continue;
               }
            }
            // The copy is the same object inserted before the original, which moves to i + 1 and
            // is the next index checked.
            themeList.add(i, themeList.get(i));
            count++;
         }
      }

      // Two columns; ad slots span spanCount, which is also 2, so each takes a whole row.
      GridLayoutManager manager = new GridLayoutManager(MainKeyboardThemesActivity.this, 2);
      manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
         @Override
         public final int getSpanSize(int pos) {
            // Mirrors the insertion rule: index 0 spans the row when showHeaderAd is set, or
            // showExtraNative is set with adInterval above 0; other indexes do when
            // showExtraNative is set and they divide by adInterval. With adInterval 7 and both
            // flags, 0, 7, 14 and 21 span 2 and the rest 1.
            MainKeyboardThemesActivity activity = MainKeyboardThemesActivity.this;
            boolean headerAd = activity.showHeaderAd;
            int span = 1;
            if (!headerAd || pos != 0) {
               int interval = activity.adInterval;
               if (interval <= 0) {
                  return span;
               }
               boolean extraNative = activity.showExtraNative;
               if ((!extraNative || pos % interval != 0) && (!extraNative && !headerAd || pos != 0)) {
                  return span;
               }
            }
            span = activity.spanCount;
            return span;
         }
      });
      this.getBinding().recyKeyboardItems.setLayoutManager(manager);
      this.getBinding().recyKeyboardItems.setAdapter(this.templateAdapter);
      TemplateAdapter adapter = this.templateAdapter;
      adapter.activity = this;
      // The adapter receives its own copy of the padded list together with the three ad settings
      // used to pad it.
      adapter.items = new ArrayList<>(themeList);
      adapter.adInterval = this.adInterval;
      adapter.showExtraNative = this.showExtraNative;
      adapter.showHeaderAd = this.showHeaderAd;
      adapter.notifyDataSetChanged();
      this.templateAdapter.notifyDataSetChanged();
      this.templateAdapter.onThemeItemClickListener = new ThemeSelectHandler(this, 0);
   }

   /**
    * Logs two events under API_CALL_KEYBOARD, one with the URL and one with the message, so each
    * issue can be matched to its endpoint.
    */
   public final void logApiIssue(String url, String message) {
      KeyboardPrefs.logEvent(this, "API_CALL_KEYBOARD", "keyboard_api_issue_url", url);
      KeyboardPrefs.logEvent(this, "API_CALL_KEYBOARD", "keyboard_api_issue_msg", message);
   }

   /**
    * Requests the neon animated themes. With no network it shows the no-internet dialog and makes
    * no request, and with no value under MAIN_STICKER_API it logs an issue instead. The stored URL
    * goes to NeonAnimatedCallback, which prefixes it to every video path.
    */
   public final void fetchStickerThemes() {
      if (this.logStickerCalled) {
         KeyboardPrefs.logEvent(this, "API_CALL_KEYBOARD", "keyboard_api_Called", "Neon Keyboard Api Called");
      }

      String neonKeyboardApi = PreferenceManager.readString(this, KeyManageEnum.MAIN_STICKER_API.name(), "");
      if (AppManageUtils.isNetworkConnected(this)) {
         if (neonKeyboardApi != null && neonKeyboardApi.length() != 0) {
            if (!this.isFinishing() && !this.isDestroyed()) {
               Window window = (this.stickerDialog = new Dialog(this)).getWindow();
               window.setBackgroundDrawableResource(android.R.color.transparent);
               Dialog dialog = this.stickerDialog;
               Window layoutWindow = dialog.getWindow();
               layoutWindow.setLayout(-1, -1);
               dialog = this.stickerDialog;
               dialog.setContentView(R.layout.apicalling_dialog);
               dialog = this.stickerDialog;
               dialog.setCancelable(false);
               dialog = this.stickerDialog;
               ((TextView) dialog.findViewById(R.id.txDownloadProgress)).setVisibility(View.GONE);
               dialog = this.stickerDialog;
               ((TextView) dialog.findViewById(R.id.txProgress)).setText(R.string.please_wait);
               dialog = this.stickerDialog;
               dialog.show();
            }

            RetrofitClientUnsplash.getStickerClient(this.current).create(AllRetrofitInterface.class).getStickerStoreData()
                  .enqueue(new NeonAnimatedCallback(neonKeyboardApi, this));
         } else {
            this.logApiIssue(neonKeyboardApi, "NeonKeyboard Api response is null");
         }
      } else {
         this.showNoInternetDialog(this);
      }

   }

   /**
    * The first call inflates the layout and checks the required views; later calls return the same
    * binding.
    */
   public final WaterClickListener getBinding() {
      return (WaterClickListener) this.bindingLazy.getValue();
   }

   @SuppressLint("NotifyDataSetChanged")
   public final void setupNeonAnimatedGrid() {
      // Pads neonAnimatedList itself rather than a copy, then installs the same two-column layout
      // as setupTemplateGrid, but with themesAdapter.
      RecyclerView neonKeyboardItems = this.getBinding().recyKeyboardItems;
      ListIterator<KeyboardTemplateTheme> iterator = this.neonAnimatedList.listIterator();
      // Full-width slots get a duplicate of the item at that position
      while (iterator.hasNext()) {
         // ListIterator.add puts the copy just after the item returned by next and moves past it,
         // so the copy's own index is never checked. With adInterval 7, both flags and 20 items,
         // copies follow indexes 0, 7, 14 and 21, landing at 1, 8, 15 and 22, for 24 entries.
         int i = iterator.nextIndex();
         KeyboardTemplateTheme iteratorItem = iterator.next();
         if (!this.showHeaderAd || i != 0) {
            int interval = this.adInterval;
            if (interval <= 0) {
               continue;
            }
            boolean extraNative = this.showExtraNative;
            if ((!extraNative || i % interval != 0) && (!extraNative || i != 0)) {
               continue;
            }
         }
         iterator.add(iteratorItem);
      }

      GridLayoutManager manager = new GridLayoutManager(MainKeyboardThemesActivity.this, 2);
      manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
         @Override
         public final int getSpanSize(int pos) {
            // Same full-row rule as in setupTemplateGrid, applied to positions in the padded neon
            // list.
            MainKeyboardThemesActivity activity = MainKeyboardThemesActivity.this;
            boolean headerAd = activity.showHeaderAd;
            int span = 1;
            if (!headerAd || pos != 0) {
               int interval = activity.adInterval;
               if (interval <= 0) {
                  return span;
               }
               boolean extraNative = activity.showExtraNative;
               if ((!extraNative || pos % interval != 0) && (!extraNative && !headerAd || pos != 0)) {
                  return span;
               }
            }
            span = activity.spanCount;
            return span;
         }
      });
      neonKeyboardItems.setLayoutManager(manager);
      neonKeyboardItems.setAdapter(this.themesAdapter);
      // Declares that adapter changes do not change the RecyclerView's own size.
      neonKeyboardItems.setHasFixedSize(true);
      // The data is handed over only when current is set; the notify and the click listener below
      // run either way.
      if (this.current != null) {
         this.themesAdapter.setData(this, this.neonAnimatedList, this.adInterval, this.showExtraNative, this.showHeaderAd);
      }

      this.themesAdapter.notifyDataSetChanged();
      this.themesAdapter.themeClickCallback = new KeyboardThemeSelectListener(this);
   }

   @Override
   public final void onBackPressed() {
      // When the stored fromSettingKeyboardValue is KeyboardMainThemesAct, back goes through
      // AdManager.showInterstitialOrNext to MainActivity with FINISH_MY_ACTIVITY set, and the
      // marker is then cleared so this route applies once.
      if (PreferenceManager.readString(this, "fromSettingKeyboardValue", "").equals("KeyboardMainThemesAct")) {
         AdManager.showInterstitialOrNext(this, new Intent(this, MainActivity.class).putExtra("FINISH_MY_ACTIVITY", true));
         PreferenceManager.writeString(this, "fromSettingKeyboardValue", "");
      } else {
         com.google.gson.internal.c_2.p(this);
      }

   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(this.getBinding().root);
      KeyboardPrefs.nativeReloadPending = true;
      MainAdModel adConfig = AdManager.adConfig;
      if (adConfig != null) {
         // adInterval is the configured position times spanCount plus one; a value of 3 gives 3 *
         // 2 + 1 = 7. A value of 0 or below leaves -1, so no interval slots are made.
         if (adConfig.getKeyboard_category_list_pos() > 0) {
            this.adInterval = AdManager.adConfig.getKeyboard_category_list_pos() * this.spanCount + 1;
         }

         // showExtraNative needs native ads enabled and the flag "1", while showHeaderAd needs
         // only native ads enabled; without an ad config all three settings keep their defaults.
         if (AdManager.isNativeAdEnabled() && AdManager.adConfig.getIsShowExtraNative() != null
               && AdManager.adConfig.getIsShowExtraNative().equals("1")) {
            this.showExtraNative = true;
         }

         if (AdManager.isNativeAdEnabled()) {
            this.showHeaderAd = true;
         }
      }

      this.getBinding().imgBack.setOnClickListener(new ActionClickListener3(this, 6));
      RecyclerView categoryRecycler = this.getBinding().recyKeyboardCategory;
      // Orientation 0 is horizontal, so the tabs scroll sideways.
      categoryRecycler.setLayoutManager(new LinearLayoutManager(MainKeyboardThemesActivity.this, 0, false));
      categoryRecycler.setAdapter(this.categoryAdapter = new CategoryAdapter(this.current));
      this.getBinding().recyKeyboardItems.setAdapter(this.templateAdapter = new TemplateAdapter(this));
      this.fetchKeyboardThemes();
      // The one receiver is registered once for each of four actions, and onDestroy unregisters it
      // with a single call.
      this.registerReceiverCompat(this.themeReceiver, new IntentFilter("ThemeIsSaved"));
      this.registerReceiverCompat(this.themeReceiver, new IntentFilter("ThemeIsApplied"));
      this.registerReceiverCompat(this.themeReceiver, new IntentFilter("PurchasedDone"));
      this.registerReceiverCompat(this.themeReceiver, new IntentFilter("KeyboardTabAd"));
   }

   @Override
   public final void onDestroy() {
      // unregisterReceiver throws IllegalArgumentException for a receiver that is not registered;
      // it is caught and logged so destruction continues.
      try {
         BroadcastReceiver receiver = this.themeReceiver;
         if (receiver != null) {
            this.unregisterReceiver(receiver);
         }
      } catch (IllegalArgumentException e) {
         Log.e("TAG", "onDestroy: ");
      }

      super.onDestroy();
      // Any progress dialog still showing is dismissed after the base onDestroy.
      this.dismissApiDialog();
      this.dismissStickerDialog();
   }

   @Override
   public final void onPause() {
      super.onPause();
      // Closing the dialogs here means a callback arriving later finds nothing showing, and its
      // dismiss call does nothing.
      this.dismissApiDialog();
      this.dismissStickerDialog();
   }
}
