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

    /** createFixture */
    public Fixture a(j1.FixtureDef d) {
        return fixture(d.a, d.b, d.c, d.d, d.f.a, d.f.b);
    }

    /** createFixture */
    public Fixture a(physics.FixtureDef d) {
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

    /** getPosition: a kept vector, refilled on each call */
    public Vector2 e() {
        return position.set(b.getPosition().x, b.getPosition().y);
    }

    /** getLinearVelocity: a kept vector, refilled on each call */
    public Vector2 c() {
        return velocity.set(b.getLinearVelocity().x, b.getLinearVelocity().y);
    }

    /** getLocalPoint: a kept vector, refilled on each call */
    public Vector2 d(Vector2 worldPoint) {
        org.jbox2d.common.Vec2 p = b.getLocalPoint(World.vec(worldPoint));
        return localPoint.set(p.x, p.y);
    }

    /** getAngle (radians) */
    public float b() {
        return b.getAngle();
    }

    /** setAngularDamping */
    public void g(float damping) {
        b.setAngularDamping(damping);
    }

    /** setLinearDamping */
    public void l(float damping) {
        b.setLinearDamping(damping);
    }

    /** setAngularVelocity */
    public void h(float omega) {
        b.setAngularVelocity(omega);
    }

    /** setAngularVelocity */
    public void k(float omega) {
        h(omega);
    }

    /** setBullet (the ball: it rotates, its angle is drawn) */
    public void i(boolean bullet) {
        b.setBullet(bullet);
    }

    /** setFixedRotation (the players: drawn unrotated) */
    public void j(boolean fixed) {
        b.setFixedRotation(fixed);
    }

    public void setLinearVelocity(float x, float y) {
        b.setLinearVelocity(new org.jbox2d.common.Vec2(x, y));
    }

    /** setLinearVelocity */
    public void m(float x, float y) {
        setLinearVelocity(x, y);
    }

    /** setLinearVelocity */
    public void n(Vector2 v) {
        setLinearVelocity(v.x, v.y);
    }

    public void setTransform(float x, float y, float angle) {
        b.setTransform(new org.jbox2d.common.Vec2(x, y), angle);
    }

    public void setTransform(Vector2 position, float angle) {
        setTransform(position.x, position.y, angle);
    }

    /** setTransform */
    public void o(float x, float y, float angle) {
        setTransform(x, y, angle);
    }
}
