// Stand-in for LibGDX's particle controller component, as far as it is Json-serializable (write and read).
package com.badlogic.gdx.graphics.g3d.particles;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

public abstract class ParticleControllerComponent {
    public abstract void write(Json json);

    public abstract void read(Json json, JsonValue jsonData);
}
