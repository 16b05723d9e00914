package com.bravora.modulemain.mvpdisplay.contact;

import com.bravora.commonutils.mvpbase.MvpPresenter;
import com.bravora.commonutils.mvpbase.MvpView;

/**
 * The Store tab (X35StoreFragment) and its presenter, which names the store's page.
 */
public interface X35StoreContact {

    interface IView extends MvpView {
        void showToast(int resId);

        void showToast(String toast);

        void showToast(int resId, boolean longToast);

        void showToast(String toast, boolean longToast);

        void showToast(String toast, boolean longToast, int gravity);
    }

    interface Presenter extends MvpPresenter<IView> {
        /** The store's web page. */
        String getStoreUrl();
    }
}
