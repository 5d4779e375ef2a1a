/*
 * Ball is a Box2D dynamic circle whose pixel coordinates are divided by 32 into world units. The
 * constructor takes its sprite and shadow regions from MainGame's atlas and settings, then builds
 * the body. draw multiplies the body's position back by 32 and paints a 30-pixel sprite rotated
 * with the body. update should run each frame: it caps upward and rightward speed by frame time
 * and pushes a stopped ball away from the side edges.
 */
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
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;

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

    /**
     * Gdx.app's listener must be a MainGame. The physics fields are set before createBody because
     * createBody reads them.
     */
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
	bodyDef.type = BodyDef.BodyType.DynamicBody;
	bodyDef.position.set(x / 32, y / 32);

	Body body = world.createBody(bodyDef);

	CircleShape polygonShape = new CircleShape();

	// Radius 15 pixels, which matches the 30-pixel sprite drawn in draw.
	polygonShape.setRadius(15f / 32f);

	FixtureDef fixtureDef = new FixtureDef();
	fixtureDef.shape = polygonShape;
	fixtureDef.restitution = density;
	fixtureDef.density = restitution;
	fixtureDef.friction = friction;
	fixtureDef.filter.categoryBits = 0x0004;
	// Box2D lets two fixtures collide only when each one's mask shares a bit with the other's
	// category.
	fixtureDef.filter.maskBits = 0x0033;
	body.createFixture(fixtureDef).setUserData(this);
	// Bullet mode turns on continuous collision, so a fast ball does not pass through thin bodies
	// between steps.
	body.setBullet(true);
	body.setLinearDamping(linearDamping);
	body.setAngularDamping(angularDamping);

	// The fixture keeps its own copy of the shape, so the native shape can be freed here.
	polygonShape.dispose();

	return body;

    }

    public Vector2 getPosition() {
	return body.getPosition();
    }

    public void draw(SpriteBatch batch) {
	posX = body.getPosition().x * 32;
	posY = body.getPosition().y * 32;

	if (game.settings.getString("nameTime").equals("nahar")) {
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
		body.getAngle() * 57.295776f,
		sprite.getRegionX(), sprite.getRegionY(), 108, 108, false, false);

    }

    public void setAngularVelocity(float f) {
	body.setAngularVelocity(f);
    }

    public void setLinearVelocity(float x, float y) {
	body.setLinearVelocity(x, y);

    }

    public void applyImpulse(float x, float y, float z) {
	body.setTransform(x, y, z);

    }

    public void update() {
	// maxSpeed never falls below 1. It is 1 while 1 / Gdx.graphics.getDeltaTime() exceeds 60, and
	// 60 * Gdx.graphics.getDeltaTime() otherwise, so a reading of 1/30 gives 2.
	if (1 / Gdx.graphics.getDeltaTime() > 60) {
	    maxSpeed = 1;
	} else {
	    maxSpeed = 60 * Gdx.graphics.getDeltaTime();
	}

	// Only positive speeds are capped. At a frame time of 1/30, the y cap is 120 and the x cap is
	// 50.
	if (body.getLinearVelocity().y > 60 * maxSpeed) {

	    body.setLinearVelocity(body.getLinearVelocity().x, 60 * maxSpeed);
	}

	if (body.getLinearVelocity().x > 25 * maxSpeed) {

	    body.setLinearVelocity(25 * maxSpeed, body.getLinearVelocity().y);

	}

	// The edge is within 3 scaled units of 0 or 440 and body.getLinearVelocity().x is exactly 0. In
	// that case x is set to 5 or -5, pointing away from that side.
	if (body.getPosition().x - 15 / 32f <= 3 / 32f
		&& body.getLinearVelocity().x == 0) {
	    body.setLinearVelocity(5, body.getLinearVelocity().y);
	}
	if (body.getPosition().x + 15 / 32f >= 437 / 32f
		&& body.getLinearVelocity().x == 0) {
	    body.setLinearVelocity(-5, body.getLinearVelocity().y);
	}

    }
}
