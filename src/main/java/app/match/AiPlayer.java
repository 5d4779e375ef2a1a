/*
 * Steers the computer-controlled player by moving the target of a Box2D mouse joint that pulls its
 * body around. The constructor loads the sprite, strength and name from settings according to
 * playMode. It then calls applyDifficulty, which sets the force and speed factors that
 * createMouseJoint reads, so that order must hold. reactToBall either retreats toward a computed x
 * after a recent kick near a side line, or defers to decideMove, which picks a target from the
 * ball position. Each move goes through moveToward, which limits the step size, and markKickTime
 * starts the 700 ms window that reactToBall checks.
 */
package app.match;

import app.game.MainGame;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;
import com.badlogic.gdx.physics.box2d.joints.MouseJointDef;
import app.util.RandomUtil;
import builders.BodyFactory;

public class AiPlayer extends Player {

    /**
     * Force scale from applyDifficulty, which createMouseJoint multiplies by strength and 5; it
     * stays 0 if nameLevel matches none of the three names.
     */
    private float maxForce;

    private float localVelocity;

    private float deltaX;
    private float deltaY;
    private float distance;
    private float maxDistance;

    private int targetX;
    private int targetY;
    private float baseForce;
    private long lastKickTime;
    private double lastRetargetTime;
    private boolean movingAtTheSideLine;
    private float difficulty;
    private String playMode;

    public AiPlayer(World world, float x, float y) {
	super(world, x, y);
	difficulty = 1.5f;

	this.game = ((MainGame) Gdx.app.getApplicationListener());
	playMode = game.settings.getString("playMode");
	if (playMode.equals("Tour")) {

	    this.teamSprite = game.atlas
		    .findRegion(game.settings.getString("team2NameTour"));
	    strength = game.settings.getFloat("team2StrengthTour");
	    playerName = game.settings.getString("team2NameTour");

	} else {
	    this.teamSprite = game.atlas
		    .findRegion(game.settings.getString("nameTeam2"));
	    strength = game.settings.getFloat("strengthTeam2");
	    playerName = game.settings.getString("nameTeam2");

	}
	this.shadowSprite = game.atlas.findRegion("shadowPlayer");
	// Must run before createMouseJoint, which reads maxForce and baseForce.
	applyDifficulty();

	dragJoint = createMouseJoint(world);

	lastKickTime = 0;

    }

    /**
     * Anchors the joint on a separate body from BodyFactory and puts both the target and this
     * player's body at (220/32, 19.270832), so the spring begins at rest.
     */
    private MouseJoint createMouseJoint(World world) {
	MouseJointDef def = new MouseJointDef();
	def.bodyA = (BodyFactory.createBody(world, 220, 790, 5, 5, false,
		true, (short) -1, 1, 1, 1));
	def.bodyB = body;
	def.collideConnected = false;

	// With "motawassit" and strength 2, def.maxForce = 1500 * 2 * 5 = 15000 and def.frequencyHz =
	// (500 + 200) * 5 = 3500.
	float force = this
		.maxForce * strength;

	def.maxForce = force * 5;

	def.frequencyHz = (baseForce + strength * 100) * 5;

	def.dampingRatio = 0;

	def.target.set(220 / 32f, 19.270832f);

	body.setTransform(220 / 32f, 19.270832f, 0);

	return (MouseJoint) world.createJoint(def);
    }

    private boolean updateTarget(float mouseX, float mouseY,
	    float ballX, float ballY, Ball ball) {

	// lastRetargetTime starts at 0 and only changes here, so the first call draws a point at once,
	// and later calls draw a new one at most once per 700 ms.
	if (System.currentTimeMillis() - lastRetargetTime > 700) {
	    lastRetargetTime = System.currentTimeMillis();
	    targetX = RandomUtil.random(146, 275);
	    targetY = RandomUtil.random(569, 672);
	}

	moveToward(mouseX, mouseY, targetX / 32f,
		targetY / 32f);
	return true;

    }

    private boolean decideMove(float mouseX, float mouseY,
	    float ballX, float ballY, Ball ball) {

	// Far from the centre x 6.875 means below 0.896739 or above 12.853261; with the ball also in
	// the player's column and within 38/32 vertically, the player slides to the centre at its own
	// height.
	boolean underKicking = Math.abs(220 / 32f - ballX) > 5.978261f
		&& Math.abs(ballX - mouseX) <= 53 / 32f
		&& (ballY >= mouseY - 38 / 32f
			&& ballY <= mouseY + 38 / 32f);

	if (underKicking) {

	    return moveToward(mouseX, mouseY, 220 / 32f, mouseY);

	}

	// Same centring move when the ball is far from centre, in the player's column and beyond y
	// 19.270832, the player's starting height.
	boolean behindBall = Math.abs(220 / 32f - ballX) > 5.978261f
		&& ballY > 19.270832f
		&& Math.abs(ballX - mouseX) <= 53 / 32f;

	if (behindBall) {

	    return moveToward(mouseX, mouseY, 220 / 32f, mouseY);
	}

	// When the ball is near either side (x below 88/32 or above 352/32) and y is under 30/32, the
	// method returns false without moving the joint.
	movingAtTheSideLine = ballX < 88 / 32f || ballX > 352 / 32f;

	if (movingAtTheSideLine && ballY < 30 / 32f) {

	    return false;
	}

	// Above y 11.446875 the player chases the ball directly; otherwise it wanders via
	// updateTarget.
	boolean ballInTopHalf = ballY > 11.446875f;

	if (ballInTopHalf) {

	    return moveToward(mouseX, mouseY, ballX, ballY);
	} else {

	    return updateTarget(mouseX, mouseY, ballX, ballY, ball);

	}

    }

    private boolean moveToward(float mouseX, float mouseY, float targetX,
	    float targetY) {

	// This uses the same floor of 1 as Ball.update.
	if (1 / Gdx.graphics.getDeltaTime() > 60) {
	    localVelocity = 1;
	} else {
	    localVelocity = Gdx.graphics.getDeltaTime() * 60f;
	}
	// The result is capped at 1000/32 = 31.25. With localVelocity 1 and difficulty 1.5 the
	// numerator is 660/32 = 20.625, giving about 0.516 per call when RandomUtil.random(0, 20) adds 0.
	maxDistance = (float) (Math
		.min(1000 / 32f, localVelocity * 440 * difficulty / 32f)
			/ (40.0 + RandomUtil.random(0, 20)));

	deltaX = targetX - mouseX;
	deltaY = targetY - mouseY;

	// When distance is 0 the clamp below is skipped, so no division by zero occurs.
	distance = (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY);

	// clamp the step toward the target to maxDistance
	if (distance > maxDistance) {

	    targetX = mouseX + maxDistance / distance * deltaX;
	    targetY = mouseY + maxDistance / distance * deltaY;
	}

	dragJoint.setTarget(new Vector2(targetX, targetY));

	return true;
    }

    private void applyDifficulty() {
	if (game.settings.getString("nameLevel").equals("sahel")) {
	    maxForce = 1000;
	    baseForce = 500;
	    difficulty = 1;
	} else if (game.settings.getString("nameLevel")
		.equals("motawassit")) {
	    maxForce = 1500;
	    baseForce = 500;
	    difficulty = 1.5f;
	} else if (game.settings.getString("nameLevel").equals("sa3b")) {
	    maxForce = 2000;
	    baseForce = 500;
	    difficulty = 2f;
	}
    }

    public void reactToBall(Ball ball) {

	movingAtTheSideLine = ball.getPosition().x < 88 / 32f
		|| ball.getPosition().x > 352 / 32f;
	boolean recentlyKicked = System.currentTimeMillis()
		- lastKickTime < 700;
	if (recentlyKicked && movingAtTheSideLine) {

	    float maxTargetX = 220 / 32f;
	    float minTargetX = 110 / 32f;
	    // 13.75 is 440/32, the field width, so targetX works out to ball x / 2 + 3.4375; for
	    // example, ball x 12 gives 9.4375.
	    double worldWidth = 13.75;
	    double normalized = ball.getPosition().x / worldWidth;
	    float targetX = (float) (normalized * maxTargetX + minTargetX);
	    float fixedY = 19.270832f;

	    moveToward(body.getPosition().x, body.getPosition().y,
		    targetX, fixedY);

	} else {

	    // screenX and screenY are written by drawPlayer, so this uses the position from the last
	    // draw, or 0 before the first one.
	    decideMove(screenX / 32f, screenY / 32f, ball
		    .getPosition().x,
		    ball.getPosition().y, ball);
	}
    }

    public void markKickTime() {
	lastKickTime = System.currentTimeMillis();
    }

}
