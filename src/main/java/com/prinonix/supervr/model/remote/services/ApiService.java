/*
 * Retrofit endpoints: two fixed JSON files under the base URL, and a download whose URL is given
 * on each call.
 */
package com.prinonix.supervr.model.remote.services;

import io.reactivex.Observable;

import com.prinonix.supervr.model.entity.Config;
import com.prinonix.supervr.model.entity.UpdateInfo;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiService {

    @GET("v.json")
    Observable<UpdateInfo> getUpdate();

    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String url);

    @GET("m.json")
    Observable<Config> getContent();
}
