package com.bravora.modulemain.alertmessage;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import androidx.fragment.app.Fragment;
import com.nordatra.base.log.JALog;
import com.dalvafen.http.log.stat.EventSourceDefine;
import com.dalvafen.http.log.stat.NewAliStatLog;
import com.dalvafen.http.pojo.message.AlertMessageInfo;
import com.dalvafen.http.pojo.message.AlertSimpleInfo;
import com.bravora.commonutils.utils.PermissionUtil;
import com.bravora.modulemain.R;
import com.bravora.modulemain.adapter.AISearchMessageAdapter;
import com.bravora.modulemain.adapter.X35MessageItemAdapter;
import com.bravora.modulemain.alertmessage.manager.MessageReadStatusManager;
import com.bravora.modulemain.databinding.ActivityAlertMessageDisplayBinding;
import com.bravora.modulemain.mvpdisplay.contact.X35AlertThumbGalleryContact;
import com.bravora.modulemain.mvpdisplay.fragment.X35AlertPlayThumbGalleryFragment;
import com.bravora.modulemain.mvpdisplay.fragment.X35AlertThumbGalleryFragment;
import com.bravora.modulesrc.SrcStringManager;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Observer;

public class AlertMessageDisplayActivity extends BaseAlertMessageDisplayActivity<ActivityAlertMessageDisplayBinding>
        implements X35MessageItemAdapter.OnItemClickListener, Observer, X35AlertThumbGalleryContact.IActionView
        , AISearchMessageAdapter.OnItemClickListener  {

    private boolean isShowSearchMessageList = false;

    private X35MessageItemAdapter mAdapter;
    private boolean thumbFragmentShow;

    private Handler mHandler;
    private AISearchMessageAdapter mAISearchMessageAdapter;
    private int mSearchStartTime, mSearchEndTime;
    private boolean playThumbFragmentShow;

    @Override
    public void onDisplayAreaClicked() {
        // Only dual-camera devices that are not quadruple swap views. Tapping a display that is
        // already big does nothing.
        if (mConfigPresenter.getSelectDevice().isDualCameraDevice()
                && !mConfigPresenter.isQuadrupleCameraDevice()) {
            // 小屏切换为大屏
            if (mDisplayFl != mCurrentBigLayout) {
                if (mConfigPresenter.getSelectDevice().isTripleCameraDevice()
                ) {
                    // A fake triple device uses the dual-camera width and height swap.
                    if (mConfigPresenter.getSelectDevice().isFakeTripleCameraDevice()
                    ) {
                        //当成双镜切换布局参数宽高处理
                        changePipViewLayoutParams(true, false);
                    } else {
                        if (mDisplayFl == mCurrentSmallLayoutLeft) {
                            changePipViewLayoutParams(
                                    mCurrentSmallLayoutLeft,
                                    mCurrentBigLayout,
                                    mCurrentSmallLayoutRight,
                                    false
                            );
                        } else {
                            changePipViewLayoutParams(
                                    mCurrentSmallLayoutRight,
                                    mCurrentSmallLayoutLeft,
                                    mCurrentBigLayout,
                                    false
                            );
                        }
                    }
                } else {
                    changePipViewLayoutParams(
                            mDisplayFl,
                            mDisplayAreaFlFloat,
                            false
                    );
                }
            }
        }
    }

    @Override
    public void onDisplayAreaFloatClicked() {
        if (mConfigPresenter.getSelectDevice().isTripleCameraDevice()
        ) {
            if (mConfigPresenter.getSelectDevice().isFakeTripleCameraDevice()
            ) {
                //当成双镜切换布局参数宽高处理
                if (mCurrentBigLayout == mDisplayFl) {
                    changePipViewLayoutParams(false, false);
                } else {
                    //没有画中画时切换播放信息视图
                    togglePlayInfoView();
                }
            } else {
                //按Float位置的小窗切换
                if (mDisplayAreaFlFloat == mCurrentSmallLayoutLeft) {
                    changePipViewLayoutParams(
                            mCurrentSmallLayoutLeft,
                            mCurrentBigLayout,
                            mCurrentSmallLayoutRight,
                            false
                    );
                } else if (mDisplayAreaFlFloat == mCurrentSmallLayoutRight) {
                    changePipViewLayoutParams(
                            mCurrentSmallLayoutRight,
                            mCurrentSmallLayoutLeft,
                            mCurrentBigLayout,
                            false
                    );
                } else {
                    togglePlayInfoView();
                }
            }
        } else if (mConfigPresenter.isQuadrupleCameraDevice()
        ) {
            togglePlayInfoView();
        } else {
            // A Float tap swaps only while mDisplayFl is big. Otherwise it toggles the play info
            // view.
            if (mDisplayFl == mCurrentBigLayout) {
                changePipViewLayoutParams(
                        mDisplayAreaFlFloat,
                        mDisplayFl,
                        false
                );
            } else {
                //没有画中画时切换播放信息视图
                togglePlayInfoView();
            }
        }
    }



    @Override
    public void onDisplayAreaTripleFloatClicked() {
        if (mConfigPresenter.getSelectDevice().isFakeTripleCameraDevice()
        ) {
            //当成双镜切换布局参数宽高处理
            if (mCurrentBigLayout == mDisplayFl) {
                changePipViewLayoutParams(false, false);
            } else {
                //没有画中画时切换播放信息视图
                togglePlayInfoView();
            }
        } else {
            //按三镜小窗位置切换
            if (mDisplayAreaTripleFlFloat == mCurrentSmallLayoutLeft) {
                changePipViewLayoutParams(
                        mCurrentSmallLayoutLeft,
                        mCurrentBigLayout,
                        mCurrentSmallLayoutRight,
                        false
                );
            } else if (mDisplayAreaTripleFlFloat == mCurrentSmallLayoutRight) {
                changePipViewLayoutParams(
                        mCurrentSmallLayoutRight,
                        mCurrentSmallLayoutLeft,
                        mCurrentBigLayout,
                        false
                );
            } else {
                togglePlayInfoView();
            }
        }

    }




    @Override
    public void reconnectedAutoPlay() {
        // While the reload view is showing, a reconnect triggers a reload instead of auto play.
        if (mDisplayReLoadLl.getVisibility() == View.VISIBLE){
            onClickedReload();
        } else {
            super.reconnectedAutoPlay();
            // isShowSearchMessageList decides which entry is reset to status 0, so only the list
            // being shown is redrawn.
            if (mMessageInfo != null && !isShowSearchMessageList){
                mMessageInfo.setPlayStatus(0);
                mAdapter.notifyItemChanged(mAdapter.getSelectedIndex(), "playStatus");
            } else if (mSearchResultInfo != null && isShowSearchMessageList) {
                mSearchResultInfo.setPlayStatus(0);
                mAISearchMessageAdapter.notifyItemChanged(mAdapter.getSelectedIndex(), "playStatus");
            }
        }
    }


    @Override
    protected void onGifLoadSuccess() {
        super.onGifLoadSuccess();
        showLoadPictureView();
    }


    @Override
    protected void onPlayGifComplete() {
        hideLoadPictureView();
        super.onPlayGifComplete();
    }

    @Override
    protected void onInterceptRecSnapshot() {
        super.onInterceptRecSnapshot();
        // 延迟处理截图回调
        if (mHandler != null) {
            // Removing any pending 225 first coalesces bursts. Only a callback followed by 300 ms
            // without another one leads to a handled message.
            mHandler.removeMessages(225);
            mHandler.sendEmptyMessageDelayed(225, 300);
        }
    }

    /**
     * 人形小窗播放小图
     */
    private void letPlayThumbGalleryFragmentLoad(AlertMessageInfo messageInfo) {
        JALog.d("play_thumb_gallery", ()->"letPlayThumbGalleryFragmentLoad: ");
        try {
            X35AlertPlayThumbGalleryFragment thumbGalleryFragment = getPlayThumbGalleryFragment();
            if (thumbGalleryFragment != null) {
                showLoading();
                //直接更新图片
                thumbGalleryFragment.loadRecSnapshot(messageInfo);

            }

        } catch (Exception e) {
            JALog.e("AlertMessageDisplay", "letPlayThumbGalleryFragmentLoad error");
        }
    }


    /**
     * 承装人形小图小窗口的fragment
     */
    private X35AlertPlayThumbGalleryFragment getPlayThumbGalleryFragment() {
        boolean multiChannelDevice = false;
        X35AlertPlayThumbGalleryFragment fragment = null;
        // The fragment is created once under tag play_thumb_gallery and is afterwards only shown
        // or hidden, so it stays cached between messages.
        Fragment page = getSupportFragmentManager().findFragmentByTag("play_thumb_gallery");
        if (page == null) {
            //创建的话需要更新宽高和图片
            fragment = new X35AlertPlayThumbGalleryFragment(true);
            multiChannelDevice = (mConfigPresenter.getSelectDevice().getChannelCount() > 1);
            // Image info is set before the add is committed, so the fragment has the device layout
            // when it first attaches.
            fragment.updateImgInfo(
                    multiChannelDevice,
                    mConfigPresenter.getSelectDevice().isDualCameraDevice(),
                    mConfigPresenter.getSelectDevice().isTripleCameraDevice(),
                    mConfigPresenter.getSelectDevice().isLensSupportLinkageDevice()
            );
            fragment.bindActionView(this);
            // commit() is asynchronous. A lookup by tag finds the new fragment only after this
            // transaction has executed.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.play_thumb_gallery_fragment_container,
                            fragment, "play_thumb_gallery").commit();

        } else {
            getSupportFragmentManager().beginTransaction().show(page).commit();

            // An existing fragment is refreshed and returned only when mAdapter is set. Otherwise,
            // or if the tag holds another type, null is returned and callers skip loading and
            // showing.
            if ((page instanceof X35AlertPlayThumbGalleryFragment) && mAdapter != null) {
                fragment = (X35AlertPlayThumbGalleryFragment) page;

                multiChannelDevice = (mConfigPresenter.getSelectDevice().getChannelCount() > 1);
                fragment.updateImgInfo(
                        multiChannelDevice,
                        mConfigPresenter.getSelectDevice().isDualCameraDevice(),
                        mConfigPresenter.getSelectDevice().isTripleCameraDevice(),
                        mConfigPresenter.getSelectDevice().isLensSupportLinkageDevice()
                );
            }
        }
        return fragment;

    }


    /**
     * 显示人形小图小窗口
     *
     */
    private void showPlayThumbGalleryFragment() {
        JALog.d("play_thumb_gallery", ()->"showPlayThumbGalleryFragment: ");
        try {
            X35AlertPlayThumbGalleryFragment thumbGalleryFragment = getPlayThumbGalleryFragment();
            if (thumbGalleryFragment != null) {
                // The flag is set only when a fragment was found or created.
                playThumbFragmentShow = true;
                // The height is set before the visibility change, whose layout pass applies it, so
                // the overlay matches the display area.
                mBinding.playThumbGalleryFragmentContainer
                        .getLayoutParams().height = mDisplayAreaHeight;
                mBinding.playThumbGalleryFragmentContainer.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            JALog.e("AlertMessageDisplay", "showPlayThumbGalleryFragment error");
        }
    }



    /**
     * 关闭fragment
     */
    private void hidePlayThumbGalleryFragment() {
        JALog.d("play_thumb_gallery", ()->"hidePlayThumbGalleryFragment: ");
        // The flag is cleared before the try, so it is false even if the fragment lookup throws.
        playThumbFragmentShow = false;
        try {
            Fragment flagment = getSupportFragmentManager()
                    .findFragmentByTag("play_thumb_gallery");
            if (flagment != null) {
                // leave() is called before the hide is committed.
                if (flagment instanceof X35AlertPlayThumbGalleryFragment) {
                    ((X35AlertPlayThumbGalleryFragment) flagment).leave();
                }
                getSupportFragmentManager().beginTransaction().hide(flagment).commit();
            }
        } catch (Exception e) {
        }
        if (mBinding.playThumbGalleryFragmentContainer != null) {
            mBinding.playThumbGalleryFragmentContainer.setVisibility(View.GONE);
        }
    }

    /**
     * 释放fragment
     */
    private void releasePlayThumbFragment() {
        try {
            Fragment flagment = getSupportFragmentManager()
                    .findFragmentByTag("play_thumb_gallery");
            // The fragment is released but stays registered, so a later lookup by tag still finds
            // it.
            if (flagment instanceof X35AlertPlayThumbGalleryFragment) {
                ((X35AlertPlayThumbGalleryFragment) flagment).release();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void thumbFragmentShowResult(String tag, boolean showSuccess) {
        JALog.d("play_thumb_gallery", ()->"thumbFragmentShowResult: " + tag + ", " + showSuccess);
        if (isFinishing() || mAdapter == null || hasBeginExit) {
            return;
        }
        runOnUiThread(() -> {
            // The state is checked again inside the runnable, because the activity can start
            // exiting between posting and running it.
            if (isFinishing() || mAdapter == null || hasBeginExit) {
                return;
            }

            // Tips and loading are cleared for both outcomes before the gallery is shown or
            // hidden.
            showLoadFailTips();
            hideLoading();

            if (showSuccess) {
                showPlayThumbGalleryFragment();
            } else {
                hidePlayThumbGalleryFragment();
            }

        });
    }



    /**
     * 实现fragment容器内容的更换，先实体化fragment，后面就可以更换，且有缓存
     */
    private void showThumbGalleryFragment(AlertMessageInfo alertMessageInfo) {
        boolean multiChannelDevice = false;
        // The container is made visible before the fragment is added or shown.
        mBinding.thumbGalleryFragmentContainer.setVisibility(View.VISIBLE);
        X35AlertThumbGalleryFragment fragment;
        Fragment page = getSupportFragmentManager().findFragmentByTag("thumb_gallery");
        if (page == null) {
            fragment = new X35AlertThumbGalleryFragment();
            multiChannelDevice =
                    (mConfigPresenter.getSelectDevice().getChannelCount() > 1);
            fragment.updateImgInfo(
                    multiChannelDevice,
                    mConfigPresenter.getSelectDevice().isDualCameraDevice(),
                    mConfigPresenter.getSelectDevice().isTripleCameraDevice(),
                    mConfigPresenter.getSelectDevice().isLensSupportLinkageDevice()
            );
            fragment.bindActionView(this);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.thumb_gallery_fragment_container,
                            fragment, "thumb_gallery").commit();

            // This is set before loading, so a back press closes the gallery even while the
            // snapshot loads.
            thumbFragmentShow = true;
            // A newly created fragment loads the snapshot only when mAdapter exists. An existing
            // fragment always reloads it.
            if (mAdapter != null) {
                //显示loadingView
                fragment.showLoadingView();
                //还原图片
                fragment.loadRecSnapshot(alertMessageInfo);
            }
        } else {
            getSupportFragmentManager().beginTransaction().show(page).commit();
            thumbFragmentShow = true;
            if (page instanceof X35AlertThumbGalleryFragment) {
                fragment = (X35AlertThumbGalleryFragment) page;

                multiChannelDevice =
                        (mConfigPresenter.getSelectDevice().getChannelCount() > 1);
                fragment.updateImgInfo(
                        multiChannelDevice,
                        mConfigPresenter.getSelectDevice().isDualCameraDevice(),
                        mConfigPresenter.getSelectDevice().isTripleCameraDevice(),
                        mConfigPresenter.getSelectDevice().isLensSupportLinkageDevice()
                );
                //显示loadingView
                fragment.showLoadingView();
                //还原图片
                fragment.loadRecSnapshot(alertMessageInfo);
            }
        }

    }



    /**
     * 释放fragment
     */
    private void releaseThumbFragment() {
        try {
            Fragment flagment = getSupportFragmentManager()
                    .findFragmentByTag("thumb_gallery");
            if (flagment instanceof X35AlertThumbGalleryFragment) {
                ((X35AlertThumbGalleryFragment) flagment).release();
            }
        } catch (Exception e) {
        }
    }

    /**
     * fragment发来通知标识点击了关闭
     */
    @Override
    public void thumbFragmentClickClose() {
        thumbFragmentShow = false;
        try {
            //关闭之后，隐藏，缓存中
            Fragment flagment = getSupportFragmentManager().findFragmentByTag("thumb_gallery");
            // The fragment is hidden, not removed, so the next showThumbGalleryFragment reuses the
            // cached instance.
            if (flagment != null) {
                getSupportFragmentManager().beginTransaction().hide(flagment).commit();
            }
        } catch (Exception e) {
        }
        if (mBinding.thumbGalleryFragmentContainer != null) {
            mBinding.thumbGalleryFragmentContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean thumbFragmentCheckSDPermission() {
        // Returns false while the permission request is pending. The caller has to try again after
        // the user grants it.
        if (!PermissionUtil.isHasSDCardWritePermission(this, true)) {
            PermissionUtil.requestSDCardWrite(this, true);
            return false;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back closes the thumb gallery first. The play thumb gallery is not checked here.
        if (thumbFragmentShow) {
            thumbFragmentClickClose();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 点击通话入口上传埋点
     */
    private void uploadClickWechatCall() {
        int supportWechatCallDeviceType = mConfigPresenter.getSelectDevice().getWechatCall()
                .getSupportWechatCallDeviceType();
        NewAliStatLog statLog = new NewAliStatLog(EventSourceDefine.WECHAT_LOAD_BANNER, "FrameLayout");
        statLog.putStatItem("button_name", 6)
                .putStatItem("DeviceType", supportWechatCallDeviceType)
                .upload();
    }


    /**
     * 展示统计埋点
     */
    private void uploadWechatCallExposeLog() {
        int supportWechatCallDeviceType = mConfigPresenter.getSelectDevice().getWechatCall()
                .getSupportWechatCallDeviceType();
        NewAliStatLog statLog = new NewAliStatLog(EventSourceDefine.WECHAT_CALL_BANNER_SHOW,
                mBinding.callEntranceIv.getClass().getSimpleName());
        statLog.putStatItem("button_name", 6)
                .putStatItem("DeviceType", supportWechatCallDeviceType);
        statLog.upload();

    }

    private void showTypeToast(String typeName) {
        if (mBinding.filterTypeToast == null) {
            return;
        }
        mBinding.filterTypeToast.setText(typeName);
        mBinding.filterTypeToast.setVisibility(View.VISIBLE);
    }

    private void hideTypeToast() {
        if (mBinding.filterTypeToast != null) {
            mBinding.filterTypeToast.setVisibility(View.GONE);
        }
    }


    /**
     * 初始化搜索的时间范围
     */
    private void initTimeRange() {
        // The range covers seven calendar days in the device time zone: on day D it runs from D-6
        // at 00:00:00 through D at 23:59:59.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.set(Calendar.HOUR_OF_DAY, 23);
        endCalendar.set(Calendar.MINUTE, 59);
        endCalendar.set(Calendar.SECOND, 59);
        // The milliseconds field is never cleared; dividing by 1000 drops it, so the end is
        // exactly 23:59:59 in seconds.
        mSearchEndTime = (int) (endCalendar.getTimeInMillis() / 1000);

        Calendar startCalendar = Calendar.getInstance();
        // The day is moved back before the time fields are set, so the start lands on midnight of
        // that earlier day.
        startCalendar.add(Calendar.DAY_OF_MONTH, -6);
        startCalendar.set(Calendar.HOUR_OF_DAY, 0);
        startCalendar.set(Calendar.MINUTE, 0);
        startCalendar.set(Calendar.SECOND, 0);
        mSearchStartTime = (int) (startCalendar.getTimeInMillis() / 1000);

        // The log multiplies by 1000L rather than 1000, because int seconds times an int 1000
        // would overflow before being widened to long.
        JALog.i("AlertMessageDisplay", "初始化时间范围: " + format.format(new Date(mSearchStartTime * 1000L)) + " ~ " + format.format(new Date(mSearchEndTime * 1000L)));
    }

    private void hideSoftInput(){
        if (mBinding != null){
            mBinding.contentEdt.clearFocus();
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(mBinding.contentEdt.getWindowToken(),
                    0);
        }
    }


    private void showSoftInput(){
        if (mBinding != null){
            mBinding.contentEdt.requestFocus();
            // Places the cursor after any existing text.
            mBinding.contentEdt.setSelection(mBinding.contentEdt.getText().length());
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(mBinding.contentEdt, 0);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is inspected, and only while contentEdt has focus. Every event still
        // reaches super.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (mBinding != null){
                //获取搜索栏的屏幕坐标
                int[] location = new int[2];
                mBinding.searchContainerLl.getLocationOnScreen(location);
                // Raw event coordinates and getLocationOnScreen are both in screen space, so they
                // compare directly.
                int searchBarTop = location[1];
                int searchBarBottom = searchBarTop + mBinding.searchContainerLl.getHeight();
                //获取当前点击的坐标
                float x = ev.getRawX();
                float y = ev.getRawY();
                //检测是否在EditText上
                if (mBinding.contentEdt.isFocused()) {
                    //获取EditText的屏幕坐标
                    int[] editTextLocation = new int[2];
                    mBinding.contentEdt.getLocationOnScreen(editTextLocation);
                    int editTextLeft = editTextLocation[0];
                    int editTextRight = editTextLeft + mBinding.contentEdt.getWidth();
                    int editTextTop = editTextLocation[1];
                    int editTextBottom = editTextTop + mBinding.contentEdt.getHeight();

                    //检查点击位置是否在EditText区域内
                    if (x >= editTextLeft && x <= editTextRight && y >= editTextTop && y <= editTextBottom) {
                        //点击区域在EditText内，不处理键盘隐藏
                        return super.dispatchTouchEvent(ev);
                    }
                    // Outside the EditText, only taps below the search bar hide the keyboard. Taps
                    // level with or above the bar keep it open.
                    if (y > searchBarBottom ) {
                        hideSoftInput();
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onSearchItemClick(AlertSimpleInfo messageInfo, int position) {
        // Read state is recorded and the row is redrawn before any playback branch runs.
        MessageReadStatusManager.getInstance().markAsRead(messageInfo);
        mAISearchMessageAdapter.notifyItemChanged(position);
        mBinding.displayLoadingTv.setVisibility(View.GONE);
        // Clearing mMessageInfo and hiding the play thumb gallery leaves the search entry as the
        // only current item.
        mMessageInfo = null;
        hidePlayThumbGalleryFragment();

        // Status 1 or 2 goes to onClickedPause and status 3 to onReplayClicked. The selection and
        // mSearchResultInfo stay unchanged in both cases.
        if ((messageInfo.getPlayStatus() == 1
                || messageInfo.getPlayStatus() == 2))
            onClickedPause();
        else if (messageInfo.getPlayStatus() == 3 ) {
            onReplayClicked();
        }
        else {
            if (mSearchResultInfo != null) {
                // The previous search entry's status is reset before switching.
                mSearchResultInfo.setPlayStatus(0);
            }


            mPauseIv.setImageResource(R.mipmap.video_ic_playing);
            mLoadVideoSuccess = false;

            if (mIsVideoPlaying) {
                // Recording is checked and stopped before stopPlay.
                checkStopRecord(true);
            }

            mEventControlPresenter.stopPlay(true);

            if (mGifControlPresenter != null){
                mGifControlPresenter.stopPlayGif();
            }

            // The selection moves before the type checks. In the three error cases below, the row
            // is highlighted and tips are shown, while mSearchResultInfo still holds the previous
            // entry.
            mAISearchMessageAdapter.setSelectedIndex(position);
            String alertType = messageInfo.getType();

            if ("tf_error".equals(alertType)) {
                String errorTips = getString(SrcStringManager.SRC_alarm_tf_exception);
                showTipsView(errorTips, getString(SrcStringManager.SRC_playback_Immediate_repair));
                recordLogInfoAndUpload(false, false, "TF卡异常");
                return;
            } else if ("tf_not_exist".equals(alertType)) {
                String errorTips = getString(SrcStringManager.SRC_person_alarm_not_exist);
                showTipsView(errorTips);
                recordLogInfoAndUpload(false, false, "未找到TF卡");
                return;
            } else if (SrcStringManager.SRC_devicelist_wrong_user_name_password ==
                    mConfigPresenter.getSelectDevice().getConnectDescription()) {
                showTipsView(getString(SrcStringManager.SRC_device_password_error));
                return;

            }


            // Captured before mSearchResultInfo is overwritten. It is -1 when nothing was selected
            // before.
            int lastChannel = mSearchResultInfo == null ? -1 : mSearchResultInfo.getChannel();
            int channel = messageInfo.getChannel();
            mSearchResultInfo = messageInfo;
            if (mConfigPresenter.getSelectDevice().isFakeTripleCameraDevice()
            ) {
                mDisplayAreaFlFloat.setVisibility(View.GONE);
                mDisplayAreaTripleFlFloat.setVisibility(View.GONE);
                // If neither small-screen icon is visible, the hide icon is shown so that one of
                // the pair is visible.
                if ((mSmallScreenHideIv.getVisibility() != View.VISIBLE)
                        && (mSmallScreenShowIv.getVisibility() != View.VISIBLE)) {
                    mSmallScreenHideIv.setVisibility(View.VISIBLE);
                    mSmallScreenShowIv.setVisibility(View.GONE);
                }
                // A fake triple device is laid out like a dual device, and the main display is
                // swapped back to big before loading.
                if (mDisplayFl != mCurrentBigLayout) {
                    if (isLandscapeDisplay()) {
                        //横屏
                        mDisplayFl.setVisibility(View.VISIBLE);
                    }
                    //当成双镜切换布局参数宽高处理
                    changePipViewLayoutParams(true, false);
                }
            }
            loadSearchResultPictureAndPlayVideo(lastChannel, channel);
            //重置试用次数提示
            runOnUiThread(() -> {
                // Runs on the UI thread and resets the trial counter only after it has timed out.
                if (trialTipsTarget != null && trialTipsTarget.hasTimeOut()) {
                    hasSendOnTrialDecrement = false;
                    trialTipsTarget.resetCountWithMax(mConfigPresenter.getIOTOnTrialPlayOnce());
                    mOnTrialTimeOutTipsLayout.setVisibility(View.GONE);
                }
            });

            upLoadSearchResultClickStatLog(messageInfo.getAiAbstract());
        }
    }
}
