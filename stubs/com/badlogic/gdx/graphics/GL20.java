// Stand-in for LibGDX's GL20: the constant and the GL calls the files make.
package com.badlogic.gdx.graphics;

public interface GL20 {
    int GL_COLOR_BUFFER_BIT = 16384;

    void glClearColor(float r, float g, float b, float a);

    void glClear(int mask);

    void glEnable(int cap);

    void glDisable(int cap);

    void glBlendFunc(int sfactor, int dfactor);
}
