/*
 * Applies beauty color grading in two stages: a LutFilter kept outside the group renders a lookup
 * table from a bundled bitmap into its own framebuffer, and the group's ColorFilter2 samples that
 * framebuffer as its second input. The table is rebuilt lazily in draw, only after setStrength has
 * changed a strength.
 */
package com.zenralix.media.filter;

import android.graphics.Bitmap;

import com.zenralix.base.util.AssetLoader;
import com.zenralix.media.filter.texture.BitmapTexture;
import com.zenralix.media.filter.texture.FrameBuffer;
import com.zenralix.media.filter.texture.RenderTarget;
import com.zenralix.media.filter.texture.TextureInput;
import com.zenralix.media.gl.GlUtils;

/**
 * Beauty filter group
 * 美颜滤镜组
 */
public final class BeautyFilterGroup extends FilterGroup {

    private LutFilter lutFilter = new LutFilter(); // lut滤镜
    private ColorFilter2 colorFilter = new ColorFilter2(); // 调色滤镜
    private boolean lutDirty = true;
    private TextureInput lutTexture = null; // lut texture handle
    private FrameBuffer lutBuffer = null; // lut framebuffer handle

    public BeautyFilterGroup() {
        super();
        lutFilter.setName("LutGenerator");
        colorFilter.setName("ColorFilter");
        colorFilter.setLutEnabled(true);
        // Only colorFilter joins the group; lutFilter is drawn separately by updateLut.
        addFilter(0, colorFilter);
    }

    @Override
    public void init() {
        super.init();
        lutFilter.init();
        // load lut
        Bitmap lut = AssetLoader.loadBitmap("beauty/beauty");
        // The table framebuffer takes the bitmap's size.
        lutBuffer = new FrameBuffer(lut.getWidth(), lut.getHeight());
        lutTexture = new BitmapTexture(GlUtils.loadTexture(lut));
        // update lut data
        updateLut();
    }

    @Override
    public void release() {
        super.release();
        lutFilter.release();
        if (lutTexture != null) {
            lutTexture.destroy();
            lutTexture = null;
        }
        if (lutBuffer != null) {
            lutBuffer.destroy();
            lutBuffer = null;
        }
    }

    @Override
    public boolean isEnable() {
        // Disabling lutFilter alone is enough to disable the whole group.
        return super.isEnable() && lutFilter.isEnable();
    }

    @Override
    public void draw(RenderTarget renderTarget) {
        if (!initialized) init();
        // Runs before super.draw so colorFilter samples a table built from the current strengths.
        if (lutDirty) updateLut();
        super.draw(renderTarget);
    }

    /**
     * 更新lut配置
     */
    private void updateLut() {
        lutFilter.setInputTexture(0, lutTexture);
        lutFilter.setOutputBuffer(lutBuffer);
        lutFilter.draw(lutBuffer);
        colorFilter.setInputTexture(1, lutBuffer);
        lutDirty = false;
    }

    public void setStrength(int type, float strength) {
        // Types 1, 4 and 8 set smooth, whiten and redden; any other type is ignored and leaves the
        // table as it is.
        switch (type) {
            case 1:
                lutFilter.setSmoothStrength(strength);
                lutDirty = true;
                break;
            case 4:
                lutFilter.setWhitenStrength(strength);
                lutDirty = true;
                break;
            case 8:
                lutFilter.setReddenStrength(strength);
                lutDirty = true;
                break;
            default:
                break;
        }
    }
}
