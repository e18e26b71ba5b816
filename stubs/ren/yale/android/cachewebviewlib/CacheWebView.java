// Stand-in for CacheWebView (ren.yale.android:cachewebviewlib), which no registry serves: a
// WebView that keeps pages and their resources in the WebView's own cache and local storage.
package ren.yale.android.cachewebviewlib;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class CacheWebView extends WebView {

    public CacheWebView(Context context) {
        this(context, null);
    }

    public CacheWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
    }
}
