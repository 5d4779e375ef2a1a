// Stand-in for LibGDX's Box2D QueryCallback (World.k reports each fixture whose box overlaps the query).
package physics;

import com.badlogic.gdx.physics.box2d.Fixture;

public interface QueryCallback {
    boolean reportFixture(Fixture fixture);
}
