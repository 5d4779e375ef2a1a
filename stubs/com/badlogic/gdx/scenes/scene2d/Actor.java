// Stand-in for LibGDX's Actor under its real member names; joined with l1.b_2 by inheritance.
package com.badlogic.gdx.scenes.scene2d;

public class Actor extends l1.b_2 {
    public boolean addListener(EventListener listener) {
        return m(listener);
    }

    public void setSize(float width, float height) {
        g0(width, height);
    }

    public void setPosition(float x, float y) {
        e0(x, y);
    }

    public float getWidth() {
        return K();
    }

    public float getHeight() {
        return y();
    }

    public void setWidth(float width) {
        g0(width, y());
    }

    public void setHeight(float height) {
        g0(K(), height);
    }
}
