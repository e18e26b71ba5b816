/*
 * Marker interface with no members, so implementing it adds no behaviour.
 */
package com.lorvavan.chat.module.activities.impl;

public interface ResultPageMarker {
}
