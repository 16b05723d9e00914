/*
 * Drives the cloud-playback screen: it binds a cloud player to the view's surfaces, gates search
 * and play on the cloud service state of the real device channel, searches a GMT day of cloud
 * recordings and plays them event by event. Results from the player, the search sessions and the
 * alarm list arrive on other threads. They are posted back to the GL surface view, mHandler or
 * ThreadUtils before they touch the view. init must run first because it creates mHandler, the
 * player, mCloudLogger and videoManager, which almost every other method uses. Downloads pass a
 * cached TS file to VideoManager on a lazily started HandlerThread. Two stats loggers and one-shot
 * flags record the first search and the first playback.
 */
package com.bravora.modulemain.mvpdisplay.presenter;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;

import com.app.jagles.view.GLTextureView;
import com.blankj.utilcode.util.CollectionUtils;
import com.nordatra.base.log.JALog;
import com.nordatra.base.utils.thread.ThreadUtils;
import com.nordatra.base.utils.util.JsonUtils;
import com.dalvafen.bussiness.bus.BusCallback;
import com.dalvafen.bussiness.bus.BusCallback1;
import com.dalvafen.bussiness.bus.DataBus;
import com.dalvafen.bussiness.device.base.MonitorCamera;
import com.dalvafen.bussiness.device.base.MonitorDevice;
import com.dalvafen.bussiness.device.cloud.CloudEventProperty;
import com.dalvafen.bussiness.device.event.AIAbstractInfo;
import com.dalvafen.bussiness.device.event.EventProperty;
import com.dalvafen.bussiness.device.event.Events;
import com.dalvafen.bussiness.device.event.SearchSession;
import com.dalvafen.bussiness.device.option.GetOptionSession;
import com.dalvafen.bussiness.device.option.OptionSessionCallback;
import com.dalvafen.bussiness.device.option.Options;
import com.dalvafen.bussiness.player.DevicePlayer;
import com.dalvafen.bussiness.player.Player;
import com.dalvafen.bussiness.player.listener.FrameResultListener;
import com.dalvafen.bussiness.player.listener.OnPlayErrorListener;
import com.dalvafen.bussiness.pojo.RecordInfo;
import com.dalvafen.http.http.response.JAResultListener;
import com.dalvafen.http.log.ans.CloudPlotLogger;
import com.dalvafen.http.log.stat.EventSourceDefine;
import com.dalvafen.http.log.stat.NewAliStatLog;
import com.dalvafen.http.pojo.cloud.CloudServiceInfo;
import com.dalvafen.http.pojo.cloud.GetUserContractInfo;
import com.dalvafen.http.pojo.cloud.LocalCloudServiceInfo;
import com.dalvafen.http.pojo.cloud.TransferableServiceBean;
import com.dalvafen.http.pojo.cloud.database.CloudVideoInfo;
import com.dalvafen.http.pojo.device.ThirdDeviceInfo;
import com.dalvafen.http.pojo.message.AlertSimpleInfo;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.dalvafen.modulelist.util.VirtualSplicingUtil;
import com.juanvison.modulevn.device.VNCloudEvent;
import com.juanvison.modulevn.player.VNCloudPlayer;
import com.bravora.commonutils.base.RequestCallback;
import com.bravora.commonutils.cache.HabitCache;
import com.bravora.commonutils.cache.LocalCacheManager;
import com.bravora.commonutils.cache.impl.HttpFileCache;
import com.bravora.commonutils.cache.impl.TSSource;
import com.bravora.commonutils.cache.impl.TSSourceV2;
import com.bravora.commonutils.pojo.Size;
import com.bravora.commonutils.utils.DateUtil;
import com.bravora.commonutils.utils.FileUtil;
import com.bravora.commonutils.utils.VersionComparator;
import com.bravora.commonutils.weight.GLSurfaceViewOrg;
import com.bravora.modulemain.cloud.JACloudEvent;
import com.bravora.modulemain.cloud.JACloudPlayer;
import com.bravora.modulemain.helper.ServicePromptHelper;
import com.bravora.modulemain.helper.UserContractHelper;
import com.bravora.modulemain.helper.VideoManager;
import com.bravora.modulemain.helper.log.CloudRecordCollector;
import com.bravora.modulemain.helper.log.CloudRecordLogger;
import com.bravora.modulemain.listenner.OnPlayerPlayListener;
import com.bravora.modulemain.mvpdisplay.contact.EventControlContact;
import com.bravora.modulemain.utils.EseeidPixelChangeConfigUtil;
import com.bravora.modulemain.utils.EventPropertyMarkTypeByAlarmUtils;
import com.bravora.modulesrc.SrcStringManager;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 云回放公共编辑类
 */
public class CloudEventControlPresenter extends BaseDisplayPresenter<EventControlContact.IView>
        implements EventControlContact.Presenter,
        FrameResultListener, OnPlayErrorListener, OnPlayerPlayListener {

    /**
     * Log tag for every JALog call in this presenter.
     */
    private static final String TAG = "TAG_CLOUD_EVENT";
    /**
     * Last argument to LocalCacheManager.getCacheFile when performDownload builds the path of a
     * cached TS file for an event.
     */
    private static final String CLOUD_VIDEO_TS = "cloud_video_ts";

    /**
     * Created in init on the calling thread's looper and used to post download and option results
     * back. release clears and nulls it, so every later post is guarded by a null check and is
     * then skipped.
     */
    private Handler mHandler;

    /**
     * 是否曾经被禁用
     */
    private boolean mIsCloudDisabledBefore = false;
    /**
     * Set false by onPause and true by onResume and setEnabled(true). onRenderedFirstFrame pauses
     * the player when the first frame arrives while this is false.
     */
    protected boolean mResume = true;
    /**
     * 获取搜寻结果时，要从服务器获取的附加时间的缓存时间
     */
    private int mSearchCacheTime = 120;
    /**
     * 云存储天数
     */
    private int mCloudDay = 0;

    //上传加载云回放loading状态
    private boolean hasUploadCloudReplayLoadLog = false;

    /**
     * Per-surface stats collector, restored by view hash or created in initCloudLogger. It is
     * rebuilt when selectChannel moves to another logger channel.
     */
    private CloudRecordCollector mCloudLogger;
    /**
     * Event most recently started by startPlay. playNext advances from it, and setEnabled and
     * selectChannel resync it from the player's PROP_CLOUD_EVENT property.
     */
    private EventProperty mLastPlayEvent;
    /**
     * At most one pending end-of-playback task, posted on the GL surface view. Pause, a new start
     * and a channel switch remove it, and it nulls itself when it runs.
     */
    private PlayOverRunnable mPlayOverRunnable;
    /**
     * One-shot flag: the first-playback stream timing is closed exactly once, by the first frame,
     * a play error or a failed start, whichever comes first.
     */
    private boolean mHasPlaybackTimeLog;
    /**
     * One-shot flag: the first timeline search timing is stopped only once, on whichever search
     * path finishes first.
     */
    private boolean mHasTimeLineSearchTimeLog;

    /**
     * Rounds the download ratio in onProgressChanged to two decimals with a '.' separator, so
     * Double.parseDouble can read the text back.
     */
    private DecimalFormat decimalFormat;

    //云回放下载
    private String downloadRecordPath;
    /**
     * TS segment download in progress for a download request; release cancels it.
     */
    private TSSourceV2 mCurrentTSSource = null;
    /**
     * Converts a cached TS file into the saved video and reports progress back through
     * onProgressChanged, because this presenter is its listener.
     */
    private VideoManager videoManager;
    //下载线程
    private HandlerThread downloadThread;
    private Handler downloadHandler;

    /**
     * Created once when the presenter is enabled with rendering, and uploaded and nulled by
     * recordPlotLog with upload set. Every use checks it for null first.
     */
    private CloudPlotLogger cloudPlotLogger;

    /**
     * Requires mDevice. The GL surface's hash is the key that lets presenters on the same view
     * share the attached player and the restored logger, so player and logger must both be set up
     * with the same viewFlag.
     */
    @Override
    public void init() {
        if (mDevice == null) {
            return;
        }
        GLSurfaceViewOrg surfaceView = getView().getGLSurfaceView();
        int viewFlag = surfaceView.hashCode();
        mHandler = new Handler();
        initPlayer(surfaceView, viewFlag);
        initCloudLogger(viewFlag);
        videoManager = new VideoManager();
        videoManager.setOnPlayerPlayListener(this);
        // Minimum and maximum of two fraction digits make a ratio of 0.5 format as "0.50" and a
        // ratio of 0.256 format as "0.26".
        decimalFormat = new DecimalFormat("#.##");  //格式化进度百分比
        decimalFormat.setMaximumFractionDigits(2);
        decimalFormat.setMinimumFractionDigits(2);
        // Some locales use ',' as the decimal separator, which Double.parseDouble would reject in
        // onProgressChanged.
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator('.');
        decimalFormat.setDecimalFormatSymbols(symbols);
    }

    /**
     * Reuses a type-3 player already attached to this view flag, with its render pipe, or creates
     * one. It then wires the extra texture views of dual-camera and closeup devices and hands the
     * render pipe to the view last.
     */
    private void initPlayer(SurfaceView surfaceView, int viewFlag) {
        if (mDevice == null) {
            return;
        }
        List<Player> players = mDevice.getAttachPlayers(viewFlag);
        for (Player player : players) {
            // 3: 云回放播放器
            if (player.getType() == 3) {
                mPlayer = (DevicePlayer) player;
                mRenderPipe = mPlayer.getCurrentRender();
                // A reused player keeps its current render, so only a new player needs
                // bindSurfaceView below.
                mPlayer.reuse();
                break;
            }
        }
        // The player class follows the wrapper: VN devices get VNCloudPlayer and other non-Lv
        // devices get JACloudPlayer. Attaching it under viewFlag lets the next initPlayer on this
        // view find and reuse it.
        if (mPlayer == null) {
            if (!mWrapper.isLvDevice()) {
                if (mWrapper.isVnDevice()) {
                    mPlayer = new VNCloudPlayer(mDevice);
                } else {
                    mPlayer = new JACloudPlayer(mDevice);
                }
            }
            mDevice.attachPlayer(viewFlag, mPlayer);
            mRenderPipe = mPlayer.bindSurfaceView(surfaceView);
        }

        // Each texture view may not have its render helper yet. In that case binding is deferred
        // to the view's prepare callback, and the helper fields stay unset until the callback
        // runs.
        if (mWrapper.isDualCameraDevice() || mWrapper.isCloseupDevice()) {
            final GLTextureView surfaceView1 = getView().getGLTextureView();
            final GLTextureView surfaceView2 = getView().getGLTextureView1();
            final GLTextureView surfaceView3 = getView().getGLTextureView2();

            if(surfaceView1 != null){
                if (surfaceView1.getRenderHelper() != null) {
                    // The second argument is true for dual-camera devices and false for closeup
                    // devices.
                    mPlayer.bindTextureView(surfaceView1, !mWrapper.isCloseupDevice());
                    mGLRenderHelper = surfaceView1.getRenderHelper();
                    mGLRenderHelper.bindTextureViewGesture(surfaceView1);
                    mGLRenderHelper.enableScale(true);
                    getView().onGLRenderHelperInit(mGLRenderHelper);
                } else {
                    // Runs later, once the texture view is prepared, and repeats the immediate
                    // branch above.
                    surfaceView1.addOnPrepareCallBack(() -> {
                        mPlayer.bindTextureView(surfaceView1, !mWrapper.isCloseupDevice());
                        mGLRenderHelper = surfaceView1.getRenderHelper();
                        mGLRenderHelper.bindTextureViewGesture(surfaceView1);
                        mGLRenderHelper.enableScale(true);
                        getView().onGLRenderHelperInit(mGLRenderHelper);
                    });
                }
            } else if (mWrapper.isDualCameraDevice()) {
                //如果surfaceView1==null,说明当前是双目镜联动模式，设置cropMode，实现联动算法
                if (mWrapper.isLensSupportLinkageDevice()) {
                    mPlayer.setCropMode(2);//设置分屏左右切割为预览比例
                } else {
                    mPlayer.setCropMode(1);//设置渲染器支持裁剪，直接渲染左右摄像头
                }
            }

            // The second and third lenses get their own render helper and gesture binding only
            // when the device does not link lenses. The deferred paths also enable scaling and
            // apply the virtual splicing parameters.
            if(surfaceView2 != null){
                if(surfaceView2.getRenderHelper() != null){
                    mPlayer.bindTextureView1(surfaceView2, mWrapper.isRealTripleCameraDevice());
                    if (!mWrapper.isLensSupportLinkageDevice()) {
                        mGLRenderHelper1 = surfaceView2.getRenderHelper();
                        mGLRenderHelper1.bindTextureViewGesture(surfaceView2);
                        getView().onGLRenderHelperInit1(mGLRenderHelper1);
                    }
                } else {
                    surfaceView2.addOnPrepareCallBack(() -> {
                        mPlayer.bindTextureView1(surfaceView2, mWrapper.isRealTripleCameraDevice());
                        if (!mWrapper.isLensSupportLinkageDevice()) {
                            mGLRenderHelper1 = surfaceView2.getRenderHelper();
                            mGLRenderHelper1.bindTextureViewGesture(surfaceView2);
                            mGLRenderHelper1.enableScale(true);
                            getView().onGLRenderHelperInit1(mGLRenderHelper1);
                            mGLRenderHelper1.updateScreenDisplayParams(VirtualSplicingUtil.getVirtualSplicingParams(mWrapper));
                        }
                    });
                }
            }

            if(surfaceView3 != null){
                if(surfaceView3.getRenderHelper() != null){
                    mPlayer.bindTextureView2(surfaceView3);
                    if (!mWrapper.isLensSupportLinkageDevice()) {
                        mGLRenderHelper2 = surfaceView3.getRenderHelper();
                        mGLRenderHelper2.bindTextureViewGesture(surfaceView3);
                        getView().onGLRenderHelperInit2(mGLRenderHelper2);
                    }
                } else {
                    surfaceView3.addOnPrepareCallBack(() -> {
                        mPlayer.bindTextureView2(surfaceView3);
                        if (!mWrapper.isLensSupportLinkageDevice()) {
                            mGLRenderHelper2 = surfaceView3.getRenderHelper();
                            mGLRenderHelper2.bindTextureViewGesture(surfaceView3);
                            mGLRenderHelper2.enableScale(true);
                            getView().onGLRenderHelperInit2(mGLRenderHelper2);
                            mGLRenderHelper2.updateScreenDisplayParams(VirtualSplicingUtil.getVirtualSplicingParams(mWrapper));
                        }
                    });
                }
            }
        }

        // Called after all surfaces are bound, so the view receives the pipe of the player
        // actually in use.
        getView().onRenderInit(mRenderPipe);
    }

    /**
     * Restoring by viewFlag keeps counters accumulated by an earlier presenter on the same
     * surface. A group wrapper logs the real sub-device's UID and the camera's index inside that
     * sub-device. For example, group channel 5 whose camera sits at index 1 of its device is
     * logged as channel 1.
     */
    private void initCloudLogger(int viewFlag) {
        if (mWrapper == null) {
            return;
        }
        mCloudLogger = CloudRecordLogger.restore(viewFlag);
        if (mCloudLogger == null) {
            mCloudLogger = new CloudRecordLogger(viewFlag);
        }
        if (mWrapper.isGroup()) {
            if (mDevice != null) {
                DeviceWrapper wrapper = getRealWrapper(mChannel);
                mCloudLogger.setDeviceId(wrapper.getUID());
                MonitorCamera camera = mDevice.getCamera(mChannel);
                int channel = wrapper.getDevice().indexOf(camera);
                mCloudLogger.setChannel(channel);
            }
        } else {
            mCloudLogger.setDeviceId(mWrapper.getUID());
            mCloudLogger.setChannel(mChannel);
            // Network type 1 marks an LTE-capable device and 0 any other. Only non-group wrappers
            // record network and device type.
            mCloudLogger.deviceNetType(mWrapper.getLTE().isSupport() ? 1 : 0);
            mCloudLogger.deviceType(getDeviceType());
        }
    }

    /**
     * 构建云存储设备类型，分单射设备和电池设备
     */
    public int getDeviceType() {
        // Checks run in this order and the first match wins, so a device that reports both single
        // and battery yields 0. A device matching none also yields 0, the same as single.
        if (mWrapper.isSingleDev()) {
            return 0x00000000;
        } else if (mWrapper.isBatteryDev()) {
            return 0x00000001;
        } else if (mWrapper.isNVR()) {
            return 0x00000002;
        } else if (mWrapper.isGateway()) {
            return 0x00000004;
        } else if (mWrapper.isTouchNVR()) {
            return 0x00000005;
        } else {
            return 0x00000000;
        }
    }

    @Override
    protected void release(boolean dropConnection) {
        // Closes the traffic record only while enabled, then uploads both loggers. recordPlotLog
        // with upload set nulls cloudPlotLogger, so later callbacks skip it.
        if (mCloudLogger != null) {
            if (isEnabled()) {
                mCloudLogger.stopRecordDataTraffic(getContext());
            }
            mCloudLogger.upload();
            recordPlotLog(0, true);
        }

        // Dropping queued callbacks and nulling the handler makes every pending or future mHandler
        // post in this presenter a no-op.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }

        if (mCurrentTSSource != null) {
            mCurrentTSSource.cancel();
            mCurrentTSSource = null;
        }

        // Queued download work is removed, and the release task is posted to the download thread
        // itself, so videoManager is released on the thread that used it before the thread quits.
        if (downloadHandler!=null){
            downloadHandler.removeCallbacksAndMessages(null);
            downloadHandler.post(()->{
                videoManager.release();
                downloadHandler = null;
                if (downloadThread != null) {
                    downloadThread.quitSafely();
                    downloadThread = null;
                }
            });
        }
        // The base release runs last, after the cloud-specific resources above are torn down.
        super.release(dropConnection);
    }

    /**
     * Enabling registers this presenter as the player's error and frame listener. Disabling stops
     * the player only when render is true, and both directions start or stop traffic recording on
     * the logger.
     */
    @Override
    public void setEnabled(boolean enabled, boolean render) {
        super.setEnabled(enabled, render);

        if (enabled) {
            if (mRenderPipe == null || mPlayer == null) {
                return;
            }

            mResume = true;
            mPlayer.setOnPlayErrorListener(this);
            mPlayer.setFrameResultListener(this);
            if (render) {
                // With rendering, the display cache is told the play type is 1, and a fresh plot
                // logger starts timing unless one is still alive.
                mWrapper.getDisplay().getCache().setPlayType(1);
                if (cloudPlotLogger == null) {
                    cloudPlotLogger = new CloudPlotLogger();
                    cloudPlotLogger.recordStartTime();
                }
            }
            // The player may have moved on to another event while this presenter was disabled. A
            // differing index makes the player's current event the one playNext continues from.
            if (mLastPlayEvent != null) {
                EventProperty eventProperty = (EventProperty) mPlayer.getProperty().get(
                        "PROP_CLOUD_EVENT");
                if (eventProperty != null && mLastPlayEvent.getIndex() != eventProperty.getIndex()) {
                    mLastPlayEvent = eventProperty;
                }
            }

            mCloudLogger.startRecordDataTraffic(getContext());
        } else {
            if (render) {
                mPlayer.stop();
            }
            mCloudLogger.stopRecordDataTraffic(getContext());
        }
    }

    @Override
    public void onResume() {
        // Asks the view to restart only when the last beforeSearch found cloud bought but unbound
        // and the presenter was paused in between; other resumes just refresh the battery state.
        if (mIsCloudDisabledBefore && !mResume) {
            getView().restart();
        }
        mResume = true;
        checkBatterySaveStatus();
    }

    @Override
    public void onPause() {
        if (isEnabled()) {
            // Hides the loading indicator of the current channel so it does not stay visible while
            // paused.
            if (mRenderPipe != null && mChannel >= 0) {
                mRenderPipe.dismissLoading(mChannel);
            }
        }
        mResume = false;
    }

    @Override
    public void selectChannel(int channel) {
        super.selectChannel(channel);
        if (getView() == null) {
            return;
        }
        // The logger is tied to one channel. On a change, the old logger uploads and
        // initCloudLogger rebuilds it for the new channel, restarting traffic recording if
        // enabled.
        GLSurfaceViewOrg gLSurfaceView = getView().getGLSurfaceView();
        if (mCloudLogger.getChannel() != channel) {
            mCloudLogger.stopRecordDataTraffic(getContext());
            mCloudLogger.upload();
            initCloudLogger(gLSurfaceView.hashCode());
            if (isEnabled()) {
                mCloudLogger.startRecordDataTraffic(getContext());
            }
        }
        // If the player is already playing the selected channel, playback continues and
        // mLastPlayEvent is taken from the player when unset. The pending end task is then kept.
        if (mPlayer.isPlaying(channel)) {
            if (mLastPlayEvent == null) {
                EventProperty eventProperty = (EventProperty) mPlayer.getProperty().get(
                        "PROP_CLOUD_EVENT");
                if (eventProperty != null) {
                    mLastPlayEvent = eventProperty;
                }
            }
            return;
        } else if (isEnabled()) {
            // 播放器当前通道与所选通道不同时停止播放
            int playerChannel = (Integer) mPlayer.getProperty().get("PROP_CHANNEL");
            // PROP_CHANNEL is the channel startPlay committed, so playback of a different channel
            // is stopped when the presenter is enabled.
            if (playerChannel != channel) {
                stopPlay();
            }
        }
        // Removes the end-of-playback task so it cannot stop the newly selected channel's
        // playback.
        if (mPlayOverRunnable != null) {
            if (gLSurfaceView != null) {
                gLSurfaceView.removeCallbacks(mPlayOverRunnable);
                mPlayOverRunnable = null;
            }
        }
    }

    /**
     * Returns null for every range; cloud events are read through getRecords and findEvent
     * instead.
     */
    @Override
    public List<EventProperty> findEvents(int fromTimeInSec, int toTimeInSec) {
        return null;
    }

    private void initCloudEvent() {
        // Lazily creates the camera's Events object: VNCloudEvent for VN devices, and for other
        // non-Lv devices JACloudEvent built from the wrapper's m3u8 file list.
        Events cloudEvent = mCamera.getCloudEvent();
        if (cloudEvent == null) {
            if (!mWrapper.isLvDevice()) {
                if (mWrapper.isVnDevice()){
                    cloudEvent = new VNCloudEvent();
                } else {
                    cloudEvent = new JACloudEvent(mWrapper.retrieveM3u8FileList());
                }
            }
            mCamera.bindCloudEvent(cloudEvent);
        }
    }

    /**
     * 通过缓存搜索事件。
     *
     * @param fromTimeInSec 搜索的起始时间。
     * @return true：搜索结果已获取。 false：需要连接设备来获取结果。
     */
    private boolean searchViaCache(int fromTimeInSec) {
        Events cloudEvent = mCamera.getCloudEvent();
        // A hit means the cache already holds records for fromTimeInSec within mSearchCacheTime
        // seconds (120 by default). The view then gets the cached list for that day, and the
        // first-search timing is closed as a success.
        boolean hasSearched = cloudEvent.hasRecordFoundInXSecond(fromTimeInSec, mSearchCacheTime);
        if (hasSearched) {
            // 搜索存在，无需重复搜索。
            EventControlContact.IView view = getView();
            String searchDate = DateUtil.longToYMdDate(fromTimeInSec);
            List<EventProperty> result = cloudEvent.getRecordList(searchDate);
            view.showSearchResult(true, result, fromTimeInSec);
            if (!mHasTimeLineSearchTimeLog) {
                mCloudLogger.stopSearchRecord(true);
                mHasTimeLineSearchTimeLog = true;
            }
            if (cloudPlotLogger != null) {
                cloudPlotLogger.TimeLineDur();
            }

            return true;
        }
        return false;
    }


    private void performSearch(int fromTimeInSec) {
        EventControlContact.IView view = getView();
        view.onSearchStart(fromTimeInSec);
        JALog.d(TAG, () -> "performSearch: start---" + fromTimeInSec);

        // Two requests run in parallel: the alarm messages for the GMT day and the cloud event
        // search. The latch lets the search result wait on an IO thread until the alarm callback
        // has run, whether it succeeded or not.
        final AtomicReference<List<AlertSimpleInfo>> alarmMessageInfoList = new AtomicReference<>();
        // 按GMT日期请求当天的告警消息
        SimpleDateFormat timeFormat2 = new SimpleDateFormat("yyyyMMdd");
        timeFormat2.setTimeZone(TimeZone.getTimeZone("GMT"));
        // fromTimeInSec is multiplied by 1000 because format takes milliseconds, and GMT keeps the
        // day string in line with getSearchTimeInterval.
        String format = timeFormat2.format(fromTimeInSec * 1000L);
        JALog.i(TAG, "start request thr alarm Messages the day is " + format);

        final CountDownLatch countDownLatch = new CountDownLatch(1);
        mWrapper.getAlarm().getAlertSimpleMessageListByDay(format, new RequestCallback<List<AlertSimpleInfo>>() {

            @Override
            public void result(boolean result, List<AlertSimpleInfo> alertMessageInfos) {
                // The reference is set only on success with a non-null list. It stays null
                // otherwise, and the marking step below is then skipped.
                if (alertMessageInfos != null && result) {
                    JALog.i(TAG, format + " onResult success" + alertMessageInfos.size());
                    alarmMessageInfoList.set(alertMessageInfos);
                }
                // Counted down on every outcome, so the waiting IO task is always released once
                // the callback runs.
                countDownLatch.countDown();
            }
        });

        Events cloudEvent = mCamera.getCloudEvent();
        // Cancels any running search so only this newest session reports results for the camera.
        SearchSession existSession = cloudEvent.getExistSession();
        if (existSession != null) {
            existSession.cancel();
        }

        JALog.i(TAG, "performSearch: start cloudEvent.newSession");
        cloudEvent.newSession().from(fromTimeInSec).cloudDay(mCloudDay)
                .addListener((camera, result) -> {
                    JALog.d(TAG, () -> "performSearch: result = " + result);
                    // Results are dropped when the presenter is disabled or the camera changed
                    // while the search ran.
                    if (!isEnabled() || !camera.equals(mCamera)) {
                        return;
                    }
                    EventControlContact.IView view1 = getView();
                    if (view1 == null) {
                        return;
                    }
                    // Posting to the GL surface view moves the result to the UI thread, where the
                    // view is checked again because it may have been detached meanwhile.
                    view1.getGLSurfaceView().post(() -> {
                        EventControlContact.IView view2 = getView();
                        if (view2 == null || !isEnabled()) {
                            return;
                        }

                        // Result 0 means records were found, 1 means the search succeeded with no
                        // records, and any other value is a failure.
                        if (result == 0) {
                            // 搜索成功
                            // 在IO线程等待告警消息列表返回，并据此标记录像事件类型
                            ThreadUtils.runOnIoThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Blocks only this IO task until the alarm list callback
                                        // runs. The records are then marked with event types from
                                        // the alarms before the UI thread reads the same day's
                                        // list.
                                        countDownLatch.await();
                                        List<AlertSimpleInfo> list = alarmMessageInfoList.get();
                                        JALog.i(TAG, "请求消息列表成功" + (list == null ? -1 : list.size()));
                                        if (!CollectionUtils.isEmpty(list)) {
                                            EventPropertyMarkTypeByAlarmUtils.markEventType(mWrapper, mCamera.getCloudEvent().getRecordList(DateUtil.longToYMdDate(fromTimeInSec)), list);
                                        }
                                        ThreadUtils.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (getView() == null || !isEnabled()) {
                                                    return;
                                                }
                                                List<EventProperty> result = mCamera.getCloudEvent().getRecordList(DateUtil.longToYMdDate(fromTimeInSec));
                                                getView().showSearchResult(true, result, fromTimeInSec);
                                                if (!mHasTimeLineSearchTimeLog) {
                                                    mCloudLogger.stopSearchRecord(true);
                                                    mHasTimeLineSearchTimeLog = true;
                                                }
                                                if (cloudPlotLogger != null) {
                                                    cloudPlotLogger.TimeLineDur();
                                                }
                                            }
                                        });
                                    } catch (InterruptedException e) {
                                        // Restores the interrupt flag; the result is then never
                                        // shown for this search.
                                        Thread.currentThread().interrupt();
                                    }
                                }
                            });
                        } else {
                            if (result == 1) {
                                // 搜索成功，但无结果
                                view2.showSearchResult(true, null, fromTimeInSec);
                                mRenderPipe.dismissLoading(mChannel);
                                if (!mHasTimeLineSearchTimeLog) {
                                    mCloudLogger.stopSearchRecord(true);
                                    mHasTimeLineSearchTimeLog = true;
                                }
                                if (cloudPlotLogger != null) {
                                    cloudPlotLogger.TimeLineDur();
                                    cloudPlotLogger.Msg("时间轴检索成功，无录像");
                                }
                            } else {
                                // 搜索失败
                                view2.showSearchResult(false, null, fromTimeInSec);
                                mRenderPipe.dismissLoading(mChannel);
                                if (!mHasTimeLineSearchTimeLog) {
                                    mCloudLogger.stopSearchRecord(false);
                                    mHasTimeLineSearchTimeLog = true;
                                }
                                if (cloudPlotLogger != null) {
                                    cloudPlotLogger.Msg("时间轴检索失败");
                                }
                            }
                        }
                    });
                })
                .commit();
    }

    @Override
    public void setSearchCacheTime(int searchCacheTime) {
        // search() resets this to 120 before every remote search, so a custom value only affects
        // the cache checks that follow this call.
        mSearchCacheTime = searchCacheTime;
    }

    @Override
    public void checkAlarmEnable() {
        // The tip key joins UID and channel. The option check runs only for multi-channel
        // wrappers, only while HabitCache still says to show the tip, and only when the real
        // channel has cloud bought.
        String key = mWrapper.getUID() + mChannel;
        DeviceWrapper realWrapper = getRealWrapper(mChannel);
        if (mWrapper.getChannelCount() != 1 && HabitCache.shouldShowGWDevHasShowOpenMotionTip(key) && isCloudBought(realWrapper)) {
            mWrapper.getDevice().getOptions()
                    .disableMatchExistsGettingObj()
                    .newGetSession()
                    .usePassword()
                    .closeAfterFinish()
                    .appendAlarmSetting()
                    .appendDeviceInfo()
                    .appendCapabilitySet()
                    .appendChannelManager(mChannel)
                    .addListener((device, resultCode, paramA, paramB) -> {
                        if (mWrapper == null) {
                            return;
                        }
                        if (resultCode == 0) {
                            // NVRs without setting support only restore the options session and
                            // show nothing.
                            if (mWrapper.isNVR() && !mWrapper.nvrSupportSetting()) {
                                mWrapper.getDevice().getOptions().restoreSession();
                                return;
                            }
                            Options options = device.getCamera(mChannel).getOptions();
                            if (options == null || device.getCamera(mChannel) == null) {
                                return;
                            }
                            // Only an explicit false shows the dialog; null (unknown) is ignored.
                            // After showing it, the key is stored so the tip is not offered again.
                            Boolean isPIREnabled = options.isPIREnabled(false);
                            if (isPIREnabled != null && !isPIREnabled && mHandler != null) {
                                mHandler.post(() -> {
                                    if (getView() == null) {
                                        return;
                                    }
                                    getView().showEnableMotionDialog(realWrapper.getUID(), mChannel);
                                    HabitCache.setGWDevHasShowOpenMotionTip(key);
                                });
                            }
                            // Restores the device's options session after a successful read,
                            // whether or not the dialog was posted.
                            mWrapper.getDevice().getOptions().restoreSession();
                        }
                    }).commit();
        }
    }

    /**
     * 判断是否购买云存储功能
     */
    private boolean isCloudBought(DeviceWrapper deviceWrapper) {
        boolean isCloudBought = false;
        if (deviceWrapper != null) {
            // A null wrapper counts as not bought.
            isCloudBought = deviceWrapper.getCloud().hasBought(mChannel);
        }
        return isCloudBought;
    }

    @Override
    public void searchSameDayRecord(long date) {
        // Same as the two-argument form with sameDay false, so a failed gate always dismisses the
        // loading indicator.
        searchSameDayRecord(date, false);
    }

    @Override
    public void searchSameDayRecord(long date, boolean sameDay) {
        // Starts the first-search timing only if no search has closed it yet. A failed
        // beforeSearch closes it as a failure and skips the search; sameDay true keeps the loading
        // indicator up.
        mCloudLogger.setRecordDate(date);
        if (!mHasTimeLineSearchTimeLog) {
            mCloudLogger.startSearchRecord();
        }
        if (!beforeSearch(date)) {
            if (mRenderPipe != null) {
                if (!sameDay) {
                    mRenderPipe.dismissLoading(mChannel);
                }
            }
            if (!mHasTimeLineSearchTimeLog) {
                mCloudLogger.stopSearchRecord(false);
                mHasTimeLineSearchTimeLog = true;
            }
            return;
        }
        search(date);
    }

    private void search(long date) {
        // Makes sure Events exists, then tries the short-term cache, then the per-day map, and
        // only then starts a remote session.
        initCloudEvent();
        // interval[0] is the GMT midnight of the requested day in seconds and is the start time
        // for both cache lookup and remote search.
        int[] interval = getSearchTimeInterval(date);
        boolean needConnect = !searchViaCache(interval[0]);
        if (needConnect) {
            // Converts milliseconds to seconds for the day key and the time shown with the result.
            long dateSecond = date / 1000;
            String dateStr = DateUtil.longToYMdDate(dateSecond);
            Events cloudEvent = mCamera.getCloudEvent();
            //非当天、已有缓存且在保存天数范围内时，直接使用缓存结果
            if (!DateUtil.isTheSameDay(date,System.currentTimeMillis(), "GMT") && cloudEvent.isExistInMap(dateStr) && isInCloudDay(date,mCloudDay)){
                // The per-day map is used only for a day other than today (GMT), already loaded,
                // and inside the retention window. Today's list may still grow, so today goes to a
                // remote search.
                EventControlContact.IView view = getView();
                List<EventProperty> result = cloudEvent.getRecordList(dateStr);
                view.showSearchResult(true, result, (int) dateSecond);
                if (!mHasTimeLineSearchTimeLog) {
                    mCloudLogger.stopSearchRecord(true);
                    mHasTimeLineSearchTimeLog = true;
                }
                if (cloudPlotLogger != null) {
                    cloudPlotLogger.TimeLineDur();
                }
                return;
            }
            mSearchCacheTime = 120;
            performSearch(interval[0]);
        }
    }

    /**
     * 是否在保存天数范围内
     *
     * @param date 查询时间
     * @param cloudDay 云存储保存天数
     * @return 是/否
     */
    private boolean isInCloudDay(long date, int cloudDay) {
        // Adds one to the day distance and compares it with the retention days. For example, with
        // cloudDay 7, a distance of 6 gives 7 and is kept, while a distance of 7 gives 8 and is
        // not. cloudDay 0 rejects every date.
        int dateBetweenToDay = DateUtil.getDateBetweenToDay(new Date(date)) + 1;
        return dateBetweenToDay <= cloudDay;
    }

    @Override
    public void preSearchSameDayRecord(long date) {
        // Runs the search without the beforeSearch gate or the search timing log.
        search(date);
    }

    @Override
    public void searchOnExistSession(boolean switchIfExist, long date) {
        final Events cloudEvent = mCamera.getCloudEvent();
        if (cloudEvent == null) {
            return;
        }
        SearchSession existSession = cloudEvent.getExistSession();
        // A running session means a search is already under way. A second listener is attached
        // instead of starting another search, and results are shown for the session's own start
        // time.
        if (existSession != null) {
            existSession.addListener((cameraCaller, result) -> {
                JALog.d(TAG, () -> "searchOnExistSession: result = " + result);
                // 正在搜索，无需重复搜索，再绑定一个会话。
                if (!isEnabled() || !cameraCaller.equals(mCamera)) {
                    return;
                }
                EventControlContact.IView view = getView();
                if (view == null) {
                    return;
                }
                view.getGLSurfaceView().post(() -> {
                    if (result == 0) {
                        // 搜索成功
                        view.showSearchResult(true, mCamera.getCloudEvent().getRecordList(DateUtil
                                .longToYMdDate(existSession.getFrom())), existSession.getFrom());
                        if (cloudPlotLogger != null) {
                            cloudPlotLogger.TimeLineDur();
                        }
                    } else {
                        // Empty and failed results report time 0 rather than the session's start
                        // time.
                        if (result == 1) {
                            // 搜索成功，但无结果
                            view.showSearchResult(true, null, 0);
                            mRenderPipe.dismissLoading(mChannel);
                            if (cloudPlotLogger != null) {
                                cloudPlotLogger.TimeLineDur();
                                cloudPlotLogger.Msg("时间轴检索成功，无录像");
                            }
                        } else {
                            // 搜索失败
                            view.showSearchResult(false, null, 0);
                            mRenderPipe.dismissLoading(mChannel);
                            if (cloudPlotLogger != null) {
                                cloudPlotLogger.Msg("时间轴检索失败");
                            }
                        }
                    }
                });
            });
        } else {
            // Without a running session, a passed gate shows whatever the cache already holds for
            // the date; no search is started.
            if (switchIfExist) {
                EventControlContact.IView view = getView();
                if (view == null) {
                    return;
                }
                if (!beforeSearch(date)) {
                    return;
                }
                view.getGLSurfaceView().post(() -> {
                    if (getView() == null) {
                        return;
                    }
                    List<EventProperty> result = cloudEvent.getRecordList(DateUtil.longToYMdDate(date / 1000));
                    getView().showSearchResult(true, result, (int) (date / 1000));
                    mRenderPipe.dismissLoading(mChannel);
                    if (cloudPlotLogger != null) {
                        cloudPlotLogger.TimeLineDur();
                    }
                });
            }
        }
    }

    @Override
    public List<EventProperty> getRecords(String... date) {
        Events cloudEvent = mCamera.getCloudEvent();
        if (cloudEvent != null) {
            // Forwards the day strings unchanged; null is returned when no Events object is bound
            // yet.
            return cloudEvent.getRecordList(date);
        }
        return null;
    }

    protected boolean beforeSearch(long date) {
        // Gate for searching: it returns true only when the real device channel has cloud bought,
        // showing the matching prompt and logging the load status otherwise. Its side effects
        // include the disabled flag used by onResume, loading services, mCloudDay, the expiry
        // prompts and the package name query.
        mIsCloudDisabledBefore = false;
        DeviceWrapper wrapper = getRealWrapper(mChannel);
        MonitorCamera camera = mDevice.getCamera(mChannel);
        // channel is the camera's index inside the real device; for group wrappers this differs
        // from mChannel.
        int channel = wrapper.getDevice().indexOf(camera);
        // A shared device must allow cloud playback and have cloud bought. Otherwise the
        // share-specific prompt is shown and load status 3 or 2 is logged.
        if (wrapper.isFromShare()) {
            if (cloudPlotLogger != null) {
                cloudPlotLogger.CloudStatus(false);
                cloudPlotLogger.Msg("分享设备");
            }
            if (!wrapper.shareDeviceSupportCloudPlayback()) {
                getView().showCloudDisabledWithShare();
                upLoadCloudReplayLoadLog(3);
                return false;
            }

            if (!wrapper.getCloud().hasBought(channel)) {
                if (wrapper.shareDeviceSupportBuyCloudService()) {
                    getView().showNoCloudAndBuy();
                } else {
                    getView().showCloudNotBoughtWithShare();
                }
                upLoadCloudReplayLoadLog(2);
                return false;
            }
        }

        // An unbound but bought service still returns true. The flag only makes onResume restart
        // the view, and the enable prompt is not offered for shared devices.
        if (wrapper.getCloud().hasBought(channel)) {
            // 已购买云存储。
            if (!wrapper.getCloud().hasBound(channel)) {
                // 云存储已被禁用。
                // 但是，如果设备已被共享，则我们无法启用此云存储。
                mIsCloudDisabledBefore = true;
                if (!wrapper.isFromShare()) {
                    getView().showCloudDisabledAndOpen();
                }
                if (cloudPlotLogger != null) {
                    cloudPlotLogger.Msg("云存已购买，未开启");
                }
            }

            // Service loading is chosen by device family. mCloudDay is then read from the real
            // channel and later limits isInCloudDay.
            if (wrapper.isLvDevice()) {
                wrapper.getCloud().loadLvServices(null);
            } else if (wrapper.isVnDevice()) {
                wrapper.getCloud().loadVNServices(null);
            } else {
                wrapper.getCloud().loadServices(null);
            }
            mCloudDay = wrapper.getCloud().getCloudDay(channel);

            // The boundary is 7 unless the channel's current package gives another value through
            // ServicePromptHelper.
            int cloudPastExpireBoundary = getCloudPastExpireBoundary(wrapper, mChannel);
            boolean devHasCloudContract = devHasCloudContract(wrapper, mChannel);
            if (!devHasCloudContract) {
                // Expiring applies only without a cloud contract and when the end value is
                // positive and within the boundary. For example, boundary 7 and value 3 shows the
                // renew prompt, while 0 or 10 does not.
                if (wrapper.getCloud().getEndTime(channel) > 0 && wrapper.getCloud().getEndTime(channel) <= cloudPastExpireBoundary) {
                    if (!wrapper.isFromShare() || wrapper.shareDeviceSupportBuyCloudService()) {
                        //即将过期，弹出提示视图。
                        this.getView().showCloudExpiring(getContext().getString(SrcStringManager.SRC_playback_cloud_expire_renew));
                    }
                }
            }

            // A non-negative expire day counts as expired. Both prompts are hidden for shared
            // devices that cannot buy service.
            if (wrapper.getCloud().getExpireDay(channel) >= 0) {
                //过期了，弹出提示视图
                if (!wrapper.isFromShare() || wrapper.shareDeviceSupportBuyCloudService()) {
                    this.getView().showCloudExpiring(getContext().getString(SrcStringManager.SRC_playback_cloud_expired_renew));
                }
            }

            getView().showNormalCloudLayout();
            if (cloudPlotLogger != null) {
                cloudPlotLogger.CloudStatus(true);
            }
            // Fetches the package name for the plot log asynchronously; it does not affect the
            // returned value.
            tryGetCloudPackageName();
            return true;
        } else {
            // 尚未购买云存储。
            wrapper.getCloud().loadServices(null);
            //是否可显示迁移云存储
            if (!mWrapper.isGroup() && deviceHasTransferableCloud(wrapper)) {
                // Non-group devices with idle or transferable packages get the migration prompt
                // instead of the purchase prompt.
                getView().showCloudCanMigration();
                upLoadCloudReplayLoadLog(3);
                if (cloudPlotLogger != null) {
                    cloudPlotLogger.CloudStatus(false);
                    cloudPlotLogger.Msg("云存未购买，有云存套餐可迁移");
                }
                return false;
            }
            getView().showNoCloudAndBuy();
            upLoadCloudReplayLoadLog(2);
            if (cloudPlotLogger != null) {
                cloudPlotLogger.CloudStatus(false);
                cloudPlotLogger.Msg("云存未购买");
            }
            return false;
        }
    }

    /**
     * 设备是否拥有可迁移的云版本
     */
    private boolean deviceHasTransferableCloud(DeviceWrapper wrapper) {
        boolean hasTransferableCloud = false;
        // Lv and VN devices count idle services, and all others count transferable services. A
        // null or empty list means false.
        if (wrapper.isLvDevice() || wrapper.isVnDevice()) {
            List<CloudServiceInfo> idleServices = wrapper.getCloud().getIdleServices();
            hasTransferableCloud = idleServices != null && !idleServices.isEmpty();
        } else {
            List<TransferableServiceBean> transferableServices = wrapper.getCloud().getTransferableServices();
            hasTransferableCloud = transferableServices != null && !transferableServices.isEmpty();
        }

        return hasTransferableCloud;
    }

    @Override
    public void loadRecordSchedule() {
        final Events cloudEvent = mCamera.getCloudEvent();
        if (cloudEvent == null) {
            return;
        }
        // A loaded schedule is shown right away. Otherwise it is loaded, and the result is dropped
        // if the presenter was disabled or the camera changed meanwhile.
        if (cloudEvent.isRecordScheduleLoaded()) {
            getView().showRecordSchedule(cloudEvent.getRecordSchedule(), mChannel);
        } else {
            // 获取录制配置。
            cloudEvent.loadRecordSchedule((camera, result) -> {
                if (!isEnabled()) {
                    return;
                }
                if (!camera.equals(mCamera)) {
                    return;
                }
                getView().showRecordSchedule(cloudEvent.getRecordSchedule(), mChannel);
            });
        }
    }

    @Override
    public EventProperty findEvent(int time) {
        Events cloudEvent = mCamera.getCloudEvent();
        if (cloudEvent != null) {
            // Returns the next event at or after time per Events.findNext, or null when no Events
            // is bound.
            return cloudEvent.findNext(time);
        }
        return null;
    }

    @Override
    public boolean startPlay(int playTime) {
        // A paused player is resumed at its own position and playTime is ignored. The logger
        // restarts only if the resume succeeded.
        if (mPlayer.isPaused()) {
            boolean resume = mPlayer.resume();
            getView().sendReplayState(getCurrentReplayMode());
            if (resume) {
                mCloudLogger.startPlayback();
            }
            return resume;
        }
        return startPlay(playTime, false);
    }

    @Override
    public boolean startPlay(int time, boolean auto) {
        // Each failure path below closes the first-playback stream timing as a failure, once only.
        if (!mHasPlaybackTimeLog) {
            mCloudLogger.startPlaybackStream();
        }
        if (cloudPlotLogger != null) {
            cloudPlotLogger.recordStartPlayTime();
        }
        if (!beforePlay()) {
            if (!mHasPlaybackTimeLog) {
                mCloudLogger.stopPlaybackStream(false);
                mHasPlaybackTimeLog = true;
            }
            return false;
        }

        Events cloudEvent = mCamera.getCloudEvent();
        if (cloudEvent == null) {
            if (!mHasPlaybackTimeLog) {
                mCloudLogger.stopPlaybackStream(false);
                mHasPlaybackTimeLog = true;
            }
            return false;
        }
        EventProperty event = null;
        // Auto mode takes the next event from time and moves the view's clock to its start. A
        // manual pick prefers findWithMode(time, 1) and falls back to find(time).
        if (auto) {
            event = cloudEvent.findNext(time);
            if (event != null) {
                getView().showPlayTime(event.getStartTime() * 1000L, 0);
            }
        } else {
            event = cloudEvent.findWithMode(time, 1);
            if (event == null) {
                event = cloudEvent.find(time);
            }
        }
        if (event == null) {
            getView().showNoRecord();
            if (!mHasPlaybackTimeLog) {
                mCloudLogger.stopPlaybackStream(false);
                mHasPlaybackTimeLog = true;
            }

            return false;
        }
        // Hands the chosen event to the overload that sets the player's properties and starts
        // playback.
        return startPlay(event, time);
    }

    private boolean startPlay(final EventProperty currentEvent, int time) {
        View progressView = getView().getGLSurfaceView();
        // Any end task from the previous event is removed so it cannot stop the new playback.
        if (mPlayOverRunnable != null && progressView != null) {
            progressView.removeCallbacks(mPlayOverRunnable);
        }

        int progressInSec;
        EventProperty nextEvent;
        // The offset into the event is used only when time falls inside it. For example, an event
        // from 1000 to 1060 started at 1030 plays from 30, while time 1200 starts it at 0.
        if (time >= currentEvent.getStartTime() && time <= currentEvent.getEndTime()) {
            progressInSec = time - currentEvent.getStartTime();
        } else {
            progressInSec = 0;
        }

        try {
            nextEvent = getNextEvent(currentEvent);
            // Channel, event, next event and offset go in one commit that the player reads on
            // start. An IllegalStateException during the commit aborts the start.
            mPlayer.getProperty()
                    .put("PROP_CHANNEL", mChannel)
                    .put("PROP_CLOUD_EVENT", currentEvent)
                    .put("PROP_CLOUD_EVENT_NEXT", nextEvent)
                    .put("PROP_CLOUD_EVENT_PROGRESS", progressInSec)
                    .commit();
        } catch (IllegalStateException e) {
            return false;
        }

        // mLastPlayEvent changes only when the player really started, so playNext continues from
        // what is playing.
        if (mPlayer.start()) {
            mLastPlayEvent = currentEvent;
            getView().sendReplayState(getCurrentReplayMode());
            mCloudLogger.startPlayback();
            getView().hidePlayButton();
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取当前视频的下一个视频的事件
     */
    private EventProperty getNextEvent(EventProperty mEvents) {
        if (mEvents == null) {
            return null;
        }
        Events events = mCamera.getCloudEvent();
        if (events == null) {
            return null;
        }
        EventProperty nextEvent = null;
        // Event indexes can be stale against the current list. If the entry at the stored index is
        // a different event, the event is re-found by start time before stepping forward.
        int currentIndex = mEvents.getIndex();
        List<EventProperty> eventPropertyList = events.getRecordList();
        if (eventPropertyList == null || eventPropertyList.isEmpty() || currentIndex >= eventPropertyList.size()) {
            //视频录像列表为空，或者当前视频事件index不在视频列表内，直接返回
            return nextEvent;
        }
        if (!mEvents.equals(eventPropertyList.get(currentIndex))) {
            mEvents = events.find(mEvents.getStartTime());
            if (mEvents == null) {
                return nextEvent;
            }
        }
        // The following entry's index is corrected in place when it does not match its position.
        // For example, an event re-found at index 6 yields the entry at 7, which is set to index
        // 7.
        int nextIndex = mEvents.getIndex() + 1;
        if (eventPropertyList.isEmpty() || nextIndex >= eventPropertyList.size()) {
            //视频录像列表为空，或者下一个视频事件index不在视频列表内，直接返回
            return null;
        }
        nextEvent = eventPropertyList.get(nextIndex);
        if (nextEvent != null && nextEvent.getIndex() != nextIndex) {
            RecordInfo recordInfo = (RecordInfo) nextEvent;
            recordInfo.setIndex(nextIndex);
        }

        return nextEvent;
    }

    /**
     * 获取当前视频事件，并修正index
     */
    public EventProperty getModifyIndexEvent(EventProperty mEvents) {
        if (mEvents == null) {
            return null;
        }
        Events events = mCamera.getCloudEvent();
        if (events == null) {
            return null;
        }
        // Uses the same lookup as getNextEvent and returns the event as found in the current list.
        // It returns null for an empty list, an index past the end or a start time that is not
        // found.
        int currentIndex = mEvents.getIndex();
        List<EventProperty> eventPropertyList = events.getRecordList();
        if (eventPropertyList == null || eventPropertyList.isEmpty() || currentIndex >= eventPropertyList.size()) {
            //视频录像列表为空，或者当前视频事件index不在视频列表内，直接返回
            return null;
        }
        if (!mEvents.equals(eventPropertyList.get(currentIndex))) {
            mEvents = events.find(mEvents.getStartTime());
            if (mEvents == null) {
                return null;
            }
        }
        int findIndex = mEvents.getIndex();
        if (eventPropertyList.isEmpty() || currentIndex >= eventPropertyList.size()) {
            //视频录像列表为空，或者当前视频事件index不在视频列表内，直接返回
            return null;
        }
        if (mEvents != null && findIndex != currentIndex) {
            RecordInfo recordInfo = (RecordInfo) mEvents;
            recordInfo.setIndex(findIndex);
        }
        return mEvents;
    }

    @Override
    public boolean playNext() {
        EventProperty currentEvent = mLastPlayEvent;
        if (currentEvent == null) {
            return false;
        }
        // Starts the next event at its own start time, so its offset is 0; the view's clock is
        // moved there in milliseconds first.
        EventProperty nextEvent = getNextEvent(currentEvent);
        if (nextEvent == null) {
            return false;
        }
        getView().showPlayTime(nextEvent.getStartTime() * 1000L);
        return startPlay(nextEvent, nextEvent.getStartTime());
    }

    @Override
    public boolean seekToTime(final int time) {
        Events cloudEvent = mCamera.getCloudEvent();
        if (cloudEvent == null) {
            return false;
        }
        // Stopping first means startPlay does not take the resume branch and plays the event found
        // at time from its offset.
        getView().onSeekSuccess(time);
        stopPlay();
        return startPlay(time, false);
    }

    @Override
    public AIAbstractInfo getAIAbstractInfo(int startTime) {
        Events cloudEvent = mCamera.getCloudEvent();
        if (cloudEvent == null) {
            return null;
        }

        // Only events matching startTime are searched, and startTime 0 or below returns null. The
        // first info in list order whose message time is not after startTime is returned.
        EventProperty event = cloudEvent.find(startTime);
        if (event != null && startTime > 0) {
            List<AIAbstractInfo> aiAbstractInfoList = event.getAIAbstractInfos();
            if (aiAbstractInfoList != null && aiAbstractInfoList.size() > 0) {
                for (AIAbstractInfo info : aiAbstractInfoList) {
                    if (startTime >= info.getMessageTime()) {
                        return info;
                    }
                }
            }
        }
        return null;
    }

    protected boolean beforePlay() {
        DeviceWrapper wrapper = getRealWrapper(mChannel);
        MonitorCamera camera = mDevice.getCamera(mChannel);
        // The bought check uses the camera's index in the real device, matching beforeSearch.
        int channel = wrapper.getDevice().indexOf(camera);
        if (wrapper.getCloud().hasBought(channel)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean pausePlay() {
        // After a successful pause, the logger closes the playback span, and the end task is
        // dropped so a paused event is not treated as finished.
        boolean pause = mPlayer.pause();
        if (pause) {
            mCloudLogger.stopPlayback();
            mCloudLogger.addPlaybackDur();
            View progressView = getView().getGLSurfaceView();
            if (mPlayOverRunnable != null && progressView != null) {
                progressView.removeCallbacks(mPlayOverRunnable);
                mPlayOverRunnable = null;
            }
        }

        return pause;
    }

    @Override
    public boolean stopPlay() {
        if (mPlayer == null) {
            return true;
        }
        // A missing player counts as stopped. Replay state 0 is sent only when stop succeeded and
        // a view exists.
        boolean result = mPlayer.stop();
        if (result && getView() != null) {
            getView().sendReplayState(0);
            mCloudLogger.stopPlayback();
            mCloudLogger.addPlaybackDur();
        }
        return result;
    }

    @Override
    public boolean reconnectAndPlay(int time) {
        return startPlay(time);
    }

    @Override
    public void changeReplayMode(int mode, int speed) {
        // 0: 正常播放，1: 快速播放
        int newMode = (mode == 0 ? 0 : 1);
        // Every non-zero mode becomes fast mode 1, and speed is not passed on. The logger counts
        // switches to fast and back to normal.
        mPlayer.setReplayMode(newMode);
        if (getView() != null && mCloudLogger != null) {
            if (newMode == 1) {
                mCloudLogger.addSpeedPlayNums();
            } else {
                mCloudLogger.addResumeNormalPlayNums();
            }
        }
    }

    @Override
    public int getCurrentReplayMode() {
        return mPlayer.getCurrentReplayMode();
    }

    @Override
    public boolean isThirdDevice(String thirdDeviceChannel) {
        if (mWrapper != null && !TextUtils.isEmpty(thirdDeviceChannel)) {
            // True only for channel value "2" on an Lv device; null or empty input returns false.
            return "2".equals(thirdDeviceChannel) && mWrapper.isLvDevice();
        }
        return false;
    }

    @Override
    public boolean isSupportFastMode() {
        return true;
    }

    @Override
    public String getReferModelfromOperation() {
        String referModel = "";
        // Maps the entry source to a stats label; any other source gives an empty string.
        if (mFrom == 4) {
            referModel = "preview";
        } else if (mFrom == 5) {
            referModel = "device_list";
        } else if (mFrom == 21) {
            referModel = "alarmmessagelist";
        }
        return referModel;
    }

    @Override
    public void onRenderedFirstFrame(MonitorDevice device, int channel) {
        // The first frame closes the first-playback stream timing as a success and logs the plot
        // load duration and the load status.
        if (!mHasPlaybackTimeLog) {
            mCloudLogger.stopPlaybackStream(true);
            mHasPlaybackTimeLog = true;
        }
        if (cloudPlotLogger != null) {
            cloudPlotLogger.LoadStatus(true);
            cloudPlotLogger.FirstPlotDur();
        }
        upLoadCloudReplayLoadLog();
        // Because && binds tighter than ||, an enabled and resumed presenter renders normally.
        // Otherwise pausePlay is tried and rendering still proceeds if the pause fails; only a
        // successful pause shows the play button.
        if (isEnabled() && mResume || !pausePlay()) {
            super.onRenderedFirstFrame(device, channel);
            return;
        }
        if (isEnabled()) {
            getView().showPlayButton();
        }
    }

    /**
     * 上报云回放加载状态，仅上报一次
     */
    private void upLoadCloudReplayLoadLog() {
        //过滤，仅上传一条
        if (hasUploadCloudReplayLoadLog
                || mDisPlayTag == 1
                //过滤群组设备
                || mWrapper.isGroup()
                || mChannel <= -1
                || mWrapper == null) {
            return;
        }
        // The flag makes this upload happen once per presenter. Groups, display tag 1 and a
        // negative channel are skipped before it is set.
        hasUploadCloudReplayLoadLog = true;
        upLoadCloudReplayLoadLog(1);
    }

    private void upLoadCloudReplayLoadLog(int LoadStatus) {
        // Statuses sent in this presenter: 1 on the first rendered frame, 2 when cloud is not
        // bought, 3 when a share blocks playback or migration is offered. Display tags 1 and 2
        // send nothing.
        if (mDisPlayTag == 1 || mDisPlayTag == 2) {
            return;
        }
        new NewAliStatLog(EventSourceDefine.CLOUDREPLAY_LOAD, "FrameLayout")
                .putStatItem("LoadStatus", LoadStatus)
                .putStatItem("refer_model", getReferModelfromOperation())
                .upload();
    }

    @Override
    public void onFrame(long time, int duration, int channel) {
        if (isEnabled() && getView() != null) {
            // time is in milliseconds and duration is an end time in seconds. For example, time
            // 1000500 gives 1000 s, and duration 1002 leaves restSecond 2.
            long date = time / 1000;
            int restSecond = duration - (int) date;
            boolean lastPlay = false;
            // Within the last two seconds, the end task is scheduled. This is the last play only
            // when the day's recordings end at or before duration and the next day has no records;
            // otherwise playback can continue into the next day.
            if (restSecond <= 2) {
                String todayDate = DateUtil.longToYMdDate(date);
                int recordMaxEndTime = mCamera.getCloudEvent().getRecordMaxEndTime(todayDate);
                //如果当前日期有播放的最大时间，并且当前播放时间大于等于最大时间，则在下一秒结束播放
                //增加查询下一天录像，为空才在下一秒播放结束，否则循环继续播放下一天录像
                if (recordMaxEndTime > 0 && duration >= recordMaxEndTime) {
                    String nextDate = DateUtil.longToYMdNextDate(date);
                    List<EventProperty> recordList = mCamera.getCloudEvent().getRecordList(nextDate);
                    if (recordList == null || recordList.isEmpty()) {
                        lastPlay = true;
                    }
                }
                JALog.d(TAG, () -> "onFrame: " + duration + " / " +
                        recordMaxEndTime + " / " + time + " / " + todayDate);

                View progressView = getView().getGLSurfaceView();
                // The single task is retargeted and reposted, so each late frame pushes the end
                // back to restSecond seconds from now.
                if (mPlayOverRunnable != null) {
                    progressView.removeCallbacks(mPlayOverRunnable);
                    mPlayOverRunnable.setEndTimeMills(duration * 1000L);
                    mPlayOverRunnable.setLastPlay(lastPlay);
                } else {
                    mPlayOverRunnable = new PlayOverRunnable(lastPlay, duration * 1000L);
                }
                // A frame already past the end gives a negative rest, which is clamped so the task
                // runs at once.
                if (restSecond < 0) {
                    restSecond = 0;
                }
                //保证播放时间可见，留给表盘刷新的时间
                progressView.postDelayed(mPlayOverRunnable, restSecond * 1000L);
            }

            // Both overloads get the frame time on every frame, whether or not the end task was
            // scheduled.
            getView().showPlayTime(time);
            getView().showPlayTime(time, duration);
        }
    }

    @Override
    public void onPlayError(MonitorDevice device, final int errorCode, final int channel) {
        EventControlContact.IView view = getView();
        if (view == null) {
            return;
        }
        if (!mHasPlaybackTimeLog) {
            mCloudLogger.stopPlaybackStream(false);
            mHasPlaybackTimeLog = true;
        }
        view.getGLSurfaceView().post(() -> {
            // These three codes also stop playback and count an invalid record. Every error
            // dismisses loading and is shown to the view on the UI thread.
            if (errorCode == -70
                    || errorCode == -140
                    || errorCode == -100) {
                stopPlay();
                mCloudLogger.addInvalidRecordNums();
            }
            if (mRenderPipe != null) {
                mRenderPipe.dismissLoading(mChannel);
            }
            getView().showPlayError(errorCode, channel);
        });
    }

    /**
     * 获取搜索时间的区间
     *
     * @param milliSeconds 搜索的毫秒数
     */
    private static int[] getSearchTimeInterval(long milliSeconds) {
        // 把毫秒数换算成当天凌晨到24点整的时间区间
        SimpleDateFormat dayFormat = new SimpleDateFormat("yy-MM-dd", Locale.ENGLISH);
        // Formatting to a day string in GMT and parsing it back drops the time of day, so min is
        // the GMT midnight in seconds and max is 86399 seconds later. An input at 10:00 GMT maps
        // to 00:00:00 through 23:59:59 of that day.
        dayFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        Date date = null;
        try {
            date = dayFormat.parse(dayFormat.format(milliSeconds));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int min = (int) (date.getTime() / 1000);
        int max = min + 24 * 60 * 60 - 1;
        return new int[]{min, max};
    }


    /**
     * Ends playback when an event's end is reached. onFrame updates its fields instead of creating
     * a new task on every late frame.
     */
    private class PlayOverRunnable implements Runnable {

        /**
         * True when no later recording exists, which adds the record stop and the expiry prompts.
         */
        private boolean mLastPlay;

        /**
         * End position in milliseconds that the view's clock is set to when playback ends.
         */
        private long mEndTimeMills;

        PlayOverRunnable(boolean lastPlay, long endTimeMills) {
            mLastPlay = lastPlay;
            mEndTimeMills = endTimeMills;
        }

        void setLastPlay(boolean lastPlay) {
            mLastPlay = lastPlay;
        }

        void setEndTimeMills(long endTimeMills) {
            mEndTimeMills = endTimeMills;
        }

        @Override
        public void run() {
            // A disabled presenter only clears the field; otherwise playback stops, the clock is
            // set to the end and the completion prompt is chosen.
            if (isEnabled()) {
                stopPlay();
                EventControlContact.IView view = getView();
                if (view == null) {
                    return;
                }
                // Passes the end both in milliseconds and in seconds so the time display lands
                // exactly on the end.
                view.showPlayTime(mEndTimeMills, (int) (mEndTimeMills / 1000L));
                // An active local recording is stopped only when this was the last recording.
                if (mLastPlay) {
                    if (isRecording(mChannel)) {
                        stopRecord(false);
                        getView().hideRecordStatus();
                    }
                }

                // Expiry is judged on the real device and real channel behind a possibly grouped
                // wrapper.
                DeviceWrapper realWrapper = mWrapper.getRealWrapper(mChannel);
                int realChannel = mWrapper.getRealChannel(mChannel);
                int cloudPastExpireBoundary = getCloudPastExpireBoundary(realWrapper, realChannel);
                boolean devHasCloudContract = devHasCloudContract(realWrapper, realChannel);
                boolean isShareSupport = true;
                if (mWrapper.isFromShare()) {
                    if (!mWrapper.shareDeviceSupportBuyCloudService()) {
                        isShareSupport = false;
                    }
                }

                // Without a contract, the last play shows the expiring prompt when the end value
                // is within the boundary and the expired prompt when the expire day is
                // non-negative. With a contract, only the expired case applies, and shared devices
                // that cannot buy get the plain completion.
                if (!devHasCloudContract && isShareSupport) {
                    final long onDemandEndTime = realWrapper.getCloud().getEndTime(realChannel);
                    if (onDemandEndTime > 0 && onDemandEndTime <= cloudPastExpireBoundary && mLastPlay) {
                        getView().showExpirePlayCompleted(false, realWrapper.getCloud().isFreeService(realChannel));
                    } else if (isShareSupport && realWrapper.getCloud().getExpireDay(realChannel) >= 0 && mLastPlay) {
                        getView().showExpirePlayCompleted(true, realWrapper.getCloud().isFreeService(realChannel));
                    } else {
                        view.showPlayCompleted(mLastPlay);
                    }
                } else if (isShareSupport && realWrapper.getCloud().getExpireDay(realChannel) >= 0 && mLastPlay) {
                    getView().showExpirePlayCompleted(true, realWrapper.getCloud().isFreeService(realChannel));
                } else {
                    view.showPlayCompleted(mLastPlay);
                }

                // The playback span is closed here because playback ended on its own rather than
                // through stopPlay's caller.
                mCloudLogger.stopPlayback();
                mCloudLogger.addPlaybackDur();
            }
            // Cleared in every case so onFrame creates a fresh task for the next event.
            mPlayOverRunnable = null;
        }

    }

    /**
     * 获取在什么时间以后视为即将到期
     */
    private int getCloudPastExpireBoundary(DeviceWrapper realWrapper, int channel) {
        // 7 is used when there is no wrapper or no package in use.
        if (realWrapper == null) {
            return 7;
        }
        LocalCloudServiceInfo localCloudServiceInfo = realWrapper.getCloud().getUsingPackageInfo(channel);
        if (localCloudServiceInfo == null) {
            return 7;
        }
        // The boundary comes from the total days of the package in use.
        return ServicePromptHelper.getCloudBoundaryByUsingPackageTotalDay(localCloudServiceInfo.getUsingPackageTotalDay());
    }

    /**
     * 设备是否有云合同
     */
    protected boolean devHasCloudContract(DeviceWrapper wrapper, int channel) {
        // A non-empty contract list for the UID and channel means a contract exists; a null list
        // counts as none.
        List<GetUserContractInfo.UserContractItem> list = UserContractHelper.findCloudContractByEseeId(wrapper.getUID(), channel);
        boolean emptyList = list == null || list.isEmpty();
        return !emptyList;
    }

    @Override
    public void startRecord() {
        // Multi-channel, non-demo devices cannot swipe to another page or device while recording.
        super.startRecord();
        //多通道设备录制视频时禁止滑动切换
        if (!mWrapper.isDemo() && mWrapper.getChannelCount() > 1) {
            mRenderPipe.enableScrollChangePageOrDevice(false);
        }
    }

    @Override
    public void stopRecord(boolean hasResult) {
        super.stopRecord(hasResult);
        // Swiping comes back only in portrait, because screenOrientationChange keeps it disabled
        // in landscape.
        if (getContext() == null) {
            return;
        }
        //多通道设备非横屏时，停止录制后恢复滑动切换
        if (getContext().getResources().getConfiguration().orientation != Configuration
                .ORIENTATION_LANDSCAPE && !mWrapper.isDemo() && mWrapper.getChannelCount() > 1) {
            mRenderPipe.enableScrollChangePageOrDevice(true);
        }
    }

    @Override
    public boolean checkRecording(String errorInfo) {
        boolean isActivityRecording = super.checkRecording(errorInfo);

        return isActivityRecording;
    }

    @Override
    public void screenOrientationChange(int orientation) {
        // Landscape always blocks swiping for multi-channel devices. Portrait re-enables it only
        // when no recording is running.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //多通道设备横屏时禁止滑动切换
            if (!mWrapper.isDemo() && mWrapper.getChannelCount() > 1) {
                mRenderPipe.enableScrollChangePageOrDevice(false);
            }
        } else if (!isRecording(mChannel)) {
            //多通道设备未录制时恢复滑动切换
            if (!mWrapper.isDemo() && mWrapper.getChannelCount() > 1) {
                mRenderPipe.enableScrollChangePageOrDevice(true);
            }
        }
    }

    @Override
    public void rememberLastBackToTime(int lastBackToTime) {
        // Stores the given time in the display cache as the last cloud position.
        mWrapper.getDisplay().getCache().setLastBackToCloudTime(lastBackToTime);
    }

    @Override
    public boolean isNvrDevice() {
        return mWrapper != null && (mWrapper.isNVR() || mWrapper.isTouchNVR());
    }

    /**
     * 获取云存储页面信息
     */
    @Override
    public Bundle getCloudStoreBundle() {
        DeviceWrapper realWrapper = getRealWrapper(mChannel);
        Bundle bundle = new Bundle();
        // The UID comes from the real wrapper, while the channel passed is mChannel as shown to
        // the user.
        bundle.putString("uid_key", realWrapper.getUID());
        bundle.putInt("channel", mChannel);
        // Fixed source code read by the cloud store screen; getCloudIntroductionBundle differs
        // only in this value.
        bundle.putInt("from", 10);
        return bundle;
    }

    public Bundle getCloudIntroductionBundle() {
        DeviceWrapper realWrapper = getRealWrapper(mChannel);
        Bundle bundle = new Bundle();
        bundle.putString("uid_key", realWrapper.getUID());
        bundle.putInt("channel", mChannel);
        bundle.putInt("from", 32);
        return bundle;
    }

    @Override
    public void recordPlotLog(int errorCode, boolean upload) {
        // Device fields are refreshed on every call, but nothing is recorded for display tags 1
        // and 2 or without a channel and wrapper.
        if (cloudPlotLogger == null) {
            return;
        }
        if(mDisPlayTag != 1 && mDisPlayTag != 2){
            if (mChannel > -1 && mWrapper != null) {
                DeviceWrapper wrapper = getRealWrapper(mChannel);
                cloudPlotLogger.DeviceID(wrapper.getUID());
                cloudPlotLogger.Model(wrapper.getModel());
                cloudPlotLogger.ChannelCnt(wrapper.getChannelCount());
                cloudPlotLogger.DeviceType(wrapper.getDeviceTypeName());
                ThirdDeviceInfo thirdDeviceInfo = wrapper.getInfo() != null ? wrapper.getInfo().getThirdDeviceInfo() : null;
                cloudPlotLogger.Ability(wrapper.getInfo().getCapabilities(), thirdDeviceInfo != null && "2".equals(thirdDeviceInfo.getThirdChannel()));
                // Network type here is 0 for multi-channel devices, 2 for LTE and 1 otherwise,
                // which differs from the 1/0 scheme used by initCloudLogger.
                if (wrapper.getChannelCount() > 1) {
                    cloudPlotLogger.DeviceNetType(0);
                } else {
                    cloudPlotLogger.DeviceNetType(wrapper.getLTE().isSupport() ? 2 : 1);
                }
                // A non-zero code is added as a message. Upload sends the log and drops it, so the
                // next setEnabled with rendering starts a fresh one.
                if (errorCode != 0) {
                    cloudPlotLogger.Msg(errorCode + "");
                }
                if (upload) {
                    cloudPlotLogger.upload();
                    cloudPlotLogger = null;
                }
            }
        }
    }

    private void tryGetCloudPackageName() {
        if (mWrapper == null || mChannel <= -1) {
            return;
        }
        // The callback only adds the package name to the plot logger; a flag below 1, a missing
        // info or a logger already uploaded leaves it unchanged.
        mWrapper.getCloud().queryCloudInfo(mChannel, new JAResultListener<Integer, LocalCloudServiceInfo>() {
            @Override
            public void onResultBack(Integer flag, LocalCloudServiceInfo localCloudServiceInfo, IOException e) {
                if (getView() == null) {
                    return;
                }
                if (flag >= 1 && localCloudServiceInfo != null) {
                    if (cloudPlotLogger != null) {
                        CloudServiceInfo serviceInfo = localCloudServiceInfo.getServiceInfo();
                        if (serviceInfo != null) {
                            cloudPlotLogger.cloudPackageName(serviceInfo.getCloud_name());
                        }
                    }
                }
            }
        });
    }

    @Override
    public boolean is4GSpeedLimited() {
        boolean is4GSpeedLimited = false;
        DeviceWrapper deviceWrapper = null;
        // Channel -1 falls back to the real wrapper of channel 0.
        if (-1 == mChannel) {
            deviceWrapper = getRealWrapper(0);
        } else {
            deviceWrapper = getRealWrapper(mChannel);
        }
        // Limited only when a speed limit is pending and the plan is neither unlimited nor
        // lifetime; a missing LTE object means not limited.
        if (deviceWrapper != null && deviceWrapper.getLTE() != null && deviceWrapper.getLTE().isPreSpeedLimited() && !deviceWrapper.getLTE().isUnlimited() && !deviceWrapper.getLTE().lifeTimePackage()) {
            is4GSpeedLimited = true;
        }
        return is4GSpeedLimited;
    }

    @Override
    public DeviceWrapper getDeviceWrapper() {
        DeviceWrapper deviceWrapper = null;
        if (-1 == mChannel) {
            deviceWrapper = getRealWrapper(0);
        } else {
            deviceWrapper = getRealWrapper(mChannel);
        }
        return deviceWrapper;
    }

    @Override
    public boolean isUsingOtherCard() {
        // Without a wrapper or LTE info, it reports false.
        if (mWrapper == null || mWrapper.getLTE() == null) {
            return false;
        }

        return mWrapper.getLTE().isLimitByUsingOtherCard();
    }

    @Override
    public boolean isEnableEventSound() {
        // The event sound setting is stored per UID and shared by all channels of the device.
        return HabitCache.isEnableEventSound(mWrapper.getUID());
    }

    @Override
    public void saveEnableEventSound(boolean isEnable) {
        HabitCache.saveEnableEventSound(mWrapper.getUID(), isEnable);
    }

    @Override
    public void onClickLive() {

    }

    @Override
    public void cancelForceFormatTFCard() {
        //暂时不做处理
    }

    @Override
    public boolean forceFormatTFCard() {
        //暂时不做处理
        return false;
    }

    @Override
    public void gotoTfCardSetting() {
        // 云回放无需支持跳转到TF卡设置页面。
    }

    @Override
    public boolean maybeOnTrialTimeCountTimeOut() {
        // Returns false, so trial time-outs are never reported for cloud playback.
        return false;
    }

    @Override
    public void checkBatterySaveStatus() {
        if (mWrapper == null || mDevice == null) {
            return;
        }
        // Only battery devices connected on channel 0 are queried, and the refresh is posted to
        // mHandler only after a successful read.
        if (mWrapper.isBatteryDev() && mDevice.isConnected(0)) {
            OptionSessionCallback callback = (device, resultCode, paramA, paramB) -> {
                if (resultCode == 0) {
                    if (mHandler != null) {
                        mHandler.post(() -> {
                            if (getView() == null) {
                                return;
                            }
                            updateBatterySave();
                        });
                    }
                }
            };
            String deviceVersion = mDevice.getOptions().getVersion();
            boolean versionRange = false;
            // compareVersions("5.0.0", v) <= 0 holds for firmware at or above 5.0.0, such as
            // "5.1.0", but not for "4.9.9"; an empty version fails.
            if (!TextUtils.isEmpty(deviceVersion) && VersionComparator.compareVersions("5.0.0", deviceVersion) <= 0) {
                versionRange = true;
            }
            // Null capability flags count as unsupported.
            boolean isSupportNetAPI = mDevice.getOptions().supportNetAPI() == null ? false : mDevice.getOptions().supportNetAPI() ? true : false;
            if (versionRange && isSupportNetAPI && mDevice.getOptions().supportBatterySave() != null && mDevice.getOptions().supportBatterySave()) {
                // Battery save info, status and sleep time are read in a single session.
                GetOptionSession session = mDevice.getOptions().newGetSession();
                session.appendNetAPIBatterySaveInfo();
                session.appendNetAPIBatterySaveStatus();
                session.appendNetAPIBatterySaveRecordSleepTime();
                session.addListener(callback).commit();
            }
        }
    }

    @Override
    public void updateBatterySave() {
        if (mDevice == null) {
            return;
        }
        // A missing battery value becomes -1 and a missing PTZ flag becomes false. Tips are shown
        // only once the options have been read.
        int mBatterySaveStatus = mDevice.getOptions().getBatterySavaStatus();
        Integer objBatteryPercent = mDevice.getOptions().getChannelBattery(0);
        int mBatteryPercent = objBatteryPercent == null ? -1 : objBatteryPercent;
        boolean mSupportPtzMt = mDevice.getOptions().isSupportPtzMt() == null ? false : mDevice.getOptions().isSupportPtzMt();
        if (getView() == null) {
            return;
        }
        if (mDevice.getOptions().isGot()) {
            getView().showBatteryTips(mBatterySaveStatus, mBatteryPercent, mSupportPtzMt);
        }
    }

    @Override
    public void downloadRecord(int timeInSec, int duration) {
        //停止播放
        stopPlay();
        // The target file path is prepared before the event lookup, so getDownloadRecordPath
        // reflects this request even when no event is found.
        downloadRecordPath = handleFile(timeInSec);
        Events cloudEvent = mCamera.getCloudEvent();
        if (cloudEvent == null) {
            return;
        }
        // The event is picked the same way as a manual startPlay: findWithMode(timeInSec, 1)
        // first, then find(timeInSec).
        EventProperty event = cloudEvent.findWithMode(timeInSec, 1);
        if (event == null) {
            event = cloudEvent.find(timeInSec);
        }
        if (event == null) {
            return;
        }
        // The download thread and its handler are created once and reused until release stops
        // them.
        if (downloadThread == null) {
            downloadThread = new HandlerThread("videoDownload");
            downloadThread.start();
            downloadHandler = new Handler(downloadThread.getLooper());
        }

        performDownload((CloudEventProperty) event, downloadRecordPath);
    }

    private void performDownload(final CloudEventProperty cloudEvent, final String savePath) {
        // Runs one second later on mHandler. The cached TS file for the event is keyed by connect
        // key, channel plus path and event date.
        mHandler.postDelayed(() -> {
            if (getView() == null) {
                return;
            }
            File targetFile = LocalCacheManager.getCacheFile("ts", 12, mDevice.getConnectKey(), mChannel + cloudEvent.getPath(), cloudEvent.getDate(), CLOUD_VIDEO_TS);
            // An existing file may be partial, so its cache info is requested first: a completed
            // cache goes straight to conversion at 50%, and anything else downloads again from the
            // URL at 10%.
            if (targetFile.exists()) {
                //资源已经缓存
                JALog.d(TAG, () -> "performDownload: ");
                handleDownloadProgress(5);
                DataBus.requestForResult(30, new BusCallback() {
                    @Override
                    public void onDataAvailable(int eventId, String jsonString, IOException exception) {
                        JALog.d(TAG, () -> "onDataAvailable: " + eventId);
                        // Only event id 1 carries the cache info JSON. A parse error is treated
                        // like an incomplete cache.
                        if (eventId == 0x01) {
                            try {
                                CloudVideoInfo videoInfo = JsonUtils.fromJson(jsonString, CloudVideoInfo.class);
                                int state = videoInfo.getCacheStat();
                                if (state != CloudVideoInfo.CacheState.DONE.getState()) {
                                    //没有缓存完成,此方法中再次检查一次
                                    JALog.d(TAG, () -> "performNewPlay: cache not completed");
                                    handleDownloadProgress(10);
                                    downloadFileUrl(cloudEvent, targetFile, savePath);
                                } else {
                                    //有缓存，使用缓存内容
                                    JALog.d(TAG, () -> "performNewPlay: play cache");
                                    handleDownloadProgress(50);
                                    downloadFile(cloudEvent, targetFile.getAbsolutePath(), savePath, videoInfo.getDuration());
                                }
                            } catch (Exception e) {
                                JALog.d(TAG, () -> "performNewPlay: cache error");
                                handleDownloadProgress(10);
                                downloadFileUrl(cloudEvent, targetFile, savePath);
                            }
                        }
                    }
                }, targetFile.getAbsolutePath());
            } else {
                JALog.d(TAG, () -> "performNewPlay: cache not exist");
                // No cache file: the bus is told about the path and the download starts from the
                // URL.
                DataBus.request(31, targetFile.getAbsolutePath());
                handleDownloadProgress(10);
                downloadFileUrl(cloudEvent, targetFile, savePath);
            }
        }, 1000);
    }

    private void downloadFileUrl(final CloudEventProperty cloudEvent, final File targetFile, final String savePath) {
        cloudEvent.getUrl(new BusCallback1() {
            @Override
            public void onDataAvailable(int i, String signedM3U8Content, String unsignedM3U8Content, IOException e) {
                // A null playlist or one containing any of these error markers stops the download
                // instead of fetching segments.
                if (signedM3U8Content != null && !signedM3U8Content.contains("\"error\":3102") && !signedM3U8Content.contains("object is not exists") && !signedM3U8Content.contains("NoSuchKey")) {
                    //成功获取了url,开始下载视频
                    handleDownloadProgress(30);
                    downloadEvent(cloudEvent, signedM3U8Content, targetFile, new CloudVideoInfo(), savePath);
                } else {
                    //获取失败，停止下载
                    stopDownload();
                }
            }
        });
    }

    /**
     * 根据url缓存并下载视频
     */
    private void downloadEvent(CloudEventProperty cloudEvent, String signedM3U8Content, final File targetFile, final CloudVideoInfo cacheVideoInfo, final String savePath) {
        JALog.d(TAG, () -> "downloadEvent: ");
        // cacheVideoInfo arrives new from downloadFileUrl, so the completed list normally starts
        // empty and TSSourceV2 starts from segment 0.
        cacheVideoInfo.setMediaCachePath(targetFile.getAbsolutePath());
        JSONArray completeTsUrlArray = null;
        if (!TextUtils.isEmpty(cacheVideoInfo.getCompleteTs())) {
            try {
                completeTsUrlArray = new JSONArray(cacheVideoInfo.getCompleteTs());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (completeTsUrlArray == null) {
            completeTsUrlArray = new JSONArray();
        }
        final JSONArray writeCompleteTsArray = completeTsUrlArray;
        HttpFileCache cache = new HttpFileCache();
        // mCurrentTSSource lets release cancel this download.
        final TSSourceV2 tsSource = new TSSourceV2(cache, targetFile, signedM3U8Content, writeCompleteTsArray.length());
        mCurrentTSSource = tsSource;
        tsSource.setEventListener(new TSSource.TSSourceEventListener() {
            @Override
            public void onNextSource(HttpFileCache.HttpFileSource currentSource) {
                // After each segment, the duration, segment count, completed URLs and file size
                // are updated and published on the bus as an available, not yet complete, cache.
                cacheVideoInfo.setDuration((int) tsSource.getTargetDuration());
                int listCount = cacheVideoInfo.getM3u8ListCount() == null ? 0 : cacheVideoInfo.getM3u8ListCount();
                listCount += 1;
                cacheVideoInfo.setM3u8ListCount(listCount);
                cacheVideoInfo.setCacheStat(CloudVideoInfo.CacheState.AVAILABLE.getState());
                writeCompleteTsArray.put(currentSource.getUrl());
                cacheVideoInfo.setCompleteTs(writeCompleteTsArray.toString());
                cacheVideoInfo.setCacheSize(targetFile.length());
                DataBus.request(29, cacheVideoInfo);
                JALog.d(TAG, () -> "downloadEvent: onNextSource");
            }

            @Override
            public void onDone() {
                // The cache is marked done before conversion, so a later performDownload for the
                // same event skips the network.
                cacheVideoInfo.setCacheStat(CloudVideoInfo.CacheState.DONE.getState());
                cacheVideoInfo.setCacheSize(targetFile.length());
                DataBus.request(29, cacheVideoInfo);
                JALog.d(TAG, () -> "downloadEvent: onDone");
                handleDownloadProgress(50);
                downloadFile(cloudEvent, targetFile.getAbsolutePath(), savePath, cacheVideoInfo.getDuration());
            }

            @Override
            public void onFail(int errorCode) {
                // The failure is shown on mHandler's thread. stopDownload is posted to the
                // download thread even when mHandler is already gone.
                if (mHandler != null) {
                    mHandler.post(() -> {
                        if (getView() == null) {
                            return;
                        }
                        getView().showDownloadResult(false);
                    });
                }
                stopDownload();
            }
        });
        // Starts caching the TS source into targetFile. The value 12 matches the one used in
        // getCacheFile, so both refer to the same cache entry.
        new LocalCacheManager.Builder().setCache(cache).clearFlag(targetFile.getAbsolutePath()).build().put(tsSource, targetFile.getAbsolutePath(), 12);
    }

    private void downloadFile(CloudEventProperty event, final String localPath, final String savePath, final int durationInSec) {
        // Skips conversion when the view is gone or release has already cleared the download
        // handler.
        if (getView() == null || downloadHandler == null) {
            return;
        }
        downloadHandler.post(() -> {
            Size pixelChangeSize = new Size(0, 0);
            // pixelChangeSize is handed to the config helper and its width and height are read
            // later, while the returned size supplies the source size. Dual-camera and
            // multi-channel devices zero the source size.
            Size changeSrcSize = EseeidPixelChangeConfigUtil.getPixelChangeCfgSize(mWrapper, pixelChangeSize);
            if (mWrapper.isDualCameraDevice()) {
                changeSrcSize.setWidth(0);
                changeSrcSize.setHeight(0);
            }
            if (mDevice.getChannelCount() > 1) {
                changeSrcSize.setWidth(0);
                changeSrcSize.setHeight(0);
            }
            // 1: 虚拟三目拼接，0: 无
            int virtualCamType = mWrapper.isFakeTripleCameraDevice() ? 1 : 0;
            float splitLeftWidthRatio = 0f;
            float fullLeftWidthRatio = 0f;
            // Splice widths are percentages turned into ratios. For example, a width of 40 becomes
            // 0.4.
            if (virtualCamType == 1) {
                splitLeftWidthRatio = VirtualSplicingUtil.getVirtualSplicingParams(mWrapper).splitLeftParams.w / 100f;
                fullLeftWidthRatio = VirtualSplicingUtil.getVirtualSplicingParams(mWrapper).fullLeftParams.w / 100f;
            }
            // A false return means conversion did not start. Failure is shown and the download is
            // stopped on mHandler's thread.
            if (!videoManager.download(localPath, savePath, durationInSec, pixelChangeSize.getWidth(), pixelChangeSize.getHeight(), changeSrcSize.getWidth(), changeSrcSize.getHeight(), virtualCamType, splitLeftWidthRatio, fullLeftWidthRatio,mWrapper.isSmartDoorLock())) {
                //开始下载失败
                if (mHandler != null) {
                    mHandler.post(() -> {
                        if (getView() == null) {
                            return;
                        }
                        getView().showDownloadResult(false);
                        stopDownload();
                    });
                }
            }
        });
    }


    public void handleDownloadProgress(int progress) {
        if (getView() == null) {
            return;
        }
        if (mHandler != null) {
            // The view is checked again after the post, because it may be detached before the task
            // runs.
            mHandler.post(() -> {
                if (getView() == null) {
                    return;
                }
                getView().handleProgressChanged(progress);
            });
        }
    }

    @Override
    public int onProgressChanged(int progressBySec, int totalProgressBySec, boolean fromUser) {
        JALog.d(TAG, () -> "onProgressChanged() called with: time = [" + progressBySec + "], duration = [" + totalProgressBySec + "]+");
        // A zero total returns before the division; the return value is -1 on every path.
        if (totalProgressBySec == 0) {
            return -1;
        }
        if (getView() == null) {
            return -1;
        }
        // The ratio is rounded to two decimals, then scaled to a percentage. For example, 30 of
        // 120 gives "0.25", which is 25.
        int progress = (int) (Double.parseDouble(decimalFormat.format((float) progressBySec / totalProgressBySec)) * 100);
        JALog.d(TAG, () -> "progress: " + progress);

        // Reaching the total reports 100 and success. Before that, conversion fills the upper
        // half: 25% becomes 25 / 2 + 50 = 62.
        if (progressBySec >= totalProgressBySec) {
            handleDownloadProgress(100);
            getView().showDownloadResult(true);
        } else {
            //前50% 为服务器获取资源，后50%为本地进程
            handleDownloadProgress(progress / 2 + 50);
        }
        return -1;
    }

    @Override
    public void stopDownload() {
        if (downloadHandler != null) {
            // Runs on the download thread, after any conversion task already queued there.
            downloadHandler.post(()->{
                videoManager.stopDownload();
            });
        }
    }

    @Override
    public String getDownloadRecordPath() {
        return downloadRecordPath;
    }

    protected String handleFile(int timeInSec) {
        // Initializes the file utilities when the external download directory does not exist yet.
        File file = new File(FileUtil.getExternalDownloadDir(null));
        if (!file.exists()) {
            FileUtil.initialize(getContext());
        }
        final String downloadRecordPath = FileUtil.getDownloadBackup("");
        // The name is the current time in milliseconds plus the channel, UID and GMT time key, so
        // it is new on every call.
        String path = downloadRecordPath + getFileName(timeInSec) + ".mp4";
        File lastFile = new File(path);
        if (!lastFile.exists()) {
            try {
                File file1 = new File(downloadRecordPath);
                if (file1.exists()) {
                    // An earlier file with the same key is searched; only the first match is
                    // deleted before the empty target file is created, so one file per channel,
                    // device and time is kept.
                    String[] files = file1.list(new FilenameFilter() {
                        @Override
                        public boolean accept(File dir, String name) {
                            if (name.contains(getFileKey(timeInSec))) {
                                return true;
                            }
                            return false;
                        }
                    });
                    if (files != null && files.length > 0) {
                        deleteTheFile(downloadRecordPath + "/" + files[0]);
                    }
                }
                // Creates an empty placeholder; an IOException is only printed, and the path is
                // returned anyway.
                lastFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return path;
    }

    protected String getFileName(int timeInSec) {
        // The millisecond prefix keeps names unique, while the key part lets handleFile find older
        // copies.
        return System.currentTimeMillis() + "_" + getFileKey(timeInSec);
    }

    protected String getFileKey(int timeInSec) {
        // Key format is channel_UID_time, with the time formatted by format() in GMT.
        return mChannel + "_" + mWrapper.getUID() + "_" + format(timeInSec * 1000L);
    }

    protected String format(long timeInMill) {
        // Formats to yyyyMMddHHmmss in GMT, matching the GMT day logic used for searching.
        SimpleDateFormat local = new SimpleDateFormat("yyyyMMddHHmmss");
        local.setTimeZone(TimeZone.getTimeZone("GMT"));
        return local.format(new Date(timeInMill));
    }

    private void deleteTheFile(String path) {
        try {
            // An empty path or a missing file is ignored, and errors are printed and swallowed.
            if (!TextUtils.isEmpty(path)) {
                File lastFile = new File(path);
                if (lastFile.exists()) {
                    lastFile.delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
