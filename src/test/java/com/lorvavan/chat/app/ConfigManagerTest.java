package com.lorvavan.chat.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorvavan.chat.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfigManagerTest {

    @Test
    public void settingOutlivesARestartOfTheManager() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertEquals(18, ConfigManager.getInstance().getInt("match_filter_start_age"));

        ConfigManager.getInstance().putInt("match_filter_start_age", 21);

        ConfigManager restarted = new ConfigManager(App.getInstance(), new DefaultPreferences.DefaultPreferencesFiller());
        assertEquals(21, restarted.getInt("match_filter_start_age"));
    }
}
