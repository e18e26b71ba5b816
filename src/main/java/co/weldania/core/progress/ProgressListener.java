/*
 * Declares a callback that takes the current and total progress counts as longs.
 */
package co.weldania.core.progress;

public interface ProgressListener {
    void onProgress(long current, long total);
}
