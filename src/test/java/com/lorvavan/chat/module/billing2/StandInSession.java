package com.lorvavan.chat.module.billing2;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.app.ConfigManager;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.api.ApiRepository;
import com.lorvavan.chat.module.login.LoginParams;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.protocol.nano.VCProto;

import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

/**
 * For the billing tests: starts the API stand-in, points the app at it and signs in through the
 * app's own login and main info requests.
 */
public final class StandInSession {

    public static ApiServer startAndSignIn() throws IOException, InterruptedException {
        InfoCacheManager.getInstance().reset();
        ApiServer server = ApiServer.start(0);
        ConfigManager.getInstance().put(ApiRepository.KEY_API_SERVER_URL,
                "http://127.0.0.1:" + server.getPort() + "/");
        final VCProto.LoginResponse[] login = new VCProto.LoginResponse[1];
        ApiProvider.requestLogin(null, new LoginParams(), new ApiCallback<VCProto.LoginResponse>() {
            @Override
            public void onSuccess(VCProto.LoginResponse data) {
                login[0] = data;
            }

            @Override
            public void onFail(String reason) {
            }
        });
        await(() -> login[0] != null);
        assertNotNull(login[0]);
        InfoCacheManager.getInstance().setUserInfo(login[0].userInfo);
        final VCProto.MainInfoResponse[] mainInfo = new VCProto.MainInfoResponse[1];
        InfoCacheManager.getInstance().requestMainInfo(response -> mainInfo[0] = response);
        await(() -> mainInfo[0] != null);
        return server;
    }

    /** Runs the main looper until the condition holds or about five seconds have passed. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
    }

    /** Lets answers that are expected not to come have about a fifth of a second. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    /** The first list in the view tree. */
    public static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView list = findList(((ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    /** Lays the list out on a phone-sized screen and taps its first row. */
    public static void tapFirst(RecyclerView list) throws InterruptedException {
        settle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
    }

    /** Backs out of a pay page and lets its result go out. */
    public static void closePage(Activity page) throws InterruptedException {
        settle();
        page.onBackPressed();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
    }
}
