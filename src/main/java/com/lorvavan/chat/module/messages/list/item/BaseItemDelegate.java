/*
 * Base for the message list's item delegates: it keeps the click-action listener passed in by the
 * adapter for subclasses, and leaves click and long-click handling to each subclass.
 */
package com.lorvavan.chat.module.messages.list.item;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.module.messages.listener.MessageClickActionListener;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BaseItemBinder;

public abstract class BaseItemDelegate<T, VDB extends ViewDataBinding> extends BaseItemBinder<T, VDB> implements View.OnClickListener, View.OnLongClickListener {

    protected MessageClickActionListener presenter;

    public BaseItemDelegate(MessageClickActionListener presenter) {
        this.presenter = presenter;
    }

}
