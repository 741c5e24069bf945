/*
 * Touches on the record button drive a small state machine whose state is the recorder field,
 * where non-null means recording. DOWN may start a recording, MOVE updates cancel, and UP or
 * CANCEL goes through stopRecord. stopRecord is the only place that stops the tick, releases the
 * recorder and reports a result. The tick runnable repaints the timer once a second, and detaching
 * the view discards a recording in progress.
 */
package com.obvitec.wefunbbs.utils.record;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obvitec.wefunbbs.R;
import com.obvitec.wefunbbs.utils.TimeUtil;

import java.io.File;

/**
 * The hold-to-talk panel (root of layout_voice_view). Pressing imgbtn_record asks the listener to
 * prepare (the screen checks the microphone permission) and, once RECORD_AUDIO is granted, records
 * with MediaRecorder into an .m4a file in the app's cache dir while tv_time counts the seconds.
 * Releasing on the button sends the file and its length in ms; releasing after sliding off the
 * button cancels and deletes it.
 */
public class AudioRecordLayout extends LinearLayout {

    private static final String TAG = "AudioRecordLayout";
    private static final String HINT_IDLE = "按住说话";
    private static final String HINT_RECORDING = "松开发送，滑出按钮取消";
    private static final String HINT_CANCEL = "松开手指，取消发送";

    private TextView tvHint;
    private TextView tvTime;
    private MediaRecorder recorder;
    private File audioFile;
    private long startTime;
    private boolean cancel;
    private onRecordStatusListener listener;

    /**
     * The runnable reschedules itself every second and works out the time from startTime on each
     * run, so late runs do not add drift. For example, 61,500 ms after the start it shows 61 whole
     * seconds.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            tvTime.setText(TimeUtil.formatSecondsToTime((int) ((SystemClock.elapsedRealtime() - startTime) / 1000)));
            postDelayed(this, 1000);
        }
    };

    public AudioRecordLayout(Context context) {
        super(context);
    }

    public AudioRecordLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AudioRecordLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnRecordStatusListener(onRecordStatusListener listener) {
        this.listener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ImageView imgbtnRecord = findViewById(R.id.imgbtn_record);
        tvHint = findViewById(R.id.tv_hint);
        tvTime = findViewById(R.id.tv_time);
        tvHint.setText(HINT_IDLE);
        imgbtnRecord.setOnTouchListener((v, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // The listener is told before the permission check. If RECORD_AUDIO is not
                    // granted yet, this press records nothing, and a later press is needed once it
                    // is.
                    if (listener != null) {
                        listener.onPrepareRecord();
                    }
                    if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                        startRecord();
                    }
                    // Returning true for DOWN keeps the rest of the gesture coming to this
                    // listener.
                    return true;
                case MotionEvent.ACTION_MOVE:
                    if (recorder != null) {
                        // The coordinates are relative to the button, so any point below 0 or
                        // beyond its width or height means the finger slid off. Sliding back on
                        // clears cancel again. For example, on a button 120 px wide, x = 130 sets
                        // cancel.
                        cancel = event.getX() < 0 || event.getY() < 0 || event.getX() > v.getWidth() || event.getY() > v.getHeight();
                        tvHint.setText(cancel ? HINT_CANCEL : HINT_RECORDING);
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    // cancel holds the value from the last MOVE. If no MOVE came, it is the false
                    // that startRecord set.
                    stopRecord(cancel);
                    return true;
                case MotionEvent.ACTION_CANCEL:
                    // When a parent takes the gesture away, the recording is discarded.
                    stopRecord(true);
                    return true;
            }
            return false;
        });
    }

    private void startRecord() {
        // The file is named by the current time, so each recording gets its own file.
        audioFile = new File(getContext().getCacheDir(), "voice_" + System.currentTimeMillis() + ".m4a");
        recorder = new MediaRecorder();
        try {
            // MediaRecorder needs this order: source, then format, then encoder and output file,
            // then prepare before start. A failure at any step releases the recorder and deletes
            // the file, leaving recorder null so that the later touches of this gesture do
            // nothing.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(audioFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            Log.d(TAG, "startRecord: " + e.getMessage());
            recorder.release();
            recorder = null;
            audioFile.delete();
            return;
        }
        // This clears any cancel state left by an earlier gesture, and it happens only once
        // recording has really started.
        cancel = false;
        startTime = SystemClock.elapsedRealtime();
        tvHint.setText(HINT_RECORDING);
        tvTime.setText(TimeUtil.formatSecondsToTime(0));
        postDelayed(tick, 1000);
        if (listener != null) {
            listener.onRecordStart();
        }
    }

    private void stopRecord(boolean cancelled) {
        if (recorder == null) {
            return;
        }
        removeCallbacks(tick);
        // The length is taken before stopping and is in ms. For example, a release 3,200 ms after
        // the start gives 3200.
        int length = (int) (SystemClock.elapsedRealtime() - startTime);
        boolean saved = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stop() fails when nothing was recorded yet.
            saved = false;
        }
        // The recorder is released whether or not stop succeeded, and set to null so that a second
        // stopRecord, such as the one from onDetachedFromWindow, returns at once.
        recorder.release();
        recorder = null;
        tvHint.setText(HINT_IDLE);
        tvTime.setText(null);
        // A failed stop leaves a file that cannot be used, so it is deleted and reported the same
        // way as a cancel by the user.
        if (cancelled || !saved) {
            audioFile.delete();
            if (listener != null) {
                listener.onRecordCancle();
            }
        } else if (listener != null) {
            listener.onRecordComplete(audioFile.getAbsolutePath(), length);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Leaving the window in the middle of a recording discards it instead of sending it, and
        // removes the tick posted on this view.
        stopRecord(true);
        super.onDetachedFromWindow();
    }

    public interface onRecordStatusListener {
        void onPrepareRecord();

        void onRecordStart();

        void onRecordComplete(String audioPath, int audioTimeLengthMs);

        void onRecordCancle();
    }
}
