// Stand-in for LibGDX's Box2D Fixture, handed on to one jbox2d fixture (whose user data is this wrapper).
package com.badlogic.gdx.physics.box2d;

public class Fixture {
    private final org.jbox2d.dynamics.Fixture fixture;
    private Object userData;

    Fixture(org.jbox2d.dynamics.Fixture fixture) {
        this.fixture = fixture;
        fixture.setUserData(this);
    }

    public void setUserData(Object userData) {
        this.userData = userData;
    }

    public Object getUserData() {
        return userData;
    }

    public boolean testPoint(float x, float y) {
        return fixture.testPoint(new org.jbox2d.common.Vec2(x, y));
    }

    public Body getBody() {
        return (Body) fixture.getBody().getUserData();
    }
}
