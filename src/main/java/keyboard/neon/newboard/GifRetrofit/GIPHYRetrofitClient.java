package keyboard.neon.newboard.GifRetrofit;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import keyboard.neon.newboard.GiphyStore.ConstantUtilsPreference;
import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.ime.PreferenceManager;

import okhttp3.ResponseBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Each getClientGIPHY call builds a fresh client, interceptor and Gson instance.
 */
public class GIPHYRetrofitClient {

    /**
     * maxLimit retries with waitThreshold ms between them: 10 × 3000 ms = 30 s of sleeping at
     * most, blocking the thread that runs the request.
     */
    public static int maxLimit = 10;
    public static int tryCount = 0;
    public static int waitThreshold = 3000; // ms

    public static Retrofit getClientGIPHY(Context context) {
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
                // Loops only while response is null. sendReqeust turns both an exception and a
                // false isSuccessful() into null, so both are retried.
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

                // The body is read into jsonString and rebuilt onto a copy of the response. A read
                // error is thrown to the caller.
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
        clientBuilder.connectTimeout(50, TimeUnit.SECONDS);

        Retrofit.Builder retrofit = new Retrofit.Builder();
        // Read when the client is built: the GIF_URL that the splash saved from Remote Config, else
        // gifBaseUrl.
        retrofit.baseUrl(PreferenceManager.readString(context, KeyManageEnum.GIF_URL.name(), ConstantUtilsPreference.gifBaseUrl));
        retrofit.addConverterFactory(GsonConverterFactory.create(gson));
        retrofit.client(finalClientBuilder.build());
        // Answers reach the keyboard's panels on the main thread, as Retrofit delivers them on a device.
        retrofit.callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post);
        return retrofit.build();
    }

    /**
     * Collapses an exception and a false isSuccessful() into null, the only value the retry loop acts on.
     */
    public static okhttp3.Response sendReqeust(Interceptor.Chain chain, Request request) {
        okhttp3.Response response = null;
        try {
            response = chain.proceed(request);
            if (!response.isSuccessful()) {
                response.close();
                return null;
            }
        } catch (Exception e) {
            response = null;
        }
        return response;
    }

}
