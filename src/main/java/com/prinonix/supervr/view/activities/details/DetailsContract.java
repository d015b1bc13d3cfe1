/*
 * Pairs the details view, which shows item data, download progress and errors and answers
 * permission checks, with a presenter. The presenter loads an item and reacts to the action tap
 * and to a granted permission.
 */
package com.prinonix.supervr.view.activities.details;

import com.prinonix.supervr.model.entity.Content;
import com.prinonix.supervr.view.base.BaseView;
import com.prinonix.supervr.view.base.Presenter;

public interface DetailsContract {

    interface DetailsView extends BaseView {

        void showInfoMessage(String text);

        void showScreenshots(String[] screenshotUrls);

        void showActionButton();

        void setDownloadProgress(int progress);

        void onDownloadFinished(boolean success);

        boolean hasPermissions(String... permissions);

        void showConnectionError();

        void showDownloadError();

        void showProgress();

        /**
         * This has the same signature as the framework's Activity method, so DetailsActivity
         * fulfils it without code of its own.
         */
        void requestPermissions(String[] permissions, int requestCode);
    }

    interface DetailsPresenter extends Presenter<DetailsView> {

        void loadDetails(Content item);

        void onActionClicked();

        void onPermissionGranted();
    }
}
