// Stand-in for LibGDX's Music (the object the asset manager loads for a music file): keeps its playing and
// looping state; nothing is heard.
package com.badlogic.gdx.audio;

public class Music {
    private boolean playing, looping;

    public void play() {
        playing = true;
    }

    public void stop() {
        playing = false;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isLooping() {
        return looping;
    }
}
