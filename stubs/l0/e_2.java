// Stand-in for LibGDX's AssetManager: loads one queued file per update (sounds, music, atlases, textures);
// get refuses an asset that is not loaded, and loading refuses a file that does not exist.
package l0;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

public class e_2 {
    private final ArrayDeque<Object[]> queue = new ArrayDeque<>();
    private final Map<String, Object> loaded = new HashMap<>();

    /** load(path, type) */
    public void Y(String path, Class<?> type) {
        queue.add(new Object[] { path, type });
    }

    /** update: loads the next queued file; true once everything queued is loaded */
    public boolean g0() {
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
        if (type == o0.b_2.class)
            return new o0.b_2();
        if (type == o0.a_2.class)
            return new o0.a_2();
        throw new RuntimeException("No loader for type: " + type.getName());
    }

    /** getProgress, 0 to 1 */
    public float R() {
        int total = loaded.size() + queue.size();
        return total == 0 ? 1 : loaded.size() / (float) total;
    }

    /** get(path, type) */
    public <T> T w(String path, Class<T> type) {
        return type.cast(get(path));
    }

    public <T> T get(String path, Class<T> type) {
        return w(path, type);
    }

    /** get(path) */
    public <T> T v(String path) {
        return get(path);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String path) {
        Object asset = loaded.get(path);
        if (asset == null)
            throw new RuntimeException("Asset not loaded: " + path);
        return (T) asset;
    }

    /** dispose */
    public void a() {
        queue.clear();
        loaded.clear();
    }
}
