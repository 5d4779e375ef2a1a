// Stand-in for LibGDX's Box2D MouseJointDef (World.createJoint hands it on to jbox2d).
package com.badlogic.gdx.physics.box2d.joints;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.JointDef;

public class MouseJointDef extends JointDef {
    public final Vector2 target = new Vector2();
    public float maxForce, frequencyHz, dampingRatio;
}
