package builders;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.DistanceJointDef;
import math.Vec2;

public class JointFactory {

    /**
     * A distance joint keeping the local anchors anchorA of a and anchorB of b length apart. All in
     * pixels, divided by 32.
     */
    public static Joint createJoint(World world, Body a, Body b, Vec2 anchorA, Vec2 anchorB,
	    float length) {
	DistanceJointDef def = new DistanceJointDef();
	def.bodyA = a;
	def.bodyB = b;
	def.localAnchorA.d(anchorA.l / 32f, anchorA.m / 32f);
	def.localAnchorB.d(anchorB.l / 32f, anchorB.m / 32f);
	def.length = length / 32f;
	return world.createJoint(def);
    }
}
