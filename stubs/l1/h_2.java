// Stand-in for LibGDX's Stage (short names): a root actor, the viewport it is given, and an input
// processor that fires touches as InputEvents at the deepest visible actor they hit. Draws nothing.
package l1;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

public class h_2 implements InputProcessor {
    private final b_2 root = new b_2();
    private s1.c_2 viewport;
    private boolean disposed;

    /** setViewport */
    public void r0(s1.c_2 viewport) {
        this.viewport = viewport;
    }

    /** getViewport */
    public s1.c_2 k0() {
        return viewport;
    }

    /** addActor */
    public void R(b_2 actor) {
        root.addChild(actor);
    }

    /** act: walks the visible actors */
    public void O() {
        walk(root);
    }

    /** draw: walks the visible actors, drawing nothing */
    public void Z() {
        walk(root);
    }

    private void walk(b_2 actor) {
        if (actor.visible) for (b_2 c : new java.util.ArrayList<>(actor.children)) walk(c);
    }

    public b_2 getRoot() {
        return root;
    }

    /** dispose */
    public void a() {
        disposed = true;
    }

    private boolean touch(InputEvent.Type type, int screenX, int screenY, int pointer, int button) {
        g1.m_2 p = viewport.n(new g1.m_2(screenX, screenY));
        b_2 target = root.hit(p.l, p.m);
        if (target == null) return false;
        InputEvent event = new InputEvent();
        event.setType(type);
        event.setStageX(p.l);
        event.setStageY(p.m);
        event.setPointer(pointer);
        event.setButton(button);
        return target.fire(event);
    }

    public boolean touchDown(int x, int y, int pointer, int button) {
        return touch(InputEvent.Type.touchDown, x, y, pointer, button);
    }

    public boolean touchUp(int x, int y, int pointer, int button) {
        return touch(InputEvent.Type.touchUp, x, y, pointer, button);
    }

    public boolean touchDragged(int x, int y, int pointer) {
        return touch(InputEvent.Type.touchDragged, x, y, pointer, 0);
    }

    public boolean touchCancelled(int x, int y, int pointer, int button) {
        return false;
    }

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
