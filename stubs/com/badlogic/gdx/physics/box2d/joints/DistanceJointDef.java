// Stand-in for LibGDX's Box2D DistanceJointDef (World.createJoint hands it on to a jbox2d distance joint).
package com.badlogic.gdx.physics.box2d.joints;

import com.badlogic.gdx.physics.box2d.JointDef;

public class DistanceJointDef extends JointDef {
    public final g1.m_2 localAnchorA = new g1.m_2(), localAnchorB = new g1.m_2();
    public float length = 1;
}
