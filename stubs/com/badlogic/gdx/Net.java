// Stand-in for LibGDX's Net (type of Gdx.net); the Android backend stand-in implements it.
package com.badlogic.gdx;

public interface Net {
    void openURI(String uri);
}
