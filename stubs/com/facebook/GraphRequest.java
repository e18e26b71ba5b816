// Stand-in for the Facebook Android SDK (com.facebook.android:facebook-core/-login), whose served
// builds use the old support library. Sign-in services are not rebuilt here: a Graph API request.
// With no Graph API to reach, every request completes, on the main thread, with no JSON object
// and an error.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        if (callback == null) {
            return;
        }
        final GraphResponse response = new GraphResponse(null, "The Graph API cannot be reached.");
        new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(null, response));
    }
}
