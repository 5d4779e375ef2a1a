/*
 * Drives the game end to end through GameHarness under Robolectric. Each test starts the launcher,
 * presses menu actors by name, advances frames with idle, and then reads or overwrites private
 * fields of the current screen and its Box2D bodies through the field and set helpers. Body
 * positions are in world units, and multiplying by 32 gives the pixels the assertions use. touch
 * injects Android MotionEvents into the launcher's view in a 440 by 740 space with y up. Between
 * them, the tests check setup persistence, physics and the computer opponent, goal timing, cards,
 * coin rewards, two-player dragging, shoot-outs, the pause menu and forfeits.
 */
package com.zalvodex.moroccanleaguegame;

import static com.zalvodex.moroccanleaguegame.GameHarness.field;
import static com.zalvodex.moroccanleaguegame.GameHarness.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import app.game.SettingsStore;
import app.match.AiPlayer;
import app.match.Player;
import app.match.ScoreBoard;
import app.match.Team;
import app.match.Team2Player;
import app.tournament.MainMenuScreen;
import app.tournament.MatchScreen;
import app.tournament.MatchSetupScreen;
import app.tournament.TeamSelectScreen2;
import app.tournament.TournamentScreen2;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Friendly setup, the match against the computer, two players, the shoot-out, the pause menu. */
@RunWith(RobolectricTestRunner.class)
public class FriendlyMatchTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own harness and no
     * game state carries over.
     */
    private final GameHarness h = new GameHarness();

    @Test
    public void friendlySetupStoresTheTeamsAndTheCycledChoices() {
        h.start();
        // Unlocking the third ball before setup lets the ball row's forward arrow skip the locked
        // ball2 and land on ball3.
        h.launcher.putBoolean("isBall3Unlocked", true);
        h.press("onePlayerText");
        h.idle(500);
        SettingsStore s = h.game.settings;
        // Choosing the one-player mode stores the mode, the "com" opponent and playPenalties
        // before the team screen appears.
        assertEquals("Friendly", s.getString("playMode"));
        assertEquals("com", s.getString("component"));
        // The default of true makes this fail if the key was never written, not only if it is
        // true.
        assertFalse(s.getBoolean("playPenalties", true));
        TeamSelectScreen2 select = (TeamSelectScreen2) h.screen();
        // Reading the screen's own array means names and strength are compared with the exact
        // objects the buttons were built from.
        Team[] teams = field(select, "teams");
        // Each team name appears once per list, so index 0 picks it in the first list and index 1
        // in the second.
        pickTeam(select, teams[2].name, 0, "team1Label");
        pickTeam(select, teams[5].name, 1, "team2Label");
        h.press("taliText");
        h.idle(500);
        assertEquals(teams[2].name, s.getString("nameTeam1"));
        assertEquals(teams[5].name, s.getString("nameTeam2"));
        // A delta of 0 demands the stored float equals the team's strength exactly.
        assertEquals(teams[5].strength, s.getFloat("strengthTeam2"), 0f);

        // Rows in order: stadium, ball, net, time of day, length, level.
        MatchSetupScreen setup = (MatchSetupScreen) h.screen();
        // findAll returns the arrows in row order, so index i addresses row i of the order listed
        // above.
        List<Actor> back = h.findAll(setup, "back"), next = h.findAll(setup, "arrow");
        h.press(back.get(0));                         // first stadium back to the last of three
        h.press(next.get(1));                         // ball1 to ball3: ball2 is locked
        h.press(back.get(2));                         // net1 alone stays
        for (int i = 0; i < 3; i++) h.press(next.get(3));  // time of day round to the first
        h.press(back.get(4));                         // 90 s back to 150 s
        h.press(next.get(5));                         // easy to medium
        h.press("rojo3Text");                         // back saves them
        h.idle(500);
        // Going back leaves the setup, and the next visit checks that the choices survived.
        assertTrue(h.screen() instanceof TeamSelectScreen2);
        h.press("taliText");
        h.idle(500);
        assertNotNull("the saved stadium is shown again", h.find(h.screen(), "mal3ab3_Menu"));
        h.press("la3ibText");
        h.idle(500);
        MatchScreen match = (MatchScreen) h.screen();
        // Comparing all six saved names as one list reports every mismatch in a single failure.
        assertEquals(Arrays.asList("mal3ab3", "ball3", "net1", "lail", "s150", "motawassit"),
                Arrays.asList(s.getString("nameStadium"), s.getString("nameBall"), s.getString("nameNet"),
                        s.getString("nameTime"), s.getString("nameMatchTime"), s.getString("nameLevel")));
        // The 150 s length chosen above reaches the screen as matchDuration in seconds.
        assertEquals(150, (int) field(match, "matchDuration"));
    }

    @Test
    public void matchAgainstTheComputer() {
        h.start();
        MatchScreen ms = startFriendly("onePlayerText");
        Player human = field(ms, "humanPlayer");
        Player computer = field(ms, "opponent");
        assertTrue(computer instanceof AiPlayer);
        // Ball positions are in world units; the assertions below scale them by 32 to pixels.
        Body ball = ball(ms);

        // The wide net at the bottom is built flipped: its fixed first row stands where its last was
        // built (y 58 px), and the last row hangs nearer the first row's 10 px than 58.
        Body[][] net = field(field(ms, "bottomGoal"), "bodies");
        // Row 0, column 12 of the flipped net sits at 58 px, within 0.01 px.
        assertEquals(58, net[0][12].getPosition().y * 32, 0.01);
        assertTrue(net[6][12].getPosition().y * 32 < 34);

        // Dragging: touch down on the player, drag, up.
        place(ms, 400, 100);
        // Places the player at 220,185 px, the exact point the ACTION_DOWN below touches, so the
        // touch lands on him.
        human.setTransform(220 / 32f, 185 / 32f, 0);
        human.setPositionPixels(0, 0);
        h.idle(16);
        touch(MotionEvent.ACTION_DOWN, 220, 185);
        // A touch on the player creates a drag joint; the later ACTION_UP must remove it.
        assertNotNull(human.dragJoint);
        touch(MotionEvent.ACTION_MOVE, 300, 300);
        h.idle(480);
        // After 480 ms of frames the dragged player must be within 20 px of the finger in each
        // axis.
        assertEquals(300, human.getPosition().x * 32, 20);
        assertEquals(300, human.getPosition().y * 32, 20);
        touch(MotionEvent.ACTION_UP, 300, 300);
        assertNull(human.dragJoint);
        secondFingerTakesOver(ms, human, 300, 300);

        // The ball bounces off the side wall and stays on the pitch.
        human.setTransform(220 / 32f, 185 / 32f, 0);
        human.setPositionPixels(0, 0);
        place(ms, 300, 300);
        // 10 units per second is 320 px per second toward the right wall.
        ball.setLinearVelocity(10, 0);
        float right = 0;
        // The loop ends on the first frame whose x velocity is no longer positive, or after 60
        // frames, and keeps the furthest x reached in pixels.
        for (int i = 0; i < 60 && ball.getLinearVelocity().x > 0; i++) {
            h.idle(16);
            right = Math.max(right, ball.getPosition().x * 32);
        }
        assertTrue("bounced back", ball.getLinearVelocity().x < 0);
        // 440 px is the pitch width, so the ball must pass 400 px without crossing the edge.
        assertTrue("stayed inside: " + right, right > 400 && right <= 440);

        // The clock counts whole seconds.
        set(ms, "elapsedSeconds", 0);
        set(ms, "frameAccumulator", 0f);
        // Both counters are zeroed first, so 992 ms of frames leaves the count at 0 and one more
        // 16 ms frame brings it to 1.
        h.idle(16 * 62);
        assertEquals(0, (int) field(ms, "elapsedSeconds"));
        h.idle(16);
        assertEquals(1, (int) field(ms, "elapsedSeconds"));

        // The computer runs at a ball in its half and strikes it (the knee sound plays).
        Sound knee = h.game.assets.get("audio/37159__sampler__soccer-knee-02.wav", Sound.class);
        // lastId is read before and after; a larger value afterwards shows the knee sound was
        // played.
        long kicks = field(knee, "lastId");
        computer.setTransform(220 / 32f, 616 / 32f, 0);
        place(ms, 100, 560);                          // 132 px from the computer
        float nearest = Float.MAX_VALUE;
        // Over 90 frames the loop keeps the smallest computer-to-ball distance in pixels; under 66
        // px counts as reaching the ball.
        for (int i = 0; i < 90; i++) {
            h.idle(16);
            nearest = Math.min(nearest, 32 * (float) Math.hypot(computer.getPosition().x - ball.getPosition().x,
                    computer.getPosition().y - ball.getPosition().y));
        }
        assertTrue("closest " + nearest, nearest < 66);
        assertTrue((long) field(knee, "lastId") > kicks);
    }

    @Test
    public void aBallOverAGoalLineForMoreThanASecondCountsForTheRightSide() throws InterruptedException {
        h.start();
        MatchScreen ms = startFriendly("onePlayerText");
        ScoreBoard state = field(ms, "state");
        Sound whistle = h.game.assets.get("audio/referee-whistle.wav", Sound.class);
        for (int side = 1; side <= 2; side++) {
            state.team1Score = state.team2Score = 0;
            // A ball at y 705 px credits team 1, and one at y 30 px credits team 2.
            place(ms, 220, side == 1 ? 705 : 30);
            long whistles = field(whistle, "lastId");
            // The goal needs a second of wall-clock time, so real time is measured and the early
            // check runs only if one frame took under a second.
            long start = System.currentTimeMillis();
            h.idle(16);
            if (System.currentTimeMillis() - start < 1000)
                assertEquals("not before a second", 0, state.team1Score + state.team2Score);
            // Sleeping 1100 ms passes the one-second threshold, so the next frame must award the
            // goal.
            Thread.sleep(1100);
            h.idle(16);
            assertEquals(side == 1 ? 1 : 0, state.team1Score);
            assertEquals(side == 2 ? 1 : 0, state.team2Score);
            // Exactly one whistle is played per goal.
            assertEquals(whistles + 1, (long) field(whistle, "lastId"));
            // Kick-off in the half of the side that conceded; players back at their spots.
            assertEquals(side == 1 ? 16.416668f : 10.25f, ball(ms).getPosition().y, 1e-4f);
            // 5.78125 is 185 px and 19.270832 is about 616.7 px, the same spots other tests move
            // the players to.
            assertEquals(5.78125f, ((Player) field(ms, "humanPlayer")).getPosition().y, 1e-4f);
            assertEquals(19.270832f, ((Player) field(ms, "opponent")).getPosition().y, 1e-4f);
        }
    }

    @Test
    public void twoLongStaysInOwnHalfGiveAYellowThenARedThatLosesByThree() {
        h.start();
        MatchScreen ms = startFriendly("onePlayerText");
        place(ms, 100, 300);                          // in team 1's half, out of the computer's reach
        set(ms, "elapsedSeconds", 0);
        set(ms, "frameAccumulator", 0f);
        set(ms, "team1OutFrames", 0L);
        ScoreBoard state = field(ms, "state");
        state.team1Score = state.team2Score = 0;
        int coins = coins();
        // 16 × 63 × 14 is 14112 ms of frames, the first long stay, which gives only the yellow
        // card.
        h.idle(16 * 63 * 14);                         // 14 seconds
        assertTrue((boolean) field(ms, "yellowCardShown"));
        assertFalse((boolean) field(ms, "matchEnding"));
        h.idle(16 * 63 * 14);
        assertTrue((boolean) field(ms, "team1Warned"));
        assertTrue((boolean) field(ms, "matchEnding"));
        // Both scores were zeroed, so the red card's forfeit shows as exactly 3 for team 2.
        assertEquals(3, state.team2Score);
        h.idle(16 * 62);
        assertNotNull(h.find(ms, "earn0coins"));
        // The result panel offers zero coins, and the balance is unchanged.
        assertEquals(coins, coins());
    }

    @Test
    public void fullTimeCreditsCoinsByLevelAndResultAndADrawOffersPenalties() {
        h.start();
        MatchScreen ms = startFriendly("onePlayerText");   // the setup's first level: easy
        int coins = coins();
        // A 1-1 draw on the easy level credits one coin.
        endMatch(ms, 1, 1);
        assertNotNull(h.find(ms, "earn1coins"));
        assertEquals(coins + 1, coins());
        // Choosing penalties on the result panel switches to penaltyMode and clears matchEnding,
        // so the match continues as a shoot-out.
        h.press("penaltiesText");
        assertTrue((boolean) field(ms, "penaltyMode"));
        assertFalse((boolean) field(ms, "matchEnding"));

        // The level is written to preferences before a new MatchScreen is built, so the new screen
        // picks it up; a 2-1 win there credits 4 coins on top of the earlier 1.
        h.launcher.putString("nameLevel", "sa3b");
        ms = new MatchScreen(h.game);
        h.game.setScreen(ms);
        endMatch(ms, 2, 1);
        assertNotNull(h.find(ms, "earn4coins"));
        assertEquals(coins + 1 + 4, coins());
        assertNull("no shoot-out after a win", h.find(ms, "penaltiesText"));
        // Leaving from the result panel after the win goes straight to the main menu.
        h.press("khoroujGText");
        h.idle(500);
        assertTrue(h.screen() instanceof MainMenuScreen);
    }

    @Test
    public void twoPlayerFriendlyDragsTheSecondPlayerAndADrawEndsWithoutPenalties() {
        h.start();
        MatchScreen ms = startFriendly("twoPlayerText");
        // Two-player mode stores "player2" as the opponent, and the screen builds a Team2Player
        // for it.
        assertEquals("player2", h.game.settings.getString("component"));
        Player second = field(ms, "opponent");
        assertTrue(second instanceof Team2Player);
        place(ms, 400, 100);
        second.setTransform(220 / 32f, 616 / 32f, 0);
        second.setPositionPixels(0, 0);
        h.idle(16);
        // A touch at 220,616 lands on the second player, who takes the joint while the first
        // player gets none.
        touch(MotionEvent.ACTION_DOWN, 220, 616);
        assertNotNull(second.dragJoint);
        assertNull(((Player) field(ms, "humanPlayer")).dragJoint);
        touch(MotionEvent.ACTION_MOVE, 150, 500);
        h.idle(480);
        assertEquals(150, second.getPosition().x * 32, 20);
        assertEquals(500, second.getPosition().y * 32, 20);
        touch(MotionEvent.ACTION_UP, 150, 500);
        assertNull(second.dragJoint);
        secondFingerTakesOver(ms, second, 150, 500);

        int coins = coins();
        endMatch(ms, 2, 2);
        // A 2-2 draw in two-player mode shows no shoot-out button and still credits one coin.
        assertFalse((boolean) field(ms, "penaltiesActive"));
        assertNull(h.find(ms, "penaltiesText"));
        assertNotNull(h.find(ms, "earn1coins"));
        assertEquals(coins + 1, coins());
    }

    @Test
    public void penaltyShootOutFromTheMenu() {
        h.start();
        h.press("penaltiesText");
        h.idle(500);
        // The menu's penalties entry sets playPenalties, and the computer is the opponent.
        assertTrue(h.game.settings.getBoolean("playPenalties", false));
        assertEquals("com", h.game.settings.getString("component"));
        h.press("taliText");
        h.idle(500);
        // The setup screen for a shoot-out has no "mostawa" row.
        assertNull("no level for a shoot-out", h.find(h.screen(), "mostawa"));
        h.press("la3ibText");
        h.idle(500);
        MatchScreen ms = (MatchScreen) h.screen();
        assertTrue((boolean) field(ms, "penaltyMode"));
        ScoreBoard state = field(ms, "state");
        Player human = field(ms, "humanPlayer");
        Player keeper = field(ms, "opponent");

        // A touch outside the goal area around the kicker aims nothing.
        touch(MotionEvent.ACTION_DOWN, 100, 600);
        touch(MotionEvent.ACTION_UP, 100, 600);
        assertFalse((boolean) field(ms, "touchOnPlayer"));
        // Touch the kicker, drag to aim up the pitch, let go: the keeper goes left, centre or right.
        touch(MotionEvent.ACTION_DOWN, 220, 415);
        touch(MotionEvent.ACTION_MOVE, 220, 395);
        touch(MotionEvent.ACTION_UP, 220, 395);
        float dive = keeper.getMassCenter().x;
        // The keeper's x must match one of three fixed values: -14.25, 0 or 12.35.
        assertTrue("keeper " + dive, Math.abs(dive + 14.25f) < 1e-3 || dive == 0 || Math.abs(dive - 12.35f) < 1e-3);
        assertTrue(human.getMassCenter().y > 0);
        // Waits up to 600 frames for the first kick's result to be recorded.
        for (int i = 0; i < 600 && state.team1Kicks.isEmpty(); i++) h.idle(16);
        assertEquals(1, state.team1Kicks.size());
        // Each recorded kick's value equals team 1's score after it, so a goal and a miss both
        // show up consistently.
        assertEquals((int) state.team1Kicks.get(0), state.team1Score);
        assertFalse((boolean) field(ms, "playerTurn"));

        // The computer kicks; the human keeper runs to the x touched in his goal area.
        h.idle(32);
        touch(MotionEvent.ACTION_DOWN, 180, 50);
        touch(MotionEvent.ACTION_UP, 180, 50);
        // The keeper's x follows the touch: (180 - 220) × 8 / 32 is -10, within 0.5.
        assertEquals((180 - 220) * 8 / 32f, human.getMassCenter().x, 0.5f);
        for (int i = 0; i < 600 && state.team2Kicks.isEmpty(); i++) h.idle(16);
        assertEquals(1, state.team2Kicks.size());
        assertEquals((int) state.team2Kicks.get(0), state.team2Score);
        // Once the computer's kick is recorded, the turn returns to the player.
        assertTrue((boolean) field(ms, "playerTurn"));
    }

    @Test
    public void shootOutGoesOnWhenLevelAfterFiveAndEndsOnceOneSideCannotCatchUp() {
        h.start();
        MatchScreen ms = startFriendly("penaltiesText");
        ScoreBoard state = field(ms, "state");
        // Six entries per side are preloaded, so trimming back to five after the level shows in
        // the lists.
        state.team1Kicks.addAll(Arrays.asList(1, 0, 1, 0, 1, 0));
        state.team2Kicks.addAll(Arrays.asList(0, 1, 0, 1, 0, 1));
        // 3-3 with no kicks left on either side forces one extra kick each.
        kicks(ms, 3, 0, 3, 0);
        h.idle(16);
        assertEquals(1, (int) field(ms, "team1KicksLeft"));
        assertEquals(1, (int) field(ms, "team2KicksLeft"));
        assertTrue(state.showExtraKick);
        assertEquals("cut back to the five shown", Arrays.asList(1, 0, 1, 0, 1), state.team1Kicks);
        assertEquals(Arrays.asList(0, 1, 0, 1, 0), state.team2Kicks);

        // At 4-3 with one kick left for the computer, a level is still possible, so the match
        // continues.
        kicks(ms, 4, 0, 3, 1);                        // the computer can still level
        h.idle(16);
        assertFalse((boolean) field(ms, "matchEnding"));
        kicks(ms, 3, 2, 0, 2);                        // three up with two kicks each left
        h.idle(16);
        assertTrue((boolean) field(ms, "matchEnding"));
        h.idle(16 * 62);
        assertNull(h.find(ms, "penaltiesText"));
        assertNotNull(h.find(ms, "khoroujGText"));
    }

    @Test
    public void pauseMenu() {
        h.start();
        h.launcher.loadRewardedAd();                  // as the launcher sets up its ads behind the package check
        MatchScreen ms = startFriendly("onePlayerText");
        h.press("pause");
        assertTrue((boolean) field(ms, "paused"));
        Body ball = ball(ms);
        // Velocity set while paused must not move the ball: after 1100 ms of frames, y is
        // unchanged with a delta of 0.
        ball.setLinearVelocity(5, 5);
        float y = ball.getPosition().y;
        int seconds = field(ms, "elapsedSeconds");
        h.idle(1100);
        assertEquals("physics stopped", y, ball.getPosition().y, 0f);
        assertEquals("clock stopped", seconds, (int) field(ms, "elapsedSeconds"));

        h.press("i3dadatGText");
        List<CheckBox> boxes = new ArrayList<>();
        checkBoxes(((Stage) field(ms, "stage")).getRoot(), boxes);
        Music music = h.game.assets.get("audio/game-music.mp3", Music.class);
        assertTrue(music.isPlaying());
        // Every box starts checked, so pressing each once turns music, sound and vibration off and
        // stops the music.
        for (CheckBox box : boxes) h.press(box);
        assertFalse(h.game.settings.getBoolean("music.enabled", true));
        assertFalse(music.isPlaying());
        assertFalse(h.game.settings.getBoolean("sound.enabled", true));
        assertFalse(h.game.settings.getBoolean("vibration.enabled", true));
        h.press("rojo3Text");

        h.press("istimrarText");
        h.idle(1100);
        // Resuming restarts the clock, so 1100 ms of frames adds at least one second.
        assertTrue((int) field(ms, "elapsedSeconds") > seconds);

        // Retry: asked, then a rewarded ad, then the match starts again.
        h.press("pause");
        h.press("i3adaGText");
        h.press("na3amText");
        // 3000 ms of frames covers the ad flow and the switch to a fresh MatchScreen.
        h.idle(3000);
        MatchScreen again = (MatchScreen) h.screen();
        assertNotSame(ms, again);
        // The retried match is a new instance whose clock starts again at 0.
        assertEquals(0, (int) field(again, "elapsedSeconds"));

        // Quit: asked (no keeps the match), then the friendly returns to the main menu.
        h.press("pause");
        h.press("khoroujGText");
        // Declining the quit prompt keeps the same screen and closes the prompt, so
        // khoroujMatchText is gone.
        h.press("laText");
        assertNull(h.find(again, "khoroujMatchText"));
        assertSame(again, h.screen());
        h.press("khoroujGText");
        h.press("na3amText");
        h.idle(500);
        assertTrue(h.screen() instanceof MainMenuScreen);
    }

    @Test
    public void quittingASeasonMatchRecordsAForfeitBeforeLeaving() {
        h.start();
        h.newSeason();
        // Presses la3ibText when it is shown and taliText otherwise, at most 10 times, until a
        // MatchScreen appears.
        for (int i = 0; i < 10 && !(h.screen() instanceof MatchScreen); i++) {
            h.press(h.find(h.screen(), "la3ibText") != null ? "la3ibText" : "taliText");
            h.idle(500);
        }
        MatchScreen match = (MatchScreen) h.screen();
        quit();
        // The forfeit is stored as 0-3 against the player before the season screen returns.
        assertEquals(0, h.game.settings.getInteger("scorePlayer1"));
        assertEquals(3, h.game.settings.getInteger("scorePlayer2"));
        assertTrue(h.screen() instanceof TournamentScreen2);
        h.idle(16);
        // One frame after leaving, the match's physics world must already be disposed.
        assertTrue("released before the next frame", (boolean) field(field(match, "world"), "disposed"));

        // The away leg of a two-legged African round: the first-leg score plus 3.
        h.launcher.putBoolean("playAfricanCL", true);
        h.launcher.putInteger("roundCL", 0);
        h.launcher.putBoolean("isAway", true);
        h.launcher.putInteger("team1LastScore", 2);
        h.game.setScreen(new MatchScreen(h.game));
        quit();
        assertEquals(0, h.game.settings.getInteger("scorePlayer1"));
        assertEquals(5, h.game.settings.getInteger("scorePlayer2"));

        // A level cup match: the result panel's quit, before the shoot-out, asks too, then forfeits.
        h.launcher.putBoolean("playAfricanCL", false);
        h.launcher.putBoolean("isAway", false);
        h.launcher.putBoolean("playTUNISIANCup", true);
        h.launcher.putString("playMode", "");
        // new String gives an instance equal in content to "Tour" but not the same reference as
        // the literal.
        h.launcher.putString("playMode", new String("Tour"));   // a copy, as read back after a relaunch
        MatchScreen cup = new MatchScreen(h.game);
        h.game.setScreen(cup);
        // After a 1-1 cup result, the panel's quit asks first and leaves the screen in place;
        // confirming records the 3-goal forfeit.
        endMatch(cup, 1, 1);
        h.press("khoroujGText");
        assertSame(cup, h.screen());
        h.press("na3amText");
        assertEquals(3, h.game.settings.getInteger("scorePlayer2"));
    }

    /**
     * The confirming press is required; without it the match stays open and nothing is recorded.
     */
    private void quit() {
        h.press("pause");
        h.press("khoroujGText");
        h.press("na3amText");
    }

    /**
     * Each press is followed by 500 ms of frames so that each screen change completes before the
     * next press looks up its actor.
     */
    private MatchScreen startFriendly(String mode) {
        h.press(mode);
        h.idle(500);
        h.press("taliText");
        h.idle(500);
        h.press("la3ibText");
        h.idle(500);
        return (MatchScreen) h.screen();
    }

    /** Touches the game's view at a world point (440 x 740, y up), as the backend forwards it. */
    private void touch(int action, float x, float y) {
        // The launcher's view is read reflectively so events pass through the same touch path the
        // backend uses.
        View view = field(h.launcher, "view");
        MotionEvent.PointerCoords at = new MotionEvent.PointerCoords();
        // Scales the 440 by 740 world to the screen and flips y, because Android y grows downward:
        // 220,185 becomes half the width and three quarters of the height down from the top.
        at.x = x * Gdx.graphics.getWidth() / 440f;
        at.y = (1 - y / 740f) * Gdx.graphics.getHeight();
        // A pointer index in the action (a second finger) adds pointer 1 at the same point.
        int fingers = (action >> MotionEvent.ACTION_POINTER_INDEX_SHIFT) + 1;
        // Both pointers, ids 0 and 1, share the same coordinates, so a second finger lands exactly
        // on the first.
        MotionEvent e = MotionEvent.obtain(0, 0, action, fingers, new int[] {0, 1}, new MotionEvent.PointerCoords[] {at, at},
                0, 1, 1, 0, 0, 0, 0);
        view.onTouchEvent(e);
        // recycle returns the event to Android's pool once the view has handled it.
        e.recycle();
    }

    /** A second finger on a dragged player takes the drag over: the first finger's joint leaves the world. */
    private void secondFingerTakesOver(MatchScreen ms, Player player, float x, float y) {
        // Unwraps the jbox2d world so its joint count can be read directly.
        org.jbox2d.dynamics.World world = field(field(ms, "world"), "world");
        touch(MotionEvent.ACTION_DOWN, x, y);
        Object first = player.dragJoint;
        int joints = world.getJointCount();
        // The second finger replaces the joint with a new one, and the count stays the same, so
        // the old joint was destroyed.
        touch(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, x, y);
        assertNotSame(first, player.dragJoint);
        assertEquals(joints, world.getJointCount());
        // Lifting pointer 1 removes the drag and the joint count drops by one.
        touch(MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, x, y);
        assertNull(player.dragJoint);
        assertEquals(joints - 1, world.getJointCount());
        // The final ACTION_UP lifts finger 0 to end the gesture.
        touch(MotionEvent.ACTION_UP, x, y);
    }

    private void pickTeam(TeamSelectScreen2 screen, String team, int list, String label) {
        Actor button = h.findAll(screen, team).get(list);
        h.press(button);
        // Every row beside the pressed one must show the "noSelect" region, and the pressed row
        // "select", compared as the same atlas objects.
        Actor row = button.getParent();
        for (Actor other : row.getParent().getChildren())
            assertSame(h.game.atlas.findRegion(other == row ? "select" : "noSelect"),
                    ((Table) other).getBackground().getRegion());
        // The team label shows the atlas region named after the team with "Text" appended.
        assertSame(h.game.atlas.findRegion(team + "Text"),
                ((Image) field(screen, label)).getDrawable().getRegion());
    }

    private static Body ball(MatchScreen ms) {
        // The ball wrapper's Box2D body is fetched afresh on each call.
        return field(field(ms, "ball"), "body");
    }

    /** Puts the ball at rest at a pixel point, with no goal under way. */
    private static void place(MatchScreen ms, float x, float y) {
        // Pixels are divided by 32 into world units, and all velocity is cleared so the ball
        // starts at rest.
        ball(ms).setTransform(x / 32f, y / 32f, 0);
        ball(ms).setLinearVelocity(0, 0);
        ball(ms).setAngularVelocity(0);
        set(ms, "goalScored", false);
        set(ms, "team1Scored", false);
        set(ms, "team2Scored", false);
    }

    /** Sets the score and runs the clock past full time until the result panel shows. */
    private void endMatch(MatchScreen ms, int team1, int team2) {
        ScoreBoard state = field(ms, "state");
        state.team1Score = team1;
        state.team2Score = team2;
        set(ms, "elapsedSeconds", (int) field(ms, "matchDuration") + 1);
        h.idle(16 * 64);
    }

    /**
     * Sets the shoot-out counters directly, so the next frame judges the end of the shoot-out from
     * these numbers alone.
     */
    private static void kicks(MatchScreen ms, int goals1, int left1, int goals2, int left2) {
        set(ms, "team1PenaltyGoals", goals1);
        set(ms, "team1KicksLeft", left1);
        set(ms, "team2PenaltyGoals", goals2);
        set(ms, "team2KicksLeft", left2);
    }

    private int coins() {
        return h.game.settings.getInteger("numberOfCoins");
    }

    /**
     * Walks the actor tree depth first, so boxes are collected in stage order.
     */
    private static void checkBoxes(Actor actor, List<CheckBox> found) {
        if (actor instanceof CheckBox) found.add((CheckBox) actor);
        for (Actor child : actor.getChildren()) checkBoxes(child, found);
    }
}
