// Stand-in for LibGDX's Pixmap: keeps its size; holds no pixels.
package com.badlogic.gdx.graphics;

public class Pixmap {
    public enum Format { RGBA8888 }

    final int width, height;

    public Pixmap(int width, int height, Format format) {
        this.width = width;
        this.height = height;
    }

    public void setColor(Color color) {
    }

    public void fillRectangle(int x, int y, int width, int height) {
    }

    public void dispose() {
    }
}
