/*
 * Builds the static Box2D outline of a 440 by 740 pixel field, in world units of pixels/32. A
 * chain runs down each side, and its ends turn in to x 125 and x 305, leaving a 180-pixel opening
 * at y 56 and at y 684. Round posts sit where those chains meet x 0 and x 440, a midline uses
 * category 0x0008, and full-width lines run at y 0 and y 740. The nameTime setting decides whether
 * an extra BodyFactory body is added or the light's contact filter is set.
 */
package app.match;

import app.game.MainGame;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ChainShape;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;
import builders.BodyFactory;
import box2dLight.Light;

public class Boundaries {
    /**
     * Restitution and density are both 0, so every fixture built here gets 0 for each.
     */
    private float friction;
    private float restitution;
    private float density;

    public Boundaries(World world, Light light) {
	friction = 0.3f;
	restitution = 0;
	density = 0;

	/* left wall */

	Vector2[] bottom = {
		new Vector2(125 / 32f, 684 / 32f),
		new Vector2(0, 684 / 32f),
		new Vector2(0, 56 / 32f),
		new Vector2(125 / 32f, 56 / 32f),

	};

	createChain(world, bottom, (short) 0x0001);

	createPost(world, bottom[1].x * 32, bottom[1].y
		* 32, 15);

	createPost(world, bottom[2].x * 32, bottom[2].y
		* 32, 15);

	/* right wall */

	bottom[0] = new Vector2(305 / 32f, 56 / 32f);
	bottom[1] = new Vector2(440 / 32f, 56 / 32f);
	bottom[2] = new Vector2(440 / 32f, 684 / 32f);
	bottom[3] = new Vector2(305 / 32f, 684 / 32f);
	createChain(world, bottom, (short) 0x0001);

	MainGame game = ((MainGame) Gdx.app.getApplicationListener());
	if (game.settings.getString("nameTime").equals("nahar")) {

	    BodyFactory.createBody(world, 0, -30, 366.66666f, 2, true, true,
		    (short) 0x0001, 1, 1, 1);

	} else if (game.settings.getString("nameTime")
		.equals("ba3dazawal")) {

	    // Mask 6 covers bits 0x0002 and 0x0004, which includes the player category 2 set in
	    // Player.
	    light.setContactFilter((short) 0x0001, (short) 0,
		    (short) 6);
	}

	createPost(world, bottom[1].x * 32, bottom[1].y
		* 32, 15);

	createPost(world, bottom[2].x * 32, bottom[2].y
		* 32, 15);

	/* middle line */

	Vector2[] middel = {
		new Vector2(0, 370 / 32f),
		new Vector2(440 / 32f, 370 / 32f),

	};
	// Player fixtures use mask 61, which includes 0x0008, so players collide with this line.
	createChain(world, middel, (short) 0x0008);

	/* others walls */

	Vector2[] rest = {
		new Vector2(0, 0 / 32f),
		new Vector2(440 / 32f, 0 / 32f),

	};

	createChain(world, rest, (short) 0x0001);

	rest[0] = new Vector2(0, 740 / 32f);
	rest[1] = new Vector2(440 / 32f, 740 / 32f);

	createChain(world, rest, (short) 0x0001);

    }

    private Body createChain(World world, Vector2[] coordinates,
	    short category) {

	BodyDef bodyDef = new BodyDef();
	bodyDef.type = BodyDef.BodyType.StaticBody;

	Body body = world.createBody(bodyDef);

	ChainShape chainShape = new ChainShape();
	chainShape.createChain(coordinates);

	FixtureDef fixtureDef = new FixtureDef();
	fixtureDef.friction = friction;
	fixtureDef.density = restitution;
	fixtureDef.restitution = density;
	fixtureDef.filter.categoryBits = category;
	fixtureDef.shape = chainShape;

	body.createFixture(fixtureDef);

	// The fixture has already been created from the shape, so the shape can be freed here.
	chainShape.dispose();

	return body;
    }

    public Body createPost(World world, float x, float y,
	    float size) {

	BodyDef bodyDef = new BodyDef();

	bodyDef.type = BodyDef.BodyType.StaticBody;

	// Position arrives in pixels; the radius below is converted the same way, so a size of 15
	// gives 0.46875.
	bodyDef.position.set(x / 32f, y / 32f);

	bodyDef.bullet = true;

	Body postBody = world.createBody(bodyDef);

	CircleShape circleShape = new CircleShape();

	circleShape.setRadius(size / 32);

	FixtureDef fixtureDef = new FixtureDef();

	fixtureDef.density = restitution;

	fixtureDef.restitution = density;

	fixtureDef.friction = friction;

	fixtureDef.filter.categoryBits = 0x0001;

	fixtureDef.shape = circleShape;

	postBody.createFixture(fixtureDef);

	circleShape.dispose();

	return postBody;
    }

}
