/*
 * Base for a player disc. The constructor builds a dynamic circular Box2D body of radius 38 pixels
 * (world units are pixels/32) with fixed rotation and linear damping 5, while subclasses set game,
 * the sprites, strength and dragJoint. drawPlayer converts the body position back to pixels, keeps
 * it in screenX and screenY for subclasses, and draws the sprite centred there.
 */
package app.match;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;
import com.badlogic.gdx.utils.viewport.Viewport;

import app.game.MainGame;

public abstract class Player {

    /**
     * Field initialisers run before the constructor body, so createBody sees these values.
     */
    protected float restitution = 0.3f;
	protected float friction = 0.0f;
	protected float density = 5.1f;
	public String playerName;
    private float linearDamping = 5.0f;
    protected Body body;
    protected Viewport role;
    protected AtlasRegion teamSprite;
    protected MainGame game;
    public MouseJoint dragJoint;
    public float strength;
    protected AtlasRegion shadowSprite;
    /**
     * Only drawPlayer writes these; AiPlayer reads them for its steering.
     */
    protected float screenX;
    protected float screenY;


    protected World world;

    protected Player(World world, float x, float y) {
        this.world = world;
        body = createBody(world, x, y);
    }

    private Body createBody(World world, float x, float y) {
        BodyDef bodyDef = new BodyDef();
        bodyDef.type = BodyDef.BodyType.DynamicBody;
        bodyDef.position.set(x / 32f, y / 32f);
        Body body = world.createBody(bodyDef);

        Shape shape = new CircleShape();
        shape.setRadius(38f / 32f);

        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = shape;

        fixtureDef.friction = friction;
        fixtureDef.restitution = restitution;
        fixtureDef.density = density;

        Filter filter = fixtureDef.filter;
        filter.categoryBits = 2;
        // Mask 61 covers 0x0001, 0x0004, 0x0008, 0x0010 and 0x0020 but not 0x0002, so two players
        // never collide with each other.
        filter.maskBits = 61;

        // The fixture's user data points back to this Player.
        body.createFixture(fixtureDef).setUserData(this);

        body.setFixedRotation(true);
        body.setLinearDamping(linearDamping);

        shape.dispose();

        return body;
    }

    public Vector2 getMassCenter() {
        return body.getLinearVelocity();
    }

    public Vector2 getPosition() {
        return body.getPosition();
    }

    public void drawPlayer(SpriteBatch batch) {
        screenX = body.getPosition().x * 32;
        screenY = body.getPosition().y * 32;
         
              // The shadow is drawn only in nahar time and when the sprite's right edge passes
              // 169.23077; for example, screenX 140 gives 178, so it shows.
              if (game.settings.getString("nameTime").equals("nahar") && screenX + 76f / 2 > 169.23077f) {
         batch.draw(shadowSprite, screenX - 38f, screenY - 38f - 4f,  84, 84);
        }
           batch.draw(teamSprite, screenX - 76f / 2, screenY - 76f / 2, 76, 76);
    }

    public void setAngularVelocity(float velocity) {
        body.setAngularVelocity(velocity);
    }

    /**
     * Divides both values by 32 and applies the result as the body's linear velocity.
     */
    public void setPositionPixels(float x, float y) {
        body.setLinearVelocity(x / 32f, y / 32f);
    }

    public void setLinearVelocity(Vector2 velocity) {
        body.setLinearVelocity(velocity);
    }

    public void setTransform(float x, float y, float angle) {
        body.setTransform(x, y, angle);
    }

    public void setRole(Viewport role) {
        this.role = role;
    }
}
