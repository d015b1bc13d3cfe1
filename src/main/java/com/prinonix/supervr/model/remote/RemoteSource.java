/*
 * Network calls the app makes: fetch update info, fetch the content config, and stream a file with
 * progress callbacks. Each call returns an RxJava Observable and uses a base URL the caller
 * supplies.
 */
package com.prinonix.supervr.model.remote;

import io.reactivex.Observable;

import com.prinonix.supervr.model.entity.Config;
import com.prinonix.supervr.model.entity.UpdateInfo;
import com.prinonix.supervr.model.remote.progress.ProgressListener;

import okhttp3.ResponseBody;

public interface RemoteSource {

    Observable<UpdateInfo> getUpdate(String baseUrl);

    /**
     * fileUrl is resolved against baseUrl.
     */
    Observable<ResponseBody> downloadFile(String baseUrl, String fileUrl, ProgressListener listener);
    Observable<Config> getContent(String baseUrl);

}
