// Stand-in for LibGDX's ApplicationListener, written from this project's callers.
package com.badlogic.gdx;

public interface ApplicationListener {
    void create();
    void resize(int w, int h);
    void render();
    void pause();
    void resume();
    void dispose();
}
