// Stand-in for LibGDX's Box2D Filter (category and mask bits).
package com.badlogic.gdx.physics.box2d;

public class Filter {
    public short categoryBits = 0x0001, maskBits = -1;
}
