// Stand-in for LibGDX's AndroidApplicationConfiguration: keeps what is set.
package com.badlogic.gdx.backends.android;

public class AndroidApplicationConfiguration {
    public boolean useAccelerometer = true;
    public boolean useCompass = true;
}
