package com.lorvavan.chat.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.ui.widgets.UserItemView;

/**
 * Views and variables of activity_chat_time.xml.
 */
public abstract class ActivityChatTimeBinding extends ViewDataBinding {

    public final UserItemView dailyItem;

    public final UserItemView weeklyItem;

    public final UserItemView monthlyItem;

    public final UserItemView totalItem;

    protected ActivityChatTimeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , UserItemView dailyItem
            , UserItemView weeklyItem
            , UserItemView monthlyItem
            , UserItemView totalItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dailyItem = dailyItem;
        this.weeklyItem = weeklyItem;
        this.monthlyItem = monthlyItem;
        this.totalItem = totalItem;
    }
}
