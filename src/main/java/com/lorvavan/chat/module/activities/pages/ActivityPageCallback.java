package com.lorvavan.chat.module.activities.pages;

/**
 * What an activity page's JavaScript asks of the app, through ActivityJsBridge. The full page
 * answers the page calls and the result page the result calls, so each has a do-nothing default.
 */
public interface ActivityPageCallback {

    // full activity page

    default void openUrl(String rawUrl) {
    }

    default void onLoadError() {
    }

    default void closePage() {
    }

    default void openProfile(String anchorId) {
    }

    default void backToHome() {
    }

    default void onPageReady() {
    }

    // activity result page

    default void onClose() {
    }

    default void onPublish(String data) {
    }

    default void onReady() {
    }
}
