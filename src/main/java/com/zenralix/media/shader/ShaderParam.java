package com.zenralix.media.shader;

import android.opengl.GLES20;

/**
 * One uniform of a GL program: its name, location and the value uploaded by apply().
 */
public abstract class ShaderParam {

    public enum ParamType {
        FLOAT1, POINT_F
    }

    public String name;
    public int location = -1;
    public Object value;

    /**
     * Uploads the value; the owning program must be current.
     */
    public abstract void apply();

    /**
     * Undoes what apply() bound, if anything.
     */
    public abstract void unbind();

    /**
     * Makes the param of the given type for a uniform of program.
     */
    public static ShaderParam create(int program, String name, ParamType type) {
        ShaderParam param = type == ParamType.POINT_F ? new PointParam() : new FloatParam();
        param.name = name;
        param.location = GLES20.glGetUniformLocation(program, name);
        return param;
    }

    static final class FloatParam extends ShaderParam {
        @Override
        public void apply() {
            if (value instanceof Float) {
                GLES20.glUniform1f(location, (Float) value);
            }
        }

        @Override
        public void unbind() {
        }
    }

    static final class PointParam extends ShaderParam {
        @Override
        public void apply() {
            if (value instanceof float[]) {
                GLES20.glUniform2fv(location, 1, (float[]) value, 0);
            }
        }

        @Override
        public void unbind() {
        }
    }
}
