// Stand-in for LibGDX's Box2D Body, handed on to one jbox2d body (whose user data is this wrapper).
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class Body {
    final org.jbox2d.dynamics.Body b;
    private final Vector2 position = new Vector2(), velocity = new Vector2(), localPoint = new Vector2();

    Body(org.jbox2d.dynamics.Body b) {
        this.b = b;
        b.setUserData(this);
    }

    public Fixture createFixture(FixtureDef d) {
        return fixture(d.shape, d.friction, d.restitution, d.density, d.filter.categoryBits, d.filter.maskBits);
    }

    private Fixture fixture(Shape shape, float friction, float restitution, float density, short category, short mask) {
        org.jbox2d.dynamics.FixtureDef d = new org.jbox2d.dynamics.FixtureDef();
        d.shape = shape.s;
        d.friction = friction;
        d.restitution = restitution;
        d.density = density;
        d.filter.categoryBits = category & 0xFFFF;
        d.filter.maskBits = mask & 0xFFFF;
        return new Fixture(b.createFixture(d));
    }

    /** A kept vector, refilled on each call. */
    public Vector2 getPosition() {
        return position.set(b.getPosition().x, b.getPosition().y);
    }

    /** A kept vector, refilled on each call. */
    public Vector2 getLinearVelocity() {
        return velocity.set(b.getLinearVelocity().x, b.getLinearVelocity().y);
    }

    /** A kept vector, refilled on each call. */
    public Vector2 getLocalPoint(Vector2 worldPoint) {
        org.jbox2d.common.Vec2 p = b.getLocalPoint(World.vec(worldPoint));
        return localPoint.set(p.x, p.y);
    }

    /** getAngle (radians) */
    public float getAngle() {
        return b.getAngle();
    }

    public void setAngularDamping(float damping) {
        b.setAngularDamping(damping);
    }

    public void setLinearDamping(float damping) {
        b.setLinearDamping(damping);
    }

    public void setAngularVelocity(float omega) {
        b.setAngularVelocity(omega);
    }

    /** setBullet (the ball: it rotates, its angle is drawn) */
    public void setBullet(boolean bullet) {
        b.setBullet(bullet);
    }

    /** setFixedRotation (the players: drawn unrotated) */
    public void setFixedRotation(boolean fixed) {
        b.setFixedRotation(fixed);
    }

    public void setLinearVelocity(float x, float y) {
        b.setLinearVelocity(new org.jbox2d.common.Vec2(x, y));
    }

    public void setLinearVelocity(Vector2 v) {
        setLinearVelocity(v.x, v.y);
    }

    public void setTransform(float x, float y, float angle) {
        b.setTransform(new org.jbox2d.common.Vec2(x, y), angle);
    }

    public void setTransform(Vector2 position, float angle) {
        setTransform(position.x, position.y, angle);
    }

}
