// Stand-in for LibGDX's Label: keeps its text; no font metrics, nothing drawn.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Label extends Actor {
    public static class LabelStyle {
        /**
         * Drops font and colour, which LibGDX's LabelStyle keeps as fields.
         */
        public LabelStyle(BitmapFont font, Color color) {
        }
    }

    private String text;

    public Label(String text, LabelStyle style) {
        this.text = text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setAlignment(int align) {
    }

    public void setFontScale(float scale) {
    }
}
