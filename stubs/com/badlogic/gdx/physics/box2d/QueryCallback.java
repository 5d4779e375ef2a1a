// Stand-in for LibGDX's Box2D QueryCallback (World.QueryAABB reports each fixture whose box overlaps the query).
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.physics.box2d.Fixture;

public interface QueryCallback {
    boolean reportFixture(Fixture fixture);
}
