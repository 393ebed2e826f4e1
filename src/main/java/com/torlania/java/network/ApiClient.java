package com.torlania.java.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ab.java.programming.R;

import com.torlania.java.repository.network.ApiRepository;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one Retrofit client of the app, on the base URL of the string resource base_url,
 * with JSON bodies read and written by Gson.
 */
public class ApiClient {

    public final String baseUrl;
    public ApiRepository api;

    public ApiClient(Context context) {
        this.baseUrl = context.getString(R.string.base_url);
    }

    /**
     * The backend's Retrofit interface, created on the first call and shared afterwards.
     */
    public synchronized ApiRepository getApi() {
        if (api == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    // The callbacks update views, so they run on the main thread.
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
            api = retrofit.create(ApiRepository.class);
        }
        return api;
    }
}
