package app.tournament;

import app.game.MainGame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.c_2;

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
    private l1.h_2 stage;

    public MainMenuScreen(MainGame game) {
        this.game = game;
        // This runs each time the menu is built, before any mode button rewrites playMode,
        // component or playPenalties.
        game.settings.flush();
        game.adService.setBannerVisible(true);

        // The background and logo use this atlas. The buttons use game.atlas, which MainGame.render()
        // sets only after loading, so this screen must be built after that.
        TextureAtlas atlas = game.assets.v("images/ressources.pack");

        // Music follows music.enabled, which defaults to true, each time the menu is built.
        if(game.settings.getBoolean("music.enabled", true))
            game.assets.w("audio/game-music.mp3", o0.a_2.class).e();
        else
            game.assets.w("audio/game-music.mp3", o0.a_2.class).stop();

        stage = new l1.h_2();
        // The stage shares game.viewport, so resize() also reaches it.
        stage.r0(game.viewport);



        // The background is added before both panes, so the panes follow it in the stage.
        stage.R(new n1.a_2(atlas.m("background-menu")));


        // ===================== PANEL 1: icon buttons =====================
        c_2 rightPane = new c_2();
        rightPane.O0(true);
        rightPane.u1();
        stage.R(rightPane);

        // RIGHT PANEL TOP BUTTONS

        ImageButton.ImageButtonStyle iconStyle = new ImageButton.ImageButtonStyle();
        iconStyle.up = new o1.l_2(game.atlas.m("boxButton1"));
        iconStyle.down = new o1.l_2(game.atlas.m("boxButton2"));


        iconStyle.imageUp = new o1.l_2(game.atlas.m("settingsIcon"));
        l1.b_2 settingsButton = new ImageButton(iconStyle);
        settingsButton.m(new l1.g_2() {
            @Override
            public boolean i(l1.f_2 event, float x, float y, int pointer, int button) {
                // This button requests the screen change before playing its click sound and
                // returns super.i(); every other button here returns true.
                game.setScreen(new TransitionScreen(game.getScreen(),
                        new SettingsScreen(game)));

                // Every button checks sound.enabled, which defaults to true, before playing the
                // nextButton click.
                if(game.settings.getBoolean("sound.enabled", true))
                    game.assets.w("audio/nextButton.wav", o0.b_2.class).e();

                return super.i(event, x, y, pointer, button);
            }
        });


        rightPane.Q0(settingsButton).f();


        ImageButton.ImageButtonStyle promStyle = new ImageButton.ImageButtonStyle();
        promStyle.up = new o1.l_2(game.atlas.m("boxButton1"));
        promStyle.down = new o1.l_2(game.atlas.m("boxButton2"));
        promStyle.imageUp = new o1.l_2(game.atlas.m("promoteIcon"));
        l1.b_2 promButton = new ImageButton(promStyle);


        promButton.m(new l1.g_2() {
            @Override
            public boolean i(l1.f_2 event, float x, float y, int pointer, int button) {

                if(game.settings.getBoolean("sound.enabled", true))
                    game.assets.w("audio/nextButton.wav", o0.b_2.class).e();

                // The click sound plays first, then adService opens the share sheet with the store link.
                game.adService.showRewarded();
                return true;
            }
        });

        rightPane.Q0(promButton).f();

        ImageButton.ImageButtonStyle reviewStyle = new ImageButton.ImageButtonStyle();
        reviewStyle.up = new o1.l_2(game.atlas.m("boxButton1"));
        reviewStyle.down = new o1.l_2(game.atlas.m("boxButton2"));
        reviewStyle.imageUp = new o1.l_2(game.atlas.m("reviewIcon"));
        l1.b_2 reviewButton = new ImageButton(reviewStyle);


        reviewButton.m(new l1.g_2() {
            @Override
            public boolean i(l1.f_2 event, float x, float y, int pointer, int button) {

                if(game.settings.getBoolean("sound.enabled", true))
                    game.assets.w("audio/nextButton.wav", o0.b_2.class).e();

                // The string passed as packageName is used exactly as it stands.
                Gdx.net.openURI(game.adService.getStoreUrl("moroccanleaguegame"));
                return true;
            }
        });

        rightPane.Q0(reviewButton).f();

        ImageButton.ImageButtonStyle privacyStyle = new ImageButton.ImageButtonStyle();
        privacyStyle.up = new o1.l_2(game.atlas.m("boxButton1"));
        privacyStyle.down = new o1.l_2(game.atlas.m("boxButton2"));
        privacyStyle.imageUp = new o1.l_2(game.atlas.m("privacyIcon"));
        l1.b_2 privacyButton = new ImageButton(privacyStyle);

        privacyButton.m(new l1.g_2() {
            @Override
            public boolean i(l1.f_2 event, float x, float y, int pointer, int button) {

                if(game.settings.getBoolean("sound.enabled", true))
                    game.assets.w("audio/nextButton.wav", o0.b_2.class).e();

                Gdx.net.openURI("https://developer.example/privacy/");
                return true;
            }
        });

        rightPane.Q0(privacyButton).f().q(5);


        ImageButton.ImageButtonStyle shopStyle = new ImageButton.ImageButtonStyle();
        shopStyle.up = new o1.l_2(game.atlas.m("boxButton1"));
        shopStyle.down = new o1.l_2(game.atlas.m("boxButton2"));
        shopStyle.imageUp = new o1.l_2(game.atlas.m("shopIcon"));
        l1.b_2 shopButton = new ImageButton(shopStyle);


        shopButton.m(new l1.g_2() {
            @Override
            public boolean i(l1.f_2 event, float x, float y, int pointer, int button) {

                if(game.settings.getBoolean("sound.enabled", true))
                    game.assets.w("audio/nextButton.wav", o0.b_2.class).e();

                game.setScreen(new TransitionScreen(game.getScreen(),
                        new ShopScreen(game)));
                return true;
            }
        });

        rightPane.Q0(shopButton).f();
        rightPane.r1();

        ImageButton.ImageButtonStyle facebookStyle = new ImageButton.ImageButtonStyle();
        facebookStyle.up = new o1.l_2(game.atlas.m("boxButton1"));
        facebookStyle.down = new o1.l_2(game.atlas.m("boxButton2"));
        facebookStyle.imageUp = new o1.l_2(game.atlas.m("facebookIcon"));
        l1.b_2 facebookButton = new ImageButton(facebookStyle);

        facebookButton.m(new l1.g_2() {
            @Override
            public boolean i(l1.f_2 event, float x, float y, int pointer, int button) {

                if(game.settings.getBoolean("sound.enabled", true))
                    game.assets.w("audio/nextButton.wav", o0.b_2.class).e();

                Gdx.net.openURI("https://social.example/page/");
                return true;
            }
        });

        rightPane.Q0(facebookButton).f().q(5);

        rightPane.P0().c(3);






        // ===================== PANEL 2: logo and play modes =====================
        c_2 leftPane = new c_2();
        leftPane.O0(true);
        leftPane.V0();
        stage.R(leftPane);

        leftPane.Q0(new n1.a_2(atlas.m("LeagueLogo"))).q(40).n(5);
        leftPane.r1();

        ImageButton.ImageButtonStyle style = new ImageButton.ImageButtonStyle();
        style.up = new o1.l_2(game.atlas.m("largeButton1"));
        style.down = new o1.l_2(game.atlas.m("largeButton2"));


        style.imageUp = new o1.l_2(game.atlas.m("onePlayerText"));
        l1.b_2 modeButton1 = new ImageButton(style);
        modeButton1.m(new l1.g_2() {
            @Override
            public boolean i(l1.f_2 event, float x, float y, int pointer, int button) {

                if(game.settings.getBoolean("sound.enabled", true))
                    game.assets.w("audio/nextButton.wav", o0.b_2.class).e();

                // Each mode button writes all three keys, so no value from an earlier choice
                // carries over. One player means Friendly, com and no penalties.
                game.settings.putString("playMode", "Friendly");
                game.settings.putString("component", "com");
                game.settings.putBoolean("playPenalties", false);
                game.setScreen(new TransitionScreen(game.getScreen(),
                        new TeamSelectScreen2(game)));
                return true;
            }
        });
        leftPane.Q0(modeButton1);

        leftPane.r1();


        ImageButton.ImageButtonStyle style2 = new ImageButton.ImageButtonStyle();
        style2.up = new o1.l_2(game.atlas.m("largeButton1"));
        style2.down = new o1.l_2(game.atlas.m("largeButton2"));
        style2.imageUp = new o1.l_2(game.atlas.m("twoPlayerText"));
        l1.b_2 modeButton2 = new ImageButton(style2);
        modeButton2.m(new l1.g_2() {
            @Override
            public boolean i(l1.f_2 event, float x, float y, int pointer, int button) {

                if(game.settings.getBoolean("sound.enabled", true))
                    game.assets.w("audio/nextButton.wav", o0.b_2.class).e();

                game.settings.putString("playMode", "Friendly");
                // This is the same as one player, except that component is player2.
                game.settings.putString("component", "player2");
                game.settings.putBoolean("playPenalties", false);
                game.setScreen(new TransitionScreen(game.getScreen(),
                        new TeamSelectScreen2(game)));
                return true;
            }
        });
        leftPane.Q0(modeButton2).q(3).n(3);

        leftPane.r1();

        ImageButton.ImageButtonStyle style3 = new ImageButton.ImageButtonStyle();
        style3.up = new o1.l_2(game.atlas.m("largeButton1"));
        style3.down = new o1.l_2(game.atlas.m("largeButton2"));
        style3.imageUp = new o1.l_2(game.atlas.m("tournamentText"));
        l1.b_2 modeButton3 = new ImageButton(style3);
        modeButton3.m(new l1.g_2() {
            @Override
            public boolean i(l1.f_2 event, float x, float y, int pointer, int button) {

                if(game.settings.getBoolean("sound.enabled", true))
                    game.assets.w("audio/nextButton.wav", o0.b_2.class).e();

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
        leftPane.Q0(modeButton3).n(3);


        leftPane.r1();

        ImageButton.ImageButtonStyle style4 = new ImageButton.ImageButtonStyle();
        style4.up = new o1.l_2(game.atlas.m("largeButton1"));
        style4.down = new o1.l_2(game.atlas.m("largeButton2"));
        style4.imageUp = new o1.l_2(game.atlas.m("penaltiesText"));
        l1.b_2 modeButton4= new ImageButton(style4);
        modeButton4.m(new l1.g_2() {
            @Override
            public boolean i(l1.f_2 event, float x, float y, int pointer, int button) {

                if(game.settings.getBoolean("sound.enabled", true))
                    game.assets.w("audio/nextButton.wav", o0.b_2.class).e();

                // Penalties writes playPenalties first, but the same three keys end up set:
                // Friendly, com and true.
                game.settings.putBoolean("playPenalties", true);
                game.settings.putString("playMode", "Friendly");
                game.settings.putString("component", "com");
                game.setScreen(new TransitionScreen(game.getScreen(),
                        new TeamSelectScreen2(game)));
                return true;
            }
        });
        leftPane.Q0(modeButton4);

    }

    @Override
    public void show() {
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        // GL_COLOR_BUFFER_BIT
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        stage.O();
        stage.Z();
    }

    @Override
    public void resize(int width, int height) {
        // This resizes the shared viewport that the stage was given in the constructor.
        game.viewport.p(width, height);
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
        stage.a();
    }
}
