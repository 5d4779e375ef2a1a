// Stand-in for LibGDX's Table (with its Group members): add puts the actor among the children and
// returns a Cell; no layout is computed. Keeps the background it is given.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class Table extends Actor {
    private o1.l_2 background;

    /** add(actor) */
    public Cell Q0(l1.b_2 actor) {
        addChild(actor);
        return new Cell();
    }

    /** add(): an empty cell */
    public Cell P0() {
        return new Cell();
    }

    /** row */
    public Cell r1() {
        return new Cell();
    }

    /** setBackground */
    public void T0(o1.l_2 background) {
        this.background = background;
    }

    public o1.l_2 getBackground() {
        return background;
    }

    /** setFillParent */
    public void O0(boolean fill) {
    }

    /** clearChildren */
    public void p1() {
        clearChildrenOf();
    }

    /** Group.addActor */
    public void r0(l1.b_2 actor) {
        addChild(actor);
    }

    /** Group.removeActor */
    public boolean D0(l1.b_2 actor) {
        return removeChild(actor);
    }

    /** top, center, bottom, left, right: alignment, not laid out */
    public Table u1() { return this; }
    public Table V0() { return this; }
    public Table U0() { return this; }
    public Table k1() { return this; }
    public Table q1() { return this; }

    /** table pads */
    public Table o1(float pad) { return this; }
    public Table n1(float pad) { return this; }
    public Table m1(float pad) { return this; }

    public Cell add(Actor actor) {
        return Q0(actor);
    }

    public Cell row() {
        return r1();
    }

    public void setBackground(o1.l_2 background) {
        T0(background);
    }

    public void setFillParent(boolean fill) {
        O0(fill);
    }

    public Table center() { return this; }
    public Table top() { return this; }
    public Table bottom() { return this; }
    public Table align(int align) { return this; }

    public void clearChildren() {
        p1();
    }
}
