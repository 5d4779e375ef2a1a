// Stand-in for LibGDX's Screen (real names); joined with k0.r_2 so the game takes either.
package com.badlogic.gdx;

public interface Screen extends k0.r_2 {
    void show();
    void render(float delta);
    void resize(int width, int height);
    void pause();
    void resume();
    void hide();
    void dispose();

    default void a() { show(); }
    default void b(int w, int h) { resize(w, h); }
    default void c(float delta) { render(delta); }
    default void d() { hide(); }
}
