package com.prinonix.supervr.view.base;

import com.prinonix.supervr.model.DataHelper;

/**
 * Holds the view and the subscriptions shared by all presenters.
 */
public abstract class BasePresenter<V extends BaseView> implements Presenter<V> {

    private b.a.b.a_2 disposables = new b.a.b.a_2();
    protected DataHelper mDataHelper;
    /**
     * Stays null until attachView; callbacks read it.
     */
    protected V view;

    public BasePresenter(DataHelper dataHelper) {
        mDataHelper = dataHelper;
    }

    /**
     * Add disposables which should be disposed on {@link #destroy()} call.
     *
     * @param disposable to add to the base disposable
     */
    protected void addDisposable(b.a.b.b_2 disposable) {
        disposables.a(disposable);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void attachView(V view) {
        this.view = view;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void destroy() {
        // Disposes every subscription added through addDisposable.
        disposables.a();
    }
}
