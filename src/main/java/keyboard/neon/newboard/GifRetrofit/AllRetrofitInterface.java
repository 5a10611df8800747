/*
 * Declares the GET endpoints the app's Retrofit clients call. Each path is relative to the base
 * URL of whichever Retrofit instance creates this interface. Every method returns Call<Object>, so
 * Gson yields generic maps and lists that callers turn back into JSON text before parsing.
 */
package keyboard.neon.newboard.GifRetrofit;

import retrofit2.http.GET;
import retrofit2.http.Query;

import retrofit2.Call;

public interface AllRetrofitInterface {

    @GET("app_services_v3.php")
    Call<Object> getAllKeyboard();

    @GET("new_arrival_api.php")
    Call<Object> getNewArrivalKeyboard();

    @GET("gifs/trending")
    Call<Object> getGifData(@Query("api_key") String keyValue, @Query("offset") int page);

    @GET("stickers/trending")
    Call<Object> getGifStickerData(@Query("api_key") String keyValue, @Query("offset") int page);

    @GET("photos/")
    Call<Object> getUnsplashImages(@Query("client_id") String clientId, @Query("order_by") String order_by, @Query("per_page") int per_page, @Query("page") int page);

    @GET("search/photos/")
    Call<Object> getUnsplashSearchImages(@Query("client_id") String clientId, @Query("order_by") String order_by, @Query("per_page") int per_page, @Query("page") int page, @Query("query") String query);

    @GET("getAllImages.php")
    Call<Object> getStickerStoreData();
}
