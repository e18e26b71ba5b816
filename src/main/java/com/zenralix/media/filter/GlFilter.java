package com.zenralix.media.filter;

import android.opengl.GLES20;
import android.util.SparseArray;

import com.zenralix.media.filter.texture.FrameBuffer;
import com.zenralix.media.filter.texture.RenderTarget;
import com.zenralix.media.filter.texture.TextureInput;
import com.zenralix.media.gl.GlUtils;
import com.zenralix.media.shader.ShaderParam;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A GL program drawing a full-screen quad. Input i is bound to the sampler
 * "inputImageTexture" (i = 0) or "inputImageTexture{i+1}"; uniforms are ShaderParams by name.
 * The program is built on the GL thread by init(), which draw() runs when needed.
 */
public class GlFilter {

    public static final String NO_FILTER_VERTEX_SHADER = "" +
            "attribute vec4 position;\n" +
            "attribute vec4 inputTextureCoordinate;\n" +
            "varying vec2 textureCoordinate;\n" +
            "void main()\n" +
            "{\n" +
            "    gl_Position = position;\n" +
            "    textureCoordinate = inputTextureCoordinate.xy;\n" +
            "}";

    public static final String NO_FILTER_FRAGMENT_SHADER = "" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "void main()\n" +
            "{\n" +
            "    gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
            "}";

    private static final float[] CUBE = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    private static final float[] TEXTURE = {0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f};

    private final String vertexShader;
    private final String fragmentShader;
    private final FloatBuffer cubeBuffer = toBuffer(CUBE);
    private final FloatBuffer textureBuffer = toBuffer(TEXTURE);
    private final SparseArray<TextureInput> inputs = new SparseArray<>();
    private FrameBuffer outputBuffer;
    private String name;
    private boolean enable = true;

    protected int program;
    protected boolean initialized;
    protected int width;
    protected int height;
    protected final Map<String, ShaderParam> uniforms = new LinkedHashMap<>();
    protected final TargetPool targetPool = new TargetPool();

    public GlFilter() {
        this(NO_FILTER_VERTEX_SHADER, NO_FILTER_FRAGMENT_SHADER);
    }

    public GlFilter(String vertexShader, String fragmentShader) {
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void init() {
        program = GlUtils.createProgram(vertexShader, fragmentShader);
        if (program == 0) {
            return;
        }
        onInit();
        initialized = true;
    }

    /**
     * Runs right after the program is built, to register uniforms.
     */
    protected void onInit() {
    }

    public void release() {
        if (program != 0) {
            GLES20.glDeleteProgram(program);
            program = 0;
        }
        uniforms.clear();
        targetPool.release();
        initialized = false;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setInputTexture(int index, TextureInput input) {
        inputs.put(index, input);
    }

    public TextureInput getInputTexture(int index) {
        return inputs.get(index);
    }

    /**
     * Draws into this buffer instead of the target draw() is given.
     */
    public void setOutputBuffer(FrameBuffer outputBuffer) {
        this.outputBuffer = outputBuffer;
    }

    public void onSizeChanged(int width, int height) {
        this.width = width;
        this.height = height;
    }

    protected void addParam(String name, ShaderParam.ParamType type, Object value) {
        declareParam(name, type);
        setParam(name, value);
    }

    protected void declareParam(String name, ShaderParam.ParamType type) {
        uniforms.put(name, ShaderParam.create(program, name, type));
    }

    /**
     * Sets the value the next draw uploads; unknown names are ignored.
     */
    public void setParam(String name, Object value) {
        ShaderParam param = uniforms.get(name);
        if (param != null) {
            param.value = value;
        }
    }

    public void draw(RenderTarget renderTarget) {
        if (!initialized) init();
        if (!initialized) return;
        RenderTarget target = outputBuffer != null ? outputBuffer : renderTarget;
        target.bind();
        GLES20.glUseProgram(program);
        for (int i = 0; i < inputs.size(); i++) {
            int index = inputs.keyAt(i);
            TextureInput input = inputs.valueAt(i);
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + index);
            GLES20.glBindTexture(input.getTextureTarget(), input.getTextureId());
            String sampler = index == 0 ? "inputImageTexture" : "inputImageTexture" + (index + 1);
            GLES20.glUniform1i(GLES20.glGetUniformLocation(program, sampler), index);
        }
        for (ShaderParam param : uniforms.values()) {
            param.apply();
        }
        int position = GLES20.glGetAttribLocation(program, "position");
        int coordinate = GLES20.glGetAttribLocation(program, "inputTextureCoordinate");
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, cubeBuffer);
        GLES20.glEnableVertexAttribArray(position);
        GLES20.glVertexAttribPointer(coordinate, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
        GLES20.glEnableVertexAttribArray(coordinate);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(coordinate);
        for (ShaderParam param : uniforms.values()) {
            param.unbind();
        }
        target.unbind();
    }

    private static FloatBuffer toBuffer(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }

    /**
     * Offscreen buffers reused across frames, one per size; obtain() hands out the next one.
     */
    public static final class TargetPool {
        private final List<FrameBuffer> buffers = new ArrayList<>();
        private int next;

        public FrameBuffer obtain(int width, int height) {
            for (int i = 0; i < buffers.size(); i++) {
                FrameBuffer buffer = buffers.get((next + i) % buffers.size());
                if (buffer.getWidth() == width && buffer.getHeight() == height) {
                    next = (next + i + 1) % buffers.size();
                    return buffer;
                }
            }
            FrameBuffer buffer = new FrameBuffer(width, height);
            buffers.add(buffer);
            return buffer;
        }

        public void release() {
            for (FrameBuffer buffer : buffers) {
                buffer.destroy();
            }
            buffers.clear();
            next = 0;
        }
    }
}
