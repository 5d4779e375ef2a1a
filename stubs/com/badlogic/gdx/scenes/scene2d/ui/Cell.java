// Stand-in for LibGDX's table Cell: every setter chains and nothing is laid out.
package com.badlogic.gdx.scenes.scene2d.ui;

/**
 * Each argument is ignored, unlike LibGDX, which keeps it for the table's layout.
 */
public class Cell {
    public Cell colspan(int n) { return this; }
    public Cell width(float w) { return this; }
    public Cell height(float h) { return this; }
    public Cell padTop(float pad) { return this; }
    public Cell padRight(float pad) { return this; }
    public Cell padLeft(float pad) { return this; }
    public Cell padBottom(float pad) { return this; }
    public Cell left() { return this; }
    public Cell expand() { return this; }
    public Cell right() { return this; }
    public Cell size(float w, float h) { return this; }

    public Cell fill() { return this; }
    public Cell pad(float pad) { return this; }
}
