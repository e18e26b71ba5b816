/*
 * Non-cancelable dialog with two clickable texts: secondText runs the retry listener and thirdText
 * the cancel listener. The listeners come from setListeners, which must be called before the view
 * is created because onCreateView reads them once. onStart sets the window width to the screen
 * width less 30 dp on each side.
 */
package com.lorvavan.chat.module.login;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.lorvavan.chat.App;
import com.lorvavan.chat.databinding.RetryDialogBase;
import com.lorvavan.chat.module.live.fragment.SafeDialogFragment;
import com.lorvavan.chat.utility.UIHelper;
import com.mumu.videochat.india.R;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public final class RetryDialogFragment extends SafeDialogFragment {
    private RetryDialogBase binding;
    private View.OnClickListener retryClickListener;
    private View.OnClickListener cancelClickListener;

    public static RetryDialogFragment newInstance() {
        RetryDialogFragment fragment = new RetryDialogFragment();
        Bundle bundle = new Bundle();
        // The bundle is empty, but setting it keeps getArguments non-null.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        applyDialogWindow();
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_retry, null, false);

        // A null listener leaves that text without a click handler.
        binding.secondText.setOnClickListener(retryClickListener);
        binding.thirdText.setOnClickListener(cancelClickListener);

        setCancelable(false);
        return binding.getRoot();

    }

    public void setListeners(View.OnClickListener retryClickListener,
                             View.OnClickListener cancelClickListener) {
        this.retryClickListener = retryClickListener;
        this.cancelClickListener = cancelClickListener;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        // For a 720 px screen where 30 dp is 60 px, the width is 720 - 120 = 600 px.
        int width = UIHelper.getScreenWidth(App.getInstance()) - DensityUtil.dp2px(30) * 2;
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
