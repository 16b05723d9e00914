package com.bravora.modulemain.mvpdisplay.fragment;

import com.app.jagles.video.GLRenderHelper;
import com.app.jagles.view.GLTextureView;
import com.bravora.commonutils.utils.DateUtil;
import com.bravora.commonutils.weight.GLSurfaceViewOrg;
import com.bravora.modulemain.R;
import com.bravora.modulemain.mvpdisplay.contact.EventControlContact;
import com.bravora.modulemain.mvpdisplay.presenter.BaseDisplayPresenter;
import com.bravora.modulemain.mvpdisplay.presenter.BuiltinEventControlPresenter;
import com.bravora.modulemain.mvpdisplay.presenter.CloudEventControlPresenter;
import com.bravora.modulemain.mvpdisplay.presenter.TFCardEventControlPresenter;
import com.dalvafen.bussiness.device.event.EventProperty;
import com.dalvafen.bussiness.player.RenderPipe;

import java.util.List;

/**
 * The playback panel of a display screen (portrait): the device's recordings of the chosen day
 * (card, built-in or cloud, by the "event_type" argument); its action goes back to the live view.
 * It is the view of the event presenter: the cloud one for event_type 2, else the built-in one
 * (the device's recordings); each time the panel is shown it searches today's recordings on the
 * screen's surface and plays the first, its title showing the search's state, then the play time.
 * Given a "timestamp" (s, an alarm's), it searches that time's day and plays from that time.
 * A device with a card plays the card's recordings (local playback, TFCardEventControlPresenter).
 */
public class X35EventControlFragment extends X35DisplayPanelFragment implements EventControlContact.IView {

    private int mReferModel;
    private BaseDisplayPresenter<EventControlContact.IView> mEventPresenter;

    @Override
    protected void addPresenters() {
        int type = getArguments() == null ? 0 : getArguments().getInt("event_type", 0);
        usePresenter(type == 2 ? new CloudEventControlPresenter() : new BuiltinEventControlPresenter());
    }

    /**
     * Lets go of the panel's presenter, if any, for the given one, which searches and plays at once
     * unless the panel is hidden (it does when shown).
     */
    private void usePresenter(BaseDisplayPresenter<EventControlContact.IView> presenter) {
        boolean shown = mEventPresenter == null || mEventPresenter.isEnabled();
        if (mEventPresenter != null) {
            ((EventControlContact.Presenter) mEventPresenter).stopPlay();
            mEventPresenter.release();
        }
        mEventPresenter = presenter;
        addToPresenters(mEventPresenter);
        mEventPresenter.setArguments(getArguments());
        mEventPresenter.init();
        if (shown) {
            setEnabled(true, true);
        }
    }

    @Override
    public void setEnabled(boolean enable, boolean from) {
        super.setEnabled(enable, from);
        if (mEventPresenter == null) {
            return;
        }
        if (!enable) {
            ((EventControlContact.Presenter) mEventPresenter).stopPlay();
        }
        mEventPresenter.setEnabled(enable, true);
        if (enable) {
            int timestamp = getTimestamp();
            ((EventControlContact.Presenter) mEventPresenter).searchSameDayRecord(timestamp == -1 ? System.currentTimeMillis() : timestamp * 1000L);
        }
    }

    @Override
    public void onDestroyView() {
        if (mEventPresenter != null) {
            ((EventControlContact.Presenter) mEventPresenter).stopPlay();
            mEventPresenter.release();
        }
        super.onDestroyView();
    }

    /** The time (s) an alarm entry opened the playback at, -1 when none was given. */
    private int getTimestamp() {
        return getArguments() == null ? -1 : getArguments().getInt("timestamp", -1);
    }

    private void showTitle(String text) {
        if (mBinding != null) {
            mBinding.panelTitleTv.setText(text);
        }
    }

    @Override
    public EventControlContact.EventLogger getLogger() {
        return null;
    }

    @Override
    public GLSurfaceViewOrg getGLSurfaceView() {
        return mIDisplayView == null ? null : mIDisplayView.getGLSurfaceView();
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
        if (mIDisplayView != null) {
            mIDisplayView.onRenderInit(renderPipe);
        }
    }

    @Override
    public void onSearchStart(int fromTimeInSec) {
        showTitle(getString(R.string.playback_searching));
    }

    /** Shows how many recordings the day has and plays the first. */
    @Override
    public void showSearchResult(boolean success, List<EventProperty> events, int fromTimeInSec) {
        if (!success) {
            showTitle(getString(R.string.playback_search_failed));
        } else if (events == null || events.isEmpty()) {
            showTitle(getString(R.string.playback_no_events));
        } else {
            showTitle(getString(R.string.playback_events_found, events.size()));
            int timestamp = getTimestamp();
            ((EventControlContact.Presenter) mEventPresenter).startPlay(timestamp == -1 ? events.get(0).getStartTime() : timestamp);
        }
    }

    @Override
    public void showRecordSchedule(List<EventProperty> schedule, int channel) {
    }

    @Override
    public void onSeekSuccess(int timeInSec) {
    }

    @Override
    public void showPlayTime(long timeInMillis) {
        showTitle(DateUtil.getTimeWithSecond(timeInMillis / 1000));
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
    }

    @Override
    public void showNoRecord() {
        showTitle(getString(R.string.playback_no_record));
    }

    @Override
    public void showPlayError(int errorCode, int channel) {
    }

    @Override
    public void showPlayCompleted(boolean lastPlay) {
        showTitle(getString(R.string.playback_completed));
    }

    @Override
    public void showExpirePlayCompleted(boolean expired, boolean freeService) {
        showTitle(getString(R.string.playback_completed));
    }

    @Override
    public void hideRecordStatus() {
    }

    @Override
    public void restart() {
        setEnabled(true, false);
    }

    /** The device has a card: the panel plays the card's recordings. */
    @Override
    public void onTFCardDetected() {
        usePresenter(new TFCardEventControlPresenter());
    }

    @Override
    public void showNormalCloudLayout() {
    }

    @Override
    public void showNoCloudAndBuy() {
        showTitle(getString(R.string.playback_no_cloud_service));
    }

    @Override
    public void showCloudDisabledWithShare() {
        showTitle(getString(R.string.playback_no_cloud_service));
    }

    @Override
    public void showCloudNotBoughtWithShare() {
        showTitle(getString(R.string.playback_no_cloud_service));
    }

    @Override
    public void showCloudDisabledAndOpen() {
        showTitle(getString(R.string.playback_cloud_disabled));
    }

    @Override
    public void showCloudCanMigration() {
        showTitle(getString(R.string.playback_cloud_migration));
    }

    @Override
    public void showCloudExpiring(String tips) {
        showTitle(tips);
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

    @Override
    protected int getTitleResId() {
        return R.string.main_playback_title;
    }

    @Override
    protected int getActionResId() {
        return R.string.main_back_to_live;
    }

    @Override
    protected void onAction() {
        if (mIDisplayView != null) {
            mIDisplayView.change2Live();
        }
    }

    @Override
    public boolean isPlayback() {
        return true;
    }

    /** Plays from the device's card (the product's configuration forces local playback). */
    public void forcePlayLocal() {
        if (getArguments() != null) {
            getArguments().putInt("event_type", 0);
        }
        if (!(mEventPresenter instanceof TFCardEventControlPresenter)) {
            usePresenter(new TFCardEventControlPresenter());
        }
    }

    /** Plays from the cloud. */
    public void forcePlayCloud() {
        if (getArguments() != null) {
            getArguments().putInt("event_type", 2);
        }
        if (!(mEventPresenter instanceof CloudEventControlPresenter)) {
            usePresenter(new CloudEventControlPresenter());
        }
    }

    /** Where the playback was entered from (for its logs). */
    @Override
    public void setReferModel(int referModel) {
        mReferModel = referModel;
    }
}
