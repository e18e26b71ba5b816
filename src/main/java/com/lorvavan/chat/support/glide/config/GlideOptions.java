/*
 * Keeps merged Glide request options typed as GlideOptions: apply hands off to applyOptions, which
 * runs the RequestOptions merge and casts the result back, and clone casts its copy the same way.
 */
package com.lorvavan.chat.support.glide.config;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * 请求选项，合并后的选项仍返回本类型
 */
public final class GlideOptions extends RequestOptions implements Cloneable {

    @Override
    public final GlideOptions apply(BaseRequestOptions<?> other) {
        return this.applyOptions(other);
    }

    public final GlideOptions applyOptions(BaseRequestOptions<?> other) {
        return (GlideOptions) super.apply(other);
    }

    @Override
    public final GlideOptions clone() {
        // The cast only holds while super.clone() returns a GlideOptions.
        return (GlideOptions) super.clone();
    }
}
