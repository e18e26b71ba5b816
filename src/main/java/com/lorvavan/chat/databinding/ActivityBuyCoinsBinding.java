package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.module.chat.header.MessageChatHeader;
import com.lorvavan.chat.ui.widgets.CountDownView;

/**
 * Views and variables of activity_buy_coins.xml.
 */
public abstract class ActivityBuyCoinsBinding extends ViewDataBinding {

    public final MessageChatHeader chatHeader;

    public final RecyclerView recyclerView;

    public final TextView tvReward;

    public final CountDownView coinsView;

    protected ActivityBuyCoinsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , MessageChatHeader chatHeader
            , RecyclerView recyclerView
            , TextView tvReward
            , CountDownView coinsView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chatHeader = chatHeader;
        this.recyclerView = recyclerView;
        this.tvReward = tvReward;
        this.coinsView = coinsView;
    }
}
