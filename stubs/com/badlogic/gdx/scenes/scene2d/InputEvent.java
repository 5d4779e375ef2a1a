// Stand-in for LibGDX's InputEvent: type, stage coordinates, pointer and button.
package com.badlogic.gdx.scenes.scene2d;

public class InputEvent extends Event {
    /**
     * Touch types only; LibGDX also has key, enter, exit and scroll types.
     */
    public enum Type { touchDown, touchUp, touchDragged }

    InputEvent.Type type;
    float stageX, stageY;
    int pointer, button;

    public void setType(InputEvent.Type type) {
        this.type = type;
    }

    public InputEvent.Type getType() {
        return type;
    }

    public void setStageX(float stageX) {
        this.stageX = stageX;
    }

    public void setStageY(float stageY) {
        this.stageY = stageY;
    }

    public void setPointer(int pointer) {
        this.pointer = pointer;
    }

    public void setButton(int button) {
        this.button = button;
    }

    /** The event type's name, e.g. "touchDown". */
    @Override
    public String toString() {
        return String.valueOf(type);
    }
}
