package com.bravora.modulemain.mvpdisplay.presenter;

import android.text.TextUtils;

import com.bravora.commonutils.mvpbase.BasePresenter;
import com.bravora.commonutils.odm.JAODMManager;
import com.bravora.modulemain.mvpdisplay.contact.X35StoreContact;
import com.dalvafen.http.api.ApiUrls;

/**
 * Presenter of the Store tab: the store page is the product configuration's store URL when it
 * names one, else the store page of the account server in use.
 */
public class X35StorePresenter extends BasePresenter<X35StoreContact.IView> implements X35StoreContact.Presenter {

    @Override
    public String getStoreUrl() {
        String url = JAODMManager.mJAODMManager.getJaMe().getStoreUrl();
        return TextUtils.isEmpty(url) ? ApiUrls.getBaseUrl() + ApiUrls.getStorePath() : url;
    }
}
