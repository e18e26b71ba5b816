package com.lorvavan.chat.module.chat.message.audio;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.lorvavan.chat.module.chat.message.ChatManager;
import com.lorvavan.chat.module.chat.message.record.RecordGestureListener;
import com.lorvavan.chat.module.chat.message.record.RecordListener;

import java.io.File;

/**
 * Records voice messages as AMR into the chat's voice folder. One recording at a time: starting
 * a new one drops the one in progress. Recordings shorter than a second are refused, and at 60
 * seconds the recording stops taking sound and recordListener is told to send it.
 */
public class AudioRecorder {

    static final long MIN_DURATION_MS = 1000;
    static final long MAX_DURATION_MS = 60000;
    static final long COUNTDOWN_MS = 10000;

    public RecordListener recordListener;
    public RecordGestureListener volumeListener;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaRecorder recorder;
    private String filePath;
    private long startTime;

    /**
     * The outcome of stopRecording. errorCode is -1 for a recording that was too short and -2 when
     * nothing was recorded or the recorder failed; 0 on success.
     */
    public static final class Result {
        public boolean success;
        public String filePath;
        public long duration;
        public int errorCode;
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (recorder == null) {
                return;
            }
            long left = MAX_DURATION_MS - (SystemClock.elapsedRealtime() - startTime);
            if (left <= 0) {
                if (recordListener != null) {
                    recordListener.onRecordReleased();
                }
                return;
            }
            if (left <= COUNTDOWN_MS && volumeListener != null) {
                volumeListener.onRecordingProgress((left + 999) / 1000);
            }
            handler.postDelayed(this, Math.min(1000, left));
        }
    };

    /**
     * Starts recording into a new file named after the conversation's jid and the time. A failure
     * to start drops the file and tells recordListener onRecordCancelled.
     */
    public void startRecord(String jid) {
        cancelRecord();
        String dir = ChatManager.getInstance().getChatController().cacheDir;
        filePath = dir + File.separator + jid + "_" + System.currentTimeMillis() + ".amr";
        MediaRecorder mediaRecorder = new MediaRecorder();
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mediaRecorder.setOutputFile(filePath);
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (Exception e) {
            mediaRecorder.release();
            new File(filePath).delete();
            filePath = null;
            if (recordListener != null) {
                recordListener.onRecordCancelled();
            }
            return;
        }
        recorder = mediaRecorder;
        startTime = SystemClock.elapsedRealtime();
        handler.postDelayed(tick, 1000);
    }

    /**
     * Ends the recording and keeps its file when it is long enough. Too short or failed
     * recordings are deleted; see Result for the codes. Stopping when nothing records gives -2.
     */
    public Result stopRecording() {
        Result result = new Result();
        if (recorder == null) {
            result.errorCode = -2;
            return result;
        }
        long duration = Math.min(SystemClock.elapsedRealtime() - startTime, MAX_DURATION_MS);
        boolean stopped = release();
        result.filePath = filePath;
        result.duration = duration;
        if (!stopped) {
            result.errorCode = -2;
        } else if (duration < MIN_DURATION_MS) {
            result.errorCode = -1;
        } else {
            result.success = true;
        }
        if (!result.success) {
            new File(filePath).delete();
        }
        filePath = null;
        return result;
    }

    /**
     * Ends the recording and deletes its file. Does nothing when nothing records.
     */
    public void cancelRecord() {
        if (recorder == null) {
            return;
        }
        release();
        new File(filePath).delete();
        filePath = null;
    }

    /**
     * Stops and releases the recorder; false when the recorder had no data to stop with.
     */
    private boolean release() {
        handler.removeCallbacks(tick);
        boolean stopped = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            stopped = false;
        }
        recorder.release();
        recorder = null;
        return stopped;
    }
}
