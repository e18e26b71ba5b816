package com.lorvavan.chat.support.glide.config;

import android.util.Log;

import com.bumptech.glide.i;
import com.bumptech.glide.load.c.g_2;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.aa;
import okhttp3.ac;
import okhttp3.ad;
import okhttp3.t;

public final class OkHttpStreamFetcher implements com.bumptech.glide.load.a.d_2<InputStream> {
  private final okhttp3.e_2.a_2 callFactory;
  private final g_2 glideUrl;
  InputStream stream;
  ad responseBody;
  /**
   * volatile because c() may run on another thread while a() assigns the call.
   */
  private volatile okhttp3.e_2 call;

  public OkHttpStreamFetcher(okhttp3.e_2.a_2 callFactory, g_2 glideUrl) {
    this.callFactory = callFactory;
    this.glideUrl = glideUrl;
  }

  @Override
  public final void a(i priority, final com.bumptech.glide.load.a.d_2.a_2<? super InputStream> callback) {
    aa.a_2 requestBuilder = new aa.a_2();
    String url = glideUrl.a();

    if (url == null) {
      throw new NullPointerException("url == null");
    } else {
      // WebSocket 协议头换成对应的 http(s)
      if (url.regionMatches(true, 0, "ws:", 0, 3)) {
        url = "http:" + url.substring(3);
      } else if (url.regionMatches(true, 0, "wss:", 0, 4)) {
        url = "https:" + url.substring(4);
      }


      t parsed = t.e(url);
      // A URL that cannot be parsed fails with IllegalArgumentException before any call is made.
      if (parsed != null) {
        aa.a_2 builder = requestBuilder.a(parsed);
        for (Map.Entry<String, String> headerEntry : glideUrl.b().entrySet()) {
          String key = headerEntry.getKey();
          builder.b(key, headerEntry.getValue());
        }


        aa request = builder.a();
        call = this.callFactory.a(request);
        call.a(new okhttp3.f_2() {
          @Override
          public final void a(okhttp3.e_2 call, IOException e) {
            Log.isLoggable("OkHttpFetcher", 3);

            callback.a(e);
          }

          @Override
          public final void a(okhttp3.e_2 call, ac response) throws IOException {
            // Kept in fields so b() can close them after the callback has handed the stream on.
            responseBody = response.g;
            if (response.a()) {
              long contentLength = responseBody.b();
              stream = com.bumptech.glide.g.c_2.a(responseBody.c(), contentLength);
              callback.a(stream);
            } else {
              callback.a(new com.bumptech.glide.load.e_2(response.d, response.c));
            }

          }
        });
      } else {
        throw new IllegalArgumentException("unexpected url: " + url);
      }
    }
  }

  @Override
  public final void b() {
    // An IOException from the stream is ignored so that responseBody is still closed.
    try {
      if (stream != null) {
        stream.close();
      }
    } catch (IOException ignored) {
    }

    if (responseBody != null) {
      responseBody.close();
    }
  }

  @Override
  public final void c() {
    // Read once into a local so the null check and cancel act on the same call.
    okhttp3.e_2 currentCall = call;
    if (currentCall != null) {
      currentCall.b();
    }

  }

  @Override
  public final com.bumptech.glide.load.a_2 d() {
    return com.bumptech.glide.load.a_2.REMOTE;
  }

  @Override
  public final Class<InputStream> a() {
    return InputStream.class;
  }
}
