/*
 * Non-cancelable dialog fragment that fills a formatted description with two strings from its
 * arguments and runs confirmListener on its confirm button. newInstance stores the strings under
 * text1 and text2, and onCreateView reads them back, so the fragment must be built through
 * newInstance. onStart sets the window width to the screen width less 30 dp on each side.
 */
package com.lorvavan.chat.module.login;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.lorvavan.chat.App;
import com.lorvavan.chat.databinding.DialogMigrateSuccessBinding;
import com.lorvavan.chat.module.live.fragment.SafeDialogFragment;
import com.lorvavan.chat.utility.UIHelper;
import com.mumu.videochat.india.R;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * Non-cancelable dialog shown after migration. It names the moved account (the user name Home
 * passes) and the device's address.
 */
public final class MigrateSuccessDialog extends SafeDialogFragment {
    private DialogMigrateSuccessBinding binding;
    /**
     * Read once in onCreateView; assigning it after the view exists does not reach the button, and
     * a null value leaves the button without a listener.
     */
    public View.OnClickListener confirmListener;

    public static MigrateSuccessDialog newInstance(String versionOld,
                                                   String versionNew) {
        MigrateSuccessDialog fragment = new MigrateSuccessDialog();
        Bundle bundle = new Bundle();
        bundle.putString("text1",versionOld);
        bundle.putString("text2",versionNew);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        applyDialogWindow();
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_migrate_success, null, false);

        // getArguments is non-null only when the fragment came from newInstance; a missing key
        // yields null.
        String versionOld = getArguments().getString("text1");
        String versioNew = getArguments().getString("text2");

        // The two values fill the string's format arguments in order, name first, then address.
        binding.description.setText(getString(R.string.migrate_success_desc,versionOld,versioNew));

        binding.confirm.setOnClickListener(confirmListener);

        // Back presses and outside touches do not close it, so dismissal is left to code such as
        // the confirm listener.
        setCancelable(false);
        return binding.getRoot();

    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Without a dialog or window there is nothing to size, so the default layout is kept.
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        // For a 1080 px wide screen where 30 dp is 90 px, the width is 1080 - 180 = 900 px.
        int width = UIHelper.getScreenWidth(App.getInstance()) - DensityUtil.dp2px(30) * 2;
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
