package app.match;

import g1.Vec2;
import g1.m_2;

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
    public boolean b(Vec2 point) {
	return point.l >= l && point.l <= l + n && point.m >= m && point.m <= m + o;
    }

    /**
     * Where the segment from point to from crosses the zone's edge, the crossing nearest point; null
     * when it crosses none.
     */
    public m_2 intersection(Vec2 point, Vec2 from) {
	float dx = from.l - point.l;
	float dy = from.m - point.m;
	float best = 2;
	for (float x : new float[] { l, l + n }) {
	    float t = (x - point.l) / dx;
	    best = nearer(t, point.m + t * dy, m, m + o, best);
	}
	for (float y : new float[] { m, m + o }) {
	    float t = (y - point.m) / dy;
	    best = nearer(t, point.l + t * dx, l, l + n, best);
	}
	return best > 1 ? null : new m_2(point.l + best * dx, point.m + best * dy);
    }

    /** t if the segment meets the edge at t (0 to 1, along the edge's span) nearer than best. */
    private static float nearer(float t, float along, float from, float to, float best) {
	return t >= 0 && t <= 1 && t < best && along >= from && along <= to ? t : best;
    }
}
