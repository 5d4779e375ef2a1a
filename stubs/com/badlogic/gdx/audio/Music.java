// Stand-in for LibGDX's Music: keeps its playing and looping state; nothing is heard.
package com.badlogic.gdx.audio;

public interface Music {
    void play();

    void stop();

    boolean isPlaying();

    boolean isLooping();
}
