// Stand-in for LibGDX's EventListener under its real name; joined with l1.d_2.
package com.badlogic.gdx.scenes.scene2d;

public interface EventListener extends l1.d_2 {
    boolean handle(Event event);

    @Override
    default boolean a(l1.c_2 event) {
        return handle((Event) event);
    }
}
