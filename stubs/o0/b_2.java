// Stand-in for LibGDX's Sound under its short name (the object the asset manager loads for a sound file).
package o0;

import com.badlogic.gdx.audio.Sound;

public class b_2 implements Sound {
    private long lastId;

    @Override
    public long play() {
        return ++lastId;
    }

    /** play */
    public long e() {
        return play();
    }
}
