// Stand-in for LibGDX's InputListener (short names): a touch-down InputEvent reaches i(...) with
// the event's coordinates in the coordinates of the actor the listener is on.
package l1;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

public class g_2 implements d_2 {
    @Override
    public boolean a(c_2 event) {
        if (!(event instanceof f_2) || ((f_2) event).type != InputEvent.Type.touchDown) return false;
        f_2 e = (f_2) event;
        float x = e.stageX, y = e.stageY;
        for (b_2 p = event.listenerActor; p != null; p = p.parent) {
            x -= p.x;
            y -= p.y;
        }
        return i(e, x, y, e.pointer, e.button);
    }

    /** touchDown */
    public boolean i(f_2 event, float x, float y, int pointer, int button) {
        return false;
    }
}
