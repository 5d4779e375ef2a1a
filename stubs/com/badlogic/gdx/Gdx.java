// Stand-in for LibGDX's Gdx statics (real names); set by backend.GameActivity.initializeForView.
package com.badlogic.gdx;

public class Gdx {
    public static Input input;
    public static com.badlogic.gdx.graphics.GL20 gl;
    public static Files files;
}
