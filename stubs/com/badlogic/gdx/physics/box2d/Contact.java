// Stand-in for LibGDX's Box2D Contact: the two fixtures of a jbox2d contact.
package com.badlogic.gdx.physics.box2d;

public class Contact {
    private final org.jbox2d.dynamics.contacts.Contact c;

    Contact(org.jbox2d.dynamics.contacts.Contact c) {
        this.c = c;
    }

    public Fixture getFixtureA() {
        return (Fixture) c.getFixtureA().getUserData();
    }

    public Fixture getFixtureB() {
        return (Fixture) c.getFixtureB().getUserData();
    }
}
