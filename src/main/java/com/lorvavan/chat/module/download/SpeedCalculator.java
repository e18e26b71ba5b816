/*
 * Measures transfer speed in bytes per millisecond, dividing a byte delta by elapsed uptime
 * milliseconds. onStart and onFinish give an average over the whole transfer. onSample gives a
 * rolling rate between samples spaced at least sampleInterval apart. reset clears the speed and
 * the sample time, so the next sample sets a new baseline.
 */
package com.lorvavan.chat.module.download;

import android.os.SystemClock;

public final class SpeedCalculator implements SpeedMeter.Monitor, SpeedMeter.Lookup {

    private int speed;
    private long lastBytes;
    private long startBytes;
    private int sampleInterval = 1000;
    private long startTime;
    private long lastSampleTime;

    @Override
    public final void onStart(long bytes) {
        startTime = SystemClock.uptimeMillis();
        startBytes = bytes;
    }

    @Override
    public final void onFinish(long bytes) {
        // A startTime of 0 or less means onStart was never called, so the speed is left unchanged.
        if (startTime <= 0) {
            return;
        }
        long offset = bytes - startBytes;
        // Clearing the sample time makes the next onSample act as a first sample.
        lastSampleTime = 0;
        long duration = SystemClock.uptimeMillis() - startTime;
        // A zero duration falls back to the raw byte delta. Otherwise, for example, 5000 bytes
        // over 1000 ms gives a speed of 5.
        if (duration <= 0) {
            speed = (int) offset;
        } else {
            speed = (int) (offset / duration);
        }
    }

    @Override
    public final void onSample(long bytes) {
        // A non-positive interval turns sampling off.
        if (sampleInterval <= 0) {
            return;
        }
        boolean mark = false; // 表示该采样时机是否有效
        if (lastSampleTime == 0) { // speed maybe is default value
            mark = true;
        } else {
            long duration = SystemClock.uptimeMillis() - lastSampleTime;
            // The sample is skipped when the elapsed time is not positive, or when it is shorter
            // than the interval and a speed already exists. While the speed is 0, any positive gap
            // updates it. Example: 3000 new bytes after 1500 ms gives 2.
            if (duration < sampleInterval && speed != 0 || duration <= 0) {
                // too frequent or duration is invalid maybe make speed being zero
            } else {
                long offset = bytes - lastBytes;
                speed = (int) (offset / duration);
                speed = Math.max(0, speed); // ensure speed value is current available
                mark = true;
            }
        }

        // The baseline moves only on valid samples, so a skipped sample's bytes are counted in the
        // next measured delta.
        if (mark) {
            lastBytes = bytes;
            lastSampleTime = SystemClock.uptimeMillis();
        }
    }

    @Override
    public final void reset() {
        speed = 0;
        lastSampleTime = 0;
    }

    @Override
    public final int getSpeed() {
        return speed;
    }

    @Override
    public final void setSampleInterval(final int sampleInterval) {
        this.sampleInterval = sampleInterval;
    }
}
