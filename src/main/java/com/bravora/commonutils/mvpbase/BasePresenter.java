package com.bravora.commonutils.mvpbase;

/**
 * Holds the attached view; getView() is null before attachView and after detachView.
 */
public abstract class BasePresenter<V extends MvpView> implements MvpPresenter<V> {

    private V mView;

    @Override
    public void attachView(V view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    public V getView() {
        return mView;
    }
}
