/*
 * Loads GIPHY trending stickers or GIFs one page at a time and appends them to a caller's list of
 * GifModel. The request uses the API key saved in preferences, or ConstantUtilsPreference.gifKey
 * if none is saved. It runs asynchronously, and the callback arrives on the main thread through
 * the executor that GIPHYRetrofitClient installs. The callback turns the body back into JSON text
 * and reads each item's preview_gif url and original_mp4 mp4 with org.json. It then stores a copy
 * of the list in a ConstantUtilsPreference static and refreshes adapters held by the
 * FlorisBoardIME singleton. GIF loads are gated by the static isLoadingGifs flag so that only one
 * page is in flight at a time.
 */
package keyboard.neon.newboard.GifRetrofit;

import android.annotation.SuppressLint;
import android.content.Context;

import com.google.gson.Gson;

import java.util.ArrayList;

import keyboard.neon.newboard.GiphyStore.ConstantUtilsPreference;
import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.ime.PreferenceManager;
import keyboard.neon.newboard.GiphyStore.GIPHYpackAdapter;
import keyboard.neon.newboard.GiphyStore.Giphy.GifModel;
import keyboard.neon.newboard.ime.core.FlorisBoardIME;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class GIPHYResponseData {



    /**
     * @param context           : Activity Context Object
     * @param giphyModelStickerArrayList : Data list Object
     * @param offset            : pagination parameter
     **/
    public static ArrayList<GifModel> gifStickerStoreDatalist(Context context, int offset, ArrayList<GifModel> giphyModelStickerArrayList) {

            // A new Retrofit instance is built on every call, so the GIPHY base URL saved in
            // preferences is read again each time.
            AllRetrofitInterface allRetrofitInterface = GIPHYRetrofitClient.getClientGIPHY(context).create(AllRetrofitInterface.class);

            Gson gson = new Gson();
            // The key is read when the call is made, so a key saved later is used from the next
            // page on. The offset goes straight into GIPHY's offset query parameter.
            Call call = allRetrofitInterface.getGifStickerData(PreferenceManager.readString(context, KeyManageEnum.GIPHY_KEYS.name(), ConstantUtilsPreference.gifKey), offset);
            // enqueue returns at once, and the list below is filled only when onResponse runs
            // later.
            call.enqueue(new Callback() {
                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        if (response != null && response.body() != null) {
                            // The body was converted to Object, which is nested maps and lists, so
                            // it is written back to JSON text for org.json to parse.
                            String strData = gson.toJson(response.body());
                            if (strData != null) {
                                try {
                                    JSONObject jsonObject = new JSONObject(strData);
                                    JSONArray jsonArray = jsonObject.optJSONArray("data");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObjectRow = jsonArray.optJSONObject(i);

                                        GifModel stickerModel = new GifModel();
                                        JSONObject images = jsonObjectRow.optJSONObject("images");
                                        JSONObject preview_gif = images.optJSONObject("preview_gif");
                                        JSONObject original_mp4 = images.optJSONObject("original_mp4");

                                        // The preview GIF URL becomes the thumbnail, and the
                                        // original_mp4 "mp4" URL is stored as the full clip.
                                        String is_sensitive = preview_gif.optString("url");

                                        stickerModel.setStrOriginalmp4(original_mp4.optString("mp4"));

                                        stickerModel.setStrThumbgifurl(is_sensitive);
                                        // Items are appended to the list the caller passed in, so
                                        // successive offsets accumulate in one list. Repeated
                                        // items are not filtered out.
                                        giphyModelStickerArrayList.add(stickerModel);
                                    }
                                    // The static field gets a copy, so later changes to the
                                    // caller's list show up there only after the next response.
                                    ConstantUtilsPreference.giphyStickerModelArrayList = new ArrayList<>(giphyModelStickerArrayList);
                                    FlorisBoardIME.Companion_2.getInstance().getGifStickerpacknewAdapter().notifyDataSetChanged();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                }
            });
            // This returns the same list object before the response arrives. It is usually still
            // unchanged at this point and gains items once the callback runs.
            return giphyModelStickerArrayList;
    }

    /**
     * @param activity        : Activity Context Object
     * @param giphyModelArrayList  : Data list Object
     * @param giphyGifpackAdapter : Adapter Object
     * @param offset          : pagination parameter
     **/
    public static void giphyMainDatalist(Context activity, int offset, ArrayList<GifModel> giphyModelArrayList, GIPHYpackAdapter giphyGifpackAdapter) {

            AllRetrofitInterface allRetrofitInterface = GIPHYRetrofitClient.getClientGIPHY(activity).create(AllRetrofitInterface.class);
            Gson gson = new Gson();
            // The Call is created before the in-flight check, but a Call that is never enqueued
            // sends nothing.
            Call call = allRetrofitInterface.getGifData(PreferenceManager.readString(activity, KeyManageEnum.GIPHY_KEYS.name(), ConstantUtilsPreference.gifKey), offset);
            if (ConstantUtilsPreference.isLoadingGifs) {
                return;
            }
            // The flag is set before enqueue and cleared in both callbacks, so a second scroll
            // while a page is loading is ignored. The sticker loader above does not use this flag.
            ConstantUtilsPreference.isLoadingGifs = true;
            call.enqueue(new Callback() {
                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void onResponse(Call call, Response response) {
                    // The flags are cleared before parsing starts, so a JSON error or other
                    // exception below cannot leave the loader blocked.
                    ConstantUtilsPreference.isLoadingGifs = false;

                    ConstantUtilsPreference.isScrollDone = false;
                    try {
                        if (response != null && response.body() != null) {
                            String strData = gson.toJson(response.body());
                            if (strData != null) {
                                try {
                                    JSONObject jsonObject = new JSONObject(strData);
                                    JSONArray jsonArray = jsonObject.optJSONArray("data");
                                    // If "data" is missing, no items are added, but the snapshot
                                    // and the adapter refreshes below still run.
                                    if (jsonArray != null) {
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject jsonObjectRow = jsonArray.optJSONObject(i);
                                            GifModel giphyModel = new GifModel();
                                            JSONObject images = jsonObjectRow.optJSONObject("images");
                                            JSONObject preview_gif = images.optJSONObject("preview_gif");
                                            JSONObject original_mp4 = images.optJSONObject("original_mp4");

                                            String is_sensitive = preview_gif.optString("url");

                                            giphyModel.setStrOriginalmp4(original_mp4.optString("mp4"));

                                            giphyModel.setStrThumbgifurl(is_sensitive);
                                            giphyModelArrayList.add(giphyModel);
                                        }
                                    }
                                    // The list is first copied into the static field, then the
                                    // adapter is notified, and then the same copy is handed to the
                                    // adapter before the keyboard's own GIF adapter is notified.
                                    ConstantUtilsPreference.giphyModelArrayList = new ArrayList<>(giphyModelArrayList);
                                    giphyGifpackAdapter.notifyDataSetChanged();
                                    giphyGifpackAdapter.setGiphyGifModelArrayList(activity, ConstantUtilsPreference.giphyModelArrayList);
                                    FlorisBoardIME.Companion_2.getInstance().getGifpacknewAdapter().notifyDataSetChanged();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    // Reached once the interceptor's retries and its final attempt have all
                    // failed. Clearing both flags lets the next scroll request the page again.
                    ConstantUtilsPreference.isScrollDone = false;
                    ConstantUtilsPreference.isLoadingGifs = false;
                }
            });
    }
}
