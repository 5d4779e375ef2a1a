// Stand-in for LibGDX's AssetManager: loads one queued file per update (sounds, music, atlases, textures);
// get refuses an asset that is not loaded, and loading refuses a file that does not exist.
package com.badlogic.gdx.assets;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

public class AssetManager {
    private final ArrayDeque<Object[]> queue = new ArrayDeque<>();
    private final Map<String, Object> loaded = new HashMap<>();

    public void load(String path, Class<?> type) {
        queue.add(new Object[] { path, type });
    }

    /** Loads the next queued file; true once everything queued is loaded. */
    public boolean update() {
        Object[] next = queue.poll();
        if (next != null) {
            String path = (String) next[0];
            if (!loaded.containsKey(path))
                loaded.put(path, load(new FileHandle(path), (Class<?>) next[1]));
        }
        return queue.isEmpty();
    }

    private static Object load(FileHandle file, Class<?> type) {
        if (type == TextureAtlas.class)
            return new TextureAtlas(file);
        if (type == Texture.class)
            return new Texture(file);
        if (!file.exists())
            throw new RuntimeException("File not found: " + file.path());
        if (type == Sound.class)
            return new Sound();
        if (type == Music.class)
            return new Music();
        throw new RuntimeException("No loader for type: " + type.getName());
    }

    /** 0 to 1. */
    public float getProgress() {
        int total = loaded.size() + queue.size();
        return total == 0 ? 1 : loaded.size() / (float) total;
    }

    public <T> T get(String path, Class<T> type) {
        return type.cast(get(path));
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String path) {
        Object asset = loaded.get(path);
        if (asset == null)
            throw new RuntimeException("Asset not loaded: " + path);
        return (T) asset;
    }

    public void dispose() {
        queue.clear();
        loaded.clear();
    }
}
