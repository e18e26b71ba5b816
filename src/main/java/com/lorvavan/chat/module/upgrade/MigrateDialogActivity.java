package com.lorvavan.chat.module.upgrade;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import co.weldania.core.dao.User;

import com.lorvavan.chat.App;
import com.lorvavan.chat.app.ConfigManager;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.upgrade.migrate.ClipboardWriter;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.support.rx.RxSchedulers;
import com.lorvavan.chat.utility.LocaleManager;
import com.lorvavan.chat.utility.UIHelper;
import com.mumu.videochat.india.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

/**
 * Asks the user to move to the new app. The migrate code from "get_migrate_code" goes to the
 * clipboard as the json the new app's splash screen hands to LoginActivity.startWithJson; then the
 * new app opens through its scheme, its package, or the download link.
 */
public class MigrateDialogActivity extends Activity implements View.OnClickListener {

    private String description;
    private String downloadUrl;
    private String pkgName;
    private String scheme;
    private String appName;

    private View migrateButton;
    private View progress;

    @Override
    protected void attachBaseContext(Context newBase) {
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

        Intent intent = getIntent();
        description = intent == null ? null : intent.getStringExtra("update_info_description");
        if (TextUtils.isEmpty(description)) {
            finish();
            return;
        }
        downloadUrl = intent.getStringExtra("update_info_down_url");
        pkgName = intent.getStringExtra("update_info_pkgname");
        scheme = intent.getStringExtra("update_info_scheme");
        appName = intent.getStringExtra("update_info_appname");

        setContentView(R.layout.migrate_dialog);
        ((TextView) findViewById(R.id.up_title)).setText(appName);
        ((TextView) findViewById(R.id.migrate_hint)).setText(description);
        progress = findViewById(R.id.up_m_progress);
        progress.setVisibility(View.GONE);
        migrateButton = findViewById(R.id.up_migrate);
        migrateButton.setOnClickListener(this);
        setFinishOnTouchOutside(false);

        AnalyticsReporter.logEvent("event_migrate_dialog_show");
    }

    @Override
    public void onClick(View v) {
        migrateButton.setEnabled(false);
        progress.setVisibility(View.VISIBLE);
        AnalyticsReporter.logEvent("event_migrate_dialog_click");
        RxSchedulers.subscribe(ApiProvider.requestMigrate(), response -> {
            progress.setVisibility(View.GONE);
            migrateButton.setEnabled(true);
            if (response == null || response.status != 1 || TextUtils.isEmpty(response.migrateCode)) {
                UIHelper.showToast(getString(R.string.sign_in_failed));
                return;
            }
            writeMigrateJson(response);
            openNewApp();
        }, throwable -> {
            progress.setVisibility(View.GONE);
            migrateButton.setEnabled(true);
            UIHelper.showToast(getString(R.string.bad_network_connection));
        });
    }

    /**
     * The json carries what LoginActivity reads in migrate mode: channel, migrateCode, userName
     * and userAvatarUrl.
     */
    private void writeMigrateJson(VCProto.GetMigrateCodeResponse response) {
        JSONObject json = new JSONObject();
        try {
            json.put("channel", channelOf(ConfigManager.getInstance().getString("login_channel")));
            json.put("migrateCode", response.migrateCode);
            User user = co.weldania.core.ChatSdk.currentUser();
            json.put("userName", user == null ? "" : user.getName());
            json.put("userAvatarUrl", user == null ? "" : user.getAvatarURL());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ClipboardWriter clipboardWriter = new ClipboardWriter(App.getInstance());
        clipboardWriter.clipboardManager.setPrimaryClip(ClipData.newPlainText("text_label", json.toString()));
    }

    /**
     * The inverse of LoginManager.getLoginTypeName.
     */
    private static int channelOf(String loginType) {
        if ("facebook".equals(loginType)) {
            return 1;
        } else if ("google".equals(loginType)) {
            return 2;
        }
        return 4;
    }

    private void openNewApp() {
        Intent intent = null;
        if (!TextUtils.isEmpty(scheme)) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(scheme));
            if (intent.resolveActivity(getPackageManager()) == null) {
                intent = null;
            }
        }
        if (intent == null && !TextUtils.isEmpty(pkgName)) {
            intent = getPackageManager().getLaunchIntentForPackage(pkgName);
        }
        if (intent == null && !TextUtils.isEmpty(downloadUrl)) {
            intent = UpgradeHelper.buildViewIntent(downloadUrl);
        }
        if (intent == null) {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
