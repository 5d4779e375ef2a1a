package app.physics;

import app.game.MainGame;
import app.match.AiPlayer;
import app.match.Ball;
import app.match.Player;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.physics.box2d.Contact;

/**
 * Registered on the match world. When the ball touches a player it plays the knee sound (if sound is
 * on); when it touches the computer's player, that player's kick time is marked. Fixtures carry
 * their ball or player as user data.
 */
public class ContactListener implements com.badlogic.gdx.physics.box2d.ContactListener {
    private final AssetManager assets;

    public ContactListener(AssetManager assets) {
	this.assets = assets;
    }

    @Override
    public void beginContact(Contact contact) {
	Object a = contact.getFixtureA().getUserData();
	Object b = contact.getFixtureB().getUserData();
	Object player = a instanceof Ball ? b : b instanceof Ball ? a : null;
	if (!(player instanceof Player))
	    return;
	MainGame game = (MainGame) Gdx.app.getApplicationListener();
	if (game.settings.getBoolean("sound.enabled", true))
	    assets.get("audio/37159__sampler__soccer-knee-02.wav", Sound.class).play();
	if (player instanceof AiPlayer)
	    ((AiPlayer) player).markKickTime();
    }

    @Override
    public void endContact(Contact contact) {
    }
}
