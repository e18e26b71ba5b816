package com.lorvavan.chat.utility;

/**
 * Marks classes whose fields are read by name (JSON), so the shrinker must keep them.
 */
public interface EscapeProguard {
}
