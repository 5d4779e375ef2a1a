// Stand-in for LibGDX's Event: base of every event; keeps the actor whose listeners
// have it now, and the handled state (what a listener returned).
package com.badlogic.gdx.scenes.scene2d;

public class Event {
    Actor listenerActor;
    boolean handled;
}
