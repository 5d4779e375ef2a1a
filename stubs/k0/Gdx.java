// Stand-in for LibGDX's Gdx statics (short names, with the app); shares k0.i_2's fields.
package k0;

import com.badlogic.gdx.Application;

public class Gdx extends i_2 {
    public static Application a;
}
