/*
 * Touch-controlled player for the first side. The constructor picks name, strength and sprite from
 * settings, and the touch handlers drag a body with a Box2D mouse joint. touchDown claims a
 * pointer and searches for a fixture under the finger, touchDragged moves the joint target for
 * that same pointer, and touchUp destroys the joint. The inherited dragJoint is shared by all
 * three handlers and the query callback, and it is null until a fixture is hit and again after
 * release.
 */
package app.match;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.QueryCallback;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;
import com.badlogic.gdx.physics.box2d.joints.MouseJointDef;

import builders.BodyFactory;
import app.game.MainGame;

public class Team1Player extends Player {


    /**
     * The pointer that last touched this player; drags and releases from other pointers are
     * ignored.
     */
    private int touchPointer;
    /**
     * Latest touch after unprojection, in the same units as screenX and screenY; it is divided by
     * 32 wherever Box2D needs it.
     */
    private Vector3 touchPoint = new Vector3();
    private Vector2 dragTarget = new Vector2();
    private MouseJointDef mouseJointDef;
    /**
     * Returning false stops the AABB query at the first fixture that contains the touch point;
     * returning true keeps it searching.
     */
    private QueryCallback queryCallback = new QueryCallback() {
        @Override
        public boolean reportFixture(Fixture fixture) {
            if (fixture.testPoint(touchPoint.x / 32f, touchPoint.y / 32)) {
                // bodyB becomes the body whose fixture was hit, which can differ from the player's
                // own body set in the constructor.
                mouseJointDef.bodyB = fixture.getBody();
                mouseJointDef.target.set(
                        touchPoint.x / 32f,
                        touchPoint.y / 32);
                // A second finger takes the drag over; the first finger's joint goes.
                if (dragJoint != null) world.destroyJoint(dragJoint);
                dragJoint = (MouseJoint) world.createJoint(mouseJointDef);
                return false;
            }
            return true;
        }
    };

    public Team1Player(World world, float x, float y) {
        super(world, x, y);
        
          String seriePlay;
		game = (MainGame) Gdx.app.getApplicationListener();
        seriePlay = game.settings.getString("playMode");
        // Tour mode reads the team1NameTour and team1StrengthTour keys; any other playMode reads
        // nameTeam1 and strengthTeam1.
        if (seriePlay.equals("Tour")) {
            teamSprite = game.atlas.findRegion(game.settings.getString("team1NameTour"));
        strength =  game.settings.getFloat("team1StrengthTour");
        playerName = game.settings.getString("team1NameTour");
        } else {
            teamSprite = game.atlas.findRegion(game.settings.getString("nameTeam1"));
             strength =  game.settings.getFloat("strengthTeam1");
        playerName = game.settings.getString("nameTeam1");
        }
        shadowSprite = game.atlas.findRegion("shadowPlayer");


        mouseJointDef = new MouseJointDef();
        // The mouse joint needs a second body; this one is created once per player and reused for
        // every drag.
        mouseJointDef.bodyA = BodyFactory.createBody(world, 220, -50, 5, 5, false, true, (short)-1, 1, 1, 1);
        mouseJointDef.bodyB = body;
        mouseJointDef.collideConnected = false;
        // Stronger teams pull harder and stiffer: strength 2 gives maxForce 10000 and frequency
        // (500 + 200) * 5 = 3500, with no damping.
        mouseJointDef.maxForce = 1000f * strength * 5f;
        mouseJointDef.frequencyHz = (500f + strength * 100f) * 5f;
        mouseJointDef.dampingRatio = 0f;
    }

    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        role.unproject(touchPoint.set(
                screenX, screenY, 0));
        // Only touches within 38 of the player's screen position, a 76 by 76 square, can start a
        // drag.
        if (touchPoint.x >= this.screenX -38 && touchPoint.x <= this.screenX +38) {
            if (touchPoint.y >= this.screenY -38 && touchPoint.y <= this.screenY + 38) {
                touchPointer = pointer;
                // The query box has zero size at the touch point, and the callback tests the exact
                // point. The method returns true even when no fixture is hit.
                world.QueryAABB(queryCallback,
                        touchPoint.x / 32, touchPoint.y / 32,
                        touchPoint.x / 32, touchPoint.y / 32);
                return true;
            }
        }
        return false;
    }

    public boolean touchDragged(int screenX, int screenY, int pointer) {
        if (touchPointer == pointer) {
            // A claimed pointer whose touchDown found no fixture has no joint to move.
            if (dragJoint == null) return false;
            role.unproject(touchPoint.set(
                    screenX, screenY, 0));
            dragJoint.setTarget(
                    dragTarget.set(
                            touchPoint.x / 32,
                            touchPoint.y / 32));
            return true;
        }
        return false;
    }

    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        if (touchPointer == pointer) {
            if (dragJoint == null) return false;
            // The joint is destroyed on release so the body stops being pulled; the next touchDown
            // builds a fresh one from mouseJointDef.
            world.destroyJoint(dragJoint);
            dragJoint = null;
            return true;
        }
        return false;
    }
}
