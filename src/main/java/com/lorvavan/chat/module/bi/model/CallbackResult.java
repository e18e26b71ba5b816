/*
 * Generic result holder pairing a status code with optional data, where only code zero counts as
 * success.
 */
package com.lorvavan.chat.module.bi.model;

public final class CallbackResult<T> {
    public int code;
    public T data;

    public CallbackResult(int code) {
        this.code = code;
    }

    public CallbackResult(T data, int code) {
        this.code = code;
        this.data = data;
    }

    public final boolean isSuccess() {
        return code == 0;
    }
}
