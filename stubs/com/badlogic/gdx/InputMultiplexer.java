// Stand-in for LibGDX's InputMultiplexer: hands each event on until a processor takes it.
package com.badlogic.gdx;

import java.util.ArrayList;
import java.util.function.Predicate;

public class InputMultiplexer implements InputProcessor {
    private final ArrayList<InputProcessor> processors = new ArrayList<>();

    /**
     * A null processor is added as is here, whereas LibGDX's addProcessor throws on null.
     */
    public void addProcessor(InputProcessor processor) { processors.add(processor); }

    private boolean each(Predicate<InputProcessor> event) {
        for (InputProcessor p : new ArrayList<>(processors)) if (event.test(p)) return true;
        return false;
    }

    public boolean keyDown(int keycode) { return each(p -> p.keyDown(keycode)); }
    public boolean keyUp(int keycode) { return each(p -> p.keyUp(keycode)); }
    public boolean keyTyped(char c) { return each(p -> p.keyTyped(c)); }
    public boolean touchDown(int x, int y, int pointer, int button) { return each(p -> p.touchDown(x, y, pointer, button)); }
    public boolean touchUp(int x, int y, int pointer, int button) { return each(p -> p.touchUp(x, y, pointer, button)); }
    public boolean touchCancelled(int x, int y, int pointer, int button) { return each(p -> p.touchCancelled(x, y, pointer, button)); }
    public boolean touchDragged(int x, int y, int pointer) { return each(p -> p.touchDragged(x, y, pointer)); }
    public boolean mouseMoved(int x, int y) { return each(p -> p.mouseMoved(x, y)); }
    public boolean scrolled(float ax, float ay) { return each(p -> p.scrolled(ax, ay)); }
}
