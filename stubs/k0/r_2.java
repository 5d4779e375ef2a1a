// Stand-in for LibGDX's Screen (short names), written from this project's callers.
package k0;

public interface r_2 {
    void a();                 // show
    void b(int w, int h);     // resize
    void c(float delta);      // render
    void d();                 // hide
    void pause();
    void resume();
    default void dispose() { }
}
