/*
 * Keeps typed references to a chat list screen's views: a send button, a list, a root layout, a
 * title and a hint text. A subclass looks them up and hands them to the constructor.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ChatListBaseBinding extends ViewDataBinding  {
    public final Button sendButton;
    public final ListView listView;
    public final LinearLayout chatRoot;
    public final TextView titleText;
    public final TextView hintText;

    protected ChatListBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, Button sendButton,
                                  ListView listView, LinearLayout chatRoot, TextView titleText, TextView hintText) {
        // The base class receives the root view and the count of observed fields first. The view
        // references are final and stay fixed for the binding's life.
        super(bindingComponent, root, localFieldCount);
        this.sendButton = sendButton;
        this.listView = listView;
        this.chatRoot = chatRoot;
        this.titleText = titleText;
        this.hintText = hintText;
    }
}
