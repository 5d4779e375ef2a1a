// Stand-in for LibGDX's EventListener.
package com.badlogic.gdx.scenes.scene2d;

public interface EventListener {
    /** The result is kept as the event's handled state. */
    boolean handle(Event event);
}
