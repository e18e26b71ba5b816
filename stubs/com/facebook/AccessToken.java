// Stand-in for the Facebook Android SDK (com.facebook.android:facebook-core/-login), whose served
// builds use the old support library. Sign-in services are not rebuilt here: an access token as
// a sign-in result carries it.
package com.facebook;

public final class AccessToken {
    private final String token;
    private final String userId;

    public AccessToken(String token, String userId) {
        this.token = token;
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}
