// Stand-in for LibGDX's Box2D ChainShape (a jbox2d chain).
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class ChainShape extends Shape {
    public ChainShape() {
        super(new org.jbox2d.collision.shapes.ChainShape());
    }

    public void createChain(Vector2[] vertices) {
        org.jbox2d.common.Vec2[] v = new org.jbox2d.common.Vec2[vertices.length];
        for (int i = 0; i < v.length; i++) {
            v[i] = World.vec(vertices[i]);
        }
        ((org.jbox2d.collision.shapes.ChainShape) shape).createChain(v, v.length);
    }
}
