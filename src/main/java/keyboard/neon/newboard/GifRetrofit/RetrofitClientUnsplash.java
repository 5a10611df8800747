package keyboard.neon.newboard.GifRetrofit;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.d_2;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.ime.PreferenceManager;

import mk.f0_2;
import mk.s_2;
import mk.t_2;
import mk.w_2;
import mk.z_2;

import nk.c_2;

import qk.f_2;

import zk.d0_2;

/**
 * Four client builders that share the static retry settings and the single tryCount. They differ
 * only in base URL and timeouts.
 */
public class RetrofitClientUnsplash {


    /**
     * 10 retries × 3000 ms = up to 30 s asleep per request on the thread running it. tryCount is
     * reset at the start of each intercept.
     */
    public static int maxLimit = 10;
    public static int tryCount = 0;
    public static int waitThreshold = 3000; // ms

    /**
     * Base URL comes from the stored UNSPLASH_URL value and is read on every call, so a changed
     * value applies to the next client built.
     */
    public static d0_2 getClient(Context context) {

        com.google.gson.d_2 gsonBuilder = new d_2();
        gsonBuilder.j = true;
        Gson gson = gsonBuilder.a();
        w_2.b_2 clientBuilder = new w_2.b_2();

        w_2.b_2 finalClientBuilder = clientBuilder;
        clientBuilder.a(new t_2() {
            @Override
            public mk.d0_2 intercept(t_2.a_2 chain) throws IOException {

                f_2 realChain = (f_2) chain;
                z_2 original = realChain.e;
                s_2 headers = original.a.k().a();
                z_2.a_2 requestBuilder = new z_2.a_2(original);
                requestBuilder.f(headers);

                z_2 request = requestBuilder.a();
                mk.d0_2 response = realChain.a(request);

                // retry after a pause until a successful response or the limit is reached
                tryCount = 0;
                while (response == null && tryCount < maxLimit) {
                    tryCount++;
                    try {
                        Thread.sleep(waitThreshold);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    response = sendReqeust(chain, request);
                }

                try {
                    String jsonString = response.y.u();
                    mk.d0_2.a_2 newResponse = new mk.d0_2.a_2(response);
                    f0_2 responseBody = f0_2.h(response.y.c(), jsonString);
                    newResponse.g = responseBody;
                    return newResponse.a();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return response;
            }
        });

        clientBuilder.u = c_2.c(100, TimeUnit.SECONDS);
        // 30000 ms is 30 s. Only this value is given in milliseconds.
        clientBuilder.t = c_2.c(30000, TimeUnit.MILLISECONDS);
        String baseUrl = PreferenceManager.readString(context, KeyManageEnum.UNSPLASH_URL.name(), "");
        d0_2.a_2 retrofit = new d0_2.a_2();
        retrofit.b(baseUrl);
        retrofit.a(new al.a_2(gson));
        retrofit.b = new w_2(finalClientBuilder);

        return retrofit.c();
    }

    /**
     * Returns null for an exception and for a false h(), so the retry loop treats both the same
     * way.
     */
    public static mk.d0_2 sendReqeust(t_2.a_2 chain, z_2 request) {
        mk.d0_2 response = null;
        try {
            response = ((f_2) chain).a(request);
            if (!response.h()) {
                return null;
            }
        } catch (Exception e) {
            response = null;
        }
        return response;
    }

    /**
     * Base URL is the parent path of the stored MAIN_KEYBOARD_API value, not the value itself.
     */
    public static d0_2 getKeyboardClient(Context context) {

        com.google.gson.d_2 gsonBuilder = new d_2();
        gsonBuilder.j = true;
        Gson gson = gsonBuilder.a();
        w_2.b_2 clientBuilder = new w_2.b_2();

        w_2.b_2 finalClientBuilder = clientBuilder;
        clientBuilder.a(new t_2() {
            @Override
            public mk.d0_2 intercept(a_2 chain) throws IOException {

                f_2 realChain = (f_2) chain;
                z_2 original = realChain.e;
                s_2 headers = original.a.k().a();
                z_2.a_2 requestBuilder = new z_2.a_2(original);
                requestBuilder.f(headers);

                z_2 request = requestBuilder.a();
                mk.d0_2 response = realChain.a(request);

                // retry after a pause until a successful response or the limit is reached
                tryCount = 0;
                while (response == null && tryCount < maxLimit) {
                    tryCount++;
                    try {
                        Thread.sleep(waitThreshold);
                    } catch (InterruptedException e) {
                    }
                    response = sendReqeust(chain, request);
                }

                try {
                    String jsonString = response.y.u();
                    mk.d0_2.a_2 newResponse = new mk.d0_2.a_2(response);
                    f0_2 responseBody = f0_2.h(response.y.c(), jsonString);
                    newResponse.g = responseBody;
                    return newResponse.a();
                } catch (Exception e) {
                    // Returns the unmodified response when the body rewrite throws, which is the
                    // same outcome as the other clients' fall-through return.
                    return response;
                }
            }
        });

        clientBuilder.u = c_2.c(60, TimeUnit.SECONDS);
        clientBuilder.t = c_2.c(60, TimeUnit.SECONDS);

        String mainKeyboard = PreferenceManager.readString(context, KeyManageEnum.MAIN_KEYBOARD_API.name(), "");
        File f = new File(mainKeyboard);
        // Drops the last path segment and adds a separator. For example, a stored
        // "a/b/app_services_v3.php" gives the base "a/b/", and the interface path is joined to
        // that.
        String baseUrl = f.getParent() + File.separator;
        d0_2.a_2 retrofit = new d0_2.a_2();
        retrofit.b(baseUrl);
        retrofit.a(new al.a_2(gson));
        retrofit.b = new w_2(finalClientBuilder);

        return retrofit.c();
    }

    /**
     * Same as getKeyboardClient but reads NEW_ARRIVAL_KEYBOARD_API. Its interceptor also tolerates
     * a null response.
     */
    public static d0_2 getNewArrivalKeyboardClient(Context context) {
        com.google.gson.d_2 gsonBuilder = new d_2();
        gsonBuilder.j = true;
        Gson gson = gsonBuilder.a();
        w_2.b_2 clientBuilder = new w_2.b_2();

        w_2.b_2 finalClientBuilder = clientBuilder;
        clientBuilder.a(chain -> {
            f_2 realChain = (f_2) chain;
            z_2 original = realChain.e;
            s_2 headers = original.a.k().a();
            z_2.a_2 requestBuilder = new z_2.a_2(original);
            requestBuilder.f(headers);

            z_2 request = requestBuilder.a();
            mk.d0_2 response = realChain.a(request);

            // retry after a pause until a successful response or the limit is reached
            tryCount = 0;
            while (response == null && tryCount < maxLimit) {
                tryCount++;
                try {
                    Thread.sleep(waitThreshold);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                response = sendReqeust(realChain, request);
            }

            try {
                // When every retry yields null, the rewrite is skipped and null is returned at the
                // end.
                if (response != null) {
                    String jsonString = response.y.u();
                    mk.d0_2.a_2 newResponse = new mk.d0_2.a_2(response);
                    f0_2 responseBody = f0_2.h(response.y.c(), jsonString);
                    newResponse.g = responseBody;
                    return newResponse.a();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return response;
        });

        clientBuilder.u = c_2.c(60, TimeUnit.SECONDS);
        clientBuilder.t = c_2.c(60, TimeUnit.SECONDS);

        String mainKeyboard = PreferenceManager.readString(context, KeyManageEnum.NEW_ARRIVAL_KEYBOARD_API.name(), "");
        File f = new File(mainKeyboard);
        String baseUrl = f.getParent() + File.separator;
        d0_2.a_2 retrofit = new d0_2.a_2();
        retrofit.b(baseUrl);
        retrofit.a(new al.a_2(gson));
        retrofit.b = new w_2(finalClientBuilder);

        return retrofit.c();
    }

    /**
     * Base URL is the stored MAIN_STICKER_API value with "data/" appended. Timeouts are 100 s and
     * 60 s.
     */
    public static d0_2 getStickerClient(Context context) {
        com.google.gson.d_2 gsonBuilder = new d_2();
        gsonBuilder.j = true;
        Gson gson = gsonBuilder.a();
        w_2.b_2 clientBuilder = new w_2.b_2();
        w_2.b_2 finalClientBuilder = clientBuilder;
        clientBuilder.a(new t_2() {
            @Override
            public mk.d0_2 intercept(a_2 chain) throws IOException {

                f_2 realChain = (f_2) chain;
                z_2 original = realChain.e;
                s_2 headers = original.a.k().a();
                z_2.a_2 requestBuilder = new z_2.a_2(original);
                requestBuilder.f(headers);

                z_2 request = requestBuilder.a();
                mk.d0_2 response = realChain.a(request);

                // retry after a pause until a successful response or the limit is reached
                tryCount = 0;
                while (response == null && tryCount < maxLimit) {
                    tryCount++;
                    try {
                        Thread.sleep(waitThreshold);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    response = sendReqeust(chain, request);
                }

                try {
                    String jsonString = response.y.u();
                    mk.d0_2.a_2 newResponse = new mk.d0_2.a_2(response);
                    f0_2 responseBody = f0_2.h(response.y.c(), jsonString);
                    newResponse.g = responseBody;
                    return newResponse.a();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return response;
            }
        });

        clientBuilder.u = c_2.c(100, TimeUnit.SECONDS);
        clientBuilder.t = c_2.c(60, TimeUnit.SECONDS);

        String mainSticker = PreferenceManager.readString(context, KeyManageEnum.MAIN_STICKER_API.name(), "");
        // Plain concatenation, so the stored value must end with a separator. "x/" gives
        // "x/data/", but "x" gives "xdata/".
        String baseUrl = mainSticker + "data/";
        d0_2.a_2 retrofit = new d0_2.a_2();
        retrofit.b(baseUrl);
        retrofit.a(new al.a_2(gson));
        retrofit.b = new w_2(finalClientBuilder);

        return retrofit.c();
    }

}
