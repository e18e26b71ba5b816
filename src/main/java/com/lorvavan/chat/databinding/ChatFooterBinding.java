package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.utility.SwitchButton;

/**
 * Views and variables of item_chat_footer.xml; ChatInputTranslateBinding binds them.
 */
public abstract class ChatFooterBinding extends ViewDataBinding {

    public final EditText editText;

    public final ImageButton gift;

    public final ImageButton keyboard;

    public final LinearLayout mRootLayout;

    public final ImageButton picture;

    public final ImageButton send;

    public final ImageButton sticker;

    public final TextView talk;

    public final SwitchButton toggleBtn;

    public final ImageButton translate;

    public final ImageButton video;

    public final ImageButton voice;

    protected ChatFooterBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , EditText editText
            , ImageButton gift
            , ImageButton keyboard
            , LinearLayout mRootLayout
            , ImageButton picture
            , ImageButton send
            , ImageButton sticker
            , TextView talk
            , SwitchButton toggleBtn
            , ImageButton translate
            , ImageButton video
            , ImageButton voice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.gift = gift;
        this.keyboard = keyboard;
        this.mRootLayout = mRootLayout;
        this.picture = picture;
        this.send = send;
        this.sticker = sticker;
        this.talk = talk;
        this.toggleBtn = toggleBtn;
        this.translate = translate;
        this.video = video;
        this.voice = voice;
    }
}
