// Stand-in for LibGDX's Sound (the object the asset manager loads for a sound file): play returns an id;
// nothing is heard.
package com.badlogic.gdx.audio;

public class Sound {
    private long lastId;

    public long play() {
        return ++lastId;
    }
}
