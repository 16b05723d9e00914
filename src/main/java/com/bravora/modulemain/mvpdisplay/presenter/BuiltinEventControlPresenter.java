/*
 * Plays back a device's cloud event recordings in a view. A search for a day is answered from a
 * short-lived cache, from a stored day list, or from a new search session whose records are marked
 * with that day's alarm messages. Playback uses a player that is reused from the view or newly
 * created; frame callbacks then schedule the handling for the end of each clip. When the device
 * isn't connected, a search or play stores its time in mTime2Search or mTime2Play and starts a
 * connect, and the device callback runs that action once status 6 arrives. init must run first: it
 * registers that callback, creates the handler for TF card replies and sets mPlayer and
 * mRenderPipe. release undoes the registration and zeroes the pending times.
 */
package com.bravora.modulemain.mvpdisplay.presenter;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;

import com.app.jagles.view.GLTextureView;
import com.blankj.utilcode.util.CollectionUtils;
import com.nordatra.base.log.JALog;
import com.nordatra.base.utils.thread.ThreadUtils;
import com.dalvafen.bussiness.device.base.MonitorDevice;
import com.dalvafen.bussiness.device.dispatcher.DeviceEventCallback;
import com.dalvafen.bussiness.device.event.AIAbstractInfo;
import com.dalvafen.bussiness.device.event.EventProperty;
import com.dalvafen.bussiness.device.event.Events;
import com.dalvafen.bussiness.device.event.SearchSession;
import com.dalvafen.bussiness.player.DevicePlayer;
import com.dalvafen.bussiness.player.Player;
import com.dalvafen.bussiness.player.listener.FrameResultListener;
import com.dalvafen.bussiness.player.listener.OnPlayErrorListener;
import com.dalvafen.bussiness.pojo.RecordInfo;
import com.dalvafen.http.pojo.message.AlertSimpleInfo;
import com.dalvafen.modulelist.helper.BuiltinPlaybackHelper;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.dalvafen.modulelist.util.VirtualSplicingUtil;
import com.bravora.commonutils.base.RequestCallback;
import com.bravora.commonutils.cache.HabitCache;
import com.bravora.commonutils.utils.DateUtil;
import com.bravora.commonutils.weight.GLSurfaceViewOrg;
import com.bravora.modulemain.cloud.JACloudEvent;
import com.bravora.modulemain.cloud.JACloudPlayer;
import com.bravora.modulemain.mvpdisplay.contact.EventControlContact;
import com.bravora.modulemain.utils.EventPropertyMarkTypeByAlarmUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Presenter that also receives its player's frame and error callbacks. getEvents, getPlayerType,
 * createPlayer, beforeSearch and beforePlay are protected, so a subclass can swap the event
 * source, player or gating steps.
 */
public class BuiltinEventControlPresenter extends BaseDisplayPresenter<EventControlContact.IView> implements EventControlContact.Presenter, FrameResultListener, OnPlayErrorListener {

    private static final String TAG = "BuiltinEventControlPresenter";

    /**
     * Cleared by onPause and set by onResume and setEnabled(true); onRenderedFirstFrame pauses
     * playback when it is false, so a clip that starts rendering while paused doesn't keep
     * playing.
     */
    protected boolean mResume = true;
    /**
     * 播放结束的 ： 操作对象
     */
    private PlayOverRunnable mPlayOverRunnable = null;

    /**
     * 最近一次在播放的事件
     */
    private EventProperty mLastPlayEvent;

    /**
     * 用于在主线程处理TF卡状态的查询结果
     */
    private Handler mHandler;

    /**
     * 搜索结果缓存的有效时间（秒）
     */
    private int mSearchCacheTime = 120;

    /**
     * 云存储天数
     */
    private int mCloudDay = 0;

    /**
     * 设备未连接时待查询的时间，连接成功后再查询
     */
    private volatile long mTime2Search = 0;

    /**
     * 设备未连接时待播放的时间，连接成功后再播放
     */
    private volatile long mTime2Play = 0;

    /**
     * Stays true until a TF card status has been settled once after init. While it is true, each
     * search queries or reads the card status before searching the cloud.
     */
    private boolean mCheckAgainTfCard = true;

    /**
     * Registered in init and unregistered in release; it turns connection changes into the
     * deferred search or play, or into onPlayError with a negative code.
     */
    private final DeviceEventCallback mDeviceEventCallback = new DeviceEventCallback() {
        @Override
        public void onConnectChanged(MonitorDevice device, final int what, final int msg2) {
            final EventControlContact.IView view = getView();
            if (view == null) {
                return;
            }

            // Status 6 first tells the view's logger that the connect finished; then, while a
            // wrapper exists and the presenter is enabled, it runs one pending action on the
            // surface view's thread.
            if (what == 6) {
                if (view.getLogger() != null) {
                    view.getLogger().connectFinish();
                }
                if (mWrapper == null) {
                    return;
                }
                if (!isEnabled()) {
                    return;
                }
                if (mTime2Search > 0) {
                    view.getGLSurfaceView().post(new Runnable() {
                        @Override
                        public void run() {
                            // Checked again on the view thread because release() may have zeroed
                            // the pending time after this was posted. The value is cleared before
                            // it is used, so the search can store it again if it defers once more.
                            long date = mTime2Search;
                            if (date <= 0) {
                                return;
                            }

                            mTime2Search = 0;
                            searchSameDayRecord(date);
                        }
                    });
                } else if (mTime2Play > 0) {
                    // Rechecked on the view thread for the same reason as the search branch; the
                    // pending time is cleared only after startPlay returns.
                    view.getGLSurfaceView().post(new Runnable() {
                        @Override
                        public void run() {
                            if (mTime2Play <= 0) {
                                return;
                            }

                            startPlay((int) mTime2Play);
                            mTime2Play = 0;
                        }
                    });
                }
            } else if (what == 10) {
                if (isEnabled()) {
                    onPlayError(device, -20, msg2);
                }
            } else if (what == 3 || what == 2 || what == 11 || what == 9 || what == 12) {
                //网络异常，直接退出回放
                int errorCode;
                if (what == 11) {
                    errorCode = -110;
                } else if (what == 12) {
                    errorCode = -120;
                } else if (what == 3) {
                    errorCode = -150;
                } else {
                    errorCode = -10;
                }
                if (isEnabled()) {
                    onPlayError(device, errorCode, msg2);
                }
            }
        }

        // Reports -50 with the device's error code in the channel argument, and returns false
        // whether enabled or not.
        @Override
        public boolean onDisconnected(MonitorDevice device, int errorType, int errorCode) {
            if (isEnabled()) {
                //断开连接，直接退出回放
                onPlayError(device, -50, errorCode);
            }
            return false;
        }

        @Override
        public int onRegisterParamGet() {
            return 3;
        }
    };

    /**
     * Needs a view to exist. It registers the callback before the player setup, and keys the
     * player by the surface view's hashCode so a later init with the same view finds the same
     * player. It resets the TF check, so each init queries the card again.
     */
    @Override
    public void init() {
        if (mDevice == null) {
            return;
        }
        mDevice.registerEventCallback(mDeviceEventCallback);

        GLSurfaceViewOrg view = getView().getGLSurfaceView();
        final int viewTag = view.hashCode();

        // A Handler built with no looper binds to the calling thread's looper, so init must run on
        // a looper thread; TF card replies are posted back to that thread.
        mHandler = new Handler();
        initPlayer(view, viewTag);

        mCheckAgainTfCard = true;
    }

    /**
     * Reuses the first player attached under viewTag whose type equals getPlayerType, taking its
     * current render and calling reuse; otherwise it creates one, attaches it under the tag and
     * binds the surface view to get the render pipe. For dual-camera or closeup wrappers it then
     * binds up to three texture views, deferring each one to the view's prepare callback when its
     * render helper doesn't exist yet. It ends by handing the render pipe to the view.
     */
    private void initPlayer(SurfaceView view, int viewTag) {
        if (mDevice == null) {
            return;
        }

        List<Player> attachedPlayers = mDevice.getAttachPlayers(viewTag);
        for (Player attachedPlayer : attachedPlayers) {
            if (attachedPlayer.getType() == getPlayerType()) {
                mPlayer = (DevicePlayer) attachedPlayer;
                mRenderPipe = mPlayer.getCurrentRender();
                mPlayer.reuse();
                break;
            }
        }
        // 创建播放对象
        if (mPlayer == null) {
            mPlayer = createPlayer();
            mDevice.attachPlayer(viewTag, mPlayer);
            mRenderPipe = mPlayer.bindSurfaceView(view);
        }

        // Texture views are bound only for dual-camera or closeup devices; for other devices only
        // the surface view renders.
        if (mWrapper.isDualCameraDevice() || mWrapper.isCloseupDevice()) {
            final GLTextureView textureView = getView().getGLTextureView();
            final GLTextureView textureView1 = getView().getGLTextureView1();
            final GLTextureView textureView2 = getView().getGLTextureView2();
            if (textureView != null) {
                if (textureView.getRenderHelper() != null) {
                    // The second argument is true for every device here except closeup ones.
                    mPlayer.bindTextureView(textureView, !mWrapper.isCloseupDevice());
                    mGLRenderHelper = textureView.getRenderHelper();
                    mGLRenderHelper.bindTextureViewGesture(textureView);
                    mGLRenderHelper.enableScale(true);
                    getView().onGLRenderHelperInit(mGLRenderHelper);
                } else {
                    textureView.addOnPrepareCallBack(() -> {
                        mPlayer.bindTextureView(textureView, !mWrapper.isCloseupDevice());
                        mGLRenderHelper = textureView.getRenderHelper();
                        mGLRenderHelper.bindTextureViewGesture(textureView);
                        mGLRenderHelper.enableScale(true);
                        getView().onGLRenderHelperInit(mGLRenderHelper);
                    });
                }
            } else if (mWrapper.isDualCameraDevice()) {
                if (mWrapper.isLensSupportLinkageDevice()) {
                    mPlayer.setCropMode(2);
                } else {
                    mPlayer.setCropMode(1);
                }
            }
            if (textureView1 != null){
                if (textureView1.getRenderHelper() != null) {
                    mPlayer.bindTextureView1(textureView1, mWrapper.isRealTripleCameraDevice());
                    // With lens linkage, the second view is bound for output but gets no render
                    // helper or gesture binding of its own; the third view below is handled the
                    // same way.
                    if (!mWrapper.isLensSupportLinkageDevice()) {
                        mGLRenderHelper1 = textureView1.getRenderHelper();
                        mGLRenderHelper1.bindTextureViewGesture(textureView1);
                        getView().onGLRenderHelperInit1(mGLRenderHelper1);
                    }
                } else {
                    // The deferred path also enables scaling and applies the wrapper's virtual
                    // splicing params, which the immediate path above leaves out.
                    textureView1.addOnPrepareCallBack(() -> {
                        mPlayer.bindTextureView1(textureView1, mWrapper.isRealTripleCameraDevice());
                        if (!mWrapper.isLensSupportLinkageDevice()) {
                            mGLRenderHelper1 = textureView1.getRenderHelper();
                            mGLRenderHelper1.bindTextureViewGesture(textureView1);
                            mGLRenderHelper1.enableScale(true);
                            getView().onGLRenderHelperInit1(mGLRenderHelper1);
                            mGLRenderHelper1.updateScreenDisplayParams(VirtualSplicingUtil.getVirtualSplicingParams(mWrapper));
                        }
                    });
                }
            }
            if (textureView2 != null){
                if (textureView2.getRenderHelper() != null) {
                    mPlayer.bindTextureView2(textureView2);
                    if (!mWrapper.isLensSupportLinkageDevice()) {
                        mGLRenderHelper2 = textureView2.getRenderHelper();
                        mGLRenderHelper2.bindTextureViewGesture(textureView2);
                        getView().onGLRenderHelperInit2(mGLRenderHelper2);
                    }
                } else {
                    textureView2.addOnPrepareCallBack(() -> {
                        mPlayer.bindTextureView2(textureView2);
                        if (!mWrapper.isLensSupportLinkageDevice()) {
                            mGLRenderHelper2 = textureView2.getRenderHelper();
                            mGLRenderHelper2.bindTextureViewGesture(textureView2);
                            mGLRenderHelper2.enableScale(true);
                            getView().onGLRenderHelperInit2(mGLRenderHelper2);
                            mGLRenderHelper2.updateScreenDisplayParams(VirtualSplicingUtil.getVirtualSplicingParams(mWrapper));
                        }
                    });
                }
            }
        }
        // Reached on every path, including when the texture views are still waiting for their
        // prepare callbacks.
        getView().onRenderInit(mRenderPipe);
    }

    /**
     * Unregistering first stops status 6 from starting new pending actions. Zeroing the times
     * makes any runnable the callback already posted find nothing to do, since each rechecks for
     * zero before running.
     */
    @Override
    protected void release(boolean quit) {
        if (mDevice != null) {
            mDevice.unregisterEventCallback(mDeviceEventCallback);
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        mTime2Play = 0;
        mTime2Search = 0;
        super.release(quit);
    }

    /**
     * On enable, and only once player and render exist, the presenter sets itself again as the
     * player's error and frame listener and marks it resumed. When hideRender is set, it also
     * stores play type 2 in the display cache. On disable, the player is stopped only when
     * hideRender is set.
     */
    @Override
    public void setEnabled(boolean enabled, boolean hideRender) {
        super.setEnabled(enabled, hideRender);
        if (enabled) {
            if (mRenderPipe == null || mPlayer == null) {
                return;
            }
            mResume = true;
            mPlayer.setOnPlayErrorListener(this);
            mPlayer.setFrameResultListener(this);
            if (hideRender) {
                mWrapper.getDisplay().getCache().setPlayType(2);
            }
            //恢复显示后更新事件参数
            if (mLastPlayEvent != null) {
                // startPlay stores this property. A different index means the player now holds
                // another event than the one last started here, so playNext will continue from
                // that one.
                EventProperty event = (EventProperty) mPlayer.getProperty().get("PROP_CLOUD_EVENT");
                if (event != null && mLastPlayEvent.getIndex() != event.getIndex()) {
                    mLastPlayEvent = event;
                }
            }
        } else {
            if (hideRender) {
                mPlayer.stop();
            }
        }
    }

    @Override
    public void onResume() {
        mResume = true;
    }

    /**
     * Loading is dismissed only while enabled with a render pipe and a non-negative channel; the
     * resume flag is cleared in every case.
     */
    @Override
    public void onPause() {
        if (isEnabled() && mRenderPipe != null && mChannel >= 0) {
            mRenderPipe.dismissLoading(mChannel);
        }

        mResume = false;
    }

    /**
     * If the player is already playing the chosen channel, playback continues and only a missing
     * last event is filled from the player. Otherwise playback stops when the player's stored
     * channel differs, and any pending end handler is cancelled. PROP_CHANNEL is unboxed directly,
     * so it is expected to hold the Integer that startPlay stores.
     */
    @Override
    public void selectChannel(int channel) {
        super.selectChannel(channel);
        if (getView() == null) return;
        GLSurfaceViewOrg view = getView().getGLSurfaceView();
        if (mPlayer.isPlaying(channel)) {
            // 拥有自己的独立的Player算正在播放不停
            if (mLastPlayEvent == null) {
                // 当播放 器处理playNext的操作时并未初始化到该类是回独立线程播放下一个录像，在此处找到播放的  进入处理
                EventProperty event = (EventProperty) mPlayer.getProperty().get("PROP_CLOUD_EVENT");
                if (event != null) {
                    mLastPlayEvent = event;
                }
            }
        } else {
            if (isEnabled() && ((Integer) mPlayer.getProperty().get("PROP_CHANNEL")).intValue() != channel) {
                stopPlay();
            }

            if (mPlayOverRunnable != null && view != null) {
                view.removeCallbacks(mPlayOverRunnable);
                mPlayOverRunnable = null;
            }
        }
    }

    /** The recordings this presenter searches and plays: the cloud's (built-in playback). */
    protected Events getEvents() {
        return mCamera.getCloudEvent();
    }

    /** The type of this presenter's player (3, the cloud's); one already on the view is reused. */
    protected int getPlayerType() {
        return 3;
    }

    /**
     * Called from initPlayer only when no attached player of getPlayerType's type exists for the
     * view.
     */
    protected DevicePlayer createPlayer() {
        return new JACloudPlayer(mDevice);
    }

    /**
     * Binds a cloud event, built from the wrapper's m3u8 file list, only when the camera has none,
     * so getEvents returns non-null after the first search.
     */
    private void initCloudEvent() {
        if (mCamera.getCloudEvent() == null) {
            JACloudEvent cloudEvent = new JACloudEvent(mWrapper.retrieveM3u8FileList());
            mCamera.bindCloudEvent(cloudEvent);
        }
    }

    /**
     * from is the day's GMT start in seconds. A record found within mSearchCacheTime seconds lets
     * the stored list for that day be shown with no request.
     */
    private boolean searchViaCache(int from) {
        Events events = getEvents();
        if (events.hasRecordFoundInXSecond(from, mSearchCacheTime)) {
            getView().showSearchResult(true, events.getRecordList(DateUtil.longToYMdDate(from)), from);
            return true;
        }
        return false;
    }

    /**
     * Starts two requests side by side: the alarm messages for the GMT day of from, and a new
     * search session, after cancelling any session still running. A session result of 0 goes to
     * the view thread and then to an IO thread, which waits for the alarm reply, marks the day's
     * records and shows them on the UI thread. Result 1 shows success with a null list, and any
     * other result shows failure.
     */
    private void performSearch(final int from) {
        getView().onSearchStart(from);
        JALog.d(TAG, () -> "performSearch: start---" + from);
        //开始去计算  这一天中有几条需要推送消息展示的消息并且做云事件消息markPoint  先获取日期
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        TimeZone timeZone = TimeZone.getTimeZone("GMT");
        format.setTimeZone(timeZone);
        final String day = format.format(from * 1000L);
        JALog.i(TAG, "start request thr alarm Messages the day is " + day);
        // The callback counts down whether or not the request succeeded, so the wait below ends on
        // any reply; a failed or null reply leaves the reference null, and marking is skipped.
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        final AtomicReference<List<AlertSimpleInfo>> alarmMessageInfoList = new AtomicReference<>();
        mWrapper.getAlarm().getAlertSimpleMessageListByDay(day, new RequestCallback<List<AlertSimpleInfo>>() {
            @Override
            public void result(boolean isSuccess, List<AlertSimpleInfo> data) {
                if (data != null && isSuccess) {
                    JALog.i(TAG, day + " onResult success" + data.size());
                    alarmMessageInfoList.set(data);
                }
                // 请求结束后解除等待，进入下一步流程
                countDownLatch.countDown();
            }
        });

        final Events events = getEvents();
        SearchSession session = events.getExistSession();
        if (session != null) {
            session.cancel();
        }
        JALog.i(TAG, "performSearch: start cloudEvent.newSession");
        events.newSession().from(from).cloudDay(mCloudDay).addListener((camera, result) -> {
            JALog.d(TAG, () -> "performSearch: result = " + result);
            // Results for another camera, or arriving after disable, are dropped; view and enabled
            // state are checked again on the view thread because they can change before the post
            // runs.
            if (!isEnabled() || !camera.equals(mCamera)) {
                return;
            }
            EventControlContact.IView view = getView();
            if (view == null) {
                return;
            }
            view.getGLSurfaceView().post(() -> {
                EventControlContact.IView view1 = getView();
                if (view1 == null || !isEnabled()) {
                    return;
                }
                if (result == 0) {
                    //在查询成功 后切换到线程池中处理
                    ThreadUtils.runOnIoThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                //阻塞在此处等待  获取到请求结果（通知）  解除阻塞数据回到集合
                                countDownLatch.await();
                                List<AlertSimpleInfo> messages = alarmMessageInfoList.get();
                                JALog.i(TAG, "请求消息列表成功" + (messages == null ? -1 : messages.size()));

                                if (!CollectionUtils.isEmpty(messages)) {
                                    //先通过day拿到原本的录像集合  然后传入markPoint去打点
                                    List<EventProperty> list = getEvents().getRecordList(DateUtil.longToYMdDate(from));
                                    // The day's records are marked from the alarm messages before
                                    // the list is fetched again for display.
                                    EventPropertyMarkTypeByAlarmUtils.markEventType(mWrapper, list, messages);
                                }
                                //在更新数据后回到主线程 刷新数据显示
                                ThreadUtils.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (getView() == null || !isEnabled()) {
                                            return;
                                        }
                                        getView().showSearchResult(true, getEvents().getRecordList(DateUtil.longToYMdDate(from)), from);
                                    }
                                });
                            } catch (InterruptedException e) {
                                // Restores the interrupt flag; the results are not shown in that
                                // case.
                                Thread.currentThread().interrupt();
                            }
                        }
                    });
                } else if (result == 1) {
                    view1.showSearchResult(true, null, from);
                    mRenderPipe.dismissLoading(mChannel);
                } else {
                    view1.showSearchResult(false, null, from);
                    mRenderPipe.dismissLoading(mChannel);
                }
            });
        }).commit();
    }

    @Override
    public void setSearchCacheTime(int seconds) {
        mSearchCacheTime = seconds;
    }

    @Override
    public void searchSameDayRecord(long date) {
        searchSameDayRecord(date, false);
    }

    /**
     * date is in milliseconds. When beforeSearch fails, loading is dismissed unless force is set
     * and the search is dropped; a deferred connection or a TF reply calls searchSameDayRecord
     * again later.
     */
    @Override
    public void searchSameDayRecord(final long date, boolean force) {
        boolean isPass = beforeSearch(date);
        if (!isPass) {
            if (mRenderPipe != null && !force) {
                mRenderPipe.dismissLoading(mChannel);
            }
            return;
        }
        search(date);
    }

    /**
     * Tries the cache first, then the stored list for a past day within the cloud days, and only
     * then a network search. E.g. date 90,000,000 ms gives from 86,400, so the cache is checked
     * for the day that starts there.
     */
    private void search(long date) {
        initCloudEvent();

        final int[] time = getSearchTimeInterval(date);
        int from = time[0];

        //优先采用缓存
        if (searchViaCache(from)) {
            return;
        }
        // 如果不是当天，先查本地，再查网络，减少请求接口量
        int fromSeconds = (int) (date / 1000);
        String day = DateUtil.longToYMdDate(date / 1000);
        // Only past days use the stored list, and only while isExistInMap knows the day and the
        // date is within mCloudDay.
        if (!DateUtil.isTheSameDay(date, System.currentTimeMillis(), "GMT")
                && getEvents().isExistInMap(day) && isInCloudDay(date, mCloudDay)) {
            getView().showSearchResult(true, getEvents().getRecordList(day), fromSeconds);
            return;
        }
        //缓存失效
        mSearchCacheTime = 2 * 60;
        performSearch(from);
    }

    // 该日期是否在云存储天数范围内
    private boolean isInCloudDay(long date, int cloudDay) {
        return DateUtil.getDateBetweenToDay(new Date(date)) + 1 <= cloudDay;
    }

    /**
     * Skips beforeSearch, so it doesn't check the connection or TF card and uses the mCloudDay
     * from the last beforeSearch.
     */
    @Override
    public void preSearchSameDayRecord(long date) {
        search(date);
    }

    /**
     * When a session is already running, this adds a listener that shows its result for the
     * session's from; result 1 and failures show time 0. With no session and searchIfNotExist set,
     * it runs beforeSearch and then shows the list already stored for the day, with no new search.
     */
    @Override
    public void searchOnExistSession(boolean searchIfNotExist,long date) {
        final Events events = getEvents();
        if (events == null) {
            return;
        }

        final SearchSession session = events.getExistSession();
        if (session != null) {
            session.addListener((camera, result) -> {
                JALog.d(TAG, () -> "searchOnExistSession: result = " + result);
                if (!isEnabled() || !camera.equals(mCamera)) {
                    return;
                }
                EventControlContact.IView view = getView();
                if (view == null) {
                    return;
                }
                view.getGLSurfaceView().post(() -> {
                    if (result == 0) {
                        view.showSearchResult(true, getEvents().getRecordList(DateUtil.longToYMdDate(session.getFrom())), session.getFrom());
                    } else if (result == 1) {
                        view.showSearchResult(true, null, 0);
                        mRenderPipe.dismissLoading(mChannel);
                    } else {
                        view.showSearchResult(false, null, 0);
                        mRenderPipe.dismissLoading(mChannel);
                    }
                });
            });
        } else if (searchIfNotExist) {
            if(getView() == null) {
                return;
            }

            boolean isPass = beforeSearch(date);
            if (!isPass) {
                return;
            }

            getView().getGLSurfaceView().post(() -> {
                if (getView() == null) {
                    return;
                }
                List<EventProperty> eventProps = events.getRecordList(DateUtil.longToYMdDate(date / 1000));
                getView().showSearchResult(true, eventProps, (int) (date / 1000));
                mRenderPipe.dismissLoading(mChannel);
            });
        }
    }

    /**
     * Returns null when no events object is bound yet.
     */
    @Override
    public List<EventProperty> getRecords(String... date) {
        Events events = getEvents();
        return events != null ? events.getRecordList(date) : null;
    }

    /**
     * Runs in order: connection, then TF card, then the cloud-day refresh and layout change. An
     * early false leaves either a pending search time or a running TF query, and each of those
     * searches again when it finishes.
     */
    protected boolean beforeSearch(long date) {
        boolean connected = checkConnection(true, date);
        if (!connected) {
            return false;
        }
        //检查TF卡状态
        boolean isCheckTfLock= checkTFCardStatus(date);
        if(!isCheckTfLock){
            return false;
        }
        //加载云存储天数
        mCloudDay = BuiltinPlaybackHelper.getInstance().getServiceCloudDays(getRealWrapper(mChannel));
        //刷新云图布局
        getView().showNormalCloudLayout();
        return true;
    }

    /**
     * Returns true when the cloud search may continue. It returns false while the status is being
     * fetched, or when a card is present and the view is told to switch. Once settled, the flag
     * stays false until the next init, so later searches skip this check.
     */
    private boolean checkTFCardStatus(final long date) {
        if(!mCheckAgainTfCard){
            return true;
        }
        if (mWrapper == null
                || mCamera == null
                || mCamera.getOptions() == null) {
            return false;
        }
        if (mWrapper.isNoTFCardDev()) {
            mCheckAgainTfCard = false;
            return true;
        } else {
            //检查TF卡状态
            String value = mCamera.getOptions().getTFCardStatus();
            // An unfetched or empty status starts a get session. Its reply, posted on mHandler,
            // either reports a card or calls searchSameDayRecord again, and that call reads the
            // now-fetched status through the branches below.
            if (!mCamera.getOptions().isGot() || TextUtils.isEmpty(value)) {
                getView().showLoading();
                mCamera.getOptions().newGetSession()
                        .closeAfterFinish()
                        .usePassword()
                        .addListener((device, result, ret, routeWhat) -> {
                            Handler handler = mHandler;
                            if (handler != null) {
                                handler.post(() -> {
                                    if(getView()==null){
                                        return;
                                    }
                                    if (mCamera == null) {
                                        return;
                                    }
                                    String status = mCamera.getOptions().getTFCardStatus();
                                    if (!TextUtils.isEmpty(status) && !"no_tfcard".equals(status)){
                                        // 检测到TF卡，需要切换到TF卡回放
                                        JALog.d(TAG, () -> "获取到TF卡状态，检测到TF卡，需要切换到TF卡回放");
                                        getView().onTFCardDetected();
                                    } else if (isEnabled()) {
                                        searchSameDayRecord(date);
                                    }
                                    mCheckAgainTfCard = false;
                                    BuiltinPlaybackHelper.getInstance()
                                            .checkShouldUpdateServiceSwitch(getRealWrapper(mChannel));
                                });
                            }
                        })
                        .appendTFCardManager(false)
                        .appendSystemOperation(false)
                        .commit();
                return false;
            } else if ("no_tfcard".equals(value)) {
                mCheckAgainTfCard = false;
                return true;
            } else {
                mCheckAgainTfCard = false;
                // 检测到TF卡，需要切换到TF卡回放
                JALog.d(TAG, () -> "检测到TF卡，需要切换到TF卡回放");
                getView().onTFCardDetected();
                return false;
            }
        }
    }

    /**
     * Starts a connect only when the camera is neither connecting nor connected, and returns true
     * only when it is already connected. On false, the time is stored for the status 6 callback:
     * as a search (with loading shown) or as a play. While a connect is in progress, no new one
     * starts, but the time is still stored.
     */
    protected boolean checkConnection(boolean search, long time) {
        if (mCamera == null) {
            return false;
        }
        boolean connected = false;
        if (!mCamera.isConnecting()) {
            if (!mCamera.isConnected()) {
                mCamera.connect();
            } else {
                connected = true;
            }
        }
        if (!connected) {
            if (search) {
                getView().showLoading();
                mTime2Search = time;
            } else {
                mTime2Play = time;
            }
        }
        return connected;
    }

    /**
     * Shows a loaded schedule at once; otherwise it loads it and shows it only if the presenter is
     * still enabled and the camera matches.
     */
    @Override
    public void loadRecordSchedule() {
        final Events events = getEvents();
        if (events == null) {
            return;
        }
        if (events.isRecordScheduleLoaded()) {
            getView().showRecordSchedule(events.getRecordSchedule(), mChannel);
        } else {
            events.loadRecordSchedule((camera, result) -> {
                if (!isEnabled() || !camera.equals(mCamera)) {
                    return;
                }
                getView().showRecordSchedule(events.getRecordSchedule(), mChannel);
            });
        }
    }

    @Override
    public List<EventProperty> findEvents(int current, int offset) {
        return null;
    }

    @Override
    public EventProperty findEvent(int current) {
        Events events = getEvents();
        return events != null ? events.findNext(current) : null;
    }

    /**
     * A paused player is resumed at its own position, ignoring start; otherwise the event lookup
     * below runs.
     */
    @Override
    public boolean startPlay(int start) {
        //是否为 暂停恢复
        if (mPlayer.isPaused()) {
            boolean isSuccess = mPlayer.resume();
            getView().sendReplayState(getCurrentReplayMode());
            return isSuccess;
        }
        return startPlay(start, false);
    }

    /**
     * When the device is not connected, beforePlay stores the start and loading is shown. With
     * isNext, the next event after start is chosen and its start is shown in milliseconds.
     * Otherwise findWithMode(start, 1) is tried first, falling back to find(start).
     */
    @Override
    public boolean startPlay(int start, boolean isNext) {
        boolean connected = beforePlay(start);
        if (!connected) {
            mRenderPipe.showLoading(mChannel);
            return false;
        }
        Events events = getEvents();
        if (events == null) {
            return false;
        }
        // 是否播放下一个事件
        EventProperty event;
        if (isNext) {
            event = events.findNext(start);
            if (event != null) {
                getView().showPlayTime(event.getStartTime() * 1000L, 0);
            }
        } else {
            event = events.findWithMode(start, 1);
            if (event == null) {
                event = events.find(start);
            }
        }
        if (event == null) {
            getView().showNoRecord();
            return false;
        }
        return startPlay(event, start);
    }

    /**
     * progress is start's offset into the event, or 0 when start lies outside it; e.g. for an
     * event from 1000 to 1600, start 1300 gives 300 and start 2000 gives 0. Channel, event, next
     * event and progress are committed as player properties before start, and an
     * IllegalStateException from that step counts as failure.
     */
    private boolean startPlay(EventProperty event, int start) {
        View view = getView().getGLSurfaceView();
        if (mPlayOverRunnable != null && view != null) {
            view.removeCallbacks(mPlayOverRunnable);
        }

        int progress = 0;
        if (start < event.getStartTime()
                || start > event.getEndTime()) {
            progress = 0;
        } else {
            progress = start - event.getStartTime();
        }

        boolean isStart;
        try {
            EventProperty nextEvent = getNextEvent(event);
            mPlayer.getProperty().put("PROP_CHANNEL", mChannel)
                    .put("PROP_CLOUD_EVENT", event)
                    .put("PROP_CLOUD_EVENT_NEXT", nextEvent)
                    .put("PROP_CLOUD_EVENT_PROGRESS", progress)
                    .commit();
        } catch (IllegalStateException e) {
            return false;
        }
        isStart = mPlayer.start();
        if (isStart) {
            mLastPlayEvent = event;
            getView().sendReplayState(getCurrentReplayMode());
            getView().hidePlayButton();
        }
        return isStart;
    }

    /**
     * Checks the event's index against the record list entry at that index; on a mismatch it finds
     * the event again by start time to get its real index. The next event is the entry at index +
     * 1, with its index field rewritten to match. E.g. an event whose index is 4 but whose list
     * entry differs, and which is found at 6, yields entry 7. An out-of-range index or the last
     * entry gives null.
     */
    private EventProperty getNextEvent(EventProperty event) {
        if (event == null) {
            return null;
        }

        Events events = getEvents();
        if (events == null) {
            return null;
        }

        EventProperty nextEvent = null;
        int currentIndex = event.getIndex();

        List<EventProperty> list = events.getRecordList();
        if (list != null && !list.isEmpty() && currentIndex < list.size()) {
            EventProperty old = list.get(currentIndex);

            if (!event.equals(old)) {
                event = events.find(event.getStartTime());
                if (event == null) {
                    return null;
                }
                currentIndex = event.getIndex();
            }

            int index = currentIndex + 1;
            if (!list.isEmpty() && index < list.size()) {
                nextEvent = list.get(index);
            }
            if (nextEvent != null && nextEvent.getIndex() != index) {
                ((RecordInfo) nextEvent).setIndex(index);
            }
        }

        return nextEvent;
    }

    /**
     * Returns the event itself when it equals the list entry at its index, otherwise the event
     * found by start time. It returns null for an empty list, an out-of-range index or a failed
     * lookup.
     */
    public EventProperty getModifyIndexEvent(EventProperty event) {
        if (event == null) {
            return null;
        }
        Events events = getEvents();
        if (events == null) {
            return null;
        }

        int currentIndex = event.getIndex();
        List<EventProperty> list = events.getRecordList();

        if (list != null && !list.isEmpty() && currentIndex < list.size()) {
            EventProperty old = list.get(currentIndex);

            if (!event.equals(old)) {
                event = events.find(event.getStartTime());
                if (event == null) {
                    return null;
                }
            }
            int eventIndex = event.getIndex();
            if (!list.isEmpty() && currentIndex < list.size()) {
                //设置event的Index
                if (eventIndex != currentIndex) {
                    ((RecordInfo) event).setIndex(eventIndex);
                }
                return event;
            }
        }
        return null;
    }

    /**
     * Plays from the next event's own start time, so progress is 0.
     */
    @Override
    public boolean playNext() {
        if (mLastPlayEvent == null) {
            return false;
        }
        EventProperty event = getNextEvent(mLastPlayEvent);
        if (event == null) {
            return false;
        }
        getView().showPlayTime(event.getStartTime() * 1000L);
        return startPlay(event, event.getStartTime());
    }

    /**
     * Calls the two-argument startPlay directly, so a paused player restarts at time instead of
     * resuming.
     */
    @Override
    public boolean seekToTime(final int time) {
        if (getEvents() == null) {
            return false;
        }
        getView().onSeekSuccess(time);
        stopPlay();
        return startPlay(time, false);
    }

    /**
     * Returns the first info in list order whose message time is at or before time; e.g. with
     * infos listed at 100 then 200 and time 250, the one at 100 is returned. A time of 0 or less
     * returns null.
     */
    @Override
    public AIAbstractInfo getAIAbstractInfo(int time) {
        Events events = getEvents();
        if (events == null) {
            return null;
        }

        EventProperty event = events.find(time);
        if (event != null && time > 0) {
            List<AIAbstractInfo> aiList = event.getAIAbstractInfos();
            if (aiList != null && aiList.size() > 0) {
                for (AIAbstractInfo info : aiList) {
                    int position = time;
                    if (position >= info.getMessageTime()) {
                        return info;
                    }
                }
            }
        }
        return null;
    }

    /**
     * On no connection, stores time as the pending play for the status 6 callback.
     */
    protected boolean beforePlay(int time) {
        return checkConnection(false, time);
    }

    /**
     * A successful pause cancels the pending end handler, so the timer that onFrame posted doesn't
     * end a paused clip.
     */
    @Override
    public boolean pausePlay() {
        boolean pause = mPlayer.pause();
        if (pause) {
            GLSurfaceViewOrg view = getView().getGLSurfaceView();
            if (mPlayOverRunnable != null && view != null) {
                view.removeCallbacks(mPlayOverRunnable);
                mPlayOverRunnable = null;
            }
        }
        return pause;
    }

    /**
     * Returns true when there is no player; a successful stop tells the view that the replay mode
     * is 0.
     */
    @Override
    public boolean stopPlay() {
        if (mPlayer == null) {
            return true;
        }
        boolean success = mPlayer.stop();
        if (success) {
            if (getView() != null) {
                getView().sendReplayState(0);
            }
        }
        return success;
    }

    @Override
    public boolean reconnectAndPlay(int time) {
        return startPlay(time);
    }

    @Override
    public void changeReplayMode(int replayState, int progress) {
        // Any non-zero state becomes 1.
        int realState =  replayState == 0 ? 0 : 1;
        mPlayer.setReplayMode(realState);
    }

    @Override
    public int getCurrentReplayMode() {
        return mPlayer.getCurrentReplayMode();
    }

    @Override
    public boolean isSupportFastMode() {
        return true;
    }

    @Override
    public boolean is4GSpeedLimited() {
        return false;
    }

    @Override
    public String getReferModelfromOperation() {
        // Maps mFrom 4, 5 and 21 to their page labels, and anything else to an empty string.
        if (mFrom == 4) {
            return "preview";
        } else if (mFrom == 5) {
            return "device_list";
        } else if (mFrom == 21) {
            return "alarmmessagelist";
        } else {
            return "";
        }
    }

    @Override
    public void stopDownload() {

    }

    /**
     * When the first frame arrives while the presenter is disabled or paused, playback is paused
     * and, if enabled, the play button is shown; if the pause fails, the normal first-frame
     * handling runs.
     */
    @Override
    public void onRenderedFirstFrame(MonitorDevice camera, int channel) {
        if (!isEnabled() || !mResume) {
            if (pausePlay()) {
                if (isEnabled()) {
                    getView().showPlayButton();
                }
            } else {
                super.onRenderedFirstFrame(camera, channel);
            }
        } else {
            super.onRenderedFirstFrame(camera, channel);
        }
    }

    /**
     * stamp is in milliseconds and duration is the clip's end in seconds. Within 2 seconds of the
     * end, the end handler is posted after the seconds left. E.g. stamp 1,000,998,000 gives
     * 1,000,998, and duration 1,001,000 leaves 2, so it runs in 2000 ms. Each later frame reposts
     * it.
     */
    @Override
    public void onFrame(long stamp, final int duration, int channel) {
        if (isEnabled() && getView() != null) {
            int end = (int) (stamp / 1000);
            int offsetSec = duration - end;

            if (offsetSec <= 2) {
                // 判断当前是否最新视频
                String day = DateUtil.longToYMdDate(stamp / 1000);
                int recordMaxEndTime = getEvents().getRecordMaxEndTime(new String[]{day});
                boolean isLastPlay = false;
                // This is the last clip when it reaches the day's latest record end and the next
                // day has no records.
                if (recordMaxEndTime > 0 && duration >= recordMaxEndTime) {
                    String nextDay = DateUtil.longToYMdNextDate(stamp / 1000);
                    List<EventProperty> nextRecordList = getEvents().getRecordList(nextDay);
                    if (nextRecordList == null || nextRecordList.isEmpty()) {
                        isLastPlay = true;
                    }
                }

                JALog.d(TAG, () -> "onFrame: " + duration + " / " + recordMaxEndTime + " / " + stamp + " / " + day);

                boolean latest = isLastPlay;
                View view = getView().getGLSurfaceView();
                if (mPlayOverRunnable != null) {
                    view.removeCallbacks(mPlayOverRunnable);
                    mPlayOverRunnable.setEndTimeMills(duration * 1000L);
                    mPlayOverRunnable.setLastPlay(latest);
                } else {
                    mPlayOverRunnable = new PlayOverRunnable(latest, duration * 1000L);
                }
                // A frame past the end gives a negative offset, which is clamped so the handler
                // runs at once.
                if (offsetSec < 0) {
                    offsetSec = 0;
                }
                view.postDelayed(mPlayOverRunnable, offsetSec * 1000L);
            }
            getView().showPlayTime(stamp);
            getView().showPlayTime(stamp, duration);
        }
    }

    /**
     * Posted to the surface view's thread, where it stops playback, dismisses loading and shows
     * the code and channel argument as received.
     */
    @Override
    public void onPlayError(MonitorDevice camera, final int errorCode, final int channel) {
        EventControlContact.IView view = getView();
        if (view == null) {
            return;
        }
        view.getGLSurfaceView().post(() -> {
            stopPlay();
            if (mRenderPipe != null){
                mRenderPipe.dismissLoading(mChannel);
            }
            getView().showPlayError(errorCode, channel);
        });
    }

    @Override
    public boolean isNvrDevice() {
        return mWrapper != null && (mWrapper.isNVR() || mWrapper.isTouchNVR());
    }

    /**
     * 获取一天内的开始结束时间。
     * 按时间跨度来说，开始时间是 00:00:00，结束时间是 23:59:59
     *
     * @param time 时间
     * @return [0]开始时间，[1]结束时间
     */
    private static int[] getSearchTimeInterval(long time) {
        // Formatting and then parsing in GMT truncates to GMT midnight; e.g. 90,000,000 ms gives
        // from 86,400 and to 86,400 + 86,399 = 172,799.
        SimpleDateFormat format = new SimpleDateFormat("yy-MM-dd", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        String curDay = format.format(time);
        Date startDate = null;
        try {
            startDate = format.parse(curDay);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int from = (int) (startDate.getTime() / 1000);
        int to = from + 23 * 3600 + 59 * 60 + 59;
        return new int[]{from, to};
    }

    /**
     * One instance is reused by onFrame, which updates its end time and last flag before reposting
     * it.
     */
    private class PlayOverRunnable implements Runnable {

        private boolean mLastPlay = false;
        private long mEndTimeMills = 0;

        PlayOverRunnable(boolean lastPlay, long endTimeMills) {
            this.mLastPlay = lastPlay;
            this.mEndTimeMills = endTimeMills;
        }

        public void setLastPlay(boolean lastPlay) {
            mLastPlay = lastPlay;
        }

        public void setEndTimeMills(long endTimeMills) {
            mEndTimeMills = endTimeMills;
        }

        @Override
        public void run() {
            // When disabled, it only forgets itself, so the next onFrame makes a new instance.
            if (!isEnabled()) {
                mPlayOverRunnable = null;
                return;
            }
            stopPlay();
            EventControlContact.IView view = getView();
            if (view == null) {
                return;
            }
            {
                //分片播放结束 设置进度为最终总时长
                view.showPlayTime(mEndTimeMills, (int) (mEndTimeMills / 1000));
                // An ongoing recording is stopped, and its status hidden, only when no later
                // record exists.
                if (mLastPlay && isRecording(mChannel)) {
                    stopRecord(false);
                    getView().hideRecordStatus();
                }
                view.showPlayCompleted(mLastPlay);
            }
            mPlayOverRunnable = null;
        }
    }

    /**
     * While recording, page or device swiping is turned off for non-demo wrappers with more than
     * one channel.
     */
    @Override
    public void startRecord() {
        super.startRecord();
        if (!mWrapper.isDemo() && mWrapper.getChannelCount() > 1) {
            mRenderPipe.enableScrollChangePageOrDevice(false);
        }
    }

    @Override
    public void stopRecord(boolean ui) {
        super.stopRecord(ui);
        if (getContext() == null){
            return;
        }
        // Swiping stays off in landscape (orientation 2), for demo wrappers and for single-channel
        // wrappers, matching screenOrientationChange.
        if (getContext().getResources().getConfiguration().orientation == 2
                || mWrapper.isDemo() || mWrapper.getChannelCount() <= 1) {
            return;
        }
        mRenderPipe.enableScrollChangePageOrDevice(true);
    }

    @Override
    public boolean checkRecording(String msg) {
        return super.checkRecording(msg);
    }

    @Override
    public void screenOrientationChange(int orientation) {
        // Landscape turns swiping off; portrait turns it back on only when not recording, so
        // recording keeps it off either way.
        if (orientation == 2) {
            if (!mWrapper.isDemo() && mWrapper.getChannelCount() > 1) {
                mRenderPipe.enableScrollChangePageOrDevice(false);
            }
        } else {
            if (!isRecording(mChannel) && !mWrapper.isDemo() && mWrapper.getChannelCount() > 1) {
                mRenderPipe.enableScrollChangePageOrDevice(true);
            }
        }
    }

    @Override
    public void checkAlarmEnable() {

    }

    @Override
    public String getDownloadRecordPath() {
        return "";
    }

    @Override
    public boolean isUsingOtherCard() {
        return false;
    }

    @Override
    public void gotoTfCardSetting() {
    }

    @Override
    public void rememberLastBackToTime(int timeInSec) {
        // Stores the time in seconds in the display cache.
        mWrapper.getDisplay().getCache().setLastBackToCloudTime(timeInSec);
    }

    @Override
    public Bundle getCloudStoreBundle() {
        // Uses the current channel's wrapper UID; "from" is the fixed value 10.
        DeviceWrapper wrapper = getRealWrapper(mChannel);
        Bundle xData = new Bundle();
        xData.putString("uid_key", wrapper.getUID());
        xData.putInt("channel", mChannel);
        xData.putInt("from", 10);
        return xData;
    }

    @Override
    public DeviceWrapper getDeviceWrapper() {
        // Channel -1 falls back to the wrapper for channel 0.
        return -1 == mChannel? getRealWrapper(0) : getRealWrapper(mChannel);
    }

    @Override
    public boolean isThirdDevice(String mUUID) {
        return false;
    }

    @Override
    public void recordPlotLog(int videoType, boolean isFirst) {

    }

    @Override
    public boolean isEnableEventSound() {
        // The preference is stored per wrapper UID.
        return HabitCache.isEnableEventSound(mWrapper.getUID());
    }

    @Override
    public void saveEnableEventSound(boolean isEnable) {
        HabitCache.saveEnableEventSound(mWrapper.getUID(),isEnable);
    }

    @Override
    public void downloadRecord(int fileid, int event_id) {
    }

    @Override
    public boolean maybeOnTrialTimeCountTimeOut() {
        return false;
    }

    @Override
    public boolean forceFormatTFCard() {
        return false;
    }

    @Override
    public void cancelForceFormatTFCard() {

    }

    @Override
    public void onClickLive() {
    }

    /** Logs the data-limit tip shown on a page for the device (with the button tapped, if any). */
    public void uploadDataLimitLogger(String tipPosition, String buttonName) {
        if (mWrapper == null) {
            return;
        }
        // The logger is built with whether a button name was given.
        com.dalvafen.http.log.ans.DataLimitLogger logger =
                new com.dalvafen.http.log.ans.DataLimitLogger(!android.text.TextUtils.isEmpty(buttonName));
        logger.recordDeviceID(mWrapper.getUID());
        logger.recordModel(mWrapper.getModel());
        logger.recordButtonName(buttonName);
        logger.recordTipPosition(tipPosition);
        logger.upload();
    }
}
