// Stand-in for box2dlights' DirectionalLight: keeps what is set, lights nothing.
package l5;

import com.badlogic.gdx.graphics.Color;

public class b_2 extends Level {
    private final e_2 rayHandler;
    private final int rays;
    private final Color color;
    private final float direction;
    private int softnessLength;
    private boolean flag;

    public b_2(e_2 rayHandler, int rays, Color color, float directionDegree) {
        this.rayHandler = rayHandler;
        this.rays = rays;
        this.color = color;
        this.direction = directionDegree;
    }

    /** setSoftnessLength */
    public void Q(int softnessLength) {
        this.softnessLength = softnessLength;
    }

    /** a light flag the code sets (soft, static or x-ray): kept */
    public void P(boolean flag) {
        this.flag = flag;
    }
}
