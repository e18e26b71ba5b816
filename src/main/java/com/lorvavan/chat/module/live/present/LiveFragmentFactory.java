/*
 * Picks the call-screen fragment for an Intent from the CallState stored under EXTRA_CONVER_STATE:
 * RING yields VideoCallFragment and CALL yields VideoChatFragment. A fragment already in the
 * manager, found by its class's simple name as tag, is reused before a new one is built. In either
 * case the whole extras Bundle becomes its arguments.
 */
package com.lorvavan.chat.module.live.present;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.lorvavan.chat.module.live.CallState;
import com.lorvavan.chat.module.live.fragment.VideoCallFragment;
import com.lorvavan.chat.module.live.fragment.VideoChatFragment;

public final class LiveFragmentFactory {

    private androidx.fragment.app.FragmentManager fragmentManager;

    public LiveFragmentFactory(androidx.fragment.app.FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public final Fragment fragmentFromIntent(Intent intent) {
        // A missing Intent or missing extras return null instead of throwing.
        if (intent == null || intent.getExtras() == null) return null;
        return fragmentFromBundle(intent.getExtras());
    }

    private Fragment fragmentFromBundle(Bundle extras) {
        CallState state = (CallState) extras.getSerializable("EXTRA_CONVER_STATE");
        if (state == null) return null;
        Fragment fragment = null;
        // Any state other than RING or CALL leaves fragment null, and null is returned.
        switch(state) {
            case RING:
                fragment = fragmentManager.findFragmentByTag(VideoCallFragment.class.getSimpleName());
                if (fragment == null) {
                    fragment = VideoCallFragment.newInstance(extras.getString("callid"));
                }
                break;

            case CALL:
                fragment = fragmentManager.findFragmentByTag(VideoChatFragment.class.getSimpleName());
                if (fragment == null) {
                    fragment = VideoChatFragment.newInstance(extras.getString("EXTRA_CONTACT"),
                            extras.getString("source"));
                }
                break;
        }
        // This replaces the arguments that newInstance set with the full extras Bundle.
        if (fragment != null) fragment.setArguments(extras);
        return fragment;
    }

}
