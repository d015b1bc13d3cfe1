/*
 * Drives the details screen. loadDetails stores the item and fills the view, and a tap on the
 * action button leads through a storage permission check to startDownload. The download's start,
 * progress, completion and failure each become view calls. The subscription is kept so destroy()
 * cancels it.
 */
package com.prinonix.supervr.view.activities.details;

import com.prinonix.supervr.model.DataHelper;
import com.prinonix.supervr.model.entity.Content;
import com.prinonix.supervr.model.entity.ErrorType;
import com.prinonix.supervr.model.remote.error.ErrorMapper;
import com.prinonix.supervr.model.util.StringUtils;
import com.prinonix.supervr.view.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DetailsPresenterImpl extends BasePresenter<DetailsContract.DetailsView> implements DetailsContract.DetailsPresenter {

    /**
     * onActionClicked checks only the first entry, but the whole array is requested.
     */
    static final String[] PERMISSIONS = new String[]{
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private Content content;

    DetailsPresenterImpl(DataHelper dataHelper) {
        super(dataHelper);
    }

    @Override
    public void initialize() {
    }

    @Override
    public void loadDetails(Content item) {
        content = item;

        view.showInfoMessage(item.getDescription());
        view.showScreenshots(item.getPreviewUrls());

        String downloadUrl = item.getDownloadUrl();
        // The button appears only when the download URL is non-empty, so without a URL no download
        // can be started.
        if (!StringUtils.isNullOrEmpty(downloadUrl)) {
            view.showActionButton();
        }
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void onActionClicked() {
        if (view.hasPermissions(PERMISSIONS[0])) {
            startDownload();
        } else {
            // 209 must match the code DetailsActivity checks in onRequestPermissionsResult, or the
            // grant never reaches onPermissionGranted.
            view.requestPermissions(PERMISSIONS, 209);
        }
    }

    @Override
    public void onPermissionGranted() {
        startDownload();
    }

    private void onProgress(int progress, boolean done) {
        view.setDownloadProgress(progress);
    }

    private void onDownloadComplete(Boolean file) throws Exception {
        view.onDownloadFinished(true);
    }

    private void onDownloadError(Throwable throwable) throws Exception {
        ErrorMapper errorMapper = new ErrorMapper(throwable);
        // Connection failures get their own message, and any other failure gets the generic
        // download error. The view is then told the download ended, so the progress dialog closes.
        if (errorMapper.getErrorType() == ErrorType.CONNECTION_ERROR) {
            view.showConnectionError();
        } else {
            view.showDownloadError();
        }
        view.onDownloadFinished(false);
    }

    private void onSubscribe(io.reactivex.disposables.Disposable disposable) throws Exception {
        view.showProgress();
    }

    private void startDownload() {
        // Guards against a tap or permission result that arrives before loadDetails has stored an
        // item.
        if (content == null) {
            return;
        }
        addDisposable(mDataHelper.downloadContent(content,
                (progress, done) -> onProgress(progress, done))
                .doOnSubscribe(disposable -> onSubscribe(disposable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> onDownloadComplete(file),
                        throwable -> onDownloadError(throwable)));
    }
}
