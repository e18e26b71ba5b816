package com.lorvavan.chat.support.rx;

import io.reactivex.functions.Consumer;

/**
 * Takes the error of a stream so that it never reaches RxJava's global handler. Subclasses
 * react in handleError; by default the error is only printed.
 */
public class ErrorConsumer implements Consumer<Object> {

    @Override
    public void accept(Object throwable) throws Exception {
        handleError((Throwable) throwable);
    }

    public void handleError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
    }
}
