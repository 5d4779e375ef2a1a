/*
 * Builds a match setup menu of six cyclic selectors (stadium, ball, net, time, match length and
 * level) on a scene2d Stage, and stores the choices in the game's SettingsStore. The constructor
 * first fills the stadium, ball and net lists from unlock flags in settings, then loads the saved
 * indices, and only then creates the images, because each image's atlas region is looked up by
 * indexing those lists. Every arrow listener changes one index field, wrapping at both ends, and
 * swaps the drawables of the images it owns. The back and play buttons call saveSettings before
 * changing screen, so each saved name comes from the list built for this instance. When this
 * instance is an OptionsScreen, a single back button returns to TournamentScreen2; otherwise back
 * leads to TeamSelectScreen2 and play leads to MatchScreen.
 */
package app.tournament;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.util.ArrayList;

import app.game.MainGame;
import app.game.SettingsStore;

/**
 * One instance owns its Stage and the six index fields; the anonymous listeners change those
 * fields in place, and saveSettings reads them back when the screen is left.
 */
public class MatchSetupScreen implements Screen {
	private MainGame game;
	private Stage stage;
	/**
	 * Position in stadiumNames; it must stay below stadiumNames.size() because the listeners and
	 * saveSettings call get with it.
	 */
	private int stadiumIndex;
	private int ballIndex;
	private int netIndex;
	private int timeIndex;
	private int matchTimeIndex;
	private int levelIndex;
	/**
	 * Filled once in the constructor; their sizes depend on the unlock flags at construction time
	 * and set the wrap point of each selector.
	 */
	private ArrayList<String> stadiumNames = new ArrayList<String>();
	private ArrayList<String> ballNames = new ArrayList<String>();
	private ArrayList<String> netNames = new ArrayList<String>();
	/**
	 * Each fixed array has three entries, so its index cycles over 0, 1 and 2.
	 */
	private String[] timeNames = {"lail", "ba3dazawal", "nahar"};
	private String[] matchTimeNames = {"s90", "s120", "s150"};
	private String[] levelNames = {"sahel", "motawassit", "sa3b"};

	public MatchSetupScreen(MainGame game) {
		this.game = game;
		stage = new Stage();
		// Uses the game's shared viewport, so resize below updates that shared object.
		stage.setViewport(game.viewport);
		// ball1 is added unconditionally, so ballNames is never empty and index 0 is always valid.
		ballNames.add("ball1");
		if(game.settings.getBoolean("isBall2Unlocked", false))
			ballNames.add("ball2");
		if(game.settings.getBoolean("isBall3Unlocked", false))
			ballNames.add("ball3");
		if(game.settings.getBoolean("isBall4Unlocked", false))
			ballNames.add("ball4");
		if(game.settings.getBoolean("isBall5Unlocked", false))
			ballNames.add("ball5");
		// net1 is always present, with up to four more depending on unlock flags.
		netNames.add("net1");
		if(game.settings.getBoolean("isNet2Unlocked", false))
			netNames.add("net2");
		if(game.settings.getBoolean("isNet3Unlocked", false))
			netNames.add("net3");
		if(game.settings.getBoolean("isNet4Unlocked", false))
			netNames.add("net4");
		if(game.settings.getBoolean("isNet5Unlocked", false))
			netNames.add("net5");
		// Three stadiums are always present, so stadiumNames holds between three and eight
		// entries.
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
		
		// Saved indices are taken as stored and not clamped to the list sizes; an index at or
		// beyond a list's size makes ArrayList.get throw when the first images below are built.
		loadSettings(game.settings);
		// The background is added before root, so it is drawn beneath all the tables.
		stage.addActor(new Image(game.atlas.findRegion("background-menu")));
		Table root = new Table();
		root.setFillParent(true);
		// root fills the stage and aligns its cells to the top; cells fill left to right until
		// row() starts a new row.
		root.top();
		stage.addActor(root);
		
		Table stadiumTable = new Table();
		stadiumTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("fieldTable")));
		root.add(stadiumTable);
		// The header spans all three columns so it sits above both the image row and the prev,
		// text and next row.
		stadiumTable.add(new Image(game.atlas.findRegion("mal3ab"))).colspan(3).padBottom(4);
		stadiumTable.row().padBottom(10).padTop(9);
		// Stadium region names are the list entry plus the "_Menu" suffix, and the caption uses
		// the "Text" suffix.
		Image stadiumImage = new Image(game.atlas.findRegion(stadiumNames.get(stadiumIndex)+"_Menu"));
		stadiumTable.add(stadiumImage).colspan(3);
		stadiumTable.row();
		Actor stadiumPrevButton = new ImageButton(new TextureRegionDrawable(game.atlas.findRegion("back")), new TextureRegionDrawable(game.atlas.findRegion("back2")));
		stadiumTable.add(stadiumPrevButton);
		Image stadiumTextImage = new Image(game.atlas.findRegion(stadiumNames.get(stadiumIndex)+"Text"));
		stadiumTable.add(stadiumTextImage).padBottom(1).padRight(8).padLeft(8);
		Actor stadiumNextButton = new ImageButton(new TextureRegionDrawable(game.atlas.findRegion("arrow")), new TextureRegionDrawable(game.atlas.findRegion("arrow2")));
		stadiumTable.add(stadiumNextButton);
		// Prev wraps: at index 0 it jumps to the last entry. For example, with three stadiums the
		// index moves 1 to 0, then 0 to 2.
		stadiumPrevButton.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if(game.settings.getBoolean("sound.enabled", true))
					game.assets.get("audio/nextButton.wav", Sound.class).play();
				if(stadiumIndex > 0)
					stadiumIndex--;
				else {
					stadiumIndex = stadiumNames.size()-1;
				}
				// Both the picture and its caption are rebuilt from the new index so they always
				// show the same option.
				stadiumImage.setDrawable(new TextureRegionDrawable(game.atlas.findRegion(stadiumNames.get(stadiumIndex)+"_Menu")));
				stadiumTextImage.setDrawable(new TextureRegionDrawable(game.atlas.findRegion(stadiumNames.get(stadiumIndex)+"Text")));
				// InputListener.touchDown returns false by default, so this listener receives no
				// touchUp for the press.
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		// Next wraps the other way. For example, with five stadiums, index 4 goes back to 0.
		stadiumNextButton.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if(game.settings.getBoolean("sound.enabled", true))
					game.assets.get("audio/nextButton.wav", Sound.class).play();
				if(stadiumIndex < stadiumNames.size()-1)
					stadiumIndex++;
				else {
					stadiumIndex = 0;
				}
				stadiumImage.setDrawable(new TextureRegionDrawable(game.atlas.findRegion(stadiumNames.get(stadiumIndex)+"_Menu")));
				stadiumTextImage.setDrawable(new TextureRegionDrawable(game.atlas.findRegion(stadiumNames.get(stadiumIndex)+"Text")));
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		
		// The ball selector follows the stadium pattern, but the main image uses the bare list
		// entry as its region name.
		Table ballTable = new Table();
		ballTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("fieldTable")));
		root.add(ballTable);
		ballTable.add(new Image(game.atlas.findRegion("kora"))).colspan(3).padBottom(4);
		ballTable.row().padBottom(22).padTop(16);
		Image ballImage = new Image(game.atlas.findRegion(ballNames.get(ballIndex)));
		ballTable.add(ballImage).colspan(3);
		ballTable.row();
		Actor ballPrevButton = new ImageButton(new TextureRegionDrawable(game.atlas.findRegion("back")), new TextureRegionDrawable(game.atlas.findRegion("back2")));
		ballTable.add(ballPrevButton);
		Image ballTextImage = new Image(game.atlas.findRegion(ballNames.get(ballIndex)+"Text"));
		ballTable.add(ballTextImage).padBottom(1).padRight(33).padLeft(33);
		Actor ballNextButton = new ImageButton(new TextureRegionDrawable(game.atlas.findRegion("arrow")), new TextureRegionDrawable(game.atlas.findRegion("arrow2")));
		ballTable.add(ballNextButton);
		// The wrap bound is ballNames.size(), so locked balls are never reachable.
		ballPrevButton.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if(game.settings.getBoolean("sound.enabled", true))
					game.assets.get("audio/nextButton.wav", Sound.class).play();
				if(ballIndex > 0)
					ballIndex--;
				else {
					ballIndex = ballNames.size()-1;
				}
				ballImage.setDrawable(new TextureRegionDrawable(game.atlas.findRegion(ballNames.get(ballIndex))));
				ballTextImage.setDrawable(new TextureRegionDrawable(game.atlas.findRegion(ballNames.get(ballIndex)+"Text")));
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		ballNextButton.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if(game.settings.getBoolean("sound.enabled", true))
					game.assets.get("audio/nextButton.wav", Sound.class).play();
				if(ballIndex < ballNames.size()-1)
					ballIndex++;
				else { 
					ballIndex = 0;
				}
				ballImage.setDrawable(new TextureRegionDrawable(game.atlas.findRegion(ballNames.get(ballIndex))));
				ballTextImage.setDrawable(new TextureRegionDrawable(game.atlas.findRegion(ballNames.get(ballIndex)+"Text")));
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		// Ends the first root row (stadium and ball); the net and time tables share the second
		// row.
		root.row().padBottom(22).padTop(22);

		Table netTable = new Table();
		netTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("fieldTable")));
		root.add(netTable);
		netTable.add(new Image(game.atlas.findRegion("chabaka"))).colspan(3).padBottom(3);
		netTable.row().padBottom(18).padTop(15);
		// Net images use the "Icon" suffix, and the caption uses "Text".
		Image netIconImage = new Image(game.atlas.findRegion(netNames.get(netIndex)+"Icon"));
		netTable.add(netIconImage).colspan(3);
		netTable.row();
		Actor netPrevButton = new ImageButton(new TextureRegionDrawable(game.atlas.findRegion("back")), new TextureRegionDrawable(game.atlas.findRegion("back2")));
		netTable.add(netPrevButton);
		Image netTextImage = new Image(game.atlas.findRegion(netNames.get(netIndex)+"Text"));
		netTable.add(netTextImage).padRight(16).padLeft(16).padBottom(1);
		Actor netNextButton = new ImageButton(new TextureRegionDrawable(game.atlas.findRegion("arrow")), new TextureRegionDrawable(game.atlas.findRegion("arrow2")));
		netTable.add(netNextButton);
		// Same wrap rule as the other list selectors, bounded by netNames.size().
		netPrevButton.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if(game.settings.getBoolean("sound.enabled", true))
					game.assets.get("audio/nextButton.wav", Sound.class).play();
				if(netIndex > 0)
					netIndex--;
				else {
					netIndex = netNames.size()-1;
				}
				netIconImage.setDrawable(new TextureRegionDrawable(game.atlas.findRegion(netNames.get(netIndex)+"Icon")));
				netTextImage.setDrawable(new TextureRegionDrawable(game.atlas.findRegion(netNames.get(netIndex)+"Text")));
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		netNextButton.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if(game.settings.getBoolean("sound.enabled", true))
					game.assets.get("audio/nextButton.wav", Sound.class).play();
				if(netIndex < netNames.size()-1)
					netIndex++;
				else {
					netIndex = 0;
				}
				netIconImage.setDrawable(new TextureRegionDrawable(game.atlas.findRegion(netNames.get(netIndex)+"Icon")));
				netTextImage.setDrawable(new TextureRegionDrawable(game.atlas.findRegion(netNames.get(netIndex)+"Text")));
				return super.touchDown(event, x, y, pointer, button);
			}
		});

		// This table holds two selectors in separate rows: time of day first, then match length.
		Table timeTable = new Table();
		timeTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("timeTable")));
		root.add(timeTable);
		timeTable.add(new Image(game.atlas.findRegion("wa9t"))).colspan(3).padBottom(4);
		timeTable.row().padBottom(21).padTop(22);
		Actor timePrevButton = new ImageButton(new TextureRegionDrawable(game.atlas.findRegion("back")), new TextureRegionDrawable(game.atlas.findRegion("back2")));
		timeTable.add(timePrevButton);
		// Time of day has no caption image; the region name is the array entry itself.
		Image timeImage = new Image(game.atlas.findRegion(timeNames[timeIndex]));
		timeTable.add(timeImage).padRight(4).padLeft(4);
		Actor timeNextButton = new ImageButton(new TextureRegionDrawable(game.atlas.findRegion("arrow")), new TextureRegionDrawable(game.atlas.findRegion("arrow2")));
		timeTable.add(timeNextButton);
		// Wraps over the fixed array: 0 goes to 2.
		timePrevButton.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if(game.settings.getBoolean("sound.enabled", true))
					game.assets.get("audio/nextButton.wav", Sound.class).play();
				if(timeIndex > 0)
					timeIndex--;
				else {
					timeIndex = timeNames.length-1;
				}
				timeImage.setDrawable(new TextureRegionDrawable(game.atlas.findRegion(timeNames[timeIndex])));
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		// Wraps the other way: 2 goes back to 0.
		timeNextButton.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if(game.settings.getBoolean("sound.enabled", true))
					game.assets.get("audio/nextButton.wav", Sound.class).play();
				if(timeIndex < timeNames.length-1)
					timeIndex++;
				else {
					timeIndex = 0;
				}
				timeImage.setDrawable(new TextureRegionDrawable(game.atlas.findRegion(timeNames[timeIndex])));
				return super.touchDown(event, x, y, pointer, button);
			}
		});

		// Second row of timeTable, with its own prev, image and next cells.
		timeTable.row().padBottom(3);
		Actor matchTimePrevButton = new ImageButton(new TextureRegionDrawable(game.atlas.findRegion("back")), new TextureRegionDrawable(game.atlas.findRegion("back2")));
		timeTable.add(matchTimePrevButton);
		Image matchTimeImage = new Image(game.atlas.findRegion(matchTimeNames[matchTimeIndex]));
		// In penalties mode the match length is not shown; an empty cell of the same size keeps the layout
		if(!game.settings.getBoolean("playPenalties", false))
			timeTable.add(matchTimeImage).padRight(0).padLeft(0);
		else
			timeTable.add().width(matchTimeImage.getWidth()).height(matchTimeImage.getHeight()).padRight(0).padLeft(0);
		// The arrows are created and wired in penalties mode too, so matchTimeIndex can still
		// change and is saved even when its image has no cell.
		Actor matchTimeNextButton = new ImageButton(new TextureRegionDrawable(game.atlas.findRegion("arrow")), new TextureRegionDrawable(game.atlas.findRegion("arrow2")));
		timeTable.add(matchTimeNextButton);
		// Wraps over matchTimeNames in the same way as the time selector.
		matchTimePrevButton.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if(game.settings.getBoolean("sound.enabled", true))
					game.assets.get("audio/nextButton.wav", Sound.class).play();
				if(matchTimeIndex > 0)
					matchTimeIndex--;
				else {
					matchTimeIndex = matchTimeNames.length-1;
				}
				matchTimeImage.setDrawable(new TextureRegionDrawable(game.atlas.findRegion(matchTimeNames[matchTimeIndex])));
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		// Next counterpart of the listener above: index 2 returns to 0.
		matchTimeNextButton.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if(game.settings.getBoolean("sound.enabled", true))
					game.assets.get("audio/nextButton.wav", Sound.class).play();
				if(matchTimeIndex < matchTimeNames.length-1)
					matchTimeIndex++;
				else {
					matchTimeIndex = 0;
				}
				matchTimeImage.setDrawable(new TextureRegionDrawable(game.atlas.findRegion(matchTimeNames[matchTimeIndex])));
				return super.touchDown(event, x, y, pointer, button);
			}
		});

		// Starts the third root row, which holds only the level table.
		root.row();
		// levelTable is built and its listeners are wired in every mode, but it is attached to
		// root only outside penalties mode; colspan(2) lets it span both columns of the rows
		// above.
		Table levelTable = new Table();
		levelTable.setBackground(new TextureRegionDrawable(game.atlas.findRegion("levelTable")));
		// The level selection is only shown outside penalties mode
		if(!game.settings.getBoolean("playPenalties", false))
			root.add(levelTable).colspan(2);
		levelTable.add(new Image(game.atlas.findRegion("mostawa"))).colspan(3).padBottom(5).padTop(5);
		levelTable.row().padBottom(15);
		Actor levelPrevButton = new ImageButton(new TextureRegionDrawable(game.atlas.findRegion("back")), new TextureRegionDrawable(game.atlas.findRegion("back2")));
		levelTable.add(levelPrevButton);
		Image levelImage = new Image(game.atlas.findRegion(levelNames[levelIndex]));
		levelTable.add(levelImage).padRight(14).padLeft(14);
		Actor levelNextButton = new ImageButton(new TextureRegionDrawable(game.atlas.findRegion("arrow")), new TextureRegionDrawable(game.atlas.findRegion("arrow2")));
		levelTable.add(levelNextButton);
		// Wraps over the three levels: 0 goes to 2.
		levelPrevButton.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if(game.settings.getBoolean("sound.enabled", true))
					game.assets.get("audio/nextButton.wav", Sound.class).play();
				if(levelIndex > 0)
					levelIndex--;
				else {
					levelIndex = levelNames.length-1;
				}
				levelImage.setDrawable(new TextureRegionDrawable(game.atlas.findRegion(levelNames[levelIndex])));
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		// 2 goes back to 0.
		levelNextButton.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if(game.settings.getBoolean("sound.enabled", true))
					game.assets.get("audio/nextButton.wav", Sound.class).play();
				if(levelIndex < levelNames.length-1)
					levelIndex++;
				else {
					levelIndex = 0;
				}
				levelImage.setDrawable(new TextureRegionDrawable(game.atlas.findRegion(levelNames[levelIndex])));
				return super.touchDown(event, x, y, pointer, button);
			}
		});

		root.row();

		// A second fill-parent table aligned to the bottom, laid over root so the buttons sit at
		// the foot of the stage regardless of root's content.
		Table bottomTable = new Table();
		bottomTable.setFillParent(true);
		bottomTable.bottom();
		stage.addActor(bottomTable);

		// The back button style (up and down backgrounds plus a caption image) is shared by both
		// branches below.
		ImageButton.ImageButtonStyle style = new ImageButton.ImageButtonStyle();
		style.up = new TextureRegionDrawable(game.atlas.findRegion("mediumButton1"));
		style.down = new TextureRegionDrawable(game.atlas.findRegion("mediumButton2"));
		style.imageUp = new TextureRegionDrawable(game.atlas.findRegion("rojo3Text"));

		// Opened from the options: only a back button; otherwise back and play
		if(this instanceof OptionsScreen) {
			// In this branch the button is the only cell, and its negative right pad shifts where
			// the cell is placed within bottomTable.
			Actor backButton = new ImageButton(style);
			bottomTable.add(backButton).left().padRight(-220).padTop(50);
			backButton.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					if(game.settings.getBoolean("sound.enabled", true))
						game.assets.get("audio/backButton.wav", Sound.class).play();
					// Saving comes before goBack so the indices and names are stored before the
					// screen changes.
					saveSettings(game.settings);
					goBack();
					// Returning false means this listener does not handle the touch, so touchUp is
					// not routed to it.
					return false;
				}
			});
		}
		else {
			// In this branch back and play share one bottom row, and the 70-pixel pads push them
			// toward opposite edges.
			Actor backButton = new ImageButton(style);
			bottomTable.add(backButton).left().padLeft(70).padTop(50);
			backButton.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					if(game.settings.getBoolean("sound.enabled", true))
						game.assets.get("audio/backButton.wav", Sound.class).play();
					saveSettings(game.settings);
					// The TransitionScreen receives the current screen and a new TeamSelectScreen2
					// built at this moment.
					game.setScreen(new TransitionScreen(game.getScreen(), new TeamSelectScreen2(game)));
					return false;
				}
			});

			// The play button needs its own style because only the caption image differs from the
			// back button.
			ImageButton.ImageButtonStyle style1 = new ImageButton.ImageButtonStyle();
			style1.up = new TextureRegionDrawable(game.atlas.findRegion("mediumButton1"));
			style1.down = new TextureRegionDrawable(game.atlas.findRegion("mediumButton2"));
			style1.imageUp = new TextureRegionDrawable(game.atlas.findRegion("la3ibText"));

			Actor playButton = new ImageButton(style1);
			bottomTable.add(playButton).right().padRight(70).padTop(50);
			playButton.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					if(game.settings.getBoolean("sound.enabled", true))
						game.assets.get("audio/nextButton.wav", Sound.class).play();
					// The settings are written before MatchScreen is constructed on the next line.
					saveSettings(game.settings);
					game.setScreen(new TransitionScreen(game.getScreen(), new MatchScreen(game)));
					return false;
				}
			});
		}
	}
	
	/**
	 * Builds a fresh TournamentScreen2 and passes this screen as the outgoing one to the
	 * transition.
	 */
	private void goBack() {
		game.setScreen(new TransitionScreen(this, new TournamentScreen2(game)));
	}

	/**
	 * Reads the six indices with getInteger and no explicit default. Each key is the same one
	 * saveSettings writes, so a round trip restores the last choices.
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
	 * Writes an index and a name for each selector; each name is looked up from the current lists,
	 * so the stored name matches the option shown. For example, stadiumIndex 2 stores "mal3ab3"
	 * under nameStadium, because the first three stadiums are always listed.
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
		// Routes input to this stage so the listeners above receive touches while the screen is
		// shown.
		Gdx.input.setInputProcessor(stage);
	}

	@Override
	public void resize (int width, int height) {
		// Updates the shared viewport with the new size.
		stage.getViewport().update(width, height);
	}

	@Override
	public void render (float delta) {
		// Clears to opaque black each frame before the stage draws.
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// Stage.act() without arguments takes its delta from Gdx.graphics, not from the delta
		// parameter.
		stage.act();
		stage.draw();
	}

	@Override
	public void hide () {}

	@Override
	public void dispose () {
		// Only the stage is disposed here; the atlas regions and sounds are fetched from the game
		// and are not released by this screen.
		stage.dispose();
	}

}
