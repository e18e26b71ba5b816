package com.lorvavan.chat.module.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.protobuf.nano.MessageNano;
import com.lorvavan.chat.app.ConfigManager;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

/**
 * ApiProvider against a local HTTP endpoint that decodes each request and answers from it.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiProviderTest {

    private HttpServer server;
    private volatile String token;
    private volatile String jid;
    private volatile int mainInfoStatus = 1;

    @Before
    public void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/translate", exchange -> {
            VCProto.TranslateRequest request = MessageNano.mergeFrom(new VCProto.TranslateRequest(), read(exchange));
            token = exchange.getRequestHeaders().getFirst("token");
            jid = request.userInfo.jid;
            VCProto.TranslateResponse response = new VCProto.TranslateResponse();
            response.status = 1;
            response.translatedText = request.targetLang + ": " + request.sourceText;
            answer(exchange, response);
        });
        server.createContext("/main_info", exchange -> {
            MessageNano.mergeFrom(new VCProto.MainInfoRequest(), read(exchange));
            VCProto.MainInfoResponse response = new VCProto.MainInfoResponse();
            response.status = mainInfoStatus;
            answer(exchange, response);
        });
        server.start();
        ConfigManager.getInstance().put(ApiRepository.KEY_API_SERVER_URL,
                "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void translateGoesToTheServerAndReadsItsAnswer() {
        VCProto.UserInfo userInfo = new VCProto.UserInfo();
        userInfo.jid = "u1@127.0.0.1";
        userInfo.vcToken = "t1";
        InfoCacheManager.getInstance().setUserInfo(userInfo);

        VCProto.TranslateResponse response = ApiProvider.requestTranslate(
                RequestParams.create().put("sourceText", "hola").put("targetLang", "en")).blockingFirst();

        assertEquals("en: hola", response.translatedText);
        assertEquals("t1", token);
        assertEquals("u1@127.0.0.1", jid);
    }

    @Test
    public void statusOtherThanOneReachesTheCallbackAsFailure() throws InterruptedException {
        mainInfoStatus = 2;
        final String[] result = new String[2];
        ApiProvider.requestMainInfo(null, new ApiCallback<VCProto.MainInfoResponse>() {
            @Override
            public void onSuccess(VCProto.MainInfoResponse data) {
                result[0] = "success";
            }

            @Override
            public void onFail(String reason) {
                result[1] = reason;
            }
        });
        for (int i = 0; i < 500 && result[0] == null && result[1] == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }

        assertNull(result[0]);
        assertEquals("status: 2", result[1]);
    }

    private static byte[] read(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return out.toByteArray();
    }

    private static void answer(HttpExchange exchange, MessageNano message) throws IOException {
        byte[] body = MessageNano.toByteArray(message);
        exchange.getResponseHeaders().set("Content-Type", "application/x-protobuf");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
