/*
 * Key-value store for game settings and Team rows or tables, with a put and a get for each type
 * plus flush; only getBoolean takes a default for a missing key.
 */
package app.game;

import app.match.Team;

public interface SettingsStore {
    void putString(String key, String value);
    void putBoolean(String key, boolean value);
    void putInteger(String key, int value);
    void putFloat(String key, Float value);
    void putRow(String key, Team[] value);
    void putTable(String key, Team[][] value);
    void flush();

    String getString(String key);
    boolean getBoolean(String key, boolean defValue);
    int getInteger(String key);
    Float getFloat(String key);
    Team[] getRow(String key);
    Team[][] getTable(String key);
}
