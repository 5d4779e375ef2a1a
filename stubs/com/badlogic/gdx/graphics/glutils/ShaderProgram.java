// Stand-in for LibGDX's ShaderProgram: reads both shader sources (so a missing file fails as it would); compiles nothing.
package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.math.Matrix4;

public class ShaderProgram {
    private boolean disposed;

    public ShaderProgram(FileHandle vertexShader, FileHandle fragmentShader) {
        vertexShader.readString();
        fragmentShader.readString();
    }

    public void setAttributef(String name, float v1, float v2, float v3, float v4) {
    }

    public void begin() {
    }

    public void setUniformMatrix(String name, Matrix4 matrix) {
    }

    public void setUniformi(String name, int value) {
    }

    public void end() {
    }

    public void dispose() {
        disposed = true;
    }
}
