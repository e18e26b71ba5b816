/*
 * Shows an activity web page inside a given root view and tears it down again. show inflates the
 * layout and wires a JS bridge, a web view client and a chrome client whose callbacks drive the
 * error view, the progress bar and ActivityPageHost. It then loads the URL with the base class's
 * query appended, adds the content root as invisible and registers lifecycle callbacks. Back
 * press, a close request from the page, load exceptions, block-dialog events and HomeActivity
 * destruction all end in destroy. destroy removes the view and nulls binding and container. The
 * loaded flag lets the setup run at most once per instance.
 */
package com.lorvavan.chat.module.activities.chatentry;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.lorvavan.chat.App;
import com.lorvavan.chat.databinding.ActivityPageBinding;
import com.lorvavan.chat.module.activities.pages.ActivityJsBridge;
import com.lorvavan.chat.module.activities.pages.ActivityPageCallback;
import com.lorvavan.chat.module.activities.pages.ActivityPageHost;
import com.lorvavan.chat.module.activities.web.ActivityJsHandler;
import com.lorvavan.chat.module.activities.web.ActivityProgressListener;
import com.lorvavan.chat.module.activities.web.ActivityWebChromeClient;
import com.lorvavan.chat.module.activities.web.ActivityWebError;
import com.lorvavan.chat.module.activities.web.ActivityWebSetup;
import com.lorvavan.chat.module.activities.web.ActivityWebViewClient;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.dialog.BlockDialogManager;
import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.module.mine.UserDetailActivity;
import com.lorvavan.chat.utility.NetworkUtils;
import com.lorvavan.chat.utility.UIHelper;
import com.mumu.videochat.india.R;

import java.util.LinkedHashMap;

final class ActivityPagePresenter extends BaseActivityPage<ActivityPageBinding> {


    /**
     * Registered with BlockDialogManager in show so that a block-dialog event destroys this page;
     * cleanup and destroy remove it again.
     */
    private BlockDialogManager.BlockListener dialogListener;
    /**
     * Set before inflation and never cleared, so a second show call on the same instance returns
     * early, even after destroy.
     */
    private boolean loaded = false;
    private boolean paused = false;

    /**
     * Same teardown as destroy, but it goes through super.cleanup, which does not notify the
     * destroy listener.
     */
    @Override
    protected final void cleanup() {
        super.cleanup();
        if (dialogListener != null) {
            BlockDialogManager.getInstance().removeListener(dialogListener);
        }

        if (binding != null && container != null) {
            UIHelper.fixWebViewLeak(binding.webView,
                    binding.webContainer,
                    pageCallback);

            // Removes the content root from the view given to show; with binding nulled,
            // isPageVisible reports false afterwards.
            container.removeView(binding.contentRoot);
            container = null;
            binding = null;
            lifecycleCallbacks = null;
        }
    }

    /**
     * Reached from back press, the page's close request, load exceptions, block-dialog events and
     * HomeActivity destruction; super.destroy also notifies the destroy listener.
     */
    @Override
    public final void destroy() {
        super.destroy();
        if (dialogListener != null) {
            BlockDialogManager.getInstance().removeListener(dialogListener);
        }

        // Once binding and container are null from an earlier teardown, a repeated call skips
        // removing the view.
        if (binding != null && container != null) {
            UIHelper.fixWebViewLeak(binding.webView,
                    binding.webContainer,
                    pageCallback);

            container.removeView(binding.contentRoot);
            container = null;
            binding = null;
            lifecycleCallbacks = null;
        }
    }

    /**
     * If rootView is null or UIHelper.getActivityFromView returns null, nothing happens and loaded
     * stays false, so a later call can try again.
     */
    final void show(final String rawUrl, final ViewGroup rootView, String targetName) {
        if (rootView == null) {
            return;
        }

        final Activity activity = UIHelper.getActivityFromView(rootView);
        if (activity == null) {
            return;
        }

        if (loaded) {
            return;
        }

        // container and loaded are set before inflation, so a failed inflate still uses up the one
        // load, and destroy finds no binding to remove.
        container = rootView;
        loaded = true;
        try {
            // attachToRoot is false; the content root is added to rootView by hand at the end, and
            // only after setup succeeds.
            binding = DataBindingUtil.inflate(LayoutInflater.from(rootView.getContext()),
                    R.layout.view_activity_page, rootView, false);
        } catch (Exception e) {
            destroy();
            return;
        }

        // cleanup and destroy later null the activity field of this host.
        pageHost = new ActivityPageHost(activity);

        dialogListener = this::destroy;
        BlockDialogManager.getInstance().addListener(dialogListener);

        // The final local copy lets the callbacks below keep using the binding even after destroy
        // nulls the field.
        final ActivityPageBinding page = binding;
        UIHelper.fitStatusBarHeight(page.topLayout);
        UIHelper.fixStatusBar(page.statusBarView);
        UIHelper.fixStatusBar(page.titleBar);
        page.titleBar.setTargetName(targetName);

        page.titleBar.setOnBackPressedListener(this::onBackPressed);
        // In right-to-left layouts the refresh icon is auto-mirrored; if getDrawable returns null,
        // the button image is simply cleared.
        if (UIHelper.isRTL(activity)) {
            Drawable drawable = App.getInstance().getResources().getDrawable(R.drawable.ic_refresh);
            if (drawable != null) {
                drawable.setAutoMirrored(true);
            }
            page.refreshButton.setImageDrawable(drawable);
        }

        // An empty or null URL shows a load-failed toast and destroys the page; its view is never
        // added.
        if (!TextUtils.isEmpty(rawUrl)) {
            // init web view
            final WebView webView = page.webView;
            if (pageHost != null) {
                // Stores the web view's default user agent on the host before the web view is set
                // up.
                pageHost.userAgent = webView.getSettings().getUserAgentString();
            }

            // Each bridge callback drops the call while the Activity is finishing or destroyed,
            // and otherwise runs its work through runOnUiThread.
            pageCallback = new ActivityJsBridge(new ActivityPageCallback() {

                @Override
                public void openUrl(String rawUrl) {
                    if (activity.isFinishing() || activity.isDestroyed()) {
                    } else {
                        activity.runOnUiThread(() -> showUrl(rawUrl, page));
                    }
                }

                // Loads with the query appended; an exception tears the page down.
                private void showUrl(String rawUrl, ActivityPageBinding page) {
                    try {
                        loadUrl(rawUrl, page.webView);
                    } catch (Exception e) {
                        e.printStackTrace();
                        destroy();
                    }
                }

                @Override
                public void onLoadError() {
                    if (activity.isFinishing() || activity.isDestroyed()) {
                    } else {
                        activity.runOnUiThread(() -> showLoadError(page));
                    }
                }

                // Shows the no-network view when no connection is available and the generic
                // load-failure view otherwise.
                private void showLoadError(ActivityPageBinding page) {
                    if (page != null) {
                        if (!NetworkUtils.isNetworkAvailable(App.getInstance())) {
                            page.errorView.showNoNetWork();
                        } else {
                            page.errorView.showLoadFail();
                        }
                    }
                }

                @Override
                public void closePage() {
                    if (activity.isFinishing() || activity.isDestroyed()) {
                    } else {
                        activity.runOnUiThread(() -> destroyPage());
                    }
                }

                // The qualified call reaches the presenter's destroy, not a member of the
                // anonymous class.
                private void destroyPage() {
                    ActivityPagePresenter.this.destroy();
                }

                @Override
                public void openProfile(String anchorId) {
                    if (activity.isFinishing() || activity.isDestroyed()) {
                    } else {
                        activity.runOnUiThread(() -> openUserDetail(anchorId, activity));
                    }
                }

                // Logs the click, then starts the profile screen with the source tag
                // activity_page.
                private void openUserDetail(String anchorId, Activity activity) {
                    AnalyticsReporter.logActivityProfileClickResult(anchorId);
                    UserDetailActivity.startWithJid(activity, anchorId, "activity_page",
                            UIHelper.getRoot(activity));
                }

                @Override
                public void backToHome() {
                    if (activity.isFinishing() || activity.isDestroyed()) {
                    } else {
                        activity.runOnUiThread(() -> goHome(activity));
                    }
                }

                // Opens HomeActivity with all three tab indexes set to 0; openHomeTab then
                // destroys this page.
                private void goHome(Activity activity) {
                    openHomeTab(activity, 0, 0, 0);
                }

                @Override
                public void onPageReady() {
                    if (pageHost != null) {
                        pageHost.onPageReady();
                    }
                }
            });

            // The bridge is registered under the name jsInteractive.
            LinkedHashMap<String, ActivityJsHandler> jsHandlerMap = new LinkedHashMap<>();
            jsHandlerMap.put("jsInteractive", pageCallback);

            webClient = new ActivityWebViewClient(new ActivityWebViewClient.WebViewEventListener() {
                @Override
                public void onPageStarted(String url) {
                    if (pageHost != null) {
                        pageHost.onPageStarted(url);
                    }
                }

                @Override
                public void onPageFinished(String url) {
                    if (pageHost != null) {
                        pageHost.onPageFinished(url);
                    }
                }

                // Picks the same error view as showLoadError and also reports the error to the
                // host.
                @Override
                public void onReceivedError(ActivityWebError error) {
                    if (page != null) {
                        if (!NetworkUtils.isNetworkAvailable(App.getInstance())) {
                            page.errorView.showNoNetWork();
                        } else {
                            page.errorView.showLoadFail();
                        }
                    }

                    if (pageHost != null) {
                        pageHost.onPageError(error);
                    }
                }
            });
            webChromeClient = new ActivityWebChromeClient(new ActivityProgressListener() {
                @Override
                public void onProgressVisibilityChanged(int newVisibility) {
                    if (page == null) return;

                    page.progressBar.setVisibility(newVisibility);
                }

                @Override
                public void onProgressChanged(int progress) {
                    if (page == null) return;

                    page.progressBar.setProgress(progress);
                }
            });

            ActivityWebSetup.setup(webView, jsHandlerMap, webChromeClient, webClient);

            // 设置白色背景
            webView.setBackgroundColor(Color.WHITE);

            // The first load runs before the view is added; if building or loading the URL throws,
            // the page is destroyed before anything is shown.
            try {
                loadUrl(rawUrl, page.webView);
            } catch (Exception e) {
                e.printStackTrace();
                destroy();
                return;
            }
            // Stamped with nanoTime after loadUrl returns; pageHost is non-null here because it is
            // assigned earlier in this method.
            pageHost.loadStartTime = System.nanoTime();

            // Both retry paths reload the original rawUrl, not any URL the page opened later; the
            // error view's retry also hides the error view first.
            page.refreshButton.setOnClickListener(v -> retryLoad(rawUrl, v));
            page.errorView.setListener(v -> reloadPage(rawUrl, v));
        } else {
            Toast.makeText(App.getInstance(), R.string.load_failed, Toast.LENGTH_SHORT).show();
            destroy();
            return;
        }

        // The content root starts invisible, so isPageVisible stays false until its visibility is
        // changed somewhere else.
        page.contentRoot.setVisibility(View.INVISIBLE);
        rootView.addView(page.contentRoot);
        // Lifecycle callbacks are registered last and only on the success path.
        registerLifecycle();
    }

    /**
     * Used by the refresh button; unlike reloadPage, it leaves the error view as it is.
     */
    private void retryLoad(String rawUrl, View v) {
        try {
            loadUrl(rawUrl, binding.webView);
        } catch (Exception e) {
            e.printStackTrace();
            destroy();
        }
    }

    private void reloadPage(String rawUrl, View v) {
        binding.errorView.setVisibility(View.GONE);
        try {
            loadUrl(rawUrl, binding.webView);
        } catch (Exception e) {
            e.printStackTrace();
            destroy();
        }
    }

    private void onBackPressed(View v) {
        destroy();
    }

    /**
     * False after teardown, because binding is null then.
     */
    @Override
    final boolean isPageVisible() {
        return binding != null && binding.contentRoot != null && binding.contentRoot.getVisibility() == View.VISIBLE;
    }

    /**
     * Only the destruction of HomeActivity closes the page; other activities are ignored.
     */
    @Override
    protected final void onAnyActivityDestroyed(Activity activity) {
        if (activity instanceof HomeActivity) {
            destroy();
        }
    }

    /**
     * The web view is paused and resumed only together with HomeActivity.
     */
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
