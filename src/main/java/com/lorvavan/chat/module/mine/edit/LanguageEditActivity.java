/*
 * Shows a single-choice list of app languages and saves the chosen locale under the "user_locale"
 * config key. initData builds one radio row per language, reads the saved locale and registers
 * this activity as a config listener. Tapping a row only changes selectedLocale and the
 * checkmarks. The toolbar confirm writes the value to ConfigManager, and onConfigurationChange
 * handles changes to that key: it refreshes the app locale, sends the new language to the server,
 * restarts HomeActivity and updates cached device info on a background thread. The listener added
 * in initData is removed in onDestroy.
 */
package com.lorvavan.chat.module.mine.edit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import co.weldania.core.dao.User;

import com.lorvavan.chat.App;
import com.lorvavan.chat.app.ConfigManager;
import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.databinding.ActivityLanguageEditBinding;
import com.lorvavan.chat.databinding.ItemRadioBinding;
import com.lorvavan.chat.model.DeviceInfoCache;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.support.rx.RxSchedulers;
import com.lorvavan.chat.utility.LocaleManager;
import com.lorvavan.chat.utility.NetworkUtils;
import com.mumu.videochat.india.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LanguageEditActivity extends VideoChatActivity<ActivityLanguageEditBinding>
        implements ConfigManager.ConfigListener {

    /**
     * Locale value saved when the screen opened; the confirm button is enabled only while
     * selectedLocale differs from it.
     */
    private String originalLocale;
    private String selectedLocale;
    private List<ItemRadioBinding> languageItems;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, LanguageEditActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_language_edit;
    }

    @Override
    public final void initData() {
        // Holds rows in the order they were added, so refreshCheckedState can match each row's tag
        // against selectedLocale.
        languageItems = new ArrayList<>();
        binding.toolbar.setOnConfirmClickListener(view -> {
            ConfigManager.getInstance().put("user_locale", selectedLocale);
            AnalyticsReporter.logSetLanguageSave(selectedLocale);
        });
        binding.toolbar.setTbTitle(R.string.language);
        binding.toolbar.setConfirmRes(R.drawable.blue_comfirm);

        // The first row has the empty locale "" and stands for the system language, so a saved
        // value of "" checks this row.
        addLanguageItem("", getString(R.string.system_language), true, false);
        String[] languages = getResources().getStringArray(R.array.setting_languages);
        for (String language : languages) {
            // Each array entry has the form "locale|display name", and its two halves become the
            // row's tag and title. Only the entry at the last index gets no trailing divider.
            addLanguageItem(language.split("\\|")[0], language.split("\\|")[1], false,
                    org.apache.commons.lang3.ArrayUtils.indexOf(languages, language) == languages.length - 1);
        }

        originalLocale = ConfigManager.getInstance().getString("user_locale");
        selectedLocale = originalLocale;
        refreshCheckedState();
        ConfigManager.getInstance().addConfigListener(this);
    }

    /**
     * Inflates a radio row, tags its root with the locale and appends it to listContainer. Unless
     * isLastItem is set, it also appends a divider inset 16dp on each side. The click listener
     * reads the locale back from the tag. For example, if the screen opened on "" and the user
     * taps a row tagged "hi", confirm is enabled; tapping the system row again disables it.
     */
    private void addLanguageItem(String locale, String name, boolean isHeadItem, boolean isLastItem) {
        ItemRadioBinding itemRadioBinding =
                DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_radio,
                        binding.listContainer, false);
        languageItems.add(itemRadioBinding);
        itemRadioBinding.title.setText(name);
        if (isHeadItem) {
            Typeface sansSerifMedium = Typeface.create("sans-serif-medium", Typeface.NORMAL);
            itemRadioBinding.title.setTypeface(sansSerifMedium);
        }
        itemRadioBinding.root.setTag(locale);
        itemRadioBinding.root.setOnClickListener(view -> {
            selectedLocale = (String) view.getTag();
            binding.toolbar.setConfirmEnabled(!selectedLocale.equals(originalLocale));
            refreshCheckedState();
        });
        binding.listContainer.addView(itemRadioBinding.root);

        if (!isLastItem) {
            ImageView divider = new ImageView(binding.listContainer.getContext());
            divider.setImageDrawable(ContextCompat.getDrawable(App.getAppContext(), R.drawable.item_divider));
            divider.setPadding(NetworkUtils.dpToPx(16), 0, NetworkUtils.dpToPx(16), 0);
            binding.listContainer.addView(divider);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ConfigManager.getInstance().removeConfigListener(this);
    }

    /**
     * Checks exactly the rows whose tag equals selectedLocale and unchecks every other row.
     */
    private void refreshCheckedState() {
        for (ItemRadioBinding languageItem : languageItems) {
            boolean isSelected = selectedLocale.equals(languageItem.root.getTag());
            languageItem.radio.setChecked(isSelected);
        }
    }

    @Override
    public void onConfigurationChange(ConfigManager.ConfigChange<?> change) {
        // Only the locale key matters here. The app locale is refreshed first so that the value
        // sent to the server and the device cache reflect the new choice.
        if (TextUtils.equals(change.key, "user_locale")) {
            LocaleManager.getInstance().refreshLocale();
            String appLocaleValue =
                    LocaleManager.getInstance().getAppLocale().toString();
            User currentUser = co.weldania.core.ChatSdk.currentUser();
            if (currentUser != null) {
                currentUser.setLang(appLocaleValue);
                // The user update runs through RxSchedulers with empty success and error handlers,
                // so a failed upload is silently ignored.
                RxSchedulers.subscribe(ApiHelper.updateUser(), () -> {
                }, (throwable) -> {
                });
            }
            HomeActivity.start(this, null, null);

            // The device info cache and the main-info request run on a plain background thread,
            // off the UI thread.
            new Thread(() -> {
                DeviceInfoCache.get().setConfigLanguage(
                        LocaleManager.getInstance().getAppLocale().toString());
                InfoCacheManager.getInstance().requestMainInfo(null);
            }).start();
            new StringBuilder("onConfigurationChange() Locale:")
                    .append(Locale.getDefault().getLanguage());
        }
    }

}
