/*
 * Draws the match scoreboard onto a SpriteBatch in one of two layouts chosen by cupMode. In cup
 * mode it draws both team-name regions rotated 90 degrees, each with a column of five kick slots.
 * Each recorded kick is marked as a cross for 0 or a circle for any other value, and a sixth slot
 * is added when showExtraKick is set. Otherwise it draws the clock text from setTime, a match
 * label, both team names scaled down by 1.3 with a grass overlay on five stadiums, and the two
 * scores. Kicks are appended through addTeam1Kick and addTeam2Kick.
 */
package app.match;

import app.game.MainGame;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import java.util.ArrayList;

public class ScoreBoard extends Table {

    /**
     * Scores are written from outside and drawn as text only in the non-cup layout.
     */
    public int team1Score, team2Score;
    private String timeText;
    private float textX, textY;
    public boolean cupMode, showExtraKick;

    private GlyphLayout layout;
    private MainGame game;

    /**
     * The name regions are set only when playMode is Tour or Friendly, and both layouts draw them,
     * so one of those modes is required.
     */
    private AtlasRegion team1Name, team2Name,
	    matchLabel, grassTexture,
	    whiteCircleTexture, whiteCrossTexture,
	    emptyCircleTexture;

    private BitmapFont font;
    private String stadiumName;
    public ArrayList<Integer> team1Kicks, team2Kicks;

    public ScoreBoard() {
	timeText = "";
	layout = new GlyphLayout();
	game = ((MainGame) Gdx.app.getApplicationListener());
	// The font comes from game, so the filter and white colour set here apply to every user of
	// that font.
	font = game.smallFont;
	Texture texture = font.getRegion().getTexture();

	texture.setFilter(Texture.TextureFilter.Linear,
		Texture.TextureFilter.Linear);
	font.setColor(1, 1, 1, 1);

	if (game.settings.getString("playMode").equals("Tour")) {
	    team1Name = game.atlas
		    .findRegion(game.settings.getString("team1NameTour") + "TextCup");
	    team2Name = game.atlas
		    .findRegion(game.settings.getString("team2NameTour") + "TextCup");
	} else if (game.settings.getString("playMode")
		.equals("Friendly")) {
	    team1Name = game.atlas
		    .findRegion(game.settings.getString("nameTeam1") + "TextCup");
	    team2Name = game.atlas
		    .findRegion(game.settings.getString("nameTeam2") + "TextCup");
	}

	stadiumName = game.settings.getString("nameStadium");

	matchLabel = game.atlas.findRegion("wa9tMatch");
	grassTexture = game.atlas.findRegion("teamGrass");
	whiteCircleTexture = game.atlas.findRegion("whiteCircle");
	whiteCrossTexture = game.atlas.findRegion("whiteCross");
	emptyCircleTexture = game.atlas.findRegion("emptyCircle");

	// The lists start empty, so cup mode shows only empty slots until kicks are added.
	team1Kicks = new ArrayList<Integer>();
	team2Kicks = new ArrayList<Integer>();
    }

    /**
     * A result of 0 is drawn as a cross and any other value as a circle. Only entries 0 to 4 fill
     * the five slots, and the sixth slot is filled only when exactly six entries are stored.
     */
    public void addTeam1Kick(int result) {
	team1Kicks.add(result);
    }

    public void addTeam2Kick(int result) {
	team2Kicks.add(result);
    }

    public void drawScoreboard(SpriteBatch batch) {

	if (cupMode) {

	    // Draws the region rotated 90 degrees about (82, half its height) at y = 607 minus its
	    // width, so a name 100 pixels wide starts at 507.
	    batch.draw(team2Name.getTexture(), -40, 607
		    - team2Name.getRegionWidth(), 82,
		    team2Name.getRegionHeight() / 2,
		    team2Name.getRegionWidth(),
		    team2Name.getRegionHeight(),
		    1, 1, 90,
		    team2Name.getRegionX(),
		    team2Name.getRegionY(),
		    team2Name.getRegionWidth(),
		    team2Name.getRegionHeight(), false,
		    false);

	    // Team 2 slots step down 29 pixels from y 534, giving 534, 505, 476, 447 and 418, all at x
	    // 70.
	    for (int i = 0; i < 5; i++) {
		float tempY = 534 - i * 29;
		batch.draw(emptyCircleTexture.getTexture(),
			70, tempY,
			emptyCircleTexture.getRegionWidth() / 2,
			emptyCircleTexture.getRegionHeight() / 2,
			emptyCircleTexture.getRegionWidth(),
			emptyCircleTexture.getRegionHeight(),
			1, 1, 90,
			emptyCircleTexture.getRegionX(),
			emptyCircleTexture.getRegionY(),
			emptyCircleTexture.getRegionWidth(),
			emptyCircleTexture.getRegionHeight(),
			false, false);
		if (!(team2Kicks.isEmpty())) {
		    if (i < team2Kicks.size()) {
			// Slots past the recorded count stay as empty circles.
			if (team2Kicks.get(i) == 0) {
			    batch.draw(whiteCrossTexture.getTexture(),
				    70, tempY,
				    whiteCrossTexture.getRegionWidth() / 2,
				    whiteCrossTexture.getRegionHeight() / 2,
				    whiteCrossTexture.getRegionWidth(),
				    whiteCrossTexture.getRegionHeight(),
				    1, 1, 90,
				    whiteCrossTexture.getRegionX(),
				    whiteCrossTexture.getRegionY(),
				    whiteCrossTexture.getRegionWidth(),
				    whiteCrossTexture.getRegionHeight(),
				    false, false);
			} else {
			    batch.draw(whiteCircleTexture.getTexture(),
				    70, tempY,
				    whiteCircleTexture.getRegionWidth() / 2,
				    whiteCircleTexture.getRegionHeight() / 2,
				    whiteCircleTexture.getRegionWidth(),
				    whiteCircleTexture.getRegionHeight(),
				    1, 1, 90,
				    whiteCircleTexture.getRegionX(),
				    whiteCircleTexture.getRegionY(),
				    whiteCircleTexture.getRegionWidth(),
				    whiteCircleTexture.getRegionHeight(),
				    false, false);
			}
		    }
		}
	    }

	    // showExtraKick adds a sixth empty slot at x 100 instead of 70, at y 370 plus
	    // team2Name.getRegionWidth().
	    if (showExtraKick) {
		batch.draw(emptyCircleTexture.getTexture(),
			100,
			370 + team2Name.getRegionWidth(),
			emptyCircleTexture.getRegionWidth() / 2,
			emptyCircleTexture.getRegionHeight() / 2,
			emptyCircleTexture.getRegionWidth(),
			emptyCircleTexture.getRegionHeight(),
			1, 1, 90,
			emptyCircleTexture.getRegionX(),
			emptyCircleTexture.getRegionY(),
			emptyCircleTexture.getRegionWidth(),
			emptyCircleTexture.getRegionHeight(),
			false, false);
		// The sixth mark is read from the last entry only when exactly six kicks are stored; with
		// seven or more, the slot stays empty.
		if (team2Kicks.size() == 6) {

		    if (team2Kicks
			    .get(team2Kicks.size() - 1) == 0) {
			batch.draw(whiteCrossTexture.getTexture(), 100,
				370 + team2Name.getRegionWidth(),
				whiteCrossTexture.getRegionWidth() / 2,
				whiteCrossTexture.getRegionHeight() / 2,
				whiteCrossTexture.getRegionWidth(),
				whiteCrossTexture.getRegionHeight(),
				1, 1, 90,
				whiteCrossTexture.getRegionX(),
				whiteCrossTexture.getRegionY(),
				whiteCrossTexture.getRegionWidth(),
				whiteCrossTexture.getRegionHeight(),
				false, false);
		    } else {
			batch.draw(whiteCircleTexture.getTexture(), 100,
				370 + team2Name.getRegionWidth(),
				whiteCircleTexture.getRegionWidth() / 2,
				whiteCircleTexture.getRegionHeight() / 2,
				whiteCircleTexture.getRegionWidth(),
				whiteCircleTexture.getRegionHeight(),
				1, 1, 90,
				whiteCircleTexture.getRegionX(),
				whiteCircleTexture.getRegionY(),
				whiteCircleTexture.getRegionWidth(),
				whiteCircleTexture.getRegionHeight(),
				false, false);
		    }
		}
	    }

	    // Unlike team 2's name, team 1's name is placed at a fixed y of 243.
	    batch.draw(team1Name.getTexture(), -40, 243,
		    82, team1Name.getRegionHeight() / 2,
		    team1Name.getRegionWidth(),
		    team1Name.getRegionHeight(),
		    1, 1, 90,
		    team1Name.getRegionX(),
		    team1Name.getRegionY(),
		    team1Name.getRegionWidth(),
		    team1Name.getRegionHeight(), false,
		    false);

	    for (int i = 0; i < 5; i++) {
		// Team 1 slots run 320, 291, 262, 233 and 204.
		float tempY = 320 - i * 29;
		batch.draw(emptyCircleTexture.getTexture(),
			70, tempY,
			emptyCircleTexture.getRegionWidth() / 2,
			emptyCircleTexture.getRegionHeight() / 2,
			emptyCircleTexture.getRegionWidth(),
			emptyCircleTexture.getRegionHeight(),
			1, 1, 90,
			emptyCircleTexture.getRegionX(),
			emptyCircleTexture.getRegionY(),
			emptyCircleTexture.getRegionWidth(),
			emptyCircleTexture.getRegionHeight(),
			false, false);
		if (!(team1Kicks.isEmpty())) {
		    if (i < team1Kicks.size()) {
			if (team1Kicks.get(i) == 0) {
			    batch.draw(whiteCrossTexture.getTexture(),
				    70, tempY,
				    whiteCrossTexture.getRegionWidth() / 2,
				    whiteCrossTexture.getRegionHeight() / 2,
				    whiteCrossTexture.getRegionWidth(),
				    whiteCrossTexture.getRegionHeight(),
				    1, 1, 90,
				    whiteCrossTexture.getRegionX(),
				    whiteCrossTexture.getRegionY(),
				    whiteCrossTexture.getRegionWidth(),
				    whiteCrossTexture.getRegionHeight(),
				    false, false);
			} else {
			    batch.draw(whiteCircleTexture.getTexture(),
				    70, tempY,
				    whiteCircleTexture.getRegionWidth() / 2,
				    whiteCircleTexture.getRegionHeight() / 2,
				    whiteCircleTexture.getRegionWidth(),
				    whiteCircleTexture.getRegionHeight(),
				    1, 1, 90,
				    whiteCircleTexture.getRegionX(),
				    whiteCircleTexture.getRegionY(),
				    whiteCircleTexture.getRegionWidth(),
				    whiteCircleTexture.getRegionHeight(),
				    false, false);
			}
		    }
		}
	    }

	    // Team 1's sixth slot sits at (100, 320), beside its first slot.
	    if (showExtraKick) {
		batch.draw(emptyCircleTexture.getTexture(),
			100, 320,
			emptyCircleTexture.getRegionWidth() / 2,
			emptyCircleTexture.getRegionHeight() / 2,
			emptyCircleTexture.getRegionWidth(),
			emptyCircleTexture.getRegionHeight(),
			1, 1, 90,
			emptyCircleTexture.getRegionX(),
			emptyCircleTexture.getRegionY(),
			emptyCircleTexture.getRegionWidth(),
			emptyCircleTexture.getRegionHeight(),
			false, false);
		if (team1Kicks.size() == 6) {

		    if (team1Kicks
			    .get(team1Kicks.size() - 1) == 0) {
			batch.draw(whiteCrossTexture.getTexture(), 100,
				320,
				whiteCrossTexture.getRegionWidth() / 2,
				whiteCrossTexture.getRegionHeight() / 2,
				whiteCrossTexture.getRegionWidth(),
				whiteCrossTexture.getRegionHeight(),
				1, 1, 90,
				whiteCrossTexture.getRegionX(),
				whiteCrossTexture.getRegionY(),
				whiteCrossTexture.getRegionWidth(),
				whiteCrossTexture.getRegionHeight(),
				false, false);
		    } else {
			batch.draw(whiteCircleTexture.getTexture(), 100,
				320,
				whiteCircleTexture.getRegionWidth() / 2,
				whiteCircleTexture.getRegionHeight() / 2,
				whiteCircleTexture.getRegionWidth(),
				whiteCircleTexture.getRegionHeight(),
				1, 1, 90,
				whiteCircleTexture.getRegionX(),
				whiteCircleTexture.getRegionY(),
				whiteCircleTexture.getRegionWidth(),
				whiteCircleTexture.getRegionHeight(),
				false, false);
		    }
		}
	    }
	} else {

	    // timeText is centred in a box 22 wide starting at x 18: textX = (22 - layout.width) / 2 + 18,
	    // so a layout.width of 30 gives 14.
	    layout.setText(font, timeText);
	    textX = (22 - layout.width) / 2 + 18;
	    // Centres the clock text vertically on 389.4737.
	    textY = layout.height / 2 + 389.4737f;
	    font.draw(batch, layout, textX, textY);

	    // The match label sits 43 to the right of and 20 below the clock text, shrunk by 1.4.
	    batch.draw(matchLabel, textX + 43,
		    textY - 20,
		    matchLabel.getRegionWidth() / 1.4f,
		    matchLabel.getRegionHeight() / 1.4f);

	    // The name is scaled by 1/1.3, centred in 440 by 740, then raised 100; a region 130 wide
	    // becomes 100 wide at x 170.
	    batch.draw(team2Name, (440 - team2Name
		    .getRegionWidth() / 1.3f) / 2,
		    (740 - team2Name.getRegionHeight() / 1.3f) / 2
			    + 100,
		    team2Name.getRegionWidth() / 1.3f,
		    team2Name.getRegionHeight() / 1.3f);
	    // On stadiums mal3ab4 to mal3ab8, the grass region is drawn over the exact rectangle of
	    // the team name.
	    if (stadiumName.equals("mal3ab4")
		    || stadiumName.equals("mal3ab5")
		    || stadiumName.equals("mal3ab6")
		    || stadiumName.equals("mal3ab7")
		    || stadiumName.equals("mal3ab8")) {
		batch.draw(grassTexture, (440 - team2Name
			.getRegionWidth() / 1.3f) / 2,
			(740 - team2Name.getRegionHeight() / 1.3f) / 2
				+ 100,
			team2Name.getRegionWidth() / 1.3f,
			team2Name.getRegionHeight() / 1.3f);
	    }

	    layout.setText(font, String.valueOf(team2Score));
	    // Both scores are centred in a 22-pixel box starting at x 209.52382; team 2 sits at y 400
	    // and team 1 at 344.18604, each plus half the text height.
	    textX = (22 - layout.width) / 2 + 209.52382f;
	    textY = layout.height / 2 + 400;

	    font.draw(batch,
		    String.valueOf(team2Score),
		    textX, textY);

	    /* Team 1 */

	    layout.setText(font, String.valueOf(team1Score));
	    textX = (22 - layout.width) / 2 + 209.52382f;
	    textY = 344.18604f + layout.height / 2;

	    font.draw(batch, layout, textX, textY);

	    // Mirrors team 2's name, but 100 below centre instead of above.
	    batch.draw(team1Name, (440 - team1Name
		    .getRegionWidth() / 1.3f) / 2,
		    (740 - team1Name.getRegionHeight() / 1.3f) / 2
			    - 100,
		    team1Name.getRegionWidth() / 1.3f,
		    team1Name.getRegionHeight() / 1.3f);
	    if (stadiumName.equals("mal3ab4")
		    || stadiumName.equals("mal3ab5")
		    || stadiumName.equals("mal3ab6")
		    || stadiumName.equals("mal3ab7")
		    || stadiumName.equals("mal3ab8")) {
		batch.draw(grassTexture, (440 - team1Name
			.getRegionWidth() / 1.3f) / 2,
			(740 - team1Name.getRegionHeight() / 1.3f) / 2
				- 100,
			team1Name.getRegionWidth() / 1.3f,
			team1Name.getRegionHeight() / 1.3f);
	    }

	}

    }

    /** @setters */

    public void setTime(int minutes) {

	// Rebuilds the text on each call, padding single digits: 7 gives "07:" and 12 gives "12:".
	timeText = "";
	if (minutes < 10) {
	    timeText += Integer.toString(0);
	}
	timeText += Integer.toString(minutes);
	timeText += ":";
    }

    public void setCupMode(boolean cup) {
	// Selects which layout drawScoreboard uses.
	cupMode = cup;
    }

}
