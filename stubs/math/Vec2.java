// Stand-in for LibGDX's Vector2 under the real member names (middle of the chain g1.Vec2 <- math.Vec2 <- g1.m_2).
package math;

public class Vec2 extends g1.Vec2 {
    public Vec2() {
    }

    public Vec2(float x, float y) {
        super(x, y);
    }

    public Vec2 set(float x, float y) {
        d(x, y);
        return this;
    }

    public Vec2 setZero() {
        return set(0, 0);
    }

    public Vec2 add(float x, float y) {
        return set(l + x, m + y);
    }

    @Override
    public Vec2 d(float x, float y) {
        super.d(x, y);
        return this;
    }

    @Override
    public Vec2 c(float s) {
        super.c(s);
        return this;
    }
}
