/*
 * Builds the shared state that every screen reaches through this object: a camera with a 440 by
 * 740 stretch viewport, one sprite batch, an asset manager and four generated fonts. create()
 * queues all assets and shows the loading screen. Each render() then draws the current screen and
 * advances loading. On the first frame where loading is complete, it stores the atlas, sets the
 * music to loop and moves to the splash screen. Settings and ad services are handed in from
 * outside and kept as public fields that screens read.
 */
package app.game;

import app.tournament.LoadingScreen;
import app.tournament.SplashScreen;
import app.tournament.TransitionScreen;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

public class MainGame extends Game {

    public OrthographicCamera camera;

    public Viewport viewport;

    public SpriteBatch batch;

    public AssetManager assets;

    public TextureAtlas atlas;

    public BitmapFont redFont;
    public BitmapFont greenFont;
    public BitmapFont whiteFont;
    public BitmapFont smallFont;

    /**
     * Stays 0 until loading finishes, then becomes 1 after the one-time switch away from the
     * loading screen.
     */
    private int frameCount = 0;

    public SettingsStore settings;

    public AdService adService;


    /**
     * Both services come from the caller; neither is created or disposed by this class.
     */
    public MainGame(SettingsStore settings, AdService adService) {
        this.settings = settings;
        this.adService = adService;
    }

    @Override
    public void create() {
        camera = new OrthographicCamera();
        // The world is 440 by 740 units, stretched to fill the window whatever its aspect ratio,
        // and screens place their drawings in these units.
        viewport = new StretchViewport(440, 740, camera);
        viewport.apply();
        camera.setToOrtho(false);
        // Centers the camera on the world: half of 440 is 220 and half of 740 is 370.
        camera.position.set(220, 370, 0);
        batch = new SpriteBatch();

        // load() calls only queue files here; nothing is read from disk until assets.update() runs
        // from render().
        loadAssets();

        // This screen stays up while the queue loads and draws assets.getProgress() as a bar.
        setScreen(new LoadingScreen(this));
    }


    private void loadAssets() {
        assets = new AssetManager();

        // These paths and classes must match later lookups: ressources.pack as TextureAtlas,
        // game-music.mp3 as Music, and nextButton.wav as Sound.
        assets.load("audio/referee-whistle.wav", Sound.class);
        assets.load("audio/37159__sampler__soccer-knee-02.wav", Sound.class);
        assets.load("audio/nextButton.wav", Sound.class);
        assets.load("audio/backButton.wav", Sound.class);

        assets.load("audio/cheer.mp3", Music.class);
        assets.load("audio/game-music.mp3", Music.class);
        assets.load("images/ressources.pack", TextureAtlas.class);

        assets.load("images/net1.png", Texture.class);
        assets.load("images/net2.png", Texture.class);
        assets.load("images/net3.png", Texture.class);
        assets.load("images/net4.png", Texture.class);
        assets.load("images/net5.png", Texture.class);


        // Fonts are generated straight from the TTF file, outside the asset manager, so they exist
        // at once and must be disposed separately in dispose().
        FreeTypeFontGenerator fontGenerator = new FreeTypeFontGenerator(Gdx.files.internal("Tajawal.ttf"));
        FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();

        parameter.borderWidth = 0.5f;
        parameter.borderColor = Color.WHITE;
        // The linear filters set here stay in parameter for all four fonts, since no later step
        // resets them.
        parameter.minFilter = Texture.TextureFilter.Linear;
        parameter.magFilter = Texture.TextureFilter.Linear;

        // Replaces the 0.5 border set above before any font is generated, so redFont starts from a
        // border of 2.
        parameter.borderWidth= 2;
        parameter.color = new Color(0.99215686F, 0.10980392F, 0.07058824F, 1.0F);
        parameter.borderColor = Color.WHITE;
        redFont = createFont(fontGenerator, parameter, 30, 0, 0);

        // greenFont keeps borderWidth = 2 from redFont; only color changes.
        parameter.color = new Color(0.039215688F, 0.27058825F, 0.02745098F, 1.0F);
        parameter.borderColor = Color.WHITE;
        greenFont = createFont(fontGenerator, parameter, 30, 0, 0);

        // From here on borderWidth is 0 and color is Color.WHITE, and smallFont reuses both.
        parameter.borderWidth = 0;
        parameter.color = Color.WHITE;
        whiteFont = createFont(fontGenerator, parameter, 30, 0, 0);

        smallFont = createFont(fontGenerator, parameter, 25, 0, 0);

        // Disposed only after the last createFont call, which needs the generator; the fonts it
        // produced stay in use.
        fontGenerator.dispose();
    }

    private BitmapFont createFont(FreeTypeFontGenerator generator, FreeTypeFontGenerator.FreeTypeFontParameter params,
                                  int size, int offX, int offY) {
        // Each call overwrites size, shadowOffsetX and shadowOffsetY; every other field keeps whatever
        // the caller set last.
        params.size = size;
        params.shadowOffsetX = offX;
        params.shadowOffsetY = offY;
        BitmapFont font = generator.generateFont(params);
        // Linear filtering is also set on each font's page texture directly.
        font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        return font;
    }

    @Override
    public void render() {
        // The current screen renders first, so the loading screen reads progress before this
        // frame's update call advances it.
        super.render();
        camera.update();
        batch.setProjectionMatrix(camera.combined);

        // frameCount goes from 0 to 1 only here, so this block runs once, on the first call where
        // assets.update() is true.
        if(assets.update() && frameCount==0) {
            frameCount++;

            // game.atlas is null until this point, so any screen that reads it must be built after
            // this line.
            atlas = assets.get("images/ressources.pack", TextureAtlas.class);
            // Only looping is set here; starting or stopping playback is left to the screens.
            assets.get("audio/game-music.mp3", Music.class).setLooping(true);

            // getScreen() is still the loading screen here and is handed to the transition as the
            // screen being left.
            setScreen(new TransitionScreen(getScreen(), new SplashScreen(this)));
        }
    }

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);
        // Screens also update this same viewport object in their own resize().
        viewport.update(width, height);
    }

    @Override
    public void dispose() {
        super.dispose();
        // Frees everything queued in loadAssets, including the atlas that the atlas field points
        // to.
        assets.dispose();
        batch.dispose();
        // The fonts were not loaded through the asset manager, so each one is disposed here by
        // hand.
        redFont.dispose();
        greenFont.dispose();
        whiteFont.dispose();
        smallFont.dispose();

    }
}
