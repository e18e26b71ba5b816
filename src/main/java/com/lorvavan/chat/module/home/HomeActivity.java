/*
 * Runs the app's main tabbed screen, where a bottom bar and a custom view pager switch between tab
 * fragments. During initData the activity registers itself as a listener on shared singletons such
 * as the connection monitor, like state, block dialog and main-info cache, and it starts rating,
 * payment and popup helpers; onDestroy detaches each of these again. Extras on the launching
 * intent choose the first tabs, trigger a migration dialog, or route a chat-notification tap.
 * Event-bus subscriptions, disposed on DESTROY, refresh cached user info and show manager-message
 * dialogs. Connection events schedule the activity itself, as a Runnable, to show a no-connection
 * toast one second later, and reconnecting cancels it.
 */
package com.lorvavan.chat.module.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import co.weldania.core.dao.DaoCore;

import com.lorvavan.chat.App;
import com.lorvavan.chat.app.ConfigManager;
import com.lorvavan.chat.base.BindingVisibilityFragment;
import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.databinding.ActivityHomeBinding;
import com.lorvavan.chat.module.activities.ActivityConfigManager;
import com.lorvavan.chat.module.activities.chatentry.MainEntryController;
import com.lorvavan.chat.module.activities.entry.ActivityEntry;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.module.billing2.MultiPaymentManager;
import com.lorvavan.chat.module.billing.CountDownManager;
import com.lorvavan.chat.module.billing.LuckyDrawManager;
import com.lorvavan.chat.module.billing.PurchaseReceiver;
import com.lorvavan.chat.module.chat.content.adapter.model.ChatMessageItem;
import com.lorvavan.chat.module.chat.content.adapter.model.message.VideoCallMessage;
import com.lorvavan.chat.module.chat.message.ChatManager;
import com.lorvavan.chat.module.chat.message.MessageItemFactory;
import com.lorvavan.chat.module.dialog.BlockDialogManager;
import com.lorvavan.chat.module.dialog.ConnectConflictActivity;
import com.lorvavan.chat.module.dialog.ManagerMessageDialog;
import com.lorvavan.chat.module.dialog.MessageSuccessDialogFragment;
import com.lorvavan.chat.module.dialog.RatingCheckConsumer;
import com.lorvavan.chat.module.dialog.RatingManager;
import com.lorvavan.chat.module.discovery.model.DiscoveryAnchor;
import com.lorvavan.chat.module.like.LikeStateManager;
import com.lorvavan.chat.module.live.fragment.SafeDialogFragment;
import com.lorvavan.chat.module.login.ConnectionStateMonitor;
import com.lorvavan.chat.module.login.LoginActivity;
import com.lorvavan.chat.module.login.MigrateSuccessDialog;
import com.lorvavan.chat.module.maintanance.MaintenanceManager;
import com.lorvavan.chat.module.match.AutoGreetManager;
import com.lorvavan.chat.module.match.MatchFragment;
import com.lorvavan.chat.module.match.MatchState;
import com.lorvavan.chat.module.messages.MessagesFragment;
import com.lorvavan.chat.module.mine.edit.UserEditActivity;
import com.lorvavan.chat.module.nearby.NearbyFragment;
import com.lorvavan.chat.module.notify.NotifyManager;
import com.lorvavan.chat.module.permission.PermissionDialog;
import com.lorvavan.chat.module.rank.RankPagerFragment;
import com.lorvavan.chat.module.show.ShowFragment;
import com.lorvavan.chat.module.splash.SplashActivity;
import com.lorvavan.chat.module.upgrade.UpgradeIntentService;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.module.user.MainInfoListener;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.support.aihelp.AiHelpSupport;
import com.lorvavan.chat.ui.widgets.ValueCallback;
import com.lorvavan.chat.utility.AppInitializer;
import com.lorvavan.chat.utility.NetworkUtils;
import com.lorvavan.chat.utility.PermissionUtils;
import com.lorvavan.chat.utility.UIHelper;
import com.lorvavan.chat.utility.gift.GiftPrefabCache;
import com.mumu.videochat.india.BuildConfig;
import com.mumu.videochat.india.R;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Implements several listener interfaces so that singletons and the view pager call back into the
 * activity directly; as a Runnable it is the delayed no-connection toast that onSourceEvent posts
 * and cancels.
 */
public class HomeActivity extends VideoChatActivity<ActivityHomeBinding> implements MainInfoListener,
        HomeViewPager.MessageIconListener, LikeStateManager.LikeListener, ConnectionStateMonitor.StateListener, ValueCallback, Runnable,
        BlockDialogManager.BlockListener {

    /**
     * Created near the end of initData; onDestroy unregisters its receiver from
     * MultiPaymentManager, and the null check there covers a destroy that happens before initData
     * got this far.
     */
    private PurchaseReceiver billingObserver;
    /**
     * Set only when the message tab reports a count, and combined with LikeStateManager's visible
     * flag for the message tab's bottom-bar badge.
     */
    private boolean hasUnreadMessages = false;

    /**
     * NEW_TASK together with CLEAR_TASK wipes the existing task so home becomes its only root, and
     * NEW_TASK also lets a non-activity context start it.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * A null bundle adds no extras, which leaves the same launch as the plain overload.
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    /**
     * A non-null userName makes initData show MigrateSuccessDialog instead of the startup dialogs,
     * and channel is passed to analytics.
     */
    public static void start(Context context, String userName, String channel) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("userName", userName);
        intent.putExtra("channel", channel);
        context.startActivity(intent);
    }

    public static void start(Context context, Bundle bundle, String userName, String channel) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.putExtra("userName", userName);
        intent.putExtra("channel", channel);
        context.startActivity(intent);
    }

    /**
     * Unlike the other helpers this one does not clear the task. selectTabsFromIntent reads the
     * three indexes in initData or onNewIntent; for example (ctx, 2, 1, 0) checks bottom-bar item
     * 2 and calls setCurrentItem(2, 1, 0).
     */
    public static void startWithTabs(Context context, int firstTabIndex, int secondTabIndex, int thirdTabIndex) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("first_tab_index", firstTabIndex);
        intent.putExtra("second_tab_index", secondTabIndex);
        intent.putExtra("third_tab_index", thirdTabIndex);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Started at the end of initData with showActivityPopup as its callback. onDestroy removes it
     * from the account-info listeners and clears its listener so the callback cannot reach this
     * destroyed activity, and onDiscoverFilterChanged reads its activityShown flag.
     */
    ActivityPopupController homeEventListener = new ActivityPopupController();

    @Override
    public final void initData() {
        // FLAG_SECURE blocks screenshots and screen recording of this window.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // 关闭恢复的Activity
        if (savedBundle != null) {
            // Finishing and returning here skips every registration below for a recreated
            // instance, so the app restarts through the splash screen instead.
            finish();
            SplashActivity.start(HomeActivity.this);
            return;
        }

        // Called only to create the singleton early.
        NotifyManager.getInstance();
        // Each bottom-bar selection first notifies the main activity entry, then switches the
        // pager; the message tab alone gets light-status-bar styling.
        binding.bottomBar.init((index) -> {
            ActivityEntry mainEntry = ActivityConfigManager.getMainEntry();
            if (mainEntry != null) {
                mainEntry.shouldShow(index);
            }
            binding.viewPager.selectPage(index);
            if (index == HomeViewPager.INDEX_MESSAGE) {
                UIHelper.setAndroidNativeLightStatusBar(this, true);
            } else {
                UIHelper.setAndroidNativeLightStatusBar(this, false);
            }
        });
        binding.viewPager.init();
        binding.viewPager.setUpdateMessageIconListener(this);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // In debug builds only, throws if any of these three tagged fragments is found on a
            // page change, so the condition shows up as a crash during development; release builds
            // skip the lookup.
            @Override
            public void onPageSelected(int position) {
                if (BuildConfig.DEBUG) {
                    FragmentManager suppFM = HomeActivity.this.getSupportFragmentManager();
                    Fragment showFragment = suppFM.findFragmentByTag("android:switcher:" + HomeViewPager.INDEX_SHOW + ":" + 3);
                    Fragment discoveryFragment = suppFM.findFragmentByTag("android:switcher:" + HomeViewPager.INDEX_DISCOVERY + ":" + 1);
                    Fragment nearbyFragment = suppFM.findFragmentByTag("android:switcher:" + HomeViewPager.INDEX_NEARBY + ":" + 2);
                    if (showFragment != null || discoveryFragment != null || nearbyFragment != null) {
                        throw new RuntimeException("Multi fragment exist");
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Like-state changes reach onVisibleChanged, which refreshes the message badge.
        LikeStateManager.getInstance().addListeners(HomeActivity.this);
        // Must follow viewPager.init(), since it moves both the bar and the pager to the requested
        // tabs.
        selectTabsFromIntent(getIntent());
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, false);
        // Serves only to post and cancel this activity as the no-connection Runnable in
        // onSourceEvent.
        handler = new Handler();
        ConnectionStateMonitor connectionStateMonitor = ConnectionStateMonitor.InstanceHolder.getInstance();
        // The list is created lazily here, and onDestroy sets it back to null once it is empty, so
        // both sides keep the null check.
        if (connectionStateMonitor.listeners == null) {
            connectionStateMonitor.listeners = new ArrayList<>();
        }
        connectionStateMonitor.listeners.add(this);
        // 检查更新
        UpgradeIntentService.startUpgradeCheck(this);

        // 关闭粘贴板
        ConfigManager.getInstance().putBoolean("clipboard_migrate_enabled", false);
        // 评分弹框
        RatingManager ratingManager = RatingManager.InstanceHolder.INSTANCE;
        // Rating setup is skipped once the prompt has been shown or the user is blocked.
        ratingManager.rateShown = ConfigManager.getInstance().getBoolean("rate_showed");
        ratingManager.ratingBlocked = InfoCacheManager.isBlocked();
        if (!ratingManager.rateShown && !ratingManager.ratingBlocked) {
            ratingManager.firstEnterHomeTime = ConfigManager.getInstance().getLong("first_enter_home");
            // Zero means no first-entry time has been stored yet, so the first eligible launch
            // records the current time once, and later launches reuse it.
            if (ratingManager.firstEnterHomeTime == 0L) {
                ratingManager.firstEnterHomeTime = System.currentTimeMillis();
                ConfigManager.getInstance().putLong("first_enter_home", ratingManager.firstEnterHomeTime);
            }
            VCProto.RatingInfo ratingInfo = RatingManager.getRatingInfo();
            // Only plan 2 starts a one-second interval that fires immediately, on the main thread;
            // RatingCheckConsumer decides each tick, and the disposable is kept on the manager.
            if (ratingInfo != null && ratingInfo.plan == 2) {
                new StringBuilder("rating ").append(ratingInfo.plan).append(" delay ").append(ratingInfo.delayTime);
                // 每秒检查一次是否需要弹出评分
                ratingManager.ratingDisposable = Observable.interval(0L, 1L, TimeUnit.SECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new RatingCheckConsumer(ratingManager, ratingInfo));
            }
        }
        // Extras come from the start overloads that take a userName; when it is present the
        // migration dialog replaces showStartupDialogs for this launch only.
        final String userName = getIntent().getStringExtra("userName");
        final String channel = getIntent().getStringExtra("channel");
        if (userName != null) {
            MigrateSuccessDialog migrateSuccessDialog = MigrateSuccessDialog.newInstance(userName, NetworkUtils.getIpAddress());
            migrateSuccessDialog.confirmListener = v -> migrateSuccessDialog.dismiss();
            migrateSuccessDialog.show(getSupportFragmentManager(), "MigrateSuccessDialog");
            AnalyticsReporter.logRemoveSuccessDialogShow(channel);
        } else showStartupDialogs();

        // Chat-support setup reads the launch intent for a notification tap, so it runs after the
        // intent extras above.
        initSupportChat();

        // 初始化用户个人信息
        InfoCacheManager.getInstance().addMainInfoListener(this);
        // The DESTROY binding disposes the subscription with the activity; each ObtainMainInfo
        // event's data is cast to MainInfoResponse and its info stored in the cache.
        co.weldania.core.ChatSdk.getEventBus().sourceOnMain().compose(bindUntilEvent(ActivityEvent.DESTROY))
                .filter(co.weldania.core.events.SourceEvent.filterByType(co.weldania.core.events.SourceEventType.ObtainMainInfo))
                .subscribe(sourceEvent -> {
                    VCProto.MainInfoResponse mainInfoResponse = (VCProto.MainInfoResponse) sourceEvent.getData();
                    InfoCacheManager.getInstance().setMainInfo(mainInfoResponse.info);
                });
        // onNewIntent removes and re-adds this listener, so repeated intents do not register it
        // twice.
        BlockDialogManager.getInstance().addListener(this);
        // 管家消息弹窗
        co.weldania.core.ChatSdk.getEventBus().sourceOnMain().compose(bindUntilEvent(ActivityEvent.DESTROY))
                .filter(co.weldania.core.events.SourceEvent.filterByType(co.weldania.core.events.SourceEventType.PopManagerMessageDialog))
                .subscribe(sourceEvent -> {
                            // Any dialog still tracked in currentDialog is dismissed first. The
                            // item is cast to VideoCallMessage without a check. "a2" shows
                            // ManagerMessageDialog, "a5" opens the current activity config with
                            // the message text and shows nothing, and every other action shows
                            // MessageSuccessDialogFragment. Dialogs are not cancelable, and the
                            // empty error consumer below ignores failures instead of passing them
                            // to RxJava's global handler.
                            ChatMessageItem item = MessageItemFactory.createItem(sourceEvent.message);
                            if (currentDialog != null) {
                                currentDialog.dismiss();
                            }
                            VideoCallMessage message = (VideoCallMessage) item;
                            if (TextUtils.equals(message.textAction, "a2")) {
                                currentDialog = ManagerMessageDialog.newInstance(this, message.title, message.text, message.textAction);
                                currentDialog.setCancelable(false);
                                currentDialog.show(getSupportFragmentManager(), "SuccessManagerMessageDialog");
                            } else if (TextUtils.equals(message.textAction, "a5")) {
                                if (ActivityConfigManager.getCurrentActivity() != null)
                                    ActivityConfigManager.getCurrentActivity().open(this, message.text);
                            } else {
                                currentDialog = MessageSuccessDialogFragment.newInstance(this, message.title, message.text, message.textAction);
                                currentDialog.setCancelable(false);
                                currentDialog.show(getSupportFragmentManager(), "SuccessManagerMessageDialog");
                            }
                            // Only when both a stored message and a thread exist: it is marked
                            // read, saved through the DAO, and a threadDetailsUpdated event is
                            // published so thread views reload.
                            if (item.getMessage() != null && sourceEvent.thread != null) {
                                item.getMessage().setIsRead(Boolean.TRUE);
                                DaoCore.daoSession.getMessageDao().update(item.getMessage());
                                co.weldania.core.ChatSdk.getEventBus().source().onNext(co.weldania.core.events.SourceEvent.threadDetailsUpdated(sourceEvent.thread));
                            }
                        },
                        throwable -> {
                        });

        // Run again from onMainInfoChanged, so the guide follows the latest cached info.
        updateEditGuide();

        // While work info is editable, every initData also opens the edit screen immediately, not
        // just the guide.
        if (InfoCacheManager.isWorkEditable()) {
            UserEditActivity.start(this);
        }

        AppInitializer.init();

        // 设置自动打招呼定时器
        AutoGreetManager.getInstance().scheduleAutoGreet();
        // Kept so that onDestroy can unregister its receiver.
        billingObserver = new PurchaseReceiver();
        GiftPrefabCache.copyMissingAssets();

        // The maintenance manager's work is tied to this activity's DESTROY event.
        MaintenanceManager.getInstance().bindLifecycle(bindUntilEvent(ActivityEvent.DESTROY));

        HomeActivity activity = this;
        // showActivityPopup checks for a finishing activity and missing fragments, since the entry
        // may arrive at any time after start.
        homeEventListener.start(entry -> activity.showActivityPopup(entry));
    }

    /**
     * Limits the storage-permission request to once per activity instance.
     */
    private boolean permissionRequested = false;

    /**
     * Anchors see the tip dialog on every call while permissions are missing. Other users see it
     * only once, ever, through a persisted flag, and that call returns false. After that, missing
     * read or write storage permission is requested with code 1 at most once per instance, and
     * onRequestPermissionsResult handles the result. Every other path returns true.
     */
    public final boolean checkPermissions() {
        if (InfoCacheManager.isCurrentUserAnchor()) {
            if (!PermissionUtils.areAllPermissionsGranted(this)) {
                PermissionUtils.showPermissionTipDialog(this);
            }
        } else {
            new StringBuilder("isAllPermissionsGranted:").append(PermissionUtils.areAllPermissionsGranted(this));
            if (!PermissionUtils.areAllPermissionsGranted(this)
                    && !ConfigManager.getInstance().getBoolean("has_show_permission_dialog")) {
                ConfigManager.getInstance().putBoolean("has_show_permission_dialog", true);
                PermissionUtils.showPermissionTipDialog(this);
                return false;
            } else {
                // 原先没有写文件的权限，现在申请
                if (!permissionRequested) {
                    if (!PermissionUtils.isPermissionGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            || !PermissionUtils.isPermissionGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        // Either permission missing requests both, under code 1, which
                        // onRequestPermissionsResult passes to PermissionUtils.
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                    }
                }
                permissionRequested = true;
            }
        }

        return true;
    }

    /**
     * Shows the edit guide with a click handler that logs and opens the edit screen while work
     * info is editable, and hides it otherwise.
     */
    private void updateEditGuide() {
        if (InfoCacheManager.isWorkEditable()) {
            binding.editGuide.setVisibility(View.VISIBLE);
            binding.editGuide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsReporter.logEvent("event_anchor_guide_edit_click");
                    UserEditActivity.start(HomeActivity.this);
                }
            });
        } else {
            binding.editGuide.setVisibility(View.GONE);
        }
    }

    /**
     * The counter is incremented before the rating check, so the count includes this launch; a
     * stored 4 passes 5 to showRatingIfNeeded.
     */
    final void showStartupDialogs() {
        int count = incrementHomeCreateTimes();
        RatingManager.InstanceHolder.INSTANCE.showRatingIfNeeded(HomeActivity.this, count, "home");
        // 摇奖弹框
        LuckyDrawManager.getInstance().requestDraw(null, false, null);
        // 充值引导倒计时弹框
        CountDownManager.getInstance().resetPosition();
    }

    /**
     * Set by the chat SDK's initialization callback; after that, initSupportChat goes straight to
     * handleNotificationIntent.
     */
    private boolean chatbotReady;
    /**
     * Reset to 0 on Authenticated so the next disconnect always passes the 30-second gate in
     * onSourceEvent.
     */
    private long lastDisconnectTime;
    private Handler handler;

    /**
     * Anchors skip chat support entirely. The callback is set before init so a notification tap is
     * handled once the SDK is ready, and onNewIntent calls this again for taps that arrive while
     * home is running.
     */
    private void initSupportChat() {
        if (InfoCacheManager.isCurrentUserAnchor()) {
            return;
        }
        if (chatbotReady) {
            handleNotificationIntent();
            return;
        }
        com.ljoy.chatbot.sdk.ELvaChatServiceSdk.setOnInitializedCallback(new com.ljoy.chatbot.sdk.ELvaChatServiceSdk.OnInitializationCallback() {
            @Override
            public void onInitialized() {
                chatbotReady = true;
                handleNotificationIntent();
            }
        });
        AiHelpSupport.init(this);
    }

    /**
     * Reads getIntent(), which onNewIntent replaces before calling, so the newest notification's
     * bundle is the one checked.
     */
    private void handleNotificationIntent() {
        // 处理来自AiHelp消息通知的点击事件
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null && AiHelpSupport.isElvaBundle(bundle)) {
                String gotoBotUuid = bundle.getString("uid"); // AiHelp bot uuid
                AiHelpSupport.openChat(gotoBotUuid, "system_notification");
            }
        }
    }

    /**
     * Reads the persisted count, pre-increments it, writes it back and returns the new value.
     */
    private static int incrementHomeCreateTimes() {
        int createTimes = ConfigManager.getInstance().getInt("home_create_times");
        ConfigManager.getInstance().putInt("home_create_times", ++createTimes);
        return createTimes;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent is what lets handleNotificationIntent and later getIntent()
        // calls see the new extras.
        setIntent(intent);

        selectTabsFromIntent(intent);

        UpgradeIntentService.startUpgradeCheck(this);
        initSupportChat();
        // Removing before adding keeps a single registration of this listener.
        BlockDialogManager.getInstance().removeListener(this);
        BlockDialogManager.getInstance().addListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        AnalyticsReporter.logEvent("user_initiative_active");
        // 重新摆放悬浮布局
        binding.floatingView.post(new Runnable() {
            @Override
            public void run() {
                CountDownManager countDownManager = CountDownManager.getInstance();
                if (countDownManager.isTimerRunning()) {
                    Point point = countDownManager.getPosition();
                    countDownManager.notifyMove(null, point.x, point.y);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-scroll is off while the message tab is in front and on otherwise, and onPause
        // switches it back on.
        if (binding.bottomBar.getCurrentIndex() == HomeViewPager.INDEX_MESSAGE) {
            ChatManager.getInstance().autoScroll = false;
        } else {
            ChatManager.getInstance().autoScroll = true;
        }

        updateMessageBadge();

        ((BindingVisibilityFragment) binding.viewPager.getCurrentFragment()).initData();
        binding.floatingView.checkNeedShow();
    }

    @Override
    public void onPause() {
        super.onPause();
        ChatManager.getInstance().autoScroll = true;
    }

    @Override
    public final void onSourceEvent(co.weldania.core.events.SourceEventType event) {
        if (event == co.weldania.core.events.SourceEventType.ConnectConflict) {
            handler.removeCallbacks(this);
            ConnectConflictActivity.start(this);
        } else if (event == co.weldania.core.events.SourceEventType.ReconnectNotAuthorized) {
            // Login opens whether logout succeeds or fails, so the user always leaves the home
            // screen.
            ApiHelper.logoutXMPP(RxLifecycleAndroid.bindActivity(lifecycleSubject), addCallback(
                    new ApiCallback() {
                        @Override
                        public void onSuccess(Object o) {
                            LoginActivity.start(HomeActivity.this, "connection_conflict");
                        }

                        @Override
                        public void onFail(String apiReason) {
                            LoginActivity.start(HomeActivity.this, "connection_conflict");
                        }
                    }
            ));
        } else if (event == co.weldania.core.events.SourceEventType.Disconnected) {
            if (System.currentTimeMillis() - lastDisconnectTime > 30 * 1000) {
                lastDisconnectTime = System.currentTimeMillis();
                handler.postDelayed(this, 1000);
                // 检查维护
                MaintenanceManager.getInstance().checkMaintenance();
            }
        } else if (event == co.weldania.core.events.SourceEventType.Authenticated) {
            lastDisconnectTime = 0;
            handler.removeCallbacks(this);
        }
    }

    @Override
    public void run() {
        // The application context keeps the toast from holding this activity.
        Toast.makeText(App.getInstance(), getResources().getText(R.string.no_connection), Toast.LENGTH_SHORT).show();
    }

    /**
     * Missing extras default to 0, so a plain launch opens tab 0 with sub-tabs 0; a null intent
     * only checks the first bottom-bar item.
     */
    private void selectTabsFromIntent(Intent intent) {
        if (intent != null) {
            int targetFirstTabIndex = intent.getIntExtra("first_tab_index", 0);
            int targetSecondTabIndex = intent.getIntExtra("second_tab_index", 0);
            int targetThirdTabIndex = intent.getIntExtra("third_tab_index", 0);
            binding.bottomBar.checkAt(targetFirstTabIndex);
            binding.viewPager.setCurrentItem(targetFirstTabIndex, targetSecondTabIndex, targetThirdTabIndex);
        } else {
            binding.bottomBar.checkAt(0);
        }
    }

    @Override
    @SuppressLint("RestrictedApi")
    public final void onUnreadCountUpdate(int unreadCount, int index) {
        if (index == HomeViewPager.INDEX_MESSAGE) {
            hasUnreadMessages = unreadCount > 0;

            if (binding != null && binding.viewPager.getMessagesFragment() != null) {
                MessagesFragment messagesFragment = binding.viewPager.getMessagesFragment();
                boolean showBadge = hasUnreadMessages;
                try {
                    View tab = messagesFragment.binding.tabLayout.getTabAt(0);
                    if (tab != null) {
                        ImageView badge = (ImageView) tab.findViewById(R.id.badge);
                        if (badge != null) {
                            badge.setVisibility(showBadge ? View.VISIBLE : View.GONE);
                        }
                    }
                } catch (Exception e) {
                }
            }

            binding.bottomBar.setBadgeShow(index, hasUnreadMessages || LikeStateManager.getInstance().visible);
        } else {
            binding.bottomBar.setBadgeShow(index, hasUnreadMessages);
        }
    }

    /**
     * Recomputes the message-tab badge from the last unread flag and like visibility without a new
     * count, for onResume and like changes.
     */
    private void updateMessageBadge() {
        binding.bottomBar.setBadgeShow(HomeViewPager.INDEX_MESSAGE, hasUnreadMessages || LikeStateManager.getInstance().visible);
    }

    @Override
    public void onDestroy() {
        // Undoes the registrations made in initData, and also runs for a recreated instance that
        // returned early there.
        super.onDestroy();

        if (binding != null) {
            binding.floatingView.removeRegister();
            binding.viewPager.removeAllViews();
        }
        CountDownManager.getInstance().restartCountDown();
        CountDownManager countDownManager = CountDownManager.getInstance();
        // The observer is removed before dispose so the lucky-draw count stops feeding the
        // countdown manager.
        LuckyDrawManager.getInstance().remainingCount.removeObserver(countDownManager.luckDrawCount);
        LuckyDrawManager.getInstance().dispose();
        getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks);
        ConnectionStateMonitor connectionStateMonitor = ConnectionStateMonitor.InstanceHolder.getInstance();
        if (connectionStateMonitor.listeners != null) {
            connectionStateMonitor.listeners.remove(this);
            // Setting the list back to null when empty matches its lazy creation in initData.
            if (connectionStateMonitor.listeners.size() == 0) {
                connectionStateMonitor.listeners = null;
            }
        }
        LikeStateManager.getInstance().removeListeners(this);
        AiHelpSupport.release();
        InfoCacheManager.getInstance().removeMainInfoListener(this);
        BlockDialogManager.getInstance().dismiss();
        BlockDialogManager.getInstance().removeListener(this);
        // 移除观察者
        if (billingObserver != null) {
            PurchaseReceiver observer = billingObserver;
            MultiPaymentManager.getInstance();
            MultiPaymentManager.unregisterRechargeReceiver(observer.receiver);
        }
        UIHelper.fixInputMethodManagerLeak(this, true);

        ActivityPopupController listener = homeEventListener;
        InfoCacheManager.getInstance().removeAccountInfoListener(listener);
        // Clearing the callback stops later popup events from calling showActivityPopup on this
        // instance.
        listener.listener = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go only to the current pager fragment, and super is not called.
        Fragment fragment = binding.viewPager.getCurrentFragment();
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    private long lastBackPressTime = 0;

    /**
     * Steps in order: a visible overlay swallows back, then a main entry needing refresh, then the
     * current fragment may consume it. A non-first tab returns to tab 0 and resets the timer. On
     * tab 0, a press at 10.0 s toasts, one at 11.5 s cancels notifications and exits, and one at
     * 12.5 s would only toast again.
     */
    @Override
    public void onBackPressed() {
        if (binding.overlayView.getVisibility() == View.VISIBLE) {
            return;
        }

        ActivityEntry entry = ActivityConfigManager.getMainEntry();
        boolean needsRefresh = entry == null ? false : entry.needsRefresh();
        if (needsRefresh) {
            return;
        }

        // 首页Tab页返回键拦截
        if (!UIHelper.dispatchBackable(binding.viewPager.getCurrentFragment())) {
            if (binding.bottomBar.getCurrentIndex() != 0) {
                lastBackPressTime = 0;
                binding.bottomBar.checkAt(0);
                return;
            }

            if ((System.currentTimeMillis() - lastBackPressTime) < 2000) {
                // 取消所有通知
                NotifyManager.cancelAll();
                super.onBackPressed();
                return;
            }

            lastBackPressTime = System.currentTimeMillis();
            UIHelper.showToast(getString(R.string.click_again_exit));
        }
    }

    @Override
    public final void onMainInfoChanged(VCProto.MainInfoResponse mainInfo) {
        BlockDialogManager blockManager = BlockDialogManager.getInstance();
        // When blocked, every registered block listener is told, including this activity, which
        // shows the block dialog; HomeActivity is then started again and the frozen-account view
        // is logged. When not blocked, any block dialog is dismissed.
        if (InfoCacheManager.isBlocked()) {
            for (BlockDialogManager.BlockListener blockListener : blockManager.listeners) {
                if (blockListener != null) {
                    blockListener.onBlock();
                }
            }
            startActivity(new Intent(this, HomeActivity.class));
            AnalyticsReporter.logAccountFrozenShow();
        } else {
            blockManager.dismiss();
        }

        updateEditGuide();
    }

    @Override
    public final void onBlock() {
        BlockDialogManager.getInstance().show(this);
    }

    @Override
    public final String getDefaultRootName() {
        Fragment fragment = binding.viewPager.getCurrentFragment();
        if (fragment instanceof RankPagerFragment) return "charm_rank";
        if (fragment instanceof MessagesFragment) return "message";
        if (fragment instanceof ShowFragment) return "show";
        if (fragment instanceof MatchFragment) return "discovery";
        if (fragment instanceof NearbyFragment) return "nearby";

        return null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Code 1 comes from checkPermissions, and it and 256 go to PermissionUtils with only the
        // granted subset; other codes reach the current fragment, and super runs in every case.
        if (requestCode == 1 || requestCode == 256) {
            PermissionUtils.requestPermissions(this, PermissionUtils.getGrantedPermissions(permissions, grantResults), null);
        } else {
            Fragment fragment = binding.viewPager.getCurrentFragment();
            if (fragment != null) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private final FragmentManager.FragmentLifecycleCallbacks fragmentLifecycleCallbacks = new FragmentManager.FragmentLifecycleCallbacks() {
    };

    @Override
    public final void onLiked(DiscoveryAnchor anchor) {
    }

    @Override
    public final void onUnliked(DiscoveryAnchor anchor) {
    }

    @Override
    public final void onLikeStatusChanged(int likeCount, DiscoveryAnchor likeAnchor) {
    }

    @Override
    public final void onVisibleChanged(boolean visible) {
        // Like visibility only changes the message-tab badge.
        updateMessageBadge();
    }

    @Override
    public final boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_home;
    }

    /**
     * The last manager-message dialog shown, kept so the next message can dismiss it first.
     */
    SafeDialogFragment currentDialog;

    @Override
    public final void onValueReceived(Object value) {
        // Only when a PermissionDialog reports while MatchFragment is current: a persisted flag is
        // set and its online-count schedule starts.
        if (value instanceof PermissionDialog) {
            if (binding.viewPager.getCurrentFragment() instanceof MatchFragment) {
                ConfigManager.getInstance().putBoolean("has_show_permission_fragment", true);
                ((MatchFragment) binding.viewPager.getCurrentFragment()).scheduleOnlineCount();
            }
        }
    }

    /**
     * Exits without showing anything if the activity is finishing or destroyed, or if the binding,
     * discover fragment, activity container fragment or its container is missing.
     */
    private void showActivityPopup(ActivityEntry entry) {
        if (isFinishing() || isDestroyed()) {
            return;
        }

        if (binding == null) {
            return;
        }

        if (binding.viewPager.getDiscoverFragment() == null) {
            return;
        }
        if (binding.viewPager.getActivityContainerFragment() == null) {
            return;
        }
        if (binding.viewPager.getActivityContainerFragment().getContainer() == null) {
            return;
        }
        if (binding.viewPager.getActivityContainerFragment().getContainer() == null) {
            return;
        }

        if (entry instanceof MainEntryController) {
            MainEntryController entryController = (MainEntryController) entry;
            // A ready controller shows the entry in the discover fragment's frame container, or in
            // null if that binding is gone; otherwise it uses the activity container. Either way
            // rootLayout is the parent.
            entryController.position = binding.viewPager.getCurrentItem();
            if (entryController.isEntryReady()) {

                MatchFragment discoverFragment = binding.viewPager.getDiscoverFragment();
                entry.showEntry(discoverFragment.binding == null ? null : discoverFragment.binding.frameContainer, (ViewGroup) binding.rootLayout, null);
            } else {
                entry.showEntry(binding.viewPager.getActivityContainerFragment().getContainer(), (ViewGroup) binding.rootLayout, null);
            }
        }

        // Observing with this activity as lifecycle owner ends the observation at destroy; each
        // popup call adds another observer.
        if (binding.viewPager.getDiscoverFragment().stateData != null) {
            HomeActivity activity = this;
            binding.viewPager.getDiscoverFragment().stateData.observe(this, state -> activity.onDiscoverFilterChanged(entry, state));
        }
    }

    /**
     * The entry's visibility always follows NORMAL state. The rest runs only on pager item 0 after
     * a popup was shown: NORMAL releases a ready entry that has finished, and any other state
     * hides a ready entry that has not.
     */
    private void onDiscoverFilterChanged(ActivityEntry entry, MatchState state) {
        entry.setVisible(state == MatchState.NORMAL);
        if (binding.viewPager.getCurrentItem() != 0) {
            return;
        }

        if (state == MatchState.NORMAL) {
            if (homeEventListener.activityShown) {
                ActivityEntry activityEntry = ActivityConfigManager.getMainEntry();
                if (activityEntry != null && activityEntry.isEntryReady()) {
                    if (activityEntry.hasFinished) {
                        activityEntry.release();
                    }
                }
            }
        } else {
            if (homeEventListener.activityShown) {
                ActivityEntry activityEntry = ActivityConfigManager.getMainEntry();
                if (activityEntry != null && activityEntry.isEntryReady()) {
                    if (!activityEntry.hasFinished) {
                        activityEntry.hide();
                    }
                }
            }
        }
    }
}
