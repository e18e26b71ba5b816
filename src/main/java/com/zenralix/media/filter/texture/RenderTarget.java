package com.zenralix.media.filter.texture;

import android.opengl.GLES20;

/**
 * Where a filter draws: the current surface (framebuffer 0) unless a subclass binds its own.
 */
public class RenderTarget {

    protected int width;
    protected int height;

    public RenderTarget(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void bind() {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glViewport(0, 0, width, height);
    }

    public void unbind() {
    }
}
