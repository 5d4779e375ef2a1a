// Stand-in for LibGDX's Game: keeps one screen and hands the frame, resize, pause and resume to it.
package k0;

import com.badlogic.gdx.ApplicationListener;

public abstract class h_2 implements ApplicationListener {
    private r_2 screen;

    public void f(r_2 next) { setScreen(next); }
    public r_2 e() { return screen; }
    public r_2 getScreen() { return screen; }

    public void setScreen(r_2 next) {
        if (screen != null) screen.d();
        screen = next;
        if (screen != null) {
            screen.a();
            if (i_2.b != null) screen.b(i_2.b.getWidth(), i_2.b.getHeight());
        }
    }

    public void d() { if (screen != null) screen.c(i_2.b != null ? i_2.b.a() : 0f); }
    public void b(int w, int h) { if (screen != null) screen.b(w, h); }
    public void pause() { if (screen != null) screen.pause(); }
    public void resume() { if (screen != null) screen.resume(); }
    public void a() { if (screen != null) screen.d(); }
}
