package app.match;

import app.game.MainGame;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.h_2;
import com.badlogic.gdx.graphics.g2d.j;
import g1.m_2;

/**
 * Aiming guide for penalties: dots from the kicker along the aimed kick, over its first second.
 * MatchScreen kicks with aim * 0.8 in metres per second, which is aim * 25.6 in pixels; bend is a
 * steady pull on the path (0, 0 on flat ground) and the guide stops at maxLength pixels.
 */
public class ShotPlanner {
    private final int maxLength;
    private final m_2 start;
    private final m_2 bend;
    private final m_2 aim = new m_2();
    private final j dot;

    public ShotPlanner(int maxLength, m_2 start, m_2 bend) {
	this.maxLength = maxLength;
	this.start = start;
	this.bend = bend;
	this.dot = ((MainGame) Gdx.app.getApplicationListener()).atlas.m("whiteCircle");
    }

    public void aim(m_2 pull) {
	aim.e(pull);
    }

    public void draw(h_2 batch) {
	for (int i = 1; i <= 10; i++) {
	    float t = i / 10f;
	    float x = aim.l * 25.6f * t + bend.l * t * t / 2;
	    float y = aim.m * 25.6f * t + bend.m * t * t / 2;
	    if (x * x + y * y > (float) maxLength * maxLength)
		return;
	    batch.E(dot, start.l + x - 4, start.m + y - 4, 8, 8);
	}
    }
}
