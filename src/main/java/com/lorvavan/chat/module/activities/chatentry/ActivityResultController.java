/*
 * Shows a full-screen web page inside a given container, connects its JavaScript callbacks to app
 * actions, and tears everything down again. show inflates the page, builds the JS bridge, web
 * clients and lifecycle hooks, starts loading the URL and adds the root view invisible.
 * onPageFinished later makes the view visible, records on the shared ActivityConfig that it was
 * shown, and notifies loadListener. Closing, a completed publish, a loadUrl throw or the home
 * activity being destroyed all end in destroy, which removes the view and fires destroyListener.
 * The binding, container, callbacks and listeners are fields inherited from BaseActivityPage.
 */
package com.lorvavan.chat.module.activities.chatentry;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.lorvavan.chat.App;
import com.lorvavan.chat.databinding.WebViewBaseBinding;
import com.lorvavan.chat.module.activities.ActivityConfigManager;
import com.lorvavan.chat.module.activities.entry.ActivityConfig;
import com.lorvavan.chat.module.activities.entry.ActivityEntry;
import com.lorvavan.chat.module.activities.entry.ActivityEntryProvider;
import com.lorvavan.chat.module.activities.entry.BaseActivityManager;
import com.lorvavan.chat.module.activities.pages.ActivityJsBridge;
import com.lorvavan.chat.module.activities.pages.ActivityPageCallback;
import com.lorvavan.chat.module.activities.type.ActivityEntryType;
import com.lorvavan.chat.module.activities.web.ActivityJsHandler;
import com.lorvavan.chat.module.activities.web.ActivityProgressListener;
import com.lorvavan.chat.module.activities.web.ActivityWebChromeClient;
import com.lorvavan.chat.module.activities.web.ActivityWebError;
import com.lorvavan.chat.module.activities.web.ActivityWebSetup;
import com.lorvavan.chat.module.activities.web.ActivityWebViewClient;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.module.mine.UserDetailActivity;
import com.lorvavan.chat.utility.NetworkUtils;
import com.lorvavan.chat.utility.UIHelper;
import com.mumu.videochat.india.R;

import java.util.LinkedHashMap;

final class ActivityResultController extends BaseActivityPage<WebViewBaseBinding> {

    /**
     * This config is updated and persisted when the page finishes loading, so the
     * hasShowBalanceEntry flag outlives this controller.
     */
    final ActivityConfig host;

    ActivityResultController(ActivityConfig host) {
        this.host = host;
    }

    /**
     * Does nothing when rooContainer is null. entryContainer is used only later, when the page
     * asks to publish, as the argument to the main entry's click handler. If no Activity can be
     * found from rooContainer, the bridge, web clients and lifecycle hooks are skipped, but the
     * URL is still loaded.
     */
    final void show(String url, final ViewGroup rooContainer, final ViewGroup entryContainer) {
        if (rooContainer == null) {
            return;
        }

        container = rooContainer;

        try {
            LayoutInflater layoutInflater = LayoutInflater.from(rooContainer.getContext());
            // The view is inflated with attachToRoot false so that it can be added by hand at the
            // end, after loading has started. If inflation fails, the page is destroyed and show
            // stops.
            binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_result_page, rooContainer, false);
        } catch (Exception e) {
            destroy();
            return;
        }

        UIHelper.fitStatusBarHeight(binding.bottomSpace);

        binding.setClickListener(view -> {
            ActivityResultController.this.onCloseClicked(view);
        });

        // The lambdas below capture this local rather than the binding field, because destroy sets
        // the field to null while web or bridge callbacks may still arrive.
        final WebViewBaseBinding localBinding = binding;
        WebView webView = localBinding.webView;
        final Activity activityFromView = UIHelper.getActivityFromView(rooContainer);
        if (activityFromView != null) {
            // 初始化 JSBridge
            pageCallback = new ActivityJsBridge(new ActivityPageCallback() {
                @Override
                public void onClose() {
                    // Each bridge callback is dropped once the activity is finishing or destroyed;
                    // otherwise it is posted to the UI thread, because it touches views or starts
                    // screens.
                    if (!activityFromView.isFinishing() && !activityFromView.isDestroyed()) {
                        activityFromView.runOnUiThread(() -> {
                            destroyPage();
                        });
                    }
                }

                private void destroyPage() {
                    ActivityResultController.this.destroy();
                }

                @Override
                public void onPublish(String s) {
                    if (!activityFromView.isFinishing() && !activityFromView.isDestroyed()) {
                        activityFromView.runOnUiThread(() -> {
                            showMainEntry(entryContainer);
                        });
                    }
                }

                // Preconditions are checked in order: a current manager exists, its info is an
                // ActivityEntryProvider, isVisible is true, and activityPageUrl is non-empty.
                // Failing any of them returns without closing this page, and only after all pass
                // is the click logged.
                private void showMainEntry(ViewGroup entryContainer) {
                    BaseActivityManager manager = ActivityConfigManager.getCurrentActivity();

                    if (manager == null) {
                        return;
                    }

                    if (manager.info == null) {
                        return;
                    }

                    if (!(manager.info instanceof ActivityEntryProvider)) {
                        return;
                    }

                    ActivityEntryProvider provider = (ActivityEntryProvider) manager.info;
                    if (!provider.isVisible()) {
                        return;
                    }

                    if (TextUtils.isEmpty(provider.getEntryView().activityPageUrl)) {
                        return;
                    }
                    AnalyticsReporter.logActivityEntranceClick("publish");
                    // The current manager is read again. From here on, every path closes this
                    // page, whether or not the main entry could be clicked.
                    BaseActivityManager currentManager = ActivityConfigManager.getCurrentActivity();
                    if (currentManager == null) {
                        destroyPage();
                        return;
                    }

                    ActivityEntry entry = currentManager.getEntry(ActivityEntryType.ENTRY_TYPE_MAIN);
                    if (entry == null) {
                        destroyPage();
                        return;
                    }

                    // Only a MainEntryController receives the click with entryContainer; other
                    // entry types are skipped, and the page still closes.
                    if (entry instanceof MainEntryController) {
                        ((MainEntryController) entry).onEntryClicked(entryContainer);
                    }

                    destroyPage();
                }

                @Override
                public void openProfile(final String userId) {
                    if (!activityFromView.isFinishing() && !activityFromView.isDestroyed()) {
                        activityFromView.runOnUiThread(() -> {
                            openUserDetail(userId, activityFromView);
                        });
                    }
                }

                private void openUserDetail(String userId, Activity activityFromView) {
                    AnalyticsReporter.logActivityProfileClickResult(userId);
                    UserDetailActivity.startWithJid((Context) activityFromView, userId, "activity_page", UIHelper.getRoot(activityFromView));
                }

                @Override
                public void backToHome() {
                    if (!activityFromView.isFinishing() && !activityFromView.isDestroyed()) {
                        activityFromView.runOnUiThread(() -> {
                            openHome(activityFromView);
                        });
                    }
                }

                private void openHome(Activity activityFromView) {
                    openHomeTab(activityFromView, 0, 0, 0);
                }

                @Override
                public void onLoadError() {
                    if (!activityFromView.isFinishing() && !activityFromView.isDestroyed()) {
                        activityFromView.runOnUiThread(() -> {
                            showError(activityFromView, localBinding);
                        });
                    }
                }

                // Picks the empty-view state from connectivity: offline shows the no-network view,
                // online shows the generic load failure. onReceivedError below makes the same
                // choice.
                private void showError(Activity activityFromView, WebViewBaseBinding localBinding) {
                    if (!NetworkUtils.isNetworkAvailable(activityFromView)) {
                        localBinding.emptyView.showNoNetWork();
                    } else {
                        localBinding.emptyView.showLoadFail();
                    }
                }

                @Override
                public void onReady() {
                }
            });

            // 设置 WebView
            LinkedHashMap<String, ActivityJsHandler> handlers = new LinkedHashMap<>();
            // The page reaches the bridge under the name jsInteractive. The same pageCallback is
            // later handed to fixWebViewLeak in destroy.
            handlers.put("jsInteractive", pageCallback);
            webClient = new ActivityWebViewClient(new ActivityWebViewClient.WebViewEventListener() {
                // 页面加载完成：记录已展示并显示结果页
                @Override
                public void onPageFinished(String s) {
                    // The flag is set and persisted on every finished load, including reloads
                    // after a retry.
                    host.hasShowBalanceEntry = true;
                    ActivityConfig.save(host);
                    // The root was added invisible at the end of show. It becomes visible only
                    // here, and isPageVisible returns true only from this point.
                    rooContainer.bringChildToFront(localBinding.getRoot());
                    localBinding.getRoot().setVisibility(View.VISIBLE);
                    if (loadListener != null) {
                        loadListener.onLoad();
                    }
                    AnalyticsReporter.logActivityPublishShow();
                }

                @Override
                public void onReceivedError(ActivityWebError webError) {
                    if (!NetworkUtils.isNetworkAvailable(activityFromView)) {
                        localBinding.emptyView.showNoNetWork();
                    } else {
                        localBinding.emptyView.showLoadFail();
                    }
                }

                @Override
                public void onPageStarted(String url) {
                }
            });
            webChromeClient = new ActivityWebChromeClient(new ActivityProgressListener() {
                @Override
                public void onProgressVisibilityChanged(int visibility) {
                    localBinding.progressBar.setVisibility(visibility);
                }

                @Override
                public void onProgressChanged(int progress) {
                    localBinding.progressBar.setProgress(progress);
                }
            });
            ActivityWebSetup.setup(webView, handlers, webChromeClient, webClient);
            webView.setBackgroundColor(App.getInstance().getResources().getColor(R.color.black_alpha_40));

            // 顶部留出状态栏高度
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) localBinding.container.getLayoutParams();
            // Pushes the content container down by the status bar height so that the page content
            // starts below the status bar.
            layoutParams.topMargin = UIHelper.getStatusBarHeight(App.getInstance());
            localBinding.container.setLayoutParams(layoutParams);

            // 注册生命周期
            registerLifecycle();
        }

        try {
            // Runs even when no Activity was found, in which case the WebView has none of the
            // clients set up above. A throw here destroys the page before its root is ever added
            // to the container.
            loadUrl(url, binding.webView);
        } catch (Exception e) {
            e.printStackTrace();
            destroy();
            return;
        }

        // The retry button reloads the same url captured from this call to show.
        binding.emptyView.setListener(view -> {
            onRetryClicked(url, view);
        });

        // Added last and hidden, so nothing appears until onPageFinished.
        binding.getRoot().setVisibility(View.INVISIBLE);
        rooContainer.addView(binding.getRoot());
    }

    private void onCloseClicked(View view) {
        ActivityResultController.this.destroy();
    }

    /**
     * Hides the error view before reloading. A new failure brings it back through the error
     * callbacks, and a loadUrl throw destroys the page.
     */
    private void onRetryClicked(String url, View view) {
        binding.emptyView.setVisibility(View.GONE);
        try {
            loadUrl(url, binding.webView);
        } catch (Exception e) {
            e.printStackTrace();
            destroy();
        }
    }

    @Override
    final boolean isPageVisible() {
        // Returns false before the first finished load and after destroy, because destroy clears
        // binding.
        return binding != null && binding.getRoot() != null && binding.getRoot().getVisibility() == View.VISIBLE;
    }

    @Override
    public final void destroy() {
        // cleanup runs on every call. The view teardown below is guarded on binding and container,
        // so repeated calls remove the view and fire destroyListener only once per show.
        super.cleanup();

        if (binding != null && container != null) {
            UIHelper.fixWebViewLeak(binding.webView, binding.swipeRefreshLayout, pageCallback);
            container.removeView(binding.getRoot());
            container = null;
            binding = null;
            lifecycleCallbacks = null;
            if (destroyListener != null) {
                destroyListener.onDestroy();
            }
        }
    }

    @Override
    protected final void onAnyActivityDestroyed(Activity activity) {
        // Only HomeActivity events matter here: its destruction closes the page, and its pause and
        // resume are forwarded to the WebView.
        if (activity instanceof HomeActivity) {
            destroy();
        }
    }

    @Override
    protected final void onAnyActivityPaused(Activity activity) {
        if (activity instanceof HomeActivity) {
            binding.webView.onPause();
        }
    }

    @Override
    protected final void onAnyActivityResumed(Activity activity) {
        if (activity instanceof HomeActivity) {
            binding.webView.onResume();
        }
    }
}
