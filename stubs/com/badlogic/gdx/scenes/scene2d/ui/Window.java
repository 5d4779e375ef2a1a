// Stand-in for LibGDX's Window: a table with a title label and a title table (no layout).
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class Window extends Table {
    public static class WindowStyle {
        public TextureRegionDrawable background;
        public BitmapFont titleFont;
    }

    private final Label titleLabel;
    private final Table titleTable = new Table();

    public Window(String title, WindowStyle style) {
        titleLabel = new Label(title, null);
        setBackground(style.background);
    }

    public Label getTitleLabel() {
        return titleLabel;
    }

    public Table getTitleTable() {
        return titleTable;
    }
}
