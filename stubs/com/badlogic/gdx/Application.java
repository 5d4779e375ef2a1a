// Stand-in for LibGDX's Application (type of Gdx.app); the Android backend stand-in implements it.
package com.badlogic.gdx;

public interface Application {
    ApplicationListener getApplicationListener();
    Preferences getPreferences(String name);
    void postRunnable(Runnable runnable);

}
