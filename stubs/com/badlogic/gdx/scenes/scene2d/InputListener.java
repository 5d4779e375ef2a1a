// Stand-in for LibGDX's InputListener under its real names; joined with l1.g_2 (i(...) calls touchDown).
package com.badlogic.gdx.scenes.scene2d;

public class InputListener extends l1.g_2 implements EventListener {
    @Override
    public boolean handle(Event event) {
        return a(event);
    }

    @Override
    public boolean i(l1.f_2 event, float x, float y, int pointer, int button) {
        return touchDown((InputEvent) event, x, y, pointer, button);
    }

    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return false;
    }
}
