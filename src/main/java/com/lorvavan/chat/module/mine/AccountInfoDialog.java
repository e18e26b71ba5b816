/*
 * Shows the account id and password from the cached main info in a dialog, with two views that
 * hand either value to CollectionUtils.copyText. onCreateView fills the text and wires the copy
 * views only when the cached info and its account info both exist, and it stores that account info
 * for onClick to read later. onStart then sizes the dialog window once the dialog exists.
 */
package com.lorvavan.chat.module.mine;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.lorvavan.chat.App;
import com.lorvavan.chat.databinding.DialogAccountInfoBinding2;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.live.fragment.SafeDialogFragment;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.CollectionUtils;
import com.lorvavan.chat.utility.UIHelper;
import com.mumu.videochat.india.R;

public final class AccountInfoDialog extends SafeDialogFragment implements View.OnClickListener {
    /**
     * Set in onCreateView and read by onClick. It is non-null whenever onClick runs, because the
     * copy views get this listener only in the branch that assigned it.
     */
    private VCProto.AccountInfo accountInfo;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        applyDialogWindow();
        DialogAccountInfoBinding2 dialogAccountInfoBinding2 = (DialogAccountInfoBinding2) DataBindingUtil.inflate(layoutInflater, R.layout.dialog_account_info, null, false);
        VCProto.MainInfoResponse mainInfo = InfoCacheManager.getInstance().getMainInfo();
        // The field is assigned and tested in one step. If the cache has no main info or no
        // account info, the text views keep their layout content and the copy views get no
        // listener.
        if (mainInfo != null && (this.accountInfo = mainInfo.accountInfo) != null) {
            dialogAccountInfoBinding2.tvUid.setText(getString(R.string.user_uid) + ": " + this.accountInfo.id);
            dialogAccountInfoBinding2.tvPassword.setText(getString(R.string.user_password) + ": " + this.accountInfo.passwd);
            dialogAccountInfoBinding2.viewCopyId.setOnClickListener(this);
            dialogAccountInfoBinding2.viewCopyPassword.setOnClickListener(this);
        }
        // The close button is wired outside the branch, so the dialog can be dismissed even when
        // no account info was found.
        dialogAccountInfoBinding2.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AccountInfoDialog.this.dismiss();
            }
        });
        return dialogAccountInfoBinding2.getRoot();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // The layout is set in onStart because the dialog and its window exist by then. getDialog
        // can return null, for example when the fragment is not shown as a dialog. The height
        // wraps the content.
        if (dialog != null && dialog.getWindow() != null) {
            // Width is the screen width minus twice the converted 30 margin.
            dialog.getWindow().setLayout(UIHelper.getScreenWidth(App.getContext()) - (com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(30.0f) * 2), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public final void onClick(View view) {
        // Each branch logs an analytics label first. It then passes a label ("id" or "pw") and the
        // matching value to copyText.
        if (view.getId() == R.id.view_copy_id) {
            AnalyticsReporter.logAccountCopyClick("ID");
            CollectionUtils.copyText(view.getContext(), "id", this.accountInfo.id);
        } else if (view.getId() == R.id.view_copy_password) {
            AnalyticsReporter.logAccountCopyClick("Password");
            CollectionUtils.copyText(view.getContext(), "pw", this.accountInfo.passwd);
        }
    }
}
