package com.prinonix.supervr.view.base;

import com.prinonix.supervr.model.DataHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the view and the subscriptions shared by all presenters.
 */
public abstract class BasePresenter<V extends BaseView> implements Presenter<V> {

    private CompositeDisposable disposables = new CompositeDisposable();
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
    protected void addDisposable(Disposable disposable) {
        disposables.add(disposable);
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
        disposables.dispose();
    }
}
