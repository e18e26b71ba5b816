package com.lorvavan.chat.support.glide.config;

import com.bumptech.glide.e.h;

/**
 * 请求选项，合并后的选项仍返回本类型
 */
public final class GlideOptions extends h implements Cloneable {

    @Override
    public final com.bumptech.glide.e.a_2 b(com.bumptech.glide.e.a_2 other) {
        return this.applyOptions(other);
    }

    public final GlideOptions applyOptions(com.bumptech.glide.e.a_2<?> other) {
        return (GlideOptions) super.b(other);
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // The cast only holds while super.b() returns a GlideOptions.
        return (GlideOptions) super.b();
    }
}
