package com.bravora.commonutils.mvpbase;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.viewbinding.ViewBinding;

import com.bravora.commonutils.base.CommonActivity;
import com.bravora.commonutils.dialog.X35LoadingDialog;
import com.bravora.commonutils.weight.JAToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the device display screens (live view and playback). onCreate shows the screen's
 * binding (bindView, held as mBinding), runs init, then attaches the presenters that
 * addPresenters hands to addToPresenters; they are detached in onDestroy. It keeps a loading
 * dialog, shows toasts for the screen's panels and presenters, and pads the content above the
 * navigation bar. The screens set up their own status bar in init.
 */
public abstract class X35BaseDisplayActivity<B extends ViewBinding> extends CommonActivity implements MvpView {

    protected B mBinding;

    private final List<MvpPresenter> mPresenters = new ArrayList<>();

    private X35LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = bindView();
        setContentView(mBinding.getRoot());
        init();
        addPresenters();
    }

    protected abstract B bindView();

    protected abstract void init();

    protected void addPresenters() {
    }

    /**
     * Attaches the presenter to this view; a null presenter is skipped.
     */
    @SuppressWarnings("unchecked")
    protected void addToPresenters(MvpPresenter presenter) {
        if (presenter != null && !mPresenters.contains(presenter)) {
            mPresenters.add(presenter);
            presenter.attachView(this);
        }
    }

    /**
     * Pads the screen's content above the navigation bar (Android 15+).
     */
    protected void setNavigationBarPaddingIfNeed() {
        if (mBinding != null) {
            setNavigationBarPaddingIfNeed(mBinding.getRoot());
        }
    }

    public boolean isLandscapeDisplay() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public void showLoading() {
        showLoadingDialog();
    }

    public void hideLoading() {
        hideLoadingDialog();
    }

    public void showLoadingDialog() {
        if (isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new X35LoadingDialog(this);
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public boolean isLoadingShow() {
        return mLoadingDialog != null && mLoadingDialog.isShowing();
    }

    public void showToast(int resId) {
        if (!isFinishing()) {
            JAToast.show(this, resId);
        }
    }

    public void showToast(String content) {
        if (!isFinishing() && !TextUtils.isEmpty(content)) {
            JAToast.show(this, content);
        }
    }

    @Override
    protected void onDestroy() {
        hideLoadingDialog();
        for (MvpPresenter presenter : mPresenters) {
            presenter.detachView();
        }
        mPresenters.clear();
        super.onDestroy();
    }
}
