package builders;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ChainShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;

public class BodyFactory {

    /**
     * A box body centred on (x, y), width by height. Arguments are in pixels and divided by 32. The
     * box is a closed chain along its edges.
     */
    public static Body createBody(World world, float x, float y, float width, float height,
	    boolean isStatic, boolean bullet, short category, float friction, float restitution,
	    float density) {
	BodyDef bodyDef = new BodyDef();
	bodyDef.type = isStatic ? BodyDef.BodyType.StaticBody : BodyDef.BodyType.DynamicBody;
	bodyDef.position.set(x / 32f, y / 32f);
	bodyDef.bullet = bullet;
	Body body = world.createBody(bodyDef);

	float w = width / 32f / 2, h = height / 32f / 2;
	ChainShape shape = new ChainShape();
	shape.createChain(new Vector2[] { new Vector2(-w, -h), new Vector2(w, -h), new Vector2(w, h), new Vector2(-w, h),
		new Vector2(-w, -h) });

	FixtureDef fixtureDef = new FixtureDef();
	fixtureDef.shape = shape;
	fixtureDef.friction = friction;
	fixtureDef.restitution = restitution;
	fixtureDef.density = density;
	fixtureDef.filter.categoryBits = category;
	body.createFixture(fixtureDef);
	shape.dispose();
	return body;
    }
}
