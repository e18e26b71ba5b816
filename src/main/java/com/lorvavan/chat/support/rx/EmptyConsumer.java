package com.lorvavan.chat.support.rx;

import io.reactivex.functions.Consumer;

/**
 * Accepts any value and does nothing with it.
 */
public class EmptyConsumer<T> implements Consumer<T> {

    @Override
    public void accept(T value) throws Exception {
        // The value is not used.
    }
}
