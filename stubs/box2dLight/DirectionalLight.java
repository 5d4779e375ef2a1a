// Stand-in for box2dlights' DirectionalLight: keeps what is set, lights nothing.
package box2dLight;

import com.badlogic.gdx.graphics.Color;

/**
 * Unlike box2dlights, building this light registers nothing with the RayHandler.
 */
public class DirectionalLight extends Light {
    private final RayHandler rayHandler;
    private final int rays;
    private final Color color;
    private final float direction;
    private int softnessLength;
    private boolean soft;

    public DirectionalLight(RayHandler rayHandler, int rays, Color color, float directionDegree) {
        this.rayHandler = rayHandler;
        this.rays = rays;
        this.color = color;
        this.direction = directionDegree;
    }

    public void setSoftnessLength(int softnessLength) {
        this.softnessLength = softnessLength;
    }

    public void setSoft(boolean soft) {
        this.soft = soft;
    }
}
