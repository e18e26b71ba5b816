package com.lorvavan.chat.module.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MaterialDownloadTest {

    private static final byte[] SMILE = {'R', 'I', 'F', 'F', 1, 2, 3, 4};

    private HttpServer server;
    private final List<String> events = new ArrayList<>();

    private final DownloadListener listener = new DownloadListener() {
        @Override
        protected void onCompleted(DownloadTask task) {
            events.add("completed " + task.getUrl());
        }

        @Override
        protected void onError(DownloadTask task, Throwable error) {
            events.add("error " + task.getUrl());
        }
    };

    @Before
    public void startServer() throws Exception {
        final byte[] pack = zip("smile.webp", SMILE);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/emoji/pack.zip", exchange -> {
            exchange.sendResponseHeaders(200, pack.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(pack);
            }
        });
        server.start();
        DownloadManager.addListener(listener);
    }

    @After
    public void stopServer() {
        DownloadManager.removeListener(listener);
        server.stop(0);
    }

    @Test
    public void emojiPackageIsDownloadedAndItsMaterialResolved() throws Exception {
        String url = baseUrl() + "/emoji/pack.zip";
        assertNotNull(DownloadManager.getInstance().download(url));
        awaitEvent();

        assertEquals("completed " + url, events.get(0));
        assertTrue(DownloadManager.isCompleted(url));
        String packagePath = DownloadManager.getFilePath(url);
        assertTrue(packagePath.startsWith(DownloadManager.getDownloadDir()));

        String materialPath = MaterialPathResolver.resolveMaterialPath(packagePath, "smile.webp");
        assertArrayEquals(SMILE, Files.readAllBytes(new File(materialPath).toPath()));
    }

    @Test
    public void missingFileReportsErrorAndIsNotCompleted() throws Exception {
        String url = baseUrl() + "/emoji/missing.zip";
        DownloadManager.getInstance().download(url);
        awaitEvent();

        assertEquals("error " + url, events.get(0));
        assertFalse(DownloadManager.isCompleted(url));
        assertEquals(null, MaterialPathResolver.resolveMaterialPath(DownloadManager.getFilePath(url), "smile.webp"));
    }

    private String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void awaitEvent() throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (events.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static byte[] zip(String name, byte[] content) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            out.putNextEntry(new ZipEntry(name));
            out.write(content);
            out.closeEntry();
        }
        return bytes.toByteArray();
    }
}
