/*
 * Fragment base that keeps the Context it was attached to in a protected field for subclasses.
 */
package com.bravora.modulemain.base;

import android.content.Context;
import android.view.View;

import com.bravora.commonutils.base.CommonFragment;

public class BaseFragment extends CommonFragment{
    protected View rootView;
    protected Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }
}
