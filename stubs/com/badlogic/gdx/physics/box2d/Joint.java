// Stand-in for LibGDX's Box2D Joint, handed on to one jbox2d joint.
package com.badlogic.gdx.physics.box2d;

public class Joint {
    protected final org.jbox2d.dynamics.joints.Joint joint;

    protected Joint(org.jbox2d.dynamics.joints.Joint joint) {
        this.joint = joint;
    }
}
