// Stand-in for LibGDX's Dialog: show adds it to the stage's root, hide takes it out.
package com.badlogic.gdx.scenes.scene2d.ui;

public class Dialog extends Window {
    public Dialog(String title, WindowStyle style) {
        super(title, style);
    }

    /** show(stage) */
    public Dialog G1(l1.h_2 stage) {
        stage.R(this);
        return this;
    }

    /** hide */
    public void C1() {
        removeFromParent();
    }
}
