// Stand-in for LibGDX's ApplicationListener, written from this project's callers.
package com.badlogic.gdx;

public interface ApplicationListener {
    void c();               // create
    void b(int w, int h);   // resize
    void d();               // render
    void pause();
    void resume();
    void a();               // dispose
}
