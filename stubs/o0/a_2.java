// Stand-in for LibGDX's Music under its short name (the object the asset manager loads for a music file).
package o0;

import com.badlogic.gdx.audio.Music;

public class a_2 implements Music {
    private boolean playing, looping;

    @Override
    public void play() {
        playing = true;
    }

    /** play */
    public void e() {
        play();
    }

    @Override
    public void stop() {
        playing = false;
    }

    /** setLooping */
    public void i(boolean looping) {
        this.looping = looping;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public boolean isLooping() {
        return looping;
    }
}
