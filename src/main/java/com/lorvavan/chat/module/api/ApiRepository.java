package com.lorvavan.chat.module.api;

import android.text.TextUtils;

import com.lorvavan.chat.app.ConfigManager;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Hands out the VSApi of the server whose address the setting "api_server_url" holds (for
 * example http://127.0.0.1:8080/). A new address takes effect on the next getApi.
 */
public final class ApiRepository {

    public static final String KEY_API_SERVER_URL = "api_server_url";

    private static String baseUrl;
    private static VSApi api;

    private ApiRepository() {
    }

    public static synchronized VSApi getApi() {
        String url = ConfigManager.getInstance().getString(KEY_API_SERVER_URL);
        if (api == null || !TextUtils.equals(url, baseUrl)) {
            api = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(new OkHttpClient())
                    .addConverterFactory(new NanoConverterFactory())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(VSApi.class);
            baseUrl = url;
        }
        return api;
    }
}
