/*
 * Sticker entry for chat panels, holding a Material together with its name, index, count, label
 * and selection flag. Instances come only from the nested Builder, whose build copies each builder
 * field into the new item.
 */
package com.lorvavan.chat.module.chat.model;

import com.lorvavan.chat.protocol.nano.VCProto;

public final class StickerItem implements ChatItem {
    public boolean selected;
    public int index;
    public VCProto.Material material;
    public String name;

    private String label;

    @Override
    public boolean isSelected() {
        return selected;
    }

    public int count;
    private int itemType = 2;

    @Override
    public int getItemType() {
        return itemType;
    }

    private StickerItem(Builder builder) {
        name = builder.name;
        label = builder.label;
        selected = builder.selected;
        // Field initialisers run before this body, so the builder's value replaces the initial 2.
        // A builder whose itemType was never set produces 0.
        itemType = builder.itemType;
        count = builder.count;
        index = builder.index;
        material = builder.material;
    }

    public static Builder builder() {
        return new Builder();
    }

    public final static class Builder {
        public boolean selected;
        public VCProto.Material material;
        public String name;
        public int count;
        public String label;
        public int itemType;
        public int index;

        private Builder() {
        }

        public final StickerItem build() {
            return new StickerItem(this);
        }
    }


}
