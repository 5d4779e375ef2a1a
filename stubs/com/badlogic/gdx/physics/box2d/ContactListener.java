// Stand-in for LibGDX's Box2D ContactListener (World.setContactListener registers it; jbox2d's begin/end contacts reach it).
package com.badlogic.gdx.physics.box2d;

public interface ContactListener {
    void beginContact(Contact contact);

    void endContact(Contact contact);
}
