// Stand-in for LibGDX's Stage: a root actor, the viewport it is given, and an input
// processor that fires touches as InputEvents at the deepest visible actor they hit. Draws nothing.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.viewport.Viewport;

public class Stage implements InputProcessor {
    private final Actor root = new Actor();
    private Viewport viewport;
    private boolean disposed;

    public void setViewport(Viewport viewport) {
        this.viewport = viewport;
    }

    public Viewport getViewport() {
        return viewport;
    }

    public void addActor(Actor actor) {
        root.addChild(actor);
    }

    /** Walks the visible actors. */
    public void act() {
        // Runs no actions; LibGDX calls act on each actor.
        walk(root);
    }

    /** Walks the visible actors, drawing nothing. */
    public void draw() {
        walk(root);
    }

    private void walk(Actor actor) {
        if (actor.visible) for (Actor c : new java.util.ArrayList<>(actor.children)) walk(c);
    }

    public Actor getRoot() {
        return root;
    }

    public void dispose() {
        disposed = true;
    }

    private boolean touch(InputEvent.Type type, int screenX, int screenY, int pointer, int button) {
        Vector2 p = viewport.unproject(new Vector2(screenX, screenY));
        Actor target = root.hit(p.x, p.y);
        if (target == null) return false;
        InputEvent event = new InputEvent();
        event.setType(type);
        event.setStageX(p.x);
        event.setStageY(p.y);
        event.setPointer(pointer);
        event.setButton(button);
        return target.fire(event);
    }

    public boolean touchDown(int x, int y, int pointer, int button) {
        return touch(InputEvent.Type.touchDown, x, y, pointer, button);
    }

    /**
     * Goes to the actor hit, unlike LibGDX, which sends up and drag to the actors that got the
     * touch down.
     */
    public boolean touchUp(int x, int y, int pointer, int button) {
        return touch(InputEvent.Type.touchUp, x, y, pointer, button);
    }

    public boolean touchDragged(int x, int y, int pointer) {
        return touch(InputEvent.Type.touchDragged, x, y, pointer, 0);
    }

    public boolean touchCancelled(int x, int y, int pointer, int button) {
        return false;
    }

    /**
     * LibGDX fires keys at the keyboard-focus actor.
     */
    public boolean keyDown(int keycode) {
        return false;
    }

    public boolean keyUp(int keycode) {
        return false;
    }

    public boolean keyTyped(char c) {
        return false;
    }

    public boolean mouseMoved(int x, int y) {
        return false;
    }

    public boolean scrolled(float amountX, float amountY) {
        return false;
    }
}
