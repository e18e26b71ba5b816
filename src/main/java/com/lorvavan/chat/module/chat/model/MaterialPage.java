/*
 * One page of sticker materials: rows of StickerItem, the page's position and its category. Only
 * the nested Builder can create it. build copies the builder's fields by reference, so the rows
 * list is shared between the builder and the page.
 */
package com.lorvavan.chat.module.chat.model;

import com.lorvavan.chat.protocol.nano.VCProto;

import java.util.List;

public final class MaterialPage {
    public List<List<StickerItem>> rows;
    public int position;
    public VCProto.MaterialCategory category;

    private MaterialPage(Builder builder) {
        rows = builder.rows;
        position = builder.position;
        category = builder.category;
    }

    public static Builder builder() {
        return new Builder();
    }


    public final static class Builder {
        public List<List<StickerItem>> rows;
        public int position;
        public VCProto.MaterialCategory category;

        private Builder() {
        }

        public final MaterialPage build() {
            return new MaterialPage(this);
        }
    }
}
