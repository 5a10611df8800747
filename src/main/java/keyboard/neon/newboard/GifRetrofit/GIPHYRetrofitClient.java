package keyboard.neon.newboard.GifRetrofit;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.d_2;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import keyboard.neon.newboard.GiphyStore.ConstantUtilsPreference;

import mk.f0_2;
import mk.s_2;
import mk.t_2;
import mk.w_2;
import mk.z_2;

import nk.c_2;

import qk.f_2;

import zk.d0_2;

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

    public static d0_2 getClientGIPHY(Context context) {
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
                // Loops only while response is null. sendReqeust turns both an exception and a
                // false h() into null, so both are retried.
                while (response == null && tryCount < maxLimit) {
                    tryCount++;
                    try {
                        Thread.sleep(waitThreshold);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    response = sendReqeust(chain, request);
                }

                // The body is read into jsonString and rebuilt onto a copy of the response. If
                // that throws, the response goes out unchanged.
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
        clientBuilder.t = c_2.c(50, TimeUnit.SECONDS);

        d0_2.a_2 retrofit = new d0_2.a_2();
        // Read when the client is built, so a later change to gifBaseUrl affects only clients
        // built afterwards.
        retrofit.b(ConstantUtilsPreference.gifBaseUrl);
        retrofit.a(new al.a_2(gson));
        retrofit.b = new w_2(finalClientBuilder);
        return retrofit.c();
    }

    /**
     * Collapses an exception and a false h() into null, the only value the retry loop acts on.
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

}
