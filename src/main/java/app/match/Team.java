package app.match;

/**
 * A club in a competition: name, seed (its row in the team file), strength, and its record. Stored
 * as JSON rows and tables by field name, so the fields are the stored keys.
 */
public class Team {
    public String name;
    public int seed;
    public float strength;
    public int points, goalsFor, goalsAgainst, goalDiff, score, opponentScore, homeGoalsFor,
	    homeGoalsAgainst, awayGoalsFor, awayGoalsAgainst;

    public Team() {
    }

    public Team(String name, int seed, float strength) {
	this.name = name;
	this.seed = seed;
	this.strength = strength;
    }
}
