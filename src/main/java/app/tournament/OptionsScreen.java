package app.tournament;

import app.game.MainGame;

public class OptionsScreen extends MatchSetupScreen {

    /**
     * Everything this screen has comes from MatchSetupScreen, built with the shared game.
     */
    public OptionsScreen(MainGame game, TournamentScreen prevScreen) {
        super(game);
    }
}
