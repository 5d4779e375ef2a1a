// Stand-in for LibGDX's StretchViewport: the world size given (440 x 740 here) over the whole screen.
package s1;

public class a_2 extends c_2 {
    public a_2(float worldWidth, float worldHeight, s0.f_2 camera) {
        super(worldWidth, worldHeight);
    }
}
