package com.bravora.modulemain.generated.callback;

/**
 * Seek-bar release callback of the data-binding layouts, as the data-binding compiler generates
 * it: hands the release to the binding with the id of the view's listener.
 */
public final class OnStopTrackingTouch implements androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch {
    final Listener mListener;
    final int mSourceId;

    public OnStopTrackingTouch(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onStopTrackingTouch(android.widget.SeekBar callbackArg_0) {
        mListener._internalCallbackOnStopTrackingTouch(mSourceId , callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnStopTrackingTouch(int sourceId , android.widget.SeekBar callbackArg_0);
    }
}
