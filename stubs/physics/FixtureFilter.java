// Stand-in for LibGDX's Box2D Filter (category and mask bits).
package physics;

public class FixtureFilter {
    public short categoryBits = 0x0001, maskBits = -1;
}
