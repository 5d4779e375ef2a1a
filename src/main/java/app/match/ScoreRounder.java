package app.match;

/**
 * Rounds a strength share to goals, half up. A share of NaN (both strengths 0) gives 0.
 */
public class ScoreRounder {

    public int round(double share) {
	return Double.isNaN(share) ? 0 : (int) Math.round(share);
    }
}
