// Stand-in for LibGDX's Preferences, kept in the Android host's SharedPreferences of one name.
package com.badlogic.gdx;

import android.content.SharedPreferences;

public class Preferences {
    private final SharedPreferences shared;
    private SharedPreferences.Editor editor;

    public Preferences(SharedPreferences shared) { this.shared = shared; }

    private SharedPreferences.Editor edit() {
        if (editor == null) editor = shared.edit();
        return editor;
    }

    /**
     * These puts return nothing, whereas LibGDX's return the Preferences so that calls can be
     * chained.
     */
    public void putString(String key, String value) { edit().putString(key, value); }
    public void putBoolean(String key, boolean value) { edit().putBoolean(key, value); }
    public void putInteger(String key, int value) { edit().putInt(key, value); }
    public void putFloat(String key, float value) { edit().putFloat(key, value); }

    public void flush() {
        if (editor != null) editor.commit();
        editor = null;
    }

    public String getString(String key) { return shared.getString(key, ""); }
    public String getString(String key, String defValue) { return shared.getString(key, defValue); }
    public boolean getBoolean(String key, boolean defValue) { return shared.getBoolean(key, defValue); }
    public int getInteger(String key) { return shared.getInt(key, 0); }
    public float getFloat(String key) { return shared.getFloat(key, 0f); }
}
