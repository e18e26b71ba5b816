package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvavan.chat.protocol.nano.VCProto;
import com.mumu.videochat.india.R;

/**
 * Shows an anchor's work info: the manager and whether the profile may be edited.
 */
public final class WorkInfoDialog extends BaseDialog {

    private TextView managerText;
    private TextView statusText;

    public WorkInfoDialog(Context context) {
        super(context);
    }

    @Override
    protected View createContentView(ViewGroup parent) {
        Context context = parent.getContext();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics());
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setPadding(padding, padding, padding, padding);
        managerText = new TextView(context);
        statusText = new TextView(context);
        statusText.setPadding(0, padding / 2, 0, 0);
        layout.addView(managerText);
        layout.addView(statusText);
        layout.setOnClickListener(v -> dismiss());
        return layout;
    }

    public void setWorkInfo(VCProto.WorkInfo workInfo) {
        managerText.setText(context.getString(R.string.mine_my_manager) + ": " + workInfo.managerJid);
        // editStatus 0 or -1 is a profile open to editing (see InfoCacheManager.isWorkEditable)
        boolean editable = workInfo.editStatus == 0 || workInfo.editStatus == -1;
        statusText.setText(editable ? context.getString(R.string.manager_message_edit) : "");
        statusText.setVisibility(editable ? View.VISIBLE : View.GONE);
    }
}
