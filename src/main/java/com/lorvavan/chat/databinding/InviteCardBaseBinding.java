/*
 * Holds the invite button, the card root and the message text of an invite card, each stored once
 * by the constructor. It also keeps an item position that a subclass sets through its variable
 * hook.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class InviteCardBaseBinding extends ViewDataBinding {
    public final Button btnInvite;
    public final CardView cardInvite;
    public final TextView tvMessage;

    protected InviteCardBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , Button btnInvite, CardView cardInvite, TextView tvMessage) {
        super(bindingComponent, root, localFieldCount);
        this.btnInvite = btnInvite;
        this.cardInvite = cardInvite;
        this.tvMessage = tvMessage;
    }

    /**
     * Set by setVariable with the card's position.
     */
    protected int mPosition;
}
