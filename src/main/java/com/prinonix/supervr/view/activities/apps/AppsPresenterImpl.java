/*
 * Loads the list of other apps once and hands it to the view. initialize() starts the load; the
 * base activity calls it right after attachView, so view is set. The subscription is kept so that
 * destroy() cancels it.
 */
package com.prinonix.supervr.view.activities.apps;

import com.prinonix.supervr.model.DataHelper;
import com.prinonix.supervr.model.entity.MoreApp;
import com.prinonix.supervr.view.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AppsPresenterImpl extends BasePresenter<AppsContract.AppsView> implements AppsContract.AppsPresenter {

    AppsPresenterImpl(DataHelper dataHelper) {
        super(dataHelper);
    }

    private void onAppsLoaded(List<MoreApp> apps) throws Exception {
        view.showApps(apps);
    }

    @SuppressWarnings("EmptyMethod")
    private static void onError(Throwable throwable) throws Exception {
    }

    /**
     * The fetch runs on the io scheduler and results are delivered on the main thread, because
     * showApps touches the RecyclerView.
     */
    @Override
    public void initialize() {
        // load apps
        addDisposable(mDataHelper.getMoreApps()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onAppsLoaded, AppsPresenterImpl::onError));
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }
}
