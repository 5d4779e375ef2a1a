// Stand-in for LibGDX's ScrollPane: holds its widget as its child; no scrolling.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class ScrollPane extends Actor {
    public ScrollPane(Table widget) {
        addChild(widget);
    }

    public void setScrollingDisabled(boolean x, boolean y) {
    }
}
