package com.lorvavan.chat.support.rx;

import io.reactivex.functions.Function;

/**
 * An untyped map step; subclasses give the mapping.
 */
public abstract class NullFunction implements Function<Object, Object> {
}
