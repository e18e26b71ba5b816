package com.zenralix.media.filter.texture;

/**
 * A texture a filter reads from.
 */
public interface TextureInput {
    int getTextureId();

    /**
     * GL_TEXTURE_2D, or GL_TEXTURE_EXTERNAL_OES for camera frames.
     */
    int getTextureTarget();

    void destroy();
}
