/*
 * Prop entry for chat panels, wrapping a VPBProp with its index, name and label, plus a public
 * locked flag that starts false. It always reports item type 3.
 */
package com.lorvavan.chat.module.chat.model;

import com.lorvavan.chat.protocol.nano.VCProto;

public final class PropItem implements ChatItem {
    public VCProto.VPBProp prop;
    public int index;
    public String name;

    public String label;

    private boolean selected;

    @Override
    public boolean isSelected() {
        return selected;
    }

    private int itemType = 3;

    @Override
    public int getItemType() {
        return itemType;
    }

    public boolean locked = false;
}
