/*
 * Shows an avatar and a name taken from its arguments, with sign-in and skip buttons whose click
 * handlers the host assigns before the dialog is shown. The dialog cannot be cancelled by a back
 * press or an outside touch, so code must dismiss it. On start the window spans the screen width
 * less 30 dp on each side, at wrap-content height.
 */
package com.lorvavan.chat.module.login;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.lorvavan.chat.App;
import com.lorvavan.chat.databinding.DialogFacebookMigrateBinding;
import com.lorvavan.chat.module.live.fragment.SafeDialogFragment;
import com.lorvavan.chat.utility.GlideUtils;
import com.lorvavan.chat.utility.UIHelper;
import com.mumu.videochat.india.R;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public final class FacebookMigrateDialog extends SafeDialogFragment {

    /**
     * Both listeners are read once, in onCreateView, so they must be set before show; assigning
     * them later does not change the buttons.
     */
    View.OnClickListener signInListener;
    View.OnClickListener skipListener;

    public static FacebookMigrateDialog newInstance(String avatar, String name) {
        FacebookMigrateDialog dialog = new FacebookMigrateDialog();
        Bundle args = new Bundle();
        args.putString("avatar", avatar);
        args.putString("name", name);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        applyDialogWindow();
        DialogFacebookMigrateBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_facebook_migrate,
                null, false);
        binding.signInButton.setOnClickListener(signInListener);
        binding.skipButton.setOnClickListener(skipListener);

        // The arguments come from newInstance; a missing key yields null, which is passed as it is
        // to the avatar loader and the name view.
        Bundle arguments = getArguments();
        if (arguments != null) {
            GlideUtils.loadAvatar(binding.avatarView, arguments.getString("avatar"));
            binding.nameView.setText(arguments.getString("name"));
        }

        setCancelable(false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            int width = UIHelper.getScreenWidth(App.getContext())
                    - DensityUtil.dp2px(30.0F) * 2;
            dialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

}
