// Stand-in for LibGDX's Sound: play returns an id; nothing is heard.
package com.badlogic.gdx.audio;

public interface Sound {
    long play();
}
