package com.lorvavan.chat.module.splash;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.lorvavan.chat.app.ConfigManager;
import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.databinding.ActivitySplashBinding;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.guide.GuideFilterActivity;
import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.module.login.LoginActivity;
import com.lorvavan.chat.module.login.LoginManager;
import com.lorvavan.chat.module.upgrade.migrate.ClipboardWriter;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.mumu.videochat.india.R;

import org.json.JSONObject;

/**
 * The launcher. Migrate json left on the clipboard by the old app opens the login screen in
 * migrate mode; a saved session is resumed (or logged in again) and goes on to the guide page or
 * Home; anything else opens the login screen.
 */
public class SplashActivity extends VideoChatActivity<ActivitySplashBinding> {

    /**
     * Starts the app over in a new task, from a notification or a restored Home.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initData() {
        String json = readMigrateJson();
        if (json != null) {
            LoginActivity.startWithJson(this, json, "splash");
            finish();
            return;
        }

        if (!LoginManager.isValidUser(InfoCacheManager.getInstance().getUserInfo())) {
            LoginActivity.start(this, "splash");
            finish();
            return;
        }

        // Resume the saved session; if the saved token no longer works, log in again, and only
        // if that fails too ask the user to sign in.
        LoginManager.resumeLogin(addCallback(new ApiCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                openFirstScreen();
            }

            @Override
            public void onFail(String reason) {
                LoginManager.startLogin(SplashActivity.this, addCallback(new ApiCallback<Void>() {
                    @Override
                    public void onSuccess(Void data) {
                        openFirstScreen();
                    }

                    @Override
                    public void onFail(String reason) {
                        LoginActivity.start(SplashActivity.this, "splash");
                        finish();
                    }
                }));
            }
        }));
    }

    /**
     * The same choice LoginActivity makes after a login: the guide page until either flag is set,
     * then Home, which gets the launch extras (a notification's bundle).
     */
    private void openFirstScreen() {
        if (isFinishing()) {
            return;
        }
        boolean goFilterPage = ConfigManager.getInstance().getBoolean("has_show_guide_filter_page");
        boolean isSight = ConfigManager.getInstance().getBoolean("is_sight");
        if (!goFilterPage && !isSight) {
            GuideFilterActivity.start(this, ConfigManager.getInstance().getString("guide_load_url"));
        } else {
            HomeActivity.start(this, getIntent() == null ? null : getIntent().getExtras());
        }
        finish();
    }

    /**
     * The old app leaves json with a "migrateCode" on the clipboard (MigrateDialogActivity). It is
     * read only until Home turns "clipboard_migrate_enabled" off.
     */
    private String readMigrateJson() {
        if (!ConfigManager.getInstance().getBoolean("clipboard_migrate_enabled")) {
            return null;
        }
        try {
            ClipboardWriter clipboardWriter = new ClipboardWriter(this);
            if (clipboardWriter.clipboardManager == null || !clipboardWriter.clipboardManager.hasPrimaryClip()) {
                return null;
            }
            ClipData clip = clipboardWriter.clipboardManager.getPrimaryClip();
            if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
                return null;
            }
            String text = clip.getItemAt(0).getText().toString();
            if (TextUtils.isEmpty(new JSONObject(text).optString("migrateCode"))) {
                return null;
            }
            return text;
        } catch (Exception e) {
            return null;
        }
    }
}
