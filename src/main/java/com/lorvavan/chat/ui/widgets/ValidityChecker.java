/*
 * Single-method check that reports whether something is valid as a boolean.
 */
package com.lorvavan.chat.ui.widgets;

/**
 * 用于布尔值验证
 */
public interface ValidityChecker
{
    boolean isValid();
}
