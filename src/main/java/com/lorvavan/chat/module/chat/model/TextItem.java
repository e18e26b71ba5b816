/*
 * Text entry for chat panels, with a name, count and selection flag. It always reports item type
 * 4.
 */
package com.lorvavan.chat.module.chat.model;

public final class TextItem implements ChatItem {

    public String name;
    public boolean selected;
    public int count;

    private int itemType = 4;

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
