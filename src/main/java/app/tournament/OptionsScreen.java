package app.tournament;

import app.game.MainGame;

public class OptionsScreen extends BaseScreen {

    /**
     * Everything this screen has comes from BaseScreen, built with the shared game.
     */
    public OptionsScreen(MainGame game, GameScreen prevScreen) {
        super(game);
    }
}
