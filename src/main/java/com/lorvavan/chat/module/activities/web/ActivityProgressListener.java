package com.lorvavan.chat.module.activities.web;

/**
 * Load progress of an activity page, for its progress bar.
 */
public interface ActivityProgressListener {

    void onProgressVisibilityChanged(int visibility);

    void onProgressChanged(int progress);
}
