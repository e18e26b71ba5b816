package com.zenralix.media.filter;

import com.zenralix.media.filter.texture.FrameBuffer;
import com.zenralix.media.filter.texture.RenderTarget;
import com.zenralix.media.filter.texture.TextureInput;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs its enabled filters in order: the group's input feeds the first, each output the next,
 * and the last draws into the target.
 */
public class FilterGroup extends GlFilter {

    protected final List<GlFilter> filters = new ArrayList<>();

    public void addFilter(int index, GlFilter filter) {
        filters.add(index, filter);
    }

    @Override
    public void init() {
        for (GlFilter filter : filters) {
            filter.init();
        }
        initialized = true;
    }

    @Override
    public void release() {
        for (GlFilter filter : filters) {
            filter.release();
        }
        targetPool.release();
        initialized = false;
    }

    @Override
    public void onSizeChanged(int width, int height) {
        super.onSizeChanged(width, height);
        for (GlFilter filter : filters) {
            filter.onSizeChanged(width, height);
        }
    }

    @Override
    public void draw(RenderTarget renderTarget) {
        if (!initialized) init();
        List<GlFilter> active = new ArrayList<>();
        for (GlFilter filter : filters) {
            if (filter.isEnable()) {
                active.add(filter);
            }
        }
        TextureInput input = getInputTexture(0);
        for (int i = 0; i < active.size(); i++) {
            GlFilter filter = active.get(i);
            filter.setInputTexture(0, input);
            if (i == active.size() - 1) {
                filter.draw(renderTarget);
            } else {
                FrameBuffer buffer = targetPool.obtain(renderTarget.getWidth(), renderTarget.getHeight());
                filter.draw(buffer);
                input = buffer;
            }
        }
    }
}
