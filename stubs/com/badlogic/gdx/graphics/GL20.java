// Stand-in for LibGDX's GL20: the constant and the GL calls the files make (k0.i_2.g calls e/q0 for glClearColor and glClear).
package com.badlogic.gdx.graphics;

public interface GL20 {
    int GL_COLOR_BUFFER_BIT = 16384;

    void glClearColor(float r, float g, float b, float a);

    void glClear(int mask);

    void glEnable(int cap);

    void glDisable(int cap);

    void glBlendFunc(int sfactor, int dfactor);

    /** glClearColor */
    default void e(float r, float g, float b, float a) {
        glClearColor(r, g, b, a);
    }

    /** glClear */
    default void q0(int mask) {
        glClear(mask);
    }
}
