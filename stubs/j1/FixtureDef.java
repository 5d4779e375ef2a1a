// Stand-in for LibGDX's Box2D FixtureDef under short names: a shape, b friction, c restitution, d density, f filter.
package j1;

import com.badlogic.gdx.physics.box2d.Shape;

public class FixtureDef {
    public Shape a;
    public float b = 0.2f, c, d;
    public final Filter f = new Filter();
}
