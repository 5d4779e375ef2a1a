// Stand-in for LibGDX's Dialog: show adds it to the stage's root, hide takes it out.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Stage;

public class Dialog extends Window {
    public Dialog(String title, WindowStyle style) {
        super(title, style);
    }

    public Dialog show(Stage stage) {
        stage.addActor(this);
        return this;
    }

    public void hide() {
        removeFromParent();
    }
}
