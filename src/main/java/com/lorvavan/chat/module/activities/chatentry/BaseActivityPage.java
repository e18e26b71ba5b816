/*
 * Base for in-app activity pages. It holds the binding, root container, web clients, JS bridge and
 * page host that a subclass sets up. It also provides the shared teardown, lifecycle hooks and URL
 * loading. registerLifecycle forwards resume, pause and destroy of every Activity in the app to
 * three overridable hooks until teardown unregisters the callback. loadUrl always appends
 * platform, user id and language query parameters before loading.
 */
package com.lorvavan.chat.module.activities.chatentry;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.activities.pages.ActivityJsBridge;
import com.lorvavan.chat.module.activities.pages.ActivityPageHost;
import com.lorvavan.chat.module.activities.web.ActivityWebChromeClient;
import com.lorvavan.chat.module.activities.web.ActivityWebViewClient;
import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.utility.LocaleManager;

public abstract class BaseActivityPage<T extends ViewDataBinding> {

    protected LoadListener loadListener;
    /**
     * Called by destroy but not by cleanup.
     */
    protected OnDestroyListener destroyListener;
    T binding;
    ViewGroup container;
    /**
     * Set by registerLifecycle; cleanup and destroy unregister it from the App.
     */
    Application.ActivityLifecycleCallbacks lifecycleCallbacks;
    ActivityJsBridge pageCallback;
    ActivityPageHost pageHost;
    ActivityWebViewClient webClient;
    ActivityWebChromeClient webChromeClient;

    public interface OnDestroyListener {
        void onDestroy();
    }

    public final void setDestroyListener(OnDestroyListener listener) {
        this.destroyListener = listener;
    }

    public interface LoadListener {
        void onLoad();
    }

    public final void setLoadListener(LoadListener listener) {
        this.loadListener = listener;
    }

    abstract boolean isPageVisible();

    /**
     * Stops lifecycle forwarding and detaches the page host and both web clients from this page,
     * without notifying the destroy listener.
     */
    protected void cleanup() {
        if (lifecycleCallbacks != null) {
            App.getInstance().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        }
        if (pageHost != null) {
            pageHost.activity = null;
        }
        if (webClient != null) {
            webClient.listener = null;
        }
        if (webChromeClient != null) {
            webChromeClient.listener = null;
        }
    }

    /**
     * Does the same detaching as cleanup, then calls the destroy listener; an override has to call
     * super to keep both.
     */
    public void destroy() {
        if (lifecycleCallbacks != null) {
            App.getInstance().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        }
        if (pageHost != null) {
            pageHost.activity = null;
        }
        if (webClient != null) {
            webClient.listener = null;
        }
        if (webChromeClient != null) {
            webChromeClient.listener = null;
        }
        if (destroyListener != null) {
            destroyListener.onDestroy();
        }
    }

    /**
     * Appends a fixed query. rawUrl "X" becomes "X?plat=android&jid=<jid>&lang=en", and "X?a=1"
     * becomes "X?a=1&plat=android&...". Declared to throw; callers handle that by destroying the
     * page.
     */
    private static String buildUrl(String rawUrl) throws Exception {
        // The separator depends only on whether rawUrl contains a question mark anywhere.
        return rawUrl + (rawUrl.contains("?") ? "&" : "?") + "plat=android" +
                "&jid=" + InfoCacheManager.getInstance().getUserInfo().jid +
                "&lang=" + LocaleManager.getInstance().getAppLocale().getLanguage();
    }

    /**
     * Subclasses call this once setup has succeeded; the callback stays registered with the App
     * until cleanup or destroy.
     */
    final void registerLifecycle() {
        lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public final void onActivityStarted(Activity activity) {
            }

            @Override
            public final void onActivityResumed(Activity activity) {
                onAnyActivityResumed(activity);
            }

            @Override
            public final void onActivityPaused(Activity activity) {
                onAnyActivityPaused(activity);
            }

            @Override
            public final void onActivityStopped(Activity activity) {
            }

            @Override
            public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public final void onActivityDestroyed(Activity activity) {
                onAnyActivityDestroyed(activity);
            }
        };
        App.getInstance().registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    /**
     * The hooks do nothing by default and run for every Activity, so overrides filter by Activity
     * type themselves.
     */
    protected void onAnyActivityResumed(Activity activity) {
    }

    protected void onAnyActivityPaused(Activity activity) {
    }

    protected void onAnyActivityDestroyed(Activity activity) {
    }

    /**
     * Any exception from building the URL reaches the caller; WebView.loadUrl itself only starts
     * the load and returns.
     */
    protected static void loadUrl(String rawUrl, WebView webView) throws Exception {
        webView.loadUrl(buildUrl(rawUrl));
    }

    /**
     * 打开首页并显示某个tab，然后关闭当前页面
     */
    final void openHomeTab(Context context, int positionTabIndex, int order, int image) {
        // The three tab positions go to HomeActivity as int extras, and the page is destroyed
        // right after the start request.
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("first_tab_index", positionTabIndex);
        intent.putExtra("second_tab_index", order);
        intent.putExtra("third_tab_index", image);
        context.startActivity(intent);
        destroy();
    }
}
