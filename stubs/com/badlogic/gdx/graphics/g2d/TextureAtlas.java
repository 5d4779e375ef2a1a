// Stand-in for LibGDX's TextureAtlas: reads a text atlas (pages, then their regions) and loads each page's image size.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import java.util.HashMap;
import java.util.Map;

public class TextureAtlas {
    private final Map<String, AtlasRegion> regions = new HashMap<>();

    public TextureAtlas(FileHandle packFile) {
        String path = packFile.path();
        String folder = path.substring(0, path.lastIndexOf('/') + 1);
        Texture page = null;
        String region = null;
        int x = 0, y = 0;
        boolean newPage = true;
        for (String line : packFile.readString().split("\r?\n")) {
            String t = line.trim();
            if (t.isEmpty()) {
                newPage = true;
            } else if (newPage) {
                page = new Texture(new FileHandle(folder + t));
                newPage = false;
                region = null;
            } else if (line.charAt(0) > ' ') {
                if (!t.contains(":"))
                    region = t;
            } else if (region != null && t.startsWith("xy:")) {
                int[] v = pair(t);
                x = v[0];
                y = v[1];
            } else if (region != null && t.startsWith("size:")) {
                int[] v = pair(t);
                regions.putIfAbsent(region, new AtlasRegion(page, x, y, v[0], v[1]));
            }
        }
    }

    private static int[] pair(String line) {
        String[] v = line.substring(line.indexOf(':') + 1).split(",");
        return new int[] { Integer.parseInt(v[0].trim()), Integer.parseInt(v[1].trim()) };
    }

    /** Null for a name the atlas does not hold. */
    public AtlasRegion findRegion(String name) {
        return regions.get(name);
    }

    /** A region of an atlas page, with its place on the page. */
    public static class AtlasRegion extends TextureRegion {
        AtlasRegion(Texture page, int x, int y, int width, int height) {
            super(page, x, y, width, height);
        }

        public int getRegionX() {
            return x;
        }

        public int getRegionY() {
            return y;
        }
    }
}
