// Stand-in for LibGDX's table Cell: every setter chains and nothing is laid out.
package com.badlogic.gdx.scenes.scene2d.ui;

public class Cell {
    /** colspan */
    public Cell c(int n) { return this; }
    /** width */
    public Cell y(float w) { return this; }
    /** height */
    public Cell i(float h) { return this; }
    /** pads */
    public Cell n(float pad) { return this; }
    public Cell o(float pad) { return this; }
    public Cell p(float pad) { return this; }
    public Cell q(float pad) { return this; }
    /** expand */
    public Cell k() { return this; }
    public Cell f() { return this; }
    /** right */
    public Cell r() { return this; }
    /** size */
    public Cell u(float w, float h) { return this; }

    public Cell colspan(int n) { return this; }
    public Cell expand() { return this; }
    public Cell fill() { return this; }
    public Cell width(float w) { return this; }
    public Cell height(float h) { return this; }
    public Cell pad(float pad) { return this; }
    public Cell padTop(float pad) { return this; }
    public Cell padBottom(float pad) { return this; }
    public Cell right() { return this; }
}
