/*
 * Declares an empty final class with no fields or methods.
 */
package com.lorvavan.chat.module.messaging;

public final class MessageSender {
}
