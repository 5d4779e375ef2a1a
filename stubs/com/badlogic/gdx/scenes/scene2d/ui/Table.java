// Stand-in for LibGDX's Table (with its Group members): add puts the actor among the children and
// returns a Cell; no layout is computed. Keeps the background it is given.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class Table extends Actor {
    private TextureRegionDrawable background;

    public Cell add(Actor actor) {
        addChild(actor);
        return new Cell();
    }

    /** An empty cell. */
    public Cell add() {
        return new Cell();
    }

    public Cell row() {
        return new Cell();
    }

    public void setBackground(TextureRegionDrawable background) {
        this.background = background;
    }

    public TextureRegionDrawable getBackground() {
        return background;
    }

    public void setFillParent(boolean fill) {
    }

    public void clearChildren() {
        clearChildrenOf();
    }

    /** Group.addActor */
    public void addActor(Actor actor) {
        addChild(actor);
    }

    /** Group.removeActor */
    public boolean removeActor(Actor actor) {
        return removeChild(actor);
    }

    /** Alignment, not laid out. */
    public Table top() { return this; }
    public Table center() { return this; }
    public Table bottom() { return this; }
    public Table left() { return this; }
    public Table right() { return this; }

    public Table padTop(float pad) { return this; }
    public Table padLeft(float pad) { return this; }
    public Table padBottom(float pad) { return this; }

    public Table align(int align) { return this; }
}
