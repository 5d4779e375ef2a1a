// Stand-in for LibGDX's Box2D DistanceJointDef (World.createJoint hands it on to a jbox2d distance joint).
package com.badlogic.gdx.physics.box2d.joints;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.JointDef;

public class DistanceJointDef extends JointDef {
    public final Vector2 localAnchorA = new Vector2(), localAnchorB = new Vector2();
    public float length = 1;
}
