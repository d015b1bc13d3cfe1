package com.prinonix.supervr.model.remote;

import b.a.l;

import com.prinonix.supervr.model.entity.Config;
import com.prinonix.supervr.model.entity.UpdateInfo;
import com.prinonix.supervr.model.remote.progress.ProgressListener;

import okhttp3.ResponseBody;

public interface RemoteSource {

    /**
     * Each method takes the base URL per call, so different hosts can be used.
     */
    l<UpdateInfo> getUpdate2(String baseUrl);

    /**
     * videoUrl is resolved against baseUrl.
     */
    l<ResponseBody> downloadFile2(String baseUrl, String videoUrl, ProgressListener listener);
    l<Config> getContent2(String baseUrl);

}
