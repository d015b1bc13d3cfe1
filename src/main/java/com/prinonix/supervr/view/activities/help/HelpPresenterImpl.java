/*
 * Loads help content from DataHelper.getUsage on an io thread and, back on the main thread, hands
 * its text and then its video URL to the view. The subscription is registered with addDisposable.
 * Errors go to onError, which does nothing, so a failed load leaves the view unchanged.
 */
package com.prinonix.supervr.view.activities.help;

import com.prinonix.supervr.model.DataHelper;
import com.prinonix.supervr.model.entity.HelpContent;
import com.prinonix.supervr.view.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HelpPresenterImpl extends BasePresenter<HelpContract.HelpView> implements HelpContract.HelpPresenter {


    HelpPresenterImpl(DataHelper helper) {
        super(helper);
    }

    @Override
    public void initialize() {
        // Loading starts only here; start and stop do nothing.
        addDisposable(mDataHelper.getUsage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showHelpContent, HelpPresenterImpl::onError));
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    private void showHelpContent(HelpContent helpContent) throws Exception {
        // Text is shown before playback starts, both in the same main-thread callback.
        view.showDescription(helpContent.getText());
        view.playVideo(helpContent.getVideoUrl());
    }

    private static void onError(Throwable throwable) throws Exception {

    }
}
