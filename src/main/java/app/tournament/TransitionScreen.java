package app.tournament;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;

/**
 * Set in place of the outgoing screen: keeps rendering it for DURATION seconds, without its input,
 * then sets the incoming screen on the game, whose show() takes the input, and disposes the
 * outgoing one.
 */
public class TransitionScreen implements Screen {

    private static final float DURATION = 0.3f;

    private final Game game;
    private final Screen outgoing;
    private final Screen incoming;
    private float elapsedTime;

    public TransitionScreen(Screen outgoing, Screen incoming) {
        this.game = (Game) Gdx.app.getApplicationListener();
        this.outgoing = outgoing;
        this.incoming = incoming;
    }

    @Override
    public void show() {
        Gdx.input.setInputProcessor(null);
    }

    @Override
    public void resize(int width, int height) {
        outgoing.resize(width, height);
    }

    @Override
    public void render(float delta) {
        outgoing.render(delta);
        elapsedTime += delta;

        // The outgoing screen may have set another screen while it rendered; that one wins.
        if (elapsedTime >= DURATION && game.getScreen() == this) {
            game.setScreen(incoming);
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
    public void hide() {

    }
}
