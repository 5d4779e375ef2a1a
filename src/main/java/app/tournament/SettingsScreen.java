/*
 * Builds a settings screen on a scene2d stage: a background, a back button, and a window with
 * three checkbox rows that read and write the music, sound and vibration flags in game.settings.
 * The constructor builds the whole UI once; show routes input to the stage, render clears and
 * draws it, and dispose frees it. Each checkbox starts from its stored flag, which counts as true
 * when the key is absent, and writes its state back from its listener. The music box also starts
 * or stops the shared game music track.
 */
package app.tournament;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import app.game.MainGame;

public class SettingsScreen implements Screen{

    private Stage stage;

    public SettingsScreen(final MainGame game){
        // The background and the sound and vibration label images come from this asset-manager
        // pack, while buttons, checkboxes and the window use game.atlas.
        TextureAtlas atlas = (TextureAtlas) game.assets.get("images/ressources.pack");

        // il est temps de creer le premier UI
        stage = new Stage();
        // The stage shares game.viewport, so resizing here updates the same viewport object that
        // other screens using it hold.
        stage.setViewport(game.viewport);
        //Set background
        stage.addActor(new Image(atlas.findRegion("background-menu")));
        //Set layout

        Table table = new Table();
        // Filling the parent makes the table span the whole stage, so center() places the back
        // button and window in the middle of the screen.
        table.setFillParent(true);

        table.center();
        stage.addActor(table);
        //Original buttons
        ImageButton.ImageButtonStyle style = new ImageButton.ImageButtonStyle();
        style.up = new TextureRegionDrawable(game.atlas.findRegion("mediumButton1"));
        style.down = new TextureRegionDrawable(game.atlas.findRegion("mediumButton2"));
        style.imageUp = new TextureRegionDrawable(game.atlas.findRegion("rojo3Text"));

        Actor backButton = new ImageButton(style);
        table.add(backButton).expand();
        backButton.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                // An absent sound.enabled key counts as on, matching the sound checkbox's default,
                // so the click sound plays on first launch.
                if(game.settings.getBoolean("sound.enabled", true))
                    game.assets.get("audio/backButton.wav", Sound.class).play();
                // The current screen is handed to TransitionScreen together with a newly built
                // main menu.
                game.setScreen(new TransitionScreen(game.getScreen(), new MainMenuScreen(game)));


                // Returning false leaves the touch unhandled, so this listener receives no touchUp
                // or drag events for the same press.
                return false;
            }
        });
        // Padding set on this new row applies to the row holding the window, giving 100 units
        // above and below it.
        table.row().padBottom(100).padTop(100);

        Window.WindowStyle windowStyle1 = new Window.WindowStyle();
        windowStyle1.titleFont = game.whiteFont;
        windowStyle1.background = new TextureRegionDrawable(game.atlas.findRegion("window2"));

        final Window window = new Window("", windowStyle1);
        window.setSize(370,509);
        window.setPosition(220 - window.getWidth()/2, 370 - window.getHeight()/2);
        window.getTitleTable().align(1);
        window.getTitleLabel().setFontScale(window.getTitleTable().getHeight()*1.6f);
        table.add(window);
        window.add(new Image(game.atlas.findRegion("i3dadatText")))
                .colspan(2).padBottom(-20);
        window.row().padBottom(40).padTop(30);

        //MUSIC
        window.add(new Image(game.atlas.findRegion("Moussi9a")));
        // This one style object is reused by all three checkboxes, so changing it changes every
        // row.
        CheckBox.CheckBoxStyle checkBoxStyle1 = new CheckBox.CheckBoxStyle();
        checkBoxStyle1.font = game.whiteFont;
        checkBoxStyle1.checkboxOn = new TextureRegionDrawable(game.atlas.findRegion("checkRadioOn"));
        checkBoxStyle1.checkboxOff = new TextureRegionDrawable(game.atlas.findRegion("checkRadioOff"));
        final CheckBox box = new CheckBox("", checkBoxStyle1);
        box.setChecked(game.settings.getBoolean("music.enabled", true));
        // handle runs for every event the box receives, not only for check changes, so the key is
        // rewritten with the box's current state each time.
        box.addListener(new EventListener() {
            @Override
            public boolean handle(Event event) {
                game.settings.putBoolean("music.enabled", box.isChecked());

                // Reading back the value just stored makes play or stop follow the box's current
                // state.
                if (game.settings.getBoolean("music.enabled", true))
                    game.assets.get("audio/game-music.mp3", Music.class).play();
                else
                    game.assets.get("audio/game-music.mp3", Music.class).stop();

                return false;
            }
        });
        window.add(box).height(50);
        window.row().padTop(30);

        //SOUND
        window.add(new Image(atlas.findRegion("sawt")));
        final CheckBox box1 = new CheckBox("", checkBoxStyle1);
        box1.setChecked(game.settings.getBoolean("sound.enabled", true));
        box1.addListener(new EventListener() {
            @Override
            public boolean handle(Event event) {
                // Only the flag is stored; the back button reads it before playing its click
                // sound.
                game.settings.putBoolean("sound.enabled", box1.isChecked());

                return false;
            }
        });
        window.add(box1).height(50);
        window.row();

        //VIBRATION
        window.add(new Image(atlas.findRegion("ihtizaz")));
        final CheckBox box2 = new CheckBox("", checkBoxStyle1);
        box2.setChecked(game.settings.getBoolean("vibration.enabled", true));
        box2.addListener(new EventListener() {
            @Override
            public boolean handle(Event event) {
                // Only the flag is stored here; nothing on this screen acts on it.
                game.settings.putBoolean("vibration.enabled", box2.isChecked());

                return false;
            }
        });
        window.add(box2).height(50);

    }

    @Override
    public void show() {
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void render(float delta) {

        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Drawing happens before act, so actor changes made during this frame's act are shown on
        // the next frame.
        stage.draw();
        stage.act();
    }

    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height);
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
        // Disposing the stage releases its batch; the shared viewport and atlases are left to
        // their owners.
        stage.dispose();
    }
}
