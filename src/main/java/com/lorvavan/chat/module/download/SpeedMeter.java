package com.lorvavan.chat.module.download;

/**
 * Measures download speed from byte counts.
 */
public interface SpeedMeter {

    interface Monitor {
        void onStart(long bytes);

        void onFinish(long bytes);

        void onSample(long bytes);

        void reset();
    }

    interface Lookup {
        int getSpeed();

        void setSampleInterval(int sampleInterval);
    }
}
