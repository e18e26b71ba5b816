package com.lorvavan.chat.module.chat.message.record;

/**
 * Told by AudioRecorder when a recording ends on its own: it failed and was dropped, or it reached
 * the longest allowed length and waits to be sent.
 */
public interface RecordListener {

    void onRecordCancelled();

    void onRecordReleased();
}
