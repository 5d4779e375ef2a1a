/*
 * Reads the league team list and several competition team lists from CSV files, then builds a
 * layout whose scroll pane holds one button per league team. The constructor's order matters:
 * loadTeamData fills teams, buildTeamButtons then makes teams[0] the selection, and only after
 * that can the selected team's name image be looked up. Tapping a team button moves the highlight
 * background and swaps the name image. The next button writes every team list plus default match
 * options to game.settings; when it shows an interstitial, render polls for the ad's dismissal
 * before changing screens, sharing pendingInterstitial with that listener.
 */
package app.tournament;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import app.game.MainGame;
import app.match.Team;

/* Screen for choosing the player's team before a new tournament starts.
 On "next" the chosen team and the team lists of every competition are
 stored in the settings, then the game screen is opened (after an ad when one is loaded).
 */
public class TeamSelectScreen implements Screen {
    private MainGame game;

    private Stage stage;
    private Table teamListTable;
    private final Table leftTable;
    private final Table rightTable;
    private ScrollPane teamListPane;
    private Image teamNameLabel;

    /**
     * League teams in file order with the header line left out; the same array is stored under the
     * league and both cup keys.
     */
    private Team[] teams;
    //tournament teams
    private Team[] moroccanSuperCupTeams;
    private Team[] worldCupTeams;
    private Team[] africanSuperCupTeams;
    /**
     * Eight groups of four, filled row by row from teamsCL.csv; the confederation and Arab cup
     * tables below are built the same way.
     */
    private Team[][] clTeams;
    private Team[][] confederationTeams;
    private Team[][] arabCupTeams;
    private Team[][] allArabCupTeams;

    private Team selectedTeam;
    /**
     * Set only when an interstitial is shown; render clears it and changes screen once the ad
     * reports itself dismissed.
     */
    private boolean pendingInterstitial;

    public TeamSelectScreen(MainGame game){
        this.game = game;
        TextureAtlas atlas = game.assets.get("images/ressources.pack", TextureAtlas.class);
        // Team data has to be loaded before buildTeamButtons, which indexes teams directly.
        loadTeamData();

        stage = new Stage();
        stage.setViewport(game.viewport);
        stage.addActor(new Image(atlas.findRegion("background-menu")));

        leftTable = new Table();
        leftTable.setFillParent(true);
        leftTable.setWidth(440);
        leftTable.top();
        stage.addActor(leftTable);

        leftTable.add(new Image(atlas.findRegion("LeagueLogo"))).padBottom(50);
        leftTable.row();


        rightTable = new Table();
        rightTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("selectTeamTable")));
        // The right table sits in the left table's second row, under the logo.
        leftTable.add(rightTable);

        rightTable.add(new Image(game.atlas.findRegion("fari9ok"))).padTop(5).padBottom(6);
        rightTable.row();

        teamListTable = new Table();
        teamListPane = new ScrollPane(teamListTable);
        // This call also sets selectedTeam, which the name image on the following lines needs to
        // be non-null.
        buildTeamButtons();
        rightTable.add(teamListPane).padTop(4);
        rightTable.row();

        // The region name is the team's name with Text appended, the same rule the team buttons
        // use when the selection changes.
        teamNameLabel = new Image(game.atlas.findRegion(selectedTeam.name + "Text"));

        rightTable.add(teamNameLabel);

        leftTable.row();
        leftTable.row();


        //Back button
        Table buttonTable = new Table();
        buttonTable.setFillParent(true);
        buttonTable.bottom();
        stage.addActor(buttonTable);

        ImageButton.ImageButtonStyle style = new ImageButton.ImageButtonStyle();
        style.up = new TextureRegionDrawable(game.atlas.findRegion("mediumButton1"));
        style.down = new TextureRegionDrawable(game.atlas.findRegion("mediumButton2"));
        style.imageUp = new TextureRegionDrawable(game.atlas.findRegion("rojo3Text"));

        Actor backButton = new ImageButton(style);
        buttonTable.add(backButton).expand().width(70).padTop(50);
        backButton.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                if(game.settings.getBoolean("sound.enabled", true))
                    game.assets.get("audio/backButton.wav", Sound.class).play();
                // Back returns to LeagueHomeScreen without saving anything.
                game.setScreen(new TransitionScreen(game.getScreen(), new LeagueHomeScreen(game)));

                return false;
            }
        });

        //Next button
        style = new ImageButton.ImageButtonStyle();
        style.up = new TextureRegionDrawable(game.atlas.findRegion("mediumButton1"));
        style.down = new TextureRegionDrawable(game.atlas.findRegion("mediumButton2"));
        style.imageUp = new TextureRegionDrawable(game.atlas.findRegion("badaText"));

        Actor nextButton = new ImageButton(style);
        buttonTable.add(nextButton).fill().height(70).padTop(50);
        nextButton.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                if(game.settings.getBoolean("sound.enabled", true))
                    game.assets.get("audio/nextButton.wav", Sound.class).play();

                // Every write below runs before the screen change, so the next screen can read the
                // full setup.
                game.settings.putBoolean("isStartSeason", true);
                //for leauge
                game.settings.putRow("teamsLeague", teams);
                //for cup
                game.settings.putRow("teamsCup", teams);
                game.settings.putRow("allTeamsCup", teams);
                //for tunisian super cup
                game.settings.putRow("teamsTUNISIANSuperCup", moroccanSuperCupTeams);
                //for african super cup
                game.settings.putRow("teamsAfricanSuperCup", africanSuperCupTeams);
                //for champions leauge
                game.settings.putTable("teamsCL", clTeams);
                //for confederation cup
                game.settings.putTable("teamsConf", confederationTeams);
                //for world cup
                game.settings.putRow("teamsWorldCup", worldCupTeams);
                //for arab cup
                game.settings.putTable("teamsArabCup", arabCupTeams);
                game.settings.putTable("allTeamsArabCup", allArabCupTeams);
                //for all cups
                game.settings.putString("team1NameTour", selectedTeam.name);
                game.settings.putFloat("team1StrengthTour", selectedTeam.strength);
                //for stadium
                game.settings.putInteger("indexStadium", 0);
                game.settings.putString("nameStadium", "mal3ab1");
                //for level
                game.settings.putInteger("indexLevel", 0);
                game.settings.putString("nameLevel", "sahel");
                //for match time
                game.settings.putInteger("indexMatchTime", 0);
                game.settings.putString("nameMatchTime", "s90");
                //for time
                game.settings.putInteger("indexTime", 0);
                game.settings.putString("nameTime", "lail");
                //for ball
                game.settings.putInteger("indexBall", 0);
                game.settings.putString("nameBall", "ball1");
                //for net
                game.settings.putInteger("indexNet", 0);
                game.settings.putString("nameNet", "net1");
                game.settings.putBoolean("isTourPlayedsss", true);
                // With an ad ready, the switch to TournamentScreen2 waits until render sees the ad
                // closed. Otherwise it happens at once.
                if (game.adService.isInterstitialLoaded())
                {
                    // The flag is raised before showing the ad so that render begins polling for
                    // its dismissal on the next frame.
                    pendingInterstitial = true;
                    game.adService.showInterstitial();
                }
                else{
                    game.setScreen(new TransitionScreen(game.getScreen(), new TournamentScreen2(game)));
                }
                return false;
            }
        });

    }

    /**
     * Rebuilds the scroll list with one highlighted-background table per team and selects
     * teams[0]; an empty teams array makes that selection throw.
     */
    private void buildTeamButtons(){
        // Clearing first keeps a second call from appending a duplicate set of buttons.
        teamListTable.clearChildren();

        //Automatically select the 1st team on the list to prevent a null selection
        selectedTeam = teams[0];

        //create button array
        final Table[] buttons = new Table[teams.length];

        for(int i = 0; i < buttons.length; i++) {
            buttons[i] = new Table();
            buttons[i].setBackground(new TextureRegionDrawable(game.atlas.findRegion("noSelect")));
            // The button image region is named exactly after the team.
            ImageButton button = new ImageButton(new TextureRegionDrawable(game.atlas.findRegion(teams[i].name)));
            buttons[i].add(button);

            // A final copy of i is needed so each listener captures its own index.
            final int index = i;

            buttons[i].addListener(new EventListener() {
                @Override
                public boolean handle(Event event) {
                    // InputEvent's toString gives its type name, so only touchDown input reaches
                    // the selection code; other events fall through to return false.
                    if (event.toString().equals("touchDown")) {
                        //update the selected team
                        selectedTeam = teams[index];

                        //deactivate the other selected teams
                        buttons[index].setBackground(new TextureRegionDrawable(game.atlas.findRegion("select")));
                        // Every other button gets the unselected background, so exactly one stays
                        // highlighted.
                        for (int j = 0; j < buttons.length; j++) {
                            if (j != index)
                                buttons[j].setBackground(new TextureRegionDrawable(game.atlas.findRegion("noSelect")));
                        }
                        teamNameLabel.setDrawable(new TextureRegionDrawable(game.atlas.findRegion(selectedTeam.name + "Text")));


                    }
                    return false;
                }
            });

            teamListTable.add(buttons[i]);
        }
        //Select the first team in the table
        buttons[0].setBackground(new TextureRegionDrawable(game.atlas.findRegion("select")));
    }

    /**
     * Each file is read as lines of name;strength with a header first line that is skipped. A
     * team's id is its line index, so the first data line gets id 1. Any exception ends the whole
     * load at that point, leaving every list not yet built null.
     */
    private void loadTeamData(){
        try {
            String filetext = Gdx.files.internal("teams.csv").readString();
            // String.split drops trailing empty strings, so a final newline does not add an empty
            // row.
            String[] firstLevel = filetext.split("\\n");

            // One slot fewer than the line count because of the header; for example, 21 lines give
            // 20 teams.
            teams = new Team[firstLevel.length - 1];

            for (int i = 0; i < firstLevel.length; i++) {
                String[] secondLevel = firstLevel[i].split(";");
                if (i > 0)
                    teams[i - 1] = new Team(secondLevel[0], i, Float.valueOf(secondLevel[1]));

            }

            //load another team for cl
            filetext = Gdx.files.internal("teamsCL.csv").readString();
            firstLevel = filetext.split("\\n");
            // The table is fixed at 8 by 4, so the file must hold 32 data lines; more would index
            // past the last row and be caught below.
            clTeams = new Team[8][4];
            int i = 0;
            int j = 0;
            for(int k = 0; k < firstLevel.length; k++){
                String[] secondLevel = firstLevel[k].split(";");
                if (k > 0) {
                    clTeams[i][j] = new Team(secondLevel[0], k, Float.valueOf(secondLevel[1]));
                    j++;
                    if(j == clTeams[0].length){
                        i++;
                        j = 0;
                    }
                }
            }

            //load another team for the super cup
            filetext = Gdx.files.internal("teamsMoroccanSuperCup.csv").readString();
            firstLevel = filetext.split("\\n");
            // Sized from the line count like teams, with the same header offset.
            moroccanSuperCupTeams = new Team[firstLevel.length - 1];
            for(int k = 0; k < firstLevel.length; k++){
                String[] secondLevel = firstLevel[k].split(";");
                if (k > 0) {
                    moroccanSuperCupTeams[k - 1] = new Team(secondLevel[0], k, Float.valueOf(secondLevel[1]));
                }
            }

            //load another team for Confederation
            filetext = Gdx.files.internal("teamsConfederation.csv").readString();
            firstLevel = filetext.split("\\n");
            // Same 8 by 4 row-by-row fill as the Champions League table above.
            confederationTeams = new Team[8][4];
            i = 0;
            j = 0;
            for(int k = 0; k < firstLevel.length; k++){
                String[] secondLevel = firstLevel[k].split(";");
                if (k > 0) {
                    confederationTeams[i][j] = new Team(secondLevel[0], k, Float.valueOf(secondLevel[1]));
                    j++;
                    if(j == confederationTeams[0].length){
                        i++;
                        j = 0;
                    }
                }
            }

            //load another team for arab cup: the first 8 rows are the main groups, the rest all teams
            filetext = Gdx.files.internal("ArabCup.csv").readString();
            firstLevel = filetext.split("\\n");
            // The first eight data lines fill these two groups of four; later lines go to the 8 by
            // 4 table below with ids restarting at 1.
            arabCupTeams = new Team[2][4];
            allArabCupTeams = new Team[8][4];
            i = 0;
            j = 0;
            for(int k = 0; k < firstLevel.length; k++){
                String[] secondLevel = firstLevel[k].split(";");
                if (k > 0) {
                    if(k <= 8)  arabCupTeams[i][j] = new Team(secondLevel[0], k, Float.valueOf(secondLevel[1]));
                    else  allArabCupTeams[i][j] = new Team(secondLevel[0], k - 8, Float.valueOf(secondLevel[1]));

                    j++;
                    // Rows advance on k rather than j: k=4 moves from group 0 to 1, k=8 to 2, k=12
                    // to 1 of the second table, and so on.
                    if(k % 4 == 0){
                        i++;
                        j = 0;
                    }

                    if(k == 8)  i = 0;
                }
            }

            //load another team for african super cup
            filetext = Gdx.files.internal("teamsAfricanSuperCup.csv").readString();
            firstLevel = filetext.split("\\n");
            // Sized from the line count with the header excluded; data line k becomes index k-1
            // with id k.
            africanSuperCupTeams = new Team[firstLevel.length - 1];
            for(int k = 0; k < firstLevel.length; k++){
                String[] secondLevel = firstLevel[k].split(";");
                if (k > 0) {
                    africanSuperCupTeams[k - 1] = new Team(secondLevel[0], k, Float.valueOf(secondLevel[1]));
                }
            }

            //load another team for world cup
            filetext = Gdx.files.internal("WorldCup.csv").readString();
            firstLevel = filetext.split("\\n");
            // Built the same way as the African super cup list, one slot per data line.
            worldCupTeams = new Team[firstLevel.length - 1];
            for(int k = 0; k < firstLevel.length; k++){
                String[] secondLevel = firstLevel[k].split(";");
                if (k > 0) {
                    worldCupTeams[k - 1] = new Team(secondLevel[0], k, Float.valueOf(secondLevel[1]));
                }
            }




        } catch (Exception e) {
            // The error is only printed, so construction carries on with whatever lists were built
            // before the failure.
            e.printStackTrace();
        }
    }

    @Override
    public void show() {
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        stage.draw();
        stage.act();

        // The flag stays set across frames until the ad service reports a dismissal, so the screen
        // change happens exactly once.
        if (pendingInterstitial) {
            if (game.adService.isInterstitialDismissed()) {
                pendingInterstitial = false;
                game.setScreen(new TransitionScreen(game.getScreen(), new TournamentScreen2(game)));
            }
        }
    }

    @Override
    public void resize(int width, int height) {
        // game.viewport is the same object the stage was given, so this also resizes the stage.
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
        stage.dispose();
    }
}
