// Stand-in for LibGDX's Vector2 (most derived of the chain g1.Vec2 <- math.Vec2 <- g1.m_2; engine methods return it).
package g1;

public class m_2 extends math.Vec2 {
    public m_2() {
    }

    public m_2(float x, float y) {
        super(x, y);
    }

    /** set(Vector2) */
    public m_2 e(m_2 v) {
        return d(v.l, v.m);
    }

    @Override
    public m_2 d(float x, float y) {
        super.d(x, y);
        return this;
    }

    @Override
    public m_2 c(float s) {
        super.c(s);
        return this;
    }

    @Override
    public m_2 set(float x, float y) {
        super.set(x, y);
        return this;
    }
}
