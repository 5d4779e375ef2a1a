// Stand-in for LibGDX's Button: a table with a disabled state and a checked state (a click
// toggles a CheckBox, see there).
package com.badlogic.gdx.scenes.scene2d.ui;

public class Button extends Table {
    boolean disabled, checked;

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public boolean isDisabled() {
        return disabled;
    }
}
