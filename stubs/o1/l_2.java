// Stand-in for LibGDX's TextureRegionDrawable (short name): keeps its region; draws nothing.
package o1;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class l_2 {
    private final TextureRegion region;

    public l_2(TextureRegion region) {
        this.region = region;
    }

    public TextureRegion getRegion() {
        return region;
    }
}
