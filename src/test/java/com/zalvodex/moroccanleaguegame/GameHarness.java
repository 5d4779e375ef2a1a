package com.zalvodex.moroccanleaguegame;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.game.MainGame;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.google.android.gms.ads.AdView;
import java.lang.reflect.Field;
import java.time.Duration;
import org.robolectric.Robolectric;

/**
 * Starts the game behind the launcher's package check, as onCreate does after it: the launcher
 * built by Robolectric (not created), a banner set, MainGame handed to initializeForView.
 */
public class GameHarness {
    public AndroidLauncher launcher;
    public MainGame game;

    /** Starts the game and runs frames until the main menu shows (loading, then 3 s of splash). */
    public GameHarness start() {
        launch();
        idle(4000);
        return this;
    }

    /** Hands the game to the launcher's view; the first screen, loading, is set and no frame has run. */
    public void launch() {
        launcher = Robolectric.buildActivity(AndroidLauncher.class).get();
        launcher.bannerAd = new AdView(launcher);
        game = new MainGame(launcher, launcher);
        launcher.initializeForView(game, new AndroidApplicationConfiguration());
    }

    /** From the main menu: Tour, new league, Next with the first club, on to the season screen. */
    public void newSeason() {
        press("tournamentText");
        idle(500);
        press("la3ibDawriJadidText");
        idle(500);
        press("badaText");
        idle(500);
    }

    public void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public Screen screen() {
        return game.getScreen();
    }

    /** Fires a touch down then up at the visible actor of the current screen that shows the region. */
    public void press(String region) {
        Actor actor = find(screen(), region);
        assertNotNull("no actor shows " + region + " on " + screen().getClass().getSimpleName(), actor);
        press(actor);
    }

    public void press(Actor actor) {
        fire(actor, InputEvent.Type.touchDown);
        fire(actor, InputEvent.Type.touchUp);
    }

    public static void fire(Actor actor, InputEvent.Type type) {
        InputEvent event = new InputEvent();
        event.setType(type);
        actor.fire(event);
    }

    /** The visible actor on any stage the screen holds that shows the atlas region, or null. */
    public Actor find(Object screen, String region) {
        TextureRegion wanted = game.atlas.findRegion(region);
        for (Class<?> c = screen.getClass(); c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Stage.class.isAssignableFrom(f.getType())) {
                    Actor hit = find(((Stage) get(screen, f)).getRoot(), wanted);
                    if (hit != null) return hit;
                }
            }
        }
        return null;
    }

    /** Every visible actor on the screen's stages that shows the region, in the order they were added. */
    public java.util.List<Actor> findAll(Object screen, String region) {
        java.util.List<Actor> all = new java.util.ArrayList<>();
        TextureRegion wanted = game.atlas.findRegion(region);
        for (Class<?> c = screen.getClass(); c != null; c = c.getSuperclass())
            for (Field f : c.getDeclaredFields())
                if (Stage.class.isAssignableFrom(f.getType())) collect(((Stage) get(screen, f)).getRoot(), wanted, all);
        return all;
    }

    private static void collect(Actor actor, TextureRegion wanted, java.util.List<Actor> all) {
        if (actor == null || !actor.isVisible()) return;
        if (wanted != null && shows(actor, wanted)) all.add(actor);
        for (Actor child : actor.getChildren()) collect(child, wanted, all);
    }

    private static Actor find(Actor actor, TextureRegion wanted) {
        if (actor == null || !actor.isVisible()) return null;
        if (wanted != null && shows(actor, wanted)) return actor;
        for (Actor child : actor.getChildren()) {
            Actor hit = find(child, wanted);
            if (hit != null) return hit;
        }
        return null;
    }

    private static boolean shows(Actor actor, TextureRegion wanted) {
        if (actor instanceof ImageButton) {
            ImageButton.ImageButtonStyle style = ((ImageButton) actor).getStyle();
            return region(style.imageUp) == wanted || region(style.up) == wanted;
        }
        return actor instanceof Image && region(((Image) actor).getDrawable()) == wanted;
    }

    private static TextureRegion region(TextureRegionDrawable drawable) {
        return drawable == null ? null : drawable.getRegion();
    }

    /** Reads a field of the object or of one of its superclasses by name. */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object o, String name) {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                return (T) get(o, c.getDeclaredField(name));
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("no field " + name);
    }

    /** Sets a field of the object or of one of its superclasses by name. */
    public static void set(Object o, String name, Object value) {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                f.set(o, value);
                return;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("no field " + name);
    }

    private static Object get(Object o, Field f) {
        try {
            f.setAccessible(true);
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
