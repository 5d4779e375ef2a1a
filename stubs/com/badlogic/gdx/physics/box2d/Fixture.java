// Stand-in for LibGDX's Box2D Fixture, handed on to one jbox2d fixture (whose user data is this wrapper).
package com.badlogic.gdx.physics.box2d;

public class Fixture {
    private final org.jbox2d.dynamics.Fixture f;
    private Object userData;

    Fixture(org.jbox2d.dynamics.Fixture f) {
        this.f = f;
        f.setUserData(this);
    }

    public void setUserData(Object userData) {
        this.userData = userData;
    }

    public Object getUserData() {
        return userData;
    }

    public boolean testPoint(float x, float y) {
        return f.testPoint(new org.jbox2d.common.Vec2(x, y));
    }

    public Body getBody() {
        return (Body) f.getBody().getUserData();
    }
}
