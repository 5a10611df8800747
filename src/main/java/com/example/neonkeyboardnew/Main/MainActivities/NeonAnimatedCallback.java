/*
 * Receives the sticker reply that fetchStickerThemes queues. Success builds KeyboardTemplateTheme
 * entries and then asks the activity to build the neon grid, while failures log an issue and offer
 * a retry.
 */
package com.example.neonkeyboardnew.Main.MainActivities;

import app.data.keyboard.KeyboardPrefs;

import com.google.gson.Gson;

import java.io.File;
import java.util.Iterator;

import kotlin.text.StringsKt;

import templates.KeyboardTemplateTheme;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the neon animated response. Each key under "NeonAnimated" with two or more entries becomes
 * one theme, which is appended to both activity lists before the grid is built.
 */
public final class NeonAnimatedCallback implements Callback<Object> {
   /**
    * Stored sticker URL; it is prefixed to every video path and logged with each issue.
    */
   public final String apiKey;
   public final MainKeyboardThemesActivity activityRef;

   @Override
   public final void onFailure(Call<Object> call, Throwable t) {
      try {
         MainKeyboardThemesActivity activity = this.activityRef;
         // Cleared so the retried request does not log its "called" event again.
         activity.logStickerCalled = false;
         activity.dismissStickerDialog();
         if (t.getMessage() != null) {
            this.activityRef.logApiIssue(this.apiKey, KeyboardPrefs.formatLogMessage(t.hashCode(), t.getMessage()));
         }

         MainKeyboardThemesActivity retryActivity = this.activityRef;
         // Type 1 marks the retry as the sticker request; the keyboard request passes 2.
         retryActivity.showRetryDialog(retryActivity, 1);
      } catch (NullPointerException e) {
      }

   }

   @Override
   public final void onResponse(Call<Object> call, Response<Object> response) {
      if (response.body() != null) {
         String json = new Gson().toJson(response.body());
         if (json != null) {
            try {
               // If "NeonAnimated" is absent, optJSONObject returns null and keys() throws; the
               // catch below then closes the dialog and logs, and no grid is built.
               JSONObject neonObject = new JSONObject(json).optJSONObject("NeonAnimated");
               Iterator<String> keys = neonObject.keys();

               while (keys.hasNext()) {
                  String categoryName = keys.next();
                  JSONArray categoryArray = neonObject.optJSONArray(categoryName);
                  // Entry 0 is the preview and entry 1 the theme's zip, so a category with fewer
                  // than two entries is skipped and the others are still listed.
                  if (categoryArray != null && categoryArray.length() > 1) {
                     KeyboardTemplateTheme neonModel = new KeyboardTemplateTheme();
                     // Example: "12_neon_free" splits into 12, neon and free, giving categoryId
                     // "12" and isFree true; a name with no underscore, or starting with one, gets
                     // an empty categoryId.
                     String[] nameParts = StringsKt.split(categoryName, new String[]{"_"}, false, 0).toArray(new String[0]);
                     int underscoreIndex = StringsKt.indexOf(categoryName, "_", 0, false);
                     String categoryId = "";
                     if (underscoreIndex > 0) {
                        categoryId = categoryName.substring(0, underscoreIndex);
                     }

                     neonModel.categoryId = categoryId;
                     String lastPart = nameParts[nameParts.length - 1];
                     // The check is case-sensitive, so "Free" leaves the theme paid.
                     if (lastPart != null && StringsKt.contains(lastPart, "free", false)) {
                        neonModel.isFree = true;
                     } else {
                        neonModel.isFree = false;
                     }

                     // Each pass writes the same two URLs from entries 0 and 1.
                     int length = categoryArray.length();
                     for (int i = 0; i < length; i++) {
                        String baseUrl = this.apiKey;
                        String separator = File.separator;
                        // Example: base URL plus "data/NeonAnimated/12_neon_free/" plus the file
                        // name in entry 0, with entry 1 forming videoTwo the same way.
                        neonModel.videoOne = baseUrl + "data/NeonAnimated" + separator + categoryName + separator + categoryArray.getString(0);
                        neonModel.videoTwo = this.apiKey + "data/NeonAnimated" + separator + categoryName + separator + categoryArray.getString(1);
                     }

                     // The same object goes into both lists, so a change to one entry shows in
                     // both.
                     this.activityRef.neonAnimatedList.add(neonModel);
                     this.activityRef.neonAnimatedSource.add(neonModel);
                  }
               }

               KeyboardPrefs.logEvent(this.activityRef, "API_CALL_KEYBOARD", "keyboard_api_Success", "Neon Keyboard Api is Successed");
               // The grid is built before the dialog closes, and the success event is logged
               // first.
               this.activityRef.setupNeonAnimatedGrid();
               this.activityRef.dismissStickerDialog();
            } catch (Exception e) {
               this.activityRef.dismissStickerDialog();
               this.activityRef.logApiIssue(this.apiKey, KeyboardPrefs.formatLogMessage(e.hashCode(), e.getMessage()));
            }
         }
      } else {
         // With no body the dialog is closed and an issue logged, but unlike onFailure no retry
         // prompt appears.
         this.activityRef.dismissStickerDialog();
         this.activityRef.logApiIssue(this.apiKey, "NeonKeyboard Api response is null");
      }

   }

   public NeonAnimatedCallback(String apiKey, MainKeyboardThemesActivity activityRef) {
      this.apiKey = apiKey;
      this.activityRef = activityRef;
   }
}
