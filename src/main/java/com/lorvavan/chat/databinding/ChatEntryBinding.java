/*
 * Base binding for a chat-entry layout: it exposes the entry view, title text, container and root
 * ConstraintLayout, and holds a click-listener variable that subclasses apply. The constructor
 * stores the views, and setClickListener is the only variable setter declared.
 */
package com.lorvavan.chat.databinding;

import android.view.View;

public abstract class ChatEntryBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Holds the listener set through setClickListener; the subclass reads it during its binding
     * pass.
     */
    protected android.view.View.OnClickListener mClickListener;
    public final com.lorvavan.chat.module.activities.view.ChatEntryView mChatEntry;
    public final android.widget.TextView mTitleView;
    public final android.widget.FrameLayout mContainer;
    /**
     * Named root layout, but it is whatever view the subclass passes in; the root view itself is
     * kept separately in mEntryRoot.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    public final View mEntryRoot;

    protected ChatEntryBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , com.lorvavan.chat.module.activities.view.ChatEntryView chatEntry
        , android.widget.TextView titleView
        , android.widget.FrameLayout container
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mChatEntry = chatEntry;
        this.mTitleView = titleView;
        this.mContainer = container;
        this.mRootLayout = rootLayout;
        // Keeps the root view passed to the constructor, typed as a plain View.
        this.mEntryRoot = _root;
    }
    /**
     * Implementations must store the listener and schedule a rebind so the new value reaches the
     * view.
     */
    public abstract void setClickListener(android.view.View.OnClickListener ClickListener);
}
