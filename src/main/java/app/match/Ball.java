package app.match;

import app.game.MainGame;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.World;
import j1.FixtureDef;

/**
 * Positions passed in and drawn are on a scale 32 times that of the physics world: createBody
 * divides by 32 and draw multiplies by 32 again.
 */
public class Ball {
    private MainGame game;

    private Body body;

    private AtlasRegion sprite;
    private AtlasRegion shadow;

    float maxSpeed;

    private float posX;
    private float posY;

    private float density;
    private float restitution;
    private float friction;
    private float linearDamping;
    private float angularDamping;

    public Ball(World world, float x, float y) {
	density = 1f;
	restitution = 5f;
	friction = 0.2f;
	linearDamping = 1f;
	angularDamping = 1f;
	this.game = ((MainGame) Gdx.app.getApplicationListener());

	this.sprite = game.atlas.findRegion(game.settings.getString("nameBall"));
	this.shadow = game.atlas.findRegion("shadowPlayer");
	body = createBody(world, x, y);

    }

    private Body createBody(World world, float x, float y) {

	BodyDef bodyDef = new BodyDef();
	bodyDef.a = BodyDef.BodyType.DynamicBody;
	bodyDef.b.set(x / 32, y / 32);

	Body body = world.n(bodyDef);

	CircleShape polygonShape = new CircleShape();

	// A radius of 15/32 = 0.46875 matches the 30 by 30 quad that draw places around the body
	// centre, with its origin at 15, 15.
	polygonShape.k(15f / 32f);

	FixtureDef fixtureDef = new FixtureDef();
	fixtureDef.a = polygonShape;
	fixtureDef.c = density;
	fixtureDef.d = restitution;
	fixtureDef.b = friction;
	fixtureDef.f.a = 0x0004;
	// 0x0033 contains the 0x0001 bit that Boundaries gives walls and posts. It does not contain
	// the 0x0008 bit of the middle line.
	fixtureDef.f.b = 0x0033;
	body.a(fixtureDef).e(this);
	body.i(true);
	body.l(linearDamping);
	body.g(angularDamping);

	polygonShape.a();

	return body;

    }

    public Vector2 getPosition() {
	return body.e();
    }

    public void draw(SpriteBatch batch) {
	posX = body.e().x * 32;
	posY = body.e().y * 32;

	if (game.settings.getString("nameTime").equals("nahar")) {
	    // Under "nahar" the shadow is drawn only while posX + 15 exceeds 169.23077. It is 35
	    // square, against the 30 of the ball, and shifted 2 on y.
	    if (posX + 15 > 169.23077f) {
		batch.draw(shadow, posX - 15, posY - 15 - 2, 35, 35);

	    }
	}

	Texture texture = sprite.getTexture();

	texture.setFilter(Texture.TextureFilter.Linear,
		Texture.TextureFilter.Linear);

	// the body angle is in radians, the batch expects degrees
	batch.draw(sprite.getTexture(), posX - 15, posY -
		15, 15, 15, 30, 30, 1, 1,
		body.b() * 57.295776f,
		sprite.getRegionX(), sprite.getRegionY(), 108, 108, false, false);

    }

    public void setAngularVelocity(float f) {
	body.h(f);
    }

    public void setLinearVelocity(float x, float y) {
	body.m(x, y);

    }

    public void applyImpulse(float x, float y, float z) {
	body.o(x, y, z);

    }

    public void update() {
	// maxSpeed never falls below 1. It is 1 while 1 / Gdx.graphics.getDeltaTime() exceeds 60, and
	// 60 * Gdx.graphics.getDeltaTime() otherwise, so a reading of 1/30 gives 2.
	if (1 / Gdx.graphics.getDeltaTime() > 60) {
	    maxSpeed = 1;
	} else {
	    maxSpeed = 60 * Gdx.graphics.getDeltaTime();
	}

	// Only values above a cap are clamped: 60 * maxSpeed for m and 25 * maxSpeed for l, which is
	// 60 and 25 when maxSpeed is 1.
	if (body.c().y > 60 * maxSpeed) {

	    body.m(body.c().x, 60 * maxSpeed);
	}

	if (body.c().x > 25 * maxSpeed) {

	    body.m(25 * maxSpeed, body.c().y);

	}

	// The edge is within 3 scaled units of 0 or 440 and body.c().l is exactly 0. In that case l is
	// set to 5 or -5, pointing away from that side.
	if (body.e().x - 15 / 32f <= 3 / 32f
		&& body.c().x == 0) {
	    body.m(5, body.c().y);
	}
	if (body.e().x + 15 / 32f >= 437 / 32f
		&& body.c().x == 0) {
	    body.m(-5, body.c().y);
	}

    }
}
