// Stand-in for LibGDX's InputMultiplexer: hands each event on until a processor takes it.
package k0;

import java.util.ArrayList;
import java.util.function.Predicate;

public class m_2 implements n_2 {
    private final ArrayList<n_2> processors = new ArrayList<>();

    public void a(n_2 processor) { processors.add(processor); }   // addProcessor

    private boolean each(Predicate<n_2> event) {
        for (n_2 p : new ArrayList<>(processors)) if (event.test(p)) return true;
        return false;
    }

    public boolean G(int keycode) { return each(p -> p.G(keycode)); }
    public boolean J(int keycode) { return each(p -> p.J(keycode)); }
    public boolean s(char c) { return each(p -> p.s(c)); }
    public boolean k(int x, int y, int pointer, int button) { return each(p -> p.k(x, y, pointer, button)); }
    public boolean n(int x, int y, int pointer, int button) { return each(p -> p.n(x, y, pointer, button)); }
    public boolean v(int x, int y, int pointer, int button) { return each(p -> p.v(x, y, pointer, button)); }
    public boolean x(int x, int y, int pointer) { return each(p -> p.x(x, y, pointer)); }
    public boolean m(int x, int y) { return each(p -> p.m(x, y)); }
    public boolean w(float ax, float ay) { return each(p -> p.w(ax, ay)); }
}
