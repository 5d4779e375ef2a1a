// Stand-in for LibGDX's Box2D BodyDef; World.createBody hands it on to jbox2d.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class BodyDef {
    public enum BodyType {
        StaticBody, DynamicBody
    }

    /** The body type under its two names; whichever was set counts (neither: static). */
    public BodyType type, a;
    /** position */
    public final Vector2 b = new Vector2();
    /** bullet */
    public boolean j;
}
