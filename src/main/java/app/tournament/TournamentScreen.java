/*
 * Runs a football season screen. It keeps every competition's teams and round counters, draws next
 * season's entrants from CSV files, builds the scene2d views of tables, fixtures, results and
 * winners, and moves the season on one step per press of taliButton. A press cycles modeTable from
 * the overview (0) to the fixtures (1), to the results after the subclass's simulateRound (2), and
 * back again, toggling play flags on fixed weeks to choose what is played. Views fill the shared
 * slot arrays, groupCount and stepsPerRound through the setup methods, and the advance step then
 * reads the slots the last view left. save writes all progress to game.settings after each press
 * and load reads it back; screen changes go through TransitionScreen.
 */
package app.tournament;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.util.ArrayList;
import java.util.Collections;

import app.game.MainGame;
import app.game.SettingsStore;
import app.match.MatchResolver;
import app.match.Team;

/**
 * Subclasses supply simulateRound, which the taliButton handler calls right after switching to the
 * results mode; the results views then read the score field of every team at the current slots.
 * The constructor does not call buildUi, and mainTable, the buttons and the tables exist only
 * after it runs, so a subclass must call buildUi before refreshTable, any show method or the first
 * key release.
 */
public abstract class TournamentScreen implements Screen {

    // --- Team arrays ---
    protected Team[] tunisianSuperCupTeams;
    /**
     * Sides of the African super cup, set at season end from last season's CL champion (cell 0)
     * and Conf champion (cell 1); tunisianSuperCupTeams above has the same two-cell shape, set
     * from the league and the domestic cup. Each is one match between cells 0 and 1, after which
     * the decide method copies the winner into cell 0, the cell that the winner view and the coin
     * bonus read.
     */
    protected Team[] africanSuperCupTeams;
    /**
     * Shrinks as the tournament goes on: drawWorldCup fills one entry per data line, the
     * season-start call of advanceWorldCup keeps seven, and later calls leave six, six, four and
     * finally one, the champion at index 0.
     */
    protected Team[] worldCupTeams;
    /**
     * Its shape follows roundCl: 8x4 in the opening ties (two ties per row), 4x4 groups after
     * advanceAfricanCl at roundCl 1, a 2x4 bracket from seedClKnockout, then 1x4, 1x2 and 1x1.
     * After the final, [0][0] is the champion, which drawWorldCup and drawAfricanCups read before
     * the array is replaced for the new season.
     */
    protected Team[][] clTeams;
    /**
     * Takes the same shapes as clTeams, except that advanceConfCup at roundCl 1 rebuilds it as 8x4
     * by mixing its winners with clPlayoffLosers, and it becomes 4x4 groups only at roundCl 3.
     */
    protected Team[][] confTeams;
    /**
     * Created and filled only at roundCl 1. It holds the loser of each CL playoff tie in the cell
     * that tie's winner takes in the new clTeams. advanceConfCup reads it in the same results
     * step, which works because that step advances the CL before the Conf.
     */
    protected Team[][] clPlayoffLosers;
    /**
     * Two groups of four from drawArabCup. loadArabCupKnockout then swaps in the saved 8x4
     * knockout draw, which advanceArabCup halves to 4x4, 2x4, 1x4, 1x2 and finally 1x1.
     */
    protected Team[][] arabCupTeams;

    // Slots
    protected int[] homeSlots;
    /**
     * Both slot arrays hold 1-based positions into the array of the competition in view: match i
     * is between entries homeSlots[i]-1 and awaySlots[i]-1. Setup methods and the super cup views
     * overwrite them, and the advance methods in the results step read whatever the last built
     * view left. So the results view must have been built for the competition being advanced.
     */
    protected int[] awaySlots;

    // Flags
    public boolean playTunisianCup;
    /**
     * The flags from playTunisianCup to playArabCup mark what the current step plays. The
     * taliButton handler toggles them on fixed weeks, refreshTable checks them in order to choose
     * the fixtures view, and the results step advances only the first one set in its own order.
     */
    public boolean playLeague;
    public boolean playAfricanCl;
    public boolean playAfricanSuperCup;
    public boolean playTunisianSuperCup;
    public boolean playConfCup;
    public boolean playWorldCup;
    public boolean playArabCup;
    public boolean nextButtonTouched;

    /**
     * team1Name receives scorePlayer1 in applyPlayerResult and is the club whose final place and
     * trophies earn coins at season end. team2Name receives scorePlayer2 and, with its strength,
     * is written by save only while it is not null.
     */
    protected String team1Name;
    protected String team2Name;
    protected float team1Strength;
    protected float team2Strength;

    // Scores of the last played match
    public int scorePlayer1;
    public int scorePlayer2;

    /**
     * Read only by the taliButton handler: when true after a press, the next screen is MatchScreen
     * instead of TournamentScreen2.
     */
    protected boolean launchMatch;

    // --- UI ---
    protected Image dimOverlay;
    /**
     * One black pixel that dimOverlay stretches over the screen; this screen owns it and frees it
     * in dispose.
     */
    protected Texture texture;
    protected Stage stage;
    /**
     * Final, so it is built in the constructor, before any input can arrive; a key release shows
     * it over dimOverlay and its laText button hides it.
     */
    protected final Dialog exitDialog;
    /**
     * The next button of the season dialog clears and restyles the dialog through this field, so
     * it must hold the dialog returned by createSeasonEndDialog before that button is pressed.
     */
    protected Dialog seasonEndDialog;
    /**
     * Every show method clears and refills this table and sets its background, so each view
     * replaces the previous one as a whole.
     */
    protected Table groupTable;
    /**
     * Created in buildUi; the exit and season dialogs add dimOverlay to it while open and remove
     * it when closed.
     */
    protected Table mainTable;
    /**
     * Bottom table holding nextRoundButton and taliButton; each view sets its top padding for its
     * own layout.
     */
    protected Table footerTable;

    /**
     * Moves the season on by one step per press; its listener in buildUi holds the season logic.
     */
    protected ImageButton taliButton;
    protected ImageButton nextRoundButton;
    /**
     * The two division buttons walk divisionOffset around the ring of views described in buildUi
     * and reset the page to 0.
     */
    protected ImageButton arrowDivisionButton;
    protected ImageButton backDivisionButton;
    protected ImageButton backCupButton;
    /**
     * The two cup buttons page groupIndex within the current view, wrapping at groupCount; views
     * with one page hide them.
     */
    protected ImageButton arrowCupButton;
    /**
     * roundTable holds the round, week or group label and roundNameTable the competition title;
     * each view clears and rebuilds both.
     */
    protected Table roundTable;
    protected Table roundNameTable;

    // --- Navigation offsets ---
    protected int divisionOffset;

    // Cup slotting / away flags
    protected boolean isAwayCl;
    /**
     * clGroupShown and arabGroupShown tell the cup buttons what is on screen: a standings table,
     * paged one group at a time, or a fixture list, paged two rows at a time. The group views set
     * them and the knockout views clear them.
     */
    protected boolean clGroupShown;
    protected boolean isAwayArab;
    protected boolean arabGroupShown;

    // Group index for CL/Confederation/Arab representations
    public int groupIndex;
    protected boolean isPlayerFirstAtHome;
    /**
     * groupCount is the page count of the current view and groupIndex the page shown. The cup
     * buttons wrap groupIndex at groupCount, and each view turns groupIndex into a first row, slot
     * or match index in its own way, such as groupIndex*4 for the domestic cup.
     */
    public int groupCount;

    protected boolean interstitialPending;

    // Data holders
    protected Team[] leagueTeams;
    /**
     * Domestic cup field: 32 teams in round 1, since the season-end button makes it the league
     * array itself, then halved by advanceTunisianCup after every round; index 0 holds the cup
     * winner after round 5.
     */
    protected Team[] cupTeams;

    // Season progress
    public int week = 1;
    /**
     * Number of league weeks: pressing taliButton in the overview once week exceeds it moves to
     * the season-end winners view (mode 3) instead of another week.
     */
    public int weekCount = 30;
    /**
     * Domestic cup round 1-5; the results step increases it after each advance, and any value
     * above 5 makes the overview show the winner.
     */
    public int round = 1;
    /**
     * Stage counter shared by the CL and the Conf: 0-3 two-legged ties (the CL plays 0 and 1, then
     * waits while the Conf plays 2 and 3), 4-9 group matchdays, held at 9 until week 17, 10-15
     * two-legged knockout rounds, and 16 after the final, when the overview shows the champions.
     */
    public int roundCl = 0;
    /**
     * The super cup counters go from 1 to 2 after their single match, which switches their
     * overview from fixture to winner. roundWorldCup runs 1-5 and roundArabCup 1-13, the last
     * value of each meaning the winner is shown.
     */
    public int roundTunisianSuperCup = 1;
    public int roundAfricanSuperCup = 1;
    public int roundWorldCup = 1;
    public int roundArabCup = 1;
    /**
     * The week at which the Arab Cup leaves its groups: with roundArabCup at 4 in this week the
     * overview press loads the knockout draw, and refreshTable shows the group tables only up to
     * this week.
     */
    public int arabCupFinalWeek = 9;
    /**
     * Counts down within a week that has both a CL/Conf step and an Arab Cup step. The first CL
     * step drops it to 1; at 1 the next cycle plays the Arab Cup instead; once no cup flag is on
     * it returns to 2. The taliButton handler traces this.
     */
    public int matchesPerWeek = 2;
    /**
     * Matches listed on one page; the setup methods set it per round and the show methods loop
     * over that many.
     */
    private int stepsPerRound = 4;

    // View mode
    protected int modeTable = 10;

    // Framework references
    public MainGame game;

    public MatchResolver teamPool;

    // Input handler
    protected InputProcessor inputHandler;

    /**
     * Builds only what needs no season data: the dim overlay, the stage on the shared viewport
     * with its background, the exit dialog and the key handler. The banner is switched on here and
     * hidden only when an interstitial is requested.
     */
    public TournamentScreen(MainGame game) {
        this.game = game;
        game.adService.setBannerVisible(true);

        // A 1x1 black pixmap becomes a texture stretched to the window with alpha 0.8, dimming the
        // screen behind dialogs; the pixmap can be freed once the texture holds its pixel.
        Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
        pixmap.setColor(Color.BLACK);
        pixmap.fillRectangle(0, 0, 1, 1);
        texture = new Texture(pixmap);
        pixmap.dispose();

        dimOverlay = new Image(texture);
        // Sized from the window once, at construction.
        dimOverlay.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        dimOverlay.getColor().a = 0.8f;

        stage = new Stage();
        // The stage shares game.viewport, so resize only needs to update that viewport.
        stage.setViewport(game.viewport);

        // Added first so every later actor draws over it.
        Image background = new Image(game.atlas.findRegion("background-menu"));
        stage.addActor(background);

        teamPool = new MatchResolver();

        exitDialog = createExitDialog();

        // Turns back-key catching on globally; the key handler below tests this same setting.
        Gdx.input.setCatchBackKey(true);

        // Sits before the stage in the multiplexer set up by show; only keyUp acts, and every
        // method returns false so nothing is consumed.
        inputHandler = new InputProcessor() {
            @Override
            public boolean keyUp(int keycode) {
                // Tests the global catch setting, which the constructor turned on, not the
                // keycode, so any released key opens the exit dialog. mainTable must already
                // exist, which needs buildUi.
                if (Gdx.input.isCatchBackKey()) {
                    mainTable.addActor(dimOverlay);
                    exitDialog.show(stage);
                }
                // Returning false leaves the event to the next processor, the stage.
                return false;
            }

            @Override public boolean keyDown(int keycode) { return false; }
            @Override public boolean touchDown(int x, int y, int pointer, int button) { return false; }
            @Override public boolean mouseMoved(int x, int y) { return false; }
            @Override public boolean touchUp(int x, int y, int pointer, int button) { return false; }
            @Override public boolean keyTyped(char character) { return false; }
            @Override public boolean touchCancelled(int x, int y, int pointer, int button) { return false; }
            @Override public boolean scrolled(float amountX, float amountY) { return false; }
            @Override public boolean touchDragged(int x, int y, int pointer) { return false; }
        };
    }

    /**
     * Pairs the cup array for the current round: match i is cupTeams[homeSlots[i]-1] against
     * cupTeams[awaySlots[i]-1], second half against first half. For example, round 1 pairs index
     * 16 with index 0 and round 2 pairs index 8 with index 0. stepsPerRound is the number of
     * matches per page. In round 1 the 16 ties fill 4 pages of 4, and it is the only round whose
     * page buttons are shown.
     */
    private void setupTunisianCupRound() {
        switch (round) {
            case 1:
                homeSlots = new int[]{17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32};
                awaySlots = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16};
                groupCount = 4;
                stepsPerRound = 4;
                arrowCupButton.setVisible(true);
                backCupButton.setVisible(true);
                break;

            case 2:
                homeSlots = new int[]{9, 10, 11, 12, 13, 14, 15, 16};
                awaySlots = new int[]{1, 2, 3, 4, 5, 6, 7, 8};
                groupIndex = 0;
                groupCount = 2;
                stepsPerRound = 4;
                arrowCupButton.setVisible(false);
                backCupButton.setVisible(false);
                break;

            case 3:
                homeSlots = new int[]{5, 6, 7, 8};
                awaySlots = new int[]{1, 2, 3, 4};
                groupIndex = 0;
                groupCount = 1;
                stepsPerRound = 4;
                arrowCupButton.setVisible(false);
                backCupButton.setVisible(false);
                break;

            case 4:
                homeSlots = new int[]{3, 4};
                awaySlots = new int[]{1, 2};
                groupIndex = 0;
                groupCount = 1;
                stepsPerRound = 2;
                arrowCupButton.setVisible(false);
                backCupButton.setVisible(false);
                break;

            case 5:
                homeSlots = new int[]{2};
                awaySlots = new int[]{1};
                groupIndex = 0;
                groupCount = 1;
                stepsPerRound = 1;
                arrowCupButton.setVisible(false);
                backCupButton.setVisible(false);
                break;
        }
    }

    private void drawArabCup() {
        ArrayList<Integer> indexListA = new ArrayList<>();
        ArrayList<Integer> indexListB = new ArrayList<>();
        int counter = 0;
        // Index pools of the group draw: the first team of each pair comes from even positions 0,
        // 2, 4 and 6 and the second from odd positions, and each list is then shuffled on its own.
        for (int i = 0; i < 4; i++) {
            int idxA = counter;
            int idxB = counter + 1;
            indexListA.add(idxA);
            indexListB.add(idxB);
            counter += 2;
        }

        Collections.shuffle(indexListA);
        Collections.shuffle(indexListB);

        String[] lines = Gdx.files.internal("ArabCup.csv").readString().split("\\n");

        ArrayList<Team> teamsA = new ArrayList<>();
        ArrayList<Team> teamsB = new ArrayList<>();

        // Line i goes to list position i-1 among the group entrants or i-9 among the knockout
        // entrants, so the fixed line numbers decide which list positions the league clubs take.
        for (int i = 0; i < lines.length; i++) {
            String[] cols = lines[i].split(";");
            if (i > 0) {
                if (i <= 8) {
                    if (i == 2) {
                        teamsA.add(leagueTeams[3]);
                    } else {
                        // Built from the first column, the line number and the second column
                        // parsed as a float; a line with fewer than two columns throws.
                        teamsA.add(new Team(cols[0], i, Float.valueOf(cols[1])));
                    }
                } else {
                    if (i == 37) {
                        teamsB.add(leagueTeams[1]);
                    } else if (i == 30) {
                        teamsB.add(leagueTeams[0]);
                    } else if (i == 9) {
                        teamsB.add(leagueTeams[2]);
                    } else {
                        teamsB.add(new Team(cols[0], i - 8, Float.valueOf(cols[1])));
                    }
                }
            }
        }

        // Each pair takes the next shuffled home and away index
        arabCupTeams = new Team[2][4];
        // Pair s fills two adjacent cells, so row 0 gets pairs 0 and 1 and row 1 gets pairs 2 and
        // 3: each group of four is two drawn pairs.
        int slot = 0;
        for (int r = 0; r < arabCupTeams.length; r++) {
            int c = 0;
            while (c < arabCupTeams[r].length) {
                int homeIdx = indexListA.get(slot);
                Team homeTeam = teamsA.get(homeIdx);
                arabCupTeams[r][c] = homeTeam;
                arabCupTeams[r][c].seed = slot + 1;

                int awayIdx = indexListB.get(slot);
                Team awayTeam = teamsA.get(awayIdx);
                arabCupTeams[r][c + 1] = awayTeam;
                arabCupTeams[r][c + 1].seed = slot + 2;

                slot++;
                c += 2;
            }
        }

        ArrayList<Integer> homePool = new ArrayList<>();
        ArrayList<Integer> awayPool = new ArrayList<>();
        int c = 0;
        for (int i = 0; i < 16; i++) {
            int idxH = c;
            int idxA = c + 1;
            homePool.add(idxH);
            awayPool.add(idxA);
            c += 2;
        }

        Collections.shuffle(homePool);
        Collections.shuffle(awayPool);

        // Eight rows of two pairs, filled the same way as the groups; the array is not stored in a
        // field.
        Team[][] clTeamsDraw = new Team[8][4];
        slot = 0;
        for (int r = 0; r < clTeamsDraw.length; r++) {
            int col = 0;
            while (col < clTeamsDraw[r].length) {
                int homeIdx = homePool.get(slot);
                clTeamsDraw[r][col] = teamsB.get(homeIdx);
                clTeamsDraw[r][col].seed = slot + 1;

                int awayIdx = awayPool.get(slot);
                clTeamsDraw[r][col + 1] = teamsB.get(awayIdx);
                clTeamsDraw[r][col + 1].seed = slot + 2;

                slot++;
                col += 2;
            }
        }

        // Saved here rather than by save(), since no field holds it; loadArabCupKnockout reads it
        // back at the knockout start.
        game.settings.putTable("allTeamsArabCup", clTeamsDraw);
    }

    /**
     * Draws next season's CL and Conf entrants from teamsCL.csv and teamsConfederation.csv,
     * putting league clubs at fixed data lines, and lays both out as 8x4 arrays of 16 ties using
     * the same shuffled pools. It reads clTeams[0][0] and confTeams[0][0] as last season's
     * champions before replacing those arrays. drawWorldCup also reads clTeams[0][0], so it must
     * run first, as it does in the season-end button. Any exception is printed and ends the
     * method, leaving whatever arrays were already rebuilt.
     */
    private void drawAfricanCups() {
        try {
            ArrayList<Integer> homePool = new ArrayList<>();
            ArrayList<Integer> awayPool = new ArrayList<>();
            int counter = 0;
            // 32 list positions as 16 pairs: even indices 0-30 for the first team of a tie and odd
            // indices 1-31 for the second, so each CSV must give at least 32 data lines.
            for (int i = 0; i < 16; i++) {
                int idxH = counter;
                int idxA = counter + 1;
                homePool.add(idxH);
                awayPool.add(idxA);
                counter += 2;
            }

            Collections.shuffle(homePool);
            Collections.shuffle(awayPool);

            int clIdx = 0;
            boolean clFound = false;
            int confIdx = 0;
            boolean confFound = false;
            boolean cupWinnerInTop2 = false;
            boolean cupWinnerThird = false;

            // cupWinnerInTop2 and cupWinnerThird compare the domestic cup holder with league
            // indices 0-2. clIdx and confIdx record the league index of last season's CL and Conf
            // champions when one of them is a league club.
            for (int i = 0; i < leagueTeams.length; i++) {
                if (cupTeams[0].name.equals(leagueTeams[0].name) || cupTeams[0].name.equals(leagueTeams[1].name)) {
                    cupWinnerInTop2 = true;
                }
                if (cupTeams[0].name.equals(leagueTeams[2].name)) {
                    cupWinnerThird = true;
                }
                if (clTeams[0][0].name.equals(leagueTeams[i].name)) {
                    clIdx = i;
                    clFound = true;
                }
                if (confTeams[0][0].name.equals(leagueTeams[i].name)) {
                    confIdx = i;
                    confFound = true;
                }
            }

            // Whether last season's CL winner is a domestic team already placed by the league
            boolean clWinnerInTop2;
            boolean clWinnerThird;
            if (clFound) {
                clWinnerInTop2 = clTeams[0][0].name.equals(leagueTeams[0].name)
                        || clTeams[0][0].name.equals(leagueTeams[1].name);
                clWinnerThird = clTeams[0][0].name.equals(leagueTeams[2].name);
            } else {
                clWinnerInTop2 = false;
                clWinnerThird = false;
            }

            String[] clLines = Gdx.files.internal("teamsCL.csv").readString().split("\\n");

            ArrayList<Team> clTeamList = new ArrayList<>();

            for (int i = 0; i < clLines.length; i++) {
                String row = clLines[i];
                String[] cols = row.split(";");
                if (i > 0) {
                    if (i == 27) {
                        clTeamList.add(leagueTeams[1]);
                    } else if (i == 19) {
                        clTeamList.add(leagueTeams[0]);
                    } else if (i == 32 && clFound && !clWinnerInTop2) {
                        Team qualified = leagueTeams[clIdx];
                        clTeamList.add(qualified);
                        if (cupTeams[0].name.equals(qualified.name)) {
                            cupWinnerInTop2 = true;
                        }
                    } else {
                        Team team = new Team(cols[0], i, Float.valueOf(cols[1]));
                        clTeamList.add(team);
                    }
                }
            }

            // Pair s takes list entries homePool[s] and awayPool[s] into adjacent cells, two pairs
            // per row, with seeds s+1 and s+2.
            clTeams = new Team[8][4];
            int clAssignIdx = 0;

            for (int r = 0; r < clTeams.length; r++) {
                int c = 0;
                while (c < clTeams[r].length) {
                    int homeIdx = homePool.get(clAssignIdx);
                    Team homeTeam = clTeamList.get(homeIdx);
                    clTeams[r][c] = homeTeam;
                    clTeams[r][c].seed = clAssignIdx + 1;

                    int awayIdx = awayPool.get(clAssignIdx);
                    Team awayTeam = clTeamList.get(awayIdx);
                    clTeams[r][c + 1] = awayTeam;
                    clTeams[r][c + 1].seed = clAssignIdx + 2;

                    clAssignIdx++;
                    c += 2;
                }
            }

            boolean confWinnerInTop2;
            boolean confWinnerThird;
            if (confFound) {
                confWinnerInTop2 = confTeams[0][0].name.equals(leagueTeams[0].name)
                        || confTeams[0][0].name.equals(leagueTeams[1].name);
                confWinnerThird = confTeams[0][0].name.equals(leagueTeams[2].name);
            } else {
                confWinnerInTop2 = false;
                confWinnerThird = false;
            }

            String[] confLines = Gdx.files.internal("teamsConfederation.csv").readString().split("\\n");

            ArrayList<Team> confTeamList = new ArrayList<>();

            // League places that enter the Confederation Cup
            int[] leagueSlots = {2, 3};
            // By default league indices 2 and 3 enter the Conf. When last season's CL winner holds
            // one of them (index 2 or 3), they shift past it, to 3 and 4 or to 2 and 4.
            if (clFound && (clWinnerThird || clIdx == 3)) {
                if (clIdx == 2) {
                    leagueSlots = new int[]{3, 4};
                } else if (clIdx == 3) {
                    leagueSlots = new int[]{2, 4};
                }
            }

            for (int i = 0; i < confLines.length; i++) {
                String row = confLines[i];
                String[] cols = row.split(";");
                if (i > 0) {
                    if (i == 13) {
                        if (!cupWinnerInTop2 && !cupWinnerThird) {
                            confTeamList.add(cupTeams[0]);
                        } else {
                            confTeamList.add(leagueTeams[leagueSlots[1]]);
                        }
                    } else if (i == 19) {
                        confTeamList.add(leagueTeams[leagueSlots[0]]);
                    } else if (i == 32) {
                        if (confFound && !confWinnerThird && !confWinnerInTop2) {
                            confTeamList.add(leagueTeams[confIdx]);
                        } else if (confFound && confWinnerInTop2) {
                            confTeamList.add(leagueTeams[4]);
                        } else {
                            Team entryTeam = new Team(cols[0], i, Float.valueOf(cols[1]));
                            confTeamList.add(entryTeam);
                        }
                    } else {
                        Team team = new Team(cols[0], i, Float.valueOf(cols[1]));
                        confTeamList.add(team);
                    }
                }
            }

            // Reuses the CL pools, so list position p lands in the same cell in both arrays.
            confTeams = new Team[8][4];
            int confAssignIdx = 0;

            for (int r = 0; r < confTeams.length; r++) {
                int c = 0;
                while (c < confTeams[r].length) {
                    int homeIdx = homePool.get(confAssignIdx);
                    Team homeTeam = confTeamList.get(homeIdx);
                    confTeams[r][c] = homeTeam;
                    confTeams[r][c].seed = confAssignIdx + 1;

                    int awayIdx = awayPool.get(confAssignIdx);
                    Team awayTeam = confTeamList.get(awayIdx);
                    confTeams[r][c + 1] = awayTeam;
                    confTeams[r][c + 1].seed = confAssignIdx + 2;

                    confAssignIdx++;
                    c += 2;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void drawWorldCup() {
        try {
            String[] lines = Gdx.files.internal("WorldCup.csv").readString().split("\\n");

            worldCupTeams = new Team[lines.length - 1];

            for (int i = 0; i < lines.length; i++) {
                String[] cols = lines[i].split(";");
                if (i > 0) {
                    if (i == 17) {
                        worldCupTeams[i - 1] = clTeams[0][0];
                        worldCupTeams[i - 1].strength =
                                (clTeams[0][0].strength * 2.95f) / 4.9f;
                    } else {
                        Team team = new Team(cols[0], i, Float.valueOf(cols[1]));
                        worldCupTeams[i - 1] = team;
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows group groupIndex of a CL or Conf array as a standings table: header images, then its
     * four teams in their current order, which is points order after sortGroupStandings. Columns
     * run left to right as goals against, goals for, points, name and rank, under headers in the
     * same order. groupCount 4, with clGroupShown set, makes the cup buttons step through the four
     * groups one by one.
     */
    private void showCupGroup(String title, Team[][] team) {
        clGroupShown = true;
        groupTable.clearChildren();
        groupTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("GroupCL")));

        roundTable.clearChildren();
        Label groupLabel = new Label((groupIndex + 1) + " ", new Label.LabelStyle(game.greenFont, Color.WHITE));
        roundTable.add(groupLabel).padBottom(-2);
        roundTable.add(new Image(game.atlas.findRegion("GroupCLText")));

        roundNameTable.clearChildren();
        roundNameTable.add(new Image(game.atlas.findRegion(title)));

        groupTable.center();
        groupTable.add(new Image(game.atlas.findRegion("ownGoals")));
        groupTable.add(new Image(game.atlas.findRegion("goals")));
        groupTable.add(new Image(game.atlas.findRegion("points")));
        groupTable.add(new Image(game.atlas.findRegion("teamsText"))).height(53);
        groupTable.add(new Image(game.atlas.findRegion("diese")));
        groupTable.row();

        groupCount = 4;

        int idx = 0;
        while (idx < 4) {
            int rank = idx + 1;
            Label rankLabel = new Label(String.valueOf(rank), new Label.LabelStyle(game.whiteFont, Color.WHITE));
            rankLabel.setAlignment(1);

            Actor teamLabel = new Image(game.atlas.findRegion(team[groupIndex][idx].name + "TextCup"));

            Label pointsLabel = new Label(String.valueOf(team[groupIndex][idx].points),
                    new Label.LabelStyle(game.whiteFont, Color.WHITE));
            pointsLabel.setAlignment(1);

            Label goalsForLabel = new Label(String.valueOf(team[groupIndex][idx].goalsFor),
                    new Label.LabelStyle(game.whiteFont, Color.WHITE));
            goalsForLabel.setAlignment(1);

            Label goalsAgainstLabel = new Label(String.valueOf(team[groupIndex][idx].goalsAgainst),
                    new Label.LabelStyle(game.whiteFont, Color.WHITE));
            goalsAgainstLabel.setAlignment(1);

            groupTable.add(goalsAgainstLabel).width(55f);
            groupTable.add(goalsForLabel).width(55f);
            groupTable.add(pointsLabel).width(55f);

            Table statsRow = new Table();
            // A left spacer of 200 minus the label width right-aligns the name in a 200-wide cell;
            // a 150-wide label gets a 50 spacer.
            statsRow.add().width(200f - teamLabel.getWidth());
            statsRow.add(teamLabel);
            statsRow.add().width(12f);

            groupTable.add(statsRow).height(53f);
            groupTable.add(rankLabel).width(53f);
            groupTable.row();

            idx = rank;
        }

        footerTable.padTop(213f);

        nextRoundButton.setVisible(true);
        arrowCupButton.setVisible(true);
        backCupButton.setVisible(true);
    }

    /**
     * Same table as showCupGroup, for arabCupTeams, with groupCount 2 for its two groups and
     * arabGroupShown set for the cup buttons.
     */
    private void showArabCupGroup() {
        arabGroupShown = true;
        groupTable.clearChildren();
        groupTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("GroupCL")));

        roundTable.clearChildren();
        roundTable.add(new Label((groupIndex + 1) + " ", new Label.LabelStyle(game.greenFont, Color.WHITE))).padBottom(-2);
        roundTable.add(new Image(game.atlas.findRegion("GroupCLText")));

        roundNameTable.clearChildren();
        roundNameTable.add(new Image(game.atlas.findRegion("ArabCupText")));

        groupTable.center();
        groupTable.add(new Image(game.atlas.findRegion("ownGoals")));
        groupTable.add(new Image(game.atlas.findRegion("goals")));
        groupTable.add(new Image(game.atlas.findRegion("points")));
        groupTable.add(new Image(game.atlas.findRegion("teamsText"))).height(53);
        groupTable.add(new Image(game.atlas.findRegion("diese")));
        groupTable.row();

        groupCount = 2;

        int idx = 0;
        while (idx < 4) {
            int rank = idx + 1;
            Label rankLabel = new Label(String.valueOf(rank), new Label.LabelStyle(game.whiteFont, Color.WHITE));
            rankLabel.setAlignment(1);

            Actor teamLabel = new Image(game.atlas.findRegion(arabCupTeams[groupIndex][idx].name + "TextCup"));

            Label pointsLabel = new Label(String.valueOf(arabCupTeams[groupIndex][idx].points),
                    new Label.LabelStyle(game.whiteFont, Color.WHITE));
            pointsLabel.setAlignment(1);

            Label goalsForLabel = new Label(String.valueOf(arabCupTeams[groupIndex][idx].goalsFor),
                    new Label.LabelStyle(game.whiteFont, Color.WHITE));
            goalsForLabel.setAlignment(1);

            Label goalsAgainstLabel = new Label(String.valueOf(arabCupTeams[groupIndex][idx].goalsAgainst),
                    new Label.LabelStyle(game.whiteFont, Color.WHITE));
            goalsAgainstLabel.setAlignment(1);

            groupTable.add(goalsAgainstLabel).width(55f);
            groupTable.add(goalsForLabel).width(55f);
            groupTable.add(pointsLabel).width(55f);

            Table statsRow = new Table();
            statsRow.add().width(200f - teamLabel.getWidth());
            statsRow.add(teamLabel);
            statsRow.add().width(12f);

            groupTable.add(statsRow).height(53f);
            groupTable.add(rankLabel).width(53f);
            groupTable.row();

            idx = rank;
        }

        footerTable.padTop(213f);

        nextRoundButton.setVisible(true);
        arrowCupButton.setVisible(true);
        backCupButton.setVisible(true);
    }

    /**
     * Sorts one group into standings order by adjacent passes until a pass changes nothing. More
     * points come first, then better goal difference, then the higher score field, which
     * applyPlayerResult sets to the latest match's goals; a tie on all three keeps its order.
     * swapTeams exchanges the two objects' data, name and seed included, not the references, so
     * every other array holding these objects sees the moved data too.
     */
    private void sortGroupStandings(Team[] team) {
        boolean changed = true;
        while (changed) {
            changed = false;
            for (int i = 0; i < team.length - 1; i++) {
                int pointsA = team[i].points;
                int pointsB = team[i + 1].points;
                if (pointsA == pointsB) {
                    int goalDiffA = team[i].goalDiff;
                    int goalDiffB = team[i + 1].goalDiff;
                    if (goalDiffA == goalDiffB) {
                        int scoreA = team[i].score;
                        int scoreB = team[i + 1].score;
                        if (scoreA >= scoreB) {
                            continue;
                        }
                        swapTeams(team[i], team[i + 1]);
                    } else {
                        if (goalDiffA >= goalDiffB) {
                            continue;
                        }
                        swapTeams(team[i], team[i + 1]);
                    }
                } else {
                    int pointsCurrent = pointsA;
                    int pointsNext = pointsB;
                    if (pointsCurrent >= pointsNext) {
                        continue;
                    }
                    swapTeams(team[i], team[i + 1]);
                }
                // Reached only after a swap; the continue branches skip it.
                changed = true;
            }
        }
    }

    /**
     * Builds the quit dialog: the laText button closes it and removes dimOverlay, and the
     * na3amText button leaves for MainMenuScreen through TransitionScreen. Both play a sound only
     * when sound.enabled is on, which defaults to true.
     */
    private Dialog createExitDialog() {
        Window.WindowStyle style = new Window.WindowStyle();
        style.background = new TextureRegionDrawable(game.atlas.findRegion("Dialog"));
        style.titleFont = game.whiteFont;
        Dialog dialog = new Dialog("", style);

        dialog.add(new Image(game.atlas.findRegion("khoroujText"))).colspan(2);
        dialog.row().padBottom(10).padTop(10);
        dialog.add(new Image(game.atlas.findRegion("khoroujBotolaText"))).colspan(2);
        dialog.row();

        ImageButton.ImageButtonStyle backButtonStyle = new ImageButton.ImageButtonStyle();
        backButtonStyle.up = new TextureRegionDrawable(game.atlas.findRegion("dialogButton1"));
        backButtonStyle.down = new TextureRegionDrawable(game.atlas.findRegion("dialogButton1"));
        backButtonStyle.imageUp = new TextureRegionDrawable(game.atlas.findRegion("laText"));
        Actor backButton = new ImageButton(backButtonStyle);

        ImageButton.ImageButtonStyle nextButtonStyle = new ImageButton.ImageButtonStyle();
        nextButtonStyle.up = new TextureRegionDrawable(game.atlas.findRegion("dialogButton1"));
        nextButtonStyle.down = new TextureRegionDrawable(game.atlas.findRegion("dialogButton1"));
        nextButtonStyle.imageUp = new TextureRegionDrawable(game.atlas.findRegion("na3amText"));
        Actor nextButton = new ImageButton(nextButtonStyle);

        dialog.add(backButton);
        dialog.add(nextButton).padLeft(55);

        backButton.addListener(
                new InputListener() {
                    @Override
                    public boolean touchDown(InputEvent event, float touchX, float touchY,
                                     int pointer, int button) {
                        if (game.settings.getBoolean("sound.enabled", true)) {
                            game.assets.get("audio/backButton.wav", Sound.class).play();
                        }
                        mainTable.removeActor(dimOverlay);
                        dialog.hide();
                        // false means the listener does not claim the touch, so it gets no touchUp
                        // or drag for it.
                        return false;
                    }
                });

        nextButton.addListener(
                new InputListener() {
                    @Override
                    public boolean touchDown(InputEvent event, float touchX, float touchY,
                                     int pointer, int button) {
                        if (game.settings.getBoolean("sound.enabled", true)) {
                            game.assets.get("audio/nextButton.wav", Sound.class).play();
                        }
                        game.setScreen(
                                new TransitionScreen(
                                        game.getScreen(),
                                        new MainMenuScreen(game)));
                        return false;
                    }
                });

        return dialog;
    }

    /**
     * Exchanges only identity, name and strength, leaving points, goals and seed with the object.
     * The season-end promotion uses it so the clubs trade places while each cell keeps its seed
     * and so its fixture slot.
     */
    private void swapNameAndStrength(Team first, Team second) {
        String tempName = first.name;
        first.name = second.name;
        second.name = tempName;

        float tempStrength = first.strength;
        first.strength = second.strength;
        second.strength = tempStrength;
    }

    /**
     * Builds the 2x4 knockout from the top two of groups 0-3 (index 0 the winner, index 1 the
     * runner-up after sortGroupStandings). Row 0 holds group 3's runner-up, group 0's winner,
     * group 0's runner-up and group 3's winner. With roundCl 10's slots this pairs group 0's
     * winner with group 3's runner-up and group 3's winner with group 0's runner-up; row 1 does
     * the same for groups 1 and 2.
     */
    private void seedClKnockout() {
        Team[][] bracket = new Team[2][4];
        bracket[0][0] = clTeams[3][1];
        bracket[0][1] = clTeams[0][0];
        bracket[0][2] = clTeams[0][1];
        bracket[0][3] = clTeams[3][0];
        bracket[1][0] = clTeams[2][1];
        bracket[1][1] = clTeams[1][0];
        bracket[1][2] = clTeams[1][1];
        bracket[1][3] = clTeams[2][0];

        clTeams = bracket;
    }

    /**
     * Single match between cells homeSlots[0]-1 and awaySlots[0]-1, which showAfricanSuperCup sets
     * to 0 and 1. The away cell wins only with a strictly higher score, so a level score goes to
     * cell 0. The winner is copied into cell 0; if cell 1 wins, that team then sits in both cells.
     */
    private void decideAfricanSuperCup() {
        Team winner = null;
        if (africanSuperCupTeams[awaySlots[0] - 1].score > africanSuperCupTeams[homeSlots[0] - 1].score) {
            winner = africanSuperCupTeams[awaySlots[0] - 1];
        } else {
            winner = africanSuperCupTeams[homeSlots[0] - 1];
        }
        africanSuperCupTeams[0] = winner;
    }

    /**
     * Takes the 8x4 knockout draw stored by drawArabCup. Every entry named with the first of the
     * two literal strings is replaced by arabCupTeams[0][0], and every entry named with the second
     * by arabCupTeams[1][0]; these are the group leaders once sortGroupStandings has run. The draw
     * then becomes the Arab Cup array. It is called from the overview press at roundArabCup 4 in
     * week arabCupFinalWeek.
     */
    private void loadArabCupKnockout() {
        Team[][] saved = game.settings.getTable("allTeamsArabCup");
        for (int i = 0; i < saved.length; i++) {
            for (int j = 0; j < saved[i].length; j++) {
                if (saved[i][j].name.equals("xxxxxx")) {
                    saved[i][j] = arabCupTeams[0][0];
                }
                if (saved[i][j].name.equals("yyyyyy")) {
                    saved[i][j] = arabCupTeams[1][0];
                }
            }
        }
        arabCupTeams = saved;
    }

    /**
     * Same cross-pairing as seedClKnockout, for the Conf groups.
     */
    private void seedConfKnockout() {
        Team[][] bracket = new Team[2][4];
        bracket[0][0] = confTeams[3][1];
        bracket[0][1] = confTeams[0][0];
        bracket[0][2] = confTeams[0][1];
        bracket[0][3] = confTeams[3][0];
        bracket[1][0] = confTeams[2][1];
        bracket[1][1] = confTeams[1][0];
        bracket[1][2] = confTeams[1][1];
        bracket[1][3] = confTeams[2][0];

        confTeams = bracket;
    }

    /**
     * Keeps one team per tie: the away team goes through only with a strictly higher score, so a
     * level score sends the home team through. winners[i] comes from tie i, and the next round's
     * slots again pair the second half against the first; in round 2 the winner of tie 8 hosts the
     * winner of tie 0. The array must hold twice as many teams as there are ties, 32 for round 1's
     * 16.
     */
    private void advanceTunisianCup() {
        int size = cupTeams.length / 2;
        Team[] winners = new Team[size];
        for (int i = 0; i < size; i++) {
            int awayScore = cupTeams[awaySlots[i] - 1].score;
            int homeScore = cupTeams[homeSlots[i] - 1].score;
            if (awayScore > homeScore) {
                winners[i] = cupTeams[awaySlots[i] - 1];
            } else {
                winners[i] = cupTeams[homeSlots[i] - 1];
            }
        }

        cupTeams = new Team[size];
        cupTeams = winners;
    }

    /**
     * Same rule as decideAfricanSuperCup, for the domestic super cup: cell 0 wins a level score
     * and the winner is copied into cell 0.
     */
    private void decideTunisianSuperCup() {
        Team winner = null;
        if (tunisianSuperCupTeams[awaySlots[0] - 1].score > tunisianSuperCupTeams[homeSlots[0] - 1].score) {
            winner = tunisianSuperCupTeams[awaySlots[0] - 1];
        } else {
            winner = tunisianSuperCupTeams[homeSlots[0] - 1];
        }
        tunisianSuperCupTeams[0] = winner;
    }

    /**
     * Higher score wins; a level score returns null, which advanceWorldCup and advanceArabCup
     * store as given.
     */
    protected Team winner(Team a, Team b) {
        int scoreA = a.score;
        int scoreB = b.score;
        if (scoreA > scoreB) {
            return a;
        } else if (scoreA < scoreB) {
            return b;
        }
        return null;
    }

    // Two-legged tie: goal difference first, then doubled away goals
    protected Team aggregateWinner(Team a, Team b) {
        // The advance methods pass the second leg's homeSlots team as a and its awaySlots team as
        // b. A team's home fields hold the leg it played from awaySlots, and its away fields the
        // leg it played from homeSlots, so aHomeFor and bAwayFor come from the same leg.
        int aHomeFor = a.homeGoalsFor;
        int bAwayFor = b.awayGoalsFor;

        // Shortcut when both legs were level: the team with more goals in its away fields goes
        // through. For example, aHomeFor 1, bAwayFor 1, aAwayFor 2 and bHomeFor 2 give aHomeFor <
        // bHome, so a wins; legs of 1-1 and 1-1 return null.
        if (aHomeFor == bAwayFor) {
            int aAway = a.awayGoalsFor;
            int bHome = b.homeGoalsFor;
            if (aAway == bHome) {
                if (aHomeFor > bHome) {
                    return b;
                }
                if (aHomeFor < bHome) {
                    return a;
                }
                return null;
            }
        }

        // Otherwise goal difference over both legs decides. For example, a scoring 2 and conceding
        // 0 in its home fields and scoring 1 and conceding 2 in its away fields has +1, beating
        // b's -1.
        int aAwayFor = a.awayGoalsFor;
        int bHomeFor = b.homeGoalsFor;
        int aTotal = aHomeFor + aAwayFor - a.homeGoalsAgainst - a.awayGoalsAgainst;
        int bTotal = bHomeFor + bAwayFor - b.homeGoalsAgainst - b.awayGoalsAgainst;

        if (aTotal > bTotal) {
            return a;
        }
        if (aTotal == bTotal) {
            // The same home and away split with level difference leaves nothing to decide and
            // returns null, as when both sides won 2-1 in their home fields.
            if (aHomeFor == bHomeFor && aAwayFor == bAwayFor) {
                return null;
            }
            // Level goal difference with different splits: away goals count double, on copies, so
            // the records stay as they are for a later call. For example, a with 3 home and 1 away
            // against b with 2 home and 2 away gives 3+2=5 against 2+4=6, so b goes through. A tie
            // after doubling also returns b.
            aAwayFor = aAwayFor * 2;
            bAwayFor = bAwayFor * 2;
            if (aHomeFor + aAwayFor > bHomeFor + bAwayFor) {
                return a;
            }
        }
        // Reached when b leads on goal difference, or when a does not lead after doubling.
        return b;
    }

    /**
     * Called by the results step after roundWorldCup is increased, so branch k turns round k-1's
     * results into round k's field. load also calls it once at season start, with roundWorldCup at
     * 1, to cut the drawn list. A level score makes winner and loser return null.
     */
    protected void advanceWorldCup() {
        Team[] winnersThisRound = new Team[7];

        if (roundWorldCup == 1) {
            winnersThisRound = new Team[7];
            int slot = 0;
            int src = 0;
            // src runs 0, 4, 8, 12, 16, 17, 21. At 16 the entry is taken as is, and src drops by 3
            // so the next block starts at 17. The blocks passed to MathUtils.random are 0-3, 4-7,
            // 8-11, 12-15, 17-20 and 21-24.
            while (slot < 7) {
                if (src == 16) {
                    winnersThisRound[slot] = worldCupTeams[src];
                    src -= 3;
                } else {
                    winnersThisRound[slot] = worldCupTeams[MathUtils.random(src, src + 3)];
                }
                slot++;
                src += 4;
            }
        }

        // Round 1 was a single match between entries 0 and 1: its winner takes index 0 and entries
        // 2-6 move to indices 1-5.
        if (roundWorldCup == 2) {
            winnersThisRound = new Team[6];
            winnersThisRound[0] = winner(worldCupTeams[0], worldCupTeams[1]);
            int slot = 1;
            int src = 1;
            while (slot < winnersThisRound.length) {
                winnersThisRound[slot] = worldCupTeams[++src];
                slot++;
            }
        }

        // Round 2 played 0-1 and 2-3. The winners go to indices 0 and 2, facing entries 4 and 5,
        // which waited since round 1; the losers go to 4 and 5 and face each other.
        if (roundWorldCup == 3) {
            winnersThisRound = new Team[6];
            winnersThisRound[0] = winner(worldCupTeams[0], worldCupTeams[1]);
            winnersThisRound[1] = worldCupTeams[4];
            winnersThisRound[2] = winner(worldCupTeams[2], worldCupTeams[3]);
            winnersThisRound[3] = worldCupTeams[5];
            winnersThisRound[4] = loser(worldCupTeams[0], worldCupTeams[1]);
            winnersThisRound[5] = loser(worldCupTeams[2], worldCupTeams[3]);
        }

        // Round 3 played 0-1, 2-3 and 4-5. The first two matches' winners meet at 0-1 and their
        // losers at 2-3; the 4-5 result is not read.
        if (roundWorldCup == 4) {
            winnersThisRound = new Team[4];
            winnersThisRound[0] = winner(worldCupTeams[0], worldCupTeams[1]);
            winnersThisRound[1] = winner(worldCupTeams[2], worldCupTeams[3]);
            winnersThisRound[2] = loser(worldCupTeams[0], worldCupTeams[1]);
            winnersThisRound[3] = loser(worldCupTeams[2], worldCupTeams[3]);
        }

        // Only the winner of round 4's 0-1 match is kept, as the champion at index 0.
        if (roundWorldCup == 5) {
            winnersThisRound = new Team[1];
            winnersThisRound[0] = winner(worldCupTeams[0], worldCupTeams[1]);
        }

        worldCupTeams = new Team[winnersThisRound.length];
        worldCupTeams = winnersThisRound;
    }

    /**
     * Sets the slots for roundCl. Rounds 0-3 are two-legged ties, slots 1v2 and 3v4 in each row,
     * with venues swapped in the second leg. Rounds 4-9 are a double round robin within each group
     * of four: positions 1 and 2 meet in rounds 4 and 9, positions 1 and 4 in rounds 6 and 7.
     * Rounds 10-15 are the knockout legs on the shrinking bracket. groupCount gives the pages of
     * two rows: four for the 8 early rows, two for the four groups, one from round 10.
     */
    protected void setupClRound() {
        switch (roundCl) {
            case 0:
            case 2:
                homeSlots = new int[]{1, 3};
                awaySlots = new int[]{2, 4};
                groupCount = 4;
                isAwayCl = false;
                break;
            case 1:
            case 3:
                awaySlots = new int[]{1, 3};
                homeSlots = new int[]{2, 4};
                groupCount = 4;
                isAwayCl = true;
                break;
            case 4:
                homeSlots = new int[]{1, 3};
                awaySlots = new int[]{2, 4};
                groupCount = 2;
                isAwayCl = false;
                break;
            case 5:
                homeSlots = new int[]{3, 4};
                awaySlots = new int[]{1, 2};
                groupCount = 2;
                isAwayCl = false;
                break;
            case 6:
                homeSlots = new int[]{1, 2};
                awaySlots = new int[]{4, 3};
                groupCount = 2;
                isAwayCl = false;
                break;
            case 7:
                awaySlots = new int[]{1, 2};
                homeSlots = new int[]{4, 3};
                groupCount = 2;
                isAwayCl = false;
                break;
            case 8:
                awaySlots = new int[]{3, 4};
                homeSlots = new int[]{1, 2};
                groupCount = 2;
                isAwayCl = false;
                break;
            case 9:
                awaySlots = new int[]{1, 3};
                homeSlots = new int[]{2, 4};
                groupCount = 2;
                isAwayCl = false;
                break;
            case 10:
                awaySlots = new int[]{1, 3};
                homeSlots = new int[]{2, 4};
                groupCount = 1;
                isAwayCl = false;
                break;
            case 11:
                homeSlots = new int[]{1, 3};
                awaySlots = new int[]{2, 4};
                groupCount = 1;
                isAwayCl = true;
                break;
            case 12:
                awaySlots = new int[]{1, 3};
                homeSlots = new int[]{2, 4};
                groupCount = 1;
                isAwayCl = false;
                break;
            case 13:
                homeSlots = new int[]{1, 3};
                awaySlots = new int[]{2, 4};
                groupCount = 1;
                isAwayCl = true;
                break;
            case 14:
                awaySlots = new int[]{1};
                homeSlots = new int[]{2};
                groupCount = 1;
                isAwayCl = false;
                break;
            case 15:
                homeSlots = new int[]{1};
                awaySlots = new int[]{2};
                groupCount = 1;
                isAwayCl = true;
                break;
        }
    }

    protected void setupArabCupRound() {
        switch (roundArabCup) {
            case 1:
                homeSlots = new int[]{1, 3};
                awaySlots = new int[]{2, 4};
                groupCount = 1;
                isAwayArab = false;
                break;
            case 2:
                homeSlots = new int[]{1, 2};
                awaySlots = new int[]{3, 4};
                groupCount = 1;
                isAwayArab = false;
                break;
            case 3:
                homeSlots = new int[]{1, 2};
                awaySlots = new int[]{4, 3};
                groupCount = 1;
                isAwayArab = false;
                break;
            case 4:
                homeSlots = new int[]{1, 3};
                awaySlots = new int[]{2, 4};
                groupCount = 4;
                isAwayArab = false;
                break;
            case 5:
                awaySlots = new int[]{1, 3};
                homeSlots = new int[]{2, 4};
                groupCount = 4;
                isAwayArab = true;
                break;
            case 6:
                homeSlots = new int[]{1, 3};
                awaySlots = new int[]{2, 4};
                groupCount = 2;
                isAwayArab = false;
                break;
            case 7:
                awaySlots = new int[]{1, 3};
                homeSlots = new int[]{2, 4};
                groupCount = 2;
                isAwayArab = true;
                break;
            case 8:
            case 10:
                homeSlots = new int[]{1, 3};
                awaySlots = new int[]{2, 4};
                groupCount = 1;
                isAwayArab = false;
                break;
            case 9:
            case 11:
                awaySlots = new int[]{1, 3};
                homeSlots = new int[]{2, 4};
                groupCount = 1;
                isAwayArab = true;
                break;
            case 12:
                homeSlots = new int[]{1};
                awaySlots = new int[]{2};
                groupCount = 1;
                isAwayArab = false;
                break;
        }
    }

    protected void buildUi() {
        mainTable = new Table();
        mainTable.setFillParent(true);
        mainTable.top().padTop(35f);
        stage.addActor(mainTable);

        backDivisionButton =
                new ImageButton(
                        new TextureRegionDrawable(game.atlas.findRegion("backDivision")),
                        new TextureRegionDrawable(game.atlas.findRegion("backDivision2")));
        backDivisionButton.addListener(
                new InputListener() {
                    @Override
                    public boolean touchDown(InputEvent event, float touchX, float touchY,
                                     int pointer, int button) {
                        if (modeTable != 1 && modeTable != 2) {
                            if (modeTable == 3) {
                                if (divisionOffset == 0) {
                                    divisionOffset = 130;
                                } else if (divisionOffset == 130) {
                                    divisionOffset = 170;
                                } else if (divisionOffset == 170) {
                                    divisionOffset = 120;
                                } else if (divisionOffset == 120) {
                                    divisionOffset = 50;
                                } else if (divisionOffset == 50) {
                                    divisionOffset = 64;
                                } else if (divisionOffset == 64) {
                                    divisionOffset = 70;
                                } else if (divisionOffset == 70) {
                                    divisionOffset = 32;
                                } else {
                                    divisionOffset = 0;
                                }
                            } else {
                                if (divisionOffset == 0) {
                                    divisionOffset = 130;
                                } else if (divisionOffset == 130) {
                                    divisionOffset = 170;
                                } else if (divisionOffset == 170) {
                                    divisionOffset = 120;
                                } else if (divisionOffset == 120) {
                                    divisionOffset = 50;
                                } else if (divisionOffset == 50) {
                                    divisionOffset = 64;
                                } else if (divisionOffset == 64) {
                                    divisionOffset = 70;
                                } else if (divisionOffset == 70) {
                                    divisionOffset = 32;
                                } else if (divisionOffset == 32) {
                                    divisionOffset = 16;
                                } else {
                                    divisionOffset = 0;
                                }
                            }
                        } else {
                            if (divisionOffset == 0) {
                                divisionOffset = 16;
                            } else if (divisionOffset == 16) {
                                divisionOffset = 0;
                            } else if (divisionOffset == 64) {
                                divisionOffset = 50;
                            } else if (divisionOffset == 50) {
                                divisionOffset = 64;
                            }
                        }
                        groupIndex = 0;
                        refreshTable();
                        return false;
                    }
                });

        mainTable.add(backDivisionButton).left().padBottom(-50f);

        roundNameTable = new Table();
        roundNameTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("greenRound")));
        mainTable.add(roundNameTable).width(308f).padBottom(-30f).padTop(20);

        arrowDivisionButton =
                new ImageButton(
                        new TextureRegionDrawable(game.atlas.findRegion("arrowDivision")),
                        new TextureRegionDrawable(game.atlas.findRegion("arrowDivision2")));
        arrowDivisionButton.addListener(
                new InputListener() {
                    @Override
                    public boolean touchDown(InputEvent event, float touchX, float touchY,
                                     int pointer, int button) {
                        if (modeTable != 1 && modeTable != 2) {
                            if (modeTable == 3) {
                                if (divisionOffset == 0) {
                                    divisionOffset = 32;
                                } else if (divisionOffset == 32) {
                                    divisionOffset = 70;
                                } else if (divisionOffset == 70) {
                                    divisionOffset = 64;
                                } else if (divisionOffset == 64) {
                                    divisionOffset = 50;
                                } else if (divisionOffset == 50) {
                                    divisionOffset = 120;
                                } else if (divisionOffset == 120) {
                                    divisionOffset = 170;
                                } else if (divisionOffset == 170) {
                                    divisionOffset = 130;
                                } else {
                                    divisionOffset = 0;
                                }
                            } else {
                                if (divisionOffset == 0) {
                                    divisionOffset = 16;
                                } else if (divisionOffset == 16) {
                                    divisionOffset = 32;
                                } else if (divisionOffset == 32) {
                                    divisionOffset = 70;
                                } else if (divisionOffset == 70) {
                                    divisionOffset = 64;
                                } else if (divisionOffset == 64) {
                                    divisionOffset = 50;
                                } else if (divisionOffset == 50) {
                                    divisionOffset = 120;
                                } else if (divisionOffset == 120) {
                                    divisionOffset = 170;
                                } else if (divisionOffset == 170) {
                                    divisionOffset = 130;
                                } else {
                                    divisionOffset = 0;
                                }
                            }
                        } else {
                            if (divisionOffset == 0) {
                                divisionOffset = 16;
                            } else if (divisionOffset == 16) {
                                divisionOffset = 0;
                            } else if (divisionOffset == 64) {
                                divisionOffset = 50;
                            } else if (divisionOffset == 50) {
                                divisionOffset = 64;
                            }
                        }
                        groupIndex = 0;
                        refreshTable();
                        return false;
                    }
                });
        mainTable.add(arrowDivisionButton).right().padBottom(-50f);
        mainTable.row().padBottom(-10f);

        Table innerTable = new Table();
        mainTable.add(innerTable).colspan(3);

        backCupButton =
                new ImageButton(
                        new TextureRegionDrawable(game.atlas.findRegion("backCup")),
                        new TextureRegionDrawable(game.atlas.findRegion("backCup2")));
        innerTable.add(backCupButton);

        roundTable = new Table();
        roundTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("round")));
        innerTable.add(roundTable).width(208f).padRight(5).padLeft(5);

        arrowCupButton =
                new ImageButton(
                        new TextureRegionDrawable(game.atlas.findRegion("arrowCup")),
                        new TextureRegionDrawable(game.atlas.findRegion("arrowCup2")));
        innerTable.add(arrowCupButton);
        mainTable.row();

        groupTable = new Table();
        groupTable.left();
        groupTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("groupe")));
        mainTable.add(groupTable).colspan(3).padBottom(9);

        backCupButton.addListener(
                new InputListener() {
                    @Override
                    public boolean touchDown(InputEvent event, float touchX, float touchY,
                                     int pointer, int button) {
                        // Knockout views step over both legs of a tie at once
                        if ((divisionOffset == 64 && !clGroupShown) ||
                                (divisionOffset == 50 && !clGroupShown) ||
                                (divisionOffset == 170 && !arabGroupShown) ||
                                (divisionOffset == 130 && roundWorldCup < 4)) {
                            if (groupIndex > 1) {
                                groupIndex -= 2;
                            } else {
                                groupIndex = groupCount * 2 - 2;
                            }
                        } else if (groupIndex > 0) {
                            --groupIndex;
                        } else {
                            groupIndex = groupCount - 1;
                        }
                        refreshTable();
                        return false;
                    }
                });

        arrowCupButton.addListener(
                new InputListener() {
                    @Override
                    public boolean touchDown(InputEvent event, float touchX, float touchY,
                                     int pointer, int button) {
                        if ((divisionOffset == 64 && !clGroupShown) ||
                                (divisionOffset == 50 && !clGroupShown) ||
                                (divisionOffset == 170 && !arabGroupShown) ||
                                (divisionOffset == 130 && roundWorldCup < 4)) {
                            if (groupIndex < groupCount * 2 - 2) {
                                groupIndex += 2;
                            } else {
                                groupIndex = 0;
                            }
                        } else if (groupIndex < groupCount - 1) {
                            ++groupIndex;
                        } else {
                            groupIndex = 0;
                        }
                        refreshTable();
                        return false;
                    }
                });
        mainTable.row();

        footerTable = new Table();
        footerTable.setFillParent(true);
        footerTable.bottom();
        stage.addActor(footerTable);

        ImageButton.ImageButtonStyle nextButtonStyle = new ImageButton.ImageButtonStyle();
        nextButtonStyle.up = new TextureRegionDrawable(game.atlas.findRegion("mediumButton1"));
        nextButtonStyle.down = new TextureRegionDrawable(game.atlas.findRegion("mediumButton2"));
        nextButtonStyle.imageUp = new TextureRegionDrawable(game.atlas.findRegion("i3dadatCupText"));
        nextRoundButton = new ImageButton(nextButtonStyle);
        footerTable.add(nextRoundButton).left().padTop(50).padLeft(70);

        nextRoundButton.addListener(
                new InputListener() {
                    @Override
                    public boolean touchDown(InputEvent event, float touchX, float touchY,
                                     int pointer, int button) {
                        if (game.settings.getBoolean("sound.enabled", true)) {
                            game.assets.get("audio/nextButton.wav", Sound.class).play();
                        }
                        game.setScreen(
                                new TransitionScreen(
                                        game.getScreen(),
                                        new OptionsScreen(game, (TournamentScreen) game.getScreen())));
                        return false;
                    }
                });

        ImageButton.ImageButtonStyle taliStyle = new ImageButton.ImageButtonStyle();
        taliStyle.up = new TextureRegionDrawable(game.atlas.findRegion("mediumButton1"));
        taliStyle.down = new TextureRegionDrawable(game.atlas.findRegion("mediumButton2"));
        taliStyle.imageUp = new TextureRegionDrawable(game.atlas.findRegion("taliText"));
        taliButton = new ImageButton(taliStyle);

        footerTable.add(taliButton).right().padTop(50).padRight(70);

        taliButton.addListener(
                new InputListener() {
                    @Override
                    public boolean touchDown(InputEvent event, float touchX, float touchY,
                                     int pointer, int button) {
                        // Blocks a second press before the screen changes. show() clears the flag,
                        // and it is saved with the rest of the state.
                        if (nextButtonTouched) {
                            return false;
                        }
                        nextButtonTouched = true;
                        if (game.settings.getBoolean("sound.enabled", true)) {
                            game.assets.get("audio/nextButton.wav", Sound.class).play();
                        }

                        switch (modeTable) {
                            case 0:
                                if (week <= weekCount) {
                                    modeTable = 1;
                                    if (week == 4 || week == 10 || week == 14 ||
                                            week == 20 || week == 28) {
                                        playTunisianCup = !playTunisianCup;
                                    }
                                    if (week == 2 || week == 3 || week == 7 || week == 8 ||
                                            week == 9 || week == 11 || week == 12 ||
                                            week == 13 || week == 17 || week == 21 ||
                                            week == 23 || week == 25 || week == 27 ||
                                            week == 29) {
                                        playAfricanCl = !playAfricanCl;
                                        playConfCup = !playConfCup;
                                    }
                                    if (week == 5 || week == 6) {
                                        playConfCup = !playConfCup;
                                    }
                                    if (week == 3 || week == 7 || week == 8 || week == 9 ||
                                            week == 11 || week == 12 || week == 13 ||
                                            week == 21 || week == 23 || week == 25 ||
                                            week == 27 || week == 29) {
                                        if (matchesPerWeek == 1) {
                                            playArabCup = !playArabCup;
                                            playAfricanCl = false;
                                            playConfCup = false;
                                        }
                                        if (playAfricanCl) {
                                            --matchesPerWeek;
                                        }
                                    }
                                    if (!playAfricanCl && !playConfCup && !playArabCup) {
                                        matchesPerWeek = 2;
                                    }
                                    if (roundArabCup == 4 && week == arabCupFinalWeek && playArabCup) {
                                        loadArabCupKnockout();
                                    }
                                    if (week == 18) {
                                        playTunisianSuperCup = !playTunisianSuperCup;
                                    }
                                    if (week == 1) {
                                        playAfricanSuperCup = !playAfricanSuperCup;
                                    }
                                    if (week == 15) {
                                        playWorldCup = true;
                                    }
                                    if (roundWorldCup > 4) {
                                        playWorldCup = false;
                                    }
                                    if (week == 17 && roundCl == 9) {
                                        ++roundCl;
                                    }
                                    if (roundCl == 10) {
                                        if (playAfricanCl) {
                                            seedClKnockout();
                                        }
                                        if (playConfCup) {
                                            seedConfKnockout();
                                        }
                                    }
                                } else {
                                    modeTable = 3;
                                }
                                break;

                            case 1:
                                modeTable = 2;
                                simulateRound();
                                break;

                            case 2:
                                modeTable = 0;

                                if (playTunisianCup) {
                                    advanceTunisianCup();
                                    round++;
                                } else if (playTunisianSuperCup) {
                                    decideTunisianSuperCup();
                                    roundTunisianSuperCup++;
                                } else if (playAfricanSuperCup) {
                                    decideAfricanSuperCup();
                                    roundAfricanSuperCup++;
                                } else if (playConfCup) {
                                    if (playAfricanCl) {
                                        if (roundCl > 1 && roundCl < 10) {
                                            for (int k = 0; k < clTeams.length; k++) {
                                                sortGroupStandings(clTeams[k]);
                                            }
                                        } else {
                                            advanceAfricanCl();
                                        }
                                    }

                                    if (roundCl > 3 && roundCl < 10) {
                                        for (int k = 0; k < confTeams.length; k++) {
                                            sortGroupStandings(confTeams[k]);
                                        }
                                    } else {
                                        advanceConfCup();
                                    }
                                    if (roundCl == 3) {
                                        for (int r = 0; r < clTeams.length; r++) {
                                            int c = 0;
                                            while (c < clTeams[r].length) {
                                                clTeams[r][c].seed = c + 1;
                                                confTeams[r][c].seed = c + 1;
                                                c++;
                                            }
                                        }
                                    }
                                    if (roundCl != 9) {
                                        ++roundCl;
                                    }
                                } else if (playWorldCup) {
                                    ++roundWorldCup;
                                    advanceWorldCup();
                                } else if (playArabCup) {
                                    if (roundArabCup <= 3) {
                                        for (int k = 0; k < arabCupTeams.length; k++) {
                                            sortGroupStandings(arabCupTeams[k]);
                                        }
                                    } else {
                                        advanceArabCup();
                                    }
                                    ++roundArabCup;
                                } else {
                                    sortLeague(leagueTeams, 0);
                                    sortLeague(leagueTeams, 16);
                                    if (!playWorldCup) {
                                        ++week;
                                    }
                                }
                                break;

                            case 3:
                                modeTable = 4;
                                break;
                        }

                        save(game.settings);

                        if (launchMatch) {
                            game.setScreen(new TransitionScreen(game.getScreen(), new MatchScreen(game)));
                        } else {
                            if (game.adService.isInterstitialLoaded()) {
                                // An interstitial only follows a results screen (modeTable 2) of a
                                // cup round in an even week. The move to TournamentScreen2 then waits
                                // in render() until the ad reports closed.
                                if (week % 2 == 0 &&
                                        (playAfricanSuperCup || playAfricanCl || playTunisianCup || playConfCup
                                                || playWorldCup || playTunisianSuperCup || playArabCup) &&
                                        modeTable == 2) {
                                    interstitialPending = true;
                                    game.adService.setBannerVisible(false);
                                    game.adService.showInterstitial();
                                    return false;
                                }
                            }
                            game.setScreen(new TransitionScreen(game.getScreen(), new TournamentScreen2(game)));
                        }

                        return false;
                    }
                });
    }

    protected void setupWorldCupRound() {
        switch (roundWorldCup) {
            case 1:
                groupCount = 1;
                stepsPerRound = 1;
                homeSlots = new int[]{2};
                awaySlots = new int[]{1};
                arrowCupButton.setVisible(false);
                backCupButton.setVisible(false);
                break;

            case 2:
                groupCount = 1;
                stepsPerRound = 2;
                homeSlots = new int[]{2, 4};
                awaySlots = new int[]{1, 3};
                arrowCupButton.setVisible(false);
                backCupButton.setVisible(false);
                break;

            case 3:
                groupCount = 2;
                if (groupIndex == 0) {
                    stepsPerRound = 2;
                } else {
                    stepsPerRound = 1;
                }
                homeSlots = new int[]{2, 4, 6};
                awaySlots = new int[]{1, 3, 5};
                arrowCupButton.setVisible(true);
                backCupButton.setVisible(true);
                break;

            case 4:
                groupCount = 2;
                stepsPerRound = 1;
                homeSlots = new int[]{2, 4};
                awaySlots = new int[]{1, 3};
                arrowCupButton.setVisible(true);
                backCupButton.setVisible(true);
                break;
        }
    }

    protected void setupLeagueWeek(int offset) {
        switch (week) {
            case 1:
                homeSlots = new int[]{11, 3, 8, 14, 10, 6, 5, 15};
                awaySlots = new int[]{16, 2, 1, 9, 12, 13, 7, 4};
                break;

            case 2:
                homeSlots = new int[]{2, 7, 13, 15, 6, 4, 12, 14};
                awaySlots = new int[]{16, 9, 5, 1, 11, 3, 8, 10};
                break;

            case 3:
                homeSlots = new int[]{14, 16, 11, 8, 1, 3, 9, 5};
                awaySlots = new int[]{2, 10, 13, 7, 12, 15, 4, 6};
                break;

            case 4:
                homeSlots = new int[]{16, 2, 7, 11, 4, 6, 10, 12};
                awaySlots = new int[]{13, 1, 15, 9, 5, 3, 8, 14};
                break;

            case 5:
                homeSlots = new int[]{1, 8, 13, 3, 15, 5, 9, 12};
                awaySlots = new int[]{4, 14, 10, 11, 6, 2, 16, 7};
                break;

            case 6:
                homeSlots = new int[]{16, 6, 10, 4, 2, 7, 14, 11};
                awaySlots = new int[]{15, 12, 9, 8, 13, 3, 1, 5};
                break;

            case 7:
                homeSlots = new int[]{2, 8, 3, 13, 12, 15, 1, 5};
                awaySlots = new int[]{6, 16, 14, 4, 11, 10, 7, 9};
                break;

            case 8:
                homeSlots = new int[]{4, 13, 7, 16, 14, 9, 10, 8};
                awaySlots = new int[]{2, 15, 6, 12, 5, 3, 1, 11};
                break;

            case 9:
                homeSlots = new int[]{7, 3, 6, 5, 12, 2, 14, 11};
                awaySlots = new int[]{4, 10, 8, 16, 15, 9, 13, 1};
                break;

            case 10:
                homeSlots = new int[]{1, 9, 13, 16, 3, 4, 15, 8};
                awaySlots = new int[]{6, 12, 7, 14, 5, 10, 11, 2};
                break;

            case 11:
                homeSlots = new int[]{9, 13, 15, 4, 11, 16, 10, 8};
                awaySlots = new int[]{1, 12, 2, 6, 14, 7, 5, 3};
                break;

            case 12:
                homeSlots = new int[]{7, 1, 2, 14, 3, 6, 12, 5};
                awaySlots = new int[]{10, 13, 11, 15, 16, 9, 4, 8};
                break;

            case 13:
                homeSlots = new int[]{12, 9, 15, 7, 1, 4, 13, 10};
                awaySlots = new int[]{2, 8, 5, 11, 16, 14, 3, 6};
                break;

            case 14:
                homeSlots = new int[]{2, 9, 14, 11, 16, 5, 8, 3};
                awaySlots = new int[]{7, 13, 6, 10, 4, 12, 15, 1};
                break;

            case 15:
                homeSlots = new int[]{6, 12, 7, 4, 15, 1, 13, 10};
                awaySlots = new int[]{16, 3, 14, 11, 9, 5, 8, 2};
                break;

            case 16:
                awaySlots = new int[]{11, 3, 8, 14, 10, 6, 5, 15};
                homeSlots = new int[]{16, 2, 1, 9, 12, 13, 7, 4};
                break;

            case 17:
                awaySlots = new int[]{2, 7, 13, 15, 6, 4, 12, 14};
                homeSlots = new int[]{16, 9, 5, 1, 11, 3, 8, 10};
                break;

            case 18:
                awaySlots = new int[]{14, 16, 11, 8, 1, 3, 9, 5};
                homeSlots = new int[]{2, 10, 13, 7, 12, 15, 4, 6};
                break;

            case 19:
                awaySlots = new int[]{16, 2, 7, 11, 4, 6, 10, 12};
                homeSlots = new int[]{13, 1, 15, 9, 5, 3, 8, 14};
                break;

            case 20:
                awaySlots = new int[]{1, 8, 13, 3, 15, 5, 9, 12};
                homeSlots = new int[]{4, 14, 10, 11, 6, 2, 16, 7};
                break;

            case 21:
                awaySlots = new int[]{16, 6, 10, 4, 2, 7, 14, 11};
                homeSlots = new int[]{15, 12, 9, 8, 13, 3, 1, 5};
                break;

            case 22:
                awaySlots = new int[]{2, 8, 3, 13, 12, 15, 1, 5};
                homeSlots = new int[]{6, 16, 14, 4, 11, 10, 7, 9};
                break;

            case 23:
                awaySlots = new int[]{4, 13, 7, 16, 14, 9, 10, 8};
                homeSlots = new int[]{2, 15, 6, 12, 5, 3, 1, 11};
                break;

            case 24:
                awaySlots = new int[]{7, 3, 6, 5, 12, 2, 14, 11};
                homeSlots = new int[]{4, 10, 8, 16, 15, 9, 13, 1};
                break;

            case 25:
                awaySlots = new int[]{1, 9, 13, 16, 3, 4, 15, 8};
                homeSlots = new int[]{6, 12, 7, 14, 5, 10, 11, 2};
                break;

            case 26:
                awaySlots = new int[]{9, 13, 15, 4, 11, 16, 10, 8};
                homeSlots = new int[]{1, 12, 2, 6, 14, 7, 5, 3};
                break;

            case 27:
                awaySlots = new int[]{7, 1, 2, 14, 3, 6, 12, 5};
                homeSlots = new int[]{10, 13, 11, 15, 16, 9, 4, 8};
                break;

            case 28:
                awaySlots = new int[]{12, 9, 15, 7, 1, 4, 13, 10};
                homeSlots = new int[]{2, 8, 5, 11, 16, 14, 3, 6};
                break;

            case 29:
                awaySlots = new int[]{2, 9, 14, 11, 16, 5, 8, 3};
                homeSlots = new int[]{7, 13, 6, 10, 4, 12, 15, 1};
                break;

            case 30:
                awaySlots = new int[]{6, 12, 7, 4, 15, 1, 13, 10};
                homeSlots = new int[]{16, 3, 14, 11, 9, 5, 8, 2};
                break;
        }
        stepsPerRound = 4;
        groupCount = 2;
    }

    protected void load(SettingsStore settings) {
        nextButtonTouched = settings.getBoolean("isNextBtnTouched", false);

        team1Name = settings.getString("team1NameTour");
        team1Strength = settings.getFloat("team1StrengthTour");

        leagueTeams = settings.getRow("teamsLeague");
        cupTeams = settings.getRow("teamsCup");
        tunisianSuperCupTeams = settings.getRow("teamsTUNISIANSuperCup");
        africanSuperCupTeams = settings.getRow("teamsAfricanSuperCup");
        clTeams = settings.getTable("teamsCL");
        confTeams = settings.getTable("teamsConf");
        worldCupTeams = settings.getRow("teamsWorldCup");
        arabCupTeams = settings.getTable("teamsArabCup");

        if (!game.settings.getBoolean("isStartSeason", true)) {
            modeTable = settings.getInteger("modeTable");

            scorePlayer1 = settings.getInteger("scorePlayer1");
            scorePlayer2 = settings.getInteger("scorePlayer2");

            team2Name = settings.getString("team2NameTour");
            team2Strength = settings.getFloat("team2StrengthTour");

            playAfricanSuperCup = settings.getBoolean("playAfricanSuperCup", false);
            roundAfricanSuperCup = settings.getInteger("roundAfricanSuperCup");

            playLeague = settings.getBoolean("playLeague", false);
            week = settings.getInteger("week");

            playAfricanCl = settings.getBoolean("playAfricanCL", false);
            playConfCup = settings.getBoolean("playConfCup", false);
            roundCl = settings.getInteger("roundCL");

            playTunisianCup = settings.getBoolean("playTUNISIANCup", false);
            round = settings.getInteger("round");

            playTunisianSuperCup = settings.getBoolean("playTUNISIANSuperCup", false);
            roundTunisianSuperCup = settings.getInteger("roundTUNISIANSuperCup");

            playWorldCup = settings.getBoolean("playWorldCup", false);
            roundWorldCup = settings.getInteger("roundWorldCup");

            playArabCup = settings.getBoolean("playArabCup", false);
            roundArabCup = settings.getInteger("roundArabCup");

            isAwayArab = game.settings.getBoolean("isAwayArab", false);
            matchesPerWeek = game.settings.getInteger("numMatchIn1Week");
        } else {
            advanceWorldCup();
        }
    }

    protected void resetStats(Team team) {
        team.score = 0;
        team.opponentScore = 0;
        team.goalDiff = 0;
        team.points = 0;
        team.goalsFor = 0;
        team.goalsAgainst = 0;
        team.homeGoalsFor = 0;
        team.homeGoalsAgainst = 0;
        team.awayGoalsFor = 0;
        team.awayGoalsAgainst = 0;
    }

    protected void resetAllStats(Team[] teams) {
        for (int i = 0; i < teams.length; i++) {
            teams[i].score = 0;
            teams[i].opponentScore = 0;
            teams[i].goalDiff = 0;
            teams[i].points = 0;
            teams[i].goalsFor = 0;
            teams[i].goalsAgainst = 0;
            teams[i].homeGoalsFor = 0;
            teams[i].homeGoalsAgainst = 0;
            teams[i].awayGoalsFor = 0;
            teams[i].awayGoalsAgainst = 0;
        }
    }

    public void save(SettingsStore settings) {
        settings.putBoolean("isNextBtnTouched", nextButtonTouched);
        settings.putBoolean("isStartSeason", false);
        settings.putBoolean("isPlayerFirstAtHome", isPlayerFirstAtHome);

        settings.putInteger("modeTable", modeTable);

        settings.putString("team1NameTour", team1Name);
        settings.putFloat("team1StrengthTour", team1Strength);
        if (team2Name != null) {
            settings.putString("team2NameTour", team2Name);
            settings.putFloat("team2StrengthTour", team2Strength);
        }

        settings.putBoolean("playAfricanSuperCup", playAfricanSuperCup);
        settings.putInteger("roundAfricanSuperCup", roundAfricanSuperCup);

        settings.putBoolean("playLeague", playLeague);
        settings.putInteger("week", week);

        settings.putBoolean("playAfricanCL", playAfricanCl);
        settings.putInteger("roundCL", roundCl);

        settings.putBoolean("playConfCup", playConfCup);

        settings.putBoolean("playTUNISIANCup", playTunisianCup);
        settings.putInteger("round", round);

        settings.putBoolean("playTUNISIANSuperCup", playTunisianSuperCup);
        settings.putInteger("roundTUNISIANSuperCup", roundTunisianSuperCup);

        settings.putBoolean("playWorldCup", playWorldCup);
        settings.putInteger("roundWorldCup", roundWorldCup);

        settings.putBoolean("playArabCup", playArabCup);
        settings.putInteger("roundArabCup", roundArabCup);

        settings.putBoolean("isAway", isAwayCl);
        settings.putBoolean("isAwayArab", isAwayArab);

        settings.putInteger("numMatchIn1Week", matchesPerWeek);

        settings.putRow("teamsLeague", leagueTeams);
        settings.putRow("teamsCup", cupTeams);
        settings.putRow("teamsTUNISIANSuperCup", tunisianSuperCupTeams);
        settings.putRow("teamsAfricanSuperCup", africanSuperCupTeams);

        settings.putTable("teamsCL", clTeams);
        settings.putTable("teamsConf", confTeams);
        settings.putRow("teamsWorldCup", worldCupTeams);
        settings.putTable("teamsArabCup", arabCupTeams);
    }

    protected void showCupRound(String title, Team[][] team, boolean flag) {
        clGroupShown = false;

        if (title.equals("AfricanCLText")) {
            divisionOffset = 64;
        } else {
            divisionOffset = 50;
        }

        footerTable.padTop(4f);
        groupTable.clearChildren();
        groupTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("noSelect")));
        groupTable.padBottom(100f).padTop(43f);

        String[] suffixes = new String[]{"3", "3", "4", "4", "5", "5"};

        roundTable.clearChildren();

        switch (roundCl) {
            case 0:
                if (title.equals("ConfederationCupText")) {
                    roundTable.add(new Image(game.atlas.findRegion("homeText")));
                    roundTable.add(new Image(game.atlas.findRegion("one"))).padLeft(2f);
                    roundTable.add(new Image(game.atlas.findRegion("round" + (roundCl + 1))));
                } else {
                    roundTable.add(new Image(game.atlas.findRegion("homeText")));
                    roundTable.add(new Image(game.atlas.findRegion("round" + (roundCl + 1))));
                }
                break;

            case 1:
                if (title.equals("ConfederationCupText")) {
                    roundTable.add(new Image(game.atlas.findRegion("awayText")));
                    roundTable.add(new Image(game.atlas.findRegion("one"))).padLeft(4f);
                    roundTable.add(new Image(game.atlas.findRegion("round" + roundCl)));
                } else {
                    roundTable.add(new Image(game.atlas.findRegion("awayText")));
                    roundTable.add(new Image(game.atlas.findRegion("round" + roundCl)));
                }
                break;

            case 2:
                if (title.equals("ConfederationCupText")) {
                    roundTable.add(new Image(game.atlas.findRegion("homeText")));
                    roundTable.add(new Image(game.atlas.findRegion("two"))).padLeft(2f);
                    roundTable.add(new Image(game.atlas.findRegion("round" + (roundCl - 1))));
                }
                break;

            case 3:
                if (title.equals("ConfederationCupText")) {
                    roundTable.add(new Image(game.atlas.findRegion("awayText")));
                    roundTable.add(new Image(game.atlas.findRegion("two"))).padLeft(4f);
                    roundTable.add(new Image(game.atlas.findRegion("round" + (roundCl - 2))));
                }
                break;

            case 10:
            case 12:
            case 14:
                roundTable.add(new Image(game.atlas.findRegion("homeText")));
                roundTable.add(new Image(game.atlas.findRegion("round" + suffixes[roundCl - 10])));
                break;

            case 11:
            case 13:
            case 15:
                roundTable.add(new Image(game.atlas.findRegion("awayText")));
                roundTable.add(new Image(game.atlas.findRegion("round" + suffixes[roundCl - 10])));
                break;

            default:
                Label roundLabel = new Label((roundCl - 3) + " ", new Label.LabelStyle(game.greenFont, Color.WHITE));
                roundTable.add(roundLabel);
                roundTable.add(new Image(game.atlas.findRegion("roundCL")));
                break;
        }

        roundNameTable.clearChildren();
        roundNameTable.add(new Image(game.atlas.findRegion(title)));

        if (roundCl <= 9) {
            for (int r = 0; r < team.length; r++) {
                if (playAfricanCl && r < clTeams.length) {
                    sortBySeed(clTeams[r]);
                }
                if (playConfCup && r < confTeams.length) {
                    sortBySeed(confTeams[r]);
                }
            }
        }

        setupClRound();

        int matchRows = 4;
        if (roundCl > 11) {
            matchRows = 2;
        }
        int matchCols = 2;
        if (roundCl > 13) {
            matchCols = 1;
        }

        for (int row = groupIndex; row < groupIndex + matchRows / 2; row++) {
            for (int col = 0; col < matchCols; col++) {
                Table matchTable = new Table();
                matchTable.center();
                matchTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("scoreBoard")));

                Actor homeLabel = new Image(game.atlas.findRegion(team[row][homeSlots[col] - 1].name + "TextCup"));
                Table homeCell = new Table();
                homeCell.add().width((164f - homeLabel.getWidth()) / 2f);
                if (homeLabel.getWidth() >= 164f) {
                    homeCell.add(homeLabel).width(164f);
                } else {
                    homeCell.add(homeLabel);
                }
                homeCell.add().width((164f - homeLabel.getWidth()) / 2f);

                matchTable.add(homeCell).width(164f);

                String scoreText;
                if (flag) {
                    scoreText = team[row][homeSlots[col] - 1].score + " - " + team[row][awaySlots[col] - 1].score;
                } else {
                    scoreText = " VS ";
                }
                Label scoreLabel = new Label(scoreText, new Label.LabelStyle(game.whiteFont, Color.WHITE));
                scoreLabel.setAlignment(1);
                matchTable.add(scoreLabel).width(112f);

                Actor awayLabel = new Image(game.atlas.findRegion(team[row][awaySlots[col] - 1].name + "TextCup"));
                Table awayCell = new Table();
                awayCell.add().width((164f - awayLabel.getWidth()) / 2f);
                if (awayLabel.getWidth() >= 164f) {
                    awayCell.add(awayLabel).width(164f);
                } else {
                    awayCell.add(awayLabel);
                }
                awayCell.add().width((164f - awayLabel.getWidth()) / 2f);

                matchTable.add(awayCell).width(164f);

                groupTable.add(matchTable).padTop(20);
                groupTable.row();
            }
        }

        if (roundCl <= 9) {
            arrowCupButton.setVisible(true);
            backCupButton.setVisible(true);
        } else {
            arrowCupButton.setVisible(false);
            backCupButton.setVisible(false);
        }

        if (roundCl == 12 || roundCl == 13) {
            groupTable.padBottom(270.255f);
        } else if (roundCl == 14 || roundCl == 15) {
            groupTable.padBottom(352.656f);
        } else {
            groupTable.padBottom(104f);
        }
    }

    protected void showAfricanSuperCup(boolean flag) {
        footerTable.padTop(22f);
        groupTable.clearChildren();
        groupTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("noSelect")));
        groupTable.padBottom(100f).padTop(43f);

        roundTable.clearChildren();
        roundTable.add(new Image(game.atlas.findRegion("round5")));
        roundNameTable.clearChildren();
        roundNameTable.add(new Image(game.atlas.findRegion("AfricanSuperCupText")));

        homeSlots = new int[]{1};
        awaySlots = new int[]{2};

        arrowCupButton.setVisible(false);
        backCupButton.setVisible(false);

        Table matchTable = new Table();
        matchTable.center();
        matchTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("scoreBoard")));

        Actor homeLabel = new Image(game.atlas.findRegion(africanSuperCupTeams[awaySlots[0] - 1].name + "TextCup"));
        Table homeCell = new Table();
        homeCell.add().width((164f - homeLabel.getWidth()) / 2f);
        if (homeLabel.getWidth() >= 164f) {
            homeCell.add(homeLabel).width(164f);
        } else {
            homeCell.add(homeLabel);
        }
        homeCell.add().width((164f - homeLabel.getWidth()) / 2f);
        matchTable.add(homeCell);

        String scoreText;
        if (flag) {
            scoreText = africanSuperCupTeams[awaySlots[0] - 1].score + " - " + africanSuperCupTeams[homeSlots[0] - 1].score;
        } else {
            scoreText = " VS ";
        }
        Label scoreLabel = new Label(scoreText, new Label.LabelStyle(game.whiteFont, Color.WHITE));
        scoreLabel.setAlignment(1);
        matchTable.add(scoreLabel).width(112f);

        Actor awayLabel = new Image(game.atlas.findRegion(africanSuperCupTeams[homeSlots[0] - 1].name + "TextCup"));
        Table awayCell = new Table();
        awayCell.add().width((164f - awayLabel.getWidth()) / 2f);
        if (awayLabel.getWidth() >= 164f) {
            awayCell.add(awayLabel).width(164f);
        } else {
            awayCell.add(awayLabel);
        }
        awayCell.add().width((164f - awayLabel.getWidth()) / 2f);
        matchTable.add(awayCell);

        groupTable.add(matchTable).padTop(20);
        groupTable.row();
        groupTable.padBottom(334.8f);
    }

    protected void showAfricanSuperCupWinner() {
        footerTable.padTop(0);
        groupTable.clearChildren();
        groupTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("noSelect")));

        roundTable.clearChildren();
        roundTable.add(new Image(game.atlas.findRegion("winner")));
        roundNameTable.clearChildren();
        roundNameTable.add(new Image(game.atlas.findRegion("AfricanSuperCupText")));

        arrowCupButton.setVisible(false);
        backCupButton.setVisible(false);

        Table winnerTable = new Table();
        winnerTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("winnerTable")));
        winnerTable.add(new Image(game.atlas.findRegion(africanSuperCupTeams[0].name))).padTop(-7);
        winnerTable.row();
        winnerTable.add(new Image(game.atlas.findRegion(africanSuperCupTeams[0].name + "TextCup"))).padTop(-8);
        groupTable.add(winnerTable).padTop(239);
    }

    protected void showCupWinner(String title, Team[][] team) {
        footerTable.padTop(0);
        groupTable.clearChildren();
        groupTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("noSelect")));

        roundTable.clearChildren();
        roundTable.add(new Image(game.atlas.findRegion("winner")));
        roundNameTable.clearChildren();
        roundNameTable.add(new Image(game.atlas.findRegion(title)));

        arrowCupButton.setVisible(false);
        backCupButton.setVisible(false);

        Table winnerTable = new Table();
        winnerTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("winnerTable")));
        winnerTable.add(new Image(game.atlas.findRegion(team[0][0].name))).padTop(-7);
        winnerTable.row();
        winnerTable.add(new Image(game.atlas.findRegion(team[0][0].name + "TextCup"))).padTop(-8);
        groupTable.add(winnerTable).padTop(239);
    }

    protected void showArabCupWinner() {
        footerTable.padTop(0);
        groupTable.clearChildren();
        groupTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("noSelect")));

        roundTable.clearChildren();
        roundTable.add(new Image(game.atlas.findRegion("winner")));
        roundNameTable.clearChildren();
        roundNameTable.add(new Image(game.atlas.findRegion("ArabCupText")));

        arrowCupButton.setVisible(false);
        backCupButton.setVisible(false);

        Table winnerTable = new Table();
        winnerTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("winnerTable")));
        winnerTable.add(new Image(game.atlas.findRegion(arabCupTeams[0][0].name))).padTop(-7);
        winnerTable.row();
        winnerTable.add(new Image(game.atlas.findRegion(arabCupTeams[0][0].name + "TextCup"))).padTop(-8);
        groupTable.add(winnerTable).padTop(239);
    }

    protected void showArabCupRound(boolean flag) {
        arabGroupShown = false;
        divisionOffset = 170;

        footerTable.padTop(4f);
        groupTable.clearChildren();
        groupTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("noSelect")));
        groupTable.padBottom(100f).padTop(43f);

        String[] labels = new String[]{"1", "1", "2", "2", "3", "3", "4", "4"};

        roundTable.clearChildren();

        int matchRows = 4;

        switch (roundArabCup) {
            case 4:
            case 6:
            case 8:
            case 10:
                roundTable.add(new Image(game.atlas.findRegion("homeText")));
                roundTable.add(new Image(game.atlas.findRegion("round" + labels[roundArabCup - 4])));
                break;

            case 5:
            case 7:
            case 9:
            case 11:
                roundTable.add(new Image(game.atlas.findRegion("awayText")));
                roundTable.add(new Image(game.atlas.findRegion("round" + labels[roundArabCup - 4])));
                break;

            case 12:
                roundTable.add(new Image(game.atlas.findRegion("round5")));
                break;

            default:
                Label roundLabel = new Label(roundArabCup + " ", new Label.LabelStyle(game.greenFont, Color.WHITE));
                roundTable.add(roundLabel);
                roundTable.add(new Image(game.atlas.findRegion("roundCL")));
                break;
        }

        roundNameTable.clearChildren();
        roundNameTable.add(new Image(game.atlas.findRegion("ArabCupText")));

        if (roundArabCup <= 3) {
            for (int r = 0; r < arabCupTeams.length; r++) {
                sortBySeed(arabCupTeams[r]);
            }
        }

        setupArabCupRound();

        if (roundArabCup > 9) {
            matchRows = 2;
        }
        int matchCols = 2;
        if (roundArabCup > 11) {
            matchCols = 1;
        }

        for (int row = groupIndex; row < groupIndex + matchRows / 2; row++) {
            for (int col = 0; col < matchCols; col++) {
                Table matchTable = new Table();
                matchTable.center();
                matchTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("scoreBoard")));

                Actor homeLabel = new Image(game.atlas.findRegion(arabCupTeams[row][homeSlots[col] - 1].name + "TextCup"));
                Table homeCell = new Table();
                homeCell.add().width((164f - homeLabel.getWidth()) / 2f);
                if (homeLabel.getWidth() >= 164f) {
                    homeCell.add(homeLabel).width(164f);
                } else {
                    homeCell.add(homeLabel);
                }
                homeCell.add().width((164f - homeLabel.getWidth()) / 2f);

                matchTable.add(homeCell).width(164f);

                String scoreText;
                if (flag) {
                    scoreText = arabCupTeams[row][homeSlots[col] - 1].score + " - " + arabCupTeams[row][awaySlots[col] - 1].score;
                } else {
                    scoreText = " VS ";
                }
                Label scoreLabel = new Label(scoreText, new Label.LabelStyle(game.whiteFont, Color.WHITE));
                scoreLabel.setAlignment(1);
                matchTable.add(scoreLabel).width(112f);

                Actor awayLabel = new Image(game.atlas.findRegion(arabCupTeams[row][awaySlots[col] - 1].name + "TextCup"));
                Table awayCell = new Table();
                awayCell.add().width((164f - awayLabel.getWidth()) / 2f);
                if (awayLabel.getWidth() >= 164f) {
                    awayCell.add(awayLabel).width(164f);
                } else {
                    awayCell.add(awayLabel);
                }
                awayCell.add().width((164f - awayLabel.getWidth()) / 2f);

                matchTable.add(awayCell).width(164f);

                groupTable.add(matchTable).padTop(20);
                groupTable.row();
            }
        }

        if (roundArabCup > 3 && roundArabCup < 8) {
            arrowCupButton.setVisible(true);
            backCupButton.setVisible(true);
        } else {
            arrowCupButton.setVisible(false);
            backCupButton.setVisible(false);
        }

        if (roundArabCup == 10 || roundArabCup == 11) {
            groupTable.padBottom(270.255f);
        } else if (roundArabCup == 12) {
            groupTable.padBottom(352.656f);
        } else {
            groupTable.padBottom(104f);
        }
    }

    protected void showLeagueWeek(boolean flag) {
        footerTable.padTop(2f);
        groupTable.clearChildren();
        groupTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("noSelect")));
        groupTable.padBottom(106f).padTop(43f);

        roundTable.clearChildren();
        roundTable.add(new Label(week + " ", new Label.LabelStyle(game.greenFont, Color.WHITE)));
        roundTable.add(new Image(game.atlas.findRegion("week")));
        roundNameTable.clearChildren();

        if (divisionOffset == 0) {
            roundNameTable.add(new Image(game.atlas.findRegion("division1")));
        } else if (divisionOffset == 16) {
            roundNameTable.add(new Image(game.atlas.findRegion("division2")));
        }

        sortBySeed(leagueTeams);

        if (divisionOffset == 0) {
            setupLeagueWeek(0);
        } else {
            setupLeagueWeek(16);
        }

        int pairIndex = groupIndex * stepsPerRound;

        for (int row = groupIndex * stepsPerRound; row < (groupIndex + 1) * stepsPerRound; row++) {
            Table matchTable = new Table();
            matchTable.center();
            matchTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("scoreBoard")));

            Actor homeLabel = new Image(game.atlas.findRegion(leagueTeams[awaySlots[pairIndex] - 1 + divisionOffset].name + "TextCup"));
            Table homeCell = new Table();
            homeCell.add().width((164f - homeLabel.getWidth()) / 2f);
            if (homeLabel.getWidth() >= 164f) {
                homeCell.add(homeLabel).width(164f);
            } else {
                homeCell.add(homeLabel);
            }
            homeCell.add().width((164f - homeLabel.getWidth()) / 2f);

            matchTable.add(homeCell);

            String scoreText;
            if (flag) {
                scoreText = leagueTeams[awaySlots[pairIndex] - 1 + divisionOffset].score + " - " + leagueTeams[homeSlots[pairIndex] - 1 + divisionOffset].score;
            } else {
                scoreText = " VS ";
            }
            Label scoreLabel = new Label(scoreText, new Label.LabelStyle(game.whiteFont, Color.WHITE));
            scoreLabel.setAlignment(1);
            matchTable.add(scoreLabel).width(112f);

            Actor awayLabel = new Image(game.atlas.findRegion(leagueTeams[homeSlots[pairIndex] - 1 + divisionOffset].name + "TextCup"));
            Table awayCell = new Table();
            awayCell.add().width((164f - awayLabel.getWidth()) / 2f);
            if (awayLabel.getWidth() >= 164f) {
                awayCell.add(awayLabel).width(164f);
            } else {
                awayCell.add(awayLabel);
            }
            awayCell.add().width((164f - awayLabel.getWidth()) / 2f);

            matchTable.add(awayCell);

            groupTable.add(matchTable).padTop(20);
            groupTable.row();
            pairIndex++;
        }

        arrowCupButton.setVisible(true);
        backCupButton.setVisible(true);
    }

    @Override
    public void show() {
        nextButtonTouched = false;

        InputMultiplexer multiplexer = new InputMultiplexer();
        multiplexer.addProcessor(inputHandler);
        multiplexer.addProcessor(stage);
        Gdx.input.setInputProcessor(multiplexer);
    }

    protected void showTunisianCupRound(boolean flag) {
        divisionOffset = 32;

        footerTable.padTop(4f);
        groupTable.clearChildren();
        groupTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("noSelect")));
        groupTable.padBottom(104f).padTop(43f);

        roundTable.clearChildren();
        roundTable.add(new Image(game.atlas.findRegion("round" + String.valueOf(round))));
        roundNameTable.clearChildren();
        roundNameTable.add(new Image(game.atlas.findRegion("TUNISIANCupText")));

        setupTunisianCupRound();

        int pairIndex = groupIndex * 4;

        for (int row = groupIndex * 4; row < groupIndex * 4 + stepsPerRound; row++) {
            Table matchTable = new Table();
            matchTable.center();
            matchTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("scoreBoard")));

            Actor homeLabel = new Image(game.atlas.findRegion(cupTeams[awaySlots[pairIndex] - 1].name + "TextCup"));
            Table homeCell = new Table();
            homeCell.add().width((164f - homeLabel.getWidth()) / 2f);
            if (homeLabel.getWidth() >= 164f) {
                homeCell.add(homeLabel).width(164f);
            } else {
                homeCell.add(homeLabel);
            }
            homeCell.add().width((164f - homeLabel.getWidth()) / 2f);

            matchTable.add(homeCell);

            String scoreText;
            if (flag) {
                scoreText = cupTeams[awaySlots[pairIndex] - 1].score + " - " + cupTeams[homeSlots[pairIndex] - 1].score;
            } else {
                scoreText = " VS ";
            }
            Label scoreLabel = new Label(scoreText, new Label.LabelStyle(game.whiteFont, Color.WHITE));
            scoreLabel.setAlignment(1);
            matchTable.add(scoreLabel).width(112f);

            Actor awayLabel = new Image(game.atlas.findRegion(cupTeams[homeSlots[pairIndex] - 1].name + "TextCup"));
            Table awayCell = new Table();
            awayCell.add().width((164f - awayLabel.getWidth()) / 2f);
            if (awayLabel.getWidth() >= 164f) {
                awayCell.add(awayLabel).width(164f);
            } else {
                awayCell.add(awayLabel);
            }
            awayCell.add().width((164f - awayLabel.getWidth()) / 2f);

            matchTable.add(awayCell);

            groupTable.add(matchTable).padTop(20);
            groupTable.row();
            pairIndex++;
        }

        if (round == 4) {
            groupTable.padBottom(269.84998f);
        } else if (round == 5) {
            groupTable.padBottom(353.11502f);
        }
    }

    @Override
    public void resize(int width, int height) {
        game.viewport.update(width, height);
    }

    protected void showTunisianCupWinner() {
        footerTable.padTop(0);
        groupTable.clearChildren();
        groupTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("noSelect")));

        roundTable.clearChildren();
        roundTable.add(new Image(game.atlas.findRegion("winner")));
        roundNameTable.clearChildren();
        roundNameTable.add(new Image(game.atlas.findRegion("TUNISIANCupText")));

        arrowCupButton.setVisible(false);
        backCupButton.setVisible(false);

        Table winnerTable = new Table();
        winnerTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("winnerTable")));
        winnerTable.add(new Image(game.atlas.findRegion(cupTeams[0].name))).padTop(-7);
        winnerTable.row();
        winnerTable.add(new Image(game.atlas.findRegion(cupTeams[0].name + "TextCup"))).padTop(-8);
        groupTable.add(winnerTable).padTop(239);
    }

    @Override
    public void render(float deltaTime) {
        Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        // 16384 = colour buffer bit
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        stage.act();
        stage.draw();

        // The pending interstitial hands over to TournamentScreen2 only once the ad service reports it
        // closed.
        if (interstitialPending && game.adService.isInterstitialDismissed()) {
            interstitialPending = false;
            game.setScreen(new TransitionScreen(game.getScreen(), new TournamentScreen2(game)));
        }
    }

    protected void showLeagueWinner() {
        groupTable.clearChildren();
        groupTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("noSelect")));

        roundTable.clearChildren();
        roundTable.add(new Image(game.atlas.findRegion("winner")));
        roundNameTable.clearChildren();
        roundNameTable.add(new Image(game.atlas.findRegion("division1")));

        arrowCupButton.setVisible(false);
        backCupButton.setVisible(false);

        Table winnerTable = new Table();
        winnerTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("winnerTable")));
        groupTable.add(winnerTable).colspan(2);
        winnerTable.add(new Image(game.atlas.findRegion(leagueTeams[0].name))).padTop(-7);
        winnerTable.row();
        winnerTable.add(new Image(game.atlas.findRegion(leagueTeams[0].name + "TextCup"))).padTop(-8);

        groupTable.row().padBottom(50f);
        Table departuresTable = new Table();
        departuresTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("round")));
        departuresTable.add(new Image(game.atlas.findRegion("departures")));
        groupTable.add(departuresTable);

        Table arrivalsTable = new Table();
        arrivalsTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("round")));
        arrivalsTable.add(new Image(game.atlas.findRegion("arrivals")));
        groupTable.add(arrivalsTable);
        groupTable.row();

        Table depRow1 = new Table();
        depRow1.setBackground(new TextureRegionDrawable(game.atlas.findRegion("teamTable")));
        Table team1 = new Table();
        depRow1.add(team1);
        Actor label1 = new Image(game.atlas.findRegion(leagueTeams[14].name + "TextCup"));
        if (label1.getWidth() < 153f) {
            team1.add().width(153f - label1.getWidth());
            team1.add(label1);
        } else {
            team1.add(label1).width(153f);
        }
        team1.add().width(5f);
        team1.add(new Image(game.atlas.findRegion(leagueTeams[14].name + "Flag")));
        depRow1.row();
        Table team2 = new Table();
        depRow1.add(team2);
        Actor label2 = new Image(game.atlas.findRegion(leagueTeams[15].name + "TextCup"));
        if (label2.getWidth() < 153f) {
            team2.add().width(153f - label2.getWidth());
            team2.add(label2);
        } else {
            team2.add(label2).width(153f);
        }
        team2.add().width(5f);
        team2.add(new Image(game.atlas.findRegion(leagueTeams[15].name + "Flag")));
        groupTable.add(depRow1);

        Table arrRow1 = new Table();
        arrRow1.setBackground(new TextureRegionDrawable(game.atlas.findRegion("teamTable")));
        Table team3 = new Table();
        arrRow1.add(team3);
        Actor label3 = new Image(game.atlas.findRegion(leagueTeams[16].name + "TextCup"));
        if (label3.getWidth() < 153f) {
            team3.add().width(153f - label3.getWidth());
            team3.add(label3);
        } else {
            team3.add(label3).width(153f);
        }
        team3.add().width(5f);
        team3.add(new Image(game.atlas.findRegion(leagueTeams[16].name + "Flag")));
        arrRow1.row();
        Table team4 = new Table();
        arrRow1.add(team4);
        Actor label4 = new Image(game.atlas.findRegion(leagueTeams[17].name + "TextCup"));
        if (label4.getWidth() < 153f) {
            team4.add().width(153f - label4.getWidth());
            team4.add(label4);
        } else {
            team4.add(label4).width(153f);
        }
        team4.add().width(5f);
        team4.add(new Image(game.atlas.findRegion(leagueTeams[17].name + "Flag")));
        groupTable.add(arrRow1);

        footerTable.padTop(11);
    }

    protected void showTunisianSuperCup(boolean flag) {
        footerTable.padTop(21f);
        groupTable.clearChildren();
        groupTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("noSelect")));
        groupTable.padBottom(100f).padTop(43f);

        roundTable.clearChildren();
        roundTable.add(new Image(game.atlas.findRegion("round5")));
        roundNameTable.clearChildren();
        roundNameTable.add(new Image(game.atlas.findRegion("TUNISIANSuperCupText")));

        homeSlots = new int[]{1};
        awaySlots = new int[]{2};

        arrowCupButton.setVisible(false);
        backCupButton.setVisible(false);

        Table matchTable = new Table();
        matchTable.center();
        matchTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("scoreBoard")));

        Actor homeLabel = new Image(game.atlas.findRegion(tunisianSuperCupTeams[awaySlots[0] - 1].name + "TextCup"));
        Table homeCell = new Table();
        homeCell.add().width((164f - homeLabel.getWidth()) / 2f);
        if (homeLabel.getWidth() >= 164f) {
            homeCell.add(homeLabel).width(164f);
        } else {
            homeCell.add(homeLabel);
        }
        homeCell.add().width((164f - homeLabel.getWidth()) / 2f);
        matchTable.add(homeCell);

        String scoreText;
        if (flag) {
            scoreText = tunisianSuperCupTeams[awaySlots[0] - 1].score + " - " + tunisianSuperCupTeams[homeSlots[0] - 1].score;
        } else {
            scoreText = " VS ";
        }
        Label scoreLabel = new Label(scoreText, new Label.LabelStyle(game.whiteFont, Color.WHITE));
        scoreLabel.setAlignment(1);
        matchTable.add(scoreLabel).width(112f);

        Actor awayLabel = new Image(game.atlas.findRegion(tunisianSuperCupTeams[homeSlots[0] - 1].name + "TextCup"));
        Table awayCell = new Table();
        awayCell.add().width((164f - awayLabel.getWidth()) / 2f);
        if (awayLabel.getWidth() >= 164f) {
            awayCell.add(awayLabel).width(164f);
        } else {
            awayCell.add(awayLabel);
        }
        awayCell.add().width((164f - awayLabel.getWidth()) / 2f);
        matchTable.add(awayCell);

        groupTable.add(matchTable).padTop(20);
        groupTable.row();
        groupTable.padBottom(335.7f);
    }

    protected void showTunisianSuperCupWinner() {
        footerTable.padTop(0);
        groupTable.clearChildren();
        groupTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("noSelect")));

        roundTable.clearChildren();
        roundTable.add(new Image(game.atlas.findRegion("winner")));
        roundNameTable.clearChildren();
        roundNameTable.add(new Image(game.atlas.findRegion("TUNISIANSuperCupText")));

        arrowCupButton.setVisible(false);
        backCupButton.setVisible(false);

        Table winnerTable = new Table();
        winnerTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("winnerTable")));
        winnerTable.add(new Image(game.atlas.findRegion(tunisianSuperCupTeams[0].name))).padTop(-7);
        winnerTable.row();
        winnerTable.add(new Image(game.atlas.findRegion(tunisianSuperCupTeams[0].name + "TextCup"))).padTop(-8);
        groupTable.add(winnerTable).padTop(239);
    }

    protected void showLeagueTable() {
        footerTable.padTop(3);
        groupTable.clearChildren();
        groupTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("groupe")));

        roundTable.clearChildren();
        roundTable.add(new Image(game.atlas.findRegion("table")));
        roundNameTable.clearChildren();

        groupCount = 2;
        if (divisionOffset == 0) {
            roundNameTable.add(new Image(game.atlas.findRegion("division1")));
        } else if (divisionOffset == 16) {
            roundNameTable.add(new Image(game.atlas.findRegion("division2")));
        }

        groupTable.center();
        groupTable.add(new Image(game.atlas.findRegion("ownGoals")));
        groupTable.add(new Image(game.atlas.findRegion("goals")));
        groupTable.add(new Image(game.atlas.findRegion("points")));
        groupTable.add(new Image(game.atlas.findRegion("teamsText"))).height(53);
        groupTable.add(new Image(game.atlas.findRegion("diese")));
        groupTable.row();

        int idx = 0;
        while (idx < 8) {
            int rank = groupIndex * 8 + idx + 1;
            Label rankLabel = new Label(String.valueOf(rank), new Label.LabelStyle(game.whiteFont, Color.WHITE));
            rankLabel.setAlignment(1);

            Actor teamLabel = new Image(game.atlas.findRegion(leagueTeams[divisionOffset + groupIndex * 8 + idx].name + "TextCup"));

            Label pointsLabel = new Label(String.valueOf(leagueTeams[divisionOffset + groupIndex * 8 + idx].points),
                    new Label.LabelStyle(game.whiteFont, Color.WHITE));
            pointsLabel.setAlignment(1);

            Label goalsForLabel = new Label(String.valueOf(leagueTeams[divisionOffset + groupIndex * 8 + idx].goalsFor),
                    new Label.LabelStyle(game.whiteFont, Color.WHITE));
            goalsForLabel.setAlignment(1);

            Label goalsAgainstLabel = new Label(String.valueOf(leagueTeams[divisionOffset + groupIndex * 8 + idx].goalsAgainst),
                    new Label.LabelStyle(game.whiteFont, Color.WHITE));
            goalsAgainstLabel.setAlignment(1);

            groupTable.add(goalsAgainstLabel).width(55f);
            groupTable.add(goalsForLabel).width(55f);
            groupTable.add(pointsLabel).width(55f);

            Table statsRow = new Table();
            statsRow.add().width(210f - teamLabel.getWidth());
            statsRow.add(teamLabel);
            statsRow.add().width(12f);

            groupTable.add(statsRow).height(53f);
            groupTable.add(rankLabel).width(55f);
            groupTable.row();

            idx = rank - groupIndex * 8;
        }

        nextRoundButton.setVisible(true);
        arrowCupButton.setVisible(true);
        backCupButton.setVisible(true);
    }

    protected void showWorldCupRound(boolean flag) {
        divisionOffset = 130;

        footerTable.padTop(17f);
        groupTable.clearChildren();
        groupTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("noSelect")));
        groupTable.padBottom(105f).padTop(43f);

        roundTable.clearChildren();
        setupWorldCupRound();

        if (roundWorldCup == 3 && groupIndex == groupCount * 2 - 2) {
            roundTable.add(new Image(game.atlas.findRegion("round32World")));
        } else if (roundWorldCup == 4 && groupIndex == groupCount - 1) {
            roundTable.add(new Image(game.atlas.findRegion("round42World")));
        } else {
            roundTable.add(new Image(game.atlas.findRegion("round" + String.valueOf(roundWorldCup) + "1World")));
        }

        roundNameTable.clearChildren();
        roundNameTable.add(new Image(game.atlas.findRegion("WorldCupText")));

        int slot = groupIndex;
        for (int idx = groupIndex; idx < groupIndex + stepsPerRound; idx++) {
            Table matchTable = new Table();
            matchTable.center();
            matchTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("scoreBoard")));

            Actor homeLabel = new Image(game.atlas.findRegion(worldCupTeams[homeSlots[slot] - 1].name + "TextCup"));
            Table homeCell = new Table();
            homeCell.add().width((164f - homeLabel.getWidth()) / 2f);
            if (homeLabel.getWidth() >= 164f) {
                homeCell.add(homeLabel).width(164f);
            } else {
                homeCell.add(homeLabel);
            }
            homeCell.add().width((164f - homeLabel.getWidth()) / 2f);
            matchTable.add(homeCell);

            String scoreText;
            if (flag) {
                scoreText = worldCupTeams[homeSlots[slot] - 1].score + " - " + worldCupTeams[awaySlots[slot] - 1].score;
            } else {
                scoreText = " VS ";
            }
            Label scoreLabel = new Label(scoreText, new Label.LabelStyle(game.whiteFont, Color.WHITE));
            scoreLabel.setAlignment(1);
            matchTable.add(scoreLabel).width(112f);

            Actor awayLabel = new Image(game.atlas.findRegion(worldCupTeams[awaySlots[slot] - 1].name + "TextCup"));
            Table awayCell = new Table();
            awayCell.add().width((164f - awayLabel.getWidth()) / 2f);
            if (awayLabel.getWidth() >= 164f) {
                awayCell.add(awayLabel).width(164f);
            } else {
                awayCell.add(awayLabel);
            }
            awayCell.add().width((164f - awayLabel.getWidth()) / 2f);
            matchTable.add(awayCell);

            groupTable.add(matchTable).padTop(20);
            groupTable.row();
            slot++;
        }

        if (modeTable == 1 || modeTable == 2) {
            arrowDivisionButton.setVisible(false);
            backDivisionButton.setVisible(false);
        }

        nextRoundButton.setVisible(true);

        roundTable.setVisible(true);
        roundNameTable.setVisible(true);
        taliButton.setVisible(true);

        if ((roundWorldCup == 3 && groupIndex == groupCount * 2 - 2) ||
                roundWorldCup == 1 || roundWorldCup == 4) {
            groupTable.padBottom(340.176f);
        } else {
            groupTable.padBottom(257.0575f);
        }
    }

    protected void showWorldCupWinner() {
        footerTable.padTop(0);
        groupTable.clearChildren();
        groupTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("noSelect")));

        roundTable.clearChildren();
        roundTable.add(new Image(game.atlas.findRegion("winner")));
        roundNameTable.clearChildren();
        roundNameTable.add(new Image(game.atlas.findRegion("WorldCupText")));

        arrowCupButton.setVisible(false);
        backCupButton.setVisible(false);

        Table winnerTable = new Table();
        winnerTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("winnerTable")));
        winnerTable.add(new Image(game.atlas.findRegion(worldCupTeams[0].name))).padTop(-7);
        winnerTable.row();
        winnerTable.add(new Image(game.atlas.findRegion(worldCupTeams[0].name + "TextCup"))).padTop(-8);
        groupTable.add(winnerTable).padTop(239);
    }

    protected void refreshTable() {
        switch (modeTable) {
            case 0:
                if (divisionOffset == 32) {
                    if (round <= 5) {
                        showTunisianCupRound(false);
                    } else {
                        showTunisianCupWinner();
                    }
                } else if (divisionOffset == 64) {
                    if (roundCl >= 2 && roundCl <= 9) {
                        showCupGroup("AfricanCLText", clTeams);
                    } else if (roundCl > 15) {
                        showCupWinner("AfricanCLText", clTeams);
                    } else {
                        showCupRound("AfricanCLText", clTeams, false);
                    }
                } else if (divisionOffset == 50) {
                    if (roundCl >= 4 && roundCl <= 9) {
                        showCupGroup("ConfederationCupText", confTeams);
                    } else if (roundCl > 15) {
                        showCupWinner("ConfederationCupText", confTeams);
                    } else {
                        showCupRound("ConfederationCupText", confTeams, false);
                    }
                } else if (divisionOffset == 130) {
                    if (roundWorldCup <= 4) {
                        showWorldCupRound(false);
                    } else {
                        showWorldCupWinner();
                    }
                } else if (divisionOffset == 70) {
                    if (roundTunisianSuperCup > 1) {
                        showTunisianSuperCupWinner();
                    } else {
                        showTunisianSuperCup(false);
                    }
                } else if (divisionOffset == 120) {
                    if (roundAfricanSuperCup > 1) {
                        showAfricanSuperCupWinner();
                    } else {
                        showAfricanSuperCup(false);
                    }
                } else if (divisionOffset == 170) {
                    if (roundArabCup <= 4 && week <= arabCupFinalWeek) {
                        showArabCupGroup();
                    } else if (roundArabCup <= 12) {
                        showArabCupRound(false);
                    } else {
                        showArabCupWinner();
                    }
                } else {
                    showLeagueTable();
                }
                break;

            case 1:
                if (playTunisianCup) {
                    showTunisianCupRound(false);
                } else if (playAfricanCl) {
                    if (divisionOffset == 64) {
                        showCupRound("AfricanCLText", clTeams, false);
                    } else {
                        showCupRound("ConfederationCupText", confTeams, false);
                    }
                } else if (playConfCup) {
                    showCupRound("ConfederationCupText", confTeams, false);
                } else if (playWorldCup) {
                    showWorldCupRound(false);
                } else if (playTunisianSuperCup) {
                    showTunisianSuperCup(false);
                } else if (playAfricanSuperCup) {
                    showAfricanSuperCup(false);
                } else if (divisionOffset == 170) {
                    showArabCupRound(false);
                } else {
                    showLeagueWeek(false);
                }
                break;

            case 2:
                if (playTunisianCup) {
                    showTunisianCupRound(true);
                } else if (playAfricanCl) {
                    if (divisionOffset == 64) {
                        showCupRound("AfricanCLText", clTeams, true);
                    } else {
                        showCupRound("ConfederationCupText", confTeams, true);
                    }
                } else if (playConfCup) {
                    showCupRound("ConfederationCupText", confTeams, true);
                } else if (playWorldCup) {
                    showWorldCupRound(true);
                } else if (playTunisianSuperCup) {
                    showTunisianSuperCup(true);
                } else if (playAfricanSuperCup) {
                    showAfricanSuperCup(true);
                } else if (divisionOffset == 170) {
                    showArabCupRound(true);
                } else {
                    showLeagueWeek(true);
                }
                break;

            case 3:
                if (divisionOffset == 32) {
                    showTunisianCupWinner();
                } else if (divisionOffset == 64) {
                    showCupWinner("AfricanCLText", clTeams);
                } else if (divisionOffset == 50) {
                    showCupWinner("ConfederationCupText", confTeams);
                } else if (divisionOffset == 130) {
                    showWorldCupWinner();
                } else if (divisionOffset == 70) {
                    showTunisianSuperCupWinner();
                } else if (divisionOffset == 120) {
                    showAfricanSuperCupWinner();
                } else if (divisionOffset == 170) {
                    showArabCupWinner();
                } else {
                    showLeagueWinner();
                }
                break;
        }
    }

    public void sortBySeed(Team[] teams) {
        boolean changed = true;
        while (changed) {
            changed = false;
            for (int i = 0; i < teams.length - 1; i++) {
                int seedA = teams[i].seed;
                int seedB = teams[i + 1].seed;
                if (seedA > seedB) {
                    Team temp = teams[i + 1];
                    teams[i + 1] = teams[i];
                    teams[i] = temp;
                    changed = true;
                }
            }
        }
    }

    public void sortLeague(Team[] teams, int offset) {
        boolean changed;
        do {
            changed = false;
            for (int i = offset; i < 15 + offset; i++) {
                int pointsA = teams[i].points;
                int pointsB = teams[i + 1].points;
                if (pointsA == pointsB) {
                    int goalDiffA = teams[i].goalDiff;
                    int goalDiffB = teams[i + 1].goalDiff;
                    if (goalDiffA == goalDiffB) {
                        int scoreA = teams[i].goalsFor;
                        int scoreB = teams[i + 1].goalsFor;
                        if (scoreA >= scoreB) {
                            continue;
                        }
                        swapTeams(teams[i], teams[i + 1]);
                    } else {
                        if (goalDiffA >= goalDiffB) {
                            continue;
                        }
                        swapTeams(teams[i], teams[i + 1]);
                    }
                } else {
                    int pointsCurrent = teams[i].points;
                    int pointsNext = teams[i + 1].points;
                    if (pointsCurrent >= pointsNext) {
                        continue;
                    }
                    swapTeams(teams[i], teams[i + 1]);
                }
                changed = true;
            }
        } while (changed);
    }

    protected void advanceArabCup() {
        Team[][] nextRound;
        int matchRows = roundArabCup == 5 ? 4 : 8;
        if (roundArabCup == 7) {
            matchRows = 2;
        }
        if (roundArabCup == 9 || roundArabCup == 11 || roundArabCup == 12) {
            matchRows = 1;
        }

        int matchCols = roundArabCup == 11 ? 2 : 4;
        if (roundArabCup == 12) {
            matchCols = 1;
        }

        int winnerCols = roundArabCup == 5 || roundArabCup == 7 || roundArabCup == 9 ? matchCols / 2 : 2;
        if (roundArabCup == 11) {
            winnerCols = 2;
        }
        if (roundArabCup == 12) {
            winnerCols = 1;
        }

        nextRound = new Team[matchRows][matchCols];
        int pairIdx = 0;
        int nextIdx = 0;

        for (int group = 0; group < arabCupTeams.length; group++) {
            for (int pair = 0; pair < winnerCols; pair++) {
                if (roundArabCup == 4 || roundArabCup == 6 || roundArabCup == 8 || roundArabCup == 10) {
                    arabCupTeams[group][awaySlots[pair] - 1].homeGoalsFor = arabCupTeams[group][awaySlots[pair] - 1].score;
                    arabCupTeams[group][awaySlots[pair] - 1].homeGoalsAgainst = arabCupTeams[group][awaySlots[pair] - 1].opponentScore;
                    arabCupTeams[group][homeSlots[pair] - 1].awayGoalsFor = arabCupTeams[group][homeSlots[pair] - 1].score;
                    arabCupTeams[group][homeSlots[pair] - 1].awayGoalsAgainst = arabCupTeams[group][homeSlots[pair] - 1].opponentScore;
                }

                if (roundArabCup == 5 || roundArabCup == 7 || roundArabCup == 9 || roundArabCup == 11) {
                    arabCupTeams[group][homeSlots[pair] - 1].awayGoalsFor = arabCupTeams[group][homeSlots[pair] - 1].score;
                    arabCupTeams[group][homeSlots[pair] - 1].awayGoalsAgainst = arabCupTeams[group][homeSlots[pair] - 1].opponentScore;
                    arabCupTeams[group][awaySlots[pair] - 1].homeGoalsFor = arabCupTeams[group][awaySlots[pair] - 1].score;
                    arabCupTeams[group][awaySlots[pair] - 1].homeGoalsAgainst = arabCupTeams[group][awaySlots[pair] - 1].opponentScore;

                    nextRound[nextIdx][pairIdx] = aggregateWinner(arabCupTeams[group][homeSlots[pair] - 1], arabCupTeams[group][awaySlots[pair] - 1]);

                    resetStats(arabCupTeams[group][homeSlots[pair] - 1]);
                    resetStats(arabCupTeams[group][awaySlots[pair] - 1]);

                    if (++pairIdx == 4) {
                        pairIdx = 0;
                        ++nextIdx;
                    }
                }
            }
        }

        if (roundArabCup == 12) {
            nextRound[0][0] = winner(arabCupTeams[0][homeSlots[0] - 1], arabCupTeams[0][awaySlots[0] - 1]);
        }

        if (roundArabCup == 5 || roundArabCup == 7 || roundArabCup == 9 ||
                roundArabCup == 11 || roundArabCup == 12) {
            arabCupTeams = new Team[matchRows][matchCols];
            arabCupTeams = nextRound;
        }
    }

    protected void advanceAfricanCl() {
        if (roundCl == 1) {
            clPlayoffLosers = new Team[4][4];
        }

        int matchRows = roundCl == 11 || roundCl == 13 || roundCl == 15 ? 1 : 4;
        int matchCols = roundCl == 13 ? 2 : (roundCl == 15 ? 1 : 4);
        int winnerCols = roundCl <= 13 ? 2 : 1;

        Team[][] nextRound = new Team[matchRows][matchCols];
        int pairIdx = 0;
        int nextIdx = 0;

        for (int group = 0; group < clTeams.length; group++) {
            for (int pair = 0; pair < winnerCols; pair++) {
                if (roundCl == 0 || roundCl == 10 || roundCl == 12 || roundCl == 14) {
                    clTeams[group][awaySlots[pair] - 1].homeGoalsFor = clTeams[group][awaySlots[pair] - 1].score;
                    clTeams[group][awaySlots[pair] - 1].homeGoalsAgainst = clTeams[group][awaySlots[pair] - 1].opponentScore;
                    clTeams[group][homeSlots[pair] - 1].awayGoalsFor = clTeams[group][homeSlots[pair] - 1].score;
                    clTeams[group][homeSlots[pair] - 1].awayGoalsAgainst = clTeams[group][homeSlots[pair] - 1].opponentScore;
                }

                if (roundCl == 1 || roundCl == 11 || roundCl == 13 || roundCl == 15) {
                    clTeams[group][homeSlots[pair] - 1].awayGoalsFor = clTeams[group][homeSlots[pair] - 1].score;
                    clTeams[group][homeSlots[pair] - 1].awayGoalsAgainst = clTeams[group][homeSlots[pair] - 1].opponentScore;
                    clTeams[group][awaySlots[pair] - 1].homeGoalsFor = clTeams[group][awaySlots[pair] - 1].score;
                    clTeams[group][awaySlots[pair] - 1].homeGoalsAgainst = clTeams[group][awaySlots[pair] - 1].opponentScore;

                    nextRound[nextIdx][pairIdx] = aggregateWinner(clTeams[group][homeSlots[pair] - 1], clTeams[group][awaySlots[pair] - 1]);

                    // Stats are cleared only after aggregateWinner has read them.
                    resetStats(clTeams[group][homeSlots[pair] - 1]);
                    resetStats(clTeams[group][awaySlots[pair] - 1]);

                    // Playoff losers drop into the Confederation Cup
                    if (roundCl == 1) {
                        if (nextRound[nextIdx][pairIdx].name.equals(clTeams[group][homeSlots[pair] - 1].name)) {
                            clPlayoffLosers[nextIdx][pairIdx] = clTeams[group][awaySlots[pair] - 1];
                        } else {
                            clPlayoffLosers[nextIdx][pairIdx] = clTeams[group][homeSlots[pair] - 1];
                        }
                    }

                    if (++pairIdx == 4) {
                        pairIdx = 0;
                        ++nextIdx;
                    }
                }
            }
        }

        if (roundCl == 1 || roundCl == 3 || roundCl == 11 || roundCl == 13 || roundCl == 15) {
            clTeams = new Team[matchRows][matchCols];
            clTeams = nextRound;
        }
    }

    protected void advanceConfCup() {
        int matchRows = roundCl == 11 || roundCl == 13 || roundCl == 15 ? 1 : 4;
        int matchCols = roundCl == 13 ? 2 : (roundCl == 15 ? 1 : 4);
        int winnerCols = roundCl <= 13 ? 2 : 1;

        Team[][] nextRound = new Team[matchRows][matchCols];
        int pairIdx = 0;
        int nextIdx = 0;

        for (int group = 0; group < confTeams.length; group++) {
            for (int pair = 0; pair < winnerCols; pair++) {
                if (roundCl == 0 || roundCl == 2 || roundCl == 10 || roundCl == 12 || roundCl == 14) {
                    confTeams[group][awaySlots[pair] - 1].homeGoalsFor = confTeams[group][awaySlots[pair] - 1].score;
                    confTeams[group][awaySlots[pair] - 1].homeGoalsAgainst = confTeams[group][awaySlots[pair] - 1].opponentScore;
                    confTeams[group][homeSlots[pair] - 1].awayGoalsFor = confTeams[group][homeSlots[pair] - 1].score;
                    confTeams[group][homeSlots[pair] - 1].awayGoalsAgainst = confTeams[group][homeSlots[pair] - 1].opponentScore;
                }

                if (roundCl == 1 || roundCl == 3 || roundCl == 11 || roundCl == 13 || roundCl == 15) {
                    confTeams[group][homeSlots[pair] - 1].awayGoalsFor = confTeams[group][homeSlots[pair] - 1].score;
                    confTeams[group][homeSlots[pair] - 1].awayGoalsAgainst = confTeams[group][homeSlots[pair] - 1].opponentScore;
                    confTeams[group][awaySlots[pair] - 1].homeGoalsFor = confTeams[group][awaySlots[pair] - 1].score;
                    confTeams[group][awaySlots[pair] - 1].homeGoalsAgainst = confTeams[group][awaySlots[pair] - 1].opponentScore;

                    nextRound[nextIdx][pairIdx] = aggregateWinner(confTeams[group][homeSlots[pair] - 1], confTeams[group][awaySlots[pair] - 1]);

                    resetStats(confTeams[group][homeSlots[pair] - 1]);
                    resetStats(confTeams[group][awaySlots[pair] - 1]);

                    if (++pairIdx == 4) {
                        pairIdx = 0;
                        ++nextIdx;
                    }
                }
            }
        }

        if (roundCl == 1 || roundCl == 3 || roundCl == 11 || roundCl == 13 || roundCl == 15) {
            if (roundCl == 1) {
                // Mix the winners with the teams dropped from the CL playoff
                confTeams = new Team[8][matchCols];

                for (int group = 0; group < clPlayoffLosers.length; group++) {
                    for (int pair = 0; pair < clPlayoffLosers[group].length; pair++) {
                        if (pair == 0 || pair == 2) {
                            confTeams[group][pair] = clPlayoffLosers[group][pair];
                            confTeams[group + 4][pair] = nextRound[group][pair];
                        } else if (pair == 1 || pair == 3) {
                            confTeams[group][pair] = nextRound[group][pair];
                            confTeams[group + 4][pair] = clPlayoffLosers[group][pair];
                        }
                    }
                }
            } else {
                confTeams = new Team[matchRows][matchCols];
                confTeams = nextRound;
            }
        }
    }

    protected void applyPlayerResult(Team[] teams) {
        for (int i = 0; i < teams.length; i++) {
            if (team1Name.equals(teams[i].name)) {
                if (scorePlayer1 > scorePlayer2) {
                    teams[i].points += 3;
                } else if (scorePlayer1 == scorePlayer2) {
                    teams[i].points += 1;
                }
                teams[i].score = scorePlayer1;
                teams[i].goalsFor += teams[i].score;
                teams[i].opponentScore = scorePlayer2;
                teams[i].goalsAgainst += teams[i].opponentScore;
                teams[i].goalDiff = teams[i].goalsFor - teams[i].goalsAgainst;
            }
            if (team2Name.equals(teams[i].name)) {
                if (scorePlayer2 > scorePlayer1) {
                    teams[i].points += 3;
                } else if (scorePlayer2 == scorePlayer1) {
                    teams[i].points += 1;
                }
                teams[i].score = scorePlayer2;
                teams[i].goalsFor += teams[i].score;
                teams[i].opponentScore = scorePlayer1;
                teams[i].goalsAgainst += teams[i].opponentScore;
                teams[i].goalDiff = teams[i].goalsFor - teams[i].goalsAgainst;
            }
        }
    }

    protected Dialog createSeasonEndDialog() {
        Window.WindowStyle style = new Window.WindowStyle();
        style.background = new TextureRegionDrawable(game.atlas.findRegion("Dialog"));
        style.titleFont = game.whiteFont;
        Dialog dialog = new Dialog("", style);
        dialog.row();

        dialog.add(new Image(game.atlas.findRegion("seasonResult"))).colspan(2);
        dialog.row().padBottom(10f).padTop(10);

        int bonusCoins = 5;
        if (leagueTeams[0].name.equals(team1Name)) {
            bonusCoins = 60;
        } else if (leagueTeams[1].name.equals(team1Name)) {
            bonusCoins = 50;
        } else if (leagueTeams[2].name.equals(team1Name)) {
            bonusCoins = 40;
        } else if (leagueTeams[3].name.equals(team1Name)) {
            bonusCoins = 30;
        } else if (leagueTeams[4].name.equals(team1Name)) {
            bonusCoins = 20;
        } else if (leagueTeams[5].name.equals(team1Name)) {
            bonusCoins = 10;
        } else if (!leagueTeams[6].name.equals(team1Name)) {
            bonusCoins = 0;
        }

        if (cupTeams[0].name.equals(team1Name)) bonusCoins += 30;
        if (africanSuperCupTeams[0].name.equals(team1Name)) bonusCoins += 7;
        if (tunisianSuperCupTeams[0].name.equals(team1Name)) bonusCoins += 5;
        if (clTeams[0][0].name.equals(team1Name)) bonusCoins += 70;
        if (confTeams[0][0].name.equals(team1Name)) bonusCoins += 50;
        if (worldCupTeams[0].name.equals(team1Name)) bonusCoins += 40;
        if (arabCupTeams[0][0].name.equals(team1Name)) bonusCoins += 30;

        Table coinsTable = new Table();
        if (bonusCoins != 0) {
            coinsTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("earnCoinsSeason")));
            game.settings.putInteger("numberOfCoins",
                    game.settings.getInteger("numberOfCoins") + bonusCoins);
            Label coinsLabel = new Label(String.valueOf(bonusCoins),
                    new Label.LabelStyle(game.whiteFont, Color.WHITE));
            coinsTable.add(coinsLabel).padRight(-150).padBottom(-44);
        } else {
            coinsTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("earn0coinsSeason")));
        }
        dialog.add(coinsTable).colspan(2);
        dialog.row();

        ImageButton.ImageButtonStyle backStyle = new ImageButton.ImageButtonStyle();
        backStyle.up = new TextureRegionDrawable(game.atlas.findRegion("dialogButton1"));
        backStyle.down = new TextureRegionDrawable(game.atlas.findRegion("dialogButton1"));
        backStyle.imageUp = new TextureRegionDrawable(game.atlas.findRegion("laText"));
        Actor backButton = new ImageButton(backStyle);

        ImageButton.ImageButtonStyle nextStyle = new ImageButton.ImageButtonStyle();
        nextStyle.up = new TextureRegionDrawable(game.atlas.findRegion("dialogButton1"));
        nextStyle.down = new TextureRegionDrawable(game.atlas.findRegion("dialogButton1"));
        nextStyle.imageUp = new TextureRegionDrawable(game.atlas.findRegion("na3amText"));
        Actor nextButton = new ImageButton(nextStyle);

        dialog.add(backButton);
        dialog.add(nextButton).padLeft(55);

        backButton.addListener(
                new InputListener() {
                    @Override
                    public boolean touchDown(InputEvent event, float touchX, float touchY,
                                     int pointer, int button) {
                        if (game.settings.getBoolean("sound.enabled", true)) {
                            game.assets.get("audio/backButton.wav", Sound.class).play();
                        }
                        nextButtonTouched = false;
                        modeTable = 3;
                        game.settings.putInteger("modeTable", 3);
                        mainTable.removeActor(dimOverlay);
                        dialog.hide();
                        return false;
                    }
                });

        nextButton.addListener(
                new InputListener() {
                    @Override
                    public boolean touchDown(InputEvent event, float touchX, float touchY,
                                     int pointer, int button) {
                        if (game.settings.getBoolean("sound.enabled", true)) {
                            game.assets.get("audio/nextButton.wav", Sound.class).play();
                        }
                        seasonEndDialog.clearChildren();
                        seasonEndDialog.setBackground(new TextureRegionDrawable(game.atlas.findRegion("noSelect")));
                        mainTable.removeActor(dimOverlay);

                        tunisianSuperCupTeams[0] = leagueTeams[0];
                        if (leagueTeams[0].name.equals(cupTeams[0].name)) {
                            tunisianSuperCupTeams[1] = leagueTeams[1];
                        } else {
                            tunisianSuperCupTeams[1] = cupTeams[0];
                        }
                        africanSuperCupTeams[0] = clTeams[0][0];
                        africanSuperCupTeams[1] = confTeams[0][0];

                        resetAllStats(tunisianSuperCupTeams);

                        swapNameAndStrength(leagueTeams[14], leagueTeams[16]);
                        swapNameAndStrength(leagueTeams[15], leagueTeams[17]);

                        resetAllStats(leagueTeams);
                        // The draws renumber the seeds of the league objects they take in, so the
                        // league's own seeds (its weekly slots) are kept and stored again below.
                        int[] leagueSeeds = new int[leagueTeams.length];
                        for (int i = 0; i < leagueTeams.length; i++) {
                            leagueSeeds[i] = leagueTeams[i].seed;
                        }
                        drawWorldCup();
                        drawAfricanCups();
                        drawArabCup();

                        cupTeams = leagueTeams;

                        save(game.settings);
                        for (int i = 0; i < leagueTeams.length; i++) {
                            leagueTeams[i].seed = leagueSeeds[i];
                        }
                        game.settings.putRow("teamsLeague", leagueTeams);
                        game.settings.putBoolean("isStartSeason", true);
                        game.setScreen(new TournamentScreen2(game));
                        dispose();
                        return false;
                    }
                });

        return dialog;
    }

    public void swapTeams(Team teamA, Team teamB) {
        int tempGoalDiff = teamA.goalDiff;
        teamA.goalDiff = teamB.goalDiff;
        teamB.goalDiff = tempGoalDiff;

        int tempPoints = teamA.points;
        teamA.points = teamB.points;
        teamB.points = tempPoints;

        int tempScore = teamA.score;
        teamA.score = teamB.score;
        teamB.score = tempScore;

        int tempOppScore = teamA.opponentScore;
        teamA.opponentScore = teamB.opponentScore;
        teamB.opponentScore = tempOppScore;

        int tempGoalsFor = teamA.goalsFor;
        teamA.goalsFor = teamB.goalsFor;
        teamB.goalsFor = tempGoalsFor;

        int tempGoalsAgainst = teamA.goalsAgainst;
        teamA.goalsAgainst = teamB.goalsAgainst;
        teamB.goalsAgainst = tempGoalsAgainst;

        int tempSeed = teamA.seed;
        teamA.seed = teamB.seed;
        teamB.seed = tempSeed;

        String tempName = teamA.name;
        teamA.name = teamB.name;
        teamB.name = tempName;

        float tempStrength = teamA.strength;
        teamA.strength = teamB.strength;
        teamB.strength = tempStrength;
    }

    protected Team loser(Team teamA, Team teamB) {
        if (teamA.score < teamB.score) {
            return teamA;
        } else if (teamA.score > teamB.score) {
            return teamB;
        }
        return null;
    }

    public abstract void simulateRound();

    @Override
    public void hide() {}

    @Override
    public void pause() {}

    @Override
    public void resume() {}

    @Override
    public void dispose() {
        texture.dispose();
        stage.dispose();
    }
}
