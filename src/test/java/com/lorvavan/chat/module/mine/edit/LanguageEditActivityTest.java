package com.lorvavan.chat.module.mine.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.lorvavan.chat.app.ConfigManager;
import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.utility.LocaleManager;
import com.mumu.videochat.india.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 54: picking a language and confirming switches the app locale and reopens Home.
 */
@RunWith(RobolectricTestRunner.class)
public class LanguageEditActivityTest {

    @After
    public void systemLanguage() {
        ConfigManager.getInstance().put("user_locale", "");
    }

    @Test
    public void pickedLanguageBecomesTheAppLocale() {
        LanguageEditActivity activity = Robolectric.buildActivity(LanguageEditActivity.class).setup().get();
        LinearLayout rows = activity.findViewById(R.id.list_container);
        View hindi = rows.findViewWithTag("hi");
        View confirm = activity.findViewById(R.id.iv_confirm);

        hindi.performClick();
        assertTrue(confirm.isEnabled());
        confirm.performClick();

        assertEquals("hi", ConfigManager.getInstance().getString("user_locale"));
        assertEquals("hi", LocaleManager.getInstance().getAppLocale().getLanguage());
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void systemLanguageRowFallsBackToTheDeviceLocale() {
        ConfigManager.getInstance().put("user_locale", "tr");
        LanguageEditActivity activity = Robolectric.buildActivity(LanguageEditActivity.class).setup().get();
        LinearLayout rows = activity.findViewById(R.id.list_container);

        rows.findViewWithTag("").performClick();
        activity.findViewById(R.id.iv_confirm).performClick();

        assertFalse(LocaleManager.getInstance().getAppLocale().getLanguage().equals("tr"));
        assertEquals(LocaleManager.getInstance().systemLocale, LocaleManager.getInstance().getAppLocale());
    }
}
