package app.tournament;

import core.Gdx;
import k0.h_2;
import k0.r_2;

/**
 * Set in place of the outgoing screen: keeps rendering it for DURATION seconds, without its input,
 * then sets the incoming screen on the game, whose show() takes the input, and disposes the
 * outgoing one.
 */
public class TransitionScreen implements r_2 {

    private static final float DURATION = 0.3f;

    private final h_2 game;
    private final r_2 outgoing;
    private final r_2 incoming;
    private float elapsedTime;

    public TransitionScreen(r_2 outgoing, r_2 incoming) {
        this.game = (h_2) Gdx.app.getApplicationListener();
        this.outgoing = outgoing;
        this.incoming = incoming;
    }

    @Override
    public void a() {
        k0.i_2.d.b(null);
    }

    @Override
    public void b(int width, int height) {
        outgoing.b(width, height);
    }

    @Override
    public void c(float delta) {
        outgoing.c(delta);
        elapsedTime += delta;

        // The outgoing screen may have set another screen while it rendered; that one wins.
        if (elapsedTime >= DURATION && game.e() == this) {
            game.f(incoming);
            outgoing.dispose();
        }
    }

    @Override
    public void pause() {
        outgoing.pause();
    }

    @Override
    public void resume() {
        outgoing.resume();
    }

    @Override
    public void d() {

    }
}
