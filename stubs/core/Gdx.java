// Stand-in for LibGDX's Gdx statics under the name core.Gdx; set by backend.GameActivity.initializeForView.
package core;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.graphics.GL20;

public class Gdx {
    public static Application app;
    public static GL20 gl;
    public static GL20 gl20;
}
