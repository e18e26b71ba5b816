package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of activity_income.xml.
 */
public abstract class ActivityIncomeBinding extends ViewDataBinding {

    public final TextView tvDailyIncome;

    public final TextView tvWeeklyIncome;

    public final TextView tvMonthlyIncome;

    public final TextView tvTotalIncome;

    protected ActivityIncomeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , TextView tvDailyIncome
            , TextView tvWeeklyIncome
            , TextView tvMonthlyIncome
            , TextView tvTotalIncome) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDailyIncome = tvDailyIncome;
        this.tvWeeklyIncome = tvWeeklyIncome;
        this.tvMonthlyIncome = tvMonthlyIncome;
        this.tvTotalIncome = tvTotalIncome;
    }
}
