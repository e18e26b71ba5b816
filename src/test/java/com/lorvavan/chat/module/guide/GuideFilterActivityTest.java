package com.lorvavan.chat.module.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lorvavan.chat.app.ConfigManager;
import com.lorvavan.chat.module.billing.vip.VipSubActivity;
import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.module.user.InfoCacheManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The post-login guide page: the page's ClientJs result, and the load timeout.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideFilterActivityTest {

    @Before
    public void firstGuide() {
        InfoCacheManager.getInstance().reset();
        ConfigManager.getInstance().put("has_show_guide_filter_page", false);
        ConfigManager.getInstance().put("is_sight", false);
        ConfigManager.getInstance().put("has_vip_recommend_show", false);
        ConfigManager.getInstance().put("is_vip_internal_time_enable", false);
    }

    @Test
    public void pageResultIsKeptAndOpensHome() {
        ConfigManager.getInstance().put("is_show_vip_recommend", false);
        GuideFilterActivity activity = start();
        assertEquals("http://127.0.0.1:9/guide", shadowOf(activity.binding.webView).getLastLoadedUrl());

        GuideFilterActivity.JsInterface clientJs = (GuideFilterActivity.JsInterface)
                shadowOf(activity.binding.webView).getJavascriptInterface("ClientJs");
        clientJs.guideResult("female");
        ShadowLooper.idleMainLooper();

        assertEquals(HomeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("female", ConfigManager.getInstance().getString("guide_page_result"));
        assertTrue(ConfigManager.getInstance().getBoolean("has_show_guide_filter_page"));
    }

    @Test
    public void pageNotLoadedIn20sOpensVipRecommend() {
        ConfigManager.getInstance().put("is_show_vip_recommend", true);
        GuideFilterActivity activity = start();

        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VipSubActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("recommend", next.getStringExtra("source"));
    }

    /** With the intent GuideFilterActivity.start builds for the login screen. */
    private static GuideFilterActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GuideFilterActivity.class)
                .putExtra("guideUrl", "http://127.0.0.1:9/guide");
        return Robolectric.buildActivity(GuideFilterActivity.class, intent).setup().get();
    }
}
