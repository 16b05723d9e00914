package com.bravora.commonutils.mvpbase;

/**
 * A presenter that BaseMVPActivity and BaseMVPFragment attach to their view once the screen is
 * initialised and detach when it is destroyed.
 */
public interface MvpPresenter<V extends MvpView> {

    void attachView(V view);

    void detachView();
}
