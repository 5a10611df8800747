package keyboard.neon.newboard.GifRetrofit;

import bl.f_2;
import bl.t_2;

import zk.b_2;

/**
 * Paths carry no host, so each method resolves against the base URL of the client that builds this
 * interface.
 */
public interface AllRetrofitInterface {

    @f_2("app_services_v3.php")
    b_2<Object> getAllKeyboard();

    @f_2("new_arrival_api.php")
    b_2<Object> getNewArrivalKeyboard();

    /**
     * The int named page is sent under the "offset" key, so callers pass an item offset rather
     * than a page number.
     */
    @f_2("gifs/trending")
    b_2<Object> getGifData(@t_2("api_key") String keyValue, @t_2("offset") int page);

    @f_2("stickers/trending")
    b_2<Object> getGifStickerData(@t_2("api_key") String keyValue, @t_2("offset") int page);

    @f_2("photos/")
    b_2<Object> getUnsplashImages(@t_2("client_id") String clientId, @t_2("order_by") String order_by, @t_2("per_page") int per_page, @t_2("page") int page);

    @f_2("search/photos/")
    b_2<Object> getUnsplashSearchImages(@t_2("client_id") String clientId, @t_2("order_by") String order_by, @t_2("per_page") int per_page, @t_2("page") int page, @t_2("query") String query);

    @f_2("getAllImages.php")
    b_2<Object> getStickerStoreData();
}
