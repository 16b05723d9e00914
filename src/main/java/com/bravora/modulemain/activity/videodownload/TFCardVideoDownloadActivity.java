/*
 * Lists one day of a device's recorded files and downloads the selected ones one at a time, adding
 * device-specific search, download and thumbnail logic to BaseVideoDownloadActivity. Videos are
 * found with a camera search session and fetched with startBackup. In picture mode (mIsHuntIPC
 * with the picture type picked), records are found page by page with recSnapshotFind and each
 * picture is fetched with recSnapshotQueryStart. One DeviceEventCallback receives connection
 * changes, progress and snapshot data, and routes them by a set of pending-work flags and the
 * current file type. Two main-looper handlers run the watchdog timers and a per-second speed
 * update. When supportDownLoadThumbnail holds, searched videos without thumbnails are fetched in
 * batches of up to ten, with a timeout per batch and up to two retry rounds.
 */
package com.bravora.modulemain.activity.videodownload;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.nordatra.base.log.JALog;
import com.nordatra.base.utils.view.DisplayUtil;
import com.dalvafen.bussiness.device.base.MonitorCamera;
import com.dalvafen.bussiness.device.base.MonitorDevice;
import com.dalvafen.bussiness.device.dispatcher.DeviceEventCallback;
import com.dalvafen.bussiness.device.event.EventProperty;
import com.dalvafen.bussiness.device.event.SearchSessionCallback;
import com.dalvafen.http.log.stat.EventSourceDefine;
import com.dalvafen.modulelist.util.VirtualSplicingUtil;
import com.bravora.commonutils.cache.HabitCache;
import com.bravora.commonutils.mvvmbase.LiveDataBus;
import com.bravora.commonutils.pojo.Size;
import com.bravora.commonutils.utils.BitmapUtil;
import com.bravora.commonutils.utils.DateUtil;
import com.bravora.commonutils.utils.FileUtil;
import com.bravora.commonutils.utils.PhotosUtils;
import com.bravora.commonutils.weight.JAToast2;
import com.bravora.modulemain.R;
import com.bravora.modulemain.base.BaseVideoDownloadActivity;
import com.bravora.modulemain.manager.DataTrafficManager;
import com.bravora.modulemain.pojo.RecordItemInfoV3;
import com.bravora.modulemain.pojo.RecordPicEventProperty;
import com.bravora.modulemain.utils.EseeidPixelChangeConfigUtil;
import com.bravora.modulemain.x350.model.X35BottomCheckDialogModel;
import com.bravora.modulemain.x350.view.dialog.X35DevSettingBottomCheckboxDialog;
import com.bravora.modulesrc.SrcStringManager;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class TFCardVideoDownloadActivity extends BaseVideoDownloadActivity {

    private final String TAG = "TFCardDownloadActivity";

    // 备份回调状态码
    private final int BACKUP_STATUS = 0x3f6;
    /**
     * Set when the link drops during a download. The next BACKUP_STATUS or snapshot result then
     * restarts the head of selectedList with startDownload instead of moving to the next item. It
     * is cleared when that restart runs or when the queue finishes.
     */
    private boolean isReDownload = false;

    /**
     * Pending-work flags set before mDevice.connect. On state 6, onConnectChanged checks them in
     * the order download, search, thumbnail and clears the one it acts on. Because the checks form
     * an else-if chain, one callback acts on only one flag.
     */
    private boolean mConnectBeforeDownload;
    private boolean mConnectBeforeSearch;
    /**
     * Set whenever this screen starts a connection itself, so onDestroy disconnects the channel. A
     * device that was already connected on entry is left connected.
     */
    private boolean mShouldDisconnect;
    /**
     * Day last searched in picture mode, in ms. searchSameDayRecord compares against it before
     * updating it, so searching the same day again keeps mRecordPicList and load-more appends.
     * Load-more passes this value back in.
     */
    private long mCurrentSearchTime;

    // 图片搜索列表
    private List<EventProperty> mRecordPicList;
    /**
     * Entries of picTime 0 received for mRecordPicList: not stored, but counted with it toward the
     * pages.
     */
    private int mZeroTimePicCount;
    /**
     * Both are read once from mWrapper in initData and are false when mWrapper is null. mIsHuntIPC
     * enables the file-type picker and picture mode, and mCanRecPicRecord is one half of
     * supportDownLoadThumbnail.
     */
    private boolean mCanRecPicRecord;
    private boolean mIsHuntIPC;

    /**
     * Message codes for downloadTimeoutHandler. DOWNLOAD_THUMBNAIL_TIMEOUT goes to the same
     * handler, and removeMessages for one code leaves messages with the other codes queued.
     */
    private final int DOWNLOAD_TIMEOUT = 0x20;
    private final int DOWNLOAD_TF_SPEED = 0X21;
    /**
     * Each progress or snapshot callback removes and reposts the DOWNLOAD_TIMEOUT message. A
     * download is therefore stopped only after 30 s with no such callback.
     */
    private final int DOWNLOAD_TIMEOUT_DURATION = 30000;
    private final int DOWNLOAD_TF_SPEED_UPDATE_DURATION = 1000; // 1s

    /**
     * searchSameDayRecordPic arms this 30 s timer. Each onRecSnapshotFind entry cancels it without
     * re-arming, so it fires only when no entry of the requested page arrives within 30 s.
     */
    private final int GET_RECORD_PIC_TIMEOUT = 0x30;
    private final int GET_RECORD_PIC_TIMEOUT_DURATION = 30000;

    /**
     * Each thumbnail batch gets 10 s. On expiry, its videos still missing a thumbnail move to
     * mFailedThumbnailVideos and the next batch is picked.
     */
    private final int DOWNLOAD_THUMBNAIL_TIMEOUT = 0x40;
    private final int DOWNLOAD_THUMBNAIL_TIMEOUT_DURATION = 10000;


    /**
     * Built on first use and then reused, so its checked item shows the last choice made.
     */
    private X35DevSettingBottomCheckboxDialog mFileTypePickerDialog;
    // 当前搜索的文件类型。
    private String mCurrentFileType = FILE_TYPE_VIDEO;
    /**
     * These values are stored in mCurrentFileType and are also the keys of the picker items.
     * FILE_TYPE_PICTURE together with mIsHuntIPC switches search, download and stop over to the
     * snapshot calls.
     */
    private static final String FILE_TYPE_VIDEO = "video";
    private static final String FILE_TYPE_PICTURE = "picture";

    /**
     * Set when thumbnail work needs a connection first. State 6 then resumes the running batch
     * loop or starts a new pass. States 2, 3, 9 and 12 trigger another connect while it is set.
     */
    private boolean mConnectBeforeThumbnailDownload;
    /**
     * True from the first batch until the queue and the allowed retry rounds are used up, or until
     * the run is cancelled. processVideoThumbnailDownload ignores image data while it is false.
     */
    private boolean mIsDownloadingThumbnails = false;
    /**
     * Guards against overlapping batches. It is set when downloadNextVideoThumbnail picks a batch
     * and cleared before each call that picks the next one, so a call made while a batch is in
     * flight is dropped.
     */
    private boolean mIsProcessingThumbnailBatch = false;
    /**
     * Videos that still lack a thumbnail. An item leaves on success, when its file is found on
     * disk, or when it moves to mFailedThumbnailVideos on a batch timeout or start failure.
     * initData creates the list.
     */
    private List<RecordItemInfoV3> mVideoThumbnailQueue;
    // 当前批次正在等待缩略图的视频列表
    private List<RecordItemInfoV3> mCurrentBatchVideos;
    // 失败的视频列表（用于重试）
    private List<RecordItemInfoV3> mFailedThumbnailVideos = new ArrayList<>();
    // 当前重试轮数
    private int mThumbnailRetryCount = 0;
    // 最大重试轮数
    private static final int MAX_THUMBNAIL_RETRY_COUNT = 2;
    // 批处理大小（一次处理10个视频）
    private static final int THUMBNAIL_BATCH_SIZE = 10;

    /**
     * Registered with mDevice before each connect, search or download, and unregistered in
     * onDestroy. UI work from these callbacks is posted to mainHandler or runOnUiThread, and each
     * posted block checks isFinishing again before acting.
     */
    private final DeviceEventCallback mDeviceEventCallback = new DeviceEventCallback() {

        // Routes a connection state change to the operation waiting on it. State 6 resumes the
        // pending work. States 2, 3, 9 and 12 fail a pending search, reconnect for thumbnails, or
        // mark an unfinished download for restart. State 11 does the same but reconnects for a
        // download. BACKUP_STATUS moves the download queue on.
        @Override
        public void onConnectChanged(MonitorDevice device, int connectState, final int channel) {
            JALog.d(TAG, () -> "connectState: ----->" + connectState);
            switch (connectState) {
                case 6: {
                    if (mainHandler == null) {
                        return;
                    }

                    // Each resumed task is posted to mainHandler instead of running inline, and it
                    // is dropped if the screen is finishing by then.
                    if (mConnectBeforeDownload) {
                        mConnectBeforeDownload = false;
                        mainHandler.post(() -> {
                            if (isFinishing()) {
                                return;
                            }
                            startDownload(false);
                        });

                    } else if (mConnectBeforeSearch) {
                        mConnectBeforeSearch = false;
                        mainHandler.post(() -> {
                            if (isFinishing()) {
                                return;
                            }
                            searchSameDayRecord(enterInfoStartTime);
                        });

                    } else if (mConnectBeforeThumbnailDownload) {
                        mConnectBeforeThumbnailDownload = false;
                        mainHandler.post(() -> {
                            if (isFinishing()) {
                                // The batch guard is cleared on both paths, so the batch that was
                                // waiting for this connection does not block a later
                                // downloadNextVideoThumbnail.
                                mIsProcessingThumbnailBatch = false;
                                return;
                            }
                            // 连接成功后继续下载缩略图
                            mIsProcessingThumbnailBatch = false;
                            // A running batch loop continues from its queue. Otherwise the whole
                            // thumbnail pass starts again, which rebuilds the queue from
                            // videoDownloadList.
                            if (mIsDownloadingThumbnails) {
                                downloadNextVideoThumbnail();
                            } else if (supportDownLoadThumbnail()) {
                                startDownloadVideoThumbnails();
                            }
                        });
                    }
                    break;
                }
                // With no search or thumbnail work pending and downloadState not 2, the current
                // item is flagged for restart and the status is set to 3. No reconnect is issued
                // in this group, unlike state 11.
                case 2:
                case 3:
                case 9:
                case 12: {
                    if (mConnectBeforeSearch) {
                        mConnectBeforeSearch = false;
                        mainHandler.post(() -> {
                            if (isFinishing()) {
                                return;
                            }
                            showSearchResult(false, null);
                        });

                    } else if (mConnectBeforeThumbnailDownload) {
                        //下载缩略图时连接失败，重试连接
                        JALog.w(TAG, "onConnectChanged: thumbnail download connection failed, will retry");
                        // Reconnects at once with mConnectBeforeThumbnailDownload still set, so a
                        // later success lands in the state 6 branch. Each further failure in this
                        // group reconnects again.
                        if (mDevice != null) {
                            mDevice.connect(currentChannel);
                        }

                    } else if (downloadState != 2) {
                        isReDownload = true;
                        if (mainHandler != null) {
                            mainHandler.post(() -> {
                                if (isFinishing()) {
                                    return;
                                }
                                updateDownloadStatus(3);
                            });
                        }
                    }
                    break;
                }
                // Unlike the group above, the download branch here skips the downloadState check
                // and issues the reconnect itself.
                case 11:
                    if (mConnectBeforeSearch) {
                        mConnectBeforeSearch = false;
                        mainHandler.post(() -> {
                            if (isFinishing()) {
                                return;
                            }
                            showSearchResult(false, null);
                        });

                    } else if (mConnectBeforeThumbnailDownload) {
                        // Only logged. The flag stays set, so a later state 6 still resumes the
                        // thumbnails.
                        JALog.w(TAG, "onConnectChanged: thumbnail download connection timeout, will retry");

                    } else {
                        isReDownload = true;
                        if (mainHandler != null) {
                            mainHandler.post(() -> {
                                if (isFinishing()) {
                                    return;
                                }
                                updateDownloadStatus(3);
                            });
                        }
                        mDevice.connect(currentChannel);
                    }
                    break;
                // Moves the queue on after a backup callback, unless the user has cancelled. An
                // item flagged by a dropped link is restarted; otherwise downloadNext finalises
                // the head item.
                case BACKUP_STATUS:
                    if (isClickCancel) {
                        return;
                    }
                    if (mainHandler != null) {
                        mainHandler.post(() -> {
                            if (isFinishing()) {
                                return;
                            }
                            if (isReDownload) {
                                isReDownload = false;
                                startDownload(false);
                            } else {
                                downloadNext(false);
                            }
                        });
                    }
                    break;
            }

        }

        /**
         * 获取文件进度
         */
        @Override
        public void onDownloadProgress(String cSession, int cRet, final int progress) {
            super.onDownloadProgress(cSession, cRet, progress);

            // Every progress callback pushes DOWNLOAD_TIMEOUT back by 30 s, and the progress value
            // then reaches handleProgressChanged on the UI thread.
            downloadTimeoutHandler.removeMessages(DOWNLOAD_TIMEOUT);
            downloadTimeoutHandler.sendEmptyMessageDelayed(DOWNLOAD_TIMEOUT, DOWNLOAD_TIMEOUT_DURATION);

            JALog.d(TAG, () -> "OnVideoBackupListener-->" + cSession + " total:" + cRet
                    + " progress:" + progress);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isFinishing()) {
                        return;
                    }
                    handleProgressChanged(progress);
                }
            });
        }

        // Receives one snapshot image. When supportDownLoadThumbnail holds, the image is a video
        // thumbnail, because file downloads in video mode use startBackup. Otherwise it is the
        // file for the head of selectedList: it is written to that item's local path and the queue
        // then advances, as after a finished backup.
        @Override
        public void onRecSnapshot(String connectKey, int pageIndex, int snapshotCount, int currentCount,
                                  int channel, int totalIndex, int count, int index, int typeMask, int picType,
                                  int picTime, int width, int height, int startTime, int endTime, int picSize,
                                  final byte[] data) {
            super.onRecSnapshot(connectKey, pageIndex, snapshotCount, currentCount, channel, totalIndex, count,
                    index, typeMask, picType, picTime, width, height, startTime, endTime, picSize, data);
            // A missing image still runs the batch check. That check looks only at files and paths
            // already set, so this ends the batch only if every item already has a thumbnail.
            if (data == null) {
                JALog.w(TAG, "onRecSnapshot: data is empty");
                // 即使data为空，也要检查是否需要继续下载下一个批次
                if (supportDownLoadThumbnail()) {
                    checkAndContinueNextBatch();
                }
                return;
            }

            // 支持视频缩略图时，将缩略图保存到视频缩略图目录
            if (supportDownLoadThumbnail()) {
                // Returns without touching the download watchdog or the queue, so thumbnail data
                // never advances the file download.
                processVideoThumbnailDownload(picTime, data);
                return;
            }

            // 处理下载的文件（照片或录像）
            if (!selectedList.isEmpty()) {
                // Only the head of selectedList is written, which is the item whose query
                // startDownload issued.
                RecordItemInfoV3 recordItemInfo = selectedList.get(0);
                if (recordItemInfo != null) {
                    String fileLocalPath = recordItemInfo.getLocalPath();
                    if (TextUtils.isEmpty(fileLocalPath)) {
                        JALog.w(TAG, "onRecSnapshot: localPath is empty!");
                        return;
                    }

                    if (recordItemInfo.getEvent() instanceof RecordPicEventProperty) {
                        RecordPicEventProperty property = (RecordPicEventProperty)recordItemInfo.getEvent();
                        // A record that holds several pictures returns each one. When currentCount
                        // is above 1, only the snapshot whose index equals the stored
                        // identifyIndex is kept. Returning here also skips the watchdog reset and
                        // downloadNext, so the item waits for its matching snapshot.
                        if (currentCount > 1 && (index != property.getIdentifyIndex())) {
                            // 如果文件包含多张缩略图，且传入的Index不等于照片的IdentifyIndex
                           JALog.w(TAG, "onRecSnapshot: IdentifyIndex no pick");
                            return;
                        }

                        // Decode or save errors are only logged. The code below still reports
                        // progress 100 and advances the queue.
                        try {
                            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                            BitmapUtil.saveBitmapToFile(bitmap, fileLocalPath);
                            JALog.d(TAG, () -> "onRecSnapshot: save = " + property.getIdentifyIndex() + ", " + fileLocalPath);
                        } catch (Exception e) {
                            JALog.e(TAG, "onRecSnapshot: save error!");
                        }

                    } else {
                        try {
                            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                            BitmapUtil.saveBitmapToFile(bitmap, fileLocalPath);
                        } catch (Exception e) {
                            JALog.e(TAG, "onRecSnapshot: save error!");
                        }
                    }
                }
            }
            // Reached after a save attempt, or directly when selectedList is empty. The 30 s
            // watchdog is restarted before the queue advances.
            downloadTimeoutHandler.removeMessages(DOWNLOAD_TIMEOUT);
            downloadTimeoutHandler.sendEmptyMessageDelayed(DOWNLOAD_TIMEOUT, DOWNLOAD_TIMEOUT_DURATION);
            runOnUiThread(() -> {
                if (isFinishing()) {
                    return;
                }
                if (!selectedList.isEmpty()) {
                    handleProgressChanged(100);
                }
                if (isClickCancel) {
                    return;
                }
                // Same choice as for BACKUP_STATUS: a flagged item is downloaded again, otherwise
                // downloadNext removes it and starts the next one.
                if (isReDownload) {
                    isReDownload = false;
                    startDownload(false);
                } else {
                    downloadNext(false);
                }
            });
        }

        // Receives one entry of a recSnapshotFind page. Entries with a non-zero picTime become
        // RecordPicEventProperty items carrying the entry's index. The check below decides when a
        // page is complete and whether to show the results or fetch the next page.
        @Override
        public void onRecSnapshotFind(String connectKey,
                                      int pageIndex,
                                      int snapshotCount,
                                      int currentCount,
                                      int channel,
                                      int totalIndex,
                                      int count,
                                      int index,
                                      int typeMask,
                                      int picType,
                                      int picTime,
                                      int width,
                                      int height,
                                      int picSize) {
            super.onRecSnapshotFind(connectKey, pageIndex, snapshotCount, currentCount, channel, totalIndex, count,
                    index, typeMask, picType, picTime, width, height, picSize);
            // Any entry cancels the search watchdog, and the watchdog is not armed again until the
            // next page is requested.
            getRecordPicTimeoutHandler.removeMessages(GET_RECORD_PIC_TIMEOUT);
            // Entries with picTime 0 are not stored, but they are counted toward the page.
            if (picTime != 0) {
                RecordPicEventProperty event = new RecordPicEventProperty(picTime, picType, index);
                if (mRecordPicList != null) {
                    mRecordPicList.add(event);
                }
            } else {
                mZeroTimePicCount++;
            }

            // The page counts as complete once the entries received (list size plus those of
            // picTime 0) minus pageIndex equal currentCount. For example, pageIndex 100 and
            // currentCount 37 completes at 137 entries.
            if (mRecordPicList != null
                    && mRecordPicList.size() + mZeroTimePicCount - pageIndex == currentCount) { // 本页结果已全部收到
                // Once snapshotCount entries are received, the list is sorted by start time and
                // shown. Otherwise the next page is requested from the entries received.
                if (mRecordPicList.size() + mZeroTimePicCount >= snapshotCount) {   // 成功返回所有条数
                    // Pages may arrive in any order of time, so the full list is sorted by
                    // ascending start time before it is shown.
                    Collections.sort(mRecordPicList, (o1, o2) -> o1.getStartTime() - o2.getStartTime());

                    mBinding.refreshLayout.finishLoadMore(true);
                    // Once the list is complete this evaluates to false and load-more is switched
                    // off. For example, snapshotCount 250 with 240 stored entries and 10 of
                    // picTime 0 gives 250, which is not below 250.
                    mBinding.refreshLayout.setEnableLoadMore(mRecordPicList.size() + mZeroTimePicCount < snapshotCount);

                    showSearchResult(true, mRecordPicList);

                } else {
                    searchSameDayRecordPic(mCurrentSearchTime);
                }
            }
        }

        // Returns a fixed 3 to the device event dispatcher, which decides what the value selects.
        @Override
        public int onRegisterParamGet() {
            return 3;
        }
    };

    /**
     * Handler on the main looper for the picture search watchdog. When the timer expires, the
     * search is shown as failed.
     */
    final Handler getRecordPicTimeoutHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == GET_RECORD_PIC_TIMEOUT) {
                JALog.d(TAG, () -> "GetRecordPicTimeoutHandler-->Timeout");
                showSearchResult(false, null);
            }
        }
    };

    /**
     * Handler on the main looper that runs the download watchdog, the per-second speed update and
     * the thumbnail batch timeout.
     */
    final Handler downloadTimeoutHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == DOWNLOAD_TIMEOUT) {
                JALog.d(TAG, () -> "DownloadTimeoutHandler-->Timeout");
                // A silent download is ended through stopDownload. In picture mode that stops the
                // snapshot query; otherwise it stops the backup.
                stopDownload();
            } else if (msg.what == DOWNLOAD_TF_SPEED) {
                RecordItemInfoV3 item = (RecordItemInfoV3) msg.obj;
                // The update repeats each second only while the item still holds result 1, the
                // value startDownload gives it, so the chain ends by itself once the result
                // changes. Listeners learn of the new speed through the event_notify_speed_change
                // bus key.
                if (item.getDownloadResult() == 1) {
                    item.setDownloadSpeed(getSpeed());
                    LiveDataBus.getInstance().with("event_notify_speed_change", Boolean.class).postValue(true);
                    Message message = obtainMessage();
                    message.what = msg.what;
                    message.obj = item;
                    downloadTimeoutHandler.sendMessageDelayed(message, DOWNLOAD_TF_SPEED_UPDATE_DURATION);
                }
            } else if (msg.what == DOWNLOAD_THUMBNAIL_TIMEOUT) {
                // 批次缩略图下载超时处理
                @SuppressWarnings("unchecked")
                List<RecordItemInfoV3> batchVideos = (List<RecordItemInfoV3>) msg.obj;

                // Skipped when the run is no longer active, so a timeout that slips past a
                // cancellation does nothing.
                if (mIsDownloadingThumbnails) {
                    JALog.w(TAG, "DownloadTimeoutHandler-->Thumbnail batch timeout");
                    // 停止当前批次的下载
                    if (mDevice != null) {
                        mDevice.recSnapshotQueryStop();
                    }
                    
                    // 批次超时后，将当前批次中未收到结果的视频加入失败列表，准备重试
                    if (mCurrentBatchVideos != null && mVideoThumbnailQueue != null) {
                        // An item counts as failed only if it has neither a thumbnail file nor a
                        // thumb path and is still queued. Videos that succeeded during the batch
                        // are left alone.
                        for (RecordItemInfoV3 item : mCurrentBatchVideos) {
                            String thumbnailPath = getVideoThumbnailPath(item);
                            File file = new File(thumbnailPath);
                            // 如果缩略图不存在且没有本地路径，说明下载失败，移到失败列表
                            if (!file.exists() && TextUtils.isEmpty(item.getLocalThumbPath())) {
                                // 从待处理队列中移除
                                if (mVideoThumbnailQueue.contains(item)) {
                                    mVideoThumbnailQueue.remove(item);
                                    // 添加到失败列表供重试
                                    mFailedThumbnailVideos.add(item);
                                    JALog.d(TAG, () -> "DownloadTimeoutHandler-->moved failed video to retry list, remaining queue = "
                                            + mVideoThumbnailQueue.size() + ", failed list = " + mFailedThumbnailVideos.size());
                                }
                            }
                        }
                    }

                    // 清除当前批次引用
                    mCurrentBatchVideos = null;
                    // 重置批处理标志，然后继续下载下一个批次（无论队列是否为空，都要处理失败列表的重试）
                    mIsProcessingThumbnailBatch = false;
                    // The guard is cleared first, because downloadNextVideoThumbnail drops calls
                    // while it is set. With the queue empty, that call starts a retry round from
                    // the failed list.
                    downloadNextVideoThumbnail();
                }
            }
        }
    };

    /**
     * Tears down in this order: the thumbnail run, all pending handler messages, the callback, a
     * disconnect only if this screen opened the connection, and finally the data-traffic page
     * record.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 停止缩略图下载
        if (mIsDownloadingThumbnails) {
            mIsDownloadingThumbnails = false;
            mIsProcessingThumbnailBatch = false;
            mCurrentBatchVideos = null;
            // 清空失败列表
            mFailedThumbnailVideos.clear();
            mThumbnailRetryCount = 0;
            if (mDevice != null) {
                mDevice.recSnapshotQueryStop();
            }
        }
        // Pending messages are removed so that no watchdog, speed update or batch timeout runs
        // against a destroyed screen.
        getRecordPicTimeoutHandler.removeMessages(GET_RECORD_PIC_TIMEOUT);
        if (downloadTimeoutHandler != null) {
            downloadTimeoutHandler.removeMessages(DOWNLOAD_TIMEOUT);
            downloadTimeoutHandler.removeMessages(DOWNLOAD_TF_SPEED);
            downloadTimeoutHandler.removeMessages(DOWNLOAD_THUMBNAIL_TIMEOUT);
        }
        if (mDevice != null) {
            mDevice.unregisterEventCallback(mDeviceEventCallback);
            if (mShouldDisconnect) {
                mShouldDisconnect = false;
                // mShouldDisconnect is cleared before disconnecting, so the disconnect is issued
                // once.
                mDevice.disconnect(currentChannel);
            }
        }
        stopDataTraffic();
    }

    /**
     * Sets up the date picker, starts data-traffic accounting and loads the first day. With
     * isFromSetting a fresh device search runs; otherwise the record list already cached in
     * mCamera for the entry day is shown.
     */
    @Override
    protected void initData() {
        mBinding.timePickerTv.setOnClickListener((v) -> showCalendarDialog());
        mCanRecPicRecord = mWrapper != null && mWrapper.canRecPicRecord();
        mIsHuntIPC = mWrapper != null && mWrapper.isHuntIPC();
        if (mIsHuntIPC) {
            mCommonIncludeBinding.commonTitleTv.setText(getString(R.string.deviceSetting_Download_local_files));
            // The date label is aligned to the start with a 15 dp left margin, and the file-type
            // picker becomes visible beside it.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mBinding.timePickerTv.getLayoutParams();
            layoutParams.gravity = Gravity.START;
            layoutParams.leftMargin = (int) DisplayUtil.dp2px(this, 15f);
            mBinding.timePickerTv.setLayoutParams(layoutParams);

            mBinding.fileTypePickerTv.setVisibility(View.VISIBLE);
            mBinding.fileTypePickerTv.setOnClickListener((v) -> showFileTypePickerDialog());
            // Load-more repeats the current day's search, which pages pictures by entries received.
            mBinding.refreshLayout.setOnLoadMoreListener((layout) -> searchSameDayRecord(mCurrentSearchTime));
        }
        // Created here, so the thumbnail methods depend on initData having run.
        mVideoThumbnailQueue = new ArrayList<>();

        startDataTraffic();
        loadRecordSchedule();
        // If the channel is not connected, the search waits for the state 6 branch through
        // mConnectBeforeSearch, and mShouldDisconnect makes onDestroy close the connection.
        if (isFromSetting) { // 每次进来都需要进行搜索
            if (mDevice != null) {
                boolean connected = mDevice.isConnected(currentChannel);
                if (connected) {
                    searchSameDayRecord(enterInfoStartTime);
                } else {
                    mConnectBeforeSearch = true;
                    mDevice.registerEventCallback(mDeviceEventCallback);
                    mDevice.connect(currentChannel);
                    mShouldDisconnect = true;
                }
            }
        } else {
            // enterInfoStartTime is in ms. The cached list is looked up by the year-month-day date
            // of its value in seconds.
            List<EventProperty> events = mCamera.getEvents().getRecordList(DateUtil.longToYMdDate(enterInfoStartTime / 1000));
            showSearchResult(true, events);
        }
    }

    /**
     * Searches the day that holds startTime, given in ms. Any running thumbnail pass is stopped
     * first. In picture mode the day goes to the paged snapshot search; otherwise a camera search
     * session over that day's range in seconds is committed, replacing any unfinished session.
     */
    @Override
    protected void searchSameDayRecord(long startTime) {
        // 如果正在下载缩略图，先停止旧的下载任务
        if (mIsDownloadingThumbnails) {
            mIsDownloadingThumbnails = false;
            mIsProcessingThumbnailBatch = false;
            mCurrentBatchVideos = null;
            // 清空失败列表，准备重新搜索
            mFailedThumbnailVideos.clear();
            mThumbnailRetryCount = 0;
            if (mDevice != null) {
                mDevice.recSnapshotQueryStop();
            }
            downloadTimeoutHandler.removeMessages(DOWNLOAD_THUMBNAIL_TIMEOUT);
        }

        // The day's range in seconds, from GMT midnight to one second before the next GMT
        // midnight.
        int[] intervals = getSearchTimeInterval(startTime);
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        // In picture mode the label and mCalendarTime are set before the result arrives. The video
        // path sets them only when the search succeeds.
        if (mIsHuntIPC && FILE_TYPE_PICTURE.equals(mCurrentFileType)) {
            //搜索之前清空图片列表
            if (mCurrentSearchTime != startTime) {
                // The list is kept when the same day is searched again, so load-more continues
                // from the entries received.
                mRecordPicList = new ArrayList<>();
                mZeroTimePicCount = 0;
            }
            mBinding.timePickerTv.setText(longToYMdDate(startTime));
            mCalendarTime = startTime / 1000;
            searchSameDayRecordPic(startTime);
            // Updated after the page request, so the comparison above sees the day of the previous
            // search.
            mCurrentSearchTime = startTime;
            return;
        }

        if (mSearchSession != null) { // 上次搜索没有结束时,取消搜索
            mSearchSession.cancel();
        }

        mSearchSession = mCamera.getEvents().newSession()
                .from(intervals[0])
                .to(intervals[1])
                .addListener(new SearchSessionCallback() {
                    @Override
                    public void onSearchResult(MonitorCamera camera, final int search) {
                        // Results for any other camera are ignored.
                        if (!camera.equals(mCamera)) {
                            return;
                        }
                        // Cleared on every matching result, so a later search has no finished
                        // session to cancel.
                        mSearchSession = null;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (isFinishing()) {
                                    return;
                                }
                                // Result 0 shows the day's cached record list, and 1 shows a
                                // successful empty result. Any other value keeps the old list,
                                // hides the loading dialog and shows a toast.
                                if (search == 0) {
                                    mBinding.timePickerTv.setText(longToYMdDate(startTime));
                                    mCalendarTime = startTime / 1000;
                                    List<EventProperty> events = mCamera.getEvents()
                                            .getRecordList(DateUtil.longToYMdDate(startTime / 1000));
                                    showSearchResult(true, events);
                                } else if (search == 1) {
                                    mCalendarTime = startTime / 1000;
                                    mBinding.timePickerTv.setText(longToYMdDate(startTime));
                                    showSearchResult(true, null);
                                } else {
                                    // On failure, mLastCalendarTime is set one day (86,400,000 ms)
                                    // before startTime.
                                    if (loadingDialog != null && loadingDialog.isShowing()) {
                                        loadingDialog.dismiss();
                                    }
                                    //恢复搜索时间
                                    mLastCalendarTime = startTime - 24 * 60 * 60 * 1000;
                                    JAToast2.makeText(TFCardVideoDownloadActivity.this,
                                            getString(SrcStringManager.SRC_devicelist_Video_loading_failed_network_or_TF))
                                            .show();
                                }
                            }
                        });
                    }
                });
        mSearchSession.commit();
    }

    /**
     * 　获取录像起始时间及结束时间 单位： 秒
     * @param startTime (unit : ms)
     */
    private static int[] getSearchTimeInterval(long startTime) {
        // Formats startTime in GMT as a yy-MM-dd date and parses it back, which drops the time of
        // day. For a startTime at 15:30 GMT on some day, from is that day's 00:00:00 GMT in
        // seconds and the end is from + 86399, the last second of that day.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yy-MM-dd", Locale.ENGLISH);
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));//设置时间时区
        String time = dateFormat.format(startTime);
        Date curTime = null;
        try {
            curTime = dateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int from = (int) (curTime.getTime() / 1000); //转化为秒
        return new int[]{from, from + (60 * 60 * 24) - 1};
    }

    /**
     * Starts downloading the head of selectedList. Without a connection it sets
     * mConnectBeforeDownload and connects, and the state 6 branch later calls back here with
     * false. Pictures are fetched by recSnapshotQueryStart and arrive in onRecSnapshot; videos are
     * fetched by startBackup and finish with BACKUP_STATUS.
     */
    @Override
    protected void startDownload(boolean isKeepingCheck) {
        if (selectedList.size() == 0) {
            return;
        }

        // Chained calls from downloadNext(false) pass true and skip setting status 1 again.
        if (!isKeepingCheck) {
            updateDownloadStatus(1);
        }

        // The item is reset to result 1 with zero progress and zero speed before the transfer
        // starts; the speed poller checks that result.
        RecordItemInfoV3 recordItemInfo = selectedList.get(0);
        recordItemInfo.setDownloadResult(1);
        recordItemInfo.setDownloadProcess(0);
        recordItemInfo.setDownloadSpeed(0);
        // 开始下载时 就轮询监听速度
        if (downloadTimeoutHandler != null) {
            // The poller of any previous item is removed, so only one speed-message chain runs.
            downloadTimeoutHandler.removeMessages(DOWNLOAD_TF_SPEED);
            Message msg = downloadTimeoutHandler.obtainMessage();
            msg.what = DOWNLOAD_TF_SPEED;
            msg.obj = recordItemInfo;
            downloadTimeoutHandler.sendMessageDelayed(msg, DOWNLOAD_TF_SPEED_UPDATE_DURATION);
        }
        // The returned path is used only by startBackup. Picture mode saves to the item's
        // getLocalPath in onRecSnapshot.
        String localPath = handleFile(recordItemInfo);
        isClickCancel = false;
        mDevice.registerEventCallback(mDeviceEventCallback);
        if (mDevice.isConnected(currentChannel)){
            if (mIsHuntIPC && FILE_TYPE_PICTURE.equals(mCurrentFileType)) {
                mDevice.recSnapshotQueryStart(currentChannel,
                        recordItemInfo.getStartTime(),
                        recordItemInfo.getEndTime());
                return;
            }
            // A source size of 0 x 0 goes to the pixel-change lookup. The destination size it
            // returns is forced back to 0 x 0 for dual-camera devices and for devices with more
            // than one channel.
            Size srcSize = new Size(0, 0);
            Size destSize = EseeidPixelChangeConfigUtil.getPixelChangeCfgSize(mWrapper, srcSize);
            if (mWrapper.isDualCameraDevice()) {
                destSize.setWidth(0);
                destSize.setHeight(0);
            }
            if (mDevice.getChannelCount() > 1) {
                destSize.setWidth(0);
                destSize.setHeight(0);
            }
            float leftSplitX = 0;
            float leftFullX = 0;
            // For a fake triple camera, the left split and full widths become fractions, so a
            // stored width of 50 becomes 0.5. Otherwise both stay 0.
            int isVirtualTripleCamera = mWrapper.isFakeTripleCameraDevice() ? 1 : 0;
            if (isVirtualTripleCamera == 1) {
                leftSplitX = VirtualSplicingUtil.getVirtualSplicingParams(mWrapper).splitLeftParams.w / 100f;
                leftFullX = VirtualSplicingUtil.getVirtualSplicingParams(mWrapper).fullLeftParams.w / 100f;
            }
            int timeZone = mWrapper.getOffsetTime();
            JALog.i("DEVICE", "start download the start time is " + recordItemInfo.getStartTime() + " the end time is " + recordItemInfo.getEndTime());
            int startTime = recordItemInfo.getStartTime();
            // With the optimisation flag off, the request starts one second early, so an item
            // starting at 1000 s is requested from 999 s.
            if (!HabitCache.tfRecordDownloadOptimizeEnable()) {
                startTime = startTime - 1;
            }
            mDevice.startBackup(startTime,
                    recordItemInfo.getEndTime(),
                    localPath, timeZone, currentChannel, srcSize.getWidth(), srcSize.getHeight(),
                    destSize.getWidth(), destSize.getHeight(), isVirtualTripleCamera, leftSplitX, leftFullX);
        } else {
            // The download waits for the state 6 branch, which calls startDownload(false).
            mConnectBeforeDownload = true;
            mDevice.connect(currentChannel);
        }
    }

    /**
     * Finalises the head of selectedList and schedules the next item. updateDownloadedRecord
     * decides whether to go on; when it returns false, the chain stops and the next item is not
     * started.
     */
    @Override
    protected void downloadNext(final boolean isKeepingCheck) {
        if (selectedList.size() > 0) {
            RecordItemInfoV3 recordItemInfo = selectedList.remove(0);
            if (recordItemInfo != null) {
                boolean result = updateDownloadedRecord(recordItemInfo, isKeepingCheck);
                // Files marked as downloaded are passed to PhotosUtils.updateImageOrVideoToDCIM.
                if (recordItemInfo.isDownloaded()) {
                    PhotosUtils.updateImageOrVideoToDCIM(this, recordItemInfo.getLocalPath(), true);
                }
                if (!result) {
                    return;
                }
            }
        }

        // The next item starts after a 4 s pause, with the 30 s watchdog cleared first so the
        // pause is not counted as silence. The flag is inverted, so downloadNext(false) chains
        // startDownload(true).
        if (selectedList.size() > 0) {
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isFinishing()) {
                        return;
                    }
                    downloadTimeoutHandler.removeMessages(DOWNLOAD_TIMEOUT);
                    startDownload(!isKeepingCheck);
                }
            }, 4000);
        } else {
            // With the queue empty, the status becomes 2 on the main thread, and stopDownload ends
            // any backup or snapshot query still open.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (isFinishing()) {
                        return;
                    }
                    downloadTimeoutHandler.removeMessages(DOWNLOAD_TIMEOUT);
                    updateDownloadStatus(2);
                    isReDownload = false;
                }
            });
            stopDownload();
        }
    }

    /**
     * Stops the transfer for the current mode. Any thumbnail run is ended first, but unlike a new
     * search, its failed list and retry count are kept.
     */
    @Override
    protected void stopDownload() {
        // 如果正在下载缩略图，先停止缩略图下载
        if (mIsDownloadingThumbnails) {
            mIsDownloadingThumbnails = false;
            mIsProcessingThumbnailBatch = false;
            mCurrentBatchVideos = null;
            if (mDevice != null) {
                mDevice.recSnapshotQueryStop();
            }
            downloadTimeoutHandler.removeMessages(DOWNLOAD_THUMBNAIL_TIMEOUT);
        }

        // In picture mode only the snapshot query is stopped. Video mode stops the backup
        // identified by the entry time in seconds.
        if (mIsHuntIPC && FILE_TYPE_PICTURE.equals(mCurrentFileType)) {
            if (mDevice != null) {
                mDevice.recSnapshotQueryStop();
            }
            return;
        }
        if (mDevice != null) {
            mDevice.stopBackup((int) (enterInfoStartTime / 1000), currentChannel);
        }
    }

    /**
     * Skipped when DataTrafficManager reports no data-traffic support for this channel.
     * stopDataTraffic has no such check and calls leavePage whenever mWrapper exists.
     */
    private void startDataTraffic() {
        if (!DataTrafficManager.isSupportUploadDataTraffic(mWrapper, currentChannel)) {
            return;
        }
        DataTrafficManager.getInstance().enterPage(mWrapper.getUID(), currentChannel, EventSourceDefine.DATA_TRAFFIC_TF_CARD_DOWNLOAD);
    }

    private void stopDataTraffic() {
        if (mWrapper == null) {
            return;
        }
        DataTrafficManager.getInstance().leavePage(mWrapper.getUID(), EventSourceDefine.DATA_TRAFFIC_TF_CARD_DOWNLOAD);
    }

    /**
     * Builds the file-type dialog on first use and shows it. The right button applies the choice:
     * it stops thumbnails, relabels the picker, clears the picture list and searches the entry day
     * again.
     */
    private void showFileTypePickerDialog() {
        if (mFileTypePickerDialog == null) {
            X35BottomCheckDialogModel model = new X35BottomCheckDialogModel();
            model.title.set(getString(R.string.playback_tf_card_download_file_type));
            model.rightBtnGone.set(false);
            model.listData.add(new X35BottomCheckDialogModel.Item(1, getString(R.string.playback_tf_card_download_file_video), null, FILE_TYPE_VIDEO));
            model.listData.add(new X35BottomCheckDialogModel.Item(1, getString(R.string.playback_tf_card_download_file_photo), null, FILE_TYPE_PICTURE));
            // Video starts checked, matching the initial value of mCurrentFileType.
            model.listData.get(0).isChecked.set(true);
            model.listData.get(0).checkboxShow.set(true);
            model.listData.get(0).titleColor.set(mShowCamouflageStyle ? 0xFF277240 : 0xFF4D94FF);

            mFileTypePickerDialog = new X35DevSettingBottomCheckboxDialog(this);
            mFileTypePickerDialog.setData(model);
            mFileTypePickerDialog.getAdapter().setOnItemClickListener((adapter, view, position) -> {
                // The tapped item's key becomes mCurrentFileType at once, and the loop leaves
                // exactly one item checked and highlighted.
                mCurrentFileType = model.listData.get(position).key.get();
                for (int i = 0; i < model.listData.size(); i++) {
                    boolean checked = i == position;
                    model.listData.get(i).isChecked.set(checked);
                    model.listData.get(i).checkboxShow.set(checked);
                    int resId = checked ? (mShowCamouflageStyle ? 0xFF277240 : 0xFF4D94FF) : 0xFF2A363E;
                    model.listData.get(i).titleColor.set(resId);
                }
            });
            if (mShowCamouflageStyle) {
                mFileTypePickerDialog.getDialogBinding().tvBtnRight.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.src_camouflage)));
                model.showCamouflageStyle.set(true);
            }
            mFileTypePickerDialog.setOnLeftButtonOnClickListener((v) -> {
                mFileTypePickerDialog.dismiss();
            });
            // A running thumbnail pass is stopped and its retry state reset before the new search.
            mFileTypePickerDialog.setOnRightButtonClickListener((v) -> {
                mFileTypePickerDialog.dismiss();
                
                // 如果正在下载缩略图，先停止缩略图下载
                if (mIsDownloadingThumbnails) {
                    mIsDownloadingThumbnails = false;
                    mIsProcessingThumbnailBatch = false;
                    mCurrentBatchVideos = null;
                    // 清空失败列表
                    mFailedThumbnailVideos.clear();
                    mThumbnailRetryCount = 0;
                    if (mDevice != null) {
                        mDevice.recSnapshotQueryStop();
                    }
                    downloadTimeoutHandler.removeMessages(DOWNLOAD_THUMBNAIL_TIMEOUT);
                }
                
                if (FILE_TYPE_VIDEO.equals(mCurrentFileType)) {
                    mBinding.fileTypePickerTv.setText(getString(R.string.playback_tf_card_download_file_video));
                } else {
                    mBinding.fileTypePickerTv.setText(getString(R.string.playback_tf_card_download_file_photo));
                }
                // The picture list and the zero-time count are reset here, so the search below
                // starts paging at 0 even when it is for the same day.
                mRecordPicList = new ArrayList<>();
                mZeroTimePicCount = 0;
                searchSameDayRecord(enterInfoStartTime);
                mLastCalendarTime = enterInfoStartTime;
            });
        }
        if (!mFileTypePickerDialog.isShowing()) {
            mFileTypePickerDialog.show();
        }
    }

    /**
     * Requests one page of picture records for the day that holds startTime. mRecordPicList must
     * already exist, because its size is part of the offset. For example, after a page with 95
     * stored entries and 5 of picTime 0, the next call asks from offset 100.
     */
    private void searchSameDayRecordPic(long startTime) {
        int[] intervals = getSearchTimeInterval(startTime);
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        mDevice.registerEventCallback(mDeviceEventCallback);
        // Pages of 100 start at the entries received so far, so repeated calls append the
        // following entries. A 30 s timer shows a failed search if no result arrives.
        mDevice.recSnapshotFind(currentChannel, intervals[0], intervals[1], mRecordPicList.size() + mZeroTimePicCount, 100); // 每次查找100条
        getRecordPicTimeoutHandler.removeMessages(GET_RECORD_PIC_TIMEOUT);
        getRecordPicTimeoutHandler.sendEmptyMessageDelayed(GET_RECORD_PIC_TIMEOUT, GET_RECORD_PIC_TIMEOUT_DURATION);
    }

    /**
     * Runs on the UI thread, so it can be called from device callbacks. In picture-capable mode,
     * the empty view shows a video or picture icon and text for the current type.
     */
    @Override
    protected void showEmpty(boolean isEmpty) {
        runOnUiThread(() -> {
            super.showEmpty(isEmpty);
            if (isEmpty && mIsHuntIPC) {
                if (FILE_TYPE_VIDEO.equals(mCurrentFileType)) {
                    mBinding.emptyIv.setImageResource(R.mipmap.download_ic_video_none);
                    mBinding.emptyTv.setText(getString(R.string.deviceSetting_Download_not_video_files));
                } else {
                    mBinding.emptyIv.setImageResource(R.mipmap.download_ic_img_none);
                    mBinding.emptyTv.setText(getString(R.string.deviceSetting_Download_not_photo_files));
                }
            }
        });
    }

    /**
     * Tells the base class whether the picture-capable layout applies.
     */
    @Override
    protected boolean isShowHuntPic() {
        return mIsHuntIPC;
    }
    
    /**
     * Picture records get a key made of channel, connectKey, time area and identifyIndex, so two
     * pictures from one time area differ only by index. Other records use the base key. The key
     * also names the thumbnail files.
     */
    @Override
    protected String getFileKey(RecordItemInfoV3 item) {
        // 对于图片记录，生成带identifyIndex的唯一key，避免同一RecordItem内的多个图片互相覆盖
        if (item.isRecordPic() && item.getEvent() instanceof RecordPicEventProperty) {
            RecordPicEventProperty property = (RecordPicEventProperty) item.getEvent();
            return currentChannel + "_" + connectKey
                    + "_" + getTimeArea(item)
                    + "_" + property.getIdentifyIndex();
        }
        // 视频记录使用默认逻辑
        return super.getFileKey(item);
    }
    
    @Override
    protected boolean isPicDownloaded(RecordItemInfoV3 item, String localPath) {
        if (item.isRecordPic()) {
            // 对于图片记录，使用前缀匹配来检查（因为文件名包含identifyIndex）
            String prefix = currentChannel + "_" + connectKey + "_" + getTimeArea(item);
            // The prefix omits the index, so any picture saved for that time area counts as
            // downloaded for each picture in it.
            return localPath.contains(prefix);
        }
        // 非图片记录使用父类逻辑
        return super.isPicDownloaded(item, localPath);
    }

    /**
     * After every successful result, while supportDownLoadThumbnail holds, a thumbnail pass starts
     * 500 ms after the base class has handled the result. A failed result starts nothing.
     */
    @Override
    public void showSearchResult(boolean success, List<EventProperty> events) {
        super.showSearchResult(success, events);
        // 搜索结果返回后，开始下载视频缩略图
        if (success && supportDownLoadThumbnail()) {
            JALog.i(TAG, "showSearchResult: startDownloadVideoThumbnails");
            // 延迟一点时间再开始下载，确保 UI 更新完成
            mainHandler.postDelayed(() -> {
                if (isFinishing()) {
                    return;
                }
                startDownloadVideoThumbnails();
            }, 500);
        }
    }

    /**
     * 开始下载视频缩略图
     */
    private void startDownloadVideoThumbnails() {
        // Starts a thumbnail pass over videoDownloadList. It is ignored while a pass is running or
        // when there is no device. Without a connection it waits for the state 6 branch, which
        // calls it again.
        if (mIsDownloadingThumbnails || mDevice == null) {
            return;
        }

        // 清空失败列表
        mFailedThumbnailVideos.clear();
        // A fresh pass starts with no failures and no retry rounds used.
        mThumbnailRetryCount = 0;

        // 检查设备是否已连接
        if (!mDevice.isConnected(currentChannel)) {
            JALog.d(TAG, () -> "startDownloadVideoThumbnails: device not connected, try to connect");
            mConnectBeforeThumbnailDownload = true;
            mDevice.registerEventCallback(mDeviceEventCallback);
            mDevice.connect(currentChannel);
            mShouldDisconnect = true;
            return;
        }

        // 初始化下载队列，将视频类型的文件添加到队列
        mVideoThumbnailQueue.clear();
        // Queues each non-picture item whose thumbnail file is missing. Items whose file already
        // exists get its path, so the list can show them.
        for (int i = 0; i < videoDownloadList.size(); i++) {
            RecordItemInfoV3 item = videoDownloadList.get(i);
            if (!item.isRecordPic()) {
                // 检查缩略图是否已下载
                String thumbnailPath = getVideoThumbnailPath(item);
                File file = new File(thumbnailPath);
                if (!file.exists()) {
                    mVideoThumbnailQueue.add(item);
                } else {
                    item.setLocalThumbPath(thumbnailPath);
                }
            }
        }

        // The adapter is refreshed before any download, so thumbnails already on disk show at
        // once.
        final Runnable notifyRunnable = () -> {
            if (isFinishing()) {
                return;
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        };
        runOnUiThread(notifyRunnable);

        // Returning here leaves mIsDownloadingThumbnails false, so processVideoThumbnailDownload
        // ignores any snapshot data that arrives.
        if (mVideoThumbnailQueue.isEmpty()) {
            JALog.d(TAG, () -> "startDownloadVideoThumbnails: no videos need thumbnail");
            return;
        }

        mIsDownloadingThumbnails = true;
        mDevice.registerEventCallback(mDeviceEventCallback);

        JALog.d(TAG, () -> "startDownloadVideoThumbnails: total videos = " + mVideoThumbnailQueue.size());
        // 开始下载第一批
        downloadNextVideoThumbnail();
    }

    /**
     * 下载下一批视频缩略图（每次一个批次，最多10个）
     */
    private void downloadNextVideoThumbnail() {
        // 防止重复调用：如果正在处理批次，直接返回
        if (mIsProcessingThumbnailBatch) {
            // Callers clear mIsProcessingThumbnailBatch before calling, so a call made while it is
            // set is dropped.
            JALog.w(TAG, "downloadNextVideoThumbnail: already processing, skip duplicate call");
            return;
        }

        if (!mIsDownloadingThumbnails) {
            JALog.w(TAG, "downloadNextVideoThumbnail: not downloading thumbnails, skip");
            return;
        }

        // With the queue empty, failed videos are queued again for another round while fewer than
        // MAX_THUMBNAIL_RETRY_COUNT rounds have run. After two rounds, the remaining failures are
        // dropped and the pass ends with an adapter refresh.
        if (mVideoThumbnailQueue == null || mVideoThumbnailQueue.isEmpty()) {
            // 队列为空，检查是否有失败的需要重试
            if (!mFailedThumbnailVideos.isEmpty() && mThumbnailRetryCount < MAX_THUMBNAIL_RETRY_COUNT) {
                // 将失败的视频重新加入队列进行重试
                mThumbnailRetryCount++;
                JALog.i(TAG, "downloadNextVideoThumbnail: retry round " + mThumbnailRetryCount 
                        + "/" + MAX_THUMBNAIL_RETRY_COUNT + ", failed videos = " + mFailedThumbnailVideos.size());
                mVideoThumbnailQueue.addAll(mFailedThumbnailVideos);
                mFailedThumbnailVideos.clear();
            } else {
                // 所有视频都下载完成或重试次数已用完
                if (!mFailedThumbnailVideos.isEmpty()) {
                    JALog.w(TAG, "downloadNextVideoThumbnail: max retry reached, giving up " 
                            + mFailedThumbnailVideos.size() + " failed videos");
                    mFailedThumbnailVideos.clear();
                }
                // Ending clears every run flag, so a new startDownloadVideoThumbnails can begin.
                mIsDownloadingThumbnails = false;
                mCurrentBatchVideos = null;
                mIsProcessingThumbnailBatch = false;
                runOnUiThread(() -> {
                    if (isFinishing()) {
                        return;
                    }
                    adapter.notifyDataSetChanged();
                });
                JALog.i(TAG, "downloadNextVideoThumbnail: all thumbnails downloaded");
                return;
            }
        }

        // Stays set while a batch is requested or waiting for a connection. The state 6 branch,
        // checkAndContinueNextBatch or the batch timeout clears it.
        mIsProcessingThumbnailBatch = true;

        // 过滤出还需要下载的视频（最多取10个）
        List<RecordItemInfoV3> batchVideos = new ArrayList<>();
        // Takes up to ten queued items still lacking a thumbnail, in queue order. Items that
        // gained one in the meantime are removed from the queue, and the index steps back so the
        // following item is not skipped.
        for (int i = 0; i < mVideoThumbnailQueue.size() && batchVideos.size() < THUMBNAIL_BATCH_SIZE; i++) {
            RecordItemInfoV3 item = mVideoThumbnailQueue.get(i);
            // 再次检查是否已经有缩略图
            String thumbnailPath = getVideoThumbnailPath(item);
            File file = new File(thumbnailPath);
            if (!file.exists() && TextUtils.isEmpty(item.getLocalThumbPath())) {
                batchVideos.add(item);
            } else {
                // 已经有缩略图了，从队列中移除
                if (TextUtils.isEmpty(item.getLocalThumbPath())) {
                    item.setLocalThumbPath(thumbnailPath);
                }
                mVideoThumbnailQueue.remove(i);
                i--; // 因为移除了一个元素，索引需要回退
            }
        }

        if (batchVideos.isEmpty()) {
            // 这批视频都已经下载好了，继续下一批
            mIsProcessingThumbnailBatch = false;
            downloadNextVideoThumbnail();
            return;
        }

        // 开始时间：第一个视频的开始时间
        int startTime = batchVideos.get(0).getStartTime();
        // 结束时间：默认取批次最后一个视频的结束时间
        int endTime = batchVideos.get(batchVideos.size() - 1).getEndTime();
        
        // 结束时间扩展到从开始时间起第10个视频的结束时间
        int videoCount = 0;
        // The batch end is the end time of the tenth entry of videoDownloadList that starts at or
        // after the batch start; pictures count too. For example, if ten entries start at 100, 200
        // and so on up to 1000, and the tenth ends at 1050, endTime is 1050. With fewer than ten
        // such entries, the end of the last non-picture entry is used.
        for (RecordItemInfoV3 item : videoDownloadList) {
            if (item.getStartTime() >= startTime) {
                videoCount++;
                if (videoCount >= THUMBNAIL_BATCH_SIZE) {
                    endTime = item.getEndTime();
                    break;
                }
            }
        }
        // 如果没有找到第10个视频，使用最后一个视频的结束时间
        if (videoCount < THUMBNAIL_BATCH_SIZE) {
            for (int i = videoDownloadList.size() - 1; i >= 0; i--) {
                RecordItemInfoV3 item = videoDownloadList.get(i);
                if (!item.isRecordPic()) {
                    endTime = item.getEndTime();
                    break;
                }
            }
        }
        
        // 过滤掉结束时间大于 endTime 的视频
        List<RecordItemInfoV3> filteredBatchVideos = new ArrayList<>();
        // Batch items that end after endTime are left out of this request but stay queued for a
        // later batch.
        for (RecordItemInfoV3 item : batchVideos) {
            if (item.getEndTime() <= endTime) {
                filteredBatchVideos.add(item);
            } else {
                JALog.i(TAG, "downloadNextVideoThumbnail: filter out video with endTime = " + item.getEndTime() 
                        + " > batchEndTime = " + endTime);
            }
        }
        
        // 如果过滤后没有视频了，跳过这个批次
        if (filteredBatchVideos.isEmpty()) {
            // Nothing is left to request, so the guard is cleared and the next batch is picked.
            mIsProcessingThumbnailBatch = false;
            downloadNextVideoThumbnail();
            return;
        }
        
        // 使用过滤后的列表
        batchVideos = filteredBatchVideos;
        
        // 开始下载这批视频的缩略图
        // 检查设备是否已连接，如果未连接则重新连接
        if (mDevice != null && mDevice.isConnected(currentChannel)) {
            // Snapshots from this range are matched to batch items by time in
            // processVideoThumbnailDownload.
            downloadBatchThumbnails(batchVideos, startTime, endTime);
        } else {
            // 设备未连接，保存当前批次状态，等待连接建立后再继续
            mCurrentBatchVideos = new ArrayList<>(batchVideos);
            // The batch is kept in mCurrentBatchVideos while the connection is made. On state 6,
            // downloadNextVideoThumbnail builds the batch again from the queue.
            JALog.w(TAG, "downloadNextVideoThumbnail: device not connected, try to connect, batch size = " + batchVideos.size());
            mConnectBeforeThumbnailDownload = true;
            mDevice.registerEventCallback(mDeviceEventCallback);
            mDevice.connect(currentChannel);
            mShouldDisconnect = true;
        }
    }

    /**
     * 为指定批次的视频下载缩略图
     * @param batchVideos 批次中的视频列表
     * @param startTime 批次开始时间
     * @param endTime 批次结束时间
     */
    private void downloadBatchThumbnails(List<RecordItemInfoV3> batchVideos, int startTime, int endTime) {
        // Sends one snapshot query for the batch's time range and arms the batch timeout. The
        // guard is cleared whenever nothing is sent.
        if (batchVideos == null || batchVideos.isEmpty() || mDevice == null || !mDevice.isConnected(currentChannel)) {
            mIsProcessingThumbnailBatch = false;
            return;
        }

        // 保存当前批次的视频列表
        mCurrentBatchVideos = new ArrayList<>(batchVideos);

        // 调用 recSnapshotQueryStart 下载视频缩略图，picType 传 1 表示视频缩略图
        int result = mDevice.recSnapshotQueryStart(currentChannel, startTime, endTime, 0xFFFF, 
                1, 0, 3);

        JALog.d(TAG, () -> "downloadBatchThumbnails: recSnapshotQueryStart ret = " + result 
                + ", batch size = " + batchVideos.size()
                + ", original startTime = " + startTime + ", endTime = " + endTime
                + ", picType = 1 (video thumbnail)");

        // A negative return moves the whole batch to mFailedThumbnailVideos for the retry rounds.
        // The next batch is tried after 100 ms, and only if the run is still active.
        if (result < 0) {
            // 启动失败，继续下一批
            JALog.w(TAG, "downloadBatchThumbnails: recSnapshotQueryStart failed, ret = " + result 
                    + ", continue to next batch");
            mVideoThumbnailQueue.removeAll(batchVideos);
            mFailedThumbnailVideos.addAll(batchVideos);
            mCurrentBatchVideos = null;
            mIsProcessingThumbnailBatch = false;
            // 延迟一点再继续，避免快速循环
            mainHandler.postDelayed(() -> {
                if (mIsDownloadingThumbnails && !isFinishing()) {
                    downloadNextVideoThumbnail();
                }
            }, 100);
            return;
        }

        // 设置批次超时，防止永远等待，传递批次视频信息
        Message msg = downloadTimeoutHandler.obtainMessage(DOWNLOAD_THUMBNAIL_TIMEOUT);
        // The timeout message carries the batch list and replaces any earlier timeout, so only the
        // newest batch is timed.
        msg.obj = batchVideos; // 将批次视频信息传递给 Handler
        downloadTimeoutHandler.removeMessages(DOWNLOAD_THUMBNAIL_TIMEOUT);
        downloadTimeoutHandler.sendMessageDelayed(msg, DOWNLOAD_THUMBNAIL_TIMEOUT_DURATION);
    }

    /**
     * 处理视频缩略图下载结果
     * @param callbackTime 回调中的时间戳
     * @param data 图片数据
     */
    private void processVideoThumbnailDownload(int callbackTime, byte[] data) {
        // Matches one thumbnail image to a batch video by time and saves it. It runs on the
        // callback's thread; only the adapter update is posted to the UI thread. Data is dropped
        // when no run is active or no batch is in flight.
        if (!mIsDownloadingThumbnails || mCurrentBatchVideos == null || mCurrentBatchVideos.isEmpty()) {
            return;
        }

        // 如果callbackTime在某个视频的时间范围内，且该视频还在下载队列中，就使用该视频
        RecordItemInfoV3 matchedItem = null;
        // The first batch item whose start-to-end range holds callbackTime and which is still
        // queued wins. For example, with items spanning 100–199 and 200–299, picTime 150 picks the
        // first item, 250 picks the second, and a time outside both is ignored.
        for (RecordItemInfoV3 item : mCurrentBatchVideos) {
            int itemStartTime = item.getStartTime();
            int itemEndTime = item.getEndTime();

            // callbackTime在视频时间范围内
            if (callbackTime >= itemStartTime && callbackTime <= itemEndTime) {
                // 检查这个视频是否还在下载队列中
                if (mVideoThumbnailQueue != null && mVideoThumbnailQueue.contains(item)) {
                    matchedItem = item;
                    break;
                } else {
                    // 视频已经不在下载队列中，跳过
                    JALog.d(TAG, () -> "processVideoThumbnailDownload: video not in download queue, ignore, picTime = " 
                            + callbackTime + ", video startTime = " + itemStartTime);
                }
            }
        }

        if (matchedItem == null) {
            JALog.i(TAG, "processVideoThumbnailDownload: no matched video in download queue for picTime = " + callbackTime);
            return;
        }

        // 保存缩略图
        String thumbnailPath = getVideoThumbnailPath(matchedItem);
        File file = new File(thumbnailPath);
        
        // 如果文件已存在或已设置本地路径，跳过
        if (file.exists() || !TextUtils.isEmpty(matchedItem.getLocalThumbPath())) {
            // A repeat image for an item that already has a thumbnail is not saved again. The item
            // only leaves the queue, and the batch check runs.
            if (TextUtils.isEmpty(matchedItem.getLocalThumbPath())) {
                matchedItem.setLocalThumbPath(thumbnailPath);
            }
            // 从队列中移除
            if (mVideoThumbnailQueue != null) {
                mVideoThumbnailQueue.remove(matchedItem);
                JALog.d(TAG, () -> "processVideoThumbnailDownload: video thumbnail already exists, removed from queue, remaining = " 
                        + mVideoThumbnailQueue.size());
            }
            JALog.d(TAG, () -> "processVideoThumbnailDownload: video thumbnail already exists = " + thumbnailPath);
            
            // 检查是否需要继续下一批
            checkAndContinueNextBatch();
            return;
        }

        // 保存缩略图
        try {
            // If saving throws, the item gets no thumb path and stays queued. Unless its file
            // exists, the batch then ends only through the timeout.
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            BitmapUtil.saveBitmapToFile(bitmap, thumbnailPath);
            matchedItem.setLocalThumbPath(thumbnailPath);

            final RecordItemInfoV3 finalMatchedItem = matchedItem;
            // 更新UI - 确保在UI线程执行
            if (adapter != null) {
                runOnUiThread(() -> {
                    if (isFinishing()) {
                        return;
                    }
                    // Only the matched row is refreshed, addressed by its group index and position
                    // index.
                    adapter.notifyItemChanged(finalMatchedItem.getRecordGroupIndex(), finalMatchedItem.getRecordPositionIndex());
                });
            }

            JALog.d(TAG, () -> "processVideoThumbnailDownload: video thumbnail saved = " + thumbnailPath 
                    + ", video startTime = " + finalMatchedItem.getStartTime()
                    + ", picTime = " + callbackTime);

            // 从下载队列中移除已下载的视频
            if (mVideoThumbnailQueue != null) {
                mVideoThumbnailQueue.remove(matchedItem);
                JALog.d(TAG, () -> "processVideoThumbnailDownload: removed video from queue, remaining = " 
                        + mVideoThumbnailQueue.size());
            }
        } catch (Exception e) {
            JALog.e(TAG, "processVideoThumbnailDownload: save video thumbnail error!", e);
        }

        // 检查是否需要继续下一批
        checkAndContinueNextBatch();
    }

    /**
     * 检查当前批次是否完成，如果完成则继续下一批
     */
    private void checkAndContinueNextBatch() {
        // Ends the current batch once every batch item has a thumbnail file or path: it cancels
        // the timeout, stops the query and posts the next batch to the UI thread. While any item
        // is still missing one, it does nothing and the timeout decides.
        if (!supportDownLoadThumbnail()) {
            return;
        }

        if (mCurrentBatchVideos != null && !mCurrentBatchVideos.isEmpty()) {
            // 检查当前批次是否还有未完成的视频
            boolean hasUnfinished = false;
            // Without a queue, nothing counts as unfinished, so the batch is treated as done.
            if (mVideoThumbnailQueue != null) {
                for (RecordItemInfoV3 item : mCurrentBatchVideos) {
                    String thumbnailPath = getVideoThumbnailPath(item);
                    File file = new File(thumbnailPath);
                    if (!file.exists() && TextUtils.isEmpty(item.getLocalThumbPath())) {
                        hasUnfinished = true;
                        break;
                    }
                }
            }
            
            // 如果批次完成，继续下一批
            if (!hasUnfinished) {
                JALog.d(TAG, () -> "checkAndContinueNextBatch: all thumbnails received for current batch, continue to next");
                mCurrentBatchVideos = null;
                // 取消超时 Handler
                downloadTimeoutHandler.removeMessages(DOWNLOAD_THUMBNAIL_TIMEOUT);
                // 停止当前批次的查询
                if (mDevice != null) {
                    mDevice.recSnapshotQueryStop();
                }
                // 继续下一批
                runOnUiThread(() -> {
                    // The guard is cleared on both paths, so later calls are not blocked.
                    if (isFinishing()) {
                        mIsProcessingThumbnailBatch = false;
                        return;
                    }
                    mIsProcessingThumbnailBatch = false;
                    downloadNextVideoThumbnail();
                });
            }
        }
    }

    /**
     * 判断是否下载视频缩略图：当前为视频类型且设备支持录像图片记录
     * @return 如果支持返回true，否则返回false
     */
    private boolean supportDownLoadThumbnail() {
        // Thumbnails are fetched only in video mode on a device for which mCanRecPicRecord was
        // read as true. onRecSnapshot also uses this check to decide whether image data is a
        // thumbnail.
        return FILE_TYPE_VIDEO.equals(mCurrentFileType) && mCanRecPicRecord;
    }

    /**
     * 获取视频缩略图路径
     * @param item 视频记录项
     * @return 缩略图路径
     */
    private String getVideoThumbnailPath(RecordItemInfoV3 item) {
        // The folder comes from FileUtil for the device UID and the channel. The file name is the
        // item's getFileKey plus _thumbnail.png, so an existing file at this path marks the item
        // as done in every check of the thumbnail code.
        String thumbnailFolder = FileUtil.getDownloadBackupThumbnails(mWrapper.getUID() + "_" + currentChannel, null);
        File thumbnailFile = new File(thumbnailFolder);
        // The folder is created on each lookup if it is missing, so the callers' exists checks and
        // the bitmap save have a directory to use.
        if (!thumbnailFile.exists()) {
            thumbnailFile.mkdirs();
        }
        String fileName = getFileKey(item) + "_thumbnail";
        return thumbnailFolder + fileName + ".png";
    }
}
