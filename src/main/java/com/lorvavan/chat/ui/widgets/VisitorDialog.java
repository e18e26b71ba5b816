/*
 * Dialog whose content is the dialog_reminder layout, held in a public binding so callers can
 * reach its views.
 */
package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.lorvavan.chat.databinding.ConfirmCancelDialogBase;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.mumu.videochat.india.R;

/**
 * 控制Visitor dialog界面显示
 */
public final class VisitorDialog extends BaseDialog {

    /**
     * Null until createContentView runs.
     */
    public ConfirmCancelDialogBase reminderBinding;

    public VisitorDialog(Context context) {
        super(context);
    }

    @Override
    protected View createContentView(ViewGroup parent) {
        // The show event is logged whenever this content view is built.
        AnalyticsReporter.logEvent("event_details_visitor_dialog_show");
        reminderBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.dialog_reminder, parent, false);
        return reminderBinding.getRoot();
    }
}
