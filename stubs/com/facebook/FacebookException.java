// Stand-in for the Facebook Android SDK (com.facebook.android:facebook-core/-login), whose served
// builds use the old support library. Sign-in services are not rebuilt here: the error a failed
// sign-in reports.
package com.facebook;

public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }
}
