package com.lorvavan.chat.module.api;

/**
 * The outcome of an API call or SDK request: the decoded answer, or a reason for the failure.
 */
public interface ApiCallback<T> {

    void onSuccess(T data);

    void onFail(String reason);
}
