// Stand-in for LibGDX's Vector2 (base of the one Vector2 chain: g1.Vec2 <- math.Vec2 <- g1.m_2); fields l, m are x, y.
package g1;

public class Vec2 {
    public float l, m;

    public Vec2() {
    }

    public Vec2(float x, float y) {
        l = x;
        m = y;
    }

    /** set(x, y) */
    public Vec2 d(float x, float y) {
        l = x;
        m = y;
        return this;
    }

    /** scl(s) */
    public Vec2 c(float s) {
        l *= s;
        m *= s;
        return this;
    }
}
