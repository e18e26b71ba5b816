package com.lorvavan.chat.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.weldania.core.ChatSdk;

import com.lorvavan.chat.module.user.InfoCacheManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;

/**
 * Job 47 (no screen starts these; each started as its class implies): an anchor's work report
 * shows the day's figures from the chat server, and the income and chat time pages show what the
 * host earned.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkReportActivityTest {
    private ApiServer server;

    @Before
    public void startServer() throws IOException {
        server = TestSession.startApi();
        InfoCacheManager.getInstance().reset();
    }

    @After
    public void stop() {
        co.weldania.xmpp.XMPPManager.shared().closeConnection();
        server.stop();
    }

    @Test
    public void workReportShowsTheFollowers() throws Exception {
        String anchor = TestSession.register("anchor");
        TestSession.chatLogin(TestSession.register("user"));
        ChatSdk.api().followSomeone(anchor).blockingAwait();
        TestSession.chatLogin(anchor);

        WorkReportActivity activity = Robolectric.buildActivity(WorkReportActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WorkReportActivity.class).putExtra("jid", anchor))
                .setup().get();
        TestSession.await(() -> activity.binding.viewPager.getAdapter() != null);
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        TestSession.await(() -> texts(activity.binding.viewPager).contains("followers"));

        List<String> shown = texts(activity.binding.viewPager);
        assertEquals("1", shown.get(shown.indexOf("followers") + 1));
    }

    @Test
    public void incomeAndChatTimeShowTheDaysEarnings() {
        TestSession.hostEarnsFromNewUser();

        IncomeActivity income = Robolectric.buildActivity(IncomeActivity.class).setup().get();
        TestSession.await(() -> "5".contentEquals(income.binding.tvDailyIncome.getText()));
        assertEquals("5", income.binding.tvDailyIncome.getText().toString());
        assertEquals("5", income.binding.tvTotalIncome.getText().toString());

        ChatTimeActivity chatTime = Robolectric.buildActivity(ChatTimeActivity.class).setup().get();
        TextView daily = chatTime.binding.dailyItem.getRightTextView();
        TestSession.await(() -> daily.getText().length() > 0);
        assertTrue(daily.getText().length() > 0);
    }

    static List<String> texts(View view) {
        List<String> result = new ArrayList<>();
        if (view instanceof TextView) {
            result.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                result.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return result;
    }
}
