// Stand-in for LibGDX's InputListener: a touch-down InputEvent reaches touchDown(...) with
// the event's coordinates in the coordinates of the actor the listener is on.
package com.badlogic.gdx.scenes.scene2d;

public class InputListener implements EventListener {
    @Override
    public boolean handle(Event event) {
        if (!(event instanceof InputEvent) || ((InputEvent) event).type != InputEvent.Type.touchDown) return false;
        InputEvent e = (InputEvent) event;
        float x = e.stageX, y = e.stageY;
        for (Actor p = event.listenerActor; p != null; p = p.parent) {
            x -= p.x;
            y -= p.y;
        }
        return touchDown(e, x, y, e.pointer, e.button);
    }

    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return false;
    }
}
