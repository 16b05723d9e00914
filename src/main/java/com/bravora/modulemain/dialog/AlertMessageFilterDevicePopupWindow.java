/*
 * Shows a full-width drop-down listing the devices a user can filter by, with slide animations and
 * a tap-to-close area. The binding is inflated once per instance, while each show builds a new
 * popup around it after closing any earlier one. The popup, its handler and the exit delay are
 * static, so one popup at a time is held across all instances. Closing runs the exit animation
 * first, then performs the real dismiss on the main looper after the animation's duration. Call
 * setCamouflageStyle before initData so the adapter gets the style.
 */
package com.bravora.modulemain.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;

import androidx.annotation.AnimRes;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.modulemain.R;
import com.bravora.modulemain.adapter.CommonSelectAdapter;
import com.bravora.modulemain.databinding.MainPopupAlertMessageFilterDeviceBinding;

import java.util.List;

public class AlertMessageFilterDevicePopupWindow {

    private MainPopupAlertMessageFilterDeviceBinding mBinding;

    private Context mContext;
    private boolean mShowCamouflageStyle;
    private CommonSelectAdapter<DeviceWrapper> mDeviceSelectAdapter;
    /**
     * Static and shared by every instance; xWindow.dismiss reads handler and DURATION the same
     * way.
     */
    private static xWindow popupWindow;
    /**
     * Delay in milliseconds before the real dismiss; zero when no exit animation is given.
     */
    private static long DURATION = 0;
    private static Handler handler;
    private FilterDeviceListener mFilterDeviceListener;

    public AlertMessageFilterDevicePopupWindow(Context context){
        this.mContext=context;
        this.mBinding=MainPopupAlertMessageFilterDeviceBinding.inflate(LayoutInflater.from(mContext));
    }
    public void initData(DeviceWrapper lastSelectedItemName){
        initDevice(lastSelectedItemName);

    }

    /**
     * Closes any popup already open, from this or another instance, then builds a new window and
     * anchors it below refView.
     */
    public void showAsDropDown(@NonNull View refView, @AnimRes int enterAnim, @AnimRes int exitAnim){
      close();
      initView(enterAnim,exitAnim);
      popupWindow.showAsDropDown(refView);
    }


    private void initView(@AnimRes int enterAnim, @AnimRes int exitAnim) {
        popupWindow=new xWindow(mBinding.getRoot(),ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // A transparent background lets outside touches close the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        // Reset so a show without an exit animation does not inherit the previous delay.
        DURATION = 0;
        popupWindow.setOnDismissListener(() -> {
            if (mFilterDeviceListener != null) {
                mFilterDeviceListener.onDismiss();
            }
        });
        // The empty area closes the popup through xWindow.dismiss, so the exit animation still
        // plays.
        mBinding.emptyView.setOnClickListener(v -> popupWindow.dismiss());
        // An id of 0 or less means no animation; the exit animation's duration becomes the dismiss
        // delay.
        if (exitAnim > 0) {
            Animation animation = AnimationUtils.loadAnimation(mContext, exitAnim);
            DURATION = animation.getDuration();
            popupWindow.setOnPreDismissListener(new Runnable() {
                @Override
                public void run() {
                    // Hides the tap-to-close area at once so only the list slides out.
                    mBinding.emptyView.setVisibility(View.GONE);
                    mBinding.getRoot().startAnimation(animation);
                }
            });
        }
        if (enterAnim > 0) {
            Animation animation = AnimationUtils.loadAnimation(mContext, enterAnim);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The tap-to-close area appears only after the list has finished sliding in.
                    mBinding.emptyView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            mBinding.getRoot().startAnimation(animation);
        }

        // Bound to the main looper, so the delayed real dismiss runs on the UI thread.
        handler = new Handler(mContext.getMainLooper());
    }

    public void setCamouflageStyle(boolean isCamouflage) {
        mShowCamouflageStyle = isCamouflage;
        // Black list background in camouflage mode, white otherwise; the adapter picks up the mode
        // only in initDevice.
        @ColorRes int colorId = isCamouflage ? R.color.src_black : R.color.src_white;
        mBinding.rvFilterList.setBackgroundResource(colorId);
    }

    private void initDevice(DeviceWrapper lastSelectedItemName) {
        mDeviceSelectAdapter = new CommonSelectAdapter<>(mContext);
        mDeviceSelectAdapter.setShowCamouflageStyle(mShowCamouflageStyle);
        mDeviceSelectAdapter.setSimpleCheckStyle(true);
        mBinding.rvFilterList.setAdapter(mDeviceSelectAdapter);
        mBinding.rvFilterList.setLayoutManager(new LinearLayoutManager(mContext));

        // lastSelectedItemName must be non-null, since its UID is compared for every matching
        // device.
        final List<DeviceWrapper> deviceWrapperList=DeviceListManager.getDefault().getList();
        for (int i = 0; i < deviceWrapperList.size(); i++) {
            DeviceWrapper deviceWrapper = deviceWrapperList.get(i);
            // Keeps devices whose alarm feature is supported, excluding smart door locks; each
            // shows its nickname and is pre-checked when its UID equals the last selection's.
            if (deviceWrapper.getAlarm().isSupport() && !deviceWrapper.isSmartDoorLock()){
                mDeviceSelectAdapter.addItem(deviceWrapper,deviceWrapper.getInfo().getNickname(),
                        lastSelectedItemName.getUID().equals(deviceWrapper.getUID()));
            }
        }

        // One full refresh after all items are added.
        mDeviceSelectAdapter.notifyDataSetChanged();

        mDeviceSelectAdapter.setItemClickListener(new CommonSelectAdapter.ItemClickListener<DeviceWrapper>() {

            @Override
            public void clickedItem(DeviceWrapper item) {
                // Without a listener a tap neither reports nor closes the popup.
                if (mFilterDeviceListener != null) {
                    mFilterDeviceListener.onDeviceSelected(item);
                    popupWindow.dismiss();
                }
            }
        });

    }

    /**
     * Dismissal still goes through xWindow, so the real dismiss is posted after DURATION; clearing
     * the static fields afterwards does not cancel that queued call.
     */
    public static void close() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
            handler = null;
        }
    }

    public void show(View view){
        showAsDropDown(view,R.anim.slide_in_from_top,R.anim.slide_out_to_top);
    }



    public void setFilterDeviceListener(FilterDeviceListener filterDeviceListener) {
        mFilterDeviceListener = filterDeviceListener;
    }

    /**
     * Static nested class, so it reaches the outer static handler and DURATION but no instance
     * fields.
     */
    private static class xWindow extends PopupWindow {

        private Runnable onPreDismissListener;

        public xWindow(View contentView, int width, int height) {
            super(contentView, width, height);
        }

        /**
         * Lets the exit animation play: the pre-dismiss callback starts it, and the real
         * PopupWindow dismissal is posted DURATION milliseconds later.
         */
        @Override
        public void dismiss() {
            if (onPreDismissListener != null) {
                onPreDismissListener.run();
            }

            // 等待退出动画结束后再真正关闭
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    xWindow.super.dismiss();
                }
            }, DURATION);
        }

        public void setOnPreDismissListener(Runnable dismissListener) {
            onPreDismissListener = dismissListener;
        }

    }

    /**
     * onDismiss fires after the real dismissal, not when the exit animation starts.
     */
    public interface FilterDeviceListener {
        void onDeviceSelected(DeviceWrapper deviceInfo);

        void onDismiss();
    }
}
