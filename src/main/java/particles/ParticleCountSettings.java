/*
 * Abstract particle-controller component that holds a minimum and maximum particle count and saves
 * and restores both through libGDX Json, each under its field name.
 */
package particles;

import com.badlogic.gdx.graphics.g3d.particles.ParticleControllerComponent;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

public abstract class ParticleCountSettings extends ParticleControllerComponent {
/**
 * Starts at 4, while minParticleCount starts at 0.
 */
public  int maxParticleCount = 4;
public  int minParticleCount;

@Override
public void write(Json json) {
json.writeValue("minParticleCount", this.minParticleCount);
json.writeValue("maxParticleCount", this.maxParticleCount);
}

@Override
public void read(Json json, JsonValue jsonData) {
// Both keys must be present in jsonData, because intValue is called on whatever readValue returns.
this.minParticleCount = json.readValue("minParticleCount", int.class, jsonData).intValue();
this.maxParticleCount = json.readValue("maxParticleCount", int.class, jsonData).intValue();
}
}
