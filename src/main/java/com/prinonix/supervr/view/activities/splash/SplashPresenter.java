/*
 * Decides at startup whether content must be fetched and whether the stored version is current,
 * then calls the view's showVersion. The constructor sets the data helper's base URL from native
 * code; initialize then branches on whether the database is seeded. Seeded runs compare the remote
 * update version with the stored one and reload content only on a mismatch; unseeded runs fetch
 * content remotely, fall back to the cached config, then record a version from the remote or the
 * local details. Each chain is registered through addDisposable, and every loaded config is handed
 * to persistConfig.
 */
package com.prinonix.supervr.view.activities.splash;

import com.prinonix.supervr.model.DataHelper;
import com.prinonix.supervr.model.entity.Config;
import com.prinonix.supervr.model.entity.UpdateInfo;
import com.prinonix.supervr.view.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SplashPresenter extends BasePresenter<SplashContract.SplashView> implements SplashContract.Presenter {

    static {
        // Loads the native library behind init, getHost and the two path methods; a static block
        // makes it load before any of them can run.
        System.loadLibrary("source");
    }

    SplashPresenter(DataHelper dataHelper) {
        super(dataHelper);
        // init is called before getHost reads the host that becomes the data helper's base URL.
        init();
        dataHelper.setBaseUrl(getHost());
    }

    /**
     * Work starts in initialize; start and stop do nothing here.
     */
    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void initialize() {
        addDisposable(mDataHelper.isDatabaseSeeded()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(this::routeByUpdate));
    }

    // Seeded data only needs an update check; otherwise the content is loaded first
    private void routeByUpdate(Boolean isSeeded) throws Exception {
        if (isSeeded) {
            checkUpdate();
        } else {
            fetchRemoteContent();
        }
    }

    private native void init();

    /**
     * A failure to read the remote update details skips the version check and ends through
     * finishSplash.
     */
    private void checkUpdate() {
        addDisposable(mDataHelper.fetchDetails(getRemoteUpdatePath())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(this::checkVersion, this::onVersionError));
    }

    private void onVersionError(Throwable throwable) throws Exception {
        finishSplash();
    }

    /**
     * Runs prepareConfig and, once it completes on the main thread, calls showVersion(null); there
     * is no error handler, so a failed prepareConfig does not reach the view.
     */
    private void finishSplash() {
        addDisposable(mDataHelper.prepareConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::notifyFinished));
    }

    private void notifyFinished() throws Exception {
        view.showVersion(null);
    }

    private void checkVersion(UpdateInfo updateInfo) throws Exception {
        // The stored value is the last version saved through setVersion. A match means the
        // content is current.
        if (updateInfo.getVersion().equals(mDataHelper.getVersion())) {
            // Versions are compared as strings, so "5" against a stored "5" finishes without
            // reloading, while a stored "4", or "5.0", goes to fetchContent.
            finishSplash();
        } else {
            fetchContent(updateInfo);
        }
    }

    /**
     * Reloads content for a new version; on failure the old version stays stored, so the next
     * launch compares against it again.
     */
    private void fetchContent(final UpdateInfo updateInfo) {
        addDisposable(mDataHelper.fetchConfig(getRemoteContentPath())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((config) -> onContentLoaded(updateInfo, config), this::onLoadFailed));
    }

    private void onLoadFailed(Throwable throwable) throws Exception {
        finishSplash();
    }

    /**
     * The only path that hands a non-null UpdateInfo to the view; the new version is stored only
     * here, after the config, so a failed fetch never marks it as current.
     */
    private void onContentLoaded(UpdateInfo updateInfo, Config config) throws Exception {
        mDataHelper.setConfig(config);
        mDataHelper.setVersion(updateInfo.getVersion());
        persistConfig(config);
        view.showVersion(updateInfo);
    }

    /**
     * Observes on io; the next step, fetchUpdate, moves its own result to the main thread.
     */
    private void fetchRemoteContent() {
        addDisposable(mDataHelper.fetchConfig(getRemoteContentPath())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(this::onRemoteContent, this::onContentError));
    }

    private void onRemoteContent(Config config) throws Exception {
        mDataHelper.setConfig(config);
        persistConfig(config);
        fetchUpdate();
    }

    /**
     * A failed remote fetch falls back to the cached config before giving up.
     */
    private void onContentError(Throwable throwable) throws Exception {
        loadCachedContent();
    }

    /**
     * If this also fails, the splash finishes with the stored data.
     */
    private void loadCachedContent() {
        addDisposable(mDataHelper.loadCachedConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(this::onCachedContent, this::onCachedContentError));
    }

    /**
     * Same steps as onRemoteContent, so the cached config is also saved again through
     * persistConfig.
     */
    private void onCachedContent(Config config) throws Exception {
        mDataHelper.setConfig(config);
        persistConfig(config);
        fetchUpdate();
    }

    private void onCachedContentError(Throwable throwable) throws Exception {
        finishSplash();
    }

    /**
     * cacheUpdate stores the remote version inside the stream, ahead of the switch to the main
     * thread, so the version is recorded before showVersion(null).
     */
    private void fetchUpdate() {
        addDisposable(mDataHelper.fetchDetails(getRemoteUpdatePath())
                .map(this::cacheUpdate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onUpdateReceived, this::onUpdateError));
    }

    /**
     * The remote details failed, so the version is taken from the local details instead.
     */
    private void onUpdateError(Throwable e) throws Exception {
        fetchLocalVersion();
    }

    private UpdateInfo cacheUpdate(UpdateInfo detail) throws Exception {
        mDataHelper.setVersion(detail.getVersion());
        return detail;
    }

    private void onUpdateReceived(UpdateInfo updateInfo) throws Exception {
        view.showVersion(null);
    }

    /**
     * If this fails too, the view is told all the same.
     */
    private void fetchLocalVersion() {
        addDisposable(mDataHelper.getLocalDetails()
                .map(this::cacheVersion)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(this::onVersionReceived, this::onLocalVersionError));
    }

    private void onLocalVersionError(Throwable throwable) throws Exception {
        view.showVersion(null);
    }

    /**
     * Same role as cacheUpdate, for the local details.
     */
    private UpdateInfo cacheVersion(UpdateInfo updateInfo) throws Exception {
        mDataHelper.setVersion(updateInfo.getVersion());
        return updateInfo;
    }

    /**
     * Both outcomes of this chain call showVersion(null) on an io thread, since it observes on
     * Schedulers.io.
     */
    private void onVersionReceived(UpdateInfo updateInfo) throws Exception {
        view.showVersion(null);
    }

    // Persists the config in the background
    private void persistConfig(Config config) {
        // subscribe() with no handlers: the save is not awaited, and the caller goes on at once.
        addDisposable(mDataHelper.saveConfig(config)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe());
    }

    /**
     * The update-details path, content path and host all come from the native library.
     */
    private native String getRemoteUpdatePath();

    private native String getRemoteContentPath();

    private native String getHost();
}
