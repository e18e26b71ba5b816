/*
 * Fetches a GlideUrl with an OkHttp call and hands the response body to Glide as an InputStream.
 * loadData rewrites ws and wss schemes, copies the GlideUrl headers onto the request and enqueues
 * it, and the callback then reports either a stream or a failure. The stream and body stay in
 * fields so cleanup can close them, and cancel may stop the queued call from another thread.
 */
package com.lorvavan.chat.support.glide.config;

import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.util.ContentLengthInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class OkHttpStreamFetcher implements DataFetcher<InputStream> {
  private final Call.Factory callFactory;
  private final GlideUrl glideUrl;
  InputStream stream;
  ResponseBody responseBody;
  /**
   * volatile because cancel() may run on another thread while loadData() assigns the call.
   */
  private volatile Call call;

  public OkHttpStreamFetcher(Call.Factory callFactory, GlideUrl glideUrl) {
    this.callFactory = callFactory;
    this.glideUrl = glideUrl;
  }

  @Override
  public final void loadData(Priority priority, final DataFetcher.DataCallback<? super InputStream> callback) {
    Request.Builder requestBuilder = new Request.Builder();
    String url = glideUrl.toStringUrl();

    if (url == null) {
      throw new NullPointerException("url == null");
    } else {
      // WebSocket 协议头换成对应的 http(s)
      if (url.regionMatches(true, 0, "ws:", 0, 3)) {
        url = "http:" + url.substring(3);
      } else if (url.regionMatches(true, 0, "wss:", 0, 4)) {
        url = "https:" + url.substring(4);
      }


      // HttpUrl.parse returns null for anything that is not a well-formed http or https URL, and
      // that case ends in the IllegalArgumentException below.
      HttpUrl parsed = HttpUrl.parse(url);
      if (parsed != null) {
        Request.Builder builder = requestBuilder.url(parsed);
        for (Map.Entry<String, String> headerEntry : glideUrl.getHeaders().entrySet()) {
          String key = headerEntry.getKey();
          builder.addHeader(key, headerEntry.getValue());
        }


        Request request = builder.build();
        // Assigned before enqueue so that a cancel arriving while the request waits can reach it.
        call = this.callFactory.newCall(request);
        call.enqueue(new Callback() {
          @Override
          public final void onFailure(Call call, IOException e) {
            Log.isLoggable("OkHttpFetcher", 3);

            // Network errors and cancelled calls both arrive here as an IOException.
            callback.onLoadFailed(e);
          }

          @Override
          public final void onResponse(Call call, Response response) throws IOException {
            // Kept in fields so cleanup() can close them after the callback has handed the stream on.
            responseBody = response.body();
            if (response.isSuccessful()) {
              // The length is -1 when the server sends none.
              long contentLength = responseBody.contentLength();
              stream = ContentLengthInputStream.obtain(responseBody.byteStream(), contentLength);
              callback.onDataReady(stream);
            } else {
              // A status outside 200-299, such as 404, becomes an HttpException that carries the
              // code.
              callback.onLoadFailed(new HttpException(response.message(), response.code()));
            }

          }
        });
      } else {
        throw new IllegalArgumentException("unexpected url: " + url);
      }
    }
  }

  @Override
  public final void cleanup() {
    // A failed close of the stream is ignored so the body is still closed.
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
  public final void cancel() {
    // Read once into a local so the check and the cancel use the same call.
    Call currentCall = call;
    if (currentCall != null) {
      currentCall.cancel();
    }

  }

  @Override
  public final DataSource getDataSource() {
    return DataSource.REMOTE;
  }

  @Override
  public final Class<InputStream> getDataClass() {
    return InputStream.class;
  }
}
