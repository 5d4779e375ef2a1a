package app.tournament;

import app.game.MainGame;

import com.badlogic.gdx.graphics.Texture;

import k0.r_2;

/**
 * MainGame.c() sets this screen and MainGame.d() replaces it. Its three textures are read
 * directly, not through game.assets.
 */
public class LoadingScreen implements r_2 {

    private MainGame game;
    private Texture frameTexture;
    private Texture backgroundTexture;
    private Texture fillTexture;

    public LoadingScreen(MainGame game) {
        this.game = game;
        this.frameTexture = new Texture(k0.i_2.e.b("progressionCadre.png"));
        this.frameTexture.J(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        this.backgroundTexture = new Texture(k0.i_2.e.b("progressionBlack.png"));
        this.backgroundTexture.J(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        this.fillTexture = new Texture(k0.i_2.e.b("progressionOrange.png"));
        this.fillTexture.J(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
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
        k0.i_2.g.e(0.1215686F, 0.1215686F, 0.1411764F, 1);
        // GL_COLOR_BUFFER_BIT
        k0.i_2.g.q0(16384);

        game.batch.B();

        // All three textures use the frame's corner, so the background and fill line up with it. A
        // 300 by 60 frame gives (70, 340).
        game.batch.m(backgroundTexture, (440 - frameTexture.Z())/2, (740 - frameTexture.W())/2);
        // The fill width is game.assets.R() times the texture width: 0.5 on a 300-pixel texture
        // gives 150.
        game.batch.n(fillTexture, (440 - frameTexture.Z())/2, (740 - frameTexture.W())/2,
                game.assets.R() * fillTexture.Z(), fillTexture.W());
        game.batch.m(frameTexture, (440 - frameTexture.Z())/2, (740 - frameTexture.W())/2);

        game.batch.h();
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

    @Override
    public void dispose() {
        frameTexture.a();
        backgroundTexture.a();
        fillTexture.a();
    }
}
