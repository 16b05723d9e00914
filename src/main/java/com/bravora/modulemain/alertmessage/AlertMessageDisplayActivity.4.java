package com.bravora.modulemain.alertmessage;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewTreeObserver;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.nordatra.base.utils.phone.StatusBarCompatUtil;
import com.dalvafen.modulelist.helper.constant.AIPackageServiceStatus;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.commonutils.utils.StatusBarUtils;
import com.bravora.commonutils.weight.InsideMessageWindow;
import com.bravora.modulemain.R;
import com.bravora.modulemain.adapter.AISearchMessageAdapter;
import com.bravora.modulemain.adapter.AlertMessageFilterTypeAdapter;
import com.bravora.modulemain.adapter.X35MessageItemAdapter;
import com.bravora.modulemain.databinding.ActivityAlertMessageDisplayBinding;
import com.bravora.modulemain.decoration.AlertMessageStickHeaderDecoration;
import com.bravora.modulemain.mvpdisplay.contact.X35AlertThumbGalleryContact;
import com.bravora.modulemain.pojo.FilterTypeInfo;
import java.util.List;
import java.util.Observer;

/**
 * Shows the alert message list for the selected device and reacts to item clicks, filter type
 * touches and app bar scrolling.
 */
public class AlertMessageDisplayActivity extends BaseAlertMessageDisplayActivity<ActivityAlertMessageDisplayBinding> implements X35MessageItemAdapter.OnItemClickListener, Observer, X35AlertThumbGalleryContact.IActionView, AISearchMessageAdapter.OnItemClickListener {

    private X35MessageItemAdapter mAdapter;// 普通消息布适配器
    private AlertMessageFilterTypeAdapter mFilterTypeAdapter;

    private AISearchMessageAdapter mAISearchMessageAdapter;

    private AlertMessageStickHeaderDecoration alertMessageDecoration;

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        // Order matters: more than one channel wins over any dual-camera style. Within dual-camera
        // devices, linkage is checked before real triple, then quadruple. A fake triple device
        // keeps the default style.
        int style = InsideMessageWindow.PICTURE_STYLE_DEFAULT;
        if (mConfigPresenter.getSelectDevice().getChannelCount() > 1) {
            style = InsideMessageWindow.PICTURE_STYLE_MULTICHANNEL;
        } else if (mConfigPresenter.getSelectDevice().isDualCameraDevice()) {
            if (mConfigPresenter.getSelectDevice().isLensSupportLinkageDevice()) {
                style = InsideMessageWindow.PICTURE_STYLE_SUPPORT_LINKAGE;
            } else if (mConfigPresenter.getSelectDevice().isRealTripleCameraDevice()) {
                style = InsideMessageWindow.PICTURE_STYLE_REAL_TRIPLE_CAMERA;
            } else if (mConfigPresenter.isQuadrupleCameraDevice()) {
                style = InsideMessageWindow.PICTURE_STYLE_QUADRUPLE_CAMERA;
            } else if (!mConfigPresenter.getSelectDevice().isFakeTripleCameraDevice()) {
                style = InsideMessageWindow.PICTURE_STYLE_DUAL_CAMERA;
            }
        }
        boolean isSuoJinQiu = mConfigPresenter.getSelectDevice().isHuntIPC();
        mAdapter = new X35MessageItemAdapter(style, true, isSuoJinQiu, isSuoJinQiu);
        mBinding.msgRecyclerview.setAdapter(mAdapter);
        mAdapter.setShowCamouflageStyle(mConfigPresenter.getSelectDevice().isShowCamouflageStyleDevice());
        mAdapter.setOnItemClickListener(this);
        mBinding.msgRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only IDLE and DRAGGING are handled; during SETTLING the tip keeps whatever state
                // dragging gave it until scrolling stops.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        changeCloudFloatButtonTipsStatus(true);
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        changeCloudFloatButtonTipsStatus(false);
                        break;
                }
            }
        });

        mFilterTypeAdapter = new AlertMessageFilterTypeAdapter(this);
        mFilterTypeAdapter.setShowCamouflageStyle(mConfigPresenter.getSelectDevice().isShowCamouflageStyleDevice());
        mBinding.filterTypeRecyclerview.setAdapter(mFilterTypeAdapter);
        List<FilterTypeInfo> list = mConfigPresenter.getFilterTypeList();
        mFilterTypeAdapter.updateList(list, mConfigPresenter.isAIPackageIsService(), mConfigPresenter.isAIProIsService());
        mFilterTypeAdapter.setItemClickListener(this::handleTypeSelect);
        mFilterTypeAdapter.setItemTouchListener(new AlertMessageFilterTypeAdapter.OnItemTouchListener() {
            @Override
            public void onItemTouchDown(String msg, boolean isSelected) {
                // A touch on an already selected type shows no toast, but touch-up always hides
                // it.
                if (!isSelected) {
                    showTypeToast(msg);
                }
            }

            @Override
            public void onItemTouchUp() {
                hideTypeToast();
            }
        });

        mAISearchMessageAdapter = new AISearchMessageAdapter(true);
        mAISearchMessageAdapter.setOnItemClickListener(this);
        mAISearchMessageAdapter.setShowCamouflageStyle(mConfigPresenter.getSelectDevice().isShowCamouflageStyleDevice());
        mBinding.appbarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // The offset callback can arrive while mBinding is null, so it returns without
            // touching views.
            if (mBinding == null) {
                return;
            }
            int type_view_height = mBinding.searchContainerLl.getHeight();
            // The app bar offset is zero when fully expanded and negative while collapsing, hence
            // the abs. For example, a search container 120 px high counts as scrolled away from an
            // offset of -120 onward.
            boolean isScrollClose = Math.abs(verticalOffset) >= type_view_height;
            DeviceWrapper deviceWrapper = mConfigPresenter.getSelectDevice();
            if (deviceWrapper == null) return;
            // Only the AI state of channel 0 is consulted; a null state or NOT_SUPPORTED means the
            // floating search bar is never shown.
            AIPackageServiceStatus cloudStatus = deviceWrapper.getAIHelper().getAISimpleState(0);
            boolean isOpenAI = cloudStatus != null && cloudStatus != AIPackageServiceStatus.NOT_SUPPORTED;
            if (isScrollClose && isOpenAI) {
                mBinding.typeSearchFl.setVisibility(View.VISIBLE);
                // Once the search field scrolls out of view, focus and the soft keyboard are
                // dropped so input does not stay open on a hidden field.
                mBinding.contentEdt.clearFocus();
                hideSoftInput();
            } else {
                mBinding.typeSearchFl.setVisibility(View.GONE);
            }
        });
    }


    /**
     * 配置View
     */
    private void configView() {
        updateQuadrupleBallCameraTagVisibility();
        // The stretching icon is hidden only for dual-camera devices that are not quadruple
        // devices.
        mStretchingIv.setVisibility(mConfigPresenter.getSelectDevice().isDualCameraDevice() && !mConfigPresenter.isQuadrupleCameraDevice() ? View.GONE : View.VISIBLE);
        // Quadruple devices return early from here, so the playback-disable check and
        // handleCamouflageStyle() below are not run on this path.
        if (mConfigPresenter.isQuadrupleCameraDevice()) {
            // 四目设备：显示全部画面区域并应用四目显示模式
            if (mDisplayAreaQuadrupleFl != null) {
                mDisplayFl.setVisibility(View.VISIBLE);
                mDisplayAreaFlFloat.setVisibility(View.VISIBLE);
                mDisplayAreaTripleFlFloat.setVisibility(View.VISIBLE);
                mDisplayAreaQuadrupleFl.setVisibility(View.VISIBLE);
                // applyQuadrupleDisplayMode() reads mQuadrupleDisplayMode, so the mode must be set
                // before the call.
                mQuadrupleDisplayMode = 5;
                applyQuadrupleDisplayMode();
            }
            // 显示回放按钮
            mBinding.displayPlaybackTv.setVisibility(View.VISIBLE);
            return;
        } else if (mDisplayAreaQuadrupleFl != null) {
            // If the quadruple container was showing, the views must first be put back into their
            // own display areas; re-laying them out before that would measure the quadruple
            // arrangement.
            if (mDisplayAreaQuadrupleFl.getVisibility() == View.VISIBLE) {
                // 从四目切换回其他模式：先把视图还原回原显示区域,再做后续布局调整
                restoreDisplayAreasFromQuadruple();
                mDisplayAreaQuadrupleFl.setVisibility(View.GONE);
                hideQuadrupleDividers();
                // 等布局完成后再重新调整显示区域
                ViewTreeObserver observer = mRootFl.getViewTreeObserver();
                observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removed first so the re-layout runs only once, not on every later layout
                        // pass.
                        observer.removeOnGlobalLayoutListener(this);
                        updateDisplayRelativeLayout();
                        applyDualOrTripleLayout();
                    }
                });
            } else {
                // Already hidden, so nothing needs restoring and the layout can be applied at
                // once.
                mDisplayAreaQuadrupleFl.setVisibility(View.GONE);
                hideQuadrupleDividers();
                applyDualOrTripleLayout();
            }
        } else {
            applyDualOrTripleLayout();
        }
        // 使用其他卡或卡状态异常时禁用回放
        if (mConfigPresenter.isUsingOtherCard() ||
                mConfigPresenter.isLteCardStateException()) {
            mBinding.displayPlaybackTv.setEnabled(false);
            mBinding.displayPlaybackTv.setAlpha(0.5f);
        }
        handleCamouflageStyle();
    }


    /**
     * 根据设备类型（双目/三目/单目）切换画中画位置与显示区域
     */
    private void applyDualOrTripleLayout() {
        // Triple and quadruple devices also report as dual-camera, so triple handling is nested
        // inside this branch.
        if (mConfigPresenter.getSelectDevice().isDualCameraDevice()) {
            // Fake triple devices hide the first floating area; only real triple devices show the
            // second.
            mDisplayAreaFlFloat.setVisibility(mConfigPresenter.getSelectDevice().isFakeTripleCameraDevice() ? View.GONE : View.VISIBLE);
            mDisplayAreaTripleFlFloat.setVisibility(mConfigPresenter.getSelectDevice().isRealTripleCameraDevice() ? View.VISIBLE : View.GONE);
            if (mConfigPresenter.getSelectDevice().isTripleCameraDevice()) { // 三目
                if (mConfigPresenter.getSelectDevice().isFakeTripleCameraDevice()) {
                    changePipViewLayoutParams(true, false); // 假三目
                } else { // 真三目
                    // This flag swaps which floating area is passed before the other, and so which
                    // one takes the picture-in-picture slot.
                    if (mConfigPresenter.shouldChaneBulletPosition()) {
                        changePipViewLayoutParams(mDisplayFl, mDisplayAreaTripleFlFloat, mDisplayAreaFlFloat, false);
                    } else {
                        changePipViewLayoutParams(mDisplayFl, mDisplayAreaFlFloat, mDisplayAreaTripleFlFloat, false);
                    }
                }
            } else { // 双目
                if (mConfigPresenter.getSelectDevice().isLensSupportLinkageDevice()) {
                    // Linkage devices pass the floating area first, the reverse order of classic
                    // dual devices.
                    changePipViewLayoutParams(mDisplayAreaFlFloat, mDisplayFl, false);
                } else { // 经典双目
                    changePipViewLayoutParams(mDisplayFl, mDisplayAreaFlFloat, false);
                }
            }
        } else { // 单目
            mDisplayAreaFlFloat.setVisibility(View.GONE);
            mDisplayAreaTripleFlFloat.setVisibility(View.GONE);
            // 不是双目显示出【回放】按钮
            mBinding.displayPlaybackTv.setVisibility(View.VISIBLE);
            // The layout is only changed when mDisplayFl is not already the large view, so
            // repeated calls leave it alone.
            if (mDisplayFl != mCurrentBigLayout) {
                changePipViewLayoutParams(mDisplayFl, mDisplayAreaFlFloat, false);
            }
        }
    }

    /**
     * 迷彩风格
     */
    private void handleCamouflageStyle() {
        // Every setting below has both a camouflage and a normal value, so calling this again
        // after the flag changes fully switches the style back.
        boolean b = mConfigPresenter.getSelectDevice().isShowCamouflageStyleDevice();
        // 1改变状态栏颜色，顶栏背景颜色，顶栏字体颜色
        StatusBarCompatUtil.setStatusBarColor(this, b ? Color.BLACK : Color.WHITE);
        // Dark status bar icons are used only on the white background.
        StatusBarUtils.setStatusBarDarkTheme(this, !b);
        mBinding.alertMessageDownloadIv.setVisibility(b ? View.VISIBLE : View.GONE);
        mBinding.alertMessageDownloadLandIv.setVisibility(b ? View.VISIBLE : View.GONE);
        mBinding.titleBgCl.setBackgroundResource(b ? R.color.src_black : R.color.src_white);
        mBinding.titleTv.setTextColor(getResources().getColor(b ? R.color.src_white : R.color.src_text_c1));
        // 2日期栏、搜索栏及 AI 卡片的背景与字体颜色
        mBinding.msgDateLl.setBackgroundResource(b ? R.drawable.events_type_btn_normal_bg_camouflage : R.drawable.events_type_btn_normal_bg);
        mBinding.shadeView.setAlpha(b ? 0.0f : 0.3f);
        mBinding.searchLl.setBackgroundResource(b ? R.drawable.common_utils_normal_border18_bg_camouflage : R.drawable.common_utils_normal_border18_bg);
        mBinding.itemAiCard.alertTitle.setTextColor(getResources().getColor(b ? R.color.src_white : R.color.src_text_c1));
        mBinding.itemAiCard.alertTime.setTextColor(getResources().getColor(b ? R.color.src_white : R.color.src_c115));
        mBinding.aiTips.aiTipsCardview.setCardBackgroundColor(getResources().getColor(b ? R.color.transparent : R.color.src_white));
        mBinding.aiTips.alertTitle1.setTextColor(getResources().getColor(b ? R.color.src_white : R.color.src_text_c1));
        mBinding.aiTips.alertTime1.setTextColor(getResources().getColor(b ? R.color.src_white : R.color.src_c115));
        mBinding.aiTips.alertTitle2.setTextColor(getResources().getColor(b ? R.color.src_white : R.color.src_text_c1));
        mBinding.aiTips.alertTime2.setTextColor(getResources().getColor(b ? R.color.src_white : R.color.src_c115));
        mBinding.aiTips.alertTitle3.setTextColor(getResources().getColor(b ? R.color.src_white : R.color.src_text_c1));
        mBinding.aiTips.alertTime3.setTextColor(getResources().getColor(b ? R.color.src_white : R.color.src_c115));
        mBinding.aiTips.alertTitle4.setTextColor(getResources().getColor(b ? R.color.src_white : R.color.src_text_c1));
        mBinding.aiTips.alertTime4.setTextColor(getResources().getColor(b ? R.color.src_white : R.color.src_c115));

        Drawable draw3 = getResources().getDrawable(R.drawable.shape_blue_round_soild_rect_30);
        if (b) {
            // The tint applies only in camouflage style; otherwise the drawable keeps its own
            // colour.
            draw3.setColorFilter(getResources().getColor(R.color.src_camouflage), PorterDuff.Mode.SRC_IN);
        }
        mBinding.filterTimeTv.setBackground(draw3);
        mBinding.messageBtn.setTextColor(getResources().getColor(b ? R.color.src_camouflage_light : R.color.src_text_c75));
        // 3进度条及消息列表背景
        mProgressSbHide.setProgressDrawable(getResources().getDrawable(b ? R.drawable.seek_bar_progress_white_camouflage : R.drawable.seek_bar_progress_white));
        mProgressSbPort.setProgressDrawable(getResources().getDrawable(b ? R.drawable.seek_bar_progress_white_camouflage : R.drawable.seek_bar_progress_white));
        mProgressSbLand.setProgressDrawable(getResources().getDrawable(b ? R.drawable.seek_bar_progress_blue_camouflage : R.drawable.seek_bar_progress_blue));
        mBinding.messageListLl.setBackgroundResource(b ? R.mipmap.prev_camo_img_bg : R.color.src_white);
        mBinding.appbarLayout.setBackgroundResource(b ? R.color.transparent : R.color.src_white);
        // 提示没有消息
        mBinding.noAlertMessageTv.setTextColor(getResources().getColor(b ? R.color.src_text_c4 : R.color.src_text_c2));
        mTipsBtn.setTextColor(getResources().getColor(b ? R.color.src_camouflage_light : R.color.src_c1));
        Drawable draw2 = getResources().getDrawable(R.drawable.shape_ptz_pro_btn_blue_bg);
        if (b) {
            draw2.setColorFilter(getResources().getColor(R.color.src_camouflage), PorterDuff.Mode.SRC_IN);
        }
        mBinding.reloadBtn.setBackground(draw2);
        if (b) {
            mBinding.titleBackIv.setColorFilter(getResources().getColor(R.color.src_white), PorterDuff.Mode.SRC_IN);
            mBinding.titleSettingIv.setColorFilter(getResources().getColor(R.color.src_white), PorterDuff.Mode.SRC_IN);
            mBinding.titleChangeDeviceIv.setColorFilter(getResources().getColor(R.color.src_white), PorterDuff.Mode.SRC_IN);
            mBinding.filterIv.setColorFilter(getResources().getColor(R.color.src_white), PorterDuff.Mode.SRC_IN);
            mBinding.calendarIv.setColorFilter(getResources().getColor(R.color.src_white), PorterDuff.Mode.SRC_IN);
            mBinding.clearIv.setColorFilter(getResources().getColor(R.color.src_white), PorterDuff.Mode.SRC_IN);
        } else {
            mBinding.titleBackIv.clearColorFilter();
            mBinding.titleSettingIv.clearColorFilter();
            mBinding.titleChangeDeviceIv.clearColorFilter();
            mBinding.filterIv.clearColorFilter();
            mBinding.calendarIv.clearColorFilter();
            mBinding.clearIv.clearColorFilter();
        }

        mBinding.msgDateTv.setTextColor(getResources().getColor(b ? R.color.src_white : R.color.src_text_c1));
        mBinding.cancelTv.setTextColor(getResources().getColor(b ? R.color.src_white : R.color.src_text_c1));
        mBinding.contentEdt.setTextColor(getResources().getColor(b ? R.color.src_white : R.color.src_text_c1));

        mBinding.previousIv.setImageResource(b ? R.mipmap.event_ic_arrow_left : R.mipmap.playback_calendar_ic_previous);
        mBinding.nextIv.setImageResource(b ? R.mipmap.event_ic_arrow_right : R.mipmap.playback_calendar_ic_next);
        mBinding.aiBuyTipLl.descBuyTv.setTextColor(getResources().getColor(b ? R.color.src_white : R.color.src_c115));
        // alertMessageDecoration must already be assigned when this runs, or this call throws.
        alertMessageDecoration.setShowCamouflageStyle(b);
    }


}
