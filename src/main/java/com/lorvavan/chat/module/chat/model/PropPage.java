/*
 * One page of props for a prop category: rows of VPBProp and the page's position. The nested
 * Builder is the only way to create it. build passes position, category and rows by reference, so
 * later changes to the builder's rows list show up in the page.
 */
package com.lorvavan.chat.module.chat.model;

import com.lorvavan.chat.protocol.nano.VCProto;

import java.util.List;

public final class PropPage {
    public int position;
    public VCProto.PropCategory category;
    public List<List<VCProto.VPBProp>> rows;

    private PropPage(Builder builder) {
        position = builder.position;
        category = builder.category;
        rows = builder.rows;
    }

    public static Builder builder() {
        return new Builder();
    }

    public final static class Builder {

        public int position;
        public VCProto.PropCategory category;
        public List<List<VCProto.VPBProp>> rows;

        private Builder() {
        }

        public final PropPage build() {
            return new PropPage(this);
        }
    }
}
