package com.lorvavan.chat.support.mvvm.utility;

import android.text.TextUtils;

import co.weldania.core.dao.User;
import co.weldania.core.types.WorkReport;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TextHelper {

    /**
     * The name the user gave this contact, else the contact's own name; empty without a user.
     */
    public static String getDisplayUserName(User user) {
        if (user == null) {
            return "";
        }
        return !TextUtils.isEmpty(user.getRemarkName()) ? user.getRemarkName() : user.getName();
    }

    /**
     * The month a work report covers, as a page title.
     */
    public static String formatWorkReportTitleTime(WorkReport report) {
        return new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(new Date(report.time));
    }
}
