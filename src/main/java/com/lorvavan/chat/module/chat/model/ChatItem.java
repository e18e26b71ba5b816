/*
 * Common contract for items shown in chat panels: a selection flag and an integer type code that
 * each implementation supplies.
 */
package com.lorvavan.chat.module.chat.model;

public interface ChatItem {

    boolean isSelected();

    int getItemType();
}
