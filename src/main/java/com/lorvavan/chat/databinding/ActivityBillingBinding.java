package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.module.chat.header.MessageChatHeader;
import com.lorvavan.chat.ui.widgets.CountDownView;
import com.lorvavan.chat.ui.widgets.FixHorScrollRecyclerView;

/**
 * Views and variables of activity_billing.xml; BillingDialogBinding binds them.
 */
public abstract class ActivityBillingBinding extends ViewDataBinding {

    public final LinearLayout becomeVip;

    public final MessageChatHeader billingHeader;

    public final TextView btnClose;

    public final CountDownView cdv;

    public final ImageView priceShadow;

    public final FixHorScrollRecyclerView recycleView;

    public final ImageView webpView;

    protected ActivityBillingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , LinearLayout becomeVip
            , MessageChatHeader billingHeader
            , TextView btnClose
            , CountDownView cdv
            , ImageView priceShadow
            , FixHorScrollRecyclerView recycleView
            , ImageView webpView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.becomeVip = becomeVip;
        this.billingHeader = billingHeader;
        this.btnClose = btnClose;
        this.cdv = cdv;
        this.priceShadow = priceShadow;
        this.recycleView = recycleView;
        this.webpView = webpView;
    }
}
