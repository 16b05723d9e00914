package com.bravora.commonutils.mvpbase;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bravora.commonutils.base.CommonFragment;
import com.bravora.commonutils.databinding.CommonIncludeTitleActivityBinding;
import com.bravora.commonutils.weight.JAToast;
import com.bravora.commonutils.weight.JAToast2;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the MVP fragments. The view comes from bindView or inflateBinding (held as mBinding
 * and binding); once it is created, init / initAll run, then the presenters from addPresenters /
 * initPresenter are attached to this view. They are detached in onDestroyView.
 */
public abstract class BaseMVPFragment<VB extends ViewBinding> extends CommonFragment implements MvpView {

    protected VB mBinding;
    protected VB binding;

    protected CommonIncludeTitleActivityBinding mCommonIncludeBinding;

    private final List<MvpPresenter> mPresenters = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        VB viewBinding = bindView(inflater, container, false);
        if (viewBinding == null) {
            viewBinding = inflateBinding(inflater, container, false);
        }
        mBinding = binding = viewBinding;
        return viewBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        initAll();
        addPresenters();
        initPresenter();
    }

    protected VB bindView(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return null;
    }

    protected VB inflateBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return null;
    }

    protected void init() {
    }

    protected void initAll() {
    }

    protected void addPresenters() {
    }

    protected void initPresenter() {
    }

    /**
     * Attaches the presenter to this view; null is skipped.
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

    /**
     * The text of resId, or "" once the fragment is no longer attached.
     */
    protected String getStringSafely(int resId) {
        return isAdded() ? getString(resId) : "";
    }

    /**
     * A new intent that reached the hosting screen.
     */
    public void onNewIntent(Intent intent) {
    }

    /**
     * Shows the text of resId as a short toast.
     */
    protected void showTip(int resId) {
        showToast(resId);
    }

    public void showToast(int resId) {
        showToast(getStringSafely(resId));
    }

    public void showToast(int resId, boolean isLong) {
        showToast(getStringSafely(resId), isLong);
    }

    public void showToast(String content) {
        showToast(content, false);
    }

    public void showToast(String content, boolean isLong) {
        if (getContext() != null && !TextUtils.isEmpty(content)) {
            JAToast2.makeText(getContext(), content, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        }
    }

    public void showToast(String content, boolean isLong, int gravity) {
        if (getContext() != null && !TextUtils.isEmpty(content)) {
            JAToast.show(getContext(), content, gravity, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onDestroyView() {
        for (MvpPresenter presenter : mPresenters) {
            presenter.detachView();
        }
        mPresenters.clear();
        super.onDestroyView();
    }
}
