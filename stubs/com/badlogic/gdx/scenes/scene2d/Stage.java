// Stand-in for LibGDX's Stage under its real member names; joined with l1.h_2 by inheritance.
package com.badlogic.gdx.scenes.scene2d;

public class Stage extends l1.h_2 {
    public void setViewport(s1.c_2 viewport) {
        r0(viewport);
    }

    public s1.c_2 getViewport() {
        return k0();
    }

    public void addActor(Actor actor) {
        R(actor);
    }

    public void act() {
        O();
    }

    public void draw() {
        Z();
    }

    public void dispose() {
        a();
    }
}
