// Stand-in for LibGDX's Box2D Shape, holding a jbox2d shape (fixtures copy it, so dispose has nothing to free).
package com.badlogic.gdx.physics.box2d;

public abstract class Shape {
    final org.jbox2d.collision.shapes.Shape shape;

    Shape(org.jbox2d.collision.shapes.Shape shape) {
        this.shape = shape;
    }

    public void setRadius(float radius) {
        shape.setRadius(radius);
    }

    public void dispose() {
    }
}
