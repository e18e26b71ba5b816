/*
 * Darkens the frame toward its edges in one fragment pass whose only uniform is the input texture;
 * pixels within 0.25 of the center in texture coordinates are copied unchanged, and farther ones
 * have their color scaled by a smoothstep falloff while alpha is kept.
 */
package com.zenralix.media.filter;

/**
 * 暗角滤镜
 */
public final class VignetteFilter extends GlFilter {

    /**
     * Intensity is smoothstep(0, 0.75, 1 − d): 1.0 at d = 0.25, so the darkening starts without a
     * seam, about 0.74 at an edge midpoint (d = 0.5) and about 0.34 at a corner (d ≈ 0.71).
     * Distance is measured in texture space, so the untouched area is an ellipse on non-square
     * frames.
     */
    public VignetteFilter() {
        super("" +
                        "attribute vec4 position;\n" +
                        "attribute vec4 inputTextureCoordinate;\n" +
                        " \n" +
                        "varying vec2 textureCoordinate;\n" +
                        " \n" +
                        "void main()\n" +
                        "{\n" +
                        "    gl_Position = position;\n" +
                        "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                        "}",
                "" +
                        "precision highp float;\n" +
                        "varying vec2 textureCoordinate;\n" +
                        " \n" +
                        "uniform sampler2D inputImageTexture;\n" +
                        " \n" +
                        "const vec2 textureCenter = vec2(0.5, 0.5);" +
                        "const float darkStart = 0.25;" +
                        "const float darkEnd = 1.0; \n" +
                        "void main()\n" +
                        "{\n" +
                        "    vec4 imageColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                        "    float dis_center = distance(textureCoordinate, textureCenter);\n" +
                        "    if(dis_center > darkStart) {\n" +
                        "        float intensity = smoothstep(0.0, darkEnd - darkStart, darkEnd - dis_center);\n" +
                        "        gl_FragColor = vec4(imageColor.rgb * intensity, imageColor.a);\n" +
                        "    } else {\n" +
                        "        gl_FragColor = imageColor;\n" +
                        "    }" +
                        "}");
    }
}
