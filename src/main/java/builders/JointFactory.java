package builders;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.DistanceJointDef;

public class JointFactory {

    /**
     * A distance joint keeping the local anchors anchorA of a and anchorB of b length apart. All in
     * pixels, divided by 32.
     */
    public static Joint createJoint(World world, Body a, Body b, Vector2 anchorA, Vector2 anchorB,
	    float length) {
	DistanceJointDef def = new DistanceJointDef();
	def.bodyA = a;
	def.bodyB = b;
	def.localAnchorA.set(anchorA.x / 32f, anchorA.y / 32f);
	def.localAnchorB.set(anchorB.x / 32f, anchorB.y / 32f);
	def.length = length / 32f;
	return world.createJoint(def);
    }
}
