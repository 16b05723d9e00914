package com.bravora.commonutils.mvpbase;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.viewbinding.ViewBinding;

import com.bravora.commonutils.base.CommonActivity;
import com.bravora.commonutils.databinding.CommonIncludeTitleActivityBinding;
import com.bravora.commonutils.weight.JAToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the MVP screens. onCreate takes the screen's binding from whichever of bindView,
 * createViewBinding or createBinding the screen overrides (held as mBinding, binding and bind),
 * shows it, runs init, collects the presenters from addPresenters / initPresenter /
 * registerPresenters and attaches them to this view; unless init finished the screen, it then
 * runs initStatusBar and setODMColor() and calls afterPresenterInited. The presenters are
 * detached in onDestroy.
 */
public abstract class BaseMVPActivity<VB extends ViewBinding> extends CommonActivity implements MvpView {

    protected VB mBinding;
    protected VB binding;
    protected VB bind;

    protected CommonIncludeTitleActivityBinding titleBinding;

    private final List<MvpPresenter> mPresenters = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VB viewBinding = bindView();
        if (viewBinding == null) {
            viewBinding = createViewBinding();
        }
        if (viewBinding == null) {
            viewBinding = createBinding();
        }
        mBinding = binding = bind = viewBinding;
        setContentView(viewBinding.getRoot());
        init();
        addPresenters();
        initPresenter();
        registerPresenters();
        if (!isFinishing()) {
            initStatusBar();
            setODMColor();
            afterPresenterInited();
        }
    }

    protected VB bindView() {
        return null;
    }

    protected VB createViewBinding() {
        return null;
    }

    protected VB createBinding() {
        return null;
    }

    protected abstract void init();

    protected void addPresenters() {
    }

    protected void initPresenter() {
    }

    protected void registerPresenters() {
    }

    protected void afterPresenterInited() {
    }

    /**
     * Sets up the status bar after init; screens with their own bar override it.
     */
    protected void initStatusBar() {
    }

    /**
     * Colours the screen after init; screens that follow the ODM theme override it.
     */
    public void setODMColor() {
    }

    /**
     * Attaches the presenter to this view; a null presenter (a screen that closed in init) is
     * skipped.
     */
    @SuppressWarnings("unchecked")
    protected void addToPresenters(MvpPresenter presenter) {
        if (presenter != null && !mPresenters.contains(presenter)) {
            mPresenters.add(presenter);
            presenter.attachView(this);
        }
    }

    protected void attachPresenter(MvpPresenter presenter) {
        addToPresenters(presenter);
    }

    protected void addPresenter(MvpPresenter presenter) {
        addToPresenters(presenter);
    }

    protected void showToast(int resId) {
        JAToast.show(this, resId);
    }

    protected void showToast(String msg) {
        showMessage(msg);
    }

    protected void showMessage(String msg) {
        if (!isFinishing() && !TextUtils.isEmpty(msg)) {
            JAToast.show(this, msg);
        }
    }

    protected void showMessageRes(int resId) {
        showMessage(getString(resId));
    }

    @Override
    protected void onDestroy() {
        for (MvpPresenter presenter : mPresenters) {
            presenter.detachView();
        }
        mPresenters.clear();
        super.onDestroy();
    }
}
