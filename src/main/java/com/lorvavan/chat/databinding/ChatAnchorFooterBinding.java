package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.ui.widgets.SMSCountDownView;
import com.lorvavan.chat.utility.SwitchButton;

/**
 * Views and variables of item_chat_anchor_footer.xml; ChatInputSmsBinding binds them.
 */
public abstract class ChatAnchorFooterBinding extends ViewDataBinding {

    public final EditText editText;

    public final ImageButton gift;

    public final ImageView icDivide;

    public final ImageButton keyboard;

    public final LinearLayout messageControl;

    public final ImageButton picture;

    public final ImageView send;

    public final SMSCountDownView smsCountDownView;

    public final ImageButton sticker;

    public final TextView talk;

    public final SwitchButton toggleBtn;

    public final ImageButton voice;

    protected ChatAnchorFooterBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , EditText editText
            , ImageButton gift
            , ImageView icDivide
            , ImageButton keyboard
            , LinearLayout messageControl
            , ImageButton picture
            , ImageView send
            , SMSCountDownView smsCountDownView
            , ImageButton sticker
            , TextView talk
            , SwitchButton toggleBtn
            , ImageButton voice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.gift = gift;
        this.icDivide = icDivide;
        this.keyboard = keyboard;
        this.messageControl = messageControl;
        this.picture = picture;
        this.send = send;
        this.smsCountDownView = smsCountDownView;
        this.sticker = sticker;
        this.talk = talk;
        this.toggleBtn = toggleBtn;
        this.voice = voice;
    }
}
