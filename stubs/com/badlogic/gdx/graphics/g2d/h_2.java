// Stand-in for LibGDX's SpriteBatch: draws nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Matrix4;

public class h_2 {
    /** begin */
    public void B() {
    }

    /** end */
    public void h() {
    }

    /** setProjectionMatrix */
    public void N(Matrix4 projection) {
    }

    /** dispose */
    public void a() {
    }

    /** draw(texture, x, y) */
    public void m(Texture texture, float x, float y) {
    }

    /** draw(texture, x, y, width, height) */
    public void n(Texture texture, float x, float y, float width, float height) {
    }

    /** draw(region, x, y) */
    public void v(TextureRegion region, float x, float y) {
    }

    /** draw(region, x, y, width, height) */
    public void E(TextureRegion region, float x, float y, float width, float height) {
    }

    /** draw(texture, x, y, originX, originY, width, height, scaleX, scaleY, rotation, srcX, srcY, srcWidth, srcHeight, flipX, flipY) */
    public void s(Texture texture, float x, float y, float originX, float originY, float width, float height,
            float scaleX, float scaleY, float rotation, int srcX, int srcY, int srcWidth, int srcHeight,
            boolean flipX, boolean flipY) {
    }
}
