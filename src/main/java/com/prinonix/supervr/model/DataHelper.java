/*
 * Declares the data operations the app relies on. These cover fetching a config and update details
 * from a URL, and reading them from local resources. They also cover saving a config, reading its
 * cached parts, checking whether the database holds data, and downloading content with progress
 * reports. Most results are RxJava types, so their work runs on subscription. The version, base
 * URL, config setter and device id members are plain synchronous calls.
 */
package com.prinonix.supervr.model;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import com.prinonix.supervr.model.entity.Config;
import com.prinonix.supervr.model.entity.Content;
import com.prinonix.supervr.model.entity.DialogPrices;
import com.prinonix.supervr.model.entity.HelpContent;
import com.prinonix.supervr.model.entity.MoreApp;
import com.prinonix.supervr.model.entity.UpdateInfo;
import com.prinonix.supervr.model.remote.progress.ProgressListener;

import java.util.List;

public interface DataHelper {

    Observable<Config> loadCachedConfig();

    Observable<UpdateInfo> fetchDetails(String url);

    Observable<UpdateInfo> getLocalDetails();

    void setConfig(Config config);

    void setVersion(String version);

    void setBaseUrl(String baseUrl);

    String getVersion();

    Single<Boolean> isDatabaseSeeded();

    Observable<List<Content>> getContents();

    Observable<Config> fetchConfig(String url);

    Observable<HelpContent> getUsage();

    Observable<DialogPrices> getDialogPrices();

    Observable<List<MoreApp>> getMoreApps();

    /**
     * The listener receives download progress while the stream carries the outcome of the save.
     */
    Observable<Boolean> downloadContent(Content content, ProgressListener listener);

    Completable prepareConfig();

    Completable saveConfig(Config config);

    String getDeviceId();
}
