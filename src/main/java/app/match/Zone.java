package app.match;

import com.badlogic.gdx.math.Vector2;

/**
 * A rectangle in pixels: x, y its corner.
 */
public class Zone {
    public float x, y, width, height;

    public Zone(float x, float y, float width, float height) {
	set(x, y, width, height);
    }

    public Zone set(float x, float y, float width, float height) {
	this.x = x;
	this.y = y;
	this.width = width;
	this.height = height;
	return this;
    }

    /** Whether the point lies inside or on the edge. */
    public boolean contains(Vector2 point) {
	return point.x >= x && point.x <= x + width && point.y >= y && point.y <= y + height;
    }

    /**
     * Where the segment from point to from crosses the zone's edge, the crossing nearest point; null
     * when it crosses none.
     */
    public Vector2 intersection(Vector2 point, Vector2 from) {
	float dx = from.x - point.x;
	float dy = from.y - point.y;
	float best = 2;
	for (float edgeX : new float[] { x, x + width }) {
	    float t = (edgeX - point.x) / dx;
	    best = nearer(t, point.y + t * dy, y, y + height, best);
	}
	for (float edgeY : new float[] { y, y + height }) {
	    float t = (edgeY - point.y) / dy;
	    best = nearer(t, point.x + t * dx, x, x + width, best);
	}
	return best > 1 ? null : new Vector2(point.x + best * dx, point.y + best * dy);
    }

    /** t if the segment meets the edge at t (0 to 1, along the edge's span) nearer than best. */
    private static float nearer(float t, float along, float from, float to, float best) {
	return t >= 0 && t <= 1 && t < best && along >= from && along <= to ? t : best;
    }
}
