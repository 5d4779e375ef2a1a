package app.match;

import com.badlogic.gdx.math.Vector2;

/**
 * A rectangle in pixels: l, m its corner, n, o its width and height.
 */
public class Zone {
    public float l, m, n, o;

    public Zone(float x, float y, float width, float height) {
	e(x, y, width, height);
    }

    public Zone e(float x, float y, float width, float height) {
	l = x;
	m = y;
	n = width;
	o = height;
	return this;
    }

    /** Whether the point lies inside or on the edge. */
    public boolean b(Vector2 point) {
	return point.x >= l && point.x <= l + n && point.y >= m && point.y <= m + o;
    }

    /**
     * Where the segment from point to from crosses the zone's edge, the crossing nearest point; null
     * when it crosses none.
     */
    public Vector2 intersection(Vector2 point, Vector2 from) {
	float dx = from.x - point.x;
	float dy = from.y - point.y;
	float best = 2;
	for (float x : new float[] { l, l + n }) {
	    float t = (x - point.x) / dx;
	    best = nearer(t, point.y + t * dy, m, m + o, best);
	}
	for (float y : new float[] { m, m + o }) {
	    float t = (y - point.y) / dy;
	    best = nearer(t, point.x + t * dx, l, l + n, best);
	}
	return best > 1 ? null : new Vector2(point.x + best * dx, point.y + best * dy);
    }

    /** t if the segment meets the edge at t (0 to 1, along the edge's span) nearer than best. */
    private static float nearer(float t, float along, float from, float to, float best) {
	return t >= 0 && t <= 1 && t < best && along >= from && along <= to ? t : best;
    }
}
