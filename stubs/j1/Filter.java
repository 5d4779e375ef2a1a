// Stand-in for LibGDX's Box2D Filter under short names: a categoryBits, b maskBits.
package j1;

public class Filter {
    public short a = 0x0001, b = -1;
}
