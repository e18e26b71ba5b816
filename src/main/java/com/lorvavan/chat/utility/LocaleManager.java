/*
 * Process-wide singleton that tracks the device locale and an optional app locale read from the
 * "user_locale" config key. The constructor registers a receiver on the application context that
 * refreshes systemLocale when the device language changes. refreshLocale rereads the config and
 * pushes the chosen locale into the application Resources, or the system locale when none is set,
 * and then broadcasts "ACTION_APP_LANGUAGE_CHANGED". getAppLocale returns the app locale, falling
 * back to the system locale, and wrapContext builds a Context whose configuration uses a given
 * locale.
 */
package com.lorvavan.chat.utility;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.lorvavan.chat.App;
import com.lorvavan.chat.app.ConfigManager;

import java.util.List;
import java.util.Locale;

public final class LocaleManager {
	private static LocaleManager instance;

	public Locale systemLocale;
	public Locale appLocale;

	private BroadcastReceiver localeReceiver;
	private Context appContext;
    List<Object> observers;

	public static LocaleManager getInstance() {
		// Double-checked locking: the outer check skips the lock once the instance exists, and the
		// inner check stops two racing threads from both constructing it.
		if (instance == null) {
			synchronized (LocaleManager.class) {
				if (instance == null) {
					instance = new LocaleManager(App.getInstance());
				}
			}
		}
		return instance;
	}

	private LocaleManager(Context context) {
		localeReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				if (Intent.ACTION_LOCALE_CHANGED.equals(intent.getAction())) {
					// Only systemLocale is refreshed here; appLocale and the app Resources are
					// left as they were.
					systemLocale = getSystemLocale();

                    if (observers != null && observers.size() > 0) {
                        for (Object observer : observers) {

                        }
                    }

					new StringBuilder("ACTION_LOCALE_CHANGED:").append(systemLocale.getLanguage());
				}
			}
		};

		// The application context is stored, so the singleton and its receiver do not hold on to
		// the context passed in.
		appContext = context.getApplicationContext();

		systemLocale = getSystemLocale();
		appLocale = getUserLocaleFromConfig();

		new StringBuilder("mSystemLocale:").append(systemLocale.getLanguage());

		appContext.registerReceiver(localeReceiver, new IntentFilter(Intent.ACTION_LOCALE_CHANGED));
	}

	static Locale getSystemLocale() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			// On API 24 and above, the first entry of the user's preferred locale list is taken;
			// older releases have a single default locale.
			return LocaleList.getDefault().get(0);
		} else {
			return Locale.getDefault();
		}
	}

	private boolean updateLocale(Locale locale) {
		Locale newLocale;
		// A null locale means follow the device: appLocale is cleared and the current systemLocale
		// is applied instead.
		if (locale != null) {
			appLocale = locale;
			newLocale = locale;
		} else {
			appLocale = null;
			newLocale = systemLocale;
		}

		Resources resources = appContext.getResources();
		Configuration config = resources.getConfiguration();
		DisplayMetrics dm = resources.getDisplayMetrics();
		// The new locale is written into the application Resources' configuration, so later
		// resource lookups through appContext use it.
		config.setLocale(newLocale);
		resources.updateConfiguration(config, dm);

		//发出语言改变的通知
		Intent appLanguageChanged = new Intent("ACTION_APP_LANGUAGE_CHANGED");
		// Receivers get only the language code, for example "en", not the country.
		appLanguageChanged.putExtra("EXTRA_LOCALE_LANGUAGE", newLocale.getLanguage());
		App.getInstance().sendBroadcast(appLanguageChanged);

        //发出语言改变的通知
        notifyObservers(newLocale);

		new StringBuilder("updateLocale() originalLocale:").append(config.locale).append(" newLocale:")
				.append(newLocale.getLanguage());

		// Always returns true; no path here reports failure.
		return true;
	}

	@SuppressWarnings("ConstantConditions")
	private static Locale getUserLocaleFromConfig() {
		String userLocale = ConfigManager.getInstance().getString("user_locale");
		Locale locale = null;
		// A missing or empty value yields null, which means the app has no locale override.
		if (!TextUtils.isEmpty(userLocale)) {
			// The whole stored string is passed as the language, so a value such as "en_US" is not
			// split into a language and a country.
			locale = new Locale(userLocale);
		}

		new StringBuilder("getLocaleFromConfig():").append(locale != null ? locale.getLanguage() : null);

		return locale;
	}

	/**
	 * 重新应用配置中的语言
	 */
	public final void refreshLocale() {
		Locale locale = getUserLocaleFromConfig();
		updateLocale(locale);
	}

	/**
	 * 修改语言
	 */
	public static Context wrapContext(Context context, Locale newLocale) {
		Resources resources = context.getResources();
		Configuration configuration = resources.getConfiguration();
		configuration.setLocale(newLocale);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			// On API 24 and above the locale list is replaced as well, so getLocales also reports
			// newLocale.
			configuration.setLocales(new LocaleList(newLocale));
		}
		// Returns a new Context; the locale takes effect only where the caller uses this returned
		// context.
		return context.createConfigurationContext(configuration);
	}

    /**
     * 语言改变之后，支持该通知相关的改变
     */
    private void notifyObservers(Locale newLocale) {
        if (observers != null && observers.size() > 0) {
            for (Object observer : observers) {

            }
        }
    }

	public final Locale getAppLocale() {
		// A null appLocale means no override, so the current device locale is returned.
		return appLocale == null ? systemLocale : appLocale;
	}

}
