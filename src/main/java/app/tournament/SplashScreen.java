/*
 * Draws the splash region centred on a dark background and, once three seconds have passed, starts
 * a single transition to the main menu.
 */
package app.tournament;

import app.game.MainGame;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;

public class SplashScreen implements Screen {

    /**
     * Seconds since the screen started rendering, summed from render() deltas.
     */
    private float elapsedTime = 0;
    private AtlasRegion splashTexture;
    private MainGame game;
    private int transitionCount;


    public SplashScreen (MainGame game)
    {
        this.game = game;

        splashTexture      = game.atlas.findRegion("splash");

    }

    @Override
    public void show() {

    }

    @Override
    public void resize(int width, int height) {
        game.viewport.update(width, height);
    }

    @Override
    public void render(float delta) {


        updateTimer(delta);

        Gdx.gl.glClearColor(0.1215686f, 0.1215686f, 0.1411764f,1);
        // Clear the color buffer
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        game.batch.begin();

        // Centres the region in a 440 by 740 area using integer division; a region 200 pixels wide
        // gets x = (440 - 200) / 2 = 120.
        game.batch.draw(splashTexture, (440 - splashTexture.getRegionWidth())/2, (740 - splashTexture.getRegionHeight())/2);
        game.batch.end();

    }

    /**
     * Called at the start of each render() with that frame's delta.
     */
    public void updateTimer(float delta)
    {
        elapsedTime += delta;

        if (elapsedTime >= 3.f)
        {
            // render() keeps calling this after the switch, so transitionCount makes sure only one
            // transition is ever started.
            if (transitionCount == 0) {
                transitionCount ++;
                game.setScreen(new TransitionScreen(this, new MainMenuScreen(game)));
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
    public void hide() {

    }
}
