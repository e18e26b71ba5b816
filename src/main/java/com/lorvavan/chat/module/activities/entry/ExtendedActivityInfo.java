/*
 * Extends ActivityInfo with keyed pairs of string lists and a list of keys.
 */
package com.lorvavan.chat.module.activities.entry;

import androidx.collection.ArrayMap;
import androidx.core.util.Pair;

import java.util.List;

public interface ExtendedActivityInfo extends ActivityInfo {
    ArrayMap<String, Pair<List<String>, List<String>>> getEntryPairs();

    List<String> getEntryKeys();
}
