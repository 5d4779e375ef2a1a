// Stand-in for LibGDX's Graphics (type of Gdx.graphics); the Android backend stand-in implements it.
package com.badlogic.gdx;

public interface Graphics {
    float getDeltaTime();   // seconds
    int getWidth();
    int getHeight();
}
