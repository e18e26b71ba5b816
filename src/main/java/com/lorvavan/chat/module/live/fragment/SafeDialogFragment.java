/*
 * DialogFragment base whose show and dismiss calls do not throw when the fragment manager state is
 * already saved, plus helpers for styling the dialog window and for the host VideoChatActivity's
 * loading view.
 */
package com.lorvavan.chat.module.live.fragment;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lorvavan.chat.base.VideoChatActivity;
import com.mumu.videochat.india.R;

public class SafeDialogFragment extends DialogFragment {

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            if (!isAdded()) {
                FragmentTransaction ft = manager.beginTransaction();
                ft.add(this, tag);
                ft.commitAllowingStateLoss();
            }
        }
    }

    /**
     * Sets a transparent background, no title bar and the dialog animation style;
     * Window.requestFeature must run before the dialog content is set, so this has to be called
     * early.
     */
    protected void applyDialogWindow() {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setWindowAnimations(R.style.DialogWindowAnimation);
        }
    }

    public final void closeVideoChat() {
        // Does nothing when the host is any other activity.
        if (getActivity() instanceof VideoChatActivity) {
            ((VideoChatActivity) getActivity()).dismissLoading();
        }
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismissAllowingStateLoss() {
        try {
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
