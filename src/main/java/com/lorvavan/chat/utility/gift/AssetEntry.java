/*
 * Pairs a bundled asset's file name with a uri that is assigned after construction.
 */
package com.lorvavan.chat.utility.gift;

final class AssetEntry {
    public String uri;
    public final String fileName;

    AssetEntry(String name) {
        this.fileName = name;
    }
}
