// Stand-in for LibGDX's CheckBox: a touchDown fired at an enabled box toggles it, and then a change
// event goes to its listeners (before they get the touchDown itself). setChecked fires nothing.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class CheckBox extends Button {
    public static class CheckBoxStyle {
        public BitmapFont font;
        public TextureRegionDrawable checkboxOn, checkboxOff;
    }

    public CheckBox(String text, CheckBoxStyle style) {
        addListener(event -> {
            if (event instanceof InputEvent && ((InputEvent) event).getType() == InputEvent.Type.touchDown
                    && !disabled) {
                checked = !checked;
                fire(new Event());
            }
            return false;
        });
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }
}
