package app.tournament;

import app.game.MainGame;
import k0.r_2;

public class SplashScreen implements r_2 {

    private float elapsedTime = 0;
    private com.badlogic.gdx.graphics.g2d.j splashTexture;
    private MainGame game;
    private int transitionCount;


    public SplashScreen (MainGame game)
    {
        this.game = game;

        splashTexture      = game.atlas.m("splash");

    }

    @Override
    public void a() {

    }

    @Override
    public void b(int width, int height) {
        game.viewport.p(width, height);
    }

    @Override
    public void c(float delta) {


        updateTimer(delta);

        k0.i_2.g.e(0.1215686f, 0.1215686f, 0.1411764f,1);
        // Clear the color buffer
        k0.i_2.g.q0  (16384);

        game.batch.B();

        // Centres the image in a 440 by 740 area, for example a 200 by 100 image is drawn at 120,
        // 320.
        game.batch.v(splashTexture, (440 - splashTexture.c())/2, (740 - splashTexture.b())/2);
        game.batch.h();

    }

    /**
     * Starts the move to the main menu once at least three seconds of frame time have accumulated.
     */
    public void updateTimer(float delta)
    {
        elapsedTime += delta;

        if (elapsedTime >= 3.f)
        {
            // c() keeps calling this after the switch, so transitionCount makes sure only one
            // transition is ever started.
            if (transitionCount == 0) {
                transitionCount ++;
                game.f(new TransitionScreen(this, new MainMenuScreen(game)));
            }
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void d() {

    }
}
