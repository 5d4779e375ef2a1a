// Stand-in for LibGDX's InputEvent under its real name (state and setters in l1.f_2).
package com.badlogic.gdx.scenes.scene2d;

public class InputEvent extends l1.f_2 {
    public enum Type { touchDown, touchUp, touchDragged }
}
