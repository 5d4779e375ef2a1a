package app.tournament;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.match.MatchResolver;
import app.match.Team;
import com.zalvodex.moroccanleaguegame.GameHarness;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the season rests on: scoring and points, winners of ties, standings, schedules. */
@RunWith(RobolectricTestRunner.class)
public class TournamentRulesTest {
    private GameHarness h;
    private TournamentScreen ts;

    @Before
    public void startGame() {
        h = new GameHarness().start();
        ts = new TournamentScreen(h.game) {
            @Override
            public void simulateRound() {
            }
        };
    }

    @Test
    public void simulatedScoresAndPlayedResultsGivePointsAndGoals() {
        MatchResolver resolver = new MatchResolver();
        // A picked home side counts 1.8 times: 4.6 * 1.8 against 4.0 gives 1.69 and 0.81 goals.
        Team home = new Team("Raja Casablanca", 1, 4.6f), away = new Team("FUS Rabat", 5, 4.0f);
        resolver.resolveMatch(home, away, true);
        assertRecord(home, 2, 1, 3, 2, 1);
        assertRecord(away, 1, 2, 0, 1, 2);
        assertEquals(2, home.homeGoalsFor);
        assertEquals(1, home.homeGoalsAgainst);
        assertEquals(1, away.awayGoalsFor);
        assertEquals(2, away.awayGoalsAgainst);
        // Unpicked and level: 1.25 goals each round to a 1-1 draw, a point each; totals add up.
        resolver.resolveMatch(away, home, false);
        assertRecord(home, 1, 1, 4, 3, 2);
        assertRecord(away, 1, 1, 1, 2, 3);
        // Two strengths of 0 give no goals rather than a crash.
        Team none = new Team("a", 1, 0), none2 = new Team("b", 2, 0);
        resolver.resolveMatch(none, none2, false);
        assertRecord(none, 0, 0, 1, 0, 0);
        // Inside a continental cup the named side gets no bonus goals; outside it gets 0 or 2.
        h.game.settings.putBoolean("playAfricanCL", true);
        Team esperance = new Team("Esperance", 1, 4.0f);
        resolver.resolveMatch(esperance, new Team("c", 2, 4.0f), false);
        assertEquals(1, esperance.score);
        h.game.settings.putBoolean("playAfricanCL", false);
        resolver.resolveMatch(esperance, new Team("c", 2, 4.0f), false);
        assertTrue(esperance.score == 1 || esperance.score == 3);

        // The player's own match: a win is 3 points, a draw 1, a loss 0, for either side.
        Team me = new Team("Wydad Casablanca", 2, 4.6f), opp = new Team("AS FAR", 3, 4.4f);
        ts.team1Name = me.name;
        ts.team2Name = opp.name;
        ts.scorePlayer1 = 0;
        ts.scorePlayer2 = 3;
        ts.applyPlayerResult(new Team[] {new Team("x", 1, 1), opp, me});
        assertRecord(me, 0, 3, 0, 0, 3);
        assertRecord(opp, 3, 0, 3, 3, 0);
        ts.scorePlayer1 = 2;
        ts.scorePlayer2 = 2;
        ts.applyPlayerResult(new Team[] {me, opp});
        assertRecord(me, 2, 2, 1, 2, 5);
        assertRecord(opp, 2, 2, 4, 5, 2);
        assertEquals(-3, me.goalDiff);
    }

    private static void assertRecord(Team t, int score, int against, int points, int goalsFor, int goalsAgainst) {
        String got = t.score + "-" + t.opponentScore + " " + t.points + "pts " + t.goalsFor + ":" + t.goalsAgainst;
        assertEquals(t.name, score + "-" + against + " " + points + "pts " + goalsFor + ":" + goalsAgainst, got);
        assertEquals(t.goalsFor - t.goalsAgainst, t.goalDiff);
    }

    @Test
    public void singleMatchAndTwoLegWinners() {
        Team a = new Team("a", 1, 1), b = new Team("b", 2, 1);
        a.score = 2;
        b.score = 1;
        assertSame(a, ts.winner(a, b));
        assertSame(b, ts.loser(a, b));
        b.score = 3;
        assertSame(b, ts.winner(a, b));
        b.score = 2;
        assertNull(ts.winner(a, b));
        assertNull(ts.loser(a, b));

        assertSame("more goals over both legs", a, legs(a, b, 3, 0, 2, 1));
        assertSame("level, b has more away goals", b, legs(a, b, 3, 2, 2, 1));
        // The records stay as they are: a simulated tie is asked before its round is settled.
        assertEquals(1, a.awayGoalsFor);
        assertEquals(2, b.awayGoalsFor);
        assertSame("level, a has more away goals", a, legs(a, b, 2, 1, 3, 2));
        assertSame("two draws, b scored more away", b, legs(a, b, 2, 2, 1, 1));
        assertNull("level in every way", legs(a, b, 1, 1, 1, 1));
        assertNull("level in every way", legs(a, b, 1, 2, 1, 2));
    }

    /** Leg 1 at a's ground ends aHome-bAway, leg 2 at b's ground bHome-aAway; returns who goes through. */
    private Team legs(Team a, Team b, int aHome, int bAway, int bHome, int aAway) {
        a.homeGoalsFor = aHome;
        a.homeGoalsAgainst = bAway;
        a.awayGoalsFor = aAway;
        a.awayGoalsAgainst = bHome;
        b.homeGoalsFor = bHome;
        b.homeGoalsAgainst = aAway;
        b.awayGoalsFor = bAway;
        b.awayGoalsAgainst = aHome;
        return ts.aggregateWinner(a, b);
    }

    @Test
    public void standingsSortByPointsThenGoalDifferenceThenGoals() {
        Team[] league = new Team[32];
        for (int i = 0; i < 32; i++) {
            league[i] = new Team("t" + i, i + 1, 1);
            // Division 1 has clubs level on points, and on points and goal difference.
            league[i].points = i < 16 ? i % 2 * 3 : 0;
            league[i].goalDiff = i % 4 / 2;
            league[i].goalsFor = i * 5 % 7;
        }
        league[20].points = 9;
        ts.sortLeague(league, 0);
        ts.sortLeague(league, 16);
        for (int d = 0; d < 32; d += 16) {
            for (int i = d; i < d + 15; i++) {
                Team x = league[i], y = league[i + 1];
                int c = x.points != y.points ? x.points - y.points
                        : x.goalDiff != y.goalDiff ? x.goalDiff - y.goalDiff : x.goalsFor - y.goalsFor;
                assertTrue("row " + i + " before row " + (i + 1), c >= 0);
            }
        }
        assertEquals("t20", league[16].name);
        // Sorting moves each club's record with its name and seed.
        for (Team t : league) assertEquals(Integer.parseInt(t.name.substring(1)) + 1, t.seed);
    }

    @Test
    public void schedulesPairEveryTeamOnceARoundAndEveryPairAtBothGrounds() {
        // League: each week every slot of 1..16 plays once; over 30 weeks each ordered pair once.
        Set<String> fixtures = new HashSet<>();
        for (ts.week = 1; ts.week <= 30; ts.week++) {
            ts.setupLeagueWeek(0);
            fixtures.addAll(round(ts.homeSlots, ts.awaySlots, 16));
        }
        assertEquals(16 * 15, fixtures.size());
        // CL and Conf groups of four: rounds 4-9 are a double round robin.
        fixtures.clear();
        for (ts.roundCl = 4; ts.roundCl <= 9; ts.roundCl++) {
            ts.setupClRound();
            assertFalse(ts.isAwayCl);
            fixtures.addAll(round(ts.homeSlots, ts.awaySlots, 4));
        }
        assertEquals(12, fixtures.size());
        // Arab groups: rounds 1-3 are a single round robin.
        fixtures.clear();
        for (ts.roundArabCup = 1; ts.roundArabCup <= 3; ts.roundArabCup++) {
            ts.setupArabCupRound();
            round(ts.homeSlots, ts.awaySlots, 4);
            for (int i = 0; i < 2; i++)
                fixtures.add(Math.min(ts.homeSlots[i], ts.awaySlots[i]) + "-" + Math.max(ts.homeSlots[i], ts.awaySlots[i]));
        }
        assertEquals(6, fixtures.size());
        // Two-leg ties: the second leg is the first with grounds swapped, and only it is flagged away.
        for (int first : new int[] {0, 2, 10, 12, 14}) {
            ts.roundCl = first;
            ts.setupClRound();
            int[] home = ts.homeSlots, away = ts.awaySlots;
            assertFalse(ts.isAwayCl);
            ts.roundCl = first + 1;
            ts.setupClRound();
            assertTrue(ts.isAwayCl);
            assertEquals(Arrays.toString(home), Arrays.toString(ts.awaySlots));
            assertEquals(Arrays.toString(away), Arrays.toString(ts.homeSlots));
        }
        for (int first : new int[] {4, 6, 8, 10}) {
            ts.roundArabCup = first;
            ts.setupArabCupRound();
            int[] home = ts.homeSlots;
            assertFalse(ts.isAwayArab);
            ts.roundArabCup = first + 1;
            ts.setupArabCupRound();
            assertTrue(ts.isAwayArab);
            assertEquals(Arrays.toString(home), Arrays.toString(ts.awaySlots));
        }
    }

    @Test
    public void continentalCupsTakeEachClubOnceAndARoundWithoutTheClubLaunchesNoMatch() throws Exception {
        // Next season's draw: last season's CL winner finished fourth and the cup winner first.
        ts.leagueTeams = new Team[32];
        for (int i = 0; i < 32; i++) ts.leagueTeams[i] = new Team("t" + i, i + 1, 1);
        ts.cupTeams = new Team[] {ts.leagueTeams[0]};
        ts.clTeams = new Team[][] {{ts.leagueTeams[3]}};
        ts.confTeams = new Team[][] {{new Team("abroad", 1, 1)}};
        java.lang.reflect.Method draw = TournamentScreen.class.getDeclaredMethod("drawAfricanCups");
        draw.setAccessible(true);
        draw.invoke(ts);
        int entries = 0;
        for (Team[][] cup : new Team[][][] {ts.clTeams, ts.confTeams})
            for (Team[] row : cup) for (Team t : row) if (t.name.equals("t3")) entries++;
        assertEquals(1, entries);

        // A CL round without the Confederation Cup, where the club has no fixture: nothing to play.
        h.newSeason();
        TournamentScreen2 season = (TournamentScreen2) h.screen();
        season.playAfricanCl = true;
        season.playConfCup = false;
        season.roundCl = 0;
        season.setupClRound();
        season.team1Name = "nobody";
        season.simulateRound();
        assertFalse(season.launchMatch);
    }

    /** The round's fixtures as "home v away", checking that each of the slots 1..n plays exactly once. */
    private static Set<String> round(int[] home, int[] away, int n) {
        Set<Integer> slots = new HashSet<>();
        Set<String> fixtures = new HashSet<>();
        for (int i = 0; i < home.length; i++) {
            slots.add(home[i]);
            slots.add(away[i]);
            fixtures.add(home[i] + "v" + away[i]);
        }
        assertEquals(n, slots.size());
        assertTrue(slots.stream().allMatch(s -> s >= 1 && s <= n));
        return fixtures;
    }
}
