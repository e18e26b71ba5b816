// Stand-in for the Facebook Android SDK (com.facebook.android:facebook-core/-login), whose served
// builds use the old support library. Sign-in services are not rebuilt here: it takes the sign-in
// activity's results and hands them to the registered callbacks; with no Facebook app or site to
// sign in through, none arrives, so it handles none.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
