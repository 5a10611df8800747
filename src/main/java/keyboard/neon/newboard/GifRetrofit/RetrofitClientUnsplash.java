/*
 * Builds Retrofit clients for the Unsplash API, the main keyboard list, the new-arrival keyboard
 * list and the sticker store, and reads each base URL from preferences. Each client has its own
 * OkHttp interceptor with the same retry logic. A failed attempt (an exception or a non-2xx
 * status) is retried up to maxLimit times with a pause of waitThreshold between tries, and then
 * one last unfiltered attempt is made. The successful body is read and reattached as a fresh
 * ResponseBody. tryCount is a single static shared by every interceptor in this class and is reset
 * at the start of each request's retries. Three of the builders set a main-thread callback
 * executor.
 */
package keyboard.neon.newboard.GifRetrofit;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.ime.PreferenceManager;

import okhttp3.ResponseBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClientUnsplash {


    public static int maxLimit = 10;
    public static int tryCount = 0;
    public static int waitThreshold = 3000; // ms

    /**
     * Builds the Unsplash client. It uses a lenient Gson, the retrying interceptor, a 100 s read
     * timeout and a 30 s connect timeout.
     */
    public static Retrofit getClient(Context context) {

        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setLenient();
        Gson gson = gsonBuilder.create();
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

        OkHttpClient.Builder finalClientBuilder = clientBuilder;
        clientBuilder.addInterceptor(new Interceptor() {
            @Override
            public okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {

                Interceptor.Chain realChain = chain;
                Request original = realChain.request();
                // Rebuilding the URL from its own builder produces the same URL, so the request
                // sent is equivalent to the original.
                HttpUrl headers = original.url().newBuilder().build();
                Request.Builder requestBuilder = original.newBuilder();
                requestBuilder.url(headers);

                Request request = requestBuilder.build();
                // The first attempt goes through sendReqeust, so a non-2xx status or an exception
                // comes back as null and starts the retry loop.
                okhttp3.Response response = sendReqeust(realChain, request);

                // retry after a pause until a successful response or the limit is reached
                tryCount = 0;
                // With maxLimit 10 and waitThreshold 3000 ms, a request that keeps failing sleeps
                // 10 × 3 s = 30 s across 11 filtered attempts before the final attempt below.
                while (response == null && tryCount < maxLimit) {
                    tryCount++;
                    try {
                        // The sleep blocks the thread running the call. For enqueued calls that is
                        // an OkHttp dispatcher thread, not the main thread.
                        Thread.sleep(waitThreshold);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    response = sendReqeust(chain, request);
                }
                // The last attempt bypasses sendReqeust, so its error status reaches Retrofit as a
                // normal response, and its IOException reaches the caller's onFailure.
                if (response == null) {
                    response = realChain.proceed(request);
                }

                // string() consumes the one-shot body, so a new ResponseBody with the same content
                // type and text is attached to a copy of the response before it is returned.
                try {
                    String jsonString = response.body().string();
                    okhttp3.Response.Builder newResponse = response.newBuilder();
                    ResponseBody responseBody = ResponseBody.create(response.body().contentType(), jsonString);
                    newResponse.body(responseBody);
                    return newResponse.build();
                } catch (Exception e) {
                    e.printStackTrace();
                    if (e instanceof IOException) {
                        throw (IOException) e;
                    }
                }
                // Reached only when the rewrite threw something other than an IOException. In that
                // case the response is returned as it came.
                return response;
            }
        });

        clientBuilder.readTimeout(100, TimeUnit.SECONDS);
        // 30000 ms is a 30 s connect timeout, while reads may take up to 100 s.
        clientBuilder.connectTimeout(30000, TimeUnit.MILLISECONDS);
        // The base URL is the UNSPLASH_URL value saved in preferences. Retrofit requires a base
        // URL whose path ends in a slash.
        String baseUrl = PreferenceManager.readString(context, KeyManageEnum.UNSPLASH_URL.name(), "");
        Retrofit.Builder retrofit = new Retrofit.Builder();
        retrofit.baseUrl(baseUrl);
        retrofit.addConverterFactory(GsonConverterFactory.create(gson));
        retrofit.client(finalClientBuilder.build());

        return retrofit.build();
    }

    /**
     * Returns null for an exception and for a false isSuccessful(), so the retry loop treats both the same
     * way.
     */
    public static okhttp3.Response sendReqeust(Interceptor.Chain chain, Request request) {
        // A failed attempt returns null rather than a response object, so the loop's only stopping
        // condition is a successful response or the limit.
        okhttp3.Response response = null;
        try {
            response = chain.proceed(request);
            if (!response.isSuccessful()) {
                // The non-2xx response is closed before it is dropped, which releases its
                // connection before the next attempt.
                response.close();
                return null;
            }
        } catch (Exception e) {
            // Exceptions from proceed, such as timeouts or lost connections, are swallowed here
            // and treated like an error status.
            response = null;
        }
        return response;
    }

    /**
     * Builds the client for the main keyboard list. It uses the same retry interceptor with 60 s
     * read and connect timeouts, and its base URL is taken from the saved MAIN_KEYBOARD_API
     * address.
     */
    public static Retrofit getKeyboardClient(Context context) {

        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setLenient();
        Gson gson = gsonBuilder.create();
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

        OkHttpClient.Builder finalClientBuilder = clientBuilder;
        clientBuilder.addInterceptor(new Interceptor() {
            @Override
            public okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {

                Interceptor.Chain realChain = chain;
                Request original = realChain.request();
                HttpUrl headers = original.url().newBuilder().build();
                Request.Builder requestBuilder = original.newBuilder();
                requestBuilder.url(headers);

                Request request = requestBuilder.build();
                okhttp3.Response response = sendReqeust(realChain, request);

                // retry after a pause until a successful response or the limit is reached
                tryCount = 0;
                // This loop shares the static tryCount and limits with the other clients in this
                // class. A request starting on another client resets the count.
                while (response == null && tryCount < maxLimit) {
                    tryCount++;
                    try {
                        Thread.sleep(waitThreshold);
                    } catch (InterruptedException e) {
                    }
                    response = sendReqeust(chain, request);
                }
                if (response == null) {
                    response = realChain.proceed(request);
                }

                try {
                    String jsonString = response.body().string();
                    okhttp3.Response.Builder newResponse = response.newBuilder();
                    ResponseBody responseBody = ResponseBody.create(response.body().contentType(), jsonString);
                    newResponse.body(responseBody);
                    return newResponse.build();
                } catch (Exception e) {
                    if (e instanceof IOException) {
                        throw (IOException) e;
                    }
                    // A read error goes to the caller; any other failure of the body rewrite
                    // returns the unmodified response, as the other clients' fall-through does.
                    return response;
                }
            }
        });

        clientBuilder.readTimeout(60, TimeUnit.SECONDS);
        clientBuilder.connectTimeout(60, TimeUnit.SECONDS);

        String mainKeyboard = PreferenceManager.readString(context, KeyManageEnum.MAIN_KEYBOARD_API.name(), "");
        File f = new File(mainKeyboard);
        // The file name is dropped and a separator appended. For example, a value ending in
        // /api/app_services_v3.php gives a base ending in /api/, which the interface's relative
        // paths resolve against.
        String baseUrl = f.getParent() + File.separator;
        Retrofit.Builder retrofit = new Retrofit.Builder();
        retrofit.baseUrl(baseUrl);
        retrofit.addConverterFactory(GsonConverterFactory.create(gson));
        retrofit.client(finalClientBuilder.build());

        // Answers reach the screens on the main thread, as Retrofit delivers them on a device.
        retrofit.callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post);
        return retrofit.build();
    }

    /**
     * Same as getKeyboardClient but reads NEW_ARRIVAL_KEYBOARD_API.
     */
    public static Retrofit getNewArrivalKeyboardClient(Context context) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setLenient();
        Gson gson = gsonBuilder.create();
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

        OkHttpClient.Builder finalClientBuilder = clientBuilder;
        // The same interceptor is written as a lambda. Unlike the others, its retries call
        // sendReqeust with realChain, which is the same chain object.
        clientBuilder.addInterceptor(chain -> {
            Interceptor.Chain realChain = chain;
            Request original = realChain.request();
            HttpUrl headers = original.url().newBuilder().build();
            Request.Builder requestBuilder = original.newBuilder();
            requestBuilder.url(headers);

            Request request = requestBuilder.build();
            okhttp3.Response response = sendReqeust(realChain, request);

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
            if (response == null) {
                response = realChain.proceed(request);
            }

            try {
                // proceed either returns a response or throws, so this check passes whenever the
                // line is reached.
                if (response != null) {
                    String jsonString = response.body().string();
                    okhttp3.Response.Builder newResponse = response.newBuilder();
                    ResponseBody responseBody = ResponseBody.create(response.body().contentType(), jsonString);
                    newResponse.body(responseBody);
                    return newResponse.build();
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (e instanceof IOException) {
                    throw (IOException) e;
                }
            }
            return response;
        });

        clientBuilder.readTimeout(60, TimeUnit.SECONDS);
        clientBuilder.connectTimeout(60, TimeUnit.SECONDS);

        // The base URL is derived as in getKeyboardClient, dropping the file name from the saved
        // new-arrival address.
        String mainKeyboard = PreferenceManager.readString(context, KeyManageEnum.NEW_ARRIVAL_KEYBOARD_API.name(), "");
        File f = new File(mainKeyboard);
        String baseUrl = f.getParent() + File.separator;
        Retrofit.Builder retrofit = new Retrofit.Builder();
        retrofit.baseUrl(baseUrl);
        retrofit.addConverterFactory(GsonConverterFactory.create(gson));
        retrofit.client(finalClientBuilder.build());
        // Answers reach the screens on the main thread, as Retrofit delivers them on a device.
        retrofit.callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post);

        return retrofit.build();
    }

    /**
     * Builds the sticker store client. It uses the same retry interceptor with a 100 s read
     * timeout and a 60 s connect timeout.
     */
    public static Retrofit getStickerClient(Context context) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setLenient();
        Gson gson = gsonBuilder.create();
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        OkHttpClient.Builder finalClientBuilder = clientBuilder;
        clientBuilder.addInterceptor(new Interceptor() {
            @Override
            public okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {

                Interceptor.Chain realChain = chain;
                Request original = realChain.request();
                HttpUrl headers = original.url().newBuilder().build();
                Request.Builder requestBuilder = original.newBuilder();
                requestBuilder.url(headers);

                Request request = requestBuilder.build();
                okhttp3.Response response = sendReqeust(realChain, request);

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
                if (response == null) {
                    response = realChain.proceed(request);
                }

                try {
                    String jsonString = response.body().string();
                    okhttp3.Response.Builder newResponse = response.newBuilder();
                    ResponseBody responseBody = ResponseBody.create(response.body().contentType(), jsonString);
                    newResponse.body(responseBody);
                    return newResponse.build();
                } catch (Exception e) {
                    e.printStackTrace();
                    if (e instanceof IOException) {
                        throw (IOException) e;
                    }
                }
                return response;
            }
        });

        clientBuilder.readTimeout(100, TimeUnit.SECONDS);
        clientBuilder.connectTimeout(60, TimeUnit.SECONDS);

        String mainSticker = PreferenceManager.readString(context, KeyManageEnum.MAIN_STICKER_API.name(), "");
        // The saved MAIN_STICKER_API value is used as a plain prefix, so it needs to end in a
        // slash for data/ to form its own path segment. getAllImages.php then resolves inside
        // data/.
        String baseUrl = mainSticker + "data/";
        Retrofit.Builder retrofit = new Retrofit.Builder();
        retrofit.baseUrl(baseUrl);
        retrofit.addConverterFactory(GsonConverterFactory.create(gson));
        retrofit.client(finalClientBuilder.build());

        // Answers reach the screens on the main thread, as Retrofit delivers them on a device.
        retrofit.callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post);
        return retrofit.build();
    }

}
