/*
 * Extends ActivityInfo with a list of gift ids from the response. For each prop whose id is in
 * that list, it keeps a pair of white and black show-area lists parsed from the prop's JSON. The
 * filters are built at construction and rebuilt by getEntryPairs while the map is still empty.
 */
package com.lorvavan.chat.module.activities.result.model;

import androidx.collection.ArrayMap;
import androidx.core.util.Pair;

import com.lorvavan.chat.module.activities.entry.ExtendedActivityInfo;
import com.lorvavan.chat.module.live.LiveUtils;
import com.lorvavan.chat.protocol.nano.VCProto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GiftActivityInfo extends ActivityInfo implements ExtendedActivityInfo {

    private final VCProto.ActivityResponse response;
    private List<String> giftIds = null;
    /**
     * Keyed by prop id. Each pair holds the white list first and the black list second.
     */
    private ArrayMap<String, Pair<List<String>, List<String>>> propFilters = new ArrayMap<>();

    public GiftActivityInfo(VCProto.ActivityResponse response) {
        super(response);
        this.response = response;
        giftIds = new ArrayList<>();
        // A null anchorGiftId array leaves the id list empty, so no prop matches and no filters
        // are built.
        if (this.response.anchorGiftId != null) {
            giftIds.addAll(Arrays.asList(this.response.anchorGiftId));
        }

        loadPropFilters();
    }

    /**
     * Clears the map and rebuilds it from LiveUtils.getAllProps, skipping props whose id is not in
     * giftIds. For showArea {"white":["a"],"black":["b","c"]}, the entry becomes (["a"],
     * ["b","c"]). A missing key gives an empty list, and a showArea that is not valid JSON gives
     * two empty lists.
     */
    private void loadPropFilters() {
        propFilters.clear();
        List<VCProto.VPBProp> list = LiveUtils.getAllProps();
        if (list.isEmpty()) {
            return;
        }

        for (VCProto.VPBProp prop : list) {
            if (giftIds.contains(prop.id)) {
                List<String> whiteList;
                List<String> blackList;
                String showArea = prop.showArea;
                new StringBuilder("prop.id:").append(prop.id).append(", showArea:").append(showArea);
                try {
                    JSONObject showObject = new JSONObject(showArea);
                    blackList = new ArrayList<>();
                    whiteList = new ArrayList<>();

                    if (showObject.has("black")) {
                        collectStrings(showObject.getJSONArray("black"), blackList);
                    }

                    if (showObject.has("white")) {
                        collectStrings(showObject.getJSONArray("white"), whiteList);
                    }

                    propFilters.put(prop.id, new Pair<>(whiteList, blackList));
                } catch (JSONException e) {
                    propFilters.put(prop.id, new Pair<>(new ArrayList<>(), new ArrayList<>()));
                }
            }
        }
    }

    /**
     * Appends each array element as a string to the given list; a null array adds nothing, and
     * elements whose getString throws are skipped. It is used for both the black and the white
     * arrays.
     */
    private static void collectStrings(JSONArray blackNList, List<String> blackList) {
        if (blackNList == null) {
            return;
        }
        for (int i = 0; i < blackNList.length(); i++) {
            try {
                blackList.add(blackNList.getString(i));
            } catch (JSONException e) {
            }
        }
    }

    @Override
    public final List<String> getEntryKeys() {
        return giftIds;
    }

    @Override
    public final ArrayMap<String, Pair<List<String>, List<String>>> getEntryPairs() {
        if (propFilters.isEmpty()) {
            loadPropFilters();
        }
        return propFilters;
    }

    @Override
    public final String getGiftId() {
        return "";
    }
}
