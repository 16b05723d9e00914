/*
 * Gives the login module's fragments one lifecycle: onCreateView asks the subclass for its binding
 * and keeps it in mBinding, then onViewCreated calls initView before initData, so initData can
 * rely on views initView set up. The loading dialog is made on first use and reused, and
 * onDestroyView clears pending handler posts and dismisses the dialog.
 */
package com.dalvafen.modulelogin.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bravora.commonutils.base.CommonFragment;
import com.bravora.commonutils.dialog.X35LoadingDialog;
import com.bravora.commonutils.weight.JAToast2;
import com.bravora.modulesrc.SrcStringManager;

import java.io.IOException;

/**
 * Base of the login module's fragments: inflates the view binding from bindView, then runs
 * initView and initData once the view exists; a loading dialog and toasts for the results.
 */
public abstract class BaseFragment<VB extends ViewBinding> extends CommonFragment {

    protected VB mBinding;

    protected final Handler mHandler = new Handler(Looper.getMainLooper());

    private X35LoadingDialog mLoadingDialog;

    protected abstract VB bindView(LayoutInflater inflater, ViewGroup container, boolean attachToRoot);

    protected abstract void initView();

    protected abstract void initData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself; attaching here as well would add it twice.
        mBinding = bindView(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    /**
     * Shows the loading dialog (true) or dismisses it (false).
     */
    protected void showLoadingDialog(boolean show) {
        if (show) {
            // Created on the first show and reused; the isShowing check makes repeated true calls
            // harmless.
            if (mLoadingDialog == null) {
                mLoadingDialog = new X35LoadingDialog(requireContext());
            }
            if (!mLoadingDialog.isShowing()) {
                mLoadingDialog.show();
            }
        } else if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    protected void showNetworkError(IOException e) {
        showToast2(getString(SrcStringManager.SRC_network_anomalies));
    }

    protected void showToast2(String msg) {
        // requireContext throws once the fragment is detached, so a toast that comes late is
        // dropped.
        if (isAdded()) {
            JAToast2.makeText(requireContext(), msg).show();
        }
    }

    @Override
    public void onDestroyView() {
        // A null token removes every pending message and runnable posted through mHandler.
        mHandler.removeCallbacksAndMessages(null);
        showLoadingDialog(false);
        super.onDestroyView();
    }
}
