// Stand-in for LibGDX's InputProcessor, written from this project's callers.
package com.badlogic.gdx;

public interface InputProcessor {
    boolean keyDown(int keycode);
    boolean keyUp(int keycode);
    boolean keyTyped(char c);
    boolean touchDown(int x, int y, int pointer, int button);
    boolean touchUp(int x, int y, int pointer, int button);
    boolean touchCancelled(int x, int y, int pointer, int button);
    boolean touchDragged(int x, int y, int pointer);
    boolean mouseMoved(int x, int y);
    boolean scrolled(float amountX, float amountY);
}
