// Stand-in for LibGDX's Screen, written from this project's callers.
package com.badlogic.gdx;

public interface Screen {
    void show();
    void render(float delta);
    void resize(int width, int height);
    void pause();
    void resume();
    void hide();
    default void dispose() { }
}
