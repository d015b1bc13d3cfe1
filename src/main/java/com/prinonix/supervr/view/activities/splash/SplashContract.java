/*
 * Pairs a splash view that only receives showVersion, with an UpdateInfo or null when loading
 * ends, with a presenter type that adds nothing to the base Presenter.
 */
package com.prinonix.supervr.view.activities.splash;

import com.prinonix.supervr.model.entity.UpdateInfo;
import com.prinonix.supervr.view.base.BaseView;

public interface SplashContract {

    interface SplashView extends BaseView {
        void showVersion(UpdateInfo updateInfo);
    }

    interface Presenter extends com.prinonix.supervr.view.base.Presenter<SplashView> {

    }
}
