/*
 * RxJava map step that ignores its input and builds one PropPage per prop category in the cached
 * main info, using ChatMaterialLoader.buildPropPages for the rows and sorting the pages by
 * ascending categoryId. It mirrors loadPropCategories but takes every category rather than those
 * of one id, and returns a plain list instead of calling back; no categories gives an empty list.
 */
package com.lorvavan.chat.module.live;

import com.lorvavan.chat.module.chat.model.PropPage;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.protocol.nano.VCProto;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class PropPagesMapper implements Function {
    public PropPagesMapper() {
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        List list = new ArrayList();
        List propCategories = LiveUtils.getPropCategories(InfoCacheManager.getInstance().getMainInfo());
        if (propCategories.isEmpty()) {
            return list;
        }
        Iterator it = propCategories.iterator();
        while (it.hasNext()) {
            VCProto.PropCategory propCategory = (VCProto.PropCategory) it.next();
            PropPage.Builder builder = PropPage.builder();
            builder.position = propCategory.categoryId;
            builder.category = propCategory;
            builder.rows = ChatMaterialLoader.buildPropPages(propCategory);
            list.add(builder.build());
        }
        Collections.sort(list, new ChatMaterialLoader.PropCategoryComparator());
        return list;
    }
}
