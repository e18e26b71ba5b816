package com.zenralix.media.filter.texture;

import android.opengl.GLES20;

/**
 * A 2D texture made from a bitmap (see GlUtils.loadTexture).
 */
public class BitmapTexture implements TextureInput {

    private int textureId;

    public BitmapTexture(int textureId) {
        this.textureId = textureId;
    }

    @Override
    public int getTextureId() {
        return textureId;
    }

    @Override
    public int getTextureTarget() {
        return GLES20.GL_TEXTURE_2D;
    }

    @Override
    public void destroy() {
        GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
        textureId = 0;
    }
}
