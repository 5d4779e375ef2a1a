// Stand-in for LibGDX's Texture: keeps the size (from the PNG header or the Pixmap); nothing is drawn.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.files.FileHandle;

public class Texture {
    public enum TextureFilter { Linear }

    private final int width, height;
    private boolean disposed;

    public Texture(FileHandle file) {
        byte[] png = file.readBytes();
        // Only PNG is accepted, and it is read for its size alone, whereas LibGDX's Texture also
        // loads JPEG and BMP.
        if (png.length < 24 || png[1] != 'P' || png[2] != 'N' || png[3] != 'G')
            throw new RuntimeException("Not a PNG file: " + file.path());
        width = readInt(png, 16);
        height = readInt(png, 20);
    }

    public Texture(Pixmap pixmap) {
        width = pixmap.width;
        height = pixmap.height;
    }

    private static int readInt(byte[] b, int at) {
        return (b[at] & 255) << 24 | (b[at + 1] & 255) << 16 | (b[at + 2] & 255) << 8 | (b[at + 3] & 255);
    }

    public void setFilter(TextureFilter min, TextureFilter mag) {
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void bind() {
    }

    public void dispose() {
        disposed = true;
    }
}
