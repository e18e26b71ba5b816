/*
 * Builds the set of resource URLs that still need downloading. It gathers active prop animations,
 * sticker files and emoji packages, keeps only non-empty links that begin with "http", and drops
 * any that the download manager already reports as completed.
 */
package com.lorvavan.chat.module.download;

import android.text.TextUtils;

import com.lorvavan.chat.model.MaterialType;
import com.lorvavan.chat.module.live.LiveUtils;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.gift.GiftPrefabCache;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.functions.Function;

public final class CollectUrlsFunction implements Function<Object, Set<String>> {

    private final DownloadManager manager;

    public CollectUrlsFunction(DownloadManager manager) {
        this.manager = manager;
    }

    @Override
    public final Set<String> apply(Object value) throws Exception {
        Set<String> urls = new HashSet<>();
        // The prop list is passed to GiftPrefabCache.removeKnownProps before the loop, so only the
        // entries left in the list are scanned.
        List<VCProto.VPBProp> props = LiveUtils.getAllProps();
        // check props
        GiftPrefabCache.removeKnownProps(props);
        int size;
        if ((size = props.size()) > 0) {
            for (int i = 0; i < size; i++) {
                VCProto.VPBProp prop = props.get(i);
                if (prop.isActive) {
                    urls.add(prop.animateUrl);
                }
            }
        }
        for (VCProto.Material m : LiveUtils.getMaterials(MaterialType.STICKER)) {
            urls.add(m.downloadUrl);
        }
        for (VCProto.MaterialCategory c : LiveUtils.getMaterialCategories(MaterialType.EMOJI)) {
            urls.add(c.packageUrl);
        }
        // An empty set is returned as is, so the filtering pass below runs only when there is
        // something to check.
        if (urls.isEmpty()) {
            return urls;
        }
        Set<String> result = new HashSet<>();
        for (String url : urls) {
            // Null or empty entries and anything not starting with "http" are skipped; "https"
            // links still pass because they share that prefix.
            if (TextUtils.isEmpty(url) || !url.startsWith("http")) {
                continue;
            }
            // Each remaining URL costs one engine status lookup, and a URL already reported as
            // completed is left out.
            if (!DownloadManager.isCompleted(url)) {
                result.add(url);
            }
        }
        return result;
    }
}
