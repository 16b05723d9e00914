/*
 * Builds the device row and the recording list by hand as TextViews in the binding's layouts, and
 * drives search and playback through one CloudEventControlPresenter field that is replaced each
 * time a device is selected. The fragment is that presenter's view: the search callbacks fill the
 * list, the play-time callback updates the time text, and the service, error and completion
 * callbacks set the one state text. Lifecycle calls go to whatever presenter is current. Video
 * goes to the single GL surface, so the texture views are null and the callbacks this page has no
 * use for are empty.
 */
package com.bravora.modulemain.mvpdisplay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.jagles.video.GLRenderHelper;
import com.app.jagles.view.GLTextureView;
import com.bravora.commonutils.mvpbase.BaseMVPFragment;
import com.bravora.commonutils.utils.DateUtil;
import com.bravora.commonutils.weight.GLSurfaceViewOrg;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.MainFragmentCloudEventDisplayBinding;
import com.bravora.modulemain.mvpdisplay.contact.EventControlContact;
import com.bravora.modulemain.mvpdisplay.presenter.CloudEventControlPresenter;
import com.dalvafen.bussiness.device.event.EventProperty;
import com.dalvafen.bussiness.player.RenderPipe;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

import java.util.List;

/**
 * The Events tab's page: the cloud recordings of the account's devices. It shows the devices
 * (the one of the arguments' uid_key, else the first, is selected), searches today's cloud
 * recordings of the selected device's channel 0 through a CloudEventControlPresenter, lists them
 * and plays one when tapped; the presenter's service states (no service, disabled, expiring,
 * migration) show as the page's state text.
 */
public class CloudEventDisplayFragment extends BaseMVPFragment<MainFragmentCloudEventDisplayBinding>
        implements EventControlContact.IView {

    /**
     * The presenter of mSelected; null until the first selectDevice, then replaced on each
     * selection.
     */
    private CloudEventControlPresenter mPresenter;
    /**
     * The device whose recordings show; restart selects it again.
     */
    private DeviceWrapper mSelected;

    @Override
    protected MainFragmentCloudEventDisplayBinding bindView(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return MainFragmentCloudEventDisplayBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    protected void init() {
        // Each device row is tagged with its UID, so selectDevice can mark the chosen row by
        // comparing tags.
        List<DeviceWrapper> devices = DeviceListManager.getDefault().getList();
        String uid = getArguments() == null ? null : getArguments().getString("uid_key");
        DeviceWrapper first = null;
        for (DeviceWrapper device : devices) {
            TextView item = new TextView(requireContext());
            item.setText(device.getNickname());
            item.setTag(device.getUID());
            item.setPadding(24, 16, 24, 16);
            item.setOnClickListener(v -> selectDevice(device));
            mBinding.eventDevicesLl.addView(item);
            // The first device is taken, then any later device whose UID equals the argument
            // replaces it: for devices A, B, C and uid_key "B", B is selected; with no argument or
            // no match, A stays. If several match, the last one wins.
            if (first == null || device.getUID().equals(uid)) {
                first = device;
            }
        }
        // An empty device list leaves first null, so no presenter is made and the state text says
        // there is no device.
        if (first == null) {
            mBinding.eventStateTv.setText(R.string.playback_no_device);
        } else {
            selectDevice(first);
        }
    }

    /** Shows the device's cloud recordings of today, with a presenter of its own. */
    void selectDevice(DeviceWrapper device) {
        // The old presenter is stopped, disabled, released and detached before the field is
        // overwritten, because after that the fragment holds no reference to call these on.
        if (mPresenter != null) {
            mPresenter.stopPlay();
            mPresenter.setEnabled(false, true);
            mPresenter.release();
            mPresenter.detachView();
        }
        mSelected = device;
        // Marks the row whose tag equals the device's UID as selected and clears the mark on every
        // other row.
        for (int i = 0; i < mBinding.eventDevicesLl.getChildCount(); i++) {
            TextView item = (TextView) mBinding.eventDevicesLl.getChildAt(i);
            item.setSelected(device.getUID().equals(item.getTag()));
        }
        // Clears the previous device's rows, state and play time so none of them shows while the
        // new search runs.
        mBinding.eventListLl.removeAllViews();
        mBinding.eventStateTv.setText("");
        mBinding.eventPlayTimeTv.setText("");
        // Each device gets a fresh presenter with uid_key and channel 0. Arguments are set before
        // init and enabling, and the search for today's recordings is started last.
        mPresenter = new CloudEventControlPresenter();
        addToPresenters(mPresenter);
        Bundle bundle = new Bundle();
        bundle.putString("uid_key", device.getUID());
        bundle.putInt("channel", 0);
        mPresenter.setArguments(bundle);
        mPresenter.init();
        mPresenter.setEnabled(true, true);
        mPresenter.searchSameDayRecord(System.currentTimeMillis());
    }

    DeviceWrapper getSelectedDevice() {
        return mSelected;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Null when no device has been selected yet, as with an empty device list.
        if (mPresenter != null) {
            mPresenter.onResume();
        }
    }

    @Override
    public void onPause() {
        if (mPresenter != null) {
            mPresenter.onPause();
        }
        super.onPause();
    }

    /**
     * Playback is stopped and the presenter released before the base class's own view teardown
     * runs.
     */
    @Override
    public void onDestroyView() {
        if (mPresenter != null) {
            mPresenter.stopPlay();
            mPresenter.release();
        }
        super.onDestroyView();
    }

    private void showState(int resId) {
        // The binding check lets presenter callbacks that arrive without a view be ignored.
        if (mBinding != null) {
            mBinding.eventStateTv.setText(resId);
        }
    }

    @Override
    public EventControlContact.EventLogger getLogger() {
        // No event logging on this page.
        return null;
    }

    @Override
    public GLSurfaceViewOrg getGLSurfaceView() {
        // The presenter renders into this one surface; the texture views below are null and their
        // render-helper callbacks do nothing.
        return mBinding.eventDisplayView;
    }

    @Override
    public GLTextureView getGLTextureView() {
        return null;
    }

    @Override
    public GLTextureView getGLTextureView1() {
        return null;
    }

    @Override
    public GLTextureView getGLTextureView2() {
        return null;
    }

    @Override
    public void onGLRenderHelperInit(GLRenderHelper helper) {
    }

    @Override
    public void onGLRenderHelperInit1(GLRenderHelper helper) {
    }

    @Override
    public void onGLRenderHelperInit2(GLRenderHelper helper) {
    }

    @Override
    public void onRenderInit(RenderPipe renderPipe) {
    }

    @Override
    public void onSearchStart(int fromTimeInSec) {
        showState(R.string.playback_searching);
    }

    /** Lists the day's recordings (start - end, in the phone's zone); a tap plays one. */
    @Override
    public void showSearchResult(boolean success, List<EventProperty> events, int fromTimeInSec) {
        // Checks run in order: no view, failed search, then no events. For three events the state
        // text gets the count 3 and three rows are added, each labelled start - end by
        // DateUtil.getTimeWithSecond.
        if (mBinding == null) {
            return;
        }
        // The list is cleared first, so a failed or empty search also removes the old rows.
        mBinding.eventListLl.removeAllViews();
        if (!success) {
            showState(R.string.playback_search_failed);
            return;
        }
        if (events == null || events.isEmpty()) {
            showState(R.string.playback_no_events);
            return;
        }
        mBinding.eventStateTv.setText(getString(R.string.playback_events_found, events.size()));
        for (EventProperty event : events) {
            TextView item = new TextView(requireContext());
            item.setText(DateUtil.getTimeWithSecond(event.getStartTime()) + " - " + DateUtil.getTimeWithSecond(event.getEndTime()));
            item.setPadding(24, 16, 24, 16);
            // The listener reads mPresenter when tapped; rows are removed on every selection, so a
            // tap reaches the presenter of the device that listed it. Playback is stopped before
            // starting at the event's start time.
            item.setOnClickListener(v -> {
                mPresenter.stopPlay();
                mPresenter.startPlay(event.getStartTime());
            });
            mBinding.eventListLl.addView(item);
        }
    }

    /**
     * Schedule, seek, end time, play button, replay state and the later tips, download and
     * progress callbacks are empty: the page shows none of them.
     */
    @Override
    public void showRecordSchedule(List<EventProperty> schedule, int channel) {
    }

    @Override
    public void onSeekSuccess(int timeInSec) {
    }

    @Override
    public void showPlayTime(long timeInMillis) {
        if (mBinding != null) {
            // Millis become seconds before formatting: 3725000 ms is passed as 3725.
            mBinding.eventPlayTimeTv.setText(DateUtil.getTimeWithSecond(timeInMillis / 1000));
        }
    }

    @Override
    public void showPlayTime(long timeInMillis, int endTimeInSec) {
    }

    @Override
    public void showPlayButton() {
    }

    @Override
    public void hidePlayButton() {
    }

    @Override
    public void sendReplayState(int replayMode) {
    }

    @Override
    public void showLoading() {
        showState(R.string.playback_searching);
    }

    @Override
    public void showNoRecord() {
        showState(R.string.playback_no_record);
    }

    @Override
    public void showPlayError(int errorCode, int channel) {
        if (mBinding != null) {
            // The presenter's error code is put into the error text.
            mBinding.eventStateTv.setText(getString(R.string.playback_play_error, errorCode));
        }
    }

    @Override
    public void showPlayCompleted(boolean lastPlay) {
        showState(R.string.playback_completed);
    }

    @Override
    public void showExpirePlayCompleted(boolean expired, boolean freeService) {
        // Both flags are ignored; an expired or free service shows the same completed text.
        showState(R.string.playback_completed);
    }

    @Override
    public void hideRecordStatus() {
    }

    @Override
    public void restart() {
        // Runs selectDevice again for the same device, so a new presenter and a new search replace
        // the current ones.
        if (mSelected != null) {
            selectDevice(mSelected);
        }
    }

    @Override
    public void onTFCardDetected() {
    }

    @Override
    public void showNormalCloudLayout() {
    }

    @Override
    public void showNoCloudAndBuy() {
        // The three no-service cases share one text; disabled-and-open and migration have texts of
        // their own, and an expiring service shows the presenter's tips as given.
        showState(R.string.playback_no_cloud_service);
    }

    @Override
    public void showCloudDisabledWithShare() {
        showState(R.string.playback_no_cloud_service);
    }

    @Override
    public void showCloudNotBoughtWithShare() {
        showState(R.string.playback_no_cloud_service);
    }

    @Override
    public void showCloudDisabledAndOpen() {
        showState(R.string.playback_cloud_disabled);
    }

    @Override
    public void showCloudCanMigration() {
        showState(R.string.playback_cloud_migration);
    }

    @Override
    public void showCloudExpiring(String tips) {
        if (mBinding != null) {
            mBinding.eventStateTv.setText(tips);
        }
    }

    @Override
    public void showEnableMotionDialog(String uid, int channel) {
    }

    @Override
    public void showBatteryTips(int batterySaveStatus, int batteryPercent, boolean supportPtzMt) {
    }

    @Override
    public void showDownloadResult(boolean success) {
    }

    @Override
    public void handleProgressChanged(int progress) {
    }
}
