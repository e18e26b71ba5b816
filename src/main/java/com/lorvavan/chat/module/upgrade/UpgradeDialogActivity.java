/*
 * Shows the upgrade prompt that UpgradeIntentService asks for and opens the download link when the
 * user accepts. onCreate copies the intent extras into fields. onResume builds the AlertDialog
 * once, or finishes at once when the description is empty or the version code is too low. A forced
 * upgrade gets a non-cancelable dialog with only an update button, so the activity stays open. An
 * optional upgrade can be accepted, declined or cancelled, and each of these ends in onConfirm or
 * onDismiss, which finish the activity. Declining stores the version in the never-remind and
 * notification never-show sets that UpgradeIntentService checks.
 */
package com.lorvavan.chat.module.upgrade;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lorvavan.chat.app.ConfigManager;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.utility.CollectionUtils;
import com.lorvavan.chat.utility.LocaleManager;
import com.mumu.videochat.india.R;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * The UpgradeDialogActivity shows the UpgradeDialog and launch the Google Play.
 */
public class UpgradeDialogActivity extends Activity implements UpgradeDialogs.UpgradeDialogListener {

    /**
     * Set only from intent extras in onCreate and read when onResume builds the dialog.
     */
    private String description;             // 升级更新内容
    String downloadUrl;                     // 下载链接
    private boolean forceUpgrade;           // 是否强制升级
    /**
     * Is -1 when the extra is missing, which onResume treats as invalid.
     */
    int versionCode;                        // 新版本号

    /**
     * Built once on the first valid onResume and reused on later resumes, so the click handlers
     * keep the values they had when it was built.
     */
    AlertDialog dialog;                     // 升级对话框

    @Override
    protected void attachBaseContext(Context newBase) {
        // On API 24 and later, the base context is passed through LocaleManager.wrapContext with
        // the app locale, or with the system locale when no app locale is set. Older versions use
        // the context unchanged.
        if (Build.VERSION.SDK_INT >= 24) {
            Locale appLocale = LocaleManager.getInstance().appLocale;
            if (appLocale == null) {
                appLocale = LocaleManager.getInstance().systemLocale;
            }
            super.attachBaseContext(LocaleManager.wrapContext(newBase, appLocale));
        } else {
            super.attachBaseContext(newBase);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Intent intent = getIntent();
        // With no intent the fields would stay empty, so the activity closes.
        if (intent == null) {
            finish();
            return;
        }

        // These keys match the ones that UpgradeIntentService.startUpgradeDialog puts on the
        // intent.
        forceUpgrade = intent.getBooleanExtra("update_info_isforceupgrade", false);
        description = intent.getStringExtra("update_info_description");
        downloadUrl = intent.getStringExtra("update_info_down_url");
        versionCode = intent.getIntExtra("update_info_version_code", -1);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A dialog that is still showing is left alone. One that was closed, such as the forced
        // dialog after its button press, is shown again on each resume.
        if (dialog == null || !dialog.isShowing()) {
            // INVALID_VERSION_CODE is 2, so the version code must be at least 3. For example, a
            // missing extra gives -1, and -1 <= 2 makes the activity finish without showing
            // anything.
            if (TextUtils.isEmpty(description) || versionCode <= UpgradeHelper.INVALID_VERSION_CODE) {
                finish();
                // A zero transition makes the empty activity close without any visible animation.
                overridePendingTransition(0, 0);
            } else {
                if (dialog == null) {
                    // The click handlers call back through this reference. onConfirm and onDismiss
                    // then finish the activity.
                    final UpgradeDialogs.UpgradeDialogListener listener = this;
                    @SuppressLint("InflateParams")
                    View contentView = LayoutInflater.from(this).inflate(R.layout.upgrade_dialog_layout, null);
                    TextView descriptionTV = ((TextView) contentView.findViewById(R.id.tv_description));
                    descriptionTV.setText(description);
                    // If building the dialog throws, dialog stays null, nothing is shown, and the
                    // activity stays open with no dialog.
                    try {
                        // The forced dialog cannot be cancelled and has no negative button. Its
                        // update button does not finish the activity, so returning from the store
                        // brings the dialog back through onResume.
                        if (forceUpgrade) {
                            dialog = new AlertDialog.Builder(this)
                                    .setView(contentView)
                                    .setCancelable(false)
                                    .setPositiveButton(R.string.upgrade_dialog_update_now,
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {

                                                    AnalyticsReporter.logEvent("event_upgrade_dialog_do_upgrade_forced");

                                                    // Launch GP
                                                    startActivity(UpgradeHelper.buildViewIntent(downloadUrl));
                                                }
                                            })
                                    .create();
                            // On API 17 and later, the description follows the direction of the
                            // current locale rather than the direction of its own characters.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                descriptionTV.setTextDirection(View.TEXT_DIRECTION_LOCALE);
                            }
                        } else {
                            dialog = new AlertDialog.Builder(this)
                                    .setView(contentView)
                                    .setCancelable(true)
                                    .setPositiveButton(R.string.upgrade_dialog_update_now,
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // onConfirm finishes the activity before the store
                                                    // intent starts. The store intent carries
                                                    // FLAG_ACTIVITY_NEW_TASK from buildViewIntent.
                                                    if (listener != null) {
                                                        listener.onConfirm();
                                                    }
                                                    // Launch GP
                                                    startActivity(UpgradeHelper.buildViewIntent(downloadUrl));
                                                    dialog.dismiss();

                                                    AnalyticsReporter.logEvent("event_upgrade_dialog_do_upgrade_unforced");
                                                }
                                            })
                                    .setNegativeButton(R.string.cancel,
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    if (listener != null) {
                                                        listener.onDismiss();
                                                    }
                                                    // 记录不再提醒的版本号
                                                    int ignoredVersion = versionCode;
                                                    Set<String> neverRemindSet = ConfigManager.getInstance().getStringSet("versions_never_remind");
                                                    // A null or empty stored set is replaced with a new
                                                    // HashSet, so the add below always has a set to
                                                    // write into.
                                                    if (CollectionUtils.isEmpty(neverRemindSet)) {
                                                        neverRemindSet = new HashSet<>();
                                                    }
                                                    neverRemindSet.add(String.valueOf(ignoredVersion));
                                                    ConfigManager.getInstance().putStringSet("versions_never_remind", neverRemindSet);
                                                    UpgradeHelper.getNeverRemindVersions();
                                                    // The version is also added to the notification
                                                    // never-show set, so the notification path is
                                                    // blocked for this version as well.
                                                    UpgradeHelper.addNotificationNeverShowVersion(versionCode);
                                                    dialog.dismiss();

                                                    AnalyticsReporter.logEvent("event_upgrade_dialog_ignore");
                                                }
                                            })
                                    .setOnCancelListener(
                                            new DialogInterface.OnCancelListener() {
                                                // Fires on back press or an outside touch, because
                                                // this dialog is cancelable. It finishes the
                                                // activity but records no version, so a later check
                                                // can prompt again.
                                                @Override
                                                public void onCancel(DialogInterface dialog) {
                                                    if (listener != null) {
                                                        listener.onDismiss();
                                                    }

                                                    AnalyticsReporter.logEvent("event_upgrade_dialog_cancel");
                                                }
                                            })
                                    .create();
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                descriptionTV.setTextDirection(View.TEXT_DIRECTION_LOCALE);
                            }
                        }
                    } catch (Exception ignored) {}
                }
                // dialog is null here only when building it threw.
                if (dialog != null) {
                    dialog.show();
                    // getButton is called after show(). Only the optional dialog has a negative
                    // button, so the forced dialog gets null here and the color step is skipped.
                    Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                    if (negativeButton != null) {
                        negativeButton.setTextColor(getResources().getColor(R.color.black_alpha_40));
                    }

                    // Logged on every show, including each time the forced dialog reappears on
                    // resume.
                    AnalyticsReporter.logEvent("event_upgrade_dialog_show");
                }
            }
        }
    }

    @Override
    public void onConfirm() {
        // Called from the optional dialog's update button. It closes the activity without an
        // animation.
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onDismiss() {
        // Called from the cancel button and from the cancel listener. It closes the activity
        // without an animation.
        finish();
        overridePendingTransition(0, 0);
    }

}
