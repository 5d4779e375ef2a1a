// Stand-in for LibGDX's Window: a table with a title label and a title table (no layout).
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class Window extends Table {
    public static class WindowStyle {
        public o1.l_2 background;
        public BitmapFont titleFont;
    }

    private final Label titleLabel;
    private final Table titleTable = new Table();

    public Window(String title, WindowStyle style) {
        titleLabel = new Label(title, null);
        T0(style.background);
    }

    /** getTitleLabel */
    public Label w1() {
        return titleLabel;
    }

    /** getTitleTable */
    public Table x1() {
        return titleTable;
    }

    public Table getTitleTable() {
        return titleTable;
    }

    public Label getTitleLabel() {
        return titleLabel;
    }
}
