// Stand-in for LibGDX's Box2D MouseJointDef under short names: b bodyA, c bodyB, d collideConnected, e target,
// f maxForce, g frequencyHz, h dampingRatio (World.s hands it on to a jbox2d mouse joint).
package k1;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

public class MouseJointDef {
    public Body b, c;
    public boolean d;
    public final Vector2 e = new Vector2();
    public float f, g, h;
}
