package com.lorvavan.chat.module.messages.item;

/**
 * The recent-pay entry shown under the pinned item; it holds no data of its own.
 */
public class DividerItem {
}
