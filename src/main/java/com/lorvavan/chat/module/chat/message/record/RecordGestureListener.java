package com.lorvavan.chat.module.chat.message.record;

/**
 * Told by AudioRecorder each second of the last ten before a recording reaches its longest
 * allowed length, with the seconds left.
 */
public interface RecordGestureListener {

    void onRecordingProgress(long secondsLeft);
}
