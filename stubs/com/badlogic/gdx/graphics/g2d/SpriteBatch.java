// Stand-in for LibGDX's SpriteBatch: draws nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Matrix4;

public class SpriteBatch {
    /**
     * Nothing is checked here, whereas LibGDX's SpriteBatch throws on a nested begin, an unmatched
     * end, or a draw outside begin and end.
     */
    public void begin() {
    }

    public void end() {
    }

    public void setProjectionMatrix(Matrix4 projection) {
    }

    public void dispose() {
    }

    public void draw(Texture texture, float x, float y) {
    }

    public void draw(Texture texture, float x, float y, float width, float height) {
    }

    public void draw(TextureRegion region, float x, float y) {
    }

    public void draw(TextureRegion region, float x, float y, float width, float height) {
    }

    public void draw(Texture texture, float x, float y, float originX, float originY, float width, float height,
            float scaleX, float scaleY, float rotation, int srcX, int srcY, int srcWidth, int srcHeight,
            boolean flipX, boolean flipY) {
    }
}
