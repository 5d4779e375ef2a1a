/*
 * Drives the game through its menus with GameHarness: it presses actors found by their atlas
 * regions and idles the main looper so that screen changes finish. Each test starts the game again
 * with launch() or start(). Results are checked through the launcher's stored settings, the
 * activities it started, the music asset, or private fields read by reflection. A 500 ms idle
 * covers one screen change, 600 ms covers a video load and 2200 ms lets a rewarded video finish.
 */
package com.zalvodex.moroccanleaguegame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import app.tournament.LoadingScreen;
import app.tournament.MainMenuScreen;
import app.tournament.SettingsScreen;
import app.tournament.ShopScreen;
import app.tournament.SplashScreen;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs of the menus, run from the start behind the package check: start, settings screen, links, shop. */
@RunWith(RobolectricTestRunner.class)
public class MenuJobsTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets a fresh harness and
     * game.
     */
    private final GameHarness h = new GameHarness();

    private Music music() {
        return h.game.assets.get("audio/game-music.mp3", Music.class);
    }

    /** Idles one frame at a time until the screen is of the type; returns the milliseconds it took. */
    private long until(Class<?> type) {
        // The loop steps in 16 ms frames, so the time it returns is accurate to one frame. The
        // 6000 ms limit leaves room for loading plus the 3 s splash.
        long ms = 0;
        while (!type.isInstance(h.screen())) {
            assertTrue("never reached " + type.getSimpleName(), ms < 6000);
            h.idle(16);
            ms += 16;
        }
        return ms;
    }

    /** Every actor under the root, depth first. */
    private static List<Actor> actors(Actor root, List<Actor> out) {
        // The root itself is in the list, so a caller looking for a type also checks the root.
        out.add(root);
        for (Actor child : root.getChildren()) actors(child, out);
        return out;
    }

    private List<Actor> stageActors() {
        // Reads the screen's field named stage by reflection, so this works only on screens that
        // have a field with that name.
        Stage stage = GameHarness.field(h.screen(), "stage");
        return actors(stage.getRoot(), new ArrayList<>());
    }

    @Test
    public void startLoadsThenSplashesThreeSecondsThenMenuWithBannerAndMusic() {
        h.launch();
        // Hiding the banner first means the later VISIBLE check shows that the menu turned it on.
        h.launcher.bannerAd.setVisibility(View.GONE);
        assertTrue(h.screen() instanceof LoadingScreen);
        // After 80 ms, loading has started but not finished, which shows the assets load over
        // several frames.
        h.idle(80);
        assertTrue(h.screen() instanceof LoadingScreen);
        float progress = h.game.assets.getProgress();
        assertTrue("progress " + progress, progress > 0 && progress < 1);

        until(SplashScreen.class);
        assertEquals(1f, h.game.assets.getProgress(), 0f);
        assertTrue(music().isLooping());
        // While the splash shows, the music is set to loop but has not started.
        assertFalse(music().isPlaying());
        long splash = until(MainMenuScreen.class);
        // The splash must last its 3 s. The window of 3000 to 3600 ms allows for the frames before
        // the change is seen.
        assertTrue("splash lasted " + splash + " ms", splash >= 3000 && splash < 3600);
        // One more frame lets the menu show the banner and start the music.
        h.idle(16);
        assertEquals(View.VISIBLE, h.launcher.bannerAd.getVisibility());
        assertTrue(music().isPlaying());

        // The menu built again with music.enabled false stops the music.
        h.launcher.putBoolean("music.enabled", false);
        h.press("shopIcon");
        h.idle(500);
        h.press("rojo3Text");
        h.idle(500);
        assertTrue(h.screen() instanceof MainMenuScreen);
        assertFalse(music().isPlaying());
    }

    @Test
    public void settingsBoxesStartFromStoreStoreEachClickAndMusicFollows() {
        h.start();
        h.launcher.putBoolean("sound.enabled", false);
        h.press("settingsIcon");
        h.idle(500);
        assertTrue(h.screen() instanceof SettingsScreen);
        List<CheckBox> boxes = new ArrayList<>();
        for (Actor a : stageActors()) if (a instanceof CheckBox) boxes.add((CheckBox) a);
        // The test relies on the stage holding the boxes in the order music, sound, vibration.
        CheckBox musicBox = boxes.get(0), soundBox = boxes.get(1), vibrationBox = boxes.get(2);
        // Music and vibration are unset and start checked. Sound was stored as false before the
        // screen was built, so its box starts unchecked.
        assertTrue(musicBox.isChecked());
        assertFalse(soundBox.isChecked());
        assertTrue(vibrationBox.isChecked());

        // Each press stores the new state at once, and the music box also stops or restarts the
        // music, with no frame idled in between.
        h.press(musicBox);
        assertFalse(h.launcher.getBoolean("music.enabled", true));
        assertFalse(music().isPlaying());
        h.press(musicBox);
        assertTrue(h.launcher.getBoolean("music.enabled", false));
        assertTrue(music().isPlaying());
        h.press(soundBox);
        assertTrue(h.launcher.getBoolean("sound.enabled", false));
        h.press(vibrationBox);
        assertFalse(h.launcher.getBoolean("vibration.enabled", true));

        h.press("rojo3Text");
        h.idle(500);
        assertTrue(h.screen() instanceof MainMenuScreen);
    }

    private Intent pressAndGetIntent(String region) {
        h.press(region);
        // Robolectric records started activities instead of opening them. getNextStartedActivity
        // takes the next recorded one, so each press is checked against its own intent.
        Intent intent = shadowOf(h.launcher).getNextStartedActivity();
        assertNotNull(region + " started nothing", intent);
        return intent;
    }

    @Test
    public void menuLinksOpenShareSheetStoreAndPages() {
        h.start();
        Intent share = pressAndGetIntent("promoteIcon");
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=" + h.launcher.getPackageName()));

        Intent review = pressAndGetIntent("reviewIcon");
        assertEquals(Intent.ACTION_VIEW, review.getAction());
        // Comparing against getStoreUrl keeps the test in step with the launcher's own URL form.
        assertEquals(h.launcher.getStoreUrl("moroccanleaguegame"), review.getDataString());
        assertEquals("https://developer.example/privacy/", pressAndGetIntent("privacyIcon").getDataString());
        assertEquals("https://social.example/page/", pressAndGetIntent("facebookIcon").getDataString());
        assertTrue(h.screen() instanceof MainMenuScreen);
    }

    /** The buy button in the shop entry that shows the item's image. */
    private ImageButton buyButton(String item) {
        Actor image = h.find(h.screen(), item);
        assertNotNull("no entry shows " + item, image);
        // The image's grandparent is taken as the whole shop entry, and the first ImageButton
        // under it is that entry's buy button.
        for (Actor a : actors(image.getParent().getParent(), new ArrayList<>()))
            if (a instanceof ImageButton) return (ImageButton) a;
        throw new AssertionError("no button by " + item);
    }

    private String balance() {
        // One frame lets the shop refresh the label from the stored coins before it is read.
        h.idle(16);
        return ((Label) GameHarness.field(h.screen(), "coinLabel")).getText();
    }

    @Test
    public void shopShowsFourDigitsBuysWhatCoinsCoverAndPaysACoinPerVideo() {
        h.start();
        h.launcher.putInteger("numberOfCoins", 7);
        h.launcher.loadRewardedAd();
        h.press("shopIcon");
        h.idle(500);
        assertTrue(h.screen() instanceof ShopScreen);
        // The balance is padded with zeros to four digits, so 7 shows as 0007.
        assertEquals("0007", balance());
        h.launcher.putInteger("numberOfCoins", 100);
        // A balance changed in storage while the shop is open shows after the next frame.
        assertEquals("0100", balance());

        ImageButton ball2 = buyButton("ball2");
        h.press(ball2);
        assertTrue(h.launcher.getBoolean("isBall2Unlocked", false));
        // 100 coins minus the ball's price gives 20, so the price is 80. The button stays hidden
        // after OK, when the entry is looked up again.
        assertEquals(20, h.launcher.getInteger("numberOfCoins"));
        assertFalse(ball2.isVisible());
        assertEquals("0020", balance());
        h.press("okText");
        assertFalse(buyButton("ball2").isVisible());

        h.press(buyButton("ball3"));
        // With 20 coins, ball3 is not bought and no coins are spent.
        assertFalse(h.launcher.getBoolean("isBall3Unlocked", false));
        assertEquals(20, h.launcher.getInteger("numberOfCoins"));

        h.press("rib7Text");
        h.idle(2200);
        // A finished video adds exactly one coin, from 20 to 21, and the reward flag is cleared so
        // the coin is paid only once.
        assertEquals(21, h.launcher.getInteger("numberOfCoins"));
        assertEquals("0021", balance());
        assertFalse(h.launcher.isRewardEarned());

        // A video that brings the balance up to a price: the item is bought and its dialog says so.
        h.press("okText");
        // 79 plus the video's coin gives 80, so ball3 can be bought now, where 20 coins were not
        // enough.
        h.launcher.putInteger("numberOfCoins", 79);
        h.idle(600);                                  // the next video loads
        h.press("rib7Text");
        h.idle(2200);
        h.press(buyButton("ball3"));
        assertTrue(h.launcher.getBoolean("isBall3Unlocked", false));
        assertNotNull(h.find(h.screen(), "buyItemText"));
    }

    @Test
    public void screensReleaseTheirStageAndTexturesOnceTheTransitionEndsAndTheGameItsFonts() {
        // Each named field of the owner holds a stand-in that was disposed.
        java.util.function.BiConsumer<Object, String> released = (owner, names) -> {
            // Each name is a field of the owner whose value must have its disposed flag set. Both
            // are read by reflection, so renaming either field makes this check fail.
            for (String name : names.split(" "))
                assertTrue(owner.getClass().getSimpleName() + "." + name,
                        (boolean) GameHarness.field(GameHarness.field(owner, name), "disposed"));
        };
        h.launch();
        Screen loading = h.screen();
        until(MainMenuScreen.class);
        // The loading screen's three textures are released by the time the menu shows.
        released.accept(loading, "frameTexture backgroundTexture fillTexture");

        // Not at hide: the transition still renders the outgoing screen; released once it ends.
        Screen menu = h.screen();
        h.press("settingsIcon");
        // Right after the press, the change to the next screen still draws the menu, so the menu's
        // stage must still be alive at this point.
        assertFalse("released in the transition", (boolean) GameHarness.field(GameHarness.field(menu, "stage"), "disposed"));
        h.idle(500);
        Screen settings = h.screen();
        // After 500 ms the change is over and the menu's stage has been released.
        released.accept(menu, "stage");
        h.press("rojo3Text");
        h.idle(500);
        released.accept(settings, "stage");
        h.press("shopIcon");
        h.idle(500);
        Screen shop = h.screen();
        h.press("rojo3Text");
        h.idle(500);
        released.accept(shop, "whiteTexture stage");

        // A friendly: team choice, setup, the match, then quit back to the menu.
        h.press("onePlayerText");
        h.idle(500);
        Screen teams = h.screen();
        h.press("taliText");
        h.idle(500);
        Screen setup = h.screen();
        h.press("la3ibText");
        h.idle(500);
        Screen match = h.screen();
        // Team choice and setup are both released once the match is on screen.
        released.accept(teams, "stage");
        released.accept(setup, "stage");
        // Pause, quit and yes are pressed with no idle between them. Only the final 500 ms lets
        // the menu take over.
        h.press("pause");
        h.press("khoroujGText");
        h.press("na3amText");
        h.idle(500);
        assertTrue(h.screen() instanceof MainMenuScreen);
        // After the quit, the match has released its world, shader, light system and stage, and
        // each goal has released its mesh.
        released.accept(match, "world shader lightSystem stage");
        released.accept(GameHarness.field(match, "topGoal"), "mesh");
        released.accept(GameHarness.field(match, "bottomGoal"), "mesh");

        // A season: league home, club choice, then one step of the tournament screen.
        h.press("tournamentText");
        h.idle(500);
        Screen league = h.screen();
        h.press("la3ibDawriJadidText");
        h.idle(500);
        Screen club = h.screen();
        h.press("badaText");
        h.idle(500);
        Screen season = h.screen();
        released.accept(league, "stage");
        released.accept(club, "stage");
        h.press("taliText");
        h.idle(500);
        // Once a Next press moves on from the season screen, its texture and stage are released.
        released.accept(season, "texture stage");

        // Disposing the game itself must release all four of its fonts.
        h.game.dispose();
        released.accept(h.game, "redFont greenFont whiteFont smallFont");
    }
}
