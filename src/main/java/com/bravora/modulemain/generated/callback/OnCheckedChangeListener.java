package com.bravora.modulemain.generated.callback;

/**
 * Switch callback of the data-binding layouts, as the data-binding compiler generates it: hands
 * the change to the binding with the id of the view's listener.
 */
public final class OnCheckedChangeListener implements com.bravora.commonutils.weight.SwitchButton.OnCheckedChangeListener {
    final Listener mListener;
    final int mSourceId;

    public OnCheckedChangeListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(com.bravora.commonutils.weight.SwitchButton callbackArg_0, boolean callbackArg_1, boolean callbackArg_2) {
        mListener._internalCallbackOnCheckedChanged(mSourceId , callbackArg_0, callbackArg_1, callbackArg_2);
    }

    public interface Listener {
        void _internalCallbackOnCheckedChanged(int sourceId , com.bravora.commonutils.weight.SwitchButton callbackArg_0, boolean callbackArg_1, boolean callbackArg_2);
    }
}
