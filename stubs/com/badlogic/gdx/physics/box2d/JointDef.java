// Stand-in for LibGDX's Box2D JointDef: base of the joint definitions World.createJoint takes.
package com.badlogic.gdx.physics.box2d;

public class JointDef {
    public Body bodyA, bodyB;
    public boolean collideConnected;
}
