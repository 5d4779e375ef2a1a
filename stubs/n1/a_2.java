// Stand-in for LibGDX's Image (short names): keeps the drawable it shows; its size is only what
// the code sets.
package n1;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class a_2 extends Actor {
    private o1.l_2 drawable;

    public a_2(TextureRegion region) {
        drawable = new o1.l_2(region);
    }

    /** An image of a whole texture (the dim overlays); it keeps no region. */
    public a_2(Texture texture) {
    }

    /** setDrawable */
    public void u0(o1.l_2 drawable) {
        this.drawable = drawable;
    }

    public o1.l_2 getDrawable() {
        return drawable;
    }
}
