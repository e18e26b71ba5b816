/*
 * Header entry for chat panels, holding a name, count and selection flag. It always reports item
 * type 0.
 */
package com.lorvavan.chat.module.chat.model;

public final class HeaderItem implements ChatItem {

    public String name;
    public boolean selected;
    public int count;

    private int itemType = 0;

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
