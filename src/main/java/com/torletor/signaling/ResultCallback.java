/*
 * Callback for asynchronous operations, reporting success with a value or failure with an
 * exception.
 */
package com.torletor.signaling;

public interface ResultCallback<T> {

    void onSuccess(T result);

    void onError(Exception e);

}
