/*
 * GL filter whose vertex shader multiplies each input texture coordinate by a 4x4 uniform before
 * sampling. One matrix can therefore scale, rotate or shift the sampled image while vertex
 * positions pass through unchanged. The matrix starts as identity, is registered as a uniform in
 * onInit, and is pushed again whenever setTextureMatrix is called.
 */
package com.lorvavan.chat.module.live;

import android.opengl.Matrix;

import com.zenralix.media.filter.GlFilter;

/**
 * 自定义的GLFilter，用于控制纹理的Matrix，实现缩放、旋转、平移、剪切等变换
 */

public final class TextureMatrixFilter extends GlFilter {

    /**
     * Column-major 4x4 in android.opengl.Matrix layout. After setTextureMatrix, the field holds
     * the caller's array itself, so onInit pushes whatever that array contains at that time.
     */
    float[] textureMatrix;

    public TextureMatrixFilter() {
        super("attribute vec4 position;\n" +
                        "attribute vec4 inputTextureCoordinate;\n" +
                        "varying vec2 textureCoordinate;\n" +
                        "\n" +
                        "uniform mat4 textureMatrix;\n" +
                        "\n" +
                        "void main() {\n" +
                        "    gl_Position = position;\n" +
                        "    textureCoordinate = (textureMatrix * inputTextureCoordinate).xy;\n" +
                        "}\n"
                , "varying highp vec2 textureCoordinate;\n" +
                        " \n" +
                        "uniform sampler2D inputImageTexture;\n" +
                        " \n" +
                        "void main()\n" +
                        "{\n" +
                        "     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                        "}");
        textureMatrix = new float[16];
        Matrix.setIdentityM(textureMatrix, 0);
    }

    @Override
    public final void onInit() {
        super.onInit();

        // Registered after super.onInit, which supplies the program the uniform is bound to.
        uniforms.put("textureMatrix", new MatrixUniform(program, "textureMatrix"));
        setParam("textureMatrix", textureMatrix);
    }

    public void setTextureMatrix(float[] textureMatrix) {
        this.textureMatrix = textureMatrix;
        setParam("textureMatrix", textureMatrix);
    }
}
