// Stand-in for LibGDX's OrthographicCamera: a position and a combined matrix, remade on each update.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;

public class OrthographicCamera {
    public final Vector3 position = new Vector3();
    public Matrix4 combined = new Matrix4();

    public void setToOrtho(boolean yDown) {
    }

    public void update() {
        combined = new Matrix4();
    }
}
