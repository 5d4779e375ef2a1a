// Stand-in for LibGDX's Input (type of Gdx.input); the Android backend stand-in implements it.
package com.badlogic.gdx;

public interface Input {
    void setCatchBackKey(boolean catchBack);
    boolean isCatchBackKey();
    void setInputProcessor(InputProcessor processor);
    void vibrate(int milliseconds);
}
