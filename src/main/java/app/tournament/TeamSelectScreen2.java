/*
 * Reads a team roster from an internal CSV, then builds two scrollable rows of team buttons over
 * that one array, one row per side, each with a label image for the current pick. firstTeam and
 * secondTeam start at the first roster entry, change when a row is touched, and are written out by
 * saveMatchup. When Next shows an interstitial, the adPending flag defers the move to render(),
 * which polls the ad service every frame. The constructor must load the roster before building the
 * lists, and must build each list before its label reads the chosen team's name.
 */
package app.tournament;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import app.game.MainGame;
import app.game.SettingsStore;
import app.match.Team;

/**
 * Picks two teams, one from each list, and stores the pair in settings. Next goes to MatchSetupScreen,
 * after an interstitial ad if one is loaded; Back goes to MainMenuScreen.
 */
public class TeamSelectScreen2 implements Screen {

    /**
     * Filled in file row order; both lists index this same array, so a position names the same
     * team on either side.
     */
    private Team[] teams;
    /**
     * Null until the list builders set it to teams[0]; row touches replace it and saveMatchup
     * reads it.
     */
    private Team firstTeam;
    private Team secondTeam;
    /**
     * Read only to pick which row starts highlighted; as an int field it starts at 0, which
     * matches the teams[0] default the builders assign.
     */
    private int firstSelectedIndex;
    private int secondSelectedIndex;
    /**
     * Kept so the list builders, their listeners and render() can reach the atlas, the ad service
     * and screen switching after the constructor returns.
     */
    private MainGame context;
    private Stage stage;
    /**
     * Set when Next shows an interstitial; render() clears it once the ad reports dismissed, so
     * the switch to MatchSetupScreen happens only once.
     */
    private boolean adPending;

    private Table rootTable;
    private Table team1Panel;
    private Table team2Panel;
    private Table team1List;
    private ScrollPane team1Scroll;
    private Image team1Label;
    private Table team2List;
    private ScrollPane team2Scroll;
    private Image team2Label;

    public TeamSelectScreen2(final MainGame game) {
        context = game;

        stage = new Stage();
        stage.setViewport(game.viewport);

        Image background = new Image(game.atlas.findRegion("background-menu"));
        stage.addActor(background);

        rootTable = new Table();
        rootTable.setFillParent(true);
        stage.addActor(rootTable);

        // Must come before the list builders, which read teams.length and teams[0].
        loadTeams(game.settings);

        team1Panel = new Table();
        team1Panel.setBackground(new TextureRegionDrawable(game.atlas.findRegion("selectTeamTable")));
        rootTable.add(team1Panel);

        Image team1Label1 = new Image(game.atlas.findRegion("fari9ok"));
        team1Panel.add(team1Label1).pad(5).padTop(6);
        team1Panel.row();

        team1List = new Table();
        team1Scroll = new ScrollPane(team1List);
        // Sets firstTeam, so it has to run before team1Label below reads firstTeam.name.
        buildTeam1List();

        team1Panel.add(team1Scroll).pad(4);
        team1Panel.row();
        // The label's region name is the team name plus "Text"; the row listener swaps the
        // drawable using the same rule.
        team1Label = new Image(game.atlas.findRegion(firstTeam.name + "Text"));
        team1Panel.add(team1Label);

        // The padding applies to the cells of the new row, which places the second panel 20 units
        // below the first.
        rootTable.row().padTop(20);

        team2Panel = new Table();
        team2Panel.setBackground(new TextureRegionDrawable(game.atlas.findRegion("selectTeamTable")));
        rootTable.add(team2Panel);

        Image team2Label1 = new Image(game.atlas.findRegion("khassmok"));
        team2Panel.add(team2Label1).pad(10).padTop(7);
        team2Panel.row();

        team2List = new Table();
        team2Scroll = new ScrollPane(team2List);
        buildTeam2List();

        team2Panel.add(team2Scroll).pad(4);
        team2Panel.row();
        team2Label = new Image(game.atlas.findRegion(secondTeam.name + "Text"));
        team2Panel.add(team2Label);

        rootTable.row();

        Table buttonTable = new Table();
        // A second fill-parent table added after rootTable, so its buttons are laid out on their
        // own and drawn above the team panels.
        buttonTable.setFillParent(true);
        buttonTable.center();
        stage.addActor(buttonTable);

        ImageButton.ImageButtonStyle bStyle = new ImageButton.ImageButtonStyle();
        bStyle.up = new TextureRegionDrawable(game.atlas.findRegion("mediumButton1"));
        bStyle.down = new TextureRegionDrawable(game.atlas.findRegion("mediumButton2"));
        bStyle.imageUp = new TextureRegionDrawable(game.atlas.findRegion("rojo3Text"));
        Button option1 = new ImageButton(bStyle);
        buttonTable.add(option1).height(70).pad(50);
        option1.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.settings.getBoolean("sound.enabled", true))
                    game.assets.get("audio/backButton.wav", Sound.class).play();
                saveMatchup(game.settings);
                game.setScreen(new TransitionScreen(game.getScreen(), new MainMenuScreen(game)));
                return false;
            }
        });

        ImageButton.ImageButtonStyle nStyle = new ImageButton.ImageButtonStyle();
        nStyle.up = new TextureRegionDrawable(game.atlas.findRegion("mediumButton1"));
        nStyle.down = new TextureRegionDrawable(game.atlas.findRegion("mediumButton2"));
        nStyle.imageUp = new TextureRegionDrawable(game.atlas.findRegion("taliText"));
        Button option2 = new ImageButton(nStyle);
        buttonTable.add(option2).right().width(70).pad(50);
        option2.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.settings.getBoolean("sound.enabled", true))
                    game.assets.get("audio/nextButton.wav", Sound.class).play();
                // Saved before the ad check, so the pair is stored on both paths that lead to
                // MatchSetupScreen.
                saveMatchup(game.settings);
                // With an ad ready, the screen stays put and render() finishes the move after
                // dismissal; otherwise it switches at once.
                if (game.adService.isInterstitialLoaded()) {
                    adPending = true;
                    game.adService.showInterstitial();
                } else {
                    game.setScreen(new TransitionScreen(game.getScreen(), new MatchSetupScreen(game)));
                }
                return false;
            }
        });
    }

    /**
     * Clears the row, resets firstTeam to teams[0], and wraps each team's image button in a Table
     * whose background marks selection. Example: with three teams and firstSelectedIndex 0, rows 0
     * to 2 get "noSelect", then row 0 is switched to "select".
     */
    private void buildTeam1List() {
        team1List.clearChildren();
        firstTeam = teams[0];

        // Every row's listener captures this array, so a touch can reset the backgrounds of the
        // other rows.
        final Table[] buttons = new Table[teams.length];

        for (int i = 0; i < buttons.length; i++) {
            buttons[i] = new Table();
            buttons[i].setBackground(new TextureRegionDrawable(context.atlas.findRegion("noSelect")));

            Button b = new ImageButton(new TextureRegionDrawable(context.atlas.findRegion(teams[i].name)));
            buttons[i].add(b);

            // Copied into a final local so each listener keeps the value of i from its own
            // iteration.
            final int index = i;
            buttons[i].addListener(new EventListener() {
                @Override
                public boolean handle(Event event) {
                    // InputEvent.toString() returns the event type's name, so only presses match;
                    // enter, exit, touchUp and the rest fall through unchanged. The press reaches
                    // this Table by bubbling up from the inner ImageButton.
                    if (event.toString().equals("touchDown")) {
                        firstTeam = teams[index];
                        buttons[index].setBackground(new TextureRegionDrawable(context.atlas.findRegion("select")));
                        // Walks every row, so exactly one row shows "select" after a touch.
                        // Example: touching row 2 of 4 sets row 2 to "select" and rows 0, 1 and 3
                        // to "noSelect".
                        for (int j = 0; j < buttons.length; j++) {
                            if (j != index)
                                buttons[j].setBackground(new TextureRegionDrawable(context.atlas.findRegion("noSelect")));
                        }
                        team1Label.setDrawable(new TextureRegionDrawable(context.atlas.findRegion(firstTeam.name + "Text")));
                        // Returning false does not mark the event handled.
                        return false;
                    }
                    return false;
                }
            });

            team1List.add(buttons[i]);
        }

        // Runs after the loop, replacing the "noSelect" background that row got inside it.
        buttons[firstSelectedIndex].setBackground(new TextureRegionDrawable(context.atlas.findRegion("select")));
    }

    /**
     * Same steps as buildTeam1List for the second side, using secondTeam, team2List, team2Label
     * and secondSelectedIndex.
     */
    private void buildTeam2List() {
        team2List.clearChildren();
        secondTeam = teams[0];

        final Table[] buttons = new Table[teams.length];

        for (int i = 0; i < buttons.length; i++) {
            buttons[i] = new Table();
            buttons[i].setBackground(new TextureRegionDrawable(context.atlas.findRegion("noSelect")));

            Button b = new ImageButton(new TextureRegionDrawable(context.atlas.findRegion(teams[i].name)));
            buttons[i].add(b);

            final int index = i;
            buttons[i].addListener(new EventListener() {
                @Override
                public boolean handle(Event event) {
                    if (event.toString().equals("touchDown")) {
                        secondTeam = teams[index];
                        buttons[index].setBackground(new TextureRegionDrawable(context.atlas.findRegion("select")));
                        for (int j = 0; j < buttons.length; j++) {
                            if (j != index)
                                buttons[j].setBackground(new TextureRegionDrawable(context.atlas.findRegion("noSelect")));
                        }
                        team2Label.setDrawable(new TextureRegionDrawable(context.atlas.findRegion(secondTeam.name + "Text")));
                        return false;
                    }
                    return false;
                }
            });

            team2List.add(buttons[i]);
        }

        buttons[secondSelectedIndex].setBackground(new TextureRegionDrawable(context.atlas.findRegion("select")));
    }

    // The first row of teams.csv is a header; each other row is "name;strength".
    private void loadTeams(SettingsStore settings) {
        try {
            FileHandle file = Gdx.files.internal("teams.csv");
            // split drops trailing empty strings, so a final newline adds no row; with "\r\n"
            // endings the "\r" stays on the strength field, and Float.valueOf trims it as
            // whitespace.
            String[] tableRows = file.readString().split("\\n");
            // One slot per data row. Example: a header plus two rows gives three lines and a
            // two-team array.
            teams = new Team[tableRows.length - 1];
            for (int i = 0; i < tableRows.length; i++) {
                String[] lElements = tableRows[i].split(";");
                if (i > 0) {
                    // The second argument is the 1-based file row. Example: a first data row
                    // "A;0.8" becomes teams[0] = Team("A", 1, 0.8f).
                    teams[i - 1] = new Team(lElements[0], i, Float.valueOf(lElements[1]));
                }
            }
        } catch (Exception e) {
            // A failure such as a missing file, a row without a second field or an unparsable
            // number is printed, and loading stops at that row.
            e.printStackTrace();
        }
    }

    private void saveMatchup(SettingsStore settings) {
        // Writes both names and both strengths under fixed keys; any reader of the matchup must
        // use these same keys.
        settings.putString("nameTeam1", firstTeam.name);
        settings.putString("nameTeam2", secondTeam.name);
        settings.putFloat("strengthTeam1", firstTeam.strength);
        settings.putFloat("strengthTeam2", secondTeam.strength);
    }

    @Override
    public void show() {
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void resize(int width, int height) {
        // Unlike LeagueHomeScreen, this screen passes new window sizes on to the shared viewport.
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
    public void render(float delta) {
        // Clears to opaque black before the stage draws over it.
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        stage.act();
        stage.draw();

        // Move on once the interstitial ad has been closed.
        if (adPending && context.adService.isInterstitialDismissed()) {
            // Cleared before switching, so a later frame that still sees the ad as dismissed does
            // not start a second transition.
            adPending = false;
            context.setScreen(new TransitionScreen(context.getScreen(), new MatchSetupScreen(context)));
        }
    }

    @Override
    public void dispose() {
        // Frees the stage and its batch; the atlas textures belong to the game.
        stage.dispose();
    }
}
