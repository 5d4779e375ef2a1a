// Stand-in for LibGDX's Files (type of Gdx.files): internal paths name files in the assets.
package com.badlogic.gdx;

import com.badlogic.gdx.files.FileHandle;

public class Files {
    public FileHandle internal(String path) { return new FileHandle(path); }
}
