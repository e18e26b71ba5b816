/*
 * Builds the paged data for chat emoji and prop panels from cached category definitions. For
 * emoji, loadEmojiCategories turns each EMOJI category into a MaterialPage whose materials become
 * StickerItems via buildMaterialItem, sorted by priority and paginated with PAGE_SIZE_SMILE; the
 * pages are then sorted by categoryId. loadPropCategories does the same for the props of one
 * category id inside an RxJava pipeline and reports through notifyResponse, yielding an empty list
 * on error. The nested comparators give ascending order, and some of them are reused by the mapper
 * classes in this package.
 */
package com.lorvavan.chat.module.live;

import com.lorvavan.chat.model.MaterialType;
import com.lorvavan.chat.module.chat.message.common.util.ListPaginator;
import com.lorvavan.chat.module.chat.model.MaterialPage;
import com.lorvavan.chat.module.chat.model.PropPage;
import com.lorvavan.chat.module.chat.model.StickerItem;
import com.lorvavan.chat.module.download.DownloadManager;
import com.lorvavan.chat.module.download.MaterialPathResolver;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.support.rx.RxSchedulers;
import com.lorvavan.chat.utility.ResponseCallback;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class ChatMaterialLoader {
    /**
     * Page size handed to ListPaginator for emoji stickers; PAGE_SIZE_PROP plays the same role for
     * props.
     */
    public static final int PAGE_SIZE_SMILE = 8;
    public static final int PAGE_SIZE_PROP = 8;

    /**
     * Each page's position is its categoryId, so the final sort orders pages by ascending category
     * id; an empty category list returns an empty list.
     */
    public static List<MaterialPage> loadEmojiCategories() {
        List<MaterialPage> pages = new ArrayList<>();
        List<VCProto.MaterialCategory> materialCategories = LiveUtils.getMaterialCategories(MaterialType.EMOJI);
        if (!materialCategories.isEmpty()) {
            for (VCProto.MaterialCategory item : materialCategories) {
                MaterialPage.Builder builder = MaterialPage.builder();
                builder.category = item;
                List<List<StickerItem>> rows = buildMaterialPages(item);
                builder.rows = rows;
                builder.position = item.categoryId;
                pages.add(builder.build());
            }
            // 排序
            Collections.sort(pages, new EmojiCategoryComparator());
        }
        return pages;
    }

    /**
     * A null category or null materials still goes through paginate with an empty list, whereas
     * buildPropPages returns a bare empty list in that case.
     */
    private static List<List<StickerItem>> buildMaterialPages(VCProto.MaterialCategory category) {
        List<StickerItem> items = new ArrayList<>();
        if (category == null || category.materials == null) {
            return ListPaginator.paginate(items, PAGE_SIZE_SMILE);
        }
        DownloadManager.getInstance();
        // Every item of this category resolves its path against this one directory, which is
        // derived from the category's package URL.
        String dir = DownloadManager.getFilePath(category.packageUrl);
        for (VCProto.Material item : category.materials) {
            StickerItem m = buildMaterialItem(category, dir, item);
            items.add(m);
        }
        // 排序
        Collections.sort(items, new MaterialItemComparator());
        return ListPaginator.paginate(items, PAGE_SIZE_SMILE);
    }

    public static StickerItem buildMaterialItem(final VCProto.MaterialCategory category, String dir, VCProto.Material it) {
        StickerItem.Builder builder = StickerItem.builder();
        // Free categories start selected: a price of 0 gives true, a price of 5 gives false.
        builder.selected = category.price <= 0;
        builder.name = MaterialPathResolver.resolveMaterialPath(dir, it.name);
        builder.label = category.packageUrl;
        builder.itemType = 2;
        builder.index = it.priority;
        builder.material = it;
        return builder.build();
    }

    /**
     * The emitted empty string only triggers the map step; any exception while building is
     * replaced by an empty list in the error consumer, so the callback gets a list either way and
     * the throwable is dropped.
     */
    public static void loadPropCategories(final ResponseCallback<List<PropPage>> callback, final String categoryId) {
        RxSchedulers.subscribe(io.reactivex.Observable.just("")
                .map(new Function() {
                    @Override
                    public final Object apply(Object anObject) throws Exception {
                        List<PropPage> pages = new ArrayList<>();
                        // Only categories matching categoryId are used. PropPagesMapper
                        // builds from all categories.
                        List<VCProto.PropCategory> propCategories = LiveUtils.getPropCategoriesById(InfoCacheManager.getInstance().getMainInfo(), categoryId);
                        if (propCategories.isEmpty()) {
                            return pages;
                        }
                        for (VCProto.PropCategory item : propCategories) {
                            PropPage.Builder builder = PropPage.builder();
                            builder.position = item.categoryId;
                            builder.category = item;
                            List<List<VCProto.VPBProp>> rows = buildPropPages(item);
                            builder.rows = rows;
                            pages.add(builder.build());
                        }
                        // 排序
                        Collections.sort(pages, new PropCategoryComparator());
                        return pages;
                    }
                }), new Consumer() {
            @Override
            public final void accept(Object result) throws Exception {
                List propPages = (List) result;
                notifyResponse(callback, propPages);
            }
        }, new Consumer() {
            @Override
            public final void accept(Object throwable) throws Exception {
                notifyResponse(callback, new ArrayList<PropPage>());
            }
        });
    }

    /**
     * Props are copied out of the vpbProps array before sorting, so the array's own order is left
     * as it was; within pages, props follow ascending priority.
     */
    public static List<List<VCProto.VPBProp>> buildPropPages(VCProto.PropCategory category) {
        List<VCProto.VPBProp> items = new ArrayList<>();
        if (category == null || category.vpbProps == null) {
            return new ArrayList<>();
        }
        items.addAll(Arrays.asList(category.vpbProps));
        // 排序
        Collections.sort(items, new VPBPropPriorityComparator());
        return ListPaginator.paginate(items, PAGE_SIZE_PROP);
    }

    /**
     * Delivers the result to the callback if one is set.
     */
    static void notifyResponse(ResponseCallback callback, Object result) {
        // Each Loaded and Failed consumer in this package, and loadPropCategories, deliver through
        // here, so with a null callback their results are discarded.
        if (callback != null) {
            callback.onResponse(result);
        }
    }

    /**
     * Ascending by position, which is the categoryId: positions 5 and 2 sort as 2, 5.
     */
    final static class EmojiCategoryComparator implements Comparator<MaterialPage> {
        private EmojiCategoryComparator() {
        }

        @Override
        public int compare(MaterialPage o1, MaterialPage o2) {
            return o1.position - o2.position;
        }
    }

    /**
     * Unlike the emoji comparator it has no private constructor, so PropPagesMapper can create it.
     */
    final static class PropCategoryComparator implements Comparator<PropPage> {
        @Override
        public int compare(PropPage o1, PropPage o2) {
            return o1.position - o2.position;
        }
    }

    final static class MaterialItemComparator implements Comparator<StickerItem> {
        private MaterialItemComparator() {
        }

        @Override
        public int compare(StickerItem o1, StickerItem o2) {
            return o1.index - o2.index;
        }
    }

    /**
     * Used by MaterialsByPriorityMapper rather than inside this class; orders raw materials by
     * ascending priority.
     */
    final static class MaterialPriorityComparator implements Comparator<VCProto.Material> {
        @Override
        public int compare(VCProto.Material o1, VCProto.Material o2) {
            return o1.priority - o2.priority;
        }
    }

    final static class VPBPropPriorityComparator implements Comparator<VCProto.VPBProp> {
        private VPBPropPriorityComparator() {
        }

        @Override
        public int compare(VCProto.VPBProp o1, VCProto.VPBProp o2) {
            return o1.priority - o2.priority;
        }
    }
}
