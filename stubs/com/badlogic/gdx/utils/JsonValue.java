// Stand-in for LibGDX's JsonValue: the parsed JSON object handed to a ParticleComponent's read.
package com.badlogic.gdx.utils;

import com.google.gson.JsonObject;

public class JsonValue {
    final JsonObject object;

    JsonValue(JsonObject object) {
        this.object = object;
    }
}
