package com.bravora.modulemain.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import com.nordatra.base.log.JALog;
import com.nordatra.base.utils.app.PackageUtils;
import com.dalvafen.http.log.stat.EventSourceDefine;
import com.dalvafen.http.log.stat.NewAliStatLog;
import com.dalvafen.modulelist.pojo.list.ListItemInfo;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.dalvafen.modulelist.util.ReportSLSDeviceParamUtils;
import com.bravora.commonutils.helper.ApplicationHelper;
import com.bravora.commonutils.utils.DateUtil;
import com.bravora.commonutils.weight.BatteryView;
import com.bravora.commonutils.weight.JAImageView;
import com.bravora.commonutils.weight.JAToast2;
import com.bravora.commonutils.weight.ScrollTextView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.MainItemLtePackageExpiredBinding;
import com.bravora.modulemain.databinding.MainItemLteUpcomingExpireBinding;
import com.bravora.modulemain.databinding.MainItemX35DeviceCommonBinding;
import com.bravora.modulemain.listenner.OnItemChangedListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * RecyclerView adapter for device cards. It serves as the NeedFocusCallBack for the cards'
 * scrolling text views.
 */
public class X35DeviceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ScrollTextView.NeedFocusCallBack {

    /** 集合数据 */
    private final List<ListItemInfo> mItemInfos = new ArrayList<>();

    private final static int[] AI_FREE_TIPS_ARR =  new int[]{ R.string.devicelist_free_ai_banner_1, R.string.devicelist_free_ai_banner_2 };
    /**
     * Starts at -1; clickAIBanner clamps the computed index to at least 0.
     */
    private static int AI_FREE_TIPS_INDEX = -1;

    private final Context mContext;

    private LifecycleOwner mLifeCycleOwner;

    private OnItemChangedListener mListener;

    /**
     * Holds the views of one device card and turns clicks into listener action codes for the item
     * at the holder's current position.
     */
    protected class CommonDevViewHolder extends RecyclerView.ViewHolder{

        TextView mNameTv;
        BatteryView mBatteryView;
        TextView mBatteryTextView;
        TextView mShareIconTv;
        ImageView mApIv;
        ImageView mServiceIv;
        ScrollTextView mMoreTv;
        ImageView mMenuIv;
        TextView mIdTv;
        protected final List<JAImageView> mThumbnailList;
        private final List<Integer> mShowLayout;
        ScrollTextView mStateTv;
        ImageView mPlayIv;
        FrameLayout mMajorFl;
        LinearLayout mThumbnailContentLl;
        FrameLayout mDynamicFl;
        LinearLayout mMenuRootLl;
        ViewGroup mCloudLayout;
        ScrollTextView mCloudTv;
        TextView mCloudTipTv;
        ViewGroup mAiLayout;
        ScrollTextView mAiTv;
        TextView mAiTag;
        ScrollTextView mMessageTv;
        AppCompatImageView mShareIv;
        ScrollTextView mPlaybackTv;
        ScrollTextView mLteCloudPlaybackTv;
        ViewGroup mLteCloudPlaybackFl;
        TextView mLteCloudTagTv;
        ScrollTextView mCloudVideoTv;
        ScrollTextView mSettingTv;
        ConstraintLayout mIot4GUseInfoLayout;
        ScrollTextView mIot4GUseInfoContentTv;
        TextView mIot4GUseInfoTitleTv;
        ImageView mIot4GUseInfoTitleIv;
        ImageView mIot4GUseInfoActionIv;
        TextView mIot4GUseInfoActionTv;
        View mIot4GUseInfoDeView;
        TextView shareTipBubbleTv;
        // arm
        FrameLayout itemArmFl;
        LinearLayout itemArmLl;
        ImageView itemArmIv;
        TextView itemArmTv;

        MainItemLteUpcomingExpireBinding mainItemLteUpcomingExpireBinding;
        MainItemLtePackageExpiredBinding mainItemLtePackageExpiredBinding;

        /**
         * 顶部横幅类型
         * 2-云存横幅
         * 3-AI横幅
         * 4-微信通话
         */
        private int topBannerType = 0;
        /**
         * Read by the debug long-press and the free-AI click log. Both null-check it.
         */
        private DeviceWrapper currentItemBindDeviceWrapper;
        private boolean shouldUploadAIExposeLog;
        private boolean shouldUploadCloudBannerExposeLog;
        private boolean shouldUploadWechatCallExposeLog;


        public CommonDevViewHolder(MainItemX35DeviceCommonBinding binding) {
            super(binding.getRoot());
            // Each holder adds its own observer to mLifeCycleOwner, so the owner must be set
            // before any holder is created or this throws. ON_STOP is treated like a detach and
            // ON_START like an attach, so exposure logs pause while the screen is stopped and
            // resume when it starts again.
            mLifeCycleOwner.getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_STOP) {
                        onViewDetachedFromWindow();
                    } else if (event == Lifecycle.Event.ON_START) {
                        onViewAttachedToWindow();
                    }
                }
            });
            mNameTv = binding.commonTitle.nameTv;
            mBatteryView = binding.commonTitle.batteryView;
            mBatteryTextView = binding.commonTitle.tvBatteryInfo;
            mShareIconTv = binding.commonTitle.shareTv;
            mApIv = binding.commonTitle.apIv;
            mServiceIv = binding.commonTitle.serviceIv;
            mMoreTv = binding.commonTitle.x35ItemMoreTv;
            mMenuIv = binding.commonTitle.menuIv;
            mIdTv = binding.commonState.idTv;
            mStateTv = binding.commonState.stateTv;
            mPlayIv = binding.playIv;
            mMajorFl = binding.majorFl;
            mThumbnailContentLl = binding.thumbnailContentLl;
            mDynamicFl = binding.dynamicFl;
            mMenuRootLl = binding.commonMenu.menuRootLl;
            mCloudLayout = binding.commonMenu.cloudLayout;
            mCloudTv = binding.commonMenu.cloudTv;
            mCloudTipTv = binding.commonMenu.cloudTipTv;
            mAiLayout = binding.commonMenu.aiLayout;
            mAiTv = binding.commonMenu.aiTv;
            mAiTag = binding.commonMenu.aiTag;
            mMessageTv = binding.commonMenu.messageTv;
            mShareIv = binding.commonTitle.shareIv;
            mPlaybackTv = binding.commonMenu.playbackTv;
            mLteCloudPlaybackTv = binding.commonMenu.lteCloudPlaybackTv;
            mLteCloudPlaybackFl = binding.commonMenu.lteCloudPlaybackFl;
            mLteCloudTagTv = binding.commonMenu.lteCloudPlaybackNewTipTv;
            mCloudVideoTv = binding.commonTitle.cloudVideoTv;
            mSettingTv = binding.commonMenu.settingTv;
            mIot4GUseInfoLayout = binding.commonTitle.iot4gUseInfo;
            mIot4GUseInfoContentTv = binding.commonTitle.iot4gUseInfoContentTv;
            mIot4GUseInfoTitleTv = binding.commonTitle.iot4gUseInfoTitleTv;
            mIot4GUseInfoTitleIv = binding.commonTitle.iot4gUseInfoTitleIv;
            mIot4GUseInfoActionIv = binding.commonTitle.iot4gUseInfoActionIv;
            mIot4GUseInfoActionTv = binding.commonTitle.iot4gUseInfoActionTv;
            mIot4GUseInfoDeView = binding.commonTitle.iot4gUseInfoDeIv;
            shareTipBubbleTv = binding.commonTitle.shareTag;

            // Clips the preview content to the frame's outline.
            mMajorFl.setClipToOutline(true);
            // arm
            itemArmFl = binding.commonTitle.itemArmFl;
            itemArmLl = binding.commonTitle.itemArmLl;
            itemArmIv = binding.commonTitle.itemArmIv;
            itemArmTv = binding.commonTitle.itemArmTv;

            mPlaybackTv.setOnClickListener(this::clickPlayback);
            mMajorFl.setOnClickListener(this::clickMajor);
            mCloudLayout.setOnClickListener(this::clickCloud);
            mAiLayout.setOnClickListener(this::clickAi);
            mMenuIv.setOnClickListener(this::clickMenu);
            mMoreTv.setOnClickListener(this::clickMenu);
            mMessageTv.setOnClickListener(this::clickMessage);
            mLteCloudPlaybackFl.setOnClickListener(this::clickCloudPlayback);
            mainItemLteUpcomingExpireBinding = MainItemLteUpcomingExpireBinding.bind(binding.lteUnComingView.listUpcoming);
            mainItemLtePackageExpiredBinding = MainItemLtePackageExpiredBinding.bind(binding.lteExpiredContainer.expiredContainer);
            mCloudVideoTv.setOnClickListener(this::clickCloudVideo);
            mIot4GUseInfoLayout.setOnClickListener(this::clickIotInfo);
            mServiceIv.setOnClickListener(this::clickService);
            mSettingTv.setOnClickListener(this::clickSetting);
            mShareIv.setOnClickListener(this::clickShare);
            mIot4GUseInfoActionIv.setOnClickListener(this::clickIotRe);
            mIot4GUseInfoActionTv.setOnClickListener(this::clickIotRe);
            itemArmFl.setOnClickListener(this::onArmClicked);
            mThumbnailList = new ArrayList<>();
            mShowLayout = new ArrayList<>();

            // The adapter acts as the focus callback for every scrolling text view in the card.
            mStateTv.setNeedFocusCallBack(X35DeviceListAdapter.this);
            mCloudTv.setNeedFocusCallBack(X35DeviceListAdapter.this);
            mAiTv.setNeedFocusCallBack(X35DeviceListAdapter.this);
            mMessageTv.setNeedFocusCallBack(X35DeviceListAdapter.this);
            mPlaybackTv.setNeedFocusCallBack(X35DeviceListAdapter.this);
            mMoreTv.setNeedFocusCallBack(X35DeviceListAdapter.this);
            mCloudVideoTv.setNeedFocusCallBack(X35DeviceListAdapter.this);
            mLteCloudPlaybackTv.setNeedFocusCallBack(X35DeviceListAdapter.this);
            mSettingTv.setNeedFocusCallBack(X35DeviceListAdapter.this);
            mIot4GUseInfoContentTv.setNeedFocusCallBack(X35DeviceListAdapter.this);

            // RTL locales use an explicit RIGHT gravity. Other locales use START.
            if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                mNameTv.setGravity(Gravity.RIGHT);
                mIdTv.setGravity(Gravity.RIGHT);
            } else {
                mNameTv.setGravity(Gravity.START);
                mIdTv.setGravity(Gravity.START);
            }
            // 等待布局完成后按宽度计算主画面高度
            Runnable measureTask = new Runnable() {
                @Override
                public void run() {
                    // The width is 0 until layout has run. The task reposts itself every 15 ms for
                    // as long as it stays 0, and measures once it is positive.
                    if (mMajorFl.getWidth() > 0){
                        measureMajorHeight();
                    }else{
                        mMajorFl.postDelayed(this, 15);
                    }
                }
            };
            mMajorFl.post(measureTask);

            // This long-press runs only in non-release builds. It copies the serial and device id
            // for devices where isVnDevice() is true and third-party info is present.
            if (!PackageUtils.isRelease(ApplicationHelper.getInstance().getContext())) {
                final LinearLayout targetView = binding.commonTitle.linearLayout;
                targetView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (currentItemBindDeviceWrapper != null
                                && currentItemBindDeviceWrapper.isVnDevice()
                                && currentItemBindDeviceWrapper.getInfo().getThirdDeviceInfo() != null) {
                            String deviceInfo = "deviceSn:" + currentItemBindDeviceWrapper.getInfo().getThirdDeviceInfo().getThirdDeviceId()
                                    + "\ndeviceId:" + currentItemBindDeviceWrapper.getInfo().getEseeid();
                            JALog.i("X35DeviceListAdapter", deviceInfo);
                            JAToast2.makeText(mContext, deviceInfo + "\n " + "已复制到剪贴板").show();
                            ((ClipboardManager)mContext.getSystemService(Context.CLIPBOARD_SERVICE))
                                    .setPrimaryClip(ClipData.newPlainText("label", deviceInfo));
                        }
                        // Returning false leaves the long click unconsumed.
                        return false;
                    }
                });
            }
        }

        public void onViewAttachedToWindow() {
            // The three flags are set to true before the upload call below runs, so every attach
            // or ON_START re-arms all of them. Only types 2, 3 and 4 have an exposure log; type 1
            // and 0 log nothing here.
            shouldUploadAIExposeLog = true;
            shouldUploadCloudBannerExposeLog = true;
            shouldUploadWechatCallExposeLog = true;
            if (topBannerType == 3) {
                uploadAiExposeLog();
            } else if (topBannerType == 2) {
                uploadCloudBannerExposeLog();
            } else if (topBannerType == 4) {
                uploadWechatCallExposeLog();
            }
        }

        public void onViewDetachedFromWindow() {
            shouldUploadAIExposeLog = false;
            shouldUploadCloudBannerExposeLog = false;
            shouldUploadWechatCallExposeLog = false;
        }

        private void measureMajorHeight(){
            if (mMajorFl != null && mMajorFl.getWidth() > 0) {
                // Sets the height from the width at a ratio of 1.755 with truncation. For example,
                // width 1080 gives 1080 / 1.755 + 0.05 ≈ 615.43, so the height is 615. Width 1
                // gives 0, which the check below rejects.
                int h = (int) ((mMajorFl.getWidth() / 1.755f + 0.05f));
                if (h <= 0){
                    return;
                }
                ViewGroup.LayoutParams layoutParams = mMajorFl.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.height = h;
                    mMajorFl.setLayoutParams(layoutParams);
                }
            }
        }

        public void clickIotInfo(View view) {
            int position = getAdapterPosition();
            // getAdapterPosition() is negative (NO_POSITION) when the holder is not bound to a
            // current item, so the list is never indexed with it.
            if (position >= 0 && mListener != null) {
                // The action code sent to the listener depends on which banner is showing. A
                // topBannerType with no case, such as 0, makes the click do nothing.
                switch (topBannerType) {
                    case 1:
                        mListener.onItemClicked(view, mItemInfos.get(position), position, 24);
                        break;
                    case 2:
                        // 云存横幅
                        DeviceWrapper deviceWrapper = (DeviceWrapper) mItemInfos.get(position);
                        Map<String, Object> map = new HashMap<>();
                        map.put("name", FrameLayout.class.getSimpleName());
                        map.put("click_time", DateUtil.getCurrentTimeInSec());
                        // The log records banner_type 1 only when the cloud banner type is 1.
                        // Every other value is logged as 2.
                        map.put("banner_type", deviceWrapper.getCloud().getCloudBannerType() != 1 ? 2 : 1);
                        // "Msg" is the text currently shown in the banner, not a fixed string.
                        map.put("Msg", mIot4GUseInfoContentTv.getText());
                        deviceWrapper.getCloud().uploadBannerClickLog(map);
                        mListener.onItemClicked(view, mItemInfos.get(position), position, 26);
                        break;
                    case 3:
                        // AI横幅
                        clickAIBanner(view, position);
                        break;
                    case 4:
                        // 微信通话
                        mListener.onItemClicked(view, mItemInfos.get(position), position, 46);
                        uploadClickWechatCall();
                        break;
                }
            }
        }

        private void clickAIBanner(View view, int position) {
            DeviceWrapper deviceWrapper = (DeviceWrapper) mItemInfos.get(position);
            if (deviceWrapper != null && deviceWrapper.getAIHelper() != null) {
                if (deviceWrapper.getAIHelper().canBuyExperienceAI()) {
                    // 免费体验AI
                    int index = Math.max(0, AI_FREE_TIPS_INDEX % AI_FREE_TIPS_ARR.length);
                    int content = AI_FREE_TIPS_ARR[index];
                    NewAliStatLog newAliStatLog = new NewAliStatLog(EventSourceDefine.DEVICELIST_CLICK_FREEAI, FrameLayout.class.getSimpleName(), "appUseAi");
                    newAliStatLog.putStatItem("Msg", mContext.getString(content));
                    // Device parameters come from the bound wrapper and are added only when it is
                    // set. The non-trial branch uses the item at position instead.
                    if (currentItemBindDeviceWrapper != null) {
                        newAliStatLog.putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(currentItemBindDeviceWrapper));
                    }
                    newAliStatLog.upload();
                    mListener.onItemClicked(view, mItemInfos.get(position), position, 49);
                } else {
                    new NewAliStatLog(EventSourceDefine.AI_ALERTS_BANNER_CLICK, FrameLayout.class.getSimpleName())
                            .putStatItem("Msg", mIot4GUseInfoContentTv.getText())
                            .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap((DeviceWrapper) mItemInfos.get(position)))
                            .upload();
                    mListener.onItemClicked(view, mItemInfos.get(position), position, 37);
                }
            }
        }

        /**
         * The action views send code 37 for every AI banner, whether or not a free trial is
         * offered. Type 4 has no case, so they do nothing on that banner.
         */
        public void clickIotRe(View view) {
            int position = getAdapterPosition();
            if (position >= 0 && mListener != null) {
                switch (topBannerType) {
                    case 1:
                        mListener.onItemClicked(view, mItemInfos.get(position), position, 25);
                        break;
                    case 2:
                        // 云存横幅
                        mListener.onItemClicked(view, mItemInfos.get(position), position, 26);
                        break;
                    case 3:
                        // AI横幅
                        mListener.onItemClicked(view, mItemInfos.get(position), position, 37);
                        break;
                }
            }
        }

        public void clickService(View view) {
            int position = getAdapterPosition();
            if (position >= 0 && mListener != null) {
                mListener.onItemClicked(view, mItemInfos.get(position), position, 17);
            }
        }

        public void clickCloudVideo(View view) {
            int position = getAdapterPosition();
            if (position >= 0 && mListener != null) {
                mListener.onItemClicked(view, mItemInfos.get(position), position, 21);
            }
        }

        public void clickMenu(View view) {
            int position = getAdapterPosition();
            if (position >= 0 && mListener != null) {
                mListener.onItemClicked(view, mItemInfos.get(position), position, 2);
            }
        }

        private void clickLtePaid(DeviceWrapper deviceWrapper, View view) {
            // This uses getBindingAdapterPosition(). The banner is hidden and the time is saved
            // even when the position is invalid or no listener is set.
            final int position = getBindingAdapterPosition();
            if (position >= 0 && mListener != null) {
                mListener.onItemClicked(view, mItemInfos.get(position),
                        position, 34);
            }
            // 点击完立即消失
            mainItemLteUpcomingExpireBinding.getRoot().setVisibility(View.GONE);
            deviceWrapper.getLTE().saveLteOptionCloseOrClickTime();
        }

        /**
         * Closing only hides the banner and records the time. The listener is not notified.
         */
        private void clickClose4GLteTips(DeviceWrapper deviceWrapper) {
            // 点击完立即消失
            mainItemLteUpcomingExpireBinding.getRoot().setVisibility(View.GONE);
            deviceWrapper.getLTE().saveLteOptionCloseOrClickTime();
        }

        public void clickCloud(View view) {
            int position = getAdapterPosition();
            if (position >= 0 && mListener != null) {
                // The tag type is read from whichever views are visible, so it matches what the
                // user saw on the card.
                String tagType = getTagType();
                DeviceWrapper wrapper = (DeviceWrapper) mItemInfos.get(position);
                String filterName = null;
                // The click log and filterName exist only when a tag type was found. Otherwise
                // null is passed to the listener.
                if (!TextUtils.isEmpty(tagType)) {
                    uploadCloudClickLog(wrapper, tagType);
                    filterName = "设备列表_设备卡片_云存储_" + tagType;
                }
                mListener.onItemClicked(view, mItemInfos.get(position), position, 15, filterName);
            }
        }

        private String getTagType(){
            //获取标签：「套餐过期」、「即将过期」、普通云存标签
            String tagType = null;
            // Priority: the cloud tip first, then the LTE tag, then the cloud icon. The tip views
            // must hold String tags and mCloudTv an Integer tag, or these casts throw
            // ClassCastException.
            if (mCloudTipTv.getVisibility() == View.VISIBLE){
                tagType = (String) mCloudTipTv.getTag();
            }else if(mLteCloudTagTv.getVisibility() == View.VISIBLE){
                tagType = (String) mLteCloudTagTv.getTag();
            }else{
                Integer tag = (Integer) mCloudTv.getTag();
                // The result is "无标签" when the plain cloud-storage icon is set or the LTE cloud
                // playback frame is visible. Otherwise it is null.
                if ((tag != null && tag == R.mipmap.card_icon_cloud_storage) || mLteCloudPlaybackFl.getVisibility() == View.VISIBLE){
                    tagType = "无标签";
                } else {
                    tagType = null;
                }
            }
            return tagType;
        }

        private void uploadCloudClickLog(DeviceWrapper wrapper, String tagType){
            new NewAliStatLog(EventSourceDefine.EQUIPMENTCARD_CLICK_CLOUDSTORAGE, FrameLayout.class.getSimpleName())
                    .putStatItem("TagType", tagType)
                    .upload();
        }
    }
}
