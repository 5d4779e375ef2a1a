/*
 * Builds a scene2d stage for the main menu and routes each touch to a sound, an outside action or
 * a new screen. The constructor does all the work. It flushes settings, shows the banner, and
 * starts or stops the looping music by the music.enabled flag. It then lays two full-screen tables
 * over the background: a top-aligned grid of icon buttons, and a centered column with the logo and
 * four mode buttons. Mode buttons write playMode, component and playPenalties to game.settings,
 * then open the next screen through a TransitionScreen. show() hands input to the stage, and
 * render() acts and draws it.
 */
package app.tournament;

import app.game.MainGame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * Main menu with two panels: icon buttons (settings, promotion, review,
 * privacy, shop, Facebook) and the logo with the play mode buttons.
 * The chosen mode is passed on via game.settings:
 *
 * - playMode ("Friendly" or "Tour")
 * - component ("com" or "player2")
 * - playPenalties
 */

public class MainMenuScreen implements Screen {


    private MainGame game;
    private Stage stage;

    public MainMenuScreen(MainGame game) {
        this.game = game;
        // Writes out any settings put before this menu was built; the mode buttons below put new
        // values but do not call flush themselves.
        game.settings.flush();
        // The banner is made visible each time a menu is constructed, and nothing in this screen
        // hides it again.
        game.adService.setBannerVisible(true);

        // The background and logo use this atlas. The buttons use game.atlas, which MainGame.render()
        // sets only after loading, so this screen must be built after that.
        TextureAtlas atlas = game.assets.get("images/ressources.pack");

        // With no stored music.enabled value, the default true applies, so music plays on first
        // run.
        if(game.settings.getBoolean("music.enabled", true))
            game.assets.get("audio/game-music.mp3", Music.class).play();
        else
            game.assets.get("audio/game-music.mp3", Music.class).stop();

        // Stage() builds its own default viewport and sprite batch; the viewport is replaced on
        // the next line, and the batch is freed by stage.dispose().
        stage = new Stage();
        // The stage shares game.viewport, so resize() also reaches it.
        stage.setViewport(game.viewport);



        // Added first, so it is drawn under both tables, at its own size from the stage origin.
        stage.addActor(new Image(atlas.findRegion("background-menu")));


        // ===================== PANEL 1: icon buttons =====================
        Table rightPane = new Table();
        // Fills the whole stage and aligns its cells to the top, so the icon rows hang from the
        // top edge.
        rightPane.setFillParent(true);
        rightPane.top();
        stage.addActor(rightPane);

        // RIGHT PANEL TOP BUTTONS

        ImageButton.ImageButtonStyle iconStyle = new ImageButton.ImageButtonStyle();
        // Each icon button gets its own new style object with the same up and down frames; only
        // imageUp differs, so editing one style leaves the others alone.
        iconStyle.up = new TextureRegionDrawable(game.atlas.findRegion("boxButton1"));
        iconStyle.down = new TextureRegionDrawable(game.atlas.findRegion("boxButton2"));


        iconStyle.imageUp = new TextureRegionDrawable(game.atlas.findRegion("settingsIcon"));
        Actor settingsButton = new ImageButton(iconStyle);
        settingsButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // This button requests the screen change before playing its click sound and
                // returns super.touchDown(); every other button here returns true.
                game.setScreen(new TransitionScreen(game.getScreen(),
                        new SettingsScreen(game)));

                if(game.settings.getBoolean("sound.enabled", true))
                    game.assets.get("audio/nextButton.wav", Sound.class).play();

                // The base InputListener.touchDown returns false, so this listener does not go on
                // to receive the rest of the touch, unlike the other buttons' listeners.
                return super.touchDown(event, x, y, pointer, button);
            }
        });


        // expand() gives each cell an equal share of spare room, which spreads the first-row icons
        // across the width.
        rightPane.add(settingsButton).expand();


        ImageButton.ImageButtonStyle promStyle = new ImageButton.ImageButtonStyle();
        promStyle.up = new TextureRegionDrawable(game.atlas.findRegion("boxButton1"));
        promStyle.down = new TextureRegionDrawable(game.atlas.findRegion("boxButton2"));
        promStyle.imageUp = new TextureRegionDrawable(game.atlas.findRegion("promoteIcon"));
        Actor promButton = new ImageButton(promStyle);


        promButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                // The sound plays only when sound.enabled is true or unset; the flag is read on
                // every touch, so a change made in settings applies without rebuilding this menu.
                if(game.settings.getBoolean("sound.enabled", true))
                    game.assets.get("audio/nextButton.wav", Sound.class).play();

                // The click sound plays first, then adService opens the share sheet with the store link.
                game.adService.shareGame();
                // Returning true claims the touch for this listener, so it also receives the
                // matching touchUp.
                return true;
            }
        });

        rightPane.add(promButton).expand();

        ImageButton.ImageButtonStyle reviewStyle = new ImageButton.ImageButtonStyle();
        reviewStyle.up = new TextureRegionDrawable(game.atlas.findRegion("boxButton1"));
        reviewStyle.down = new TextureRegionDrawable(game.atlas.findRegion("boxButton2"));
        reviewStyle.imageUp = new TextureRegionDrawable(game.atlas.findRegion("reviewIcon"));
        Actor reviewButton = new ImageButton(reviewStyle);


        reviewButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                if(game.settings.getBoolean("sound.enabled", true))
                    game.assets.get("audio/nextButton.wav", Sound.class).play();

                // The store link comes from adService, built from the given name, and Gdx.net
                // opens it outside the game.
                Gdx.net.openURI(game.adService.getStoreUrl("moroccanleaguegame"));
                return true;
            }
        });

        rightPane.add(reviewButton).expand();

        ImageButton.ImageButtonStyle privacyStyle = new ImageButton.ImageButtonStyle();
        privacyStyle.up = new TextureRegionDrawable(game.atlas.findRegion("boxButton1"));
        privacyStyle.down = new TextureRegionDrawable(game.atlas.findRegion("boxButton2"));
        privacyStyle.imageUp = new TextureRegionDrawable(game.atlas.findRegion("privacyIcon"));
        Actor privacyButton = new ImageButton(privacyStyle);

        privacyButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                if(game.settings.getBoolean("sound.enabled", true))
                    game.assets.get("audio/nextButton.wav", Sound.class).play();

                Gdx.net.openURI("https://developer.example/privacy/");
                return true;
            }
        });

        // padBottom(5) adds a small gap under this cell only; the social button in the next row
        // gets the same gap.
        rightPane.add(privacyButton).expand().padBottom(5);


        ImageButton.ImageButtonStyle shopStyle = new ImageButton.ImageButtonStyle();
        shopStyle.up = new TextureRegionDrawable(game.atlas.findRegion("boxButton1"));
        shopStyle.down = new TextureRegionDrawable(game.atlas.findRegion("boxButton2"));
        shopStyle.imageUp = new TextureRegionDrawable(game.atlas.findRegion("shopIcon"));
        Actor shopButton = new ImageButton(shopStyle);


        shopButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                if(game.settings.getBoolean("sound.enabled", true))
                    game.assets.get("audio/nextButton.wav", Sound.class).play();

                game.setScreen(new TransitionScreen(game.getScreen(),
                        new ShopScreen(game)));
                return true;
            }
        });

        rightPane.add(shopButton).expand();
        // Ends the first row after five icons, so the social button starts the second row.
        rightPane.row();

        ImageButton.ImageButtonStyle facebookStyle = new ImageButton.ImageButtonStyle();
        facebookStyle.up = new TextureRegionDrawable(game.atlas.findRegion("boxButton1"));
        facebookStyle.down = new TextureRegionDrawable(game.atlas.findRegion("boxButton2"));
        facebookStyle.imageUp = new TextureRegionDrawable(game.atlas.findRegion("facebookIcon"));
        Actor facebookButton = new ImageButton(facebookStyle);

        facebookButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                if(game.settings.getBoolean("sound.enabled", true))
                    game.assets.get("audio/nextButton.wav", Sound.class).play();

                Gdx.net.openURI("https://social.example/page/");
                return true;
            }
        });

        rightPane.add(facebookButton).expand().padBottom(5);

        // An empty cell spanning three columns follows the social button in the second row; it
        // holds no actor.
        rightPane.add().colspan(3);






        // ===================== PANEL 2: logo and play modes =====================
        Table leftPane = new Table();
        // Also fills the whole stage, laid over the icon table; because it is added later, it
        // draws above that table and is hit-tested before it where they overlap.
        leftPane.setFillParent(true);
        leftPane.center();
        stage.addActor(leftPane);

        // The logo comes from the local atlas variable rather than game.atlas; both are fetched
        // from the same asset manager by the same path.
        leftPane.add(new Image(atlas.findRegion("LeagueLogo"))).padBottom(40).padTop(5);
        leftPane.row();

        // The four mode buttons use the same large frame regions and differ only in their text
        // image.
        ImageButton.ImageButtonStyle style = new ImageButton.ImageButtonStyle();
        style.up = new TextureRegionDrawable(game.atlas.findRegion("largeButton1"));
        style.down = new TextureRegionDrawable(game.atlas.findRegion("largeButton2"));


        style.imageUp = new TextureRegionDrawable(game.atlas.findRegion("onePlayerText"));
        Actor modeButton1 = new ImageButton(style);
        modeButton1.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                if(game.settings.getBoolean("sound.enabled", true))
                    game.assets.get("audio/nextButton.wav", Sound.class).play();

                // Each mode button writes all three keys, so values left by an earlier choice
                // never carry into the next screen.
                game.settings.putString("playMode", "Friendly");
                game.settings.putString("component", "com");
                game.settings.putBoolean("playPenalties", false);
                game.setScreen(new TransitionScreen(game.getScreen(),
                        new TeamSelectScreen2(game)));
                return true;
            }
        });
        leftPane.add(modeButton1);

        leftPane.row();


        ImageButton.ImageButtonStyle style2 = new ImageButton.ImageButtonStyle();
        style2.up = new TextureRegionDrawable(game.atlas.findRegion("largeButton1"));
        style2.down = new TextureRegionDrawable(game.atlas.findRegion("largeButton2"));
        style2.imageUp = new TextureRegionDrawable(game.atlas.findRegion("twoPlayerText"));
        Actor modeButton2 = new ImageButton(style2);
        modeButton2.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                if(game.settings.getBoolean("sound.enabled", true))
                    game.assets.get("audio/nextButton.wav", Sound.class).play();

                game.settings.putString("playMode", "Friendly");
                // Only component differs from the first mode button: player2 instead of com.
                game.settings.putString("component", "player2");
                game.settings.putBoolean("playPenalties", false);
                game.setScreen(new TransitionScreen(game.getScreen(),
                        new TeamSelectScreen2(game)));
                return true;
            }
        });
        // A padding of 3 above and below separates this button from its neighbours; the third
        // button pads only its top.
        leftPane.add(modeButton2).padBottom(3).padTop(3);

        leftPane.row();

        ImageButton.ImageButtonStyle style3 = new ImageButton.ImageButtonStyle();
        style3.up = new TextureRegionDrawable(game.atlas.findRegion("largeButton1"));
        style3.down = new TextureRegionDrawable(game.atlas.findRegion("largeButton2"));
        style3.imageUp = new TextureRegionDrawable(game.atlas.findRegion("tournamentText"));
        Actor modeButton3 = new ImageButton(style3);
        modeButton3.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                if(game.settings.getBoolean("sound.enabled", true))
                    game.assets.get("audio/nextButton.wav", Sound.class).play();

                // Tour mode goes to LeagueHomeScreen instead of TeamSelectScreen2, with component
                // com and no penalties.
                game.settings.putString("playMode", "Tour");
                game.settings.putString("component", "com");
                game.settings.putBoolean("playPenalties", false);
                game.setScreen(new TransitionScreen(game.getScreen(),
                        new LeagueHomeScreen(game)));
                return true;
            }
        });
        leftPane.add(modeButton3).padTop(3);


        leftPane.row();

        ImageButton.ImageButtonStyle style4 = new ImageButton.ImageButtonStyle();
        style4.up = new TextureRegionDrawable(game.atlas.findRegion("largeButton1"));
        style4.down = new TextureRegionDrawable(game.atlas.findRegion("largeButton2"));
        style4.imageUp = new TextureRegionDrawable(game.atlas.findRegion("penaltiesText"));
        Actor modeButton4= new ImageButton(style4);
        modeButton4.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                if(game.settings.getBoolean("sound.enabled", true))
                    game.assets.get("audio/nextButton.wav", Sound.class).play();

                // Writes the same three keys as the other modes, but with playPenalties true; here
                // that key is written first, before playMode and component.
                game.settings.putBoolean("playPenalties", true);
                game.settings.putString("playMode", "Friendly");
                game.settings.putString("component", "com");
                // Penalties open the same team selection screen as the friendly modes; only the
                // stored playPenalties flag sets them apart.
                game.setScreen(new TransitionScreen(game.getScreen(),
                        new TeamSelectScreen2(game)));
                return true;
            }
        });
        leftPane.add(modeButton4);

    }

    @Override
    public void show() {
        // Touches reach the buttons only once show() has run, and hide() leaves the input
        // processor as it is.
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        // GL_COLOR_BUFFER_BIT
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // act() without an argument takes the frame time from Gdx.graphics, so delta goes unused
        // here.
        stage.act();
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        // Updates the shared viewport without recentering the camera, so the camera stays where
        // MainGame placed it.
        game.viewport.update(width, height);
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

    @Override
    public void dispose() {
        // Frees the stage and the batch it built; the atlas, sounds and music belong to
        // game.assets and stay loaded.
        stage.dispose();
    }
}
