/*
 * Declares an empty final class with no members or behavior.
 */
package com.lorvavan.chat.module.login;

public final class DialogClickListeners {
}
