// Stand-in for LibGDX's InputEvent (short name): type, stage coordinates, pointer and button.
// Joined with the real names: Event <- l1.f_2 <- InputEvent.
package l1;

import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

public class f_2 extends Event {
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
