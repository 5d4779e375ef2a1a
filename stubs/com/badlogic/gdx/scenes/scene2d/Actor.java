// Stand-in for LibGDX's Actor, written from this project's callers. Keeps parent,
// children, visibility, position, size, colour and listeners; fire() delivers and bubbles events.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.Color;
import java.util.ArrayList;
import java.util.List;

public class Actor {
    Actor parent;
    final ArrayList<Actor> children = new ArrayList<>();
    final ArrayList<EventListener> listeners = new ArrayList<>();
    float x, y, width, height;
    boolean visible = true;
    private final Color color = new Color(1, 1, 1, 1);

    public boolean addListener(EventListener listener) {
        return listeners.add(listener);
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /** The actor's own colour object. */
    public Color getColor() {
        return color;
    }

    /** Hands the event to this actor's listeners, then to its ancestors'. */
    public boolean fire(Event event) {
        for (Actor a = this; a != null; a = a.parent) {
            event.listenerActor = a;
            for (EventListener l : new ArrayList<>(a.listeners))
                if (l.handle(event)) event.handled = true;
        }
        return event.handled;
    }

    /** The deepest visible actor under the point (in this actor's coordinates); actors of size 0 are never hit. */
    public Actor hit(float px, float py) {
        if (!visible) return null;
        for (int i = children.size() - 1; i >= 0; i--) {
            Actor c = children.get(i);
            Actor h = c.hit(px - c.x, py - c.y);
            if (h != null) return h;
        }
        return px >= 0 && py >= 0 && px < width && py < height ? this : null;
    }

    public Actor getParent() {
        return parent;
    }

    public List<Actor> getChildren() {
        return children;
    }

    public boolean isVisible() {
        return visible;
    }

    protected void addChild(Actor child) {
        if (child.parent != null) child.parent.removeChild(child);
        child.parent = this;
        children.add(child);
    }

    protected boolean removeChild(Actor child) {
        if (!children.remove(child)) return false;
        child.parent = null;
        return true;
    }

    protected void removeFromParent() {
        if (parent != null) parent.removeChild(this);
    }

    public void setWidth(float width) {
        setSize(width, getHeight());
    }

    public void setHeight(float height) {
        setSize(getWidth(), height);
    }

    protected void clearChildrenOf() {
        for (Actor c : children) c.parent = null;
        children.clear();
    }
}
