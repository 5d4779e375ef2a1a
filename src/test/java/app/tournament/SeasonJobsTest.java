/*
 * Drives the game through GameHarness the way a player would, pressing named buttons, idling, and
 * reading or setting screen fields through GameHarness.field and GameHarness.set. The long test
 * picks the club in ME and then keeps pressing the tournament screen's next button until modeTable
 * reaches 3. On the way it records each competition's weeks and bracket shapes and wins every
 * match the club plays through winMatch. Afterwards it checks the standings, the winners' views,
 * the coin reward and the promotion swap into the next season. The other tests cover reloading a
 * saved week and the options screen. The static helpers read teams, shapes, names and labels off a
 * TournamentScreen.
 */
package app.tournament;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.game.SettingsStore;
import app.match.Player;
import app.match.ScoreBoard;
import app.match.Team;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.zalvodex.moroccanleaguegame.GameHarness;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The season jobs, played as the player does: new league, weeks, cups, season end, load, options. */
@RunWith(RobolectricTestRunner.class)
public class SeasonJobsTest {
    /**
     * The club the player picks: it is pressed as a button and looked up by name in every team
     * list.
     */
    private static final String ME = "Wydad Casablanca";
    /**
     * JUnit 4 makes a new test instance for each test method, so every test gets its own harness.
     */
    private final GameHarness h = new GameHarness();

    @Test
    public void newLeagueSeasonWithItsCupsAndSeasonEnd() {
        h.start();
        SettingsStore settings = h.game.settings;
        h.press("tournamentText");
        h.idle(500);
        h.press("la3ibDawriJadidText");
        h.idle(500);
        TeamSelectScreen select = (TeamSelectScreen) h.screen();
        // The file must hold 33 lines. The loop skips row 0 and expects a button named after the
        // first ;-separated field of each other row.
        String[] rows = Gdx.files.internal("teams.csv").readString().split("\\n");
        assertEquals(33, rows.length);
        for (int i = 1; i < rows.length; i++) assertNotNull(rows[i], h.find(select, rows[i].split(";")[0]));
        // The first club row is preselected before any press.
        assertEquals(rows[1].split(";")[0], ((Team) GameHarness.field(select, "selectedTeam")).name);
        h.press(ME);
        h.press("badaText");
        h.idle(20);
        // After only 20 of idling the transition is still running. TransitionScreen.show cleared
        // the input processor, so the launcher's processor field reads null.
        assertTrue(h.screen() instanceof TransitionScreen);
        assertNull("the outgoing screen takes no touches", GameHarness.field(h.launcher, "processor"));
        h.idle(500);

        // Next stored the club, every competition's teams (the World Cup already drawn to 7) and the
        // default match settings.
        TournamentScreen2 ts = (TournamentScreen2) h.screen();
        assertEquals(ME, settings.getString("team1NameTour"));
        assertEquals(4.6f, settings.getFloat("team1StrengthTour"), 0);
        assertTrue(settings.getBoolean("isTourPlayedsss", false));
        assertEquals("mal3ab1 ball1 net1 lail s90 sahel", settings.getString("nameStadium") + " " + settings.getString("nameBall")
                + " " + settings.getString("nameNet") + " " + settings.getString("nameTime") + " "
                + settings.getString("nameMatchTime") + " " + settings.getString("nameLevel"));
        // getRow lengths count teams in single lists; getTable lengths count the rows of a grouped
        // competition.
        assertEquals("32 32 2 2 7 8 8 2 8", settings.getRow("teamsLeague").length + " " + settings.getRow("teamsCup").length
                + " " + settings.getRow("teamsTUNISIANSuperCup").length + " " + settings.getRow("teamsAfricanSuperCup").length
                + " " + settings.getRow("teamsWorldCup").length + " " + settings.getTable("teamsCL").length
                + " " + settings.getTable("teamsConf").length + " " + settings.getTable("teamsArabCup").length
                + " " + settings.getTable("allTeamsArabCup").length);
        assertEquals(0, ts.modeTable);
        assertNotNull("the standings", h.find(ts, "table"));

        // Press by press: 0 standings -> 1 fixtures -> 2 scores -> 0, a match wherever the club plays.
        Map<String, List<Integer>> weeksOf = new TreeMap<>();
        // For each competition, its shapes in order. A shape is appended only when it differs from
        // the last one, so each stage appears once.
        Map<String, List<String>> shapes = new TreeMap<>();
        List<String> arabGroupWinners = null;
        // Mode 3 is the season end. The 300 cap fails the test instead of looping forever if a
        // press stops moving the screen on.
        for (int presses = 0; ts.modeTable != 3; presses++) {
            assertTrue(presses < 300);
            int mode = ts.modeTable, week = ts.week;
            String comp = competition(ts);
            List<Team> table = teams(ts, comp);
            for (String c : new String[] {"cup", "cl", "conf", "arab", "wc"}) {
                List<String> seen = shapes.computeIfAbsent(c, k -> new ArrayList<>());
                String shape = shape(ts, c);
                if (seen.isEmpty() || !seen.get(seen.size() - 1).equals(shape)) seen.add(shape);
            }
            // While the Arab Cup is still in its first shape, row 0 of each of its first two
            // groups is taken as that group's winner. Once the shape changes, both must be in the
            // new draw and neither filler name may remain.
            if (shapes.get("arab").size() == 1) {
                arabGroupWinners = Arrays.asList(ts.arabCupTeams[0][0].name, ts.arabCupTeams[1][0].name);
            } else if (shapes.get("arab").size() == 2) {
                List<String> names = names(teams(ts, "arab"));
                assertTrue(names.containsAll(arabGroupWinners));
                assertFalse(names.contains("xxxxxx") || names.contains("yyyyyy"));
            }
            // Standings are sorted per division, rows 0 to 15 and 16 to 31, never across the
            // split.
            if (mode == 0) {
                assertSorted(ts.leagueTeams, 0);
                assertSorted(ts.leagueTeams, 16);
            }
            // The fixtures view shows "A VS B" labels and the scores view shows "n - m". The
            // standings view needs neither.
            assertTrue(labelShown(ts, mode == 1 ? " VS " : "\\d+ - \\d+") || mode == 0);
            String opponent = null;
            // Weeks are recorded only in the fixtures view, so each round counts once. The club's
            // league opponent is predicted from the slots before the press.
            if (mode == 1) {
                weeksOf.computeIfAbsent(comp, k -> new ArrayList<>()).add(week);
                if (comp.equals("league")) opponent = leagueOpponent(ts);
            }
            // The club plays only when fixtures are shown and it is in the competition's list.
            boolean plays = mode == 1 && names(table).contains(ME);

            h.press(ts.taliButton);
            h.press(ts.taliButton); // a double tap still moves one step
            h.idle(400);
            // Leaving the fixtures of a round that includes the club must open the match.
            if (h.screen() instanceof MatchScreen) {
                assertTrue(plays);
                Player them = GameHarness.field(h.screen(), "opponent");
                assertEquals(ME, ((Player) GameHarness.field(h.screen(), "humanPlayer")).playerName);
                assertTrue(them.playerName, names(table).contains(them.playerName) && !them.playerName.equals(ME));
                if (opponent != null) assertEquals(opponent, them.playerName);
                winMatch();
                // After winMatch the tournament screen is back, with the club's 2-1 stored in
                // score and opponentScore.
                List<Team> after = teams((TournamentScreen) h.screen(), comp);
                Team mine = after.get(names(after).indexOf(ME));
                assertEquals("2-1", mine.score + "-" + mine.opponentScore);
            } else {
                assertFalse(plays);
            }
            ts = (TournamentScreen2) h.screen();
            // The expected next mode. From standings it is fixtures (1) up to week 30, then the
            // season end (3). Otherwise 1 goes to 2, and 2 goes to (2 + 1) % 3 = 0.
            assertEquals(mode == 0 ? (week <= 30 ? 1 : 3) : (mode + 1) % 3, ts.modeTable);
            // The week advances only after league scores. Cup rounds reuse the current week, which
            // is why wc lists week 15 four times.
            assertEquals(week + (mode == 2 && comp.equals("league") ? 1 : 0), ts.week);
            // The mode is stored after every press, which is what the load test relies on.
            assertEquals(ts.modeTable, settings.getInteger("modeTable"));
        }

        // Every league week was played and the club won all of it; the cups in their weeks.
        assertEquals(30, weeksOf.remove("league").size());
        assertEquals("{arab=[3, 7, 8, 9, 11, 12, 13, 21, 23, 25, 27, 29], asc=[1], "
                + "cl=[2, 3, 7, 8, 9, 11, 12, 13, 17, 21, 23, 25, 27, 29], conf=[5, 6], "
                + "cup=[4, 10, 14, 20, 28], tsc=[18], wc=[15, 15, 15, 15]}", weeksOf.toString());
        // Grids read as rows by the length of row 0. The domestic cup and the World Cup read as
        // list sizes.
        assertEquals("{arab=[2x4, 8x4, 4x4, 2x4, 1x4, 1x2, 1x1], cl=[8x4, 4x4, 2x4, 1x4, 1x2, 1x1], "
                + "conf=[8x4, 4x4, 2x4, 1x4, 1x2, 1x1], cup=[32, 16, 8, 4, 2, 1], wc=[7, 6, 4, 1]}", shapes.toString());
        assertEquals(ME, ts.leagueTeams[0].name);
        // 30 wins at 3 points each.
        assertEquals(90, ts.leagueTeams[0].points);
        for (int d = 0; d < 32; d += 16) {
            // 240 fixtures a division, each worth 2 (draw) or 3 points, every goal for is one against.
            int points = 0, goals = 0;
            for (int i = d; i < d + 16; i++) {
                points += ts.leagueTeams[i].points;
                goals += ts.leagueTeams[i].goalsFor - ts.leagueTeams[i].goalsAgainst;
            }
            assertTrue(points + " points", points >= 480 && points <= 720);
            assertEquals(0, goals);
        }

        // Winners' views: the arrows step through the league and every cup, each showing its winner.
        String[] winners = {ts.leagueTeams[0].name, ts.cupTeams[0].name, ts.tunisianSuperCupTeams[0].name,
            ts.clTeams[0][0].name, ts.confTeams[0][0].name, ts.africanSuperCupTeams[0].name,
            ts.arabCupTeams[0][0].name, ts.worldCupTeams[0].name};
        // Each divisionOffset maps to the winner at the same index in winners, for example 0 to
        // the league and 32 to the cup. Eight presses must reach all eight offsets in any order.
        List<Integer> views = Arrays.asList(0, 32, 70, 64, 50, 120, 170, 130);
        HashSet<Integer> seen = new HashSet<>();
        for (int i = 0; i < 8; i++) {
            h.press(ts.arrowDivisionButton);
            seen.add(ts.divisionOffset);
            assertNotNull(h.find(ts, "winner"));
            assertNotNull(h.find(ts, winners[views.indexOf(ts.divisionOffset)] + "TextCup"));
        }
        assertEquals(8, seen.size());

        // Season dialog: coins for 1st place (60), the cup (30), the CL (70) and the Arab Cup (30).
        String[] last = names(Arrays.asList(ts.leagueTeams)).toArray(new String[0]);
        // Taken before the press, because the new season redraws these competitions.
        String clWinner = ts.clTeams[0][0].name, confWinner = ts.confTeams[0][0].name;
        int coins = settings.getInteger("numberOfCoins");
        h.press(ts.taliButton);
        h.idle(400);
        ts = (TournamentScreen2) h.screen();
        assertEquals(4, ts.modeTable);
        // 60 + 30 + 70 + 30 = 190.
        assertEquals(coins + 190, settings.getInteger("numberOfCoins"));
        // Accepting the season dialog starts the next season.
        h.press("na3amText");
        h.idle(400);

        // The new season: 15th and 16th swap with division 2's top two, fresh records and draws.
        ts = (TournamentScreen2) h.screen();
        assertEquals("1 0", ts.week + " " + ts.modeTable);
        List<String> now = names(Arrays.asList(ts.leagueTeams));
        // last[14] and last[15] were division 1's bottom two, and last[16] and last[17] division
        // 2's top two. The promoted pair now sits at rows 14 and 15, and the relegated pair at 16
        // and 17.
        assertEquals(Arrays.asList(last[16], last[17], last[14], last[15]), now.subList(14, 18));
        // Each division keeps its own slots, 1-16 and 17-32, which the weekly fixtures rest on.
        HashSet<Integer> seeds = new HashSet<>();
        for (int i = 0; i < 32; i++) {
            Team t = ts.leagueTeams[i];
            assertEquals(0, t.points + t.goalsFor + t.goalsAgainst);
            // Division 1 rows hold seeds 1 to 16 and division 2 rows 17 to 32. The set then proves
            // that all 32 are distinct.
            assertTrue(t.name + " seed " + t.seed, t.seed > (i < 16 ? 0 : 16) && t.seed <= (i < 16 ? 16 : 32));
            seeds.add(t.seed);
        }
        assertEquals(32, seeds.size());
        // The domestic super cup pairs the champion with last season's second place, who also both
        // enter the CL.
        assertEquals(Arrays.asList(ME, last[1]), names(teams(ts, "tsc")));
        // The African super cup pairs the two continental winners, and the CL winner also enters
        // the World Cup.
        assertEquals(Arrays.asList(clWinner, confWinner), names(teams(ts, "asc")));
        assertTrue(names(teams(ts, "cl")).containsAll(Arrays.asList(ME, last[1])));
        assertTrue(names(teams(ts, "wc")).contains(clWinner));
        // Its first press opens the African super cup, where the club meets the Confederation Cup winner.
        h.press(ts.taliButton);
        h.idle(400);
        ts = (TournamentScreen2) h.screen();
        assertTrue(ts.playAfricanSuperCup);
        h.press(ts.taliButton);
        h.idle(400);
        assertEquals(confWinner, ((Player) GameHarness.field(h.screen(), "opponent")).playerName);
    }

    @Test
    public void loadReopensTheSavedWeekAndViewOnceALeagueWasStarted() {
        h.start();
        h.press("tournamentText");
        h.idle(500);
        LeagueHomeScreen home = (LeagueHomeScreen) h.screen();
        ImageButton load = (ImageButton) h.find(home, "ta7milDawriTextDisabled");
        // Before any league is started, the load button is disabled and pressing it leaves the
        // screen unchanged.
        assertTrue(load.isDisabled());
        h.press(load);
        h.idle(500);
        assertSame(home, h.screen());

        // Start a league with the first club and play into week 2: the super cup, the league match.
        h.press("la3ibDawriJadidText");
        h.idle(500);
        h.press("badaText");
        h.idle(500);
        // Seven presses, winning any match met on the way, bring the season to week 2's fixtures.
        for (int i = 0; i < 7; i++) {
            h.press(((TournamentScreen) h.screen()).taliButton);
            h.idle(400);
            if (h.screen() instanceof MatchScreen) winMatch();
        }
        TournamentScreen2 ts = (TournamentScreen2) h.screen();
        assertEquals("2 1", ts.week + " " + ts.modeTable);
        // A snapshot of name, points and goal difference for each row, compared after the reload.
        String standings = Arrays.toString(table(ts.leagueTeams));

        // Leave through the back key's exit dialog; the main menu's Tour then offers the load.
        ts.inputHandler.keyUp(4);
        h.press("na3amText");
        h.idle(500);
        assertTrue(h.screen() instanceof MainMenuScreen);
        h.press("tournamentText");
        h.idle(500);
        // Once a league exists, the enabled load button replaces the disabled one.
        load = (ImageButton) h.find(h.screen(), "ta7milDawriText");
        assertFalse(load.isDisabled());
        h.press(load);
        h.idle(500);
        ts = (TournamentScreen2) h.screen();
        // The reload restores the saved week, the mode, the CL flag and the fixtures view.
        assertEquals("2 1", ts.week + " " + ts.modeTable);
        assertTrue(ts.playAfricanCl);
        assertNotNull("the CL fixtures", h.find(ts, "AfricanCLText"));
        assertTrue(labelShown(ts, " VS "));
        assertEquals(standings, Arrays.toString(table(ts.leagueTeams)));
    }

    @Test
    public void optionsShowTheSetupWithBackOnlyWhichSavesAndReturns() {
        h.start();
        h.newSeason();
        h.press(((TournamentScreen) h.screen()).taliButton);
        // One press past the new season's first view, before the options are opened.
        h.idle(400);

        h.press("i3dadatCupText");
        h.idle(500);
        OptionsScreen options = (OptionsScreen) h.screen();
        assertNotNull(h.find(options, "mal3ab1_Menu"));
        assertNull("no play button", h.find(options, "la3ibText"));
        // "arrow" moves the stadium choice on by one, and "rojo3Text" saves it and goes back.
        h.press("arrow");
        h.press("rojo3Text");
        h.idle(500);
        TournamentScreen2 ts = (TournamentScreen2) h.screen();
        assertEquals("mal3ab2 1", h.game.settings.getString("nameStadium") + " " + h.game.settings.getInteger("indexStadium"));
        // The season is where it was left: week 1, fixtures, and the African super cup still
        // pending.
        assertEquals("1 1", ts.week + " " + ts.modeTable);
        assertTrue(ts.playAfricanSuperCup);
    }

    /** Ends the running match 2-1 for the club, then presses the result panel's next button. */
    private void winMatch() {
        // The scores are set before the clock is pushed past 1000 seconds, so the match ends 2-1
        // during the idle.
        ScoreBoard board = GameHarness.field(h.screen(), "state");
        board.team1Score = 2;
        board.team2Score = 1;
        GameHarness.set(h.screen(), "elapsedSeconds", 1000);
        h.idle(1200);
        h.press("nata2ijText");
        h.idle(100);
    }

    /** The competition the next round plays, in simulateRound's order of the flags. */
    private static String competition(TournamentScreen t) {
        // The first true flag wins, so a cup round falling in a league week is reported ahead of
        // "league".
        return t.playTunisianCup ? "cup" : t.playAfricanCl ? "cl" : t.playConfCup ? "conf"
                : t.playTunisianSuperCup ? "tsc" : t.playAfricanSuperCup ? "asc" : t.playArabCup ? "arab"
                : t.playWorldCup ? "wc" : "league";
    }

    private static List<Team> teams(TournamentScreen t, String comp) {
        List<Team> l = new ArrayList<>();
        Team[][] grid = comp.equals("cl") ? t.clTeams : comp.equals("conf") ? t.confTeams
                : comp.equals("arab") ? t.arabCupTeams : null;
        if (grid != null) {
            for (Team[] row : grid) l.addAll(Arrays.asList(row));
            // In a CL round where the Confederation Cup is also played, the club may be in either
            // grid, so both are listed.
            if (comp.equals("cl") && t.playConfCup) for (Team[] row : t.confTeams) l.addAll(Arrays.asList(row));
        } else {
            l.addAll(Arrays.asList(comp.equals("cup") ? t.cupTeams : comp.equals("tsc") ? t.tunisianSuperCupTeams
                    : comp.equals("asc") ? t.africanSuperCupTeams : comp.equals("wc") ? t.worldCupTeams : t.leagueTeams));
        }
        return l;
    }

    private static String shape(TournamentScreen t, String comp) {
        Team[][] grid = comp.equals("cl") ? t.clTeams : comp.equals("conf") ? t.confTeams
                : comp.equals("arab") ? t.arabCupTeams : null;
        // Grids report rows by the length of row 0; the other competitions report their list size.
        return grid != null ? grid.length + "x" + grid[0].length : String.valueOf(teams(t, comp).size());
    }

    private static List<String> names(List<Team> teams) {
        List<String> l = new ArrayList<>();
        for (Team t : teams) l.add(t.name);
        return l;
    }

    private static String[] table(Team[] teams) {
        String[] rows = new String[teams.length];
        for (int i = 0; i < teams.length; i++) rows[i] = teams[i].name + " " + teams[i].points + " " + teams[i].goalDiff;
        return rows;
    }

    /** The club's fixture this week, read off the week's slots over the division in slot order. */
    private static String leagueOpponent(TournamentScreen t) {
        // Slots are 1-based within a division. A club at row 20 has offset 16 and slot 5.
        // setupLeagueWeek fills homeSlots and awaySlots for the screen's current week.
        int me = names(Arrays.asList(t.leagueTeams)).indexOf(ME), offset = me < 16 ? 0 : 16;
        t.setupLeagueWeek(offset);
        for (int i = 0; i < 8; i++) {
            if (t.homeSlots[i] - 1 + offset == me) return t.leagueTeams[t.awaySlots[i] - 1 + offset].name;
            if (t.awaySlots[i] - 1 + offset == me) return t.leagueTeams[t.homeSlots[i] - 1 + offset].name;
        }
        // Reached only if no fixture of the week names the club's slot.
        throw new AssertionError("no fixture");
    }

    private static void assertSorted(Team[] teams, int offset) {
        // The 15 neighbouring pairs in a division of 16 rows.
        for (int i = offset; i < offset + 15; i++) {
            Team a = teams[i], b = teams[i + 1];
            // Points first, then goal difference, then goals for; rows tied on all three may stand
            // in either order.
            assertTrue(a.name + " above " + b.name, a.points > b.points || a.points == b.points
                    && (a.goalDiff > b.goalDiff || a.goalDiff == b.goalDiff && a.goalsFor >= b.goalsFor));
        }
    }

    private static boolean labelShown(TournamentScreen t, String regex) {
        // Visits every actor reachable from the stage root, breadth first, and stops at the first
        // label whose whole text matches.
        List<Actor> todo = new ArrayList<>(t.stage.getRoot().getChildren());
        while (!todo.isEmpty()) {
            Actor a = todo.remove(0);
            if (a instanceof Label && ((Label) a).getText().matches(regex)) return true;
            todo.addAll(a.getChildren());
        }
        return false;
    }
}
