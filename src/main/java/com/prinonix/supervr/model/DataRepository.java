/*
 * Implements DataHelper over four sources: a remote source, a bundled resource source, a
 * preference store and a content DAO. saveConfig keeps a fetched config in memory and splits it
 * across storage. Usage and dialog prices go to preferences; contents and apps go to the DAO. The
 * get* streams read that in-memory config and rebuild it from storage while it is null. baseUrl
 * and config are mutable fields shared by all calls, with no locking. setBaseUrl must run before
 * downloadContent for a real host to be used.
 */
package com.prinonix.supervr.model;

import android.webkit.URLUtil;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;

import com.prinonix.supervr.model.database.ContentDao;
import com.prinonix.supervr.model.entity.Config;
import com.prinonix.supervr.model.entity.Content;
import com.prinonix.supervr.model.entity.DialogPrices;
import com.prinonix.supervr.model.entity.HelpContent;
import com.prinonix.supervr.model.entity.MoreApp;
import com.prinonix.supervr.model.entity.UpdateInfo;
import com.prinonix.supervr.model.prefs.PrefsStore;
import com.prinonix.supervr.model.remote.RemoteSource;
import com.prinonix.supervr.model.remote.progress.ProgressListener;
import com.prinonix.supervr.model.source.ResourceSource;
import com.prinonix.supervr.model.source.StoragePaths;
import com.prinonix.supervr.model.util.FileUtils;

import java.io.File;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.ResponseBody;

public class DataRepository implements DataHelper {
    private final RemoteSource remoteSource;
    private final ResourceSource localSource;
    private final PrefsStore storage;
    private final ContentDao database;
    /**
     * Null until setBaseUrl is called; downloadContent then falls back to a fixed host.
     */
    private String baseUrl;
    /**
     * In-memory config, null until setConfig, saveConfig or a build from storage fills it. Readers
     * rebuild only while it is null, so later storage writes made outside this class are not seen.
     */
    private Config config;

    DataRepository(RemoteSource remoteSource, ResourceSource localSource, PrefsStore storage, ContentDao database) {
        this.remoteSource = remoteSource;
        this.localSource = localSource;
        this.storage = storage;
        this.database = database;
    }

    /**
     * Derives the file name from the download URL through URLUtil.guessFileName, passing no
     * content disposition or MIME type. It creates the downloads directory when missing and copies
     * the stream into that file. The result is wrapped in a one-item Observable so it fits inside
     * flatMap.
     */
    private static ObservableSource saveStreamToFile(Content content, InputStream body) throws Exception {
        String destinationFileName = URLUtil.guessFileName(content.getDownloadUrl(), null, null);
        File directory = new File(StoragePaths.DOWNLOADS_PATH);
        if (!directory.exists()) directory.mkdirs();
        File file = new File(directory.getAbsolutePath() + File.separator + destinationFileName);
        return Observable.just(FileUtils.copyStreamToFile(body, file));
    }

    /**
     * Sets the in-memory copy first, then writes usage, contents, apps and dialog prices in that
     * order. An exception from any write skips the rest, and the cached copy stays set.
     */
    private void saveConfigToDatabase(Config config) throws Exception {
        this.config = config;
        storage.saveHelp(config.getUsage());
        database.insertElements(config.getContents());
        database.insertApps(config.getMoreApps());
        storage.saveDialog(config.getDialogPrices());
    }

    private void buildConfig() {
        // Passes the stored parts in the constructor's order: contents, usage, apps, dialog
        // prices.
        config = new Config(database.getElements(), storage.getHelp(), database.getApps(), storage.getDialog());
    }

    /**
     * The same pattern serves all four cached getters. The config is built from storage on first
     * use, and the matching part is returned as storage held it.
     */
    private HelpContent getCachedUsage() throws Exception {
        if (config == null) buildConfig();
        return config.getUsage();
    }

    private List<MoreApp> getCachedMoreApps() throws Exception {
        if (config == null) buildConfig();
        return config.getMoreApps();
    }

    private DialogPrices getCachedDialogPrices() throws Exception {
        if (config == null) buildConfig();
        return config.getDialogPrices();
    }

    private List<Content> getCachedContents() throws Exception {
        if (config == null) buildConfig();
        return config.getContents();
    }

    /**
     * Downloads the URL relative to baseUrl and turns the response body into a byte stream. It
     * saves the stream under the downloads path and emits the save result.
     */
    @Override
    public Observable<Boolean> downloadContent(Content content, ProgressListener listener) {
        // without a configured base URL a fixed placeholder host is used
        return remoteSource.downloadFile(baseUrl != null ? baseUrl : "https://www.google.com", content.getDownloadUrl(), listener)
                .map(ResponseBody::byteStream)
                .flatMap(inputStream -> saveStreamToFile(content, inputStream));
    }

    @Override
    public Observable<UpdateInfo> fetchDetails(String url) {
        return remoteSource.getUpdate(url);
    }

    @Override
    public Single<Boolean> isDatabaseSeeded() {
        // fromCallable defers the DAO query until subscription, so it runs on the subscriber's
        // scheduler.
        return Single.fromCallable((Callable<Boolean>) database::hasData);
    }

    @Override
    public void setConfig(Config config) {
        this.config = config;
    }

    @Override
    public Completable saveConfig(Config config) {
        // Nothing is written until the Completable is subscribed; a storage exception reaches the
        // subscriber as onError.
        return Completable.fromAction(() -> saveConfigToDatabase(config));
    }

    @Override
    public Observable<Config> fetchConfig(String url) {
        return remoteSource.getContent(url);
    }

    @Override
    public Observable<UpdateInfo> getLocalDetails() {
        // Delegates to the resource source's loadHelp, whose stream carries UpdateInfo.
        return localSource.loadHelp();
    }

    @Override
    public Observable<Config> loadCachedConfig() {
        // Delegates to the resource source's loadDialog, whose stream carries a Config.
        return localSource.loadDialog();
    }

    @Override
    public void setVersion(String version) {
        storage.saveVersion(version);
    }

    @Override
    public String getVersion() {
        return storage.getVersion();
    }

    @Override
    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Override
    public Completable prepareConfig() {
        // Rebuilds from storage even when a config is already cached, replacing it.
        return Completable.fromAction(this::buildConfig);
    }

    @Override
    public Observable<List<Content>> getContents() {
        // The read is deferred until subscription. Under RxJava 2 a null part makes the stream
        // fail with a NullPointerException instead of emitting.
        return Observable.fromCallable(this::getCachedContents);
    }

    @Override
    public Observable<DialogPrices> getDialogPrices() {
        return Observable.fromCallable(this::getCachedDialogPrices);
    }

    @Override
    public Observable<List<MoreApp>> getMoreApps() {
        return Observable.fromCallable(this::getCachedMoreApps);
    }

    @Override
    public Observable<HelpContent> getUsage() {
        return Observable.fromCallable(this::getCachedUsage);
    }

    @Override
    public String getDeviceId() {
        // The device id is the product value held in the preference store.
        return storage.getProduct();
    }
}
