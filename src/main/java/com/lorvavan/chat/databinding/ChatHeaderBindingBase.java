/*
 * Holds typed references to the views of a chat header layout so callers reach them without
 * findViewById lookups. A concrete subclass finds the views and passes them to the protected
 * constructor. That constructor hands the binding component, root view and observed-field count to
 * ViewDataBinding, then stores each view in a public final field. No binding logic lives here;
 * dirty tracking and rebinding stay with the subclass.
 */
package com.lorvavan.chat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ChatHeaderBindingBase extends ViewDataBinding {
    public final android.view.View topDivider;
    public final android.view.View bottomDivider;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.cardview.widget.CardView cardContainer;
    public final android.view.View spaceView;
    public final android.widget.Space spacer;
    /**
     * Typed as the app's MessageChatHeader rather than a plain View, so whatever the subclass
     * passes in must be that class or a subclass of it.
     */
    public final com.lorvavan.chat.module.chat.header.MessageChatHeader chatHeader;
    public final android.widget.ImageView avatarImage;
    public final android.widget.TextView nameText;
    public final android.widget.TextView subtitleText;
    /**
     * A ConstraintLayout Group sets visibility for every view it references at once, so its
     * visibility overrides that of each member view.
     */
    public final androidx.constraintlayout.widget.Group group;
    public final android.widget.TextView statusText;
    public final android.widget.TextView timeText;
    public final android.widget.TextView actionText;
    public final android.widget.TextView extraText;

    /**
     * Arguments are matched by position only, and six of them share the TextView type. A subclass
     * that passes them in the wrong order still compiles but fills nameText, subtitleText and the
     * other text fields with the wrong views.
     */
    protected ChatHeaderBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View view, int localFieldCount,
        android.view.View topDivider, android.view.View bottomDivider, androidx.constraintlayout.widget.ConstraintLayout rootLayout, androidx.cardview.widget.CardView cardContainer, android.view.View spaceView, android.widget.Space spacer, com.lorvavan.chat.module.chat.header.MessageChatHeader chatHeader, android.widget.ImageView avatarImage, android.widget.TextView nameText, android.widget.TextView subtitleText, androidx.constraintlayout.widget.Group group, android.widget.TextView statusText, android.widget.TextView timeText, android.widget.TextView actionText, android.widget.TextView extraText) {
        super(bindingComponent, view, localFieldCount);
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.rootLayout = rootLayout;
        this.cardContainer = cardContainer;
        this.spaceView = spaceView;
        this.spacer = spacer;
        this.chatHeader = chatHeader;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.group = group;
        this.statusText = statusText;
        this.timeText = timeText;
        this.actionText = actionText;
        this.extraText = extraText;
    }
}
