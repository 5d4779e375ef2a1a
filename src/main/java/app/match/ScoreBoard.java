package app.match;

import app.game.MainGame;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.h_2;
import com.badlogic.gdx.graphics.g2d.j;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import java.util.ArrayList;

/**
 * Draws either a cupMode panel of result marks per team, or the time, both team name images and
 * both scores.
 */
public class ScoreBoard extends Table {

    public int team1Score, team2Score;
    private String timeText;
    private float textX, textY;
    public boolean cupMode, showExtraKick;

    private GlyphLayout layout;
    private MainGame game;

    private j team1Name, team2Name,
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
	font = game.smallFont;
	Texture texture = font.w().f();

	texture.J(Texture.TextureFilter.Linear,
		Texture.TextureFilter.Linear);
	font.C(1, 1, 1, 1);

	// team1Name and team2Name are set only for "Tour" or "Friendly". For any other playMode they
	// stay null, and both branches of drawScoreboard dereference them.
	if (game.settings.getString("playMode").equals("Tour")) {
	    team1Name = game.atlas
		    .m(game.settings.getString("team1NameTour") + "TextCup");
	    team2Name = game.atlas
		    .m(game.settings.getString("team2NameTour") + "TextCup");
	} else if (game.settings.getString("playMode")
		.equals("Friendly")) {
	    team1Name = game.atlas
		    .m(game.settings.getString("nameTeam1") + "TextCup");
	    team2Name = game.atlas
		    .m(game.settings.getString("nameTeam2") + "TextCup");
	}

	stadiumName = game.settings.getString("nameStadium");

	matchLabel = game.atlas.m("wa9tMatch");
	grassTexture = game.atlas.m("teamGrass");
	whiteCircleTexture = game.atlas.m("whiteCircle");
	whiteCrossTexture = game.atlas.m("whiteCross");
	emptyCircleTexture = game.atlas.m("emptyCircle");

	// Both lists start empty, and the cupMode panel reads them by index on every draw.
	team1Kicks = new ArrayList<Integer>();
	team2Kicks = new ArrayList<Integer>();
    }

    /**
     * A result of 0 is drawn as whiteCross and any other value as whiteCircle.
     */
    public void addTeam1Kick(int result) {
	team1Kicks.add(result);
    }

    public void addTeam2Kick(int result) {
	team2Kicks.add(result);
    }

    public void drawScoreboard(h_2 batch) {

	// Every image in this branch is passed a rotation of 90.
	if (cupMode) {

	    batch.s(team2Name.f(), -40, 607
		    - team2Name.c(), 82,
		    team2Name.b() / 2,
		    team2Name.c(),
		    team2Name.b(),
		    1, 1, 90,
		    team2Name.d(),
		    team2Name.e(),
		    team2Name.c(),
		    team2Name.b(), false,
		    false);

	    // Five slots are drawn at y 534, 505, 476, 447 and 418 (534 - i * 29). Entries from index
	    // 5 on are never drawn by this loop.
	    for (int i = 0; i < 5; i++) {
		float tempY = 534 - i * 29;
		batch.s(emptyCircleTexture.f(),
			70, tempY,
			emptyCircleTexture.c() / 2,
			emptyCircleTexture.b() / 2,
			emptyCircleTexture.c(),
			emptyCircleTexture.b(),
			1, 1, 90,
			emptyCircleTexture.d(),
			emptyCircleTexture.e(),
			emptyCircleTexture.c(),
			emptyCircleTexture.b(),
			false, false);
		if (!(team2Kicks.isEmpty())) {
		    if (i < team2Kicks.size()) {
			// Entries are unboxed for the == 0 test, so a null entry throws.
			if (team2Kicks.get(i) == 0) {
			    batch.s(whiteCrossTexture.f(),
				    70, tempY,
				    whiteCrossTexture.c() / 2,
				    whiteCrossTexture.b() / 2,
				    whiteCrossTexture.c(),
				    whiteCrossTexture.b(),
				    1, 1, 90,
				    whiteCrossTexture.d(),
				    whiteCrossTexture.e(),
				    whiteCrossTexture.c(),
				    whiteCrossTexture.b(),
				    false, false);
			} else {
			    batch.s(whiteCircleTexture.f(),
				    70, tempY,
				    whiteCircleTexture.c() / 2,
				    whiteCircleTexture.b() / 2,
				    whiteCircleTexture.c(),
				    whiteCircleTexture.b(),
				    1, 1, 90,
				    whiteCircleTexture.d(),
				    whiteCircleTexture.e(),
				    whiteCircleTexture.c(),
				    whiteCircleTexture.b(),
				    false, false);
			}
		    }
		}
	    }

	    // showExtraKick adds a sixth empty slot at x 100 instead of 70, at y 370 plus
	    // team2Name.c().
	    if (showExtraKick) {
		batch.s(emptyCircleTexture.f(),
			100,
			370 + team2Name.c(),
			emptyCircleTexture.c() / 2,
			emptyCircleTexture.b() / 2,
			emptyCircleTexture.c(),
			emptyCircleTexture.b(),
			1, 1, 90,
			emptyCircleTexture.d(),
			emptyCircleTexture.e(),
			emptyCircleTexture.c(),
			emptyCircleTexture.b(),
			false, false);
		// The sixth slot is marked only when the list holds exactly 6 entries, using the last one.
		// With 5 or fewer, or 7 or more, it stays empty.
		if (team2Kicks.size() == 6) {

		    if (team2Kicks
			    .get(team2Kicks.size() - 1) == 0) {
			batch.s(whiteCrossTexture.f(), 100,
				370 + team2Name.c(),
				whiteCrossTexture.c() / 2,
				whiteCrossTexture.b() / 2,
				whiteCrossTexture.c(),
				whiteCrossTexture.b(),
				1, 1, 90,
				whiteCrossTexture.d(),
				whiteCrossTexture.e(),
				whiteCrossTexture.c(),
				whiteCrossTexture.b(),
				false, false);
		    } else {
			batch.s(whiteCircleTexture.f(), 100,
				370 + team2Name.c(),
				whiteCircleTexture.c() / 2,
				whiteCircleTexture.b() / 2,
				whiteCircleTexture.c(),
				whiteCircleTexture.b(),
				1, 1, 90,
				whiteCircleTexture.d(),
				whiteCircleTexture.e(),
				whiteCircleTexture.c(),
				whiteCircleTexture.b(),
				false, false);
		    }
		}
	    }

	    batch.s(team1Name.f(), -40, 243,
		    82, team1Name.b() / 2,
		    team1Name.c(),
		    team1Name.b(),
		    1, 1, 90,
		    team1Name.d(),
		    team1Name.e(),
		    team1Name.c(),
		    team1Name.b(), false,
		    false);

	    // Team 1 mirrors team 2, with slots at y 320, 291, 262, 233 and 204.
	    for (int i = 0; i < 5; i++) {
		float tempY = 320 - i * 29;
		batch.s(emptyCircleTexture.f(),
			70, tempY,
			emptyCircleTexture.c() / 2,
			emptyCircleTexture.b() / 2,
			emptyCircleTexture.c(),
			emptyCircleTexture.b(),
			1, 1, 90,
			emptyCircleTexture.d(),
			emptyCircleTexture.e(),
			emptyCircleTexture.c(),
			emptyCircleTexture.b(),
			false, false);
		if (!(team1Kicks.isEmpty())) {
		    if (i < team1Kicks.size()) {
			if (team1Kicks.get(i) == 0) {
			    batch.s(whiteCrossTexture.f(),
				    70, tempY,
				    whiteCrossTexture.c() / 2,
				    whiteCrossTexture.b() / 2,
				    whiteCrossTexture.c(),
				    whiteCrossTexture.b(),
				    1, 1, 90,
				    whiteCrossTexture.d(),
				    whiteCrossTexture.e(),
				    whiteCrossTexture.c(),
				    whiteCrossTexture.b(),
				    false, false);
			} else {
			    batch.s(whiteCircleTexture.f(),
				    70, tempY,
				    whiteCircleTexture.c() / 2,
				    whiteCircleTexture.b() / 2,
				    whiteCircleTexture.c(),
				    whiteCircleTexture.b(),
				    1, 1, 90,
				    whiteCircleTexture.d(),
				    whiteCircleTexture.e(),
				    whiteCircleTexture.c(),
				    whiteCircleTexture.b(),
				    false, false);
			}
		    }
		}
	    }

	    // This extra slot shares y 320 with the first team 1 slot and differs only in x (100
	    // against 70).
	    if (showExtraKick) {
		batch.s(emptyCircleTexture.f(),
			100, 320,
			emptyCircleTexture.c() / 2,
			emptyCircleTexture.b() / 2,
			emptyCircleTexture.c(),
			emptyCircleTexture.b(),
			1, 1, 90,
			emptyCircleTexture.d(),
			emptyCircleTexture.e(),
			emptyCircleTexture.c(),
			emptyCircleTexture.b(),
			false, false);
		if (team1Kicks.size() == 6) {

		    if (team1Kicks
			    .get(team1Kicks.size() - 1) == 0) {
			batch.s(whiteCrossTexture.f(), 100,
				320,
				whiteCrossTexture.c() / 2,
				whiteCrossTexture.b() / 2,
				whiteCrossTexture.c(),
				whiteCrossTexture.b(),
				1, 1, 90,
				whiteCrossTexture.d(),
				whiteCrossTexture.e(),
				whiteCrossTexture.c(),
				whiteCrossTexture.b(),
				false, false);
		    } else {
			batch.s(whiteCircleTexture.f(), 100,
				320,
				whiteCircleTexture.c() / 2,
				whiteCircleTexture.b() / 2,
				whiteCircleTexture.c(),
				whiteCircleTexture.b(),
				1, 1, 90,
				whiteCircleTexture.d(),
				whiteCircleTexture.e(),
				whiteCircleTexture.c(),
				whiteCircleTexture.b(),
				false, false);
		    }
		}
	    }
	} else {

	    // timeText is centred in a box 22 wide starting at x 18: textX = (22 - layout.d) / 2 + 18,
	    // so a layout.d of 30 gives 14.
	    layout.h(font, timeText);
	    textX = (22 - layout.d) / 2 + 18;
	    textY = layout.e / 2 + 389.4737f;
	    font.m(batch, layout, textX, textY);

	    // matchLabel is drawn at 1/1.4 of its size, offset 43 on x and -20 on y from the text
	    // position.
	    batch.E(matchLabel, textX + 43,
		    textY - 20,
		    matchLabel.c() / 1.4f,
		    matchLabel.b() / 1.4f);

	    // Name images are scaled by 1/1.3 and centred in a 440 by 740 area. Team 2 is shifted +100
	    // on y and team 1 -100.
	    batch.E(team2Name, (440 - team2Name
		    .c() / 1.3f) / 2,
		    (740 - team2Name.b() / 1.3f) / 2
			    + 100,
		    team2Name.c() / 1.3f,
		    team2Name.b() / 1.3f);
	    // For these stadium names, grassTexture is drawn into the same rectangle as the team name,
	    // after it.
	    if (stadiumName.equals("mal3ab4")
		    || stadiumName.equals("mal3ab5")
		    || stadiumName.equals("mal3ab6")
		    || stadiumName.equals("mal3ab7")
		    || stadiumName.equals("mal3ab8")) {
		batch.E(grassTexture, (440 - team2Name
			.c() / 1.3f) / 2,
			(740 - team2Name.b() / 1.3f) / 2
				+ 100,
			team2Name.c() / 1.3f,
			team2Name.b() / 1.3f);
	    }

	    layout.h(font, String.valueOf(team2Score));
	    // The score is centred in a box 22 wide starting at 209.52382, using the same formula as
	    // the time.
	    textX = (22 - layout.d) / 2 + 209.52382f;
	    textY = layout.e / 2 + 400;

	    font.k(batch,
		    String.valueOf(team2Score),
		    textX, textY);

	    /* Team 1 */

	    layout.h(font, String.valueOf(team1Score));
	    textX = (22 - layout.d) / 2 + 209.52382f;
	    textY = 344.18604f + layout.e / 2;

	    font.m(batch, layout, textX, textY);

	    batch.E(team1Name, (440 - team1Name
		    .c() / 1.3f) / 2,
		    (740 - team1Name.b() / 1.3f) / 2
			    - 100,
		    team1Name.c() / 1.3f,
		    team1Name.b() / 1.3f);
	    if (stadiumName.equals("mal3ab4")
		    || stadiumName.equals("mal3ab5")
		    || stadiumName.equals("mal3ab6")
		    || stadiumName.equals("mal3ab7")
		    || stadiumName.equals("mal3ab8")) {
		batch.E(grassTexture, (440 - team1Name
			.c() / 1.3f) / 2,
			(740 - team1Name.b() / 1.3f) / 2
				- 100,
			team1Name.c() / 1.3f,
			team1Name.b() / 1.3f);
	    }

	}

    }

    /** @setters */

    public void setTime(int minutes) {

	// The result has at least two digits followed by ":", so 5 gives "05:" and 12 gives "12:".
	timeText = "";
	if (minutes < 10) {
	    timeText += Integer.toString(0);
	}
	timeText += Integer.toString(minutes);
	timeText += ":";
    }

    public void setCupMode(boolean cup) {
	cupMode = cup;
    }

}
