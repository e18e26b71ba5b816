/*
 * Exposes three views of a chat header layout as final fields: a fragment container, a spacer and
 * the chat header widget. Subclasses pass them in from the mapped view array.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.module.chat.header.MessageChatHeader;

public abstract class ChatHeaderBase extends ViewDataBinding {
  public final FrameLayout fragmentContainer;

  public final Space headSpace;

  public final MessageChatHeader chatHeader;

  protected ChatHeaderBase(DataBindingComponent bindingComponent, View root_, int localFieldCount,
      FrameLayout fragmentContainer, Space headSpace, MessageChatHeader chatHeader) {
    super(bindingComponent, root_, localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.headSpace = headSpace;
    this.chatHeader = chatHeader;
  }
}
