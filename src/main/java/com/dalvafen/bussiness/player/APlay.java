package com.dalvafen.bussiness.player;

import com.bravora.commonutils.pojo.Size;

/**
 * What a player does with a device's media: play state, capture, recording, and the frames the
 * connection hands it (video, OSD, audio).
 */
public interface APlay {
    boolean isPlaying(int channel);

    void capture(String path, int req, int channel, int width, int height);

    void capture(String path, int req, int channel);

    int getRecordingDuration(int channel);

    boolean isRecording(int channel);

    void startRecording(String path, int channel, boolean needSurface, Size resolution,
                        int streamType, float ratio, float gop);

    boolean stopRecording(int channel, boolean needImmediate);

    int getAllStreamSpeed();

    void onAudioFrameAvailable(byte[] frame);

    void onTextureAvailable(int width, int height, byte[] frame, long time, int length, int type,
                            int keepAspectRatio, int channel, int srcFlag, long ctx);

    void onOSDTextureAvailable(int width, int height, long address, int size, int type, long ctx);

    void onOSDTextureAvailable2(String format, long address);
}
