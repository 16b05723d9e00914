package com.bravora.modulemain.helper;

import com.bravora.modulemain.listenner.OnPlayerPlayListener;
import com.nordatra.base.log.JALog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Saves a cached clip (its TS data) as a video file on its own thread, reporting the progress in
 * seconds of the clip to its listener until the whole clip is written. The stream is copied as it
 * is: no size change or splicing is applied to the saved file.
 */
public class VideoManager {
    private static final String TAG = "VideoManager";

    private OnPlayerPlayListener mListener;
    private volatile Thread mJob;

    public void setOnPlayerPlayListener(OnPlayerPlayListener listener) {
        mListener = listener;
    }

    /** Starts saving localPath to savePath; false when the clip can't be read. */
    public boolean download(String localPath, String savePath, int durationInSec, int dstWidth, int dstHeight,
                            int srcWidth, int srcHeight, int virtualCamType, float splitLeftWidthRatio,
                            float fullLeftWidthRatio, boolean isSmartDoorLock) {
        File source = new File(localPath);
        if (!source.isFile() || source.length() == 0) {
            return false;
        }
        stopDownload();
        int total = Math.max(durationInSec, 1);
        Thread job = new Thread(() -> copy(source, new File(savePath), total), "video-save");
        mJob = job;
        job.start();
        return true;
    }

    private void copy(File source, File target, int total) {
        long length = source.length();
        long done = 0;
        byte[] buffer = new byte[64 * 1024];
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            int read;
            while (mJob == Thread.currentThread() && (read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
                done += read;
                OnPlayerPlayListener listener = mListener;
                if (listener != null && done < length) {
                    listener.onProgressChanged((int) (total * done / length), total, false);
                }
            }
        } catch (IOException e) {
            JALog.e(TAG, "save failed: " + e);
            if (mJob == Thread.currentThread() && !target.delete()) {
                JALog.e(TAG, "could not remove incomplete file: " + target);
            }
            return;
        }
        OnPlayerPlayListener listener = mListener;
        if (mJob == Thread.currentThread() && listener != null) {
            listener.onProgressChanged(total, total, false);
        }
    }

    public void stopDownload() {
        mJob = null;
    }

    public void release() {
        stopDownload();
        mListener = null;
    }
}
