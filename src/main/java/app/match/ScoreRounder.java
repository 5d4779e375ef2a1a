package app.match;

/**
 * Rounds a strength share to goals, half up.
 */
public class ScoreRounder {

    public int round(double share) {
	return (int) Math.round(share);
    }
}
