package app.tournament;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.c_2;

import java.util.ArrayList;

import app.game.MainGame;
import app.game.SettingsStore;
import l1.b_2;
import l1.f_2;
import l1.g_2;
import l1.h_2;
import n1.a_2;
import o1.l_2;

/**
 * Setup screen for stadium, ball, net, time, match length and level; each row cycles through a
 * list of atlas keys and the chosen positions are written to settings when the screen is left.
 */
public class MatchSetupScreen implements Screen {
	private MainGame game;
	private h_2 stage;
	/**
	 * Each index is a position in its matching list or array below, kept within 0..size-1 by the
	 * wrap-around in the arrow listeners.
	 */
	private int stadiumIndex;
	private int ballIndex;
	private int netIndex;
	private int timeIndex;
	private int matchTimeIndex;
	private int levelIndex;
	/**
	 * These lists hold atlas key prefixes, and their order is the order the arrows cycle through;
	 * a saved index refers to a position in the list as built from the current unlock flags.
	 */
	private ArrayList<String> stadiumNames = new ArrayList<String>();
	private ArrayList<String> ballNames = new ArrayList<String>();
	private ArrayList<String> netNames = new ArrayList<String>();
	/**
	 * Fixed three-entry arrays, so these indexes always wrap between 0 and 2.
	 */
	private String[] timeNames = {"lail", "ba3dazawal", "nahar"};
	private String[] matchTimeNames = {"s90", "s120", "s150"};
	private String[] levelNames = {"sahel", "motawassit", "sa3b"};

	public MatchSetupScreen(MainGame game) {
		this.game = game;
		stage = new h_2();
		stage.r0(game.viewport);
		// "ball1" and "net1" are always present, so these lists are never empty and get(0) is
		// always valid.
		ballNames.add("ball1");
		if(game.settings.getBoolean("isBall2Unlocked", false))
			ballNames.add("ball2");
		if(game.settings.getBoolean("isBall3Unlocked", false))
			ballNames.add("ball3");
		if(game.settings.getBoolean("isBall4Unlocked", false))
			ballNames.add("ball4");
		if(game.settings.getBoolean("isBall5Unlocked", false))
			ballNames.add("ball5");
		netNames.add("net1");
		if(game.settings.getBoolean("isNet2Unlocked", false))
			netNames.add("net2");
		if(game.settings.getBoolean("isNet3Unlocked", false))
			netNames.add("net3");
		if(game.settings.getBoolean("isNet4Unlocked", false))
			netNames.add("net4");
		if(game.settings.getBoolean("isNet5Unlocked", false))
			netNames.add("net5");
		// The first three stadiums are always present; later ones are appended only when their
		// unlock flag is true, keeping the list in numeric order.
		stadiumNames.add("mal3ab1");
		stadiumNames.add("mal3ab2");
		stadiumNames.add("mal3ab3");
		if(game.settings.getBoolean("isStadium4Unlocked", false))
			stadiumNames.add("mal3ab4");
		if(game.settings.getBoolean("isStadium5Unlocked", false))
			stadiumNames.add("mal3ab5");
		if(game.settings.getBoolean("isStadium6Unlocked", false))
			stadiumNames.add("mal3ab6");
		if(game.settings.getBoolean("isStadium7Unlocked", false))
			stadiumNames.add("mal3ab7");
		if(game.settings.getBoolean("isStadium8Unlocked", false))
			stadiumNames.add("mal3ab8");
		
		// Must run before any widget is built, because the initial images below are looked up with
		// the loaded indexes.
		loadSettings(game.settings);
		stage.R(new a_2(game.atlas.m("background-menu")));
		c_2 root = new c_2();
		root.O0(true);
		root.u1();
		stage.R(root);
		
		c_2 stadiumTable = new c_2();
		stadiumTable.T0(new l_2(game.atlas.m("fieldTable")));
		root.Q0(stadiumTable);
		stadiumTable.Q0(new a_2(game.atlas.m("mal3ab"))).c(3).q(4);
		stadiumTable.r1().q(10).n(9);
		// Stadium keys get suffixes, e.g. "mal3ab1" shows "mal3ab1_Menu" as the picture and
		// "mal3ab1Text" as the caption.
		a_2 stadiumImage = new a_2(game.atlas.m(stadiumNames.get(stadiumIndex)+"_Menu"));
		stadiumTable.Q0(stadiumImage).c(3);
		stadiumTable.r1();
		b_2 stadiumPrevButton = new ImageButton(new l_2(game.atlas.m("back")), new l_2(game.atlas.m("back2")));
		stadiumTable.Q0(stadiumPrevButton);
		a_2 stadiumTextImage = new a_2(game.atlas.m(stadiumNames.get(stadiumIndex)+"Text"));
		stadiumTable.Q0(stadiumTextImage).q(1).o(8).p(8);
		b_2 stadiumNextButton = new ImageButton(new l_2(game.atlas.m("arrow")), new l_2(game.atlas.m("arrow2")));
		stadiumTable.Q0(stadiumNextButton);
		// Going back from the first entry wraps to the last; both images are swapped together so
		// picture and caption stay in step.
		stadiumPrevButton.m(new g_2() {
			@Override
			public boolean i(f_2 event, float x, float y, int pointer, int button) {
				if(game.settings.getBoolean("sound.enabled", true))
					game.assets.w("audio/nextButton.wav", o0.b_2.class).e();
				if(stadiumIndex > 0)
					stadiumIndex--;
				else {
					stadiumIndex = stadiumNames.size()-1;
				}
				stadiumImage.u0(new l_2(game.atlas.m(stadiumNames.get(stadiumIndex)+"_Menu")));
				stadiumTextImage.u0(new l_2(game.atlas.m(stadiumNames.get(stadiumIndex)+"Text")));
				return super.i(event, x, y, pointer, button);
			}
		});
		// Going forward from the last entry wraps to 0.
		stadiumNextButton.m(new g_2() {
			@Override
			public boolean i(f_2 event, float x, float y, int pointer, int button) {
				if(game.settings.getBoolean("sound.enabled", true))
					game.assets.w("audio/nextButton.wav", o0.b_2.class).e();
				if(stadiumIndex < stadiumNames.size()-1)
					stadiumIndex++;
				else {
					stadiumIndex = 0;
				}
				stadiumImage.u0(new l_2(game.atlas.m(stadiumNames.get(stadiumIndex)+"_Menu")));
				stadiumTextImage.u0(new l_2(game.atlas.m(stadiumNames.get(stadiumIndex)+"Text")));
				return super.i(event, x, y, pointer, button);
			}
		});
		
		c_2 ballTable = new c_2();
		ballTable.T0(new l_2(game.atlas.m("fieldTable")));
		root.Q0(ballTable);
		ballTable.Q0(new a_2(game.atlas.m("kora"))).c(3).q(4);
		ballTable.r1().q(22).n(16);
		// Ball pictures use the bare name as the key, e.g. "ball2", while the caption uses
		// "ball2Text".
		a_2 ballImage = new a_2(game.atlas.m(ballNames.get(ballIndex)));
		ballTable.Q0(ballImage).c(3);
		ballTable.r1();
		b_2 ballPrevButton = new ImageButton(new l_2(game.atlas.m("back")), new l_2(game.atlas.m("back2")));
		ballTable.Q0(ballPrevButton);
		a_2 ballTextImage = new a_2(game.atlas.m(ballNames.get(ballIndex)+"Text"));
		ballTable.Q0(ballTextImage).q(1).o(33).p(33);
		b_2 ballNextButton = new ImageButton(new l_2(game.atlas.m("arrow")), new l_2(game.atlas.m("arrow2")));
		ballTable.Q0(ballNextButton);
		ballPrevButton.m(new g_2() {
			@Override
			public boolean i(f_2 event, float x, float y, int pointer, int button) {
				if(game.settings.getBoolean("sound.enabled", true))
					game.assets.w("audio/nextButton.wav", o0.b_2.class).e();
				// With only "ball1" unlocked, size-1 is 0, so both arrows leave the index at 0.
				if(ballIndex > 0)
					ballIndex--;
				else {
					ballIndex = ballNames.size()-1;
				}
				ballImage.u0(new l_2(game.atlas.m(ballNames.get(ballIndex))));
				ballTextImage.u0(new l_2(game.atlas.m(ballNames.get(ballIndex)+"Text")));
				return super.i(event, x, y, pointer, button);
			}
		});
		ballNextButton.m(new g_2() {
			@Override
			public boolean i(f_2 event, float x, float y, int pointer, int button) {
				if(game.settings.getBoolean("sound.enabled", true))
					game.assets.w("audio/nextButton.wav", o0.b_2.class).e();
				if(ballIndex < ballNames.size()-1)
					ballIndex++;
				else { 
					ballIndex = 0;
				}
				ballImage.u0(new l_2(game.atlas.m(ballNames.get(ballIndex))));
				ballTextImage.u0(new l_2(game.atlas.m(ballNames.get(ballIndex)+"Text")));
				return super.i(event, x, y, pointer, button);
			}
		});
		root.r1().q(22).n(22);

		c_2 netTable = new c_2();
		netTable.T0(new l_2(game.atlas.m("fieldTable")));
		root.Q0(netTable);
		netTable.Q0(new a_2(game.atlas.m("chabaka"))).c(3).q(3);
		netTable.r1().q(18).n(15);
		// Net pictures use the "Icon" suffix, e.g. "net1Icon", unlike stadiums and balls.
		a_2 netIconImage = new a_2(game.atlas.m(netNames.get(netIndex)+"Icon"));
		netTable.Q0(netIconImage).c(3);
		netTable.r1();
		b_2 netPrevButton = new ImageButton(new l_2(game.atlas.m("back")), new l_2(game.atlas.m("back2")));
		netTable.Q0(netPrevButton);
		a_2 netTextImage = new a_2(game.atlas.m(netNames.get(netIndex)+"Text"));
		netTable.Q0(netTextImage).o(16).p(16).q(1);
		b_2 netNextButton = new ImageButton(new l_2(game.atlas.m("arrow")), new l_2(game.atlas.m("arrow2")));
		netTable.Q0(netNextButton);
		netPrevButton.m(new g_2() {
			@Override
			public boolean i(f_2 event, float x, float y, int pointer, int button) {
				if(game.settings.getBoolean("sound.enabled", true))
					game.assets.w("audio/nextButton.wav", o0.b_2.class).e();
				if(netIndex > 0)
					netIndex--;
				else {
					netIndex = netNames.size()-1;
				}
				netIconImage.u0(new l_2(game.atlas.m(netNames.get(netIndex)+"Icon")));
				netTextImage.u0(new l_2(game.atlas.m(netNames.get(netIndex)+"Text")));
				return super.i(event, x, y, pointer, button);
			}
		});
		netNextButton.m(new g_2() {
			@Override
			public boolean i(f_2 event, float x, float y, int pointer, int button) {
				if(game.settings.getBoolean("sound.enabled", true))
					game.assets.w("audio/nextButton.wav", o0.b_2.class).e();
				if(netIndex < netNames.size()-1)
					netIndex++;
				else {
					netIndex = 0;
				}
				netIconImage.u0(new l_2(game.atlas.m(netNames.get(netIndex)+"Icon")));
				netTextImage.u0(new l_2(game.atlas.m(netNames.get(netIndex)+"Text")));
				return super.i(event, x, y, pointer, button);
			}
		});

		c_2 timeTable = new c_2();
		timeTable.T0(new l_2(game.atlas.m("timeTable")));
		root.Q0(timeTable);
		timeTable.Q0(new a_2(game.atlas.m("wa9t"))).c(3).q(4);
		timeTable.r1().q(21).n(22);
		b_2 timePrevButton = new ImageButton(new l_2(game.atlas.m("back")), new l_2(game.atlas.m("back2")));
		timeTable.Q0(timePrevButton);
		// The time row has no caption image; the single image key is the array entry itself.
		a_2 timeImage = new a_2(game.atlas.m(timeNames[timeIndex]));
		timeTable.Q0(timeImage).o(4).p(4);
		b_2 timeNextButton = new ImageButton(new l_2(game.atlas.m("arrow")), new l_2(game.atlas.m("arrow2")));
		timeTable.Q0(timeNextButton);
		timePrevButton.m(new g_2() {
			@Override
			public boolean i(f_2 event, float x, float y, int pointer, int button) {
				if(game.settings.getBoolean("sound.enabled", true))
					game.assets.w("audio/nextButton.wav", o0.b_2.class).e();
				if(timeIndex > 0)
					timeIndex--;
				else {
					timeIndex = timeNames.length-1;
				}
				timeImage.u0(new l_2(game.atlas.m(timeNames[timeIndex])));
				return super.i(event, x, y, pointer, button);
			}
		});
		timeNextButton.m(new g_2() {
			@Override
			public boolean i(f_2 event, float x, float y, int pointer, int button) {
				if(game.settings.getBoolean("sound.enabled", true))
					game.assets.w("audio/nextButton.wav", o0.b_2.class).e();
				if(timeIndex < timeNames.length-1)
					timeIndex++;
				else {
					timeIndex = 0;
				}
				timeImage.u0(new l_2(game.atlas.m(timeNames[timeIndex])));
				return super.i(event, x, y, pointer, button);
			}
		});

		timeTable.r1().q(3);
		b_2 matchTimePrevButton = new ImageButton(new l_2(game.atlas.m("back")), new l_2(game.atlas.m("back2")));
		timeTable.Q0(matchTimePrevButton);
		// Created in both modes because the placeholder cell in penalties mode takes its width and
		// height from this image.
		a_2 matchTimeImage = new a_2(game.atlas.m(matchTimeNames[matchTimeIndex]));
		// In penalties mode the match length is not shown; an empty cell of the same size keeps the layout
		if(!game.settings.getBoolean("playPenalties", false))
			timeTable.Q0(matchTimeImage).o(0).p(0);
		else
			timeTable.P0().y(matchTimeImage.K()).i(matchTimeImage.y()).o(0).p(0);
		b_2 matchTimeNextButton = new ImageButton(new l_2(game.atlas.m("arrow")), new l_2(game.atlas.m("arrow2")));
		timeTable.Q0(matchTimeNextButton);
		matchTimePrevButton.m(new g_2() {
			@Override
			public boolean i(f_2 event, float x, float y, int pointer, int button) {
				if(game.settings.getBoolean("sound.enabled", true))
					game.assets.w("audio/nextButton.wav", o0.b_2.class).e();
				if(matchTimeIndex > 0)
					matchTimeIndex--;
				else {
					matchTimeIndex = matchTimeNames.length-1;
				}
				matchTimeImage.u0(new l_2(game.atlas.m(matchTimeNames[matchTimeIndex])));
				return super.i(event, x, y, pointer, button);
			}
		});
		matchTimeNextButton.m(new g_2() {
			@Override
			public boolean i(f_2 event, float x, float y, int pointer, int button) {
				if(game.settings.getBoolean("sound.enabled", true))
					game.assets.w("audio/nextButton.wav", o0.b_2.class).e();
				if(matchTimeIndex < matchTimeNames.length-1)
					matchTimeIndex++;
				else {
					matchTimeIndex = 0;
				}
				matchTimeImage.u0(new l_2(game.atlas.m(matchTimeNames[matchTimeIndex])));
				return super.i(event, x, y, pointer, button);
			}
		});

		root.r1();
		c_2 levelTable = new c_2();
		// Built and wired even in penalties mode, so levelIndex keeps its loaded value and is
		// still saved.
		levelTable.T0(new l_2(game.atlas.m("levelTable")));
		// The level selection is only shown outside penalties mode
		if(!game.settings.getBoolean("playPenalties", false))
			root.Q0(levelTable).c(2);
		levelTable.Q0(new a_2(game.atlas.m("mostawa"))).c(3).q(5).n(5);
		levelTable.r1().q(15);
		b_2 levelPrevButton = new ImageButton(new l_2(game.atlas.m("back")), new l_2(game.atlas.m("back2")));
		levelTable.Q0(levelPrevButton);
		a_2 levelImage = new a_2(game.atlas.m(levelNames[levelIndex]));
		levelTable.Q0(levelImage).o(14).p(14);
		b_2 levelNextButton = new ImageButton(new l_2(game.atlas.m("arrow")), new l_2(game.atlas.m("arrow2")));
		levelTable.Q0(levelNextButton);
		levelPrevButton.m(new g_2() {
			@Override
			public boolean i(f_2 event, float x, float y, int pointer, int button) {
				if(game.settings.getBoolean("sound.enabled", true))
					game.assets.w("audio/nextButton.wav", o0.b_2.class).e();
				if(levelIndex > 0)
					levelIndex--;
				else {
					levelIndex = levelNames.length-1;
				}
				levelImage.u0(new l_2(game.atlas.m(levelNames[levelIndex])));
				return super.i(event, x, y, pointer, button);
			}
		});
		levelNextButton.m(new g_2() {
			@Override
			public boolean i(f_2 event, float x, float y, int pointer, int button) {
				if(game.settings.getBoolean("sound.enabled", true))
					game.assets.w("audio/nextButton.wav", o0.b_2.class).e();
				if(levelIndex < levelNames.length-1)
					levelIndex++;
				else {
					levelIndex = 0;
				}
				levelImage.u0(new l_2(game.atlas.m(levelNames[levelIndex])));
				return super.i(event, x, y, pointer, button);
			}
		});

		root.r1();

		c_2 bottomTable = new c_2();
		bottomTable.O0(true);
		bottomTable.U0();
		stage.R(bottomTable);

		// Shared by whichever back button is created below.
		ImageButton.ImageButtonStyle style = new ImageButton.ImageButtonStyle();
		style.up = new l_2(game.atlas.m("mediumButton1"));
		style.down = new l_2(game.atlas.m("mediumButton2"));
		style.imageUp = new l_2(game.atlas.m("rojo3Text"));

		// Opened from the options: only a back button; otherwise back and play
		if(this instanceof OptionsScreen) {
			b_2 backButton = new ImageButton(style);
			bottomTable.Q0(backButton).k().o(-220).n(50);
			backButton.m(new g_2() {
				@Override
				public boolean i(f_2 event, float x, float y, int pointer, int button) {
					if(game.settings.getBoolean("sound.enabled", true))
						game.assets.w("audio/backButton.wav", o0.b_2.class).e();
					// Saving before leaving means the next screen reads the indexes and names
					// chosen here.
					saveSettings(game.settings);
					goBack();
					return false;
				}
			});
		}
		else {
			b_2 backButton = new ImageButton(style);
			bottomTable.Q0(backButton).k().p(70).n(50);
			backButton.m(new g_2() {
				@Override
				public boolean i(f_2 event, float x, float y, int pointer, int button) {
					if(game.settings.getBoolean("sound.enabled", true))
						game.assets.w("audio/backButton.wav", o0.b_2.class).e();
					saveSettings(game.settings);
					// Back outside the options leads to team selection.
					game.setScreen(new TransitionScreen(game.getScreen(), new TeamSelectScreen2(game)));
					return false;
				}
			});

			ImageButton.ImageButtonStyle style1 = new ImageButton.ImageButtonStyle();
			style1.up = new l_2(game.atlas.m("mediumButton1"));
			style1.down = new l_2(game.atlas.m("mediumButton2"));
			style1.imageUp = new l_2(game.atlas.m("la3ibText"));

			b_2 playButton = new ImageButton(style1);
			bottomTable.Q0(playButton).r().o(70).n(50);
			playButton.m(new g_2() {
				@Override
				public boolean i(f_2 event, float x, float y, int pointer, int button) {
					if(game.settings.getBoolean("sound.enabled", true))
						game.assets.w("audio/nextButton.wav", o0.b_2.class).e();
					// Play saves first so the match screen starts with the selected stadium, ball,
					// net, time, length and level.
					saveSettings(game.settings);
					game.setScreen(new TransitionScreen(game.getScreen(), new MatchScreen(game)));
					return false;
				}
			});
		}
	}
	
	/**
	 * Used only by the options variant of the back button.
	 */
	private void goBack() {
		game.setScreen(new TransitionScreen(this, new TournamentScreen2(game)));
	}

	/**
	 * Reads only integers, so it does not depend on the name lists being filled.
	 */
	protected void loadSettings (SettingsStore settings) {
		stadiumIndex = settings.getInteger("indexStadium");
		ballIndex = settings.getInteger("indexBall");
		matchTimeIndex = settings.getInteger("indexMatchTime");
		timeIndex = settings.getInteger("indexTime");
		levelIndex = settings.getInteger("indexLevel");
		netIndex = settings.getInteger("indexNet");
	}

	/**
	 * Stores both the position and the key string of each choice; the names are read from the
	 * lists here, so each index must be in range at save time.
	 */
	protected void saveSettings (SettingsStore settings) {
		settings.putInteger("indexStadium", stadiumIndex);
		settings.putString("nameStadium", stadiumNames.get(stadiumIndex));
		settings.putInteger("indexBall", ballIndex);
		settings.putString("nameBall", ballNames.get(ballIndex));
		settings.putInteger("indexNet", netIndex);
		settings.putString("nameNet", netNames.get(netIndex));
		settings.putInteger("indexLevel", levelIndex);
		settings.putString("nameLevel", levelNames[levelIndex]);
		settings.putInteger("indexMatchTime", matchTimeIndex);
		settings.putString("nameMatchTime", matchTimeNames[matchTimeIndex]);
		settings.putInteger("indexTime", timeIndex);
		settings.putString("nameTime", timeNames[timeIndex]);
	}

	@Override
	public void pause() {}

	@Override
	public void resume() {}

	@Override
	public void show () {
		Gdx.input.setInputProcessor(stage);
	}

	@Override
	public void resize (int width, int height) {
		stage.k0().p(width, height);
	}

	@Override
	public void render (float delta) {
		// Clears to opaque black (r, g, b, a = 0, 0, 0, 1) every frame before the stage is drawn.
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.O();
		stage.Z();
	}

	@Override
	public void hide () {}

	@Override
	public void dispose () {
		stage.a();
	}

}
