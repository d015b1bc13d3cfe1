/*
 * Pairs the help screen's view and presenter: the presenter pushes the help text via
 * showDescription and the video location via playVideo.
 */
package com.prinonix.supervr.view.activities.help;

import com.prinonix.supervr.view.base.BaseView;
import com.prinonix.supervr.view.base.Presenter;

public interface HelpContract {

    interface HelpView extends BaseView {
        void showDescription(String description);

        void playVideo(String videoUrl);
    }

    interface HelpPresenter extends Presenter<HelpView> {
    }
}
