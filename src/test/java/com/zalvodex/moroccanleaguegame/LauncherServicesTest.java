/*
 * Tests the launcher's storage and ad services on an AndroidLauncher built by Robolectric, never
 * through onCreate, and checks a Json round trip of ParticleCountSettings. Each test builds its
 * own launcher with launcher(boolean). Only the settings test hands it a MainGame, which its
 * stored values need. The main looper is paused, so every check of loaded, dismissed or rewarded
 * state follows an idle of a chosen length: about 600 ms for an ad to load and about 2000 ms for a
 * shown ad to finish.
 */
package com.zalvodex.moroccanleaguegame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import app.game.MainGame;
import app.match.Team;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.utils.Json;
import com.google.android.gms.ads.AdView;
import java.lang.reflect.Method;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import particles.ParticleCountSettings;

/** The launcher's SettingsStore and AdService, and ParticleCountSettings' Json form. */
@RunWith(RobolectricTestRunner.class)
public class LauncherServicesTest {

    /**
     * Moves the paused main looper's clock forward by the given time and runs every task posted
     * for that span; idle(0) runs only the tasks already due.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A launcher behind the package check, with a banner; with the game handed to it, its preferences open. */
    private static AndroidLauncher launcher(boolean withGame) {
        // get() without create() skips onCreate, which stops at the package check (see
        // LauncherStartTest), so the fields onCreate would set are filled in here.
        AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).get();
        // The banner and ad tests read this view, and onCreate never runs to make it.
        launcher.bannerAd = new AdView(launcher);
        if (withGame) {
            launcher.initializeForView(new MainGame(launcher, launcher), new AndroidApplicationConfiguration());
            launcher.flush();
        }
        return launcher;
    }

    @Test
    public void settingsPersistAcrossLaunchers() {
        // Two launchers in one test read the same stored preferences, so a value put through the
        // first and read through the second shows it was stored and not just held in the first
        // launcher.
        AndroidLauncher first = launcher(true);
        first.putString("nameTeam1", "Raja");
        first.putBoolean("isNet2Unlocked", true);
        first.putInteger("numberOfCoins", 42);
        first.putFloat("strengthTeam1", 7.5f);
        Team raja = new Team("Raja", 3, 8.5f);
        raja.points = 10;
        // Rows of Team are stored as text, so the read back must keep the name, seed and strength
        // given to the constructor and also points, which is set afterwards.
        first.putRow("row", new Team[] {raja, new Team("Wydad", 1, 9f)});
        // The second row is ragged and ends in null, so the table form must keep both the null
        // entry and each inner array's length.
        first.putTable("table", new Team[][] {{raja}, {new Team("FUS", 2, 6f), null}});
        // A cut-off JSON text stored under a plain string key, so getRow and getTable are later
        // given text they cannot parse.
        first.putString("broken", "[[{\"name\":");

        AndroidLauncher second = launcher(true);
        assertEquals("Raja", second.getString("nameTeam1"));
        assertTrue(second.getBoolean("isNet2Unlocked", false));
        assertEquals(42, second.getInteger("numberOfCoins"));
        assertEquals(7.5f, second.getFloat("strengthTeam1"), 0f);
        Team[] row = second.getRow("row");
        assertEquals(2, row.length);
        assertEquals("Raja", row[0].name);
        assertEquals(3, row[0].seed);
        assertEquals(8.5f, row[0].strength, 0f);
        assertEquals(10, row[0].points);
        assertEquals("Wydad", row[1].name);
        Team[][] table = second.getTable("table");
        assertEquals("Raja", table[0][0].name);
        assertEquals("FUS", table[1][0].name);
        assertNull(table[1][1]);

        // Unset keys give the documented defaults; a stored text that is not JSON gives a null table.
        assertEquals("", second.getString("unset"));
        // For a missing key, getBoolean returns the fallback the caller passes, here true.
        assertTrue(second.getBoolean("unset", true));
        assertEquals(0, second.getInteger("unset"));
        assertEquals(0f, second.getFloat("unset"), 0f);
        assertNull(second.getRow("unset"));
        assertNull(second.getTable("unset"));
        // The two readers differ on bad text: getTable gives null, but getRow lets the parse
        // failure escape as a RuntimeException. These two asserts pin both outcomes.
        assertNull(second.getTable("broken"));
        assertThrows(RuntimeException.class, () -> second.getRow("broken"));
    }

    @Test
    public void bannerVisibilityGoesThroughTheHandler() {
        // No game here: the banner and ad calls need only the launcher and its main looper.
        AndroidLauncher launcher = launcher(false);
        // setBannerVisible posts the change instead of applying it, so the banner stays VISIBLE
        // until idle(0) runs the posted task.
        launcher.setBannerVisible(false);
        assertEquals(View.VISIBLE, launcher.bannerAd.getVisibility());
        idle(0);
        assertEquals(View.GONE, launcher.bannerAd.getVisibility());
        launcher.setBannerVisible(true);
        idle(0);
        assertEquals(View.VISIBLE, launcher.bannerAd.getVisibility());
    }

    @Test
    public void interstitialLoadsFirstThenShowsAndReportsDismissedUntilTheReload() {
        AndroidLauncher launcher = launcher(false);
        // With nothing loaded, a show request starts a load, and the ad reports loaded only after
        // about 600 ms of looper time.
        launcher.showInterstitial();
        assertFalse(launcher.isInterstitialLoaded());
        idle(600);
        assertTrue(launcher.isInterstitialLoaded());
        assertFalse(launcher.isInterstitialDismissed());

        launcher.showInterstitial();
        // The ad is dismissed between 1900 and 2100 ms after the show call, and the two idles
        // bracket that moment. Dismissal also clears loaded, and the next 600 ms reloads the ad
        // and sets dismissed back to false.
        idle(1900);
        assertFalse(launcher.isInterstitialDismissed());
        idle(200);
        assertTrue(launcher.isInterstitialDismissed());
        assertFalse(launcher.isInterstitialLoaded());
        idle(600);
        assertTrue(launcher.isInterstitialLoaded());
        assertFalse(launcher.isInterstitialDismissed());
    }

    @Test
    public void rewardedFormatsSetTheRewardFlagThatSetSoundEnabledClears() {
        AndroidLauncher launcher = launcher(false);
        // Both rewarded formats start loading on their first show request, and both finish within
        // the same 600 ms.
        launcher.showRewarded();
        launcher.showRewardedInterstitial();
        idle(600);
        assertTrue(launcher.isRewardedLoaded());
        assertTrue(launcher.isRewardedInterstitialLoaded());
        assertFalse(launcher.isRewardEarned());

        launcher.showRewarded();
        // A rewarded ad that runs to the end sets the shared reward flag and clears its own loaded
        // state. The flag stays set until setRewardEarned(false) clears it.
        idle(2100);
        assertTrue(launcher.isRewardEarned());
        assertFalse(launcher.isRewardedLoaded());
        launcher.setRewardEarned(false);
        assertFalse(launcher.isRewardEarned());
        idle(600);
        assertTrue(launcher.isRewardedLoaded());

        launcher.showRewardedInterstitial();
        idle(2100);
        assertTrue(launcher.isRewardEarned());
        assertFalse(launcher.isRewardedInterstitialLoaded());
        launcher.setRewardEarned(false);
        assertFalse(launcher.isRewardEarned());
        // The rewarded formats leave the banner visible once they finish.
        assertEquals(View.VISIBLE, launcher.bannerAd.getVisibility());
    }

    @Test
    public void consentThenAdsInitialiseOnce() throws Exception {
        AndroidLauncher launcher = launcher(false);
        // requestConsent is private, so the test calls it by reflection on a launcher that never
        // ran onCreate.
        Method requestConsent = AndroidLauncher.class.getDeclaredMethod("requestConsent");
        requestConsent.setAccessible(true);
        requestConsent.invoke(launcher);
        // The banner's private loaded flag is read by reflection. It stays false until the consent
        // step runs on the looper.
        assertFalse("no ad is requested before consent", GameHarness.<Boolean>field(launcher.bannerAd, "loaded"));
        idle(600);
        assertTrue(GameHarness.<Boolean>field(launcher.bannerAd, "loaded"));
        assertTrue(launcher.isInterstitialLoaded());
        assertTrue(launcher.isRewardedLoaded());
        assertTrue(launcher.isRewardedInterstitialLoaded());
        // Both ads are kept by reference so that the second consent pass can be checked against
        // them.
        Object interstitial = launcher.interstitialAd;
        Object rewardedInterstitial = launcher.rewardedInterstitialAd;

        // Consent is now given: a second request reaches initAds from both paths, which loads nothing more.
        requestConsent.invoke(launcher);
        idle(600);
        // assertSame checks that the same instances remain, so a second pass that built new ads
        // would fail here.
        assertSame(interstitial, launcher.interstitialAd);
        assertSame(rewardedInterstitial, launcher.rewardedInterstitialAd);
    }

    /**
     * A public static concrete subclass gives Json a class it can create when reading the settings
     * back.
     */
    public static class Counts extends ParticleCountSettings {
    }

    @Test
    public void particleCountRangeSurvivesJsonAndStartsAtZeroToFour() {
        Counts fresh = new Counts();
        assertEquals(0, fresh.minParticleCount);
        assertEquals(4, fresh.maxParticleCount);
        fresh.minParticleCount = 2;
        fresh.maxParticleCount = 9;
        Json json = new Json();
        // Writing with Counts.class as the known type means the read uses the same class, and the
        // two changed fields must come back as set.
        Counts read = json.fromJson(Counts.class, json.toJson(fresh, Counts.class));
        assertEquals(2, read.minParticleCount);
        assertEquals(9, read.maxParticleCount);
    }
}
