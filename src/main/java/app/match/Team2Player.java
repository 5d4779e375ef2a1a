/*
 * Touch-dragged player for the second side, handled like the first side's player but reading its
 * name, strength and sprite only from the nameTeam2 and strengthTeam2 settings. touchDown claims a
 * pointer and queries for a fixture under it, touchDragged moves the mouse-joint target for that
 * pointer, and touchUp destroys the joint. The inherited dragJoint links these steps and is null
 * whenever no drag holds a body.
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

public class Team2Player extends Player {


    /**
     * Set by touchDown; only this pointer can move or release the drag.
     */
    private int touchPointer;
    private Vector3 touchPoint = new Vector3();
    private Vector2 dragTarget = new Vector2();
    private MouseJointDef mouseJointDef;
    /**
     * Returning false ends the query at the first fixture that contains the touch point.
     */
    private QueryCallback queryCallback = new QueryCallback() {
        @Override
        public boolean reportFixture(Fixture fixture) {
            if (fixture.testPoint(touchPoint.x / 32f, touchPoint.y / 32)) {
                // The dragged body is whichever body owns the hit fixture, not necessarily the
                // body assigned in the constructor.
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

    public Team2Player(World world, float x, float y) {
        super(world, x, y);
        
        
        game = (MainGame) Gdx.app.getApplicationListener();
        // No playMode check here: the same keys are read in every mode.
        strength =  game.settings.getFloat("strengthTeam2");
        playerName = game.settings.getString("nameTeam2");
        teamSprite = game.atlas.findRegion(game.settings.getString("nameTeam2"));
        shadowSprite = game.atlas.findRegion("shadowPlayer");
        
        

        mouseJointDef = new MouseJointDef();
        // The joint's second body is created once at (220, 790), where the first side uses (220,
        // -50).
        mouseJointDef.bodyA = BodyFactory.createBody(world, 220, 790, 5, 5, false, true, (short)-1, 1, 1, 1);
        mouseJointDef.bodyB = body;
        mouseJointDef.collideConnected = false;
        // Strength 1 gives maxForce 5000 and frequency (500 + 100) * 5 = 3000, with damping 0.
        mouseJointDef.maxForce = 1000f * strength * 5f;
        mouseJointDef.frequencyHz = (500f + strength * 100f) * 5f;
        mouseJointDef.dampingRatio = 0f;
        
    
    }

    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        role.unproject(touchPoint.set(
                screenX, screenY, 0));
        // The drag starts only inside a 76 by 76 square centred on the player's screen position.
        if (touchPoint.x >= this.screenX -38 && touchPoint.x <= this.screenX +38) {
            if (touchPoint.y >= this.screenY -38 && touchPoint.y <= this.screenY + 38) {
                touchPointer = pointer;
                // The query box has zero size at the touch point; a miss leaves dragJoint as it
                // was, yet the method still returns true.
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
            // Without a joint from touchDown there is nothing to move, and the event is not
            // consumed.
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
            // Destroying the joint frees the body; a new joint is made from mouseJointDef on the
            // next hit.
            if (dragJoint == null) return false;
            world.destroyJoint(dragJoint);
            dragJoint = null;
            return true;
        }
        return false;
    }
}
