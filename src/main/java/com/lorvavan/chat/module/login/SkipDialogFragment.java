/*
 * Non-cancelable two-button dialog whose title and button labels are string resource ids.
 * newInstance stores them in the arguments, and onCreateView sets the texts and attaches the
 * listeners given to setListeners. Those listeners must therefore be set before the view is
 * created. onStart sizes the window to the screen width less 30 dp per side.
 */
package com.lorvavan.chat.module.login;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.lorvavan.chat.App;
import com.lorvavan.chat.databinding.DialogSkipBinding;
import com.lorvavan.chat.module.live.fragment.SafeDialogFragment;
import com.lorvavan.chat.utility.UIHelper;
import com.mumu.videochat.india.R;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public final class SkipDialogFragment extends SafeDialogFragment {

    private DialogSkipBinding binding;
    private View.OnClickListener leftClickListener;
    private View.OnClickListener rightClickListener;

    /**
     * All three values are string resource ids, not literal text, and each must name an existing
     * resource for setText to succeed.
     */
    public static SkipDialogFragment newInstance(int titleText, int leftText, int rightText) {
        SkipDialogFragment fragment = new SkipDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("title", titleText);
        bundle.putInt("leftText", leftText);
        bundle.putInt("rightText", rightText);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        applyDialogWindow();
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_skip, null, false);

        // A missing key reads as 0, which is not a valid resource id, so the fragment should be
        // created only through newInstance.
        int titleRes = getArguments().getInt("title");
        int leftRes = getArguments().getInt("leftText");
        int rightRes = getArguments().getInt("rightText");

        binding.title.setText(titleRes);
        binding.leftButton.setText(leftRes);
        binding.rightButton.setText(rightRes);

        // The listeners are read here once; a later setListeners call does not update the buttons.
        binding.leftButton.setOnClickListener(leftClickListener);
        binding.rightButton.setOnClickListener(rightClickListener);

        setCancelable(false);
        return binding.getRoot();

    }

    public void setListeners(View.OnClickListener leftClickListener,
                             View.OnClickListener rightClickListener) {
        this.leftClickListener = leftClickListener;
        this.rightClickListener = rightClickListener;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        // For a 1080 px screen where 30 dp is 90 px, the width is 1080 - 180 = 900 px.
        int width = UIHelper.getScreenWidth(App.getInstance()) - DensityUtil.dp2px(30) * 2;
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
