/*
 * Runs one match of a two-player, top-down ball game on a zero-gravity Box2D world lit by
 * box2dLight, and can also run a penalty shoot-out on the same world. The constructor builds the
 * world, lights, ball, players, goal nets and the overlay UI. After that, render calls update once
 * per frame and then draws. update handles ad callbacks, the penalty turn logic, the end-of-time
 * rules for each competition, cards, the clock and the physics step, all through boolean flags
 * shared with the touch handlers and the button listeners. The settings store chooses the
 * opponent, duration, lighting and stadium, and it receives saved leg scores and earned coins.
 */
package app.tournament;

import app.game.MainGame;
import app.game.SettingsStore;
import app.match.AiPlayer;
import app.match.Ball;
import app.match.Boundaries;
import app.match.GoalNet;
import app.match.Player;
import app.match.ScoreBoard;
import app.match.ShotPlanner;
import app.match.Team;
import app.match.Team1Player;
import app.match.Team2Player;
import app.match.Zone;
import app.physics.ContactListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import box2dLight.DirectionalLight;
import box2dLight.RayHandler;

/**
 * The screen is also its own InputProcessor. show() registers it behind the stage, so UI buttons
 * see each touch first and the player or shoot-out handlers below see it next.
 */
public class MatchScreen implements Screen, InputProcessor {
	private MainGame game;
	private World world;
	private Player humanPlayer;
	private Player opponent;
	private Ball ball;
	/**
	 * Holds both scores, the match time, the per-kick shoot-out lists and the draw of the
	 * scoreboard. It is created in initMatch, so it is null until the constructor reaches that
	 * call.
	 */
	private ScoreBoard state;
	
	private ContactListener contacts;

	private TextureRegion handTexture;
	private TextureRegion zone;
	private TextureRegion stadium;
	
	private TextureRegion yellowCard;
	private TextureRegion redCard;
	
	private GoalNet topGoal;
	private GoalNet bottomGoal;
	private Zone goalArea;
	private Zone keeperArea;
	/**
	 * Pixel position of the hint hand drawn during the shoot-out; render and updateTurns move it
	 * each frame.
	 */
	private Vector2 handPosition;
	/**
	 * Aim point in pixels set by kickBall and cleared by prepareKick; null means no aim is
	 * pending.
	 */
	private Vector2 target;
	private ShotPlanner shotPlanner;
	/**
	 * Read from settings in restoreScores and switched on in createActors, so restoreScores must
	 * run first; a null value would make that String switch throw NullPointerException.
	 */
	private String component;
	private boolean paused = false;
	private boolean goalScored=false;
	private boolean matchEnding = false;
	private boolean team1Scored = false;
	private boolean team2Scored = false;
	/**
	 * The field is 440 x 740 pixels and 32 pixels make one meter, so the world is 13.75 x 23.125
	 * meters; every pixel/meter conversion below divides or multiplies by 32.
	 */
	private static final float WIDTH_IN_PIXEL = 440;
	private static final float HEIGHT_IN_PIXEL = 740;
	private static final float PIXEL_PER_METER = 32;
	/**
	 * Counts frames while the ball is past a goal line; the cheer and the vibration fire once, on
	 * the frame where it equals 8.
	 */
	int celebrationFrames = 0;
	private long timeOfGoal;
	private long currTime;
	/**
	 * Counts frames only while matchEnding is true, because the running branch of update sets it
	 * back to 0 each frame; 1, 30, 60 and 300 are the points at which things happen.
	 */
	int frameCounter = 0;
	private int handWidth;
	private int handHeight;
	private String playMode = "";
	/**
	 * Score of the previous leg in two-leg ties. On a home leg restoreScores writes these initial
	 * values (0 and 3) to settings; on an away leg it overwrites them from settings.
	 */
	private int team1LastScore = 0;
	private int team2LastScore = 3;
	/**
	 * True while the human kicks from the middle toward the top goal; false while the opponent
	 * kicks and the human keeps the bottom goal.
	 */
	private boolean playerTurn = true;
	/**
	 * Set once the kicker's mass center leaves the ±0.01 box around zero and cleared when it
	 * returns there, which is how updateTurns tells that a shot has ended.
	 */
	private boolean shotPending = false;
	/**
	 * Set by the first touch inside goalArea in a shoot-out turn; the turn reset clears it, so
	 * each turn takes one aiming touch.
	 */
	private boolean touchOnPlayer = false;
	private boolean resetDone = true;
	private boolean penaltyMode=false;
	private Vector2 touchPoint;
	private Vector2 tmpVector=new Vector2();
	private int kickDirection;
	private boolean movingLeft = true;
	private boolean movingRight = false;
	/**
	 * Regular shoot-out kicks left for each side; updateTurns adds one to each after a level
	 * round.
	 */
	private int team1KicksLeft = 5;
	private int team2KicksLeft = 5;
	private int team2PenaltyGoals;
	private int team1PenaltyGoals;
	/**
	 * Lets checkCheering fire only once per kick; the turn reset in updateTurns sets it back to
	 * true.
	 */
	private boolean cheerAllowed = true;
	/**
	 * handAutoRise moves the hint hand up until the first drag; handSliding makes it sweep across
	 * goalArea; handNeedsInit limits the sweep setup to the first opponent turn.
	 */
	private boolean handAutoRise = true;
	private boolean handSliding = false;
	private boolean handNeedsInit = true;
	/**
	 * Two-leg aggregate records, rewritten from the live and saved scores each frame after time
	 * runs out and then judged by compareRecords.
	 */
	private Team leftTeamRecord;
	private Team rightTeamRecord;

	private ShaderProgram shader;
	private int elapsedSeconds;
	/**
	 * Holds the unspent part of a second between frames for updateClock.
	 */
	private float frameAccumulator;
	/**
	 * Despite the name, each counts whole seconds that the ball has spent in one half without a
	 * break; more than 13 brings a card in update.
	 */
	private long team1OutFrames;
	private long team2OutFrames;
	/**
	 * A first offence sets the yellow flag; a second one clears it, sets the matching Warned flag
	 * (drawn as a red card) and ends the match.
	 */
	private boolean yellowCardShown;
	private boolean team2YellowCardShown;
	private boolean team1Warned;
	private boolean team2Warned;
	/**
	 * Makes the red-card forfeit score in update apply only once.
	 */
	private boolean scoreAdjusted;
	private Stage stage;
	ImageButton pauseButton;
	private Table pauseOverlay;
	/**
	 * Match length in seconds from settings; it stays 0 when nameMatchTime is none of the three
	 * known values.
	 */
	private int matchDuration;
	private boolean penaltiesFinished;
	private Table resultTable;
	private Label coinLabel;
	private String coinText;
	/**
	 * Tells update what a rewarded ad pays for: 0 restarts the match, 1 credits coins on the
	 * result panel.
	 */
	private int rewardAction;
	private int rewardCoins;
	/**
	 * True when the result panel should offer a shoot-out instead of moving on.
	 */
	private boolean penaltiesActive;
	/**
	 * interstitialPending is set at end-frame 60 when an ad is loaded and makes render show the
	 * wait overlay; at frame 300 the ad is shown and pendingInterstitial waits for it to be
	 * dismissed before the result panel appears.
	 */
	private boolean pendingInterstitial;
	private boolean interstitialPending;

	private DirectionalLight lightEffect;
	private RayHandler lightSystem;

	public MatchScreen(MainGame game) {
		this.game = game;

		// Must come before createActors, which switches on the component value read here.
		restoreScores(game.settings);

		TextureAtlas atlas = game.assets.get("images/ressources.pack");

		// Zero gravity because the field is seen from above; only impulses and velocities move
		// bodies.
		Vector2 gravity = new Vector2(0, 0);
		world = new World(gravity, false);
		// The RayHandler needs the world, and createGoals passes lightEffect to Boundaries, so the
		// lights are built between the world and the goals.
		initLights();

		createActors(atlas);
		createGoals(atlas);
		initMatch();
		// Menu music stops for play; the pause menu and the result panel start it again.
		game.assets.get("audio/game-music.mp3", Music.class).stop();
		game.adService.setBannerVisible(false);
		shader = new ShaderProgram(Gdx.files.internal("vertex.glsl"), Gdx.files.internal("fragment.glsl"));
		shader.setAttributef("a_color", 1, 1, 1, 1);

		// The stage must exist before buildPauseMenu, which adds its actors to it.
		stage = new Stage();
		stage.setViewport(game.viewport);
		buildPauseMenu();

		// Built after createActors because it reads the players' names and strength.
		leftTeamRecord = new Team(humanPlayer.playerName, 0, humanPlayer.strength);
		rightTeamRecord = new Team(opponent.playerName, 0, opponent.strength);
		// Starting a shoot-out straight away needs state, from initMatch, and the opponent's
		// dragJoint, so it runs last.
		if(game.settings.getBoolean("playPenalties", false)) {
			startPenalties();
		}
	}
// Show the panel when the match is over
	private void showMatchResult() {
		// The result panel reuses pauseOverlay: its children are cleared, so the pause menu cannot
		// come back, and music follows the music setting as it does on pause.
		if(game.settings.getBoolean("music.enabled",true))
			game.assets.get("audio/game-music.mp3", Music.class).play();
		else
			game.assets.get("audio/game-music.mp3", Music.class).stop();
		pauseOverlay.clearChildren();
		pauseOverlay.setVisible(true);
		final Table table1;
		Table table2;
		final Table table3;
		final Table table4 ;
		final Dialog dialog1;
		final Dialog dialog3;
		pauseOverlay.addActor(table1 = new Table(){
			{setFillParent(true);}
		});
		final Image reward;

		
		// Coins for the result: against the AI a draw pays 1, 2 or 3 and a win pays 2, 3 or 4, by
		// nameLevel ("sahel", "motawassit", any other); a loss pays 0. Against a second human
		// every result pays 1. Example: a win with nameLevel "motawassit" gives 3 and the
		// "earn3coins" image.
		if(opponent instanceof AiPlayer) {
			if(state.team1Score ==state.team2Score) {
				if(game.settings.getString("nameLevel").equals("sahel")) {
					rewardCoins = 1;
					reward = new Image(game.atlas.findRegion("earn1coins"));
				}else if(game.settings.getString("nameLevel").equals("motawassit")) {
					rewardCoins = 2;
					reward = new Image(game.atlas.findRegion("earn2coins"));
				}else {
					rewardCoins = 3;
					reward = new Image(game.atlas.findRegion("earn3coins"));
				}
			} else if(state.team1Score > state.team2Score) {
				if(game.settings.getString("nameLevel").equals("sahel")) {
					rewardCoins = 2;
					reward = new Image(game.atlas.findRegion("earn2coins"));
				}else if(game.settings.getString("nameLevel").equals("motawassit")) {
					rewardCoins = 3;
					reward = new Image(game.atlas.findRegion("earn3coins"));
				}else {
					rewardCoins = 4;
					reward = new Image(game.atlas.findRegion("earn4coins"));
				}
			}else {
				rewardCoins = 0;
				reward = new Image(game.atlas.findRegion("earn0coins"));
			}
		}else {
			rewardCoins = 1;
			reward = new Image(game.atlas.findRegion("earn1coins"));
		}
		// Coins are credited as soon as the panel is built, before any button is pressed.
		game.settings.putInteger("numberOfCoins", game.settings.getInteger("numberOfCoins")+rewardCoins);

		// -- Coin header
		pauseOverlay.addActor(table2 = new Table(){
			{setFillParent(true);}
			{top().right();}
		});
		Window.WindowStyle coinLabelStyle = new Window.WindowStyle();
		coinLabelStyle.background = new TextureRegionDrawable(game.atlas.findRegion("coinLabel"));
		coinLabelStyle.titleFont = game.whiteFont;
		final Table table2Inner;
		table2.add(table2Inner = new Window("", coinLabelStyle));

		// Left-pads the coin count to four digits: 7 becomes "0007" and 42 becomes "0042", while
		// 1234 or more is shown as is.
		coinText = String.valueOf(game.settings.getInteger("numberOfCoins"));
		if (coinText.length() == 1)
			coinText = "000" + String.valueOf(game.settings.getInteger("numberOfCoins"));
		else if (coinText.length() == 2)
			coinText = "00" + String.valueOf(game.settings.getInteger("numberOfCoins"));
		else if (coinText.length() == 3)
			coinText = "0" + String.valueOf(game.settings.getInteger("numberOfCoins"));
		coinLabel = new Label(coinText, new Label.LabelStyle(game.redFont, Color.WHITE));
		table2Inner.add(coinLabel);
		table2Inner.add(new Image(game.atlas.findRegion("largeCoin")));

		// -- Goal score section
		table3 = new Table();

		table3.setBackground(new TextureRegionDrawable(game.atlas.findRegion("scoreBoardMatch")));

		// Team logos and score
		final Image logoLeft;
		logoLeft = new Image(game.atlas.findRegion(humanPlayer.playerName+"TextCup"));
		Table logoLeftTable;
		table3.add(logoLeftTable = new Table(){
			{
				// Equal spacers centre the logo in a 164-pixel cell; a 100-pixel logo gets two
				// 32-pixel spacers.
				add().width((164 - logoLeft.getWidth()) / 2);
				add(logoLeft);
				add().width((164 - logoLeft.getWidth()) / 2);
			}
		});
		table3.add(new Label("  "+ state.team1Score + " - " + state.team2Score + "  ", new Label.LabelStyle(game.whiteFont, Color.WHITE)));
		final Image logoRight;
		logoRight = new Image(game.atlas.findRegion(opponent.playerName+"TextCup"));
		Table logoRightTable;
		table3.add(logoRightTable = new Table(){
			{
				add().width((164 - logoRight.getWidth()) / 2);
				add(logoRight);
				add().width((164 - logoRight.getWidth()) / 2);
			}
		});


		// Score board, reward table and action buttons
		table1.add(table3).width(430);
		table1.row();
		// Also stored in resultTable so that the reward branch of update can replace the reward
		// image after a video.
		table4 = resultTable = new Table(){
			{setBackground(new TextureRegionDrawable(game.atlas.findRegion("scoreTableMatch")));}
			{add(reward);}
			{row();}
		};

		ImageButton watchVideoButton ;

		watchVideoButton = new ImageButton(new TextureRegionDrawable(game.atlas.findRegion("watchVideoButton1")),new TextureRegionDrawable(game.atlas.findRegion("watchVideoButton2")));
		watchVideoButton.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if(game.settings.getBoolean("sound.enabled",true))
					game.assets.get("audio/backButton.wav", Sound.class).play();
				// Marks a later reward as a coin bonus; the credit itself happens in update when
				// the ad service reports it. If neither kind of ad is loaded the tap only plays
				// the sound.
				rewardAction = 1;

				if(game.adService.isRewardedLoaded()){
					game.adService.showRewarded();
				} else if(game.adService.isRewardedInterstitialLoaded()){
					game.adService.showRewardedInterstitial();
				}
				return false;
			}
		});
		table4.add(watchVideoButton).padBottom(-3);
		table1.add(table4).padTop(10f);
		table1.row();

		ImageButton.ImageButtonStyle style0 = new ImageButton.ImageButtonStyle();
		style0.up = new TextureRegionDrawable(game.atlas.findRegion("largeButton1"));
		style0.down = new TextureRegionDrawable(game.atlas.findRegion("largeButton2"));


			// In Tour mode the next button either starts the shoot-out on this same screen or
			// saves the scores and moves to TournamentScreen2. In other modes it appears only when
			// a shoot-out is due.
			if(playMode.equals("Tour")) {
				if(penaltiesActive) {
					style0.imageUp = new TextureRegionDrawable(game.atlas.findRegion("penaltiesText"));
					ImageButton goNextButton = new ImageButton(style0);
					goNextButton.addListener(new InputListener() {
						@Override
						public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
							if(game.settings.getBoolean("sound.enabled",true))
								game.assets.get("audio/nextButton.wav", Sound.class).play();

							// Clearing matchEnding and paused lets update run physics again;
							// startPenalties switches update to turn handling.
							pauseButton.setVisible(false);
							startPenalties();
							paused = false;
							matchEnding = false;
							pauseOverlay.setVisible(false);
							return true;

						}
					});
					table1.add(goNextButton);
				} else {
					style0.imageUp = new TextureRegionDrawable(game.atlas.findRegion("nata2ijText"));
					ImageButton goNextButton = new ImageButton(style0);
					goNextButton.addListener(new InputListener() {
						@Override
						public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
							if(game.settings.getBoolean("sound.enabled",true))
								game.assets.get("audio/nextButton.wav", Sound.class).play();

							// Scores are saved before the screen changes so that TournamentScreen2
							// can read them from settings.
							saveScores();
							game.setScreen(new TournamentScreen2(game));
							dispose();
							return true;
						}
					});
					table1.add(goNextButton);
				}
			}else {
				if(penaltiesActive) {
					style0.imageUp = new TextureRegionDrawable(game.atlas.findRegion("penaltiesText"));
					ImageButton goNextButton = new ImageButton(style0);
					goNextButton.addListener(new InputListener() {
						@Override
						public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
							if(game.settings.getBoolean("sound.enabled",true))
								game.assets.get("audio/nextButton.wav", Sound.class).play();

							startPenalties();
							paused = false;
							matchEnding = false;
							pauseButton.setVisible(false);
							pauseOverlay.setVisible(false);
							return true;

						}
					});
					table1.add(goNextButton);
				}
			}

		table1.row();

		ImageButton.ImageButtonStyle style1 = new ImageButton.ImageButtonStyle();
		style1.up = new TextureRegionDrawable(game.atlas.findRegion("largeButton1"));
		style1.down = new TextureRegionDrawable(game.atlas.findRegion("largeButton2"));
		style1.imageUp = new TextureRegionDrawable(game.atlas.findRegion("i3adaGText"));
		// Retry asks for confirmation; the dialog's yes button plays a rewarded ad, and the
		// restart happens in update once the reward is earned.
		dialog1 = buildDialog(table1, "retry");
		ImageButton retryButton;
		retryButton = new ImageButton(style1);
		retryButton.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if(game.settings.getBoolean("sound.enabled",true))
					game.assets.get("audio/nextButton.wav", Sound.class).play();


				table1.setVisible(false);
				dialog1.show(stage);
				return true;
			}
		});
		table1.add(retryButton).padBottom(10).padTop(10f);
		table1.row();

		// Settings panel opened by randButton; its back button brings table1 back.
		final Table table5 = buildChoiceDialog(table1);
		stage.addActor(table5);

		ImageButton.ImageButtonStyle style2 = new ImageButton.ImageButtonStyle();
		style2.up = new TextureRegionDrawable(game.atlas.findRegion("largeButton1"));
		style2.down = new TextureRegionDrawable(game.atlas.findRegion("largeButton2"));
		style2.imageUp = new TextureRegionDrawable(game.atlas.findRegion("i3dadatGText"));
		ImageButton randButton;
		randButton = new ImageButton(style2);

		randButton.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if(game.settings.getBoolean("sound.enabled",true))
					game.assets.get("audio/nextButton.wav", Sound.class).play();

				table1.setVisible(false);
				table5.setVisible(true);
				return true;
			}
		});
		table1.add(randButton);
		table1.row();

		dialog3 = buildDialog(table1, "quit");

		ImageButton.ImageButtonStyle style3 = new ImageButton.ImageButtonStyle();
		style3.up = new TextureRegionDrawable(game.atlas.findRegion("largeButton1"));
		style3.down = new TextureRegionDrawable(game.atlas.findRegion("largeButton2"));
		style3.imageUp = new TextureRegionDrawable(game.atlas.findRegion("khoroujGText"));
		ImageButton quitButton;
		quitButton = new ImageButton(style3);
		quitButton.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if(game.settings.getBoolean("sound.enabled",true))
					game.assets.get("audio/nextButton.wav", Sound.class).play();
				// In Tour mode quitting counts as a forfeit, so it goes through a confirmation
				// dialog; in other modes it goes straight back to the main menu.
				if(game.settings.getString("playMode").equals("Tour")){
					table1.setVisible(false);
					dialog3.show(stage);
				} else{
					game.setScreen(new TransitionScreen(game.getScreen(), new MainMenuScreen(game)));
				}
				return true;
			}
		});
		
		// The quit button is added only when a shoot-out is offered or the match is Friendly.
		if(penaltiesActive || game.settings.getString("playMode").equals("Friendly"))
			table1.add(quitButton).padBottom(10);

	}

	private void initMatch() {
		// A fresh ScoreBoard per screen; retry builds a new MatchScreen, so scores restart at
		// zero.
		state = new ScoreBoard();
		// 150, 120 or 90 seconds. With any other value matchDuration stays 0 and the match ends
		// after its first second, because update tests elapsedSeconds > matchDuration.
		if(game.settings.getString("nameMatchTime").equals("s150"))
			matchDuration = 150;
		else if(game.settings.getString("nameMatchTime").equals("s120"))
			matchDuration = 120;
		else if(game.settings.getString("nameMatchTime").equals("s90"))
			matchDuration = 90;
	}
	
	private void buildPauseMenu() {
		// Full-screen dark overlay, hidden until pause; showMatchResult and showPleaseWait later
		// reuse it.
		pauseOverlay = new Table();
		pauseOverlay.setFillParent(true);
		pauseOverlay.setBackground(new TextureRegionDrawable(game.atlas.findRegion("Black-Rectangle")));
		pauseOverlay.setVisible(false);

		pauseButton = new ImageButton(new TextureRegionDrawable(game.atlas.findRegion("pause")));
		// Pause button on the right edge, centred vertically: a 40x40 button sits at x 400, y 350.
		pauseButton.setPosition( WIDTH_IN_PIXEL-pauseButton.getWidth(), (HEIGHT_IN_PIXEL- pauseButton.getHeight())/2);
		pauseButton.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if(game.settings.getBoolean("sound.enabled",true))
					game.assets.get("audio/nextButton.wav", Sound.class).play();
				// With paused set, update skips the physics step, goal checks and clock, and
				// render skips the lights.
				paused = true;
				pauseOverlay.setVisible(true);
				pauseButton.setVisible(false);
				if(game.settings.getBoolean("music.enabled",true))
					game.assets.get("audio/game-music.mp3", Music.class).play();
				else
					game.assets.get("audio/game-music.mp3", Music.class).stop();
				return true;

			}
		});
			// The pause button is added before the overlay, so the overlay draws over it.
			stage.addActor(pauseButton);
		stage.addActor(pauseOverlay);

		final Table table1;
		final Dialog dialog1;
		final Dialog dialog2;

		pauseOverlay.addActor(table1 = new Table(){
			{setFillParent(true);}
		});
		
		ImageButton.ImageButtonStyle style0 = new ImageButton.ImageButtonStyle();
		style0.up = new TextureRegionDrawable(game.atlas.findRegion("largeButton1"));
		style0.down = new TextureRegionDrawable(game.atlas.findRegion("largeButton2"));
		style0.imageUp = new TextureRegionDrawable(game.atlas.findRegion("istimrarText"));
		ImageButton goNextButton = new ImageButton(style0);
		goNextButton.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if(game.settings.getBoolean("sound.enabled",true))
					game.assets.get("audio/nextButton.wav", Sound.class).play();
				// Resuming stops the music that the pause started, since play runs in silence.
				paused = false;
				pauseOverlay.setVisible(false);
				pauseButton.setVisible(true);
				game.assets.get("audio/game-music.mp3", Music.class).stop();
				return true;

			}
		});
		table1.add(goNextButton);
		table1.row();

		ImageButton.ImageButtonStyle style1 = new ImageButton.ImageButtonStyle();
		style1.up = new TextureRegionDrawable(game.atlas.findRegion("largeButton1"));
		style1.down = new TextureRegionDrawable(game.atlas.findRegion("largeButton2"));
		style1.imageUp = new TextureRegionDrawable(game.atlas.findRegion("i3adaGText"));
		// The pause menu has its own retry and quit dialogs, built by the same buildDialog as the
		// result panel.
		dialog1 = buildDialog(table1, "retry");
		ImageButton retryButton = new ImageButton(style1);
		retryButton.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if(game.settings.getBoolean("sound.enabled",true))
					game.assets.get("audio/nextButton.wav", Sound.class).play();
				table1.setVisible(false);
				dialog1.show(stage);
				return true;
			}
		});
		table1.add(retryButton).padBottom(10).padTop(10f);
		table1.row();

		final Table table5 = buildChoiceDialog(table1);
		stage.addActor(table5);

		ImageButton.ImageButtonStyle style2 = new ImageButton.ImageButtonStyle();
		style2.up = new TextureRegionDrawable(game.atlas.findRegion("largeButton1"));
		style2.down = new TextureRegionDrawable(game.atlas.findRegion("largeButton2"));
		style2.imageUp = new TextureRegionDrawable(game.atlas.findRegion("i3dadatGText"));
		ImageButton randButton = new ImageButton(style2);

		randButton.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if(game.settings.getBoolean("sound.enabled",true))
					game.assets.get("audio/nextButton.wav", Sound.class).play();
				table1.setVisible(false);
				table5.setVisible(true);
				return true;
			}
		});
		table1.add(randButton);
		table1.row();

	dialog2 = buildDialog(table1, "quit");

		ImageButton.ImageButtonStyle style3 = new ImageButton.ImageButtonStyle();
		style3.up = new TextureRegionDrawable(game.atlas.findRegion("largeButton1"));
		style3.down = new TextureRegionDrawable(game.atlas.findRegion("largeButton2"));
		style3.imageUp = new TextureRegionDrawable(game.atlas.findRegion("khoroujGText"));
		ImageButton quitButton = new ImageButton(style3);
		quitButton.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if(game.settings.getBoolean("sound.enabled",true))
					game.assets.get("audio/nextButton.wav", Sound.class).play();
				table1.setVisible(false);
				dialog2.show(stage);
				return true;
			}
		});
		// Unlike the result panel, the pause menu always offers quit, and always through the
		// confirmation dialog.
		table1.add(quitButton).padBottom(10);
	}

	private Table buildChoiceDialog(final Table previous) {
		// A hidden, full-screen panel with a back button and three checkboxes that write the
		// music, sound and vibration settings straight to settings. Callers show it by hiding
		// their own table.
		final Table table5 = new Table();
		table5.setFillParent(true);
		table5.setVisible(false);
		table5.center();
		stage.addActor(table5);

		ImageButton.ImageButtonStyle style0 = new ImageButton.ImageButtonStyle();
		style0.up = new TextureRegionDrawable(game.atlas.findRegion("mediumButton1"));
		style0.down = new TextureRegionDrawable(game.atlas.findRegion("mediumButton2"));
		style0.imageUp = new TextureRegionDrawable(game.atlas.findRegion("rojo3Text"));

		final ImageButton backButton = new ImageButton(style0);
		table5.add(backButton).left();
		backButton.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if(game.settings.getBoolean("sound.enabled",true))
					game.assets.get("audio/backButton.wav", Sound.class).play();
				table5.setVisible(false);
				previous.setVisible(true);
				// Returning false leaves the touch unhandled, so the listener does not capture the
				// pointer.
				return false;
			}
		});
		table5.row().padBottom(100).padTop(100);

		Window.WindowStyle style1 = new Window.WindowStyle();
		style1.titleFont = game.whiteFont;
		style1.background = new TextureRegionDrawable(game.atlas.findRegion("window2"));
		Window window1 = new Window("", style1);
		window1.setSize(370, 509);
		// Centres the 370x509 window: x = 220 - 185 = 35 and y = 370 - 254.5 = 115.5.
		window1.setPosition(WIDTH_IN_PIXEL / 2 - window1.getWidth() / 2, HEIGHT_IN_PIXEL / 2 - window1.getHeight() / 2);
		window1.getTitleLabel().setAlignment(1);
		window1.getTitleTable().padTop(window1.getTitleLabel().getHeight() * 1.6f);
		table5.add(window1);

		window1.add(new Image(game.atlas.findRegion("i3dadatText"))).colspan(2).padBottom(-20);
		window1.row().padBottom(40).padTop(30);
		window1.add(new Image(game.atlas.findRegion("Moussi9a")));
		CheckBox.CheckBoxStyle checkBoxStyle = new CheckBox.CheckBoxStyle();
		checkBoxStyle.font = game.whiteFont;
		checkBoxStyle.checkboxOn = new TextureRegionDrawable(game.atlas.findRegion("checkRadioOn"));
		checkBoxStyle.checkboxOff = new TextureRegionDrawable(game.atlas.findRegion("checkRadioOff"));

		final CheckBox musicBox ;
		{
			musicBox = new CheckBox("", checkBoxStyle);
			musicBox.setChecked(game.settings.getBoolean("music.enabled", true));
			// The listener gets every event the box receives and each time writes its current
			// checked state, then starts or stops the match music to match it.
			musicBox.addListener(new EventListener() {
				@Override
				public boolean handle(Event event) {
					game.settings.putBoolean("music.enabled", musicBox.isChecked());
					if(game.settings.getBoolean("music.enabled", true))
						game.assets.get("audio/game-music.mp3", Music.class).play();
					else
						game.assets.get("audio/game-music.mp3", Music.class).stop();
					return false;
				}
			});
			window1.add(musicBox).padRight(50);
		}
		window1.row().padTop(30);
		window1.add(new Image(game.atlas.findRegion("sawt")));
		{
			final CheckBox soundBox = new CheckBox("", checkBoxStyle);
			soundBox.setChecked(game.settings.getBoolean("sound.enabled", true));
			soundBox.addListener(new EventListener() {
				@Override
				public boolean handle(Event event) {
					// The sound setting is read again before every sound, so the change takes
					// effect on the next one.
					game.settings.putBoolean("sound.enabled", soundBox.isChecked());
					return false;
				}
			});
			window1.add(soundBox).padRight(50);
		}
		window1.row();
		window1.add(new Image(game.atlas.findRegion("ihtizaz")));
		{
			final CheckBox ihtizazBox = new CheckBox("", checkBoxStyle);
			ihtizazBox.setChecked(game.settings.getBoolean("vibration.enabled", true));
			ihtizazBox.addListener(new EventListener() {
				@Override
				public boolean handle(Event event) {
					game.settings.putBoolean("vibration.enabled", ihtizazBox.isChecked());
					return false;
				}
			});
			window1.add(ihtizazBox).padRight(50);
		}
		return table5;
	}
	
	private void createActors(TextureAtlas atlas) {
		{
			// The ball starts at the field centre, 220 x 370 pixels.
			ball = new Ball(world,  WIDTH_IN_PIXEL/2, HEIGHT_IN_PIXEL/2);
			// The arguments are in meters: 440/32/2 = 6.875 and 740/32/2 = 11.5625, the field
			// centre.
			ball.applyImpulse((WIDTH_IN_PIXEL / PIXEL_PER_METER)/2, (HEIGHT_IN_PIXEL / PIXEL_PER_METER)/2, 0);
		}
		{
			// The human starts at one quarter of the height (185 px) and the opponent at 616.67
			// px, about five sixths; checkGoalTimer puts them back at the same spots in meters.
			humanPlayer = new Team1Player(world,  WIDTH_IN_PIXEL/2, HEIGHT_IN_PIXEL/4);
			humanPlayer.setRole(game.viewport);
		}
		// "player2" gives a second touch-driven player and "com" an AiPlayer; any other value
		// leaves opponent null.
		switch (component){
			case "player2":
				opponent = new Team2Player(world,  WIDTH_IN_PIXEL/2, 616.6666f);
				opponent.setRole(game.viewport);
				break;
			case "com":
				opponent = new AiPlayer(world, WIDTH_IN_PIXEL/2, 616.6666f);
				break;
		}
		// One contact listener per world; it receives the asset manager.
		contacts = new ContactListener(game.assets);
		world.setContactListener(contacts);

		yellowCard = atlas.findRegion("yellowCard");
		redCard = atlas.findRegion("redCard");
	}

	private void createGoals(TextureAtlas atlas) {
		{
			// Bottom net at y 10 and top net at y 684, both at x 120; checkGoalTimer and
			// checkCheering use their origins as goal lines.
			bottomGoal = new GoalNet(world, 120, 10, true);
		}
		{
			topGoal = new GoalNet(world, 120, 684, false);
		}
		// lightEffect is null unless nameTime is "ba3dazawal" or "nahar", and Boundaries receives
		// it either way.
		new Boundaries(world, lightEffect);
		stadium = atlas.findRegion(game.settings.getString("nameStadium"));
		stadium.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
	}

// Returns the team ahead over both legs; a team with an empty name means they are still level
	private Team compareRecords(Team leftTeamRecord, Team rightTeamRecord) {
		// When the two legs mirror each other (left home equals right away, and left away equals
		// right home), the side with more home goals is returned as the loser's opponent: left
		// home 2, right home 1 returns rightTeamRecord. Equal home goals return a team with an
		// empty name, which callers read as a tie.
		if(leftTeamRecord.homeGoalsFor == rightTeamRecord.awayGoalsFor && leftTeamRecord.awayGoalsFor == rightTeamRecord.homeGoalsFor) {
			if(leftTeamRecord.homeGoalsFor > rightTeamRecord.homeGoalsFor)
				return rightTeamRecord;
			else if(leftTeamRecord.homeGoalsFor < rightTeamRecord.homeGoalsFor)
				return leftTeamRecord;
			else
				return new Team("", 0, 0);
		}else {
			// Otherwise goal difference decides, counting goals for minus goals against over both
			// legs.
			if(leftTeamRecord.homeGoalsFor+leftTeamRecord.awayGoalsFor-leftTeamRecord.homeGoalsAgainst-leftTeamRecord.awayGoalsAgainst > rightTeamRecord.homeGoalsFor+rightTeamRecord.awayGoalsFor-rightTeamRecord.homeGoalsAgainst-rightTeamRecord.awayGoalsAgainst)
				return leftTeamRecord;
			else if(leftTeamRecord.homeGoalsFor+leftTeamRecord.awayGoalsFor-leftTeamRecord.homeGoalsAgainst-leftTeamRecord.awayGoalsAgainst < rightTeamRecord.homeGoalsFor+rightTeamRecord.awayGoalsFor-rightTeamRecord.homeGoalsAgainst-rightTeamRecord.awayGoalsAgainst)
				return rightTeamRecord;
			else {
				if(leftTeamRecord.homeGoalsFor == rightTeamRecord.homeGoalsFor && leftTeamRecord.awayGoalsFor == rightTeamRecord.awayGoalsFor)
					return new Team("", 0, 0);
				else {
					// This doubles awayGoalsFor on the records passed in, so calling twice on the
					// same objects compounds it. update() rewrites both away totals from the
					// scores before each call, which keeps the doubling from building up across
					// frames.
					leftTeamRecord.awayGoalsFor *= 2;
					rightTeamRecord.awayGoalsFor *= 2;
					// Example after the doubling: left home 1 and away 2 becomes 1 + 4 = 5, right
					// home 2 and away 1 becomes 2 + 2 = 4, so left goes through.
					if(leftTeamRecord.homeGoalsFor + leftTeamRecord.awayGoalsFor > rightTeamRecord.homeGoalsFor + rightTeamRecord.awayGoalsFor)
						return leftTeamRecord;
					else
						return rightTeamRecord;
				}
			}
		}
	}

	private void initLights() {
		// These static switches are set before the RayHandler is built.
		RayHandler.setGammaCorrection(true);
		RayHandler.useDiffuseLight(true);
		lightSystem = new RayHandler(world);
		// "ba3dazawal" and "nahar" add a soft directional light at 180 and 90 degrees; "lail" only
		// sets ambient light. Any other value leaves the defaults and no directional light.
		if(game.settings.getString("nameTime").equals("ba3dazawal")) {
			lightSystem.setAmbientLight(0.5f, .5f, .5f, .5f);
			lightSystem.setBlurNum(3);
			lightEffect = new DirectionalLight(lightSystem, 512, new Color(1f, 1f, 1f, 1), 180f);
			lightEffect.setSoftnessLength(6);
			lightEffect.setSoft(true);
		}
		if(game.settings.getString("nameTime").equals("lail")) {
			lightSystem.setAmbientLight(1f, 1f, 1f, 0.5f);
			lightSystem.setBlurNum(3);
		}
		if(game.settings.getString("nameTime").equals("nahar")) {
			lightSystem.setAmbientLight(.5f, .5f, .5f, .5f);
			lightSystem.setBlurNum(3);
			lightEffect = new DirectionalLight(lightSystem, 512, new Color(0.8f, 0.8f, 0.8f, 1), 90f);
			lightEffect.setSoftnessLength(6);
			lightEffect.setSoft(true);
			lightEffect.setContactFilter((short)0, (short)1, (short)0);
		}
		// The lights render into the same screen rectangle as the game viewport.
		lightSystem.useCustomViewport(game.viewport.getScreenX(), game.viewport.getScreenY(), game.viewport.getScreenWidth(), game.viewport.getScreenHeight());
	}
//Slide a player sideways toward the x of the target point
	private void movePlayerToX(Player player, Vector2 touchPoint) {
		// targetX is the touch x, unless the player's x is within 0.01 of it, in which case it is
		// the human's x in pixels, giving an offset of zero. The offset from the human's pixel x,
		// times 8, goes to setPositionPixels: with the human at 220 px and a target of 258, it is
		// (258 - 220) * 8 = 304.
		float targetX;
		if (Math.abs(player.getPosition().x - touchPoint.x) > 0.01f)
			targetX = touchPoint.x;
		else
			targetX = humanPlayer.getPosition().x * PIXEL_PER_METER;
		player.setPositionPixels((targetX - humanPlayer.getPosition().x * PIXEL_PER_METER) * 8 , 0);
	}
//Launch the kicking player along the aimed vector
	private void prepareKick(Player sender) {
		// scl changes tmpVector in place: an aim of (40, -100) is passed as (32, -80), then scaled
		// by 1.25 back to (40, -100), the value that later kickBall calls start from.
		sender.setAngularVelocity(1);
		float velocity = 0.8f;
		sender.setLinearVelocity(tmpVector.scl(velocity));
		float boost = 1.25f;
		tmpVector.scl(boost);
		target = null;
	}
//Load saved scores and assign game score based on the selected competition
	private void restoreScores(SettingsStore settings) {
		// Both fields are read here, before createActors and the end-of-time rules in update use
		// them.
		component = settings.getString("component");
		playMode = settings.getString("playMode");
		// Nothing happens in Champions League or Confederation Cup rounds 4 to 9 or outside those
		// cups. In any other round of them, an away leg loads the previous leg's score and a home
		// leg stores the current values for the return leg.
		if ((game.settings.getInteger("roundCL") > 3 && game.settings.getInteger("roundCL") < 10)
				|| (!(game.settings.getBoolean("playAfricanCL", false) || game.settings.getBoolean("playConfCup", false)))) {
		} else {
			if (game.settings.getBoolean("isAway", false)) {
				team1LastScore = settings.getInteger("team1LastScore");
				team2LastScore = settings.getInteger("team2LastScore");
			} else {
				settings.putInteger("team1LastScore", team1LastScore);
				settings.putInteger("team2LastScore", team2LastScore);

			}
		}
		// Arab Cup rounds 4 to 11 work the same way, with their own settings keys.
		if (!(game.settings.getBoolean("playArabCup", false))
				|| (game.settings.getInteger("roundArabCup") < 4 || game.settings.getInteger("roundArabCup") >= 12)) {

		} else {
			if (game.settings.getBoolean("isAwayArab", false)) {
				team1LastScore = settings.getInteger("team1LastScoreArab");
				team2LastScore = settings.getInteger("team2LastScoreArab");
			} else {
				settings.putInteger("team1LastScoreArab", team1LastScore);
				settings.putInteger("team2LastScoreArab", team2LastScore);
			}
		}
	}
// Transfer player to next page
	private void goToNextScreen() {
		// Tour matches go back to the tournament screen and free this one; other modes go through
		// a transition to the main menu.
		if (game.settings.getString("playMode").equals("Tour")) {
				game.setScreen(new TournamentScreen2(game));
				// This may run inside render, which goes on drawing this frame: release after it.
				Gdx.app.postRunnable(this::dispose);
		} else {
			game.setScreen(new TransitionScreen(game.getScreen(), new MainMenuScreen(game)));
		}
	}
// Saves the score at the end of the game and put it in settings
	private void saveScores() {
		// The last score is always stored; the leg keys are written for the same rounds that
		// restoreScores reads them in.
		game.settings.putInteger("scorePlayer1", state.team1Score);
		game.settings.putInteger("scorePlayer2", state.team2Score);
		if (((game.settings.getBoolean("playAfricanCL", false) || game.settings.getBoolean("playConfCup", false)))
				&& (game.settings.getInteger("roundCL") >= 10 ||  game.settings.getInteger("roundCL") <= 3)) {
			game.settings.putInteger("team1LastScore", state.team1Score);
			game.settings.putInteger("team2LastScore", state.team2Score);
		}
		if (!(game.settings.getBoolean("playArabCup", false))) {

		} else {
			if (!(game.settings.getInteger("roundArabCup") < 4 || (game.settings.getInteger("roundArabCup") > 11))) {
				game.settings.putInteger("team1LastScoreArab", state.team1Score);
				game.settings.putInteger("team2LastScoreArab", state.team2Score);
			}
		}
	}
//Start penalty mode
	private void startPenalties() {
		// The hand and the pulsing zone are loaded only here, so render draws them only after a
		// shoot-out starts.
		handTexture = game.atlas.findRegion("hand");
		zone = game.atlas.findRegion("zoneClicked");
		// The pulse starts at the zone's full size and shrinks by one pixel per frame in render.
		handWidth = zone.getRegionWidth();
		handHeight = zone.getRegionHeight();
		handPosition = new Vector2(208, 377);
		penaltyMode=true;
		state.setCupMode(true);
		// Removes the opponent's dragJoint from the world before the shoot-out.
		world.destroyJoint(opponent.dragJoint);
		// The 76x76 zone at (182, 377) is centred on (220, 415), where updateTurns places the
		// human kicker, so the aiming touch starts on the player; keeperArea spans the top goal.
		goalArea = new Zone(182, 377, 76, 76);
		keeperArea = new Zone(125, 652, 182.40001f, 76);
		humanPlayer.setAngularVelocity(0);
		// The planner starts at the centre of goalArea; kickBall later sets its direction.
		shotPlanner = new ShotPlanner(1440, new Vector2(goalArea.x+goalArea.width/2, goalArea.y+goalArea.height/2), new Vector2(0, 0));
	}
// Show a "Please wait" overlay while the interstitial is pending
	private void showPleaseWait() {
		// render calls this every frame while interstitialPending is set, so the overlay is
		// rebuilt each frame until the ad is shown.
		pauseOverlay.clearChildren();
		pauseOverlay.setBackground(new TextureRegionDrawable(game.atlas.findRegion("Black-Rectangle")));
		pauseOverlay.add(new Label("Please wait...", new Label.LabelStyle(game.whiteFont, Color.WHITE)));
		pauseOverlay.setVisible(true);
	}
//Detects goals and, a second later, counts them and resets the positions
	private void checkGoalTimer() {
		// A goal is the ball below the bottom net origin plus 1.75 m, or above the top net origin.
		if (ball.getPosition().y < bottomGoal.getOriginYMeters() + 1.75f
				|| ball.getPosition().y > topGoal.getOriginYMeters()) {
			if (game.settings.getBoolean("sound.enabled", true) && celebrationFrames == 8) {
				game.assets.get("audio/cheer.mp3", Music.class).play();
			}

			if (game.settings.getBoolean("vibration.enabled", true) && celebrationFrames == 8) {
				Gdx.input.vibrate(100);
			}
			celebrationFrames ++;

			if (ball.getPosition().y < bottomGoal.getOriginYMeters() + 1.75f)
				team2Scored = true;
			if (ball.getPosition().y > topGoal.getOriginYMeters())
				team1Scored = true;

			// Only the first frame past the line sets timeOfGoal, so the one-second delay counts
			// from the moment of the goal and not from the latest frame.
			if(!goalScored) {
				timeOfGoal = System.currentTimeMillis();
				goalScored = true;
			}
			// A goal clears both half-time counters, so play near the line before a goal cannot
			// bring a card.
			team1OutFrames = 0;
			team2OutFrames = 0;
		}
		currTime = System.currentTimeMillis();
		// After 1000 ms the goal is credited once; a goal at time t is scored on the first frame
		// after t + 1000.
		if(goalScored && currTime > (timeOfGoal + 1000 )) {
			if (team2Scored) {
				state.team2Score++;
				team2Scored = false;
				// The y values in meters put the restart on the side that conceded: 10.25 m is 328
				// px, below the 370 px midline, after a goal at the bottom, and 16.42 m is 525 px
				// after a goal at the top.
				ball.applyImpulse((WIDTH_IN_PIXEL / PIXEL_PER_METER)/2, 10.25f, 0);
			}
			if (team1Scored) {
				state.team1Score++;
				team1Scored = false;
				ball.applyImpulse((WIDTH_IN_PIXEL / PIXEL_PER_METER)/2, 16.416668f, 0);
			}
			// Players go back to their start spots: 5.78 m (185 px) for the human and 19.27 m
			// (616.67 px) for the opponent.
			humanPlayer.setTransform((WIDTH_IN_PIXEL / PIXEL_PER_METER)/2, (HEIGHT_IN_PIXEL / PIXEL_PER_METER)/4, 0);
			opponent.setTransform( (WIDTH_IN_PIXEL / PIXEL_PER_METER)/2, 19.270832f, 0);
			ball.setLinearVelocity(0,0);
			ball.setAngularVelocity(0);
			celebrationFrames = 0;
			if (game.settings.getBoolean("sound.enabled", true))
				game.assets.get("audio/referee-whistle.wav", Sound.class).play();
			goalScored = false;
		}
	}
//Audience ovations
	private void checkCheering() {
		// Shoot-out version of goal detection: it sets the scored flags that updateTurns reads
		// when the shot ends, and cheerAllowed keeps it to one cheer per kick.
		if (ball.getPosition().y < bottomGoal.getOriginYMeters() + 1.75f
				|| ball.getPosition().y > topGoal.getOriginYMeters()) {
			if (cheerAllowed) {
				if (game.settings.getBoolean("sound.enabled", true)) {
					game.assets.get("audio/cheer.mp3", Music.class).play();
				}
				if (game.settings.getBoolean("vibration.enabled", true)) {
					Gdx.input.vibrate(100);
				}
				if (ball.getPosition().y < bottomGoal.getOriginYMeters() + 1.75f)
					team2Scored = true;
				if (ball.getPosition().y > topGoal.getOriginYMeters())
					team1Scored = true;
				cheerAllowed = false;
			}
		}
	}
// Manage penalty sessions
	private void updateTurns() {

		// Each turn first runs a reset block once, guarded by resetDone, which places the kicker,
		// the keeper, the ball and both zones.
		if(playerTurn) {
			if(resetDone) {
				// Keeper at 21.56 m (690 px) near the top goal, and the kicker at 12.97 m (415
				// px), the centre of goalArea.
				opponent.setTransform((WIDTH_IN_PIXEL / PIXEL_PER_METER)/2, 21.5625f, 0);
				ball.applyImpulse(6.875f, 16.25f, 0);
				ball.setLinearVelocity(0, 0);
				ball.setAngularVelocity(0);
				humanPlayer.setTransform((WIDTH_IN_PIXEL / PIXEL_PER_METER)/2, 12.96875f, 0);
				humanPlayer.setPositionPixels(0, 0);
				opponent.setPositionPixels(0, 0);
				goalArea.set(182, 377, 76, 76);
				keeperArea.set(125, 652, 182.40001f, 76);
				resetDone=false;
				touchOnPlayer=false;
				cheerAllowed = true;
			}
			//Shot is over
		if (shotPending && humanPlayer.getMassCenter().x >= -0.01f && humanPlayer.getMassCenter().x <= 0.01f && humanPlayer.getMassCenter().y >= -0.01f && humanPlayer.getMassCenter().y <= 0.01f) {
				playerTurn = !playerTurn;
				shotPending = false;
				resetDone=true;
				// team1Scored was set by checkCheering while the ball crossed the top line; both
				// flags are cleared so that nothing carries over to the next turn.
				if(!team1Scored)
					state.addTeam1Kick(0);
				else {
					state.addTeam1Kick(1);
					state.team1Score++;
					team1PenaltyGoals++;
					team1Scored=false;
					team2Scored = false;
				}
				team1KicksLeft--;
			}
			//Shot has started
			if (humanPlayer.getMassCenter().x < -0.01f  || humanPlayer.getMassCenter().x > 0.01f
					|| humanPlayer.getMassCenter().y < -0.01f  || humanPlayer.getMassCenter().y > 0.01f) {
				shotPending = true;
			}
		} else {
			if(resetDone) {
				// Roles swap: the opponent kicks from 10.16 m (325 px), the centre of the new
				// 76x76 keeperArea, and the human keeps at 1.56 m (50 px) in front of the bottom
				// goal, where goalArea now lies.
				opponent.setTransform((WIDTH_IN_PIXEL / PIXEL_PER_METER)/2, 10.15625f, 0);
				ball.applyImpulse(6.875f, 6.875f, 0);
				ball.setLinearVelocity(0, 0);
				ball.setAngularVelocity(0);
				humanPlayer.setTransform((WIDTH_IN_PIXEL / PIXEL_PER_METER)/2, 1.5625f, 0);
				humanPlayer.setPositionPixels(0, 0);
				opponent.setPositionPixels(0, 0);
				goalArea.set(125, 12, 182.40001f, 76);
				keeperArea.set(182, 287, 76, 76);
				resetDone=false;
				touchOnPlayer=false;
				cheerAllowed = true;
				// The sliding hand hint is set up only on the first opponent turn, at the centre
				// of the bottom zone.
				if(handNeedsInit) {
					handSliding = true;
					handNeedsInit = false;
					handPosition.set(goalArea.x + goalArea.width / 2, goalArea.y + 38);
				}
			}
			//Shot is over
			if (shotPending && opponent.getMassCenter().x >= -0.01f && opponent.getMassCenter().x <= 0.01f && opponent.getMassCenter().y >= -0.01f && opponent.getMassCenter().y <= 0.01f) {
				playerTurn = !playerTurn;
				shotPending = false;
				resetDone =true;
				if(!team2Scored)
					state.addTeam2Kick(0);
				else {
					state.addTeam2Kick(1);
					state.team2Score++;
					team2PenaltyGoals++;
					team2Scored = false;
					team1Scored = false;
				}
				team2KicksLeft--;
			}
			//Shot has started
			if (opponent.getMassCenter().x < -0.01f  || opponent.getMassCenter().x > 0.01f
					|| opponent.getMassCenter().y < -0.01f  || opponent.getMassCenter().y > 0.01f) {
				shotPending = true;
			}
		}
			// Ends the shoot-out once one side can no longer catch up
		if( (team1PenaltyGoals+team1KicksLeft >= team2PenaltyGoals) &&  (team2PenaltyGoals+team2KicksLeft >= team1PenaltyGoals)) {
			// Level after five kicks each: the board shows an extra kick, and when each list holds
			// six entries the sixth one is dropped.
			if(team1KicksLeft == 0 && team2KicksLeft == 0) {
				penaltiesFinished=true;
				state.showExtraKick = true;
				if(state.team2Kicks.size() == 6 && state.team1Kicks.size() == 6) {
					state.team1Kicks.remove(5);
					state.team2Kicks.remove(5);
				}
			}
		} else {
			matchEnding=true;
			penaltiesActive=false;
		}
		// Still level after all kicks: one more kick each
		if(penaltiesFinished){
			// Each side gets one more kick, so after 4-4 the next round decides: a score against a
			// miss makes team2's 4 + 0 fall below 5 and ends the shoot-out.
			team1KicksLeft++;
			team2KicksLeft++;
			penaltiesFinished=false;
		}
		checkCheering();
		if (handAutoRise) {
			// The hand rises one pixel per frame; from 377 it takes 131 frames to reach 246, and
			// then it snaps to goalArea.y.
			if (handPosition.y > 246) {
				handPosition.set(handPosition.x, handPosition.y - 1.0f);
			} else {
				handPosition.set(handPosition.x,goalArea.y);
			}
		}
		// The hand sweeps one pixel per frame between the zone's left edge and its right edge
		// minus the hand width, 48 px above the zone's bottom.
		if(handSliding && goalArea != null && handTexture != null) {
			if(movingRight)
				handPosition.set(handPosition.x+1, goalArea.y + 38 + 10);
			if(movingLeft)
				handPosition.set(handPosition.x-1, goalArea.y + 38 + 10);
			if(handPosition.x < goalArea.x ) {
				movingRight = true;
				movingLeft = false;
			} else if(handPosition.x > goalArea.x + goalArea.width - handTexture.getRegionWidth() ) {
				movingRight = false;
				movingLeft = true;
			}
		}
	}

// Counts match seconds and how long the ball stays in each half
	private void updateClock() {
		// Time stops while paused or ending, so the pause menu and the end sequence do not use up
		// match time.
		if (!paused && !matchEnding) {
			frameAccumulator += Gdx.graphics.getDeltaTime();
			// Keeps the remainder: 0.98 + 0.05 = 1.03 counts one second and leaves 0.03.
			if (frameAccumulator >= 1.0f) {
				elapsedSeconds++;
				frameAccumulator -= 1.0f;
				// Below the 370 px midline counts toward team1, otherwise toward team2; each tick
				// resets the other side's count, so only an unbroken stay adds up.
				if (ball.getPosition().y * PIXEL_PER_METER < (HEIGHT_IN_PIXEL) / 2) {
					team1OutFrames++;
					team2OutFrames = 0;
				} else {
					team2OutFrames++;
					team1OutFrames = 0;
				}
			}
			// The board gets the time every frame, even between ticks.
			state.setTime(elapsedSeconds);
		}
	}

// Aims the shot planner from the player toward the touch point, limited to the zone
	private void kickBall(Player sender, Vector2 touchPoint, Zone goalArea) {
		// A touch inside the zone is used as is; outside it, the point where the zone meets the
		// line toward the kicker's pixel position is used.
		if (goalArea.contains(touchPoint)) {
			target = touchPoint;
		} else {
			target = goalArea.intersection(touchPoint, sender.getPosition().scl(PIXEL_PER_METER));
		}

		// tmpVector points from the target to the kicker. When there is no target, the last value
		// is kept and aimed again.
		if(target != null)
			tmpVector.set(new Vector2(sender.getPosition().x * PIXEL_PER_METER - target.x, sender.getPosition().y * PIXEL_PER_METER - target.y));

		shotPlanner.aim(tmpVector);
	}
// Create the quit or retry confirmation dialog
	private Dialog buildDialog(final Table table, final String action) {
		// action is "quit" or "retry" and picks the two text images. b1 closes the dialog and
		// shows the caller's table again; b2 confirms.
		Window.WindowStyle style = new Window.WindowStyle();
		style.background = new TextureRegionDrawable(game.atlas.findRegion("Dialog"));
		style.titleFont = game.smallFont;
		String textureName="";
		String textureName2="";
		if (action.equals("quit")) {
			textureName = "khoroujText";
			textureName2 = "khoroujMatchText";
		}else if(action.equals("retry")){
			textureName = "i3adaText";
			textureName2 = "i3adaMatchText";
		}
		Dialog dialog = new Dialog("", style);
		dialog.row();
		dialog.add(new Image(game.atlas.findRegion(textureName))).colspan(2);
		dialog.row().padBottom(10).padTop(10);
		dialog.add(new Image(game.atlas.findRegion(textureName2))).colspan(2);
		dialog.row();

		ImageButton.ImageButtonStyle style1 = new ImageButton.ImageButtonStyle();
		style1.up = new TextureRegionDrawable(game.atlas.findRegion("dialogButton1"));
		style1.down = new TextureRegionDrawable(game.atlas.findRegion("dialogButton1"));
		style1.imageUp = new TextureRegionDrawable(game.atlas.findRegion("laText"));
		ImageButton b1 = new ImageButton(style1);
		ImageButton.ImageButtonStyle style2 = new ImageButton.ImageButtonStyle();

		style2.up = new TextureRegionDrawable(game.atlas.findRegion("dialogButton1"));
		style2.down = new TextureRegionDrawable(game.atlas.findRegion("dialogButton1"));
		style2.imageUp = new TextureRegionDrawable(game.atlas.findRegion("na3amText"));
		ImageButton b2 = new ImageButton(style2);

		dialog.add(b1);
		dialog.add(b2).padLeft(55);

		b1.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if(game.settings.getBoolean("sound.enabled",true))
					game.assets.get("audio/backButton.wav", Sound.class).play();
				dialog.hide();
				table.setVisible(true);
				return false;
			}
		});

		b2.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if(game.settings.getBoolean("sound.enabled",true))
					game.assets.get("audio/nextButton.wav", Sound.class).play();
				if (action.equals("quit")) {
					if (game.settings.getString("playMode").equals("Tour")) {
							// A Tour quit counts as a 0-3 loss; on an away leg it is 0 against the
							// previous leg's team1 score plus 3, so a 2 becomes 0-5. It is saved
							// before leaving.
							state.team1Score = 0;
						if (game.settings.getBoolean("isAway", false) || game.settings.getBoolean("isAwayArab", false))
							state.team2Score = team1LastScore + 3;
						else
							state.team2Score = 3;
						saveScores();
					}
					// When an interstitial is ready, leaving is delayed: update moves on after the
					// ad service reports it dismissed.
					if(game.adService.isInterstitialLoaded()){
						pendingRestart = true;
						game.adService.showInterstitial();
					} else {
						goToNextScreen();
					}
				} else if (action.equals("retry")) {
					// Retry plays a rewarded ad, and update builds the new MatchScreen once the
					// reward is earned. With no rewarded ad loaded the tap does nothing more.
					rewardAction = 0;
					if (game.adService.isRewardedLoaded()) {
						game.adService.showRewarded();
					} else if (game.adService.isRewardedInterstitialLoaded()) {
						game.adService.showRewardedInterstitial();
					}
				}
				return false;
			}
		});

		return dialog;
	}
	/**
	 * Set by the quit dialog while an interstitial plays; update checks it first each frame.
	 */
	private boolean pendingRestart;

	public void update(float delta) {

		// Checked before anything else, so the screen change happens before this frame's match
		// logic.
		if (pendingRestart && game.adService.isInterstitialDismissed()) {
			pendingRestart = false;
			goToNextScreen();
		}
		if (penaltyMode)
			updateTurns();
		// reward button ack
		if (game.adService.isRewardEarned()) {
			// The flag is reset first, so each reward is handled once.
			game.adService.setRewardEarned(false);
			switch (rewardAction) {
				case 0:
					// A new screen reads settings again, so the retry uses the same opponent,
					// duration and lighting.
					game.setScreen(new TransitionScreen(game.getScreen(), new MatchScreen(game)));
					break;
				case 1:
					resultTable.clearChildren();
					// A rewarded video adds rewardCoins again, doubling the result; after a loss
					// it adds a single coin.
					if (rewardCoins > 0) {
						resultTable.add(new Image(game.atlas.findRegion("doubleRewardText")));
						game.settings.putInteger("numberOfCoins",
								game.settings.getInteger("numberOfCoins") + rewardCoins);
					} else {
						resultTable.add(new Image(game.atlas.findRegion("receiveRewardText")));
						game.settings.putInteger("numberOfCoins",
								game.settings.getInteger("numberOfCoins") + 1);
					}
					coinText = String.valueOf(game.settings.getInteger("numberOfCoins"));
					if (coinText.length() == 1)
						coinText = "000" + String.valueOf(game.settings.getInteger("numberOfCoins"));
					else if (coinText.length() == 2)
						coinText = "00" + String.valueOf(game.settings.getInteger("numberOfCoins"));
					else if (coinText.length() == 3)
						coinText = "0" + String.valueOf(game.settings.getInteger("numberOfCoins"));
					coinLabel.setText(coinText);
					break;
			}
		}


		// With a 90-second match this becomes true when elapsedSeconds reaches 91. Friendly draws
		// against the AI offer a shoot-out; penaltyMode keeps matchEnding from being set again
		// once the shoot-out has started.
		if(elapsedSeconds > matchDuration) {
			if(playMode.equals("Friendly")){
				if(state.team1Score == state.team2Score && !game.settings.getString("component").equals("player2"))
					penaltiesActive=true;
				if(!penaltyMode)
					matchEnding=true;
			}

			if(playMode.equals("Tour")) {
				// Single-match competitions: a draw goes to penalties
				if ((game.settings.getBoolean("playTUNISIANCup", false) || game.settings.getBoolean("playTUNISIANSuperCup", false)
						|| game.settings.getBoolean("playAfricanSuperCup", false) || game.settings.getBoolean("playWorldCup", false)
						|| (game.settings.getBoolean("playArabCup", false) && (game.settings.getInteger("roundArabCup") == 12))) ) {
					if(state.team1Score == state.team2Score) {
						penaltiesActive=true;
						if(!penaltyMode)
						matchEnding=true;
					}
					else if(!penaltyMode)
						matchEnding=true;
				}
				//African cups, two legs
				else if (((game.settings.getBoolean("playAfricanCL", false) || game.settings.getBoolean("playConfCup", false)))) {
					// Which live score counts as home depends on isPlayerFirstAtHome; the saved
					// previous leg fills the other side of each record.
					if (game.settings.getBoolean("isAway", false)) {
						if (game.settings.getBoolean("isPlayerFirstAtHome", false)) {
							leftTeamRecord.homeGoalsFor = state.team1Score;
							rightTeamRecord.awayGoalsFor = state.team2Score;
							leftTeamRecord.awayGoalsFor = team1LastScore;
							rightTeamRecord.homeGoalsFor = team2LastScore;
						} else {
							leftTeamRecord.awayGoalsFor = state.team1Score;
							rightTeamRecord.homeGoalsFor = state.team2Score;
							leftTeamRecord.homeGoalsFor = team1LastScore;
							rightTeamRecord.awayGoalsFor = team2LastScore;
						}
						// On the first frame after time, matchEnding is still false (without a red
						// card), so the else branch offers penalties and sets matchEnding. On the
						// next frame a clear aggregate winner takes the first branch and withdraws
						// the penalty offer.
						if (!(compareRecords(leftTeamRecord, rightTeamRecord)).name.equals("") && matchEnding) {
							matchEnding = true;
							penaltiesActive = false;
						} else {
							penaltiesActive = true;
							if(!penaltyMode)
								matchEnding = true;
						}
					} else
						matchEnding = true;
					//Arab Cup, two legs
				} else if (game.settings.getBoolean("playArabCup", false)) {
					if (game.settings.getBoolean("isAwayArab", false)) {
						if (game.settings.getBoolean("isPlayerFirstAtHome", false)) {
							leftTeamRecord.homeGoalsFor = state.team1Score;
							rightTeamRecord.awayGoalsFor = state.team2Score;
							leftTeamRecord.awayGoalsFor = team1LastScore;
							rightTeamRecord.homeGoalsFor = team2LastScore;
						} else {
							leftTeamRecord.awayGoalsFor = state.team1Score;
							rightTeamRecord.homeGoalsFor = state.team2Score;
							leftTeamRecord.homeGoalsFor = team1LastScore;
							rightTeamRecord.awayGoalsFor = team2LastScore;
						}
						if (!(compareRecords(leftTeamRecord, rightTeamRecord)).name.equals("") && matchEnding) {
							matchEnding = true;
							penaltiesActive = false;
						} else {
							penaltiesActive = true;
							if(!penaltyMode)
								matchEnding = true;
						}
					} else
						matchEnding = true;
				} else
					matchEnding = true;
			}
		} else if(!team1Warned && !team2Warned && !penaltyMode){
			matchEnding = false;
		}

		if(matchEnding) {
			// The whistle sounds on end-frames 1 and 30, and at frame 60 the result appears or an
			// ad is queued.
			if (frameCounter == 1 || frameCounter == 30)
				if (game.settings.getBoolean("sound.enabled", true))
					game.assets.get("audio/referee-whistle.wav", Sound.class).play();
			frameCounter++;
			if (frameCounter == 60) {
			// Queue interstitial ad
				if(game.adService.isInterstitialLoaded())
					interstitialPending = true;
				else
					showMatchResult();
			}
			if(game.adService.isInterstitialDismissed() && pendingInterstitial) {
				showMatchResult();
				pendingInterstitial = false;
			}
		}

		// The ad waits until end-frame 300, 240 frames after it was queued, while the wait overlay
		// shows.
		if(frameCounter == 300 && interstitialPending){
			interstitialPending = false;
			game.adService.showInterstitial();
			pendingInterstitial = true;
		}

		// Physics stops 60 frames into the end sequence, so the ball can settle while the whistle
		// blows.
		if (!paused && frameCounter < 60) {
			// step Box2D
			int velocityIterations = 6;
			int positionIterations =2;
			world.step(delta, velocityIterations, positionIterations);
			world.clearForces();
		}
		if (!paused && !matchEnding) {
			if (!penaltyMode)
				checkGoalTimer();
			// The AI stops reacting while a goal by team1 is being celebrated.
			if (opponent instanceof AiPlayer && !team1Scored) {
				((AiPlayer) opponent).reactToBall(ball);
			}
			ball.update();
			frameCounter = 0;
		}
		if(!penaltyMode){
			// More than 13 seconds in one's own half brings a whistle. The first offence gives a
			// yellow card; a second one gives a red card and ends the match.
			if (team1OutFrames > 13) {
				if (game.settings.getBoolean("sound.enabled", true))
					game.assets.get("audio/referee-whistle.wav", Sound.class).play();
				team1OutFrames = 0;
				if (yellowCardShown) {
					team1Warned = true;
					yellowCardShown = false;
					matchEnding = true;
				} else {
					yellowCardShown = true;
				}
			}

			if (team2OutFrames > 13) {
				if (game.settings.getBoolean("sound.enabled", true))
					game.assets.get("audio/referee-whistle.wav", Sound.class).play();
				team2OutFrames = 0;
				if (team2YellowCardShown) {
					team2YellowCardShown = false;
					team2Warned = true;
					matchEnding = true;
				} else {
					team2YellowCardShown = true;
				}
			}
			// A red card forfeits the match by three goals over the other score: at 1-2, a red
			// card for team1 makes team2's score 1 + 3 = 4.
			if (team1Warned && !scoreAdjusted) {
				state.team2Score = state.team1Score + 3;
				scoreAdjusted = true;
			}
			if (team2Warned && !scoreAdjusted) {
				state.team1Score = state.team2Score + 3;
				scoreAdjusted = true;
			}
			updateClock();
		}
		// The lights get a copy of the camera matrix scaled to meters, so camera.combined is left
		// unchanged here.
		lightSystem.setCombinedMatrix(game.camera.combined.cpy().scl(PIXEL_PER_METER));
		lightSystem.update();
	}

	@Override
	public void show() {
		InputMultiplexer inputMultiplexer = new InputMultiplexer();
		// The stage comes first, so buttons and dialogs take touches before the players do.
		inputMultiplexer.addProcessor(stage);
		inputMultiplexer.addProcessor(this);
		Gdx.input.setInputProcessor(inputMultiplexer);

	}

	@Override
	public void resize(int width, int height) {
		// The viewport is applied before the update.
		game.viewport.apply();
		game.viewport.update(width, height);
	}

	@Override
	public void render(float delta) {
		// The state is updated before drawing, so each frame shows the result of this frame's
		// step.
		update(delta);

		Gdx.gl.glClearColor(0f, 0f, 0f, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		game.batch.begin();
		{
			// stadium and scoreboard
			game.batch.draw(stadium, 0, 0);
			// Drawing order puts the stadium under the scoreboard, players and ball.
			state.drawScoreboard(game.batch);

			// players and ball
			humanPlayer.drawPlayer(game.batch);
			ball.draw(game.batch);
			opponent.drawPlayer(game.batch);

			// Cards are drawn 20 px up and to the right of the carded player.
			if(yellowCardShown)
				game.batch.draw(yellowCard, humanPlayer.getPosition().x * PIXEL_PER_METER+20, humanPlayer.getPosition().y*PIXEL_PER_METER+20);
			if(team1Warned)
				game.batch.draw(redCard, humanPlayer.getPosition().x * PIXEL_PER_METER+20, humanPlayer.getPosition().y*PIXEL_PER_METER+20);
			if(team2YellowCardShown)
				game.batch.draw(yellowCard, opponent.getPosition().x * PIXEL_PER_METER+20, opponent.getPosition().y*PIXEL_PER_METER+20);
			if(team2Warned)
				game.batch.draw(redCard, opponent.getPosition().x * PIXEL_PER_METER+20, opponent.getPosition().y*PIXEL_PER_METER+20);
			// shot planner
			if(shotPlanner != null && goalArea != null && touchPoint != null  && goalArea.contains(touchPoint) && playerTurn)
				shotPlanner.draw(game.batch);
		}
		game.batch.end();

		// The nets are drawn with the custom shader between two batch passes, since the batch must
		// be ended before the shader begins.
		shader.begin();
		shader.setUniformMatrix("u_projTrans", game.camera.combined.scl(PIXEL_PER_METER));
		shader.setUniformi("u_texture", 0);
		bottomGoal.render(shader);
		topGoal.render(shader);
		shader.end();

		game.batch.begin();
		topGoal.drawBar(game.batch);
		bottomGoal.drawBar(game.batch);

		// The shrinking zone is drawn only while the hand slides, and the hand itself while it
		// rises or slides.
		if(handTexture != null && (handAutoRise || handSliding)) {
			if (handSliding)
				game.batch.draw(zone, handPosition.x + (26 - handWidth) / 2,
						handPosition.y + handTexture.getRegionHeight() - zone.getRegionHeight() / 1.8f+(26-handHeight)/2 - 20, handWidth, handHeight);
			// The pulse shrinks by one pixel per frame and jumps back to 26 when it falls below 2,
			// so it repeats every 25 frames.
			if (handWidth < 2) {
				handWidth = 26;
				handHeight = 26;
			} else {
				handWidth--;
				handHeight--;
			}
			game.batch.draw(handTexture, handPosition.x, handPosition.y - 20);
		}
			game.batch.end();
		// Lights are skipped while paused or ending, so the overlays are not darkened.
		if (!paused && !matchEnding)
			lightSystem.render();

			stage.act();
			stage.draw();

		// Rebuilds the wait overlay each frame while the ad is queued.
		if (interstitialPending)
			showPleaseWait();


	}
	@Override
	public void hide() {

	}

	@Override
	public void dispose() {
		// Releases the stage, shader, nets, lights and world; after this the screen cannot be
		// rendered again.
		stage.dispose();
		shader.dispose();
		topGoal.dispose();
		bottomGoal.dispose();
		lightSystem.dispose();
		world.dispose();
	}

	@Override
	public boolean keyTyped(char character) {
        return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
       // Outside a shoot-out each touch goes to both player controllers; the human is always a
       // Team1Player.
       if (!penaltyMode) {
		   ((Team1Player) humanPlayer).touchDown(screenX, screenY, pointer, button);
			   if(opponent instanceof Team2Player)
			   ((Team2Player) opponent).touchDown(screenX, screenY, pointer, button);
	   }else if (!touchOnPlayer) {
		   // In a shoot-out, only the first touch of a turn that lands inside goalArea arms the
		   // aim. When the hand is no longer rising it also stops sliding.
		   touchPoint = game.viewport.unproject(new Vector2(screenX, screenY));
		   if(goalArea.contains(touchPoint)) {
			   touchOnPlayer = true;
			   if(!handAutoRise)
				   handSliding=false;
			   }
		   }
		else
			touchPoint = null;
		return true;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		if (!penaltyMode) {
			((Team1Player) humanPlayer).touchUp(screenX, screenY, pointer, button);
			if(opponent instanceof Team2Player)
				((Team2Player) opponent).touchUp(screenX, screenY, pointer, button);
		}
		else if (touchPoint != null){
			// On release, the human's turn kicks along the aimed vector while the keeper moves
			// toward a random left, centre or right spot. On the opponent's turn the AI aims at a
			// random spot near the top of keeperArea, and the human keeper moves toward the touch.
			if(goalArea.contains(touchPoint)){
				if(playerTurn){
					prepareKick(humanPlayer);
					// MathUtils.random(1, 3) includes both ends, so each of the three directions
					// can be chosen.
					kickDirection = MathUtils.random(1, 3);
					//LEFT
					if (kickDirection == 1) {
						movePlayerToX(opponent, new Vector2(keeperArea.x + 38, 0));
					}//CENTER
					else if(kickDirection == 2) {
						movePlayerToX(opponent, new Vector2(WIDTH_IN_PIXEL/2, 0));
					}//RIGHT
					else {
						movePlayerToX(opponent, new Vector2(keeperArea.x + keeperArea.width - 38, 0));
					}
				} else {
					kickDirection = MathUtils.random(1, 3);
					//LEFT
					if (kickDirection == 1) {
						// random(19, 20) gives 19 or 20, so the aim point sits that many pixels in
						// from the zone's edge.
						kickBall(opponent, new Vector2(keeperArea.x + MathUtils.random(19,20), keeperArea.y + keeperArea.height), keeperArea);
					}//CENTER
					else if(kickDirection == 2){
						kickBall(opponent, new Vector2(WIDTH_IN_PIXEL/2, keeperArea.y + keeperArea.height), keeperArea);
					}//RIGHT
					else{
						kickBall(opponent, new Vector2(keeperArea.x + keeperArea.width - MathUtils.random(19,20), keeperArea.y + keeperArea.height), keeperArea);
					}
					prepareKick(opponent);
					movePlayerToX(humanPlayer, touchPoint);
				}
			}
		}
		return true;
	}

	@Override
	public boolean touchCancelled(int screenX, int screenY, int pointer, int button) {
			return false;
	    }

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
	     if (!penaltyMode) {
			 ((Team1Player) humanPlayer).touchDragged(screenX, screenY, pointer);
			 if(opponent instanceof Team2Player)
				 ((Team2Player) opponent).touchDragged(screenX, screenY, pointer);
	     } else if (touchPoint != null){
			// Dragging re-aims toward the finger each move; the first drag stops the hand from
			// rising.
			kickBall(humanPlayer, game.viewport.unproject(new Vector2(screenX, screenY)), goalArea);
			 handAutoRise = false;
		}
        return true;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
        // Hover and key events are not used; returning false leaves them unhandled.
        return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}

	@Override
	public boolean keyDown(int keyCode) {
		return false;
	}

	@Override
	public boolean keyUp(int keyCode) {
		return false;
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}
}
