// Stand-in for LibGDX's Mesh: renders nothing.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.graphics.glutils.ShaderProgram;

public class Mesh {
    private boolean disposed;

    public Mesh(boolean isStatic, int maxVertices, int maxIndices, VertexAttribute... attributes) {
    }

    /**
     * The vertices are dropped here, whereas LibGDX's Mesh copies them into its buffer.
     */
    public void setVertices(float[] vertices) {
    }

    public void setIndices(short[] indices) {
    }

    public void render(ShaderProgram shader, int primitiveType) {
    }

    public void dispose() {
        disposed = true;
    }
}
