// Stand-in for LibGDX's Box2D FixtureDef under its real member names.
package physics;

import com.badlogic.gdx.physics.box2d.Shape;

public class FixtureDef {
    public Shape shape;
    public float friction = 0.2f, restitution, density;
    public final FixtureFilter filter = new FixtureFilter();
}
