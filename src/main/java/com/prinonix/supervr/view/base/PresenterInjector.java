/*
 * Assigns an activity's presenter; sharing BaseActivity's package lets it set the protected field
 * directly.
 */
package com.prinonix.supervr.view.base;

/**
 * Injects presenter.
 */
public final class PresenterInjector<P extends Presenter> {

    /**
     * Injects presenter to activity.
     */
    public static <P extends Presenter> void injectPresenter(BaseActivity<P> activity, P presenter) {
        activity.presenter = presenter;
    }
}
