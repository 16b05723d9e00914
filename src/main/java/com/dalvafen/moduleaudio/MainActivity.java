/*
 * Runs a press-and-hold echo test. Pressing the version text starts recording. Each captured
 * buffer goes through the AudProcessor singleton, and its output is appended to a PCM file.
 * Lifting or cancelling the touch stops everything. startEcho creates the file writer and config
 * lazily, configures and starts the processor, then starts a single recorder. stopEcho stops the
 * recorder, then the processor, and clears the config and writer, so the next press rebuilds all
 * of them.
 */
package com.dalvafen.moduleaudio;

import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalvafen.moduleaudio.aud.AudioRecorder;
import com.dalvafen.moduleaudio.core.AudConfig;
import com.dalvafen.moduleaudio.core.AudProcessor;

public class MainActivity extends AppCompatActivity {

    private static final String TAG = MainActivity.class.getSimpleName();

    private AudioRecorder audioRecorder;
    private PcmFileWriter pcmFileWriter;
    private AudConfig audConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a);

        TextView textView = findViewById(R.id.a);
        textView.setText(AudProcessor.getInstance().getVersion());

        textView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true for ACTION_DOWN claims the gesture, so the later UP or CANCEL is
                // delivered to this listener. Without that, stopEcho would not be reached.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_OUTSIDE:
                        stopEcho();
                        return false;
                    case MotionEvent.ACTION_DOWN:
                        startEcho();
                        return true;
                    default:
                        return false;
                }
            }
        });
    }

    private void startEcho() {
        if (pcmFileWriter == null) {
            pcmFileWriter = new PcmFileWriter(Environment.getExternalStorageDirectory().getAbsolutePath() + "/EchoTest", "dst.pcm", false);
        }

        if (audConfig == null) {
            audConfig = new AudConfig
                    .Builder()
                    .setSampleRate(AudioRecorder.SAMPLE_RATE)
                    .setDebug(false)
                    .build();
        }

        // The codes from config and start are only logged. start is called whatever config
        // returns.
        int configCode = AudProcessor.getInstance().config(audConfig);
        Log.e(TAG, "config: " + configCode);

        int startCode = AudProcessor.getInstance().start(320);
        Log.e(TAG, "start: " + startCode);

        // The null check keeps a repeated ACTION_DOWN from starting a second recorder while one is
        // running. stopEcho clears the field so the next press builds a new one.
        if (audioRecorder == null) {
            audioRecorder = new AudioRecorder();
            audioRecorder.setListener(new AudioRecorder.Listener() {
                @Override
                public void onData(byte[] data, int size) {
                    // Each delivered buffer is processed. The null check skips writing once
                    // stopEcho has cleared the writer.
                    byte[] echoData = AudProcessor.getInstance().process(data);
                    if (pcmFileWriter != null) {
                        pcmFileWriter.write(echoData);
                    }
                }
            });
            audioRecorder.start();
        }
    }

    private void stopEcho() {
        if (audioRecorder != null) {
            // The recorder stops before the processor does, so no new buffers are fed to the
            // processor after its stop call.
            audioRecorder.stop();
            audioRecorder = null;
        }

        int stopCode = AudProcessor.getInstance().stop();
        Log.e(TAG, "stop: " + stopCode);

        // Dropping the config makes the next startEcho build a fresh one before calling config
        // again.
        audConfig = null;

        if (pcmFileWriter != null) {
            pcmFileWriter.close();
            pcmFileWriter = null;
        }
    }

}
