/*
 * Base for one activity entry point. It holds the shared activity info, the per-activity config
 * and the visibility and progress flags, and declares the show, prepare, release and hide
 * operations that subclasses implement. By default an entry does not show and needs no refresh
 * until a subclass overrides this.
 */
package com.lorvavan.chat.module.activities.entry;

import android.view.ViewGroup;

import com.bumptech.glide.RequestBuilder;
import com.lorvavan.chat.App;

/**
 * One entry point of an activity. ICallback is the listener type passed to showEntry and
 * showWithTitle.
 */
public abstract class ActivityEntry<ICallback> {

    protected boolean isBound = false;
    public boolean hasEntered = false;
    public boolean hasFinished = false;
    /**
     * Entries start visible; in this class only setVisible changes the value.
     */
    protected boolean visible = true;

    // 活动信息
    public ActivityInfo info;
    // 该入口配置
    protected ActivityConfig config;

    public ActivityEntry(ActivityInfo info, ActivityConfig config) {
        this.info = info;
        this.config = config;
    }

    public final boolean isVisible() {
        return visible;
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * 入口是否可以显示
     */
    public boolean shouldShow(int onLineCount) {
        // The base default hides the entry for any online count.
        return false;
    }

    /**
     * 活动入口是否显示
     */
    public abstract boolean isEntryReady();

    /**
     * 显示入口
     */
    public abstract void showEntry(ViewGroup parent, ViewGroup container, ICallback listener);

    public abstract void showWithTitle(ViewGroup parent, ViewGroup container, ICallback listener, String title);

    public abstract void prepareEntry();

    public boolean needsRefresh() {
        return false;
    }

    public abstract void release();

    public abstract void hide();

    public interface ResultCallback<T> {
        void onSuccess(T result);

        void onError(Throwable t);
    }

    /**
     * Fetches the image into Glide's caches with every disk cache strategy enabled;
     * Integer.MIN_VALUE for both sizes asks Glide for the original image size.
     */
    protected static void preloadImage(String url) {
        RequestBuilder builder = com.bumptech.glide.Glide.with(App.getInstance()).load(url)
                .apply(com.bumptech.glide.request.RequestOptions.diskCacheStrategyOf(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL));
        builder.preload(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

}
