/*
 * Runs the upgrade check on the IntentService worker thread and decides which prompt, if any, to
 * show. A successful response (status 1) is turned into a new UpdateInfo and stored as JSON under
 * "self_update_info". Any other response falls back to the stored copy. Migration data takes
 * priority and opens MigrateDialogActivity. Otherwise displayType picks between
 * UpgradeDialogActivity and a notification, after checking the version against the threshold and
 * the never-remind set. Posting a notification adds the version to the never-show set, so the
 * notification path sends each version's notification at most once.
 */
package com.lorvavan.chat.module.upgrade;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lorvavan.chat.app.ConfigManager;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.support.rx.RxSchedulers;
import com.lorvavan.chat.utility.NetworkUtils;
import com.mumu.videochat.india.R;

import io.reactivex.functions.Consumer;

/**
 * Upgrade Service for Ver Notification and Launch a Upgrade Dialog if new version comes.
 */
public class UpgradeIntentService extends IntentService {
    public UpgradeIntentService() {
        // The string names the worker thread that runs onHandleIntent.
        super("UpgradeCheck");
    }

    /**
     * Static, so it is shared by all instances and exposed read-only as LiveData through
     * getUpdateStatus.
     */
    private static MutableLiveData<Boolean> updateStatus = new MutableLiveData<>();

    @Override
    protected void onHandleIntent(Intent intent) {
        // Only errors raised while subscribing reach this catch. Failures of the request itself go
        // to the Throwable consumer below.
        try {
            RxSchedulers.subscribe(ApiProvider.requestUpdate(),
                    new Consumer<VCProto.UpdateResponse>() {
                        @Override
                        public void accept(VCProto.UpdateResponse result) throws Exception {

                            // 就检查成功结果
                            UpdateInfo updateInfo;
                            {
                                new StringBuilder("handleUpgrade response: ").append(result);
                                // Starts from the cached JSON, so a failed or non-1 status still
                                // acts on the last saved update info.
                                updateInfo = UpdateInfo.fromJson(ConfigManager.getInstance().getString("self_update_info", null));
                                // Only status 1 replaces the cache. For example, a null result or
                                // status 0 leaves updateInfo as whatever fromJson returned for the
                                // cached string.
                                if (result != null && result.status == 1) {
                                    updateInfo = new UpdateInfo();
                                    updateInfo.notifyUpdate = true;
                                    VCProto.SelfUpdate selfUpdate = result.selfUpdate;
                                    if (selfUpdate != null) {
                                        // Reuses an existing ServerInfo when there is one, so the
                                        // self-update and migration fields end up in one object.
                                        UpdateInfo.ServerInfo serverInfo = updateInfo.serverInfo != null ? updateInfo.serverInfo : new UpdateInfo.ServerInfo();
                                        serverInfo.versionName = selfUpdate.versionName;
                                        serverInfo.versionCode = selfUpdate.versionCode;
                                        serverInfo.title = selfUpdate.title;
                                        serverInfo.description = selfUpdate.description;

                                        serverInfo.downloadSize = selfUpdate.downloadSize;
                                        serverInfo.downloadUrl = selfUpdate.downloadURL;
                                        serverInfo.displayType = selfUpdate.displayType;
                                        serverInfo.isForceUpgrade = selfUpdate.ifForceUpgrade;
                                        updateInfo.serverInfo = serverInfo;
                                    }

                                    // migration
                                    updateInfo.isMigrate = result.isMigrate;
                                    VCProto.MigrateInfo migrateInfo = result.migrateInfo;
                                    if (migrateInfo != null) {
                                        // Migration fields are merged into the ServerInfo that the
                                        // self-update block may already have filled.
                                        UpdateInfo.ServerInfo serverInfo = updateInfo.serverInfo != null ? updateInfo.serverInfo : new UpdateInfo.ServerInfo();
                                        serverInfo.appName = migrateInfo.appName;
                                        serverInfo.scheme = migrateInfo.schemes;
                                        serverInfo.migrateDownUrl = migrateInfo.downloadURL;
                                        serverInfo.migrateDescription = migrateInfo.description;
                                        serverInfo.pkgName = migrateInfo.pkgName;
                                        updateInfo.serverInfo = serverInfo;
                                    }

                                    // The merged info is saved so that later checks with no new
                                    // data still act on it.
                                    ConfigManager.getInstance().putString("self_update_info", UpdateInfo.toJson(updateInfo));
                                }
                            }
                            // Without serverInfo there is neither a version nor migration data to
                            // act on.
                            if (updateInfo != null && updateInfo.serverInfo != null) {
                                //迁移
                                if (updateInfo.isMigrate && updateInfo.serverInfo.migrateDescription != null) {
                                    // Migration needs a non-null migrateDescription and, when
                                    // present, replaces the upgrade prompt entirely because of the
                                    // return.
                                    startMigrateDialog(UpgradeIntentService.this, updateInfo.serverInfo.migrateDescription, updateInfo.serverInfo.migrateDownUrl, updateInfo.serverInfo.scheme, updateInfo.serverInfo.pkgName, updateInfo.serverInfo.appName);
                                    return;
                                }
                                // Always false on this path. The display-type override below is
                                // skipped, and notifications carry type 1.
                                final boolean fromGcm = false;
                                final int newVersionCode = updateInfo.serverInfo.versionCode;
                                new StringBuilder("开始验证升级请求:新版本为:").append(newVersionCode).append(",忽略版本为:").append(UpgradeHelper.getNeverRemindVersions()).append(",通知放弃版本为:").append(UpgradeHelper.getNotificationNeverShowVersions()).append(" ,来自GCM?").append(fromGcm);

                                // A version code of 3 or more is needed. For example, a missing or
                                // zero code stops here.
                                if (newVersionCode > UpgradeHelper.INVALID_VERSION_CODE) {
                                    if (!UpgradeHelper.getNeverRemindVersions().contains(newVersionCode)) {
                                        // 选择是通知方式,还是对话框方式
                                        if (fromGcm) {
                                            // 如果来自GCM
                                            updateInfo.serverInfo.displayType = 2;
                                        }
                                        // Type 0 opens the dialog activity, and types 1 and 2 post
                                        // a notification. Any other value shows nothing.
                                        switch (updateInfo.serverInfo.displayType) {
                                            case 0:
                                                Log.w("upgrade", "对话框升级请求被验证通过!");
                                                // 对话框升级方式
                                                startUpgradeDialog(
                                                        UpgradeIntentService.this,
                                                        updateInfo.serverInfo.description,
                                                        updateInfo.serverInfo.versionCode,
                                                        updateInfo.serverInfo.isForceUpgrade,
                                                        updateInfo.serverInfo.downloadUrl);
                                                break;

                                            case 1:
                                            case 2:
                                                // A version that already had a notification posted,
                                                // or that was declined in the dialog, is not
                                                // notified again.
                                                if (!UpgradeHelper.getNotificationNeverShowVersions().contains(updateInfo.serverInfo.versionCode)) {
                                                    // 对于放弃通知的版本号,我们不再跳转
                                                    Log.w("upgrade", "通知升级请求被验证通过!GCM?" + fromGcm);

                                                    String versionName = updateInfo.serverInfo.versionName;
                                                    int versionCode = updateInfo.serverInfo.versionCode;
                                                    // The title uses versionName, so a null name or a
                                                    // version code at or below 2 posts nothing.
                                                    if (versionName != null && versionCode > UpgradeHelper.INVALID_VERSION_CODE) {
                                                        // 通知升级(来自GCM或者通知栏)
                                                        showUpgradeNotification(
                                                                UpgradeIntentService.this,
                                                                2333,
                                                                versionName,
                                                                fromGcm,
                                                                versionCode,
                                                                updateInfo.serverInfo.downloadUrl);
                                                    }
                                                }
                                                break;
                                        }
                                    }
                                }
                            }
                        }
                    },
                    new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            new StringBuilder("handleUpgrade ").append(throwable);
                            // Request errors are only printed. The cache and every prompt stay
                            // unchanged.
                            if (throwable != null) {
                                throwable.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Show Upgrade Notification
     */
    static boolean showUpgradeNotification(Context context, int notificationId,
                                           String versionName, boolean fromGcm, int versionCodeWhenNeverShow, String downUrl) {
        try {
            PackageManager packageManager = context.getPackageManager();
            // A missing Play Store package throws NameNotFoundException. The catch then returns
            // false and posts no notification.
            if (packageManager.getPackageInfo("com.android.vending", 0) == null) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // 没有GP就不通知
            e.printStackTrace();
            return false;
        }

        NotificationManager nm =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Without a NotificationManager nothing can be posted, so false is returned before the
        // version is recorded.
        if (nm == null) {
            return false;
        }

        // Notification
        String b2titlestr = context.getResources().getString(R.string.ok);
        // The view intent travels as an extra on a broadcast to NotificationOnClickReceiver.
        // Tapping the notification reaches that receiver, not the store directly, with type 3 for
        // the GCM path and 1 otherwise.
        Intent intent = UpgradeHelper.buildViewIntent(downUrl);

        Intent notifyViewIntent = new Intent(context, NotificationOnClickReceiver.class);
        notifyViewIntent.putExtra("EXTRA_REAL_INTENT", intent);
        if (fromGcm) {
            notifyViewIntent.putExtra("EXTRA_NOTIFICATION_TYPE", 3);
        } else {
            notifyViewIntent.putExtra("EXTRA_NOTIFICATION_TYPE", 1);
        }

        // API 21 and later use the channel-aware builder. The "upgrade" channel is created only on
        // API 26 and later, where channels exist, and creating it again on later calls does not
        // duplicate it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            String channelId = "upgrade";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                nm.createNotificationChannel(new NotificationChannel(channelId, "Upgrade", NotificationManager.IMPORTANCE_DEFAULT));
            }
            NotificationCompat.Builder b2bulider = new NotificationCompat.Builder(context, channelId)
                    .setSmallIcon(R.drawable.ic_small_notify)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                    .setAutoCancel(true)
                    .setContentTitle(b2titlestr + " " + versionName + (fromGcm & false ? "(Gcm)" : ""))
                    .setContentText(NetworkUtils.getString(context, R.string.upgrade_notification_sub_title));
            // Request code 0 is reused, so FLAG_UPDATE_CURRENT swaps in the new extras on the
            // existing PendingIntent. FLAG_IMMUTABLE is required for PendingIntents from API 31
            // on.
            b2bulider.setContentIntent(PendingIntent.getBroadcast(context, 0, notifyViewIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            Notification b2 = b2bulider.build();
            nm.notify(notificationId, b2);
        } else {
            // Before API 21 the builder has no channel id but is otherwise set up the same way.
            NotificationCompat.Builder b2bulider = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.drawable.ic_small_notify)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                    .setAutoCancel(true)
                    .setContentTitle(b2titlestr + " " + versionName + (fromGcm & false ? "(Gcm)" : ""))
                    .setContentText(NetworkUtils.getString(context, R.string.upgrade_notification_sub_title));
            b2bulider.setContentIntent(PendingIntent.getBroadcast(context, 0, notifyViewIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            Notification b2 = b2bulider.build();
            nm.notify(notificationId, b2);
        }

        if (fromGcm) {
            AnalyticsReporter.logEvent("event_upgrade_gcm_notification_show");
        } else {
            AnalyticsReporter.logEvent("event_upgrade_notification_show");
        }

        // Recording the version here is what keeps onHandleIntent from notifying about it again.
        // It happens only after a notification was actually posted.
        UpgradeHelper.addNotificationNeverShowVersion(versionCodeWhenNeverShow);
        return true;
    }

    /**
     * Launch the UpgradeDialogActivity
     */
    public static void startUpgradeDialog(Context context, String description, int versionCode,
                                          boolean isForceUpdate, String downloadUrl) {
        // FLAG_ACTIVITY_NEW_TASK is required to start an activity from the service context. The
        // extra keys match the ones UpgradeDialogActivity.onCreate reads.
        context.startActivity(new Intent(context, UpgradeDialogActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("update_info_description", description)
                .putExtra("update_info_version_code", versionCode)
                .putExtra("update_info_down_url", downloadUrl)
                .putExtra("update_info_isforceupgrade", isForceUpdate));
    }

    /**
     * Launch the MigrateDialogActivity
     */
    public static void startMigrateDialog(Context context, String description,
                                          String downloadUrl, String scheme, String pkg, String name) {
        // Passes the migration fields as extras under their own keys, with FLAG_ACTIVITY_NEW_TASK
        // for the same reason as startUpgradeDialog.
        context.startActivity(new Intent(context, MigrateDialogActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("update_info_description", description)
                .putExtra("update_info_down_url", downloadUrl)
                .putExtra("update_info_pkgname", pkg)
                .putExtra("update_info_scheme", scheme)
                .putExtra("update_info_appname", name));
    }

    public static void startUpgradeCheck(Context context) {
        try {
            // Failures to start the service are caught and printed, for example the
            // IllegalStateException that Android 8 and later throw when a background app calls
            // startService.
            context.startService(new Intent(context, UpgradeIntentService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static LiveData<Boolean> getUpdateStatus() {
        return updateStatus;
    }

}
