// Stand-in for LibGDX's Json, handed on to Gson: plain objects and arrays as their fields (nulls kept);
// a components.ParticleComponent is written and read through its own write and read.
package com.badlogic.gdx.utils;

import com.badlogic.gdx.graphics.g3d.particles.ParticleControllerComponent;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class Json {
    private final Gson gson = new GsonBuilder().serializeNulls().serializeSpecialFloatingPointValues().create();
    private JsonObject current;

    public String toJson(Object object, Class<?> type) {
        if (!(object instanceof ParticleControllerComponent))
            return gson.toJson(object, type);
        current = new JsonObject();
        ((ParticleControllerComponent) object).write(this);
        return current.toString();
    }

    public <T> T fromJson(Class<T> type, String text) {
        if (!ParticleControllerComponent.class.isAssignableFrom(type))
            return gson.fromJson(text, type);
        try {
            java.lang.reflect.Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            T object = constructor.newInstance();
            ((ParticleControllerComponent) object).read(this, new JsonValue(JsonParser.parseString(text).getAsJsonObject()));
            return object;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create " + type.getName(), e);
        }
    }

    /** Inside write: one named value of the object being written. */
    public void writeValue(String name, Object value) {
        current.add(name, gson.toJsonTree(value));
    }

    /** Inside read: one named value of the object being read. */
    public <T> T readValue(String name, Class<T> type, JsonValue data) {
        return gson.fromJson(data.object.get(name), type);
    }
}
