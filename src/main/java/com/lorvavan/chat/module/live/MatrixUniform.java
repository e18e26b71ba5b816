package com.lorvavan.chat.module.live;

import android.opengl.GLES20;

import com.zenralix.media.shader.ShaderParam;

/**
 * Binds a 4x4 float matrix uniform of one GL program.
 */
public final class MatrixUniform extends ShaderParam {

    public MatrixUniform(int program, String name) {
        this.name = name;
        // The location is resolved once. It is -1 when the program has no active uniform by this
        // name, and GL then ignores the upload.
        this.location = GLES20.glGetUniformLocation(program, name);
    }

    @Override
    public final void apply() {
        // With no value set, nothing is uploaded and the uniform keeps its previous contents.
        if (value == null) {
            return;
        }
        float[] matrix = (float[]) value;
        // Needs the owning program current and at least 16 floats. It is read column-major because
        // transpose must be false in GLES 2.0.
        GLES20.glUniformMatrix4fv(location, 1, false, matrix, 0);
    }

    @Override
    public final void unbind() {
    }
}
