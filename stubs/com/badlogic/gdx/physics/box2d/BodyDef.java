// Stand-in for LibGDX's Box2D BodyDef; World.createBody hands it on to jbox2d.
package com.badlogic.gdx.physics.box2d;

public class BodyDef {
    public enum BodyType {
        StaticBody, DynamicBody
    }

    /** The body type under its two names; whichever was set counts (neither: static). */
    public BodyType type, a;
    /** position */
    public final g1.m_2 b = new g1.m_2();
    /** bullet */
    public boolean j;
}
