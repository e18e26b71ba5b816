package com.lorvavan.chat.module.activities.web;

/**
 * A failed load of an activity page, as the WebView reported it.
 */
public class ActivityWebError {

    public final int errorCode;
    public final String description;
    public final String failingUrl;

    public ActivityWebError(int errorCode, String description, String failingUrl) {
        this.errorCode = errorCode;
        this.description = description;
        this.failingUrl = failingUrl;
    }
}
