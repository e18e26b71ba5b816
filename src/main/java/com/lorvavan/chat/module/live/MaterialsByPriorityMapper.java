/*
 * RxJava map step that takes a MaterialType, fetches its materials from LiveUtils and sorts that
 * same list in place by ascending priority, so the list LiveUtils returns must be modifiable.
 */
package com.lorvavan.chat.module.live;

import com.lorvavan.chat.model.MaterialType;
import com.lorvavan.chat.protocol.nano.VCProto;

import io.reactivex.functions.Function;

import java.util.Collections;
import java.util.List;

public final class MaterialsByPriorityMapper implements Function {
    @Override
    public final Object apply(Object obj) throws Exception {
        MaterialType materialType = (MaterialType) obj;
        List<VCProto.Material> materials = LiveUtils.getMaterials(materialType);
        Collections.sort(materials, new ChatMaterialLoader.MaterialPriorityComparator());
        return materials;
    }
}
