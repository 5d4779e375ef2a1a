// Stand-in for LibGDX's Box2D Body, handed on to one jbox2d body (whose user data is this wrapper).
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class Body {
    final org.jbox2d.dynamics.Body body;
    private final Vector2 position = new Vector2(), velocity = new Vector2(), localPoint = new Vector2();

    Body(org.jbox2d.dynamics.Body body) {
        this.body = body;
        body.setUserData(this);
    }

    public Fixture createFixture(FixtureDef d) {
        return fixture(d.shape, d.friction, d.restitution, d.density, d.filter.categoryBits, d.filter.maskBits);
    }

    private Fixture fixture(Shape shape, float friction, float restitution, float density, short category, short mask) {
        org.jbox2d.dynamics.FixtureDef d = new org.jbox2d.dynamics.FixtureDef();
        d.shape = shape.shape;
        d.friction = friction;
        d.restitution = restitution;
        d.density = density;
        d.filter.categoryBits = category & 0xFFFF;
        d.filter.maskBits = mask & 0xFFFF;
        return new Fixture(body.createFixture(d));
    }

    /** A kept vector, refilled on each call. */
    public Vector2 getPosition() {
        return position.set(body.getPosition().x, body.getPosition().y);
    }

    /** A kept vector, refilled on each call. */
    public Vector2 getLinearVelocity() {
        return velocity.set(body.getLinearVelocity().x, body.getLinearVelocity().y);
    }

    /** A kept vector, refilled on each call. */
    public Vector2 getLocalPoint(Vector2 worldPoint) {
        org.jbox2d.common.Vec2 p = body.getLocalPoint(World.vec(worldPoint));
        return localPoint.set(p.x, p.y);
    }

    /** Radians. */
    public float getAngle() {
        return body.getAngle();
    }

    public void setAngularDamping(float damping) {
        body.setAngularDamping(damping);
    }

    public void setLinearDamping(float damping) {
        body.setLinearDamping(damping);
    }

    public void setAngularVelocity(float omega) {
        body.setAngularVelocity(omega);
    }

    /** The ball: it rotates, its angle is drawn. */
    public void setBullet(boolean bullet) {
        body.setBullet(bullet);
    }

    /** The players: drawn unrotated. */
    public void setFixedRotation(boolean fixed) {
        body.setFixedRotation(fixed);
    }

    public void setLinearVelocity(float x, float y) {
        body.setLinearVelocity(new org.jbox2d.common.Vec2(x, y));
    }

    public void setLinearVelocity(Vector2 v) {
        setLinearVelocity(v.x, v.y);
    }

    public void setTransform(float x, float y, float angle) {
        body.setTransform(new org.jbox2d.common.Vec2(x, y), angle);
    }

    public void setTransform(Vector2 position, float angle) {
        setTransform(position.x, position.y, angle);
    }

}
