// Stand-in for LibGDX's Matrix4 (the camera's combined matrix); column-major 4x4 values.
package com.badlogic.gdx.math;

public class Matrix4 {
    public final float[] val = new float[16];

    public Matrix4() {
        val[0] = val[5] = val[10] = val[15] = 1;
    }

    public Matrix4 cpy() {
        Matrix4 c = new Matrix4();
        System.arraycopy(val, 0, c.val, 0, 16);
        return c;
    }

    public Matrix4 scl(float s) {
        val[0] *= s;
        val[5] *= s;
        val[10] *= s;
        return this;
    }
}
