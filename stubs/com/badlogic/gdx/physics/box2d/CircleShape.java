// Stand-in for LibGDX's Box2D CircleShape (a jbox2d circle).
package com.badlogic.gdx.physics.box2d;

public class CircleShape extends Shape {
    public CircleShape() {
        super(new org.jbox2d.collision.shapes.CircleShape());
    }

}
