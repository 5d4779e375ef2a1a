// Stand-in for LibGDX's Box2D MouseJointDef under its real member names (World.s/createJoint hand it on to jbox2d).
package joints;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.JointDef;

public class MouseJointDef extends JointDef {
    public final Vector2 target = new Vector2();
    public float maxForce, frequencyHz, dampingRatio;
}
