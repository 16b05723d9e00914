/*
 * A list item for a community footer. It carries a container layout and an optional load-more view
 * that the list code can read back. It also forwards attach and bind events to a listener given at
 * construction. Both forwarding methods do nothing when that listener is null.
 */
package com.dalvafen.modulelist.pojo.list;

import android.view.View;

import com.bravora.commonutils.weight.DeviceListCommunityLayout;

public class FootCommunityInfo extends ListItemInfo {
    private AttachedToRecycleViewListener mAttachedToRecycleViewListener;

    private DeviceListCommunityLayout mFrameFragmentContainer;

    private View mBottomLoadMoreView;

    public FootCommunityInfo( AttachedToRecycleViewListener listener) {
       this.mAttachedToRecycleViewListener = listener;
    }

    public void attachedToWindow() {
        if (mAttachedToRecycleViewListener != null) {
            mAttachedToRecycleViewListener.attachedToWindow();
        }
    }

    public View getBottomLoadMoreView() {
        return mBottomLoadMoreView;
    }

    public DeviceListCommunityLayout getFrameFragmentContainer() {
        return mFrameFragmentContainer;
    }

    public void handleItemBind() {
        if (mAttachedToRecycleViewListener != null) {
            mAttachedToRecycleViewListener.handleItemBind();
        }
    }

    /**
     * Returns this so the call can be chained straight after the constructor.
     */
    public FootCommunityInfo setBottomLoadMoreView(View bottomLoadMoreView) {
        mBottomLoadMoreView = bottomLoadMoreView;
        return this;
    }

    public void setFrameFragmentContainer(DeviceListCommunityLayout frameFragmentContainer) {
        mFrameFragmentContainer = frameFragmentContainer;
    }

    /**
     * Callback supplied by whoever creates the item. Its methods are called only through
     * attachedToWindow and handleItemBind above.
     */
    public interface AttachedToRecycleViewListener{
        void attachedToWindow();

        void handleItemBind();
    }

}
