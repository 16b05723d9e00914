/*
 * Puts a full-screen SurfaceView over the inflated layout and creates a MediaPlayer that reports
 * every playback event back to this activity. onCreate builds both through initPlayer, which
 * registers the activity as the surface holder callback and as each player listener. onDestroy
 * releases the player. The surface and player callbacks keep no state of their own.
 */
package com.app.jagles.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.app.jagles.R;
import com.app.jagles.activity.base.BaseActivity;

public class SurfaceViewActivity extends BaseActivity implements
        SurfaceHolder.Callback,
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener,
        MediaPlayer.OnInfoListener,
        MediaPlayer.OnPreparedListener,
        MediaPlayer.OnSeekCompleteListener,
        MediaPlayer.OnVideoSizeChangedListener {
    private SurfaceHolder surfaceHolder;
    private MediaPlayer mediaPlayer;
    SurfaceView surfaceView;

    /**
     * addContentView adds the SurfaceView next to the layout set in onCreate instead of replacing
     * it, so initPlayer has to run after setContentView. The view is sized MATCH_PARENT in both
     * directions.
     */
    private void initPlayer() {
        surfaceView = new SurfaceView(this);
        addContentView(surfaceView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        surfaceHolder = surfaceView.getHolder();

        // Surface creation, size changes and destruction are reported to the three
        // SurfaceHolder.Callback methods below.
        surfaceHolder.addCallback(this);

        mediaPlayer = new MediaPlayer();

        // Each listener is this activity, so every completion, error, info, prepare, seek and size
        // event arrives on the matching method of this class.
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnInfoListener(this);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnSeekCompleteListener(this);
        mediaPlayer.setOnVideoSizeChangedListener(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a);
        initPlayer();

    }

    @Override
    protected void onDestroy() {
        // release frees the player's native resources before the activity goes. Resetting the
        // field to null makes a second pass through this block harmless.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {

    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {

    }

    @Override
    public void onPrepared(MediaPlayer mp) {

    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // Returning false reports the info event as not handled.
        return false;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning false tells MediaPlayer the error was not handled, which makes it go on to
        // call onCompletion.
        return false;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }
}
