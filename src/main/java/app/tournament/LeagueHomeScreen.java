/*
 * Builds a scene2d menu of three stacked image buttons in a fill-parent table over a background
 * image, with all art taken from the game's texture atlas. Each button's touchDown listener plays
 * a click sound when the "sound.enabled" setting is on (default true). It then gives the game a
 * TransitionScreen built from the current screen and a newly constructed target screen. The middle
 * button works only when the "isTourPlayedsss" setting is true, and the stage takes input only
 * after show() makes it the input processor.
 */
package app.tournament;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import app.game.MainGame;

// League menu: start a new league, load a saved one, or go back to the main menu.
public class LeagueHomeScreen implements Screen {

    /**
     * Owns every actor on this screen; dispose() releases it together with the batch it created.
     */
    private Stage stage;
    private Table logoTable;

    public LeagueHomeScreen(final MainGame game) {
        stage = new Stage();
        // Uses the game's viewport instead of the Stage's own default, so this menu is laid out in
        // the same coordinates as the other screens.
        stage.setViewport(game.viewport);

        Image background = new Image(game.atlas.findRegion("background-menu"));
        // Added before the table, so it is drawn behind the buttons.
        stage.addActor(background);

        logoTable = new Table();
        logoTable.setFillParent(true);
        logoTable.setHeight(440);
        stage.addActor(logoTable);

        Image logoImage = new Image(game.atlas.findRegion("LeagueLogo"));
        logoTable.add(logoImage).padTop(50).pad(20);
        logoTable.row();

        ImageButton.ImageButtonStyle bStyle = new ImageButton.ImageButtonStyle();
        bStyle.up = new TextureRegionDrawable(game.atlas.findRegion("largeButton1"));
        bStyle.down = new TextureRegionDrawable(game.atlas.findRegion("largeButton2"));
        bStyle.imageUp = new TextureRegionDrawable(game.atlas.findRegion("la3ibDawriJadidText"));
        Button option1 = new ImageButton(bStyle);
        logoTable.add(option1).padTop(30);
        option1.addListener(new InputListener() {
            // The switch happens on press, not release; returning false means scene2d sends this
            // listener no touchUp or drag for that touch. The target screen is constructed on
            // every press.
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.settings.getBoolean("sound.enabled", true))
                    game.assets.get("audio/backButton.wav", Sound.class).play();
                game.setScreen(new TransitionScreen(game.getScreen(), new TeamSelectScreen(game)));
                return false;
            }
        });

        logoTable.row();
        ImageButton.ImageButtonStyle bStyle2 = new ImageButton.ImageButtonStyle();
        bStyle2.up = new TextureRegionDrawable(game.atlas.findRegion("largeButton1"));
        bStyle2.down = new TextureRegionDrawable(game.atlas.findRegion("largeButton2"));
        // Only this style has a disabled drawable, which the button draws while setDisabled(true)
        // is in effect.
        bStyle2.disabled = new TextureRegionDrawable(game.atlas.findRegion("largeButtonDisabled"));
        bStyle2.imageUp = new TextureRegionDrawable(game.atlas.findRegion("ta7milDawriText"));
        final ImageButton option2 = new ImageButton(bStyle2);
        // The setting is read once, at construction; getStyle() returns bStyle2 itself, so the
        // imageUp assignments below change that style object directly.
        if (game.settings.getBoolean("isTourPlayedsss", false)) {
            option2.setDisabled(false);
            option2.getStyle().imageUp = new TextureRegionDrawable(game.atlas.findRegion("ta7milDawriText"));
        } else {
            option2.setDisabled(true);
            option2.getStyle().imageUp = new TextureRegionDrawable(game.atlas.findRegion("ta7milDawriTextDisabled"));
        }

        logoTable.add(option2).padTop(10).pad(10);
        option2.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // A raw InputListener still receives touchDown on a disabled button, so the
                // setting is checked again here; when it is false, a press does nothing.
                if (game.settings.getBoolean("isTourPlayedsss", false)) {
                    if (game.settings.getBoolean("sound.enabled", true))
                        game.assets.get("audio/nextButton.wav", Sound.class).play();
                    game.setScreen(new TransitionScreen(game.getScreen(), new TournamentScreen2(game)));
                }
                return false;
            }
        });

        logoTable.row();
        ImageButton.ImageButtonStyle bStyle4 = new ImageButton.ImageButtonStyle();
        bStyle4.up = new TextureRegionDrawable(game.atlas.findRegion("largeButton1"));
        bStyle4.down = new TextureRegionDrawable(game.atlas.findRegion("largeButton2"));
        bStyle4.imageUp = new TextureRegionDrawable(game.atlas.findRegion("khoroujGText"));
        Button option4 = new ImageButton(bStyle4);
        logoTable.add(option4);
        option4.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Uses the same nextButton sound as the middle button, while the first button
                // plays backButton.
                if (game.settings.getBoolean("sound.enabled", true))
                    game.assets.get("audio/nextButton.wav", Sound.class).play();
                game.setScreen(new TransitionScreen(game.getScreen(), new MainMenuScreen(game)));
                return false;
            }
        });
    }

    @Override
    public void show() {
        // Until this runs, touches go to whatever processor was set before, and these buttons
        // receive nothing.
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void render(float delta) {
        // Clears to opaque black each frame so nothing from the previous frame stays behind the
        // stage.
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // act() with no argument advances actors by Gdx.graphics' frame time capped at 1/30 s, not
        // by the delta passed in.
        stage.act();
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {}

    @Override
    public void hide() {}

    @Override
    public void pause() {}

    @Override
    public void resume() {}

    @Override
    public void dispose() {
        // Frees the stage and its batch; the atlas regions belong to game.atlas and are not
        // released here.
        stage.dispose();
    }
}
