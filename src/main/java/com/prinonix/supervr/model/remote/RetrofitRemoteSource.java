/*
 * Implements the remote calls with Retrofit, building a new Retrofit instance for each request
 * from the base URL the caller passes. Update and content requests share one setup that parses
 * JSON with Gson. Downloads use their own OkHttp client, which reports progress through
 * ProgressInterceptor. Every call returns an RxJava Observable.
 */
package com.prinonix.supervr.model.remote;

import io.reactivex.Observable;

import com.prinonix.supervr.model.entity.Config;
import com.prinonix.supervr.model.entity.UpdateInfo;
import com.prinonix.supervr.model.remote.error.ProgressInterceptor;
import com.prinonix.supervr.model.remote.progress.ProgressListener;
import com.prinonix.supervr.model.remote.services.ApiService;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitRemoteSource implements RemoteSource {

    /**
     * Package-private, so code outside this package obtains instances through RemoteSourceFactory.
     */
    RetrofitRemoteSource() {
    }


    /**
     * Builds a new client and Retrofit instance on every call; nothing is cached between requests.
     * Retrofit rejects a base URL whose path does not end in '/'.
     */
    private Retrofit createRetrofit(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(new OkHttpClient.Builder().build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }


    @Override
    public Observable<UpdateInfo> getUpdate(String baseUrl) {
        return createRetrofit(baseUrl).create(ApiService.class).getUpdate();
    }

    @Override
    public Observable<ResponseBody> downloadFile(String baseUrl, String fileUrl, ProgressListener listener) {

        // A separate client for downloads: it retries failed connections, gives up connecting
        // after 15 seconds, and passes every response through ProgressInterceptor so the listener
        // sees progress.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new ProgressInterceptor(listener))
                .retryOnConnectionFailure(true)
                .connectTimeout(15, TimeUnit.SECONDS)
                .build();

        // No converter is registered because the raw ResponseBody is returned. fileUrl can be
        // absolute or relative to baseUrl.
        return new Retrofit.Builder()
                .client(client)
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(ApiService.class).downloadFile(fileUrl);
    }

    @Override
    public Observable<Config> getContent(String baseUrl) {
        return createRetrofit(baseUrl).create(ApiService.class).getContent();
    }
}
