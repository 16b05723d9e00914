/*
 * Provides the detection alarm sound settings screen, where taps on list items open a volume
 * dialog, launch a tone picker or ask the view model for duration options. The view model's
 * audition LiveData drives a five-second timer, and when the timer finishes it posts false, which
 * ends the audition. The volume dialog is built on its first use and reused after that. Each time
 * it is shown it records the current volume as the initial volume, so that Cancel can restore it.
 * Each emission of light alarm data shows a reusable duration checkbox dialog.
 */
package com.bravora.modulemain.x350.view;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.CountDownTimer;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;

import com.nordatra.base.utils.view.DisplayUtil;
import com.bravora.commonutils.dialog.X35BottomSheetDialog;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.X35MainDialogAlarmVolumeBinding;
import com.bravora.modulemain.pojo.X35SettingItem;
import com.bravora.modulemain.x350.model.X35BottomCheckDialogModel;
import com.bravora.modulemain.x350.model.X35DevSettingDetectionAlarmSoundVM;
import com.bravora.modulemain.x350.view.dialog.X35DevSettingBottomCheckboxDialog;
import com.bravora.modulesrc.SrcStringManager;

/**
 * 描述：检测告警提示音
 */
public class X35DevSettingDetectionAlarmSoundActivity extends X35DevSettingCommonListActivity<X35DevSettingDetectionAlarmSoundVM> {

    /**
     * The binding and the dialog are created together on the first showAlarmVolumeDialog call and
     * kept for later shows, which only refresh progress and audition visibility.
     */
    private X35MainDialogAlarmVolumeBinding mAlarmVolumeDialogBinding;

    private X35BottomSheetDialog mAlarmVolumeDialog;

    /**
     * 检测报警灯闪烁时长控件
     */
    private X35DevSettingBottomCheckboxDialog mLightDialog;

    /**
     * Created lazily on the first audition and reused for later ones.
     */
    private AuditionCountDownTimer mCountDownTimer;
    /**
     * 警戒铃声选择回调
     */
    private ActivityResultLauncher<Intent> requestSelectTone = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> viewModel.onSelectedToneResult(result));

    @Override
    protected String getTitleBarName() {
        return getString(SrcStringManager.SRC_devicesetting_Alarm_sound_setting);
    }

    @Override
    protected void initData(X35DevSettingDetectionAlarmSoundVM model) {
        // Converts 12 dp and 35 dp to pixels for the list padding; at a density of 3 this gives 36
        // px and 105 px.
        int top = (int) DisplayUtil.dp2px(this, 12);
        int bottom = (int) DisplayUtil.dp2px(this, 35);
        binding.rvContent.setPadding(0, top, 0, bottom);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            X35SettingItem item = (X35SettingItem) adapter.getItem(position);
            // Items with no tag are ignored, because dispatch is by tag.
            if (item == null || item.getItemTag() == null) {
                return;
            }
            String tag = item.getItemTag();
            switch (tag){
                case "item_det_alarm_sound_setting_sound_select_alarm_volume":
                    showAlarmVolumeDialog();
                    break;
                case "item_det_alarm_sound_setting_sound_select":
                    Intent intent = new Intent(this, X35DevSettingDetectAlarmWarningToneSelectActivity.class);
                    // Copies all of this screen's intent extras to the tone picker so it receives
                    // the same context.
                    intent.putExtras(getIntent().getExtras());
                    intent.putExtra("tone_index", 0);
                    // The picker's result comes back through the requestSelectTone callback, which
                    // passes it to viewModel.onSelectedToneResult.
                    requestSelectTone.launch(intent);
                    break;
                case "item_det_alarm_sound_setting_sound_duration":
                    viewModel.onClickDurationItem();
                    break;
            }
        });

        mAdapter.setSwitchButtonListener((compoundButton, selectPosition, isChecked) -> {
            // Only the switch at position 0 is handled; toggles at other positions do nothing.
            switch (selectPosition) {
                case 0:
                    viewModel.onAlarmRingCheckedChanged(isChecked);

                    break;
            }
        });

        // True starts the five-second timer and false cancels it; the timer's own onFinish posts
        // false, which loops back here.
        viewModel.getAudition().observe(this, aBoolean -> {
            if (aBoolean) {
                if (mCountDownTimer == null) {
                    mCountDownTimer = new AuditionCountDownTimer();
                }
                mCountDownTimer.start();
            }else{
                if(mCountDownTimer != null) {
                    mCountDownTimer.cancel();
                }
            }
        });

        viewModel.getLightAlarmData().observe(this, this::showDurationDialog);
    }

    /**
     * Declared as an inner class so that onFinish can reach the activity's viewModel.
     */
    private class AuditionCountDownTimer extends CountDownTimer{

        /**
         * Stops the audition after five seconds.
         */
        public AuditionCountDownTimer() {
            // The total is 5000 ms with a tick every 1000 ms; the ticks do nothing, so only the
            // finish matters.
            super(1000 * 5, 1000);
        }

        /**
         * Callback fired on regular interval.
         *
         * @param millisUntilFinished The amount of time until finished.
         */
        @Override
        public void onTick(long millisUntilFinished) {

        }

        /**
         * Callback fired when the time is up.
         */
        @Override
        public void onFinish() {
            viewModel.getAudition().postValue(false);
        }
    }

    private void showAlarmVolumeDialog() {
        if (mAlarmVolumeDialog == null) {
            mAlarmVolumeDialogBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.x35_main_dialog_alarm_volume, null, false);
            // On API 26 and 27 the slider maximum becomes 110, and every progress read below
            // clamps to 100, so positions above 100 count as 100.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
                mAlarmVolumeDialogBinding.seekBar.setMax(110);
            }
            mAlarmVolumeDialog = new X35BottomSheetDialog(this, mAlarmVolumeDialogBinding.getRoot(), false);
            mAlarmVolumeDialogBinding.tvAudition.setOnClickListener(v -> {
                // Starts an audition only when none is running, so repeated taps do not restart
                // it.
                if (!viewModel.getAudition().getValue()) {
                    viewModel.audition(true);
                }
            });
            mAlarmVolumeDialogBinding.tvCancel.setOnClickListener(v -> {
                if (viewModel.getAudition().getValue()) {
                    viewModel.audition(false);
                }
                // Cancel undoes the live saves made while dragging: if the clamped slider value
                // differs from the volume recorded at open, that volume is saved back. For
                // example, opening at 40, dragging to 70 (which saves 70) and then cancelling
                // saves 40.
                int progress = mAlarmVolumeDialogBinding.seekBar.getProgress();
                progress = progress > 100 ? 100 : progress;
                if (progress != viewModel.getInitAlarmVolume()) {
                    viewModel.saveVolume(viewModel.getInitAlarmVolume());
                }
                mAlarmVolumeDialog.dismiss();
            });
            // Confirm keeps the volume already saved on release and only stops any audition.
            mAlarmVolumeDialogBinding.tvConfirm.setOnClickListener(v -> {
                if (viewModel.getAudition().getValue()) {
                    viewModel.audition(false);
                }
                mAlarmVolumeDialog.dismiss();
            });

            mAlarmVolumeDialogBinding.setOnProgressChanged((seekBar, progress, fromUser) -> {
                int progress1 = seekBar.getProgress();
                // The label shows the clamped value; for example, progress 105 displays "100".
                progress1 = progress1 > 100 ? 100 : progress1;
                mAlarmVolumeDialogBinding.setProgressStr(String.valueOf(progress1));
            });
            // The volume is saved only when the thumb is released, not on every change.
            mAlarmVolumeDialogBinding.setOnStopTrackingTouch(seekBar -> {
                int progress = mAlarmVolumeDialogBinding.seekBar.getProgress();
                progress = progress > 100 ? 100 : progress;
                viewModel.saveVolume(progress);
            });

            if (isShowCamouflageStyle()) {
                //进度条UI
                mAlarmVolumeDialogBinding.tvAudition.setTextColor(getResources().getColor(R.color.src_camouflage));
                mAlarmVolumeDialogBinding.tvAudition.setBackgroundResource(R.drawable.circle_camouflage_line_bg);

                mAlarmVolumeDialogBinding.seekBar.setThumb(getDrawable(R.mipmap.setting_camo_ajust_btn_select));
                mAlarmVolumeDialogBinding.seekBar.setThumbOffset(0);
                mAlarmVolumeDialogBinding.seekBar.setProgressDrawable(getDrawable(R.drawable.x35_dev_setting_camouflage_seekbar));
                mAlarmVolumeDialogBinding.tvConfirm.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.src_camouflage)));
            }
        }
        // These settings are applied on every show, not only on first creation.
        mAlarmVolumeDialog.setCanceledOnTouchOutside(false);
        mAlarmVolumeDialog.show();
        // The audition button appears only when the view model reports support for it.
        mAlarmVolumeDialogBinding.tvAudition.setVisibility(viewModel.isSupportSoundEnableV2() ? View.VISIBLE : View.GONE);
        mAlarmVolumeDialogBinding.setProgress(viewModel.getVolume());
        mAlarmVolumeDialogBinding.setProgressStr(String.valueOf(viewModel.getVolume()));
        // Recorded after the progress is set, so Cancel compares against the volume shown at open.
        viewModel.setInitAlarmVolume(viewModel.getVolume());
    }


    private void showDurationDialog(X35BottomCheckDialogModel data) {
        // The dialog is built with the first emission's data; later emissions reuse it without
        // calling setData again.
        if (mLightDialog == null) {
            mLightDialog = new X35DevSettingBottomCheckboxDialog(this);
            mLightDialog.setData(data);
            mLightDialog.setOnLeftButtonOnClickListener(v -> mLightDialog.dismiss());
            mLightDialog.getAdapter().setOnItemClickListener((adapter, view, position) -> {
                // The tapped option's position goes to viewModel.handleDuration.
                viewModel.handleDuration(position);
            });
        }

        // Calls show only when the dialog is not already visible.
        if(!mLightDialog.isShowing()){
            mLightDialog.show();
        }
    }
}
