/*
 * Draws a loading bar centered in the 440 by 740 world: a background texture, a fill whose width
 * follows game.assets.getProgress(), and a frame on top. It keeps no loading state of its own.
 * MainGame.render() advances the asset manager each frame and replaces this screen when loading
 * ends.
 */
package app.tournament;

import app.game.MainGame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;

/**
 * MainGame.create() sets this screen and MainGame.render() replaces it. Its three textures are read
 * directly, not through game.assets.
 */
public class LoadingScreen implements Screen {

    private MainGame game;
    private Texture frameTexture;
    private Texture backgroundTexture;
    private Texture fillTexture;

    public LoadingScreen(MainGame game) {
        this.game = game;
        // The textures are loaded synchronously in the constructor, so they can be drawn on the
        // first frame, before the asset manager has loaded anything.
        this.frameTexture = new Texture(Gdx.files.internal("progressionCadre.png"));
        this.frameTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        this.backgroundTexture = new Texture(Gdx.files.internal("progressionBlack.png"));
        this.backgroundTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        this.fillTexture = new Texture(Gdx.files.internal("progressionOrange.png"));
        this.fillTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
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
        Gdx.gl.glClearColor(0.1215686F, 0.1215686F, 0.1411764F, 1);
        // GL_COLOR_BUFFER_BIT
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        game.batch.begin();

        // All three draws center on the frame's size with integer division: a frame 300 pixels
        // wide gives (440 - 300) / 2 = 70.
        game.batch.draw(backgroundTexture, (440 - frameTexture.getWidth())/2, (740 - frameTexture.getHeight())/2);
        // The fill width is game.assets.getProgress() times the texture width: 0.5 on a 300-pixel texture
        // gives 150.
        game.batch.draw(fillTexture, (440 - frameTexture.getWidth())/2, (740 - frameTexture.getHeight())/2,
                game.assets.getProgress() * fillTexture.getWidth(), fillTexture.getHeight());
        // Drawn last, so the frame sits over both the background and the fill.
        game.batch.draw(frameTexture, (440 - frameTexture.getWidth())/2, (740 - frameTexture.getHeight())/2);

        game.batch.end();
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

    /**
     * Frees only the three textures this screen created itself.
     */
    @Override
    public void dispose() {
        frameTexture.dispose();
        backgroundTexture.dispose();
        fillTexture.dispose();
    }
}
