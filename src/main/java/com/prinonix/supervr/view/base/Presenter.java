package com.prinonix.supervr.view.base;

/**
 * Base interface for {@link BasePresenter}.
 */
public interface Presenter<V extends BaseView> {

    /**
     * Initialize all required stuff here.
     */
    void initialize();

    /**
     * Implementation should keep reference to the view here.
     *
     * @param view view instance.
     */
    void attachView(V view);

    /**
     * Mirrors the activity's onStart.
     */
    void start();

    /**
     * Mirrors the activity's onStop.
     */
    void stop();

    /**
     * Cleanup all resources here (unsubscribe from events etc.).
     */
    void destroy();
}
