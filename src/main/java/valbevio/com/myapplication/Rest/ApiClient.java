/*
 * Builds one Retrofit instance per service base url, lazily on first request, and keeps it in a
 * static field for reuse. All three instances get the same setup from build. A Gson converter
 * turns bodies declared as Object into Gson's generic tree of maps and lists. A callback executor
 * posts every callback to the main looper, so enqueued callbacks can update views directly.
 */
package valbevio.com.myapplication.Rest;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit clients for the three services. Bodies come back as Gson's generic tree (Object), and
 * callbacks run on the main thread.
 */
public class ApiClient {
    public static final String BASE_URL = "http://festival-api.example/";
    public static final String BASE_URL1 = "http://app-list.example/";
    public static final String BASE_URL_VIDEOSTATUS = "http://video-status.example/";
    private static Retrofit retrofit = null;
    private static Retrofit retrofit1 = null;
    private static Retrofit retrofitvideostatus = null;

    /** Songs and gifs. */
    public static Retrofit getClient() {
        if (retrofit == null) {
            retrofit = build(BASE_URL);
        }
        return retrofit;
    }

    /** The app list. */
    public static Retrofit getClient1() {
        if (retrofit1 == null) {
            retrofit1 = build(BASE_URL1);
        }
        return retrofit1;
    }

    /** The video status list. */
    public static Retrofit getClientvideostatus() {
        if (retrofitvideostatus == null) {
            retrofitvideostatus = build(BASE_URL_VIDEOSTATUS);
        }
        return retrofitvideostatus;
    }

    private static Retrofit build(String baseUrl) {
        // The Handler is bound to the main looper whichever thread calls build, so where callbacks
        // run never depends on the first caller's thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        handler.post(command);
                    }
                })
                .build();
    }
}
