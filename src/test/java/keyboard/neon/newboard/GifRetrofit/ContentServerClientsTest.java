/*
 * Starts a content server from the stubs' data folder before each test and stops it after, so
 * every test builds its URLs from a fresh server's baseUrl(). Each test first writes the server's
 * route into the preference the app reads, then builds a client from that context and calls it.
 * Responses come back through the app's Retrofit interface, or through plain HttpURLConnection and
 * HttpClient requests for files and ad flags. Gson-decoded bodies are turned back into JSON text
 * and read with org.json, then checked against the server's fixed data.
 */
package keyboard.neon.newboard.GifRetrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.util.Base64;

import com.google.gson.Gson;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import contentserver.ContentServer;

import cz.msebera.android.httpclient.client.HttpResponseException;
import cz.msebera.android.httpclient.client.methods.HttpGet;
import cz.msebera.android.httpclient.impl.client.BasicResponseHandler;
import cz.msebera.android.httpclient.impl.client.CloseableHttpClient;
import cz.msebera.android.httpclient.impl.client.HttpClients;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipInputStream;

import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.ime.PreferenceManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Each remote API the app calls, read from the content server of stubs/server through the app's
 * own Retrofit interface and clients, turned back into JSON text the way the app's callbacks do.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentServerClientsTest {
    /**
     * Created in startServer and stopped in stopServer, so no server outlives its test.
     */
    private ContentServer server;
    private Context context;

    @Before
    public void startServer() throws IOException {
        // Port argument 0 here; no test uses a fixed port, every URL comes from server.baseUrl().
        server = new ContentServer(ContentServer.dataFolder(), 0);
        // The Robolectric application, which serves as the preference store that each client
        // factory is given.
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * The interface's calls yield untyped Gson values (maps and lists), so re-serialising with
     * Gson gives JSON text that JSONObject can read. Only object bodies fit: an error response has
     * a null body, which Gson writes as "null" and JSONObject rejects, and array bodies are parsed
     * with JSONArray directly in the Unsplash test.
     */
    private static JSONObject body(Response<Object> response) throws Exception {
        return new JSONObject(new Gson().toJson(response.body()));
    }

    /**
     * connect() sends the request; callers then read getResponseCode(), which returns a 404 as a
     * number, where getInputStream() would throw.
     */
    private static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.connect();
        return connection;
    }

    @Test
    public void themeCategoriesNewArrivalsAndTheThemeZip() throws Exception {
        // Both keyboard routes must be stored before the clients are asked for, since each factory
        // takes only the context.
        PreferenceManager.writeString(context, KeyManageEnum.MAIN_KEYBOARD_API.name(), server.baseUrl() + "/keyboard/app_services_v3.php");
        PreferenceManager.writeString(context, KeyManageEnum.NEW_ARRIVAL_KEYBOARD_API.name(), server.baseUrl() + "/keyboard/new_arrival_api.php");
        // execute() runs the call synchronously, so the assertions see the finished response.
        JSONObject categories = body(RetrofitClientUnsplash.getKeyboardClient(context).create(AllRetrofitInterface.class).getAllKeyboard().execute());

        JSONArray neon = categories.getJSONArray("Neon");
        assertEquals(2, neon.length());
        assertEquals("Neon Blue", neon.getJSONObject(0).optString("post_name"));
        assertEquals("1", neon.getJSONObject(1).optString("is_paid"));
        // "Collections" maps each collection name to an object holding its sort order and its
        // template list.
        JSONObject classic = categories.getJSONObject("Collections").getJSONObject("Classic");
        assertEquals(1, classic.optInt("sorting"));
        assertEquals(2, classic.getJSONArray("templates").length());
        assertEquals("2026-11-28 21:15:00", classic.optString("on_date"));

        JSONArray newest = body(RetrofitClientUnsplash.getNewArrivalKeyboardClient(context).create(AllRetrofitInterface.class)
                .getNewArrivalKeyboard().execute()).getJSONArray("New_Arrival");
        assertEquals(4, newest.length());
        assertEquals("Sunset", newest.getJSONObject(0).optString("post_name"));
        assertEquals("1", newest.getJSONObject(0).optString("is_new"));

        // as the theme preview downloads it: MAIN_STICKER_API + "Data_Api/" + the template's path
        HttpURLConnection zip = open(server.baseUrl() + "/sticker/Data_Api/" + newest.getJSONObject(0).optString("post_url"));
        assertEquals(200, zip.getResponseCode());
        // The download must be a zip whose first entry is json.json; try-with-resources closes the
        // stream even when the assertion fails.
        try (ZipInputStream entries = new ZipInputStream(zip.getInputStream())) {
            assertEquals("json.json", entries.getNextEntry().getName());
        }
    }

    @Test
    public void stickerStoreListsItsFoldersAndServesTheirFiles() throws Exception {
        // The trailing slash matters: the store listing and every file path below are resolved
        // against this base.
        String base = server.baseUrl() + "/sticker/";
        PreferenceManager.writeString(context, KeyManageEnum.MAIN_STICKER_API.name(), base);
        JSONObject store = body(RetrofitClientUnsplash.getStickerClient(context).create(AllRetrofitInterface.class).getStickerStoreData().execute());

        // "Thumbs" is a flat list of file names, while the other sections map a folder name to the
        // file names inside it.
        assertEquals("Hearts_free.png", store.getJSONArray("Thumbs").getString(0));
        assertEquals(3, store.getJSONObject("Emoji").getJSONArray("Hearts").length());
        assertEquals("free_1.png", store.getJSONObject("Backgrounds").getJSONArray("Neon").getString(1));
        assertEquals(2, store.getJSONObject("NeonAnimated").getJSONArray("1_Pink_free").length());
        // A font name is taken from the listing itself, so the download below asks for a file the
        // store says exists.
        String font = store.getJSONArray("Fonts").getString(0);

        // Files live under base + "data/" + section + "/" + folder + "/" + name, e.g.
        // data/Emoji/Hearts/ plus the first Hearts entry.
        HttpURLConnection emoji = open(base + "data/Emoji/Hearts/" + store.getJSONObject("Emoji").getJSONArray("Hearts").getString(0));
        assertEquals(200, emoji.getResponseCode());
        assertEquals("image/png", emoji.getContentType());
        assertEquals(200, open(base + "data/Fonts/" + font).getResponseCode());
        // A name absent from the store gives a 404 status rather than an empty 200.
        assertEquals(404, open(base + "data/Fonts/missing.ttf").getResponseCode());
    }

    @Test
    public void unsplashPagesInOrderSearchesAndRefusesAnUnknownClient() throws Exception {
        PreferenceManager.writeString(context, KeyManageEnum.UNSPLASH_URL.name(), server.baseUrl() + "/unsplash/");
        AllRetrofitInterface unsplash = RetrofitClientUnsplash.getClient(context).create(AllRetrofitInterface.class);

        // The same listing at page 1 and page 3 with size 3: three items first and one at the end
        // shows the server slices by page instead of repeating the first page. The body is an
        // array, so it is parsed here without body().
        JSONArray first = new JSONArray(new Gson().toJson(unsplash.getUnsplashImages("local-unsplash-client-1", "latest", 3, 1).execute().body()));
        JSONArray last = new JSONArray(new Gson().toJson(unsplash.getUnsplashImages("local-unsplash-client-1", "latest", 3, 3).execute().body()));
        assertEquals(3, first.length());
        assertEquals("night-sky-stars", first.getJSONObject(0).optString("id"));
        assertEquals(1, last.length());
        assertEquals("desert-dunes", last.getJSONObject(0).optString("id"));

        // Search wraps its matches in a "results" array, unlike the plain listing.
        JSONArray found = body(unsplash.getUnsplashSearchImages("local-unsplash-client-2", "latest", 30, 1, "neon").execute()).getJSONArray("results");
        assertEquals(2, found.length());
        assertEquals("pink-neon-sign", found.getJSONObject(0).optString("id"));
        // The thumbnail URL is opened exactly as the server returned it.
        assertEquals(200, open(found.getJSONObject(0).getJSONObject("urls").optString("thumb")).getResponseCode());

        // A client id the server does not know gets 401; Retrofit keeps an error payload out of
        // body(), so body() is null.
        Response<Object> refused = unsplash.getUnsplashImages("someone-else", "latest", 3, 1).execute();
        assertEquals(401, refused.code());
        assertNull(refused.body());
    }

    @Test
    public void gifPanelTrendingPagesByOffset() throws Exception {
        // GIPHYRetrofitClient waits in build/left-out.txt for ConstantUtilsPreference; the same
        // interface is read here through a plain Retrofit on the GIF_URL base.
        AllRetrofitInterface giphy = new Retrofit.Builder().baseUrl(server.baseUrl() + "/giphy/v1/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(AllRetrofitInterface.class);

        // The data array holds two GIFs; each carries an images object whose URLs are fetched
        // below.
        JSONArray gifs = body(giphy.getGifData("local-giphy-key-1", 1).execute()).getJSONArray("data");
        assertEquals(2, gifs.length());
        JSONObject images = gifs.getJSONObject(0).getJSONObject("images");
        assertEquals(200, open(images.getJSONObject("preview_gif").optString("url")).getResponseCode());
        HttpURLConnection mp4 = open(images.getJSONObject("original_mp4").optString("mp4"));
        // The mp4 rendition is served with the video/mp4 content type.
        assertEquals("video/mp4", mp4.getContentType());

        assertEquals(2, body(giphy.getGifStickerData("local-giphy-key-2", 0).execute()).getJSONArray("data").length());
        // An empty key is refused with 401.
        assertEquals(401, giphy.getGifData("", 0).execute().code());
    }

    @Test
    public void adFlagsAnswerTheAppsPackageOnly() throws Exception {
        // APIBASEURL as the splash stores it (the one preference store), then the URL as ApiManage and AdApiHelper build it
        android.preference.PreferenceManager.getDefaultSharedPreferences(context).edit().putString("APIBASEURL", server.baseUrl() + "/ads/").commit();
        // The prefix is read back through the app's own preference helper, so it must return the
        // value just committed for the request to reach the server.
        String prefix = app.ads3.PrefsHelper.getPrefString(context, "APIBASEURL") + context.getString(R.string.adSecondHalfUrl);
        // Every query value is Base64-encoded with NO_WRAP so no line break ends up inside the
        // URL; the package name in the path is encoded the same way.
        String query = "&country=" + Base64.encodeToString("India".getBytes(), Base64.NO_WRAP)
                + "&device_id=" + Base64.encodeToString("device".getBytes(), Base64.NO_WRAP)
                + "&app_version=" + Base64.encodeToString("1".getBytes(), Base64.NO_WRAP);
        // try-with-resources closes the client after both requests.
        try (CloseableHttpClient client = HttpClients.createDefault()) {
            // BasicResponseHandler returns the body as a string for a success status and throws
            // HttpResponseException for a status of 300 or more.
            String answer = client.execute(new HttpGet(prefix + Base64.encodeToString(context.getPackageName().getBytes(), Base64.NO_WRAP) + query),
                    new BasicResponseHandler());
            // Flags are keyed by name, each holding its setting under "value".
            JSONObject flags = new JSONObject(answer).getJSONObject("Flags");
            assertEquals(1, flags.getJSONObject("hide_neon_keyboard").optInt("value"));
            assertEquals("g", flags.getJSONObject("show_reward").optString("value"));

            // The exception is kept rather than expected, so the test can check both that it was
            // thrown and its status; without a throw it stays null and assertNotNull fails.
            HttpResponseException unknown = null;
            try {
                client.execute(new HttpGet(prefix + Base64.encodeToString("com.other.app".getBytes(), Base64.NO_WRAP) + query), new BasicResponseHandler());
            } catch (HttpResponseException e) {
                unknown = e;
            }
            assertNotNull(unknown);
            assertEquals(404, unknown.getStatusCode());
        }
    }
}
