package com.zenralix.media.filter;

import com.zenralix.media.shader.ShaderParam;

/**
 * lut生成滤镜: draws the beauty lookup table from the base table of input 0. Whiten lifts the
 * tones on a log curve, redden warms the red channel, and smooth softens the contrast towards
 * the mid tones (a table can only change colours, not blur skin). Each strength is 0..1.
 */
public final class LutFilter extends GlFilter {

    private float smoothStrength = 0f;
    private float whitenStrength = 0f;
    private float reddenStrength = 0f;

    public LutFilter() {
        super(NO_FILTER_VERTEX_SHADER, "" +
                "precision highp float;\n" +
                "varying vec2 textureCoordinate;\n" +
                "uniform sampler2D inputImageTexture;\n" +
                "uniform float smooth_strength;\n" +
                "uniform float whiten_strength;\n" +
                "uniform float redden_strength;\n" +
                "void main()\n" +
                "{\n" +
                "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n" +
                "    vec3 rgb = color.rgb;\n" +
                "    if (whiten_strength > 0.0) {\n" +
                "        float beta = 1.0 + whiten_strength * 4.0;\n" +
                "        rgb = log(rgb * (beta - 1.0) + 1.0) / log(beta);\n" +
                "    }\n" +
                "    rgb.r = mix(rgb.r, sqrt(rgb.r), redden_strength * 0.5);\n" +
                "    rgb = mix(rgb, vec3(0.5) + (rgb - vec3(0.5)) * 0.85, smooth_strength);\n" +
                "    gl_FragColor = vec4(clamp(rgb, 0.0, 1.0), color.a);\n" +
                "}");
    }

    @Override
    protected void onInit() {
        addParam("smooth_strength", ShaderParam.ParamType.FLOAT1, smoothStrength);
        addParam("whiten_strength", ShaderParam.ParamType.FLOAT1, whitenStrength);
        addParam("redden_strength", ShaderParam.ParamType.FLOAT1, reddenStrength);
    }

    public void setSmoothStrength(float strength) {
        smoothStrength = strength;
        setParam("smooth_strength", strength);
    }

    public void setWhitenStrength(float strength) {
        whitenStrength = strength;
        setParam("whiten_strength", strength);
    }

    public void setReddenStrength(float strength) {
        reddenStrength = strength;
        setParam("redden_strength", strength);
    }
}
