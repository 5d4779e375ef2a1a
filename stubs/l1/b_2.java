// Stand-in for LibGDX's Actor (short names), written from this project's callers. Keeps parent,
// children, visibility, position, size, colour and listeners; fire() delivers and bubbles events.
package l1;

import com.badlogic.gdx.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class b_2 {
    b_2 parent;
    final ArrayList<b_2> children = new ArrayList<>();
    final ArrayList<d_2> listeners = new ArrayList<>();
    float x, y, width, height;
    boolean visible = true;
    private final Color color = new Color(1, 1, 1, 1);

    /** addListener */
    public boolean m(d_2 listener) {
        return listeners.add(listener);
    }

    /** setVisible */
    public void j0(boolean visible) {
        this.visible = visible;
    }

    /** getWidth */
    public float K() {
        return width;
    }

    /** getHeight */
    public float y() {
        return height;
    }

    /** setPosition */
    public void e0(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** setSize */
    public void g0(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /** getColor: the actor's own colour object */
    public Color w() {
        return color;
    }

    /** Hands the event to this actor's listeners, then to its ancestors'. */
    public boolean fire(c_2 event) {
        for (b_2 a = this; a != null; a = a.parent) {
            event.listenerActor = a;
            for (d_2 l : new ArrayList<>(a.listeners))
                if (l.a(event)) event.handled = true;
        }
        return event.handled;
    }

    /** The deepest visible actor under the point (in this actor's coordinates); actors of size 0 are never hit. */
    public b_2 hit(float px, float py) {
        if (!visible) return null;
        for (int i = children.size() - 1; i >= 0; i--) {
            b_2 c = children.get(i);
            b_2 h = c.hit(px - c.x, py - c.y);
            if (h != null) return h;
        }
        return px >= 0 && py >= 0 && px < width && py < height ? this : null;
    }

    public b_2 getParent() {
        return parent;
    }

    public List<b_2> getChildren() {
        return children;
    }

    public boolean isVisible() {
        return visible;
    }

    protected void addChild(b_2 child) {
        if (child.parent != null) child.parent.removeChild(child);
        child.parent = this;
        children.add(child);
    }

    protected boolean removeChild(b_2 child) {
        if (!children.remove(child)) return false;
        child.parent = null;
        return true;
    }

    protected void removeFromParent() {
        if (parent != null) parent.removeChild(this);
    }

    protected void clearChildrenOf() {
        for (b_2 c : children) c.parent = null;
        children.clear();
    }
}
