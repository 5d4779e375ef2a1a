// Stand-in for LibGDX's Box2D World, handed on to a jbox2d world (values pass through unchanged, in metres).
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.joints.DistanceJointDef;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;
import com.badlogic.gdx.physics.box2d.joints.MouseJointDef;
import org.jbox2d.collision.AABB;
import org.jbox2d.common.Vec2;

/**
 * Only sets a flag; LibGDX's dispose frees the native world.
 */
public class World {
    private final org.jbox2d.dynamics.World world;
    private boolean disposed;

    public World(Vector2 gravity, boolean doSleep) {
        world = new org.jbox2d.dynamics.World(vec(gravity));
        world.setAllowSleep(doSleep);
        // Box2D makes no contact between two chains; jbox2d throws on such a pair (a dynamic chain box
        // of BodyFactory meeting a wall), so the pair is filtered out here.
        world.setContactFilter(new org.jbox2d.callbacks.ContactFilter() {
            public boolean shouldCollide(org.jbox2d.dynamics.Fixture a, org.jbox2d.dynamics.Fixture b) {
                return (a.getType() != org.jbox2d.collision.shapes.ShapeType.CHAIN
                        || b.getType() != org.jbox2d.collision.shapes.ShapeType.CHAIN) && super.shouldCollide(a, b);
            }
        });
    }

    static Vec2 vec(Vector2 v) {
        return new Vec2(v.x, v.y);
    }

    public Body createBody(BodyDef def) {
        org.jbox2d.dynamics.BodyDef d = new org.jbox2d.dynamics.BodyDef();
        // A kinematic body becomes static here; LibGDX keeps it kinematic.
        d.type = def.type == BodyDef.BodyType.DynamicBody ? org.jbox2d.dynamics.BodyType.DYNAMIC
                : org.jbox2d.dynamics.BodyType.STATIC;
        d.position.set(def.position.x, def.position.y);
        d.bullet = def.bullet;
        return new Body(world.createBody(d));
    }

    public Joint createJoint(JointDef def) {
        if (def instanceof MouseJointDef) {
            MouseJointDef m = (MouseJointDef) def;
            return mouse(m.bodyA, m.bodyB, m.collideConnected, m.target, m.maxForce, m.frequencyHz, m.dampingRatio);
        }
        // Any def other than a mouse one is cast to a distance def, so other joint types throw
        // here; LibGDX builds each type.
        DistanceJointDef d = (DistanceJointDef) def;
        org.jbox2d.dynamics.joints.DistanceJointDef j = new org.jbox2d.dynamics.joints.DistanceJointDef();
        j.bodyA = d.bodyA.body;
        j.bodyB = d.bodyB.body;
        j.collideConnected = d.collideConnected;
        j.localAnchorA.set(vec(d.localAnchorA));
        j.localAnchorB.set(vec(d.localAnchorB));
        j.length = d.length;
        return new Joint(world.createJoint(j));
    }

    private Joint mouse(Body a, Body b, boolean collide, Vector2 target, float maxForce, float hz, float damping) {
        org.jbox2d.dynamics.joints.MouseJointDef j = new org.jbox2d.dynamics.joints.MouseJointDef();
        j.bodyA = a.body;
        j.bodyB = b.body;
        j.collideConnected = collide;
        j.target.set(vec(target));
        j.maxForce = maxForce;
        j.frequencyHz = hz;
        j.dampingRatio = damping;
        return new MouseJoint((org.jbox2d.dynamics.joints.MouseJoint) world.createJoint(j));
    }

    public void destroyJoint(Joint joint) {
        world.destroyJoint(joint.joint);
    }

    public void QueryAABB(QueryCallback callback, float lowerX, float lowerY, float upperX, float upperY) {
        world.queryAABB(f -> callback.reportFixture((Fixture) f.getUserData()),
                new AABB(new Vec2(lowerX, lowerY), new Vec2(upperX, upperY)));
    }

    public void setContactListener(ContactListener listener) {
        world.setContactListener(new org.jbox2d.callbacks.ContactListener() {
            public void beginContact(org.jbox2d.dynamics.contacts.Contact c) {
                listener.beginContact(new Contact(c));
            }

            public void endContact(org.jbox2d.dynamics.contacts.Contact c) {
                listener.endContact(new Contact(c));
            }

            // These reach no listener; LibGDX hands both on to it.
            public void preSolve(org.jbox2d.dynamics.contacts.Contact c, org.jbox2d.collision.Manifold m) {
            }

            public void postSolve(org.jbox2d.dynamics.contacts.Contact c, org.jbox2d.callbacks.ContactImpulse i) {
            }
        });
    }

    public void step(float timeStep, int velocityIterations, int positionIterations) {
        world.step(timeStep, velocityIterations, positionIterations);
    }

    public void clearForces() {
        world.clearForces();
    }

    public void dispose() {
        disposed = true;
    }
}
