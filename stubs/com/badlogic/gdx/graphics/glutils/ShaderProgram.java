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

    /** setAttributef */
    public void Z(String name, float v1, float v2, float v3, float v4) {
    }

    /** begin */
    public void B() {
    }

    /** setUniformMatrix */
    public void b0(String name, Matrix4 matrix) {
    }

    /** setUniformi */
    public void f0(String name, int value) {
    }

    /** end */
    public void h() {
    }

    /** dispose */
    public void a() {
        disposed = true;
    }
}
