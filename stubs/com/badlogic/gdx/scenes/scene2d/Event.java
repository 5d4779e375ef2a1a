// Stand-in for LibGDX's Event under its real name; joined with l1.c_2 (Event <- l1.f_2 <- InputEvent).
package com.badlogic.gdx.scenes.scene2d;

public class Event extends l1.c_2 {
}
