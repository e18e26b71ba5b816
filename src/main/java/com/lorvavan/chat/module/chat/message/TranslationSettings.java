/*
 * Holds the app-wide translation switch as a lazily created singleton that mirrors the
 * "is_open_translate" preference, and applies translation outcomes to message items. The
 * constructor reads the flag once and registers for preference changes, so later edits update
 * translateEnabled and are reported to analytics. applyTranslationResult sets the item's state,
 * tells every registered chat listener, then writes the stored message back through the DAO.
 */
package com.lorvavan.chat.module.chat.message;

import android.content.SharedPreferences;
import android.text.TextUtils;

import co.weldania.core.dao.DaoCore;

import com.lorvavan.chat.app.ConfigManager;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.chat.content.adapter.model.message.TranslatableBaseMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.TranslateState;

public class TranslationSettings implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile TranslationSettings instance;

    public boolean translateEnabled;
    String language;
    boolean initialized = false;

    private TranslationSettings() {
        ConfigManager.getInstance().registerOnSharedPreferenceChangeListener(this);
        translateEnabled = ConfigManager.getInstance().getBoolean("is_open_translate");
        language = co.weldania.core.AppConfig.getInstance().getOfficialJid();
    }

    public static TranslationSettings getInstance() {
        if (instance == null) {
            synchronized (TranslationSettings.class) {
                if (instance == null) {
                    instance = new TranslationSettings();
                }
            }
        }
        return instance;
    }

    static void applyTranslationResult(TranslatableBaseMessage message, TranslateState state) {
        message.translateState = state;

        for (ChatListener listener : ChatManager.getInstance().getListeners().listeners) {
            listener.onItemUpdated(message);
        }

        // Items without a stored message still reach the listeners but are not saved.
        if (message.getMessage() != null) {
            DaoCore.daoSession.getMessageDao().update(message.getMessage());
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (TextUtils.equals(key, "is_open_translate")) {
            translateEnabled = sharedPreferences.getBoolean(key, false);
            AnalyticsReporter.logTranslateUse(translateEnabled ? "on" : "off");
        }
    }
}
