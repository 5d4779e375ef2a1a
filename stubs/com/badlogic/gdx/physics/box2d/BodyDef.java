// Stand-in for LibGDX's Box2D BodyDef; World.createBody hands it on to jbox2d.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class BodyDef {
    public enum BodyType {
        StaticBody, DynamicBody
    }

    /** Unset: static. */
    public BodyType type;
    public final Vector2 position = new Vector2();
    public boolean bullet;
}
