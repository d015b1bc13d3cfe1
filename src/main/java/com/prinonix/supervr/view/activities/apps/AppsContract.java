/*
 * Pairs the apps screen's view, which only receives the list to show, with a presenter that adds
 * nothing to the base lifecycle.
 */
package com.prinonix.supervr.view.activities.apps;

import com.prinonix.supervr.model.entity.MoreApp;
import com.prinonix.supervr.view.base.BaseView;
import com.prinonix.supervr.view.base.Presenter;

import java.util.List;

public interface AppsContract {

    interface AppsView extends BaseView {

        void showApps(List<MoreApp> apps);
    }

    interface AppsPresenter extends Presenter<AppsView> {
    }
}
