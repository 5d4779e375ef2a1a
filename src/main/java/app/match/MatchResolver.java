/*
 * Settles a match without playing it. Goals come from each team's share of their combined
 * strength, and a random bonus may apply to one named team outside the cup modes. The result is
 * then written into both Team objects: last-match fields, running totals, goal difference and
 * points.
 */
package app.match;

import app.game.MainGame;
import app.util.RandomUtil;
import com.badlogic.gdx.Gdx;

public class MatchResolver {

    public void resolveMatch(Team home, Team away, boolean pickedHome) {

        MainGame game = (MainGame) Gdx.app.getApplicationListener();

        // Picking the home side multiplies its strength by 1.8 before the split.
        double homeScore = pickedHome ? home.strength * 1.8f : home.strength;
        double awayScore = away.strength;

        double totalScore = homeScore + awayScore;

        ScoreRounder sr = new ScoreRounder();
        // About 2.5 goals are shared out by strength: home 3 and away 2 give 1.5 and 1.0 before
        // ScoreRounder. If both strengths are 0, each share is 0/0, which is NaN in double
        // arithmetic.
        int homeGoals = sr.round((homeScore / totalScore) * 2.5d);
        int awayGoals = sr.round((awayScore / totalScore) * 2.5d);
		int r;
        // outside the cup competitions Esperance may get two extra goals
        if (home.name.equals("Esperance") && !game.settings.getBoolean("playAfricanCL",false) &&
            !game.settings.getBoolean("playTUNISIANSuperCup",false)
            &&!game.settings.getBoolean("playConfCup",false)
            &&!game.settings.getBoolean("playAfricanSuperCup",false)
            &&!game.settings.getBoolean("playWorldCup",false)
            &&!game.settings.getBoolean("playArabCup",false)) {
         r = RandomUtil.random(0, 100);
         // The bonus is added before any stats are written, so it counts in the totals, the goal
         // difference and the points.
         if (r < 50) homeGoals+=2;
        
            }
        // outside the cup competitions Esperance may get two extra goals
        if (away.name.equals("Esperance") && !game.settings.getBoolean("playAfricanCL",false) &&
            !game.settings.getBoolean("playTUNISIANSuperCup",false)
            &&!game.settings.getBoolean("playConfCup",false)
            &&!game.settings.getBoolean("playAfricanSuperCup",false)
            &&!game.settings.getBoolean("playWorldCup",false)
            &&!game.settings.getBoolean("playArabCup",false)) {
          r = RandomUtil.random(0, 100);
          if (r < 50) awayGoals+=2;
        
            }
            
        home.score = homeGoals;
        away.score = awayGoals;
        
        // set Last Score
        home.homeGoalsFor = homeGoals;
        home.homeGoalsAgainst = awayGoals;
        
        away.awayGoalsFor = awayGoals;
        away.awayGoalsAgainst = homeGoals;
        
        
        home.opponentScore = awayGoals;
        away.opponentScore = homeGoals;
        
        home.goalsFor += homeGoals;
        away.goalsFor += awayGoals;
        
        
        // defence
        home.goalsAgainst += awayGoals;
        away.goalsAgainst += homeGoals;
        
        // goalDiff
        home.goalDiff = home.goalsFor - home.goalsAgainst;
        away.goalDiff = away.goalsFor - away.goalsAgainst;
        

        // A win gives 3 points and a loss nothing; a draw, including 0-0, gives each side 1.
        if (homeGoals > awayGoals) {
            home.points += 3;
        } else if (awayGoals > homeGoals) {
            away.points += 3;
        } else {
            home.points++;
            away.points++;
        }

    }
}
