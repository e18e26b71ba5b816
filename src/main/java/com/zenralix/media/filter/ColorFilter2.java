package com.zenralix.media.filter;

import com.zenralix.media.shader.ShaderParam;

/**
 * 调色滤镜: maps each colour of input 0 through the 512x512 lookup table of input 1 (8x8 tiles of
 * 64x64, blue picks the tile) when the lut is enabled; otherwise passes the input through.
 */
public final class ColorFilter2 extends GlFilter {

    private boolean lutEnabled = false;

    public ColorFilter2() {
        super(NO_FILTER_VERTEX_SHADER, "" +
                "precision highp float;\n" +
                "varying vec2 textureCoordinate;\n" +
                "uniform sampler2D inputImageTexture;\n" +
                "uniform sampler2D inputImageTexture2;\n" +
                "uniform float lut_enabled;\n" +
                "void main()\n" +
                "{\n" +
                "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n" +
                "    if (lut_enabled < 0.5) {\n" +
                "        gl_FragColor = color;\n" +
                "        return;\n" +
                "    }\n" +
                "    float blue = color.b * 63.0;\n" +
                "    vec2 quad1 = vec2(mod(floor(blue), 8.0), floor(floor(blue) / 8.0));\n" +
                "    vec2 quad2 = vec2(mod(ceil(blue), 8.0), floor(ceil(blue) / 8.0));\n" +
                "    vec2 offset = 0.5 / 512.0 + (0.125 - 1.0 / 512.0) * color.rg;\n" +
                "    vec4 color1 = texture2D(inputImageTexture2, quad1 * 0.125 + offset);\n" +
                "    vec4 color2 = texture2D(inputImageTexture2, quad2 * 0.125 + offset);\n" +
                "    gl_FragColor = vec4(mix(color1, color2, fract(blue)).rgb, color.a);\n" +
                "}");
    }

    @Override
    protected void onInit() {
        addParam("lut_enabled", ShaderParam.ParamType.FLOAT1, lutEnabled ? 1.0f : 0.0f);
    }

    public void setLutEnabled(boolean lutEnabled) {
        this.lutEnabled = lutEnabled;
        setParam("lut_enabled", lutEnabled ? 1.0f : 0.0f);
    }
}
