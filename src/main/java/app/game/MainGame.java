package app.game;

import app.tournament.LoadingScreen;
import app.tournament.SplashScreen;
import app.tournament.TransitionScreen;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;

import s1.c_2;

public class MainGame extends Game {

    public s0.f_2 world;

    public c_2 viewport;

    public com.badlogic.gdx.graphics.g2d.h_2 batch;

    public l0.e_2 assets;

    public TextureAtlas atlas;

    public BitmapFont redFont;
    public BitmapFont greenFont;
    public BitmapFont whiteFont;
    public BitmapFont smallFont;

    private int frameCount = 0;

    public SettingsStore settings;

    public AdService adService;


    public MainGame(SettingsStore settings, AdService adService) {
        this.settings = settings;
        this.adService = adService;
    }

    @Override
    public void create() {
        world = new s0.f_2();
        viewport = new s1.a_2(440, 740, world);
        viewport.a();
        world.d(false);
        // 220 and 370 are half of the 440 by 740 size given to the viewport.
        world.a.l(220, 370, 0);
        batch = new com.badlogic.gdx.graphics.g2d.h_2();

        // This runs after the batch and viewport exist and before LoadingScreen is set, because
        // LoadingScreen reads game.assets, game.batch and game.viewport.
        loadAssets();

        setScreen(new LoadingScreen(this));
    }


    private void loadAssets() {
        assets = new l0.e_2();

        // These paths and classes must match later lookups: ressources.pack as TextureAtlas,
        // game-music.mp3 as o0.a_2, and nextButton.wav as o0.b_2.
        assets.Y("audio/referee-whistle.wav", o0.b_2.class);
        assets.Y("audio/37159__sampler__soccer-knee-02.wav", o0.b_2.class);
        assets.Y("audio/nextButton.wav", o0.b_2.class);
        assets.Y("audio/backButton.wav", o0.b_2.class);

        assets.Y("audio/cheer.mp3", o0.a_2.class);
        assets.Y("audio/game-music.mp3", o0.a_2.class);
        assets.Y("images/ressources.pack", TextureAtlas.class);

        assets.Y("images/net1.png", Texture.class);
        assets.Y("images/net2.png", Texture.class);
        assets.Y("images/net3.png", Texture.class);
        assets.Y("images/net4.png", Texture.class);
        assets.Y("images/net5.png", Texture.class);


        FreeTypeFontGenerator fontGenerator = new FreeTypeFontGenerator(Gdx.files.internal("Tajawal.ttf"));
        FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();

        // One parameter object is reused for every font, so fields set here carry over to later
        // createFont calls.
        parameter.g = 0.5f;
        parameter.h = Color.e;
        parameter.y = Texture.TextureFilter.Linear;
        parameter.z = Texture.TextureFilter.Linear;

        parameter.g= 2;
        parameter.d = new Color(0.99215686F, 0.10980392F, 0.07058824F, 1.0F);
        parameter.h = Color.e;
        redFont = createFont(fontGenerator, parameter, 30, 0, 0);

        // greenFont keeps g = 2 from redFont; only d changes.
        parameter.d = new Color(0.039215688F, 0.27058825F, 0.02745098F, 1.0F);
        parameter.h = Color.e;
        greenFont = createFont(fontGenerator, parameter, 30, 0, 0);

        // From here on g is 0 and d is Color.e, and smallFont reuses both.
        parameter.g = 0;
        parameter.d = Color.e;
        whiteFont = createFont(fontGenerator, parameter, 30, 0, 0);

        smallFont = createFont(fontGenerator, parameter, 25, 0, 0);

        // This call stays after the last createFont call, since every font is made from this
        // generator.
        fontGenerator.a();
    }

    private BitmapFont createFont(FreeTypeFontGenerator generator, FreeTypeFontGenerator.FreeTypeFontParameter params,
                                  int size, int offX, int offY) {
        // Each call overwrites a, k and l; every other field keeps whatever the caller set last.
        params.a = size;
        params.k = offX;
        params.l = offY;
        BitmapFont font = generator.s(params);
        font.w().f().J(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        return font;
    }

    @Override
    public void render() {
        super.render();
        world.c();
        batch.N(world.f);

        // frameCount goes from 0 to 1 only here, so this block runs once, on the first call where
        // assets.g0() is true.
        if(assets.g0() && frameCount==0) {
            frameCount++;

            // game.atlas is set before SplashScreen is built, so screens that read it must be
            // created after this point.
            atlas = assets.w("images/ressources.pack", TextureAtlas.class);
            assets.w("audio/game-music.mp3", o0.a_2.class).i(true);

            setScreen(new TransitionScreen(getScreen(), new SplashScreen(this)));
        }
    }

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);
        viewport.p(width, height);
    }

    @Override
    public void dispose() {
        super.dispose();
        assets.a();
        batch.a();
        redFont.a();
        greenFont.a();
        whiteFont.a();
        smallFont.a();

    }
}
