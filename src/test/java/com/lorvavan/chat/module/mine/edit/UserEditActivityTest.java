package com.lorvavan.chat.module.mine.edit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.mine.TestSession;
import com.lorvavan.chat.module.setting.SettingActivity;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.mumu.videochat.india.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.util.ArrayList;

import apiserver.ApiServer;

/**
 * Job 40: an anchor renames itself on the edit page; the new name is saved in the vCard through
 * the API's update_vcard. A host picks the cities of her country.
 */
@RunWith(RobolectricTestRunner.class)
public class UserEditActivityTest {
    private ApiServer server;

    @Before
    public void startServer() throws IOException {
        server = TestSession.startApi();
    }

    @After
    public void stop() {
        co.weldania.xmpp.XMPPManager.shared().closeConnection();
        server.stop();
    }

    @Test
    public void anchorRenameIsSavedInTheVCard() throws Exception {
        TestSession.apiLogin();
        TestSession.chatLogin(TestSession.register("anchor"));
        SettingActivity from = Robolectric.buildActivity(SettingActivity.class).setup().get();
        UserEditActivity.start(from);
        UserEditActivity activity = Robolectric.buildActivity(UserEditActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        UserEditFragment page = (UserEditFragment) activity.getSupportFragmentManager().getFragments().get(0);
        TestSession.await(() -> page.profile != null);

        page.binding.nameItem.performClick();
        ShadowActivity.IntentForResult edit = shadowOf(activity).getNextStartedActivityForResult();
        TextEditActivity text = Robolectric.buildActivity(TextEditActivity.class, edit.intent).setup().get();
        ((EditText) text.findViewById(R.id.et_text)).setText("Ravi");
        text.findViewById(R.id.iv_confirm).performClick();
        Intent result = shadowOf(text).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(text).getResultCode());
        shadowOf(activity).receiveResult(edit.intent, Activity.RESULT_OK, result);
        TestSession.await(() -> "Ravi".equals(page.profile.getName()));

        assertEquals("Ravi", ApiProvider.requestVCard().blockingFirst().vCard.nickName);
        assertEquals(1, InfoCacheManager.getInstance().getUserInfo().role);
    }

    /**
     * A host of Turkey picks a city of her country, as the edit page's cities button opens the
     * picker: Turkey's provinces, a province's cities, and the pick comes back on confirm.
     */
    @Test
    public void hostPicksACityOfHerCountry() {
        SettingActivity from = Robolectric.buildActivity(SettingActivity.class).setup().get();
        SelectCitiesActivity.start(from, 6, "TR_Turkey", new ArrayList<>());
        ShadowActivity.IntentForResult pick = shadowOf(from).getNextStartedActivityForResult();
        SelectCitiesActivity cities = Robolectric.buildActivity(SelectCitiesActivity.class, pick.intent).setup().get();
        View province = cities.binding.recyclerView.getRecyclerView().findViewHolderForAdapterPosition(3).itemView;
        assertEquals("Istanbul", ((TextView) province.findViewById(R.id.tv_country)).getText().toString());

        province.performClick();
        ShadowActivity.IntentForResult choose = shadowOf(cities).getNextStartedActivityForResult();
        SelectCityActivity city = Robolectric.buildActivity(SelectCityActivity.class, choose.intent).setup().get();
        city.binding.recyclerView.getRecyclerView().findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(cities).receiveResult(choose.intent, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
        cities.findViewById(R.id.iv_confirm).performClick();

        assertEquals("[\"Istanbul\"]", shadowOf(cities).getResultIntent().getStringExtra("cities"));
    }
}
