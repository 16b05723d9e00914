package com.bravora.modulemain.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.blankj.utilcode.util.FragmentUtils;
import com.nordatra.base.log.JALog;
import com.dalvafen.bussiness.ad.ADService;
import com.dalvafen.bussiness.ad.ADTYPE;
import com.dalvafen.bussiness.ad.IAD;
import com.dalvafen.bussiness.ad.SimpleAdListener;
import com.dalvafen.modulelist.pojo.list.ListItemInfo;
import com.dalvafen.modulelist.pojo.list.NativeAdInfo;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.dalvafen.modulelogin.ad.helper.RewardVideoDeductionHelper;
import com.dalvafen.modulelogin.ad.placement.nat.BaseNativeAD;
import com.dalvafen.modulelogin.ad.placement.nat.YrNativeAD;
import com.juanvison.module.mg.device.MGProperty;
import com.bravora.commonutils.mvvmbase.LiveDataBus;
import com.bravora.commonutils.odm.JAODMManager;
import com.bravora.commonutils.utils.AnimatorTool;
import com.bravora.commonutils.weight.BatteryView;
import com.bravora.commonutils.weight.ScrollTextView;
import com.bravora.modulemain.activity.share.ShareToUserDialogFragment;
import com.bravora.modulemain.databinding.MainItemX35DeviceDvrBinding;
import com.bravora.modulemain.databinding.MainItemX35DeviceEmptyBinding;
import com.bravora.modulemain.databinding.MainItemX35HeaderBinding;
import com.bravora.modulemain.listenner.OnItemChangedListener;
import com.bravora.modulemain.mvpdisplay.fragment.X35DeviceListFragment;
import com.bravora.modulesrc.SrcStringManager;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class X35DeviceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements ScrollTextView.NeedFocusCallBack {

    /**
     * Positions in this list are adapter positions, and every holder indexes it directly.
     */
    private final List<ListItemInfo> mItemInfos = new ArrayList<>();

    private final Context mContext;
    private OnItemChangedListener mListener;

    private ShareToUserDialogFragment mShareToUserDialogFragment;
    private DeviceWrapper mCurrentShareWrapper;
    private int mCurrentSharePermission;

    /**
     * Device card holder. Its height is derived from its width, and the controls shown depend on
     * whether the device was shared to this account.
     */
    protected class DvrViewHolder extends RecyclerView.ViewHolder {
        FrameLayout mContentFl;
        ImageView mCardManagerIv;
        ImageView mShareCardIv;
        ImageView mSettingIv;
        TextView mNameTv;
        TextView mStateTv;
        TextView mShareTv;
        ImageView mDeleteIv;

        public DvrViewHolder(MainItemX35DeviceDvrBinding binding) {
            super(binding.getRoot());
            mContentFl = binding.contentFl;
            mCardManagerIv = binding.cardManagerIv;
            mShareCardIv = binding.cardShareIv;
            mSettingIv = binding.settingIv;
            mNameTv = binding.nameTv;
            mStateTv = binding.stateTv;
            mShareTv = binding.shareTv;
            mDeleteIv = binding.cardDelete;
            mContentFl.setOnClickListener(this::clickContent);
            mCardManagerIv.setOnClickListener(this::clickCardManager);
            mSettingIv.setOnClickListener(this::clickSetting);
            // The width is zero until the first layout pass. This re-posts itself every 15 ms for
            // as long as the width stays zero, then sizes the card once.
            Runnable resizeRunnable = new Runnable() {
                @Override
                public void run() {
                    if (mContentFl.getWidth() > 0) {
                        measureContentHeight();
                    } else {
                        mContentFl.postDelayed(this, 15);
                    }
                }
            };
            mContentFl.post(resizeRunnable);
        }

        private void measureContentHeight() {
            if (mContentFl == null || mContentFl.getWidth() <= 0) {
                return;
            }

            // Card height follows a fixed width-to-height ratio of 1.755, truncated after adding
            // 0.05. For example, a width of 1080 px gives 1080 / 1.755 = 615.38, plus 0.05 is
            // 615.43, so the height is 615 px.
            int major = (int) ((1.0f * mContentFl.getWidth() / 1.755f) + 0.05f);
            if (major <= 0) {
                return;
            }

            ViewGroup.LayoutParams majorParams = mContentFl.getLayoutParams();
            if (majorParams != null) {
                majorParams.height = major;
                mContentFl.setLayoutParams(majorParams);
            }
        }

        public void clickContent(View view) {
            // getAdapterPosition() is negative while the item is being removed or is not yet
            // bound, so the click is dropped instead of indexing with -1.
            int position = getAdapterPosition();
            if (position < 0) {
                return;
            }

            if (mListener != null) {
                // 39, 40 and 41 tell the listener whether the content, card manager or settings
                // control was tapped.
                mListener.onItemClicked(view, mItemInfos.get(position), position, 39);
            }
        }

        public void clickCardManager(View view) {
            int position = getAdapterPosition();
            if (position < 0) {
                return;
            }

            if (mListener != null) {
                mListener.onItemClicked(view, mItemInfos.get(position), position, 40);
            }
        }

        public void clickSetting(View view) {
            int position = getAdapterPosition();
            if (position < 0) {
                return;
            }

            if (mListener != null) {
                mListener.onItemClicked(view, mItemInfos.get(position), position, 41);
            }
        }

        private void changeDevState(boolean isOnline){
            mStateTv.setText(isOnline ? mContext.getString(SrcStringManager.SRC_myDevice_online) : mContext.getString(SrcStringManager.SRC_myDevice_offline));
            Drawable drawable = ResourcesCompat.getDrawable(mContext.getResources(), isOnline ? com.bravora.modulemain.R.drawable.circle_state_green_dot : com.bravora.modulemain.R.drawable.circle_state_red_dot, null);
            mStateTv.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        }

        protected void handleItemBind(DeviceWrapper wrapper) {
            JALog.i("X35DeviceListAdapter", "handleItemBind " + wrapper.getUID());
            String shareStr = "(" + mContext.getResources().getString(SrcStringManager.SRC_share) + ")";
            String nickName = wrapper.getNickname();
            if (wrapper.isFromShare()) {
                // 设备分享页面特殊处理
                mShareTv.setVisibility(View.VISIBLE);
                // Shared devices may carry the localized "(share)" prefix in their nickname.
                // Pattern.quote makes the parentheses literal, and only the first occurrence is
                // removed.
                if (nickName.startsWith(shareStr)) {
                    mNameTv.setText(nickName.replaceFirst(Pattern.quote(shareStr), ""));
                } else {
                    mNameTv.setText(nickName);
                }
                mDeleteIv.setOnClickListener(view -> {
                    // Remembered so that the confirm callback's deleteDevice() acts on this
                    // device.
                    mCurrentShareWrapper = wrapper;
                    // 删除共享设备
                    showDeleteConfirmDialog(wrapper, clickView -> deleteDevice());
                });
                mDeleteIv.setVisibility(View.VISIBLE);
                mShareCardIv.setVisibility(View.GONE);
                mSettingIv.setVisibility(View.GONE);
                mCardManagerIv.setVisibility(View.GONE);
            } else {
                // 正常DVR设备设置状态
                mShareTv.setVisibility(View.GONE);
                mNameTv.setText(nickName);
                mDeleteIv.setVisibility(View.GONE);
                mShareCardIv.setVisibility(View.VISIBLE);
                mSettingIv.setVisibility(View.VISIBLE);
                mCardManagerIv.setVisibility(View.VISIBLE);
            }
            // Online state is only shown for MG devices whose property is an MGProperty, because
            // the cast below depends on it.
            if (wrapper.isMGDevice() && wrapper.getProperty() != null && wrapper.getProperty() instanceof MGProperty) {
                changeDevState(((MGProperty) wrapper.getProperty()).isDevOnline());
                // Shared MG devices keep the share button hidden.
                if (wrapper.isFromShare()) {
                    mShareCardIv.setVisibility(View.GONE);
                }
                if (mContext instanceof AppCompatActivity) {
                    mShareCardIv.setOnClickListener(view -> {
                        mCurrentShareWrapper = wrapper;
                        // Permission value passed to the share dialog through the "permission"
                        // argument.
                        mCurrentSharePermission = 19;
                        // One dialog instance is reused for all cards. The isAdded check stops a
                        // second tap from showing it while it is already open.
                        if (mShareToUserDialogFragment == null) {
                            mShareToUserDialogFragment = new ShareToUserDialogFragment();
                        }
                        if (mShareToUserDialogFragment.isAdded()) return;
                        mShareToUserDialogFragment.setShareConfirmListener(X35DeviceListAdapter.this::shareWithAccount);
                        Bundle bundle = new Bundle();
                        bundle.putInt("permission", mCurrentSharePermission);
                        bundle.putString("uid_key", wrapper.getUID());
                        bundle.putBoolean("bundle_is_share_by_json", JAODMManager.mJAODMManager.getJaAddDeviceKinds().isSimpleCode());
                        mShareToUserDialogFragment.setArguments(bundle);
                        mShareToUserDialogFragment.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "share_to_user");
                    });

                    // Without a third-party device id there is nothing to match bus events
                    // against, so no online-state observer is registered.
                    if (wrapper.getInfo() == null || wrapper.getInfo() == null || wrapper.getInfo().getThirdDeviceInfo() == null || wrapper.getInfo().getThirdDeviceInfo().getThirdDeviceId() == null) {
                        return;
                    }

                    // The observer lives as long as the activity. It refreshes the state only when
                    // the posted tag equals this device's third-party id.
                    LiveDataBus.getInstance().with("live_key_online_state", String.class)
                            .observe((AppCompatActivity) mContext, tag -> {
                        if (wrapper.getInfo().getThirdDeviceInfo().getThirdDeviceId().equals(tag)) {
                            changeDevState(((MGProperty) wrapper.getDevice().getProperty()).isDevOnline());
                        }
                    });
                }
            }
        }
    }

    protected class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(MainItemX35HeaderBinding binding, boolean isLoginSuc) {
            super(binding.getRoot());
            // After a successful login the header image and its background are cleared.
            if (isLoginSuc) {
                ((ImageView) itemView).setImageBitmap(null);
                ((ImageView) itemView).setBackground(null);
            }
        }
    }

    /**
     * Placeholder card sized with the same width ratio as the device card, so an empty list keeps
     * the same layout.
     */
    protected class EmptyViewHolder extends RecyclerView.ViewHolder {
        FrameLayout mMajorFl;

        public EmptyViewHolder(MainItemX35DeviceEmptyBinding binding) {
            super(binding.getRoot());
            mMajorFl = binding.majorFl;
            Runnable resizeRunnable = new Runnable() {
                @Override
                public void run() {
                    if (mMajorFl.getWidth() > 0) {
                        measureMajorHeight();
                    } else {
                        mMajorFl.postDelayed(this, 15);
                    }
                }
            };
            mMajorFl.post(resizeRunnable);
        }

        private void measureMajorHeight() {
            if (mMajorFl == null || mMajorFl.getWidth() <= 0) {
                return;
            }

            int major = (int) ((1.0f * mMajorFl.getWidth() / 1.755f) + 0.05f);
            if (major <= 0) {
                return;
            }

            ViewGroup.LayoutParams majorParams = mMajorFl.getLayoutParams();
            if (majorParams != null) {
                majorParams.height = major;
                mMajorFl.setLayoutParams(majorParams);
            }
        }
    }

    protected class DoorLockViewHolder extends RecyclerView.ViewHolder {
        LinearLayout mContentLl;
        ImageView mDevIv;
        LinearLayout mInfoLl;
        TextView mNameTv;
        BatteryView mBatteryBv;
        ImageView mSignalIv;

        ImageView mMenuIv;

        ImageView mDoorStateIv;
        TextView mDoorStateTv;

    }

    /**
     * Holds one native ad slot. The ad info is cached, not the container, and loads are suppressed
     * after a close and while an ad is cached.
     */
    protected class NativeAdViewHolder extends RecyclerView.ViewHolder {

        private NativeAdInfo mNativeAdInfo;//mNativeAdInfo 缓存 ad，不缓存容器

        private boolean mIsClose;

        protected void load(RecyclerView listContainer, boolean fromPageResume) {

            // Loads are skipped for mEffectTime ms after the ad was closed, so a rebind right
            // after closing does not bring the ad back.
            if (System.currentTimeMillis() - mClosedTime < mEffectTime) {
                return;
            }

            // The force-load flag is consumed here, so only the next load after it is set bypasses
            // the cached ad.
            ListItemInfo itemInfo = getItem(getBindingAdapterPosition());
            boolean forceLoad = itemInfo instanceof NativeAdInfo && ((NativeAdInfo) itemInfo).isForceLoad();
            if (forceLoad) {
                ((NativeAdInfo) itemInfo).setForceLoad(false);
            }

            // Once an ad has been attached or has failed, binding never loads again. A page resume
            // only asks the native ad service to refresh.
            if (mNativeAdInfo != null && !forceLoad) {
                if (fromPageResume) {
                    IAD iad = ADService.obtain(mContext, ADTYPE.NATIVE);
                    if (iad != null) {
                        iad.onRefresh();
                    }
                }
                JALog.d("X35DeviceListAdapter", () -> "AD 已加载过，不再加载");
                return;
            }

            int i = getBindingAdapterPosition();
            if (i < 0 || i >= mItemInfos.size()) {
                return;
            }

            // This cast assumes the item at this holder's position is a NativeAdInfo.
            NativeAdInfo nativeAdInfo = (NativeAdInfo) mItemInfos.get(i);

            if (nativeAdInfo == null) {
                return;
            }

            IAD ad = nativeAdInfo.getAd();

            if (ad == null) {
                return;
            }

            ad.setAdListener(new SimpleAdListener() {
                @Override
                public void onAdReady() {
                    ad.show();
                }

                @Override
                public void onAttachView(Object... args) {
                    // A newly attached view means the ad is showing again, so the closed state is
                    // reset.
                    mIsClose = false;
                    View view = (View) args[0];
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) args[1];
                    if (view == null) {
                        return;
                    }

                    // True only when an ad view was already attached before this one. A
                    // replacement view fades in, while the first view gets the shake on its
                    // install button.
                    boolean flag = view != null && nativeAdInfo.getView() != null;

                    nativeAdInfo.setView(view);
                    nativeAdInfo.setLayoutParams(layoutParams);

                    // Calling notifyItemChanged while the RecyclerView is computing layout throws
                    // an IllegalStateException, so in that case the refresh is posted to run after
                    // layout.
                    if (listContainer.isComputingLayout()) {
                        JALog.d("NativeListProxyAd", () -> "isComputingLayout");
                        listContainer.post(() -> notifyItemChanged(getBindingAdapterPosition()));
                    } else {
                        JALog.d("NativeListProxyAd", () -> "notifyItemChanged");
                        notifyItemChanged(getBindingAdapterPosition());
                    }

                    // Caching the info here makes later load() calls take the early return above.
                    mNativeAdInfo = nativeAdInfo;


                    if (!flag) {
                        // This is posted so the visibility check runs after the rebind requested
                        // above has been laid out.
                        listContainer.post(new Runnable() {
                            @Override
                            public void run() {
                                isShakeAnimator(listContainer,view);
                            }
                        });
                    } else {
                        excuteAlphaAnim(listContainer,view);
                    }
                }

                private void excuteAlphaAnim(RecyclerView listContainer, View view) {
                    // Visibility counts only completely visible positions. If the ad is off
                    // screen, a scroll listener waits for it and removes itself after firing once.
                    if (listContainer.getLayoutManager() instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) listContainer.getLayoutManager();
                        //首次加载广告时 判断是否展示到列表中，如果不是，滑动到对应位置播放一个透明度的动画
                        if (getBindingAdapterPosition() >= linearLayoutManager.findFirstCompletelyVisibleItemPosition()
                                && getBindingAdapterPosition() <= linearLayoutManager.findLastCompletelyVisibleItemPosition()) {
                            //显示到了可见范围
                            view.setAlpha(0f);
                            view.animate().alpha(1.0f).setDuration(500).start();

                        } else {
                            listContainer.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                @Override
                                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                    if (getBindingAdapterPosition() >= linearLayoutManager.findFirstCompletelyVisibleItemPosition()
                                            && getBindingAdapterPosition() <= linearLayoutManager.findLastCompletelyVisibleItemPosition()) {
                                        //显示到了可见范围
                                        listContainer.removeOnScrollListener(this);
                                        view.setAlpha(0f);
                                        view.animate().alpha(1.0f).setDuration(300).start();
                                    }
                                }
                            });
                        }
                    }
                }

                private void isShakeAnimator(RecyclerView listContainer, View view) {
                    if (listContainer.getLayoutManager() instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) listContainer.getLayoutManager();
                        TextView adInstallTv = view.findViewById(com.bravora.modulemain.R.id.native_ad_install_tv);
                        //首次加载广告时 判断是否展示到列表中，如果不是，滑动到对应位置播放抖动动画
                        if (getBindingAdapterPosition() >= linearLayoutManager.findFirstCompletelyVisibleItemPosition()
                                && getBindingAdapterPosition() <= linearLayoutManager.findLastCompletelyVisibleItemPosition()) {
                            //显示到了可见范围
                            if (adInstallTv!=null){
                                AnimatorTool.shakeAnimator(1000L,3f, adInstallTv,null);
                            }

                        } else {
                            listContainer.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                @Override
                                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                    if (getBindingAdapterPosition() >= linearLayoutManager.findFirstCompletelyVisibleItemPosition()
                                            && getBindingAdapterPosition() <= linearLayoutManager.findLastCompletelyVisibleItemPosition()) {
                                        //显示到了可见范围
                                        listContainer.removeOnScrollListener(this);
                                        if (adInstallTv!=null){
                                            AnimatorTool.shakeAnimator(1000L,3f, adInstallTv,null);
                                        }
                                    }
                                }
                            });
                        }
                    }
                }


                @Override
                public void onAdClick(String requestId) {
                    if (mListener != null) {
                        // The click is forwarded without an item, only the position and code 5.
                        mListener.onItemThirdAdClicked(null, getBindingAdapterPosition(), 5);
                    }
                }

                @Override
                public void onAdDismissed() {
                    clickAdClose();
                }

                @Override
                public void onAdFailed(boolean isWaterfall, String errorMessage) {
                    // A failed ad is cached too, so it is not retried until a force load is
                    // requested.
                    mNativeAdInfo = nativeAdInfo;
                }
            });

            if (mContext instanceof AppCompatActivity) {
                if (ad instanceof BaseNativeAD) {
                    JALog.i("NativeListProxyAd", "setLifeCycleOwner");
                    BaseNativeAD baseAd = (BaseNativeAD) ad;
                    // The activity is the default lifecycle owner. It is replaced by the top
                    // fragment when that fragment is the device list fragment.
                    baseAd.setLifeCycleOwner(((LifecycleOwner) mContext));
                    FragmentManager fragmentManager = ((AppCompatActivity) mContext).getSupportFragmentManager();
                    if (fragmentManager != null) {
                        Fragment fragment = FragmentUtils.getTopShow(fragmentManager);
                        if (fragment instanceof X35DeviceListFragment) {
                            baseAd.setLifeCycleOwner(fragment);
                        }
                        // Lets a clear-native-ad event on the bus close this ad the same way the
                        // close button does.
                        registerRemoveAdObserver();
                    }
                }
            }

            JALog.d("X35DeviceListAdapter", () -> "AD load");

            if (ad instanceof YrNativeAD) {
                ((YrNativeAD) ad).transferContainer(mContainer);
            }

            ad.load();
        }


        private long mClosedTime;
        /**
         * Cooldown in milliseconds after a close, during which load() does nothing.
         */
        private int mEffectTime = 100;

        private void registerRemoveAdObserver() {
            LiveDataBus.getInstance()
                    .with(RewardVideoDeductionHelper.CLEAR_NATIVE_AD_TAG, Void.class)
                    .observe(((LifecycleOwner) mContext), result -> clickAdClose());
        }

        ViewGroup mContainer;

        public void clickAdClose() {
            // The close time starts the cooldown that load() checks.
            mClosedTime = System.currentTimeMillis();
            mIsClose = true;
            // mContainer must already be set, because it is dereferenced without a check.
            ViewGroup.LayoutParams layoutParams = mContainer.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mContainer.setLayoutParams(layoutParams);

            mContainer.removeAllViews();

            int position = getBindingAdapterPosition();

            int adapterPosition = position;
            JALog.d("X35DeviceListAdapter", () -> "AD position[Adapter]: " + adapterPosition);
            boolean move = false;
            // A detached holder reports position -1. In that case the index stored on the ad info
            // is used, and the item is notified because no bind will refresh it.
            if (position < 0 && mNativeAdInfo != null) {
                position = mNativeAdInfo.getItemIndex();
                int infoPosition = position;
                JALog.d("X35DeviceListAdapter", () -> "AD position[Info]: " + infoPosition);
                move = true;
            }

            // An index outside the list or pointing at a non-ad item leaves the ad alive.
            if (position < 0 || mItemInfos.size() <= position) {
                return;
            }

            ListItemInfo itemInfo = mItemInfos.get(position);

            if (!(itemInfo instanceof NativeAdInfo)) {
                return;
            }

            NativeAdInfo nativeAdInfo = (NativeAdInfo) mItemInfos.get(position);

            if (nativeAdInfo == null) {
                return;
            }

            IAD ad = nativeAdInfo.getAd();

            if (ad == null) {
                return;
            }

            // The ad is destroyed after its views are removed from the container.
            ad.destroy();

            if (move) {
                notifyItemChanged(position);
            }
        }
    }

}
