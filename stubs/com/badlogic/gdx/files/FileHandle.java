// Stand-in for LibGDX's FileHandle (internal files only): reads the asset from the class path, where the build
// puts src/main/assets, falling back to the folder src/main/assets under the working directory.
package com.badlogic.gdx.files;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FileHandle {
    private final String path;

    public FileHandle(String path) {
        this.path = path;
    }

    public String path() {
        return path;
    }

    public boolean exists() {
        return url() != null || file().isFile();
    }

    /** The whole file; throws when it does not exist. */
    public byte[] readBytes() {
        try {
            URL url = url();
            if (url == null)
                return Files.readAllBytes(file().toPath());
            try (InputStream in = url.openStream()) {
                return in.readAllBytes();
            }
        } catch (IOException e) {
            throw new RuntimeException("Error reading file: " + path, e);
        }
    }

    public String readString() {
        return new String(readBytes(), StandardCharsets.UTF_8);
    }

    private URL url() {
        ClassLoader loader = FileHandle.class.getClassLoader();
        return loader == null ? null : loader.getResource(path);
    }

    private File file() {
        return new File("src/main/assets", path);
    }
}
