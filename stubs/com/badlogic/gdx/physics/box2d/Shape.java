// Stand-in for LibGDX's Box2D Shape, holding a jbox2d shape (fixtures copy it, so dispose has nothing to free).
package com.badlogic.gdx.physics.box2d;

public abstract class Shape {
    final org.jbox2d.collision.shapes.Shape s;

    Shape(org.jbox2d.collision.shapes.Shape s) {
        this.s = s;
    }

    public void setRadius(float radius) {
        s.setRadius(radius);
    }

    public void dispose() {
    }
}
