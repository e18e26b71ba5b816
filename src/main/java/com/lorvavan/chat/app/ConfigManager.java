package com.lorvavan.chat.app;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorvavan.chat.App;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's settings, kept in one SharedPreferences file. A key never written reads the value
 * that the PreferenceInitializer put for it, in the type it put.
 */
public final class ConfigManager {

    private static final String PREFERENCES_NAME = "config";

    private static volatile ConfigManager instance;
    private static PreferenceInitializer initializer;

    private final SharedPreferences preferences;
    private final Map<String, Object> defaults = new HashMap<>();
    private final List<ConfigListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Fills the starting value of each key.
     */
    public interface PreferenceInitializer {
        void fillDefaults(Map<String, Object> preferences);
    }

    public interface ConfigListener {
        void onConfigurationChange(ConfigChange<?> change);
    }

    /**
     * One written key and its new value.
     */
    public static final class ConfigChange<T> {
        public final String key;
        public final T value;

        ConfigChange(String key, T value) {
            this.key = key;
            this.value = value;
        }

        public boolean hasKey(String key) {
            return this.key != null && this.key.equals(key);
        }
    }

    ConfigManager(Context context, PreferenceInitializer initializer) {
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        if (initializer != null) {
            initializer.fillDefaults(defaults);
        }
    }

    /**
     * Called once by App.onCreate, before the first getInstance.
     */
    public static void init(Context context, PreferenceInitializer preferenceInitializer) {
        synchronized (ConfigManager.class) {
            initializer = preferenceInitializer;
            instance = new ConfigManager(context.getApplicationContext(), preferenceInitializer);
        }
    }

    public static ConfigManager getInstance() {
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager(App.getInstance(), initializer);
                }
            }
        }
        return instance;
    }

    public boolean getBoolean(String key) {
        Boolean value = (Boolean) defaults.get(key);
        return getBoolean(key, value != null && value);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public int getInt(String key) {
        Integer value = (Integer) defaults.get(key);
        return getInt(key, value != null ? value : 0);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public long getLong(String key) {
        Long value = (Long) defaults.get(key);
        return getLong(key, value != null ? value : 0L);
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public String getString(String key) {
        return getString(key, (String) defaults.get(key));
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    /**
     * A copy the caller may change and put back; null when the key was never written.
     */
    public Set<String> getStringSet(String key) {
        Set<String> value = preferences.getStringSet(key, null);
        return value == null ? null : new HashSet<>(value);
    }

    /**
     * Stores the value in the type it has, then tells the listeners.
     */
    @SuppressWarnings("unchecked")
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Set) {
            editor.putStringSet(key, (Set<String>) value);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();

        ConfigChange<Object> change = new ConfigChange<>(key, value);
        for (ConfigListener listener : listeners) {
            listener.onConfigurationChange(change);
        }
    }

    public void putBoolean(String key, boolean value) {
        put(key, value);
    }

    public void putInt(String key, int value) {
        put(key, value);
    }

    public void putLong(String key, long value) {
        put(key, value);
    }

    public void putString(String key, String value) {
        put(key, value);
    }

    public void putStringSet(String key, Set<String> value) {
        put(key, value);
    }

    public void addConfigListener(ConfigListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeConfigListener(ConfigListener listener) {
        listeners.remove(listener);
    }

    public void registerOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }
}
