// Stand-in for LibGDX's VertexAttribute: one mesh attribute (usage, component count, alias); the mesh draws nothing.
package com.badlogic.gdx.graphics;

public class VertexAttribute {
    public VertexAttribute(int usage, int numComponents, String alias) {
    }
}
