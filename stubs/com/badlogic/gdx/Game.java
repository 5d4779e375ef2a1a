// Stand-in for LibGDX's Game: keeps one screen and hands the frame, resize, pause and resume to it.
package com.badlogic.gdx;

import com.badlogic.gdx.ApplicationListener;

public abstract class Game implements ApplicationListener {
    private Screen screen;

    public Screen getScreen() { return screen; }

    public void setScreen(Screen next) {
        if (screen != null) screen.hide();
        screen = next;
        if (screen != null) {
            screen.show();
            if (Gdx.graphics != null) screen.resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        }
    }

    /**
     * If Gdx.graphics is unset, the screen gets a delta of 0, where LibGDX would throw on the
     * null.
     */
    public void render() { if (screen != null) screen.render(Gdx.graphics != null ? Gdx.graphics.getDeltaTime() : 0f); }
    public void resize(int w, int h) { if (screen != null) screen.resize(w, h); }
    public void pause() { if (screen != null) screen.pause(); }
    public void resume() { if (screen != null) screen.resume(); }
    public void dispose() { if (screen != null) screen.hide(); }
}
