package app.match;

import app.game.MainGame;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.math.Vector2;

/**
 * Aiming guide for penalties: dots from the kicker along the aimed kick, over its first second.
 * MatchScreen kicks with aim * 0.8 in metres per second, which is aim * 25.6 in pixels; bend is a
 * steady pull on the path (0, 0 on flat ground) and the guide stops at maxLength pixels.
 */
public class ShotPlanner {
    private final int maxLength;
    private final Vector2 start;
    private final Vector2 bend;
    private final Vector2 aim = new Vector2();
    private final AtlasRegion dot;

    public ShotPlanner(int maxLength, Vector2 start, Vector2 bend) {
	this.maxLength = maxLength;
	this.start = start;
	this.bend = bend;
	this.dot = ((MainGame) Gdx.app.getApplicationListener()).atlas.findRegion("whiteCircle");
    }

    public void aim(Vector2 pull) {
	aim.set(pull);
    }

    public void draw(SpriteBatch batch) {
	for (int i = 1; i <= 10; i++) {
	    float t = i / 10f;
	    float x = aim.x * 25.6f * t + bend.x * t * t / 2;
	    float y = aim.y * 25.6f * t + bend.y * t * t / 2;
	    if (x * x + y * y > (float) maxLength * maxLength)
		return;
	    batch.draw(dot, start.x + x - 4, start.y + y - 4, 8, 8);
	}
    }
}
