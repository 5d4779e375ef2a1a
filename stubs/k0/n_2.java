// Stand-in for LibGDX's InputProcessor (short names), written from this project's callers.
package k0;

public interface n_2 {
    boolean G(int keycode);                              // keyDown
    boolean J(int keycode);                              // keyUp
    boolean s(char c);                                   // keyTyped
    boolean k(int x, int y, int pointer, int button);    // touchDown
    boolean n(int x, int y, int pointer, int button);    // touchUp
    boolean v(int x, int y, int pointer, int button);    // touchCancelled
    boolean x(int x, int y, int pointer);                // touchDragged
    boolean m(int x, int y);                             // mouseMoved
    boolean w(float amountX, float amountY);             // scrolled
}
