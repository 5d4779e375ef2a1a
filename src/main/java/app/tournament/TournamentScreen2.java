/*
 * The class drives a tournament screen: it restores saved progress, picks which competition view
 * to show from a saved state code, and simulates each round's matches except the one involving
 * team 1. The constructor loads the settings, builds the UI and branches on modeTable. State 0
 * shows the league table. State 1 shows the pending round. State 2 first applies the player's
 * result to the active competition's team arrays and then shows the round. States 3 and 4 show the
 * league winner. simulateRound picks the first competition flag that is set and runs that
 * competition's play method over the inherited homeSlots and awaySlots pairings. Each play method
 * resolves the other matches and copies team 1's opponent into team2Name and team2Strength. When
 * team 1 has a match, simulateRound writes a score to the settings and sets launchMatch.
 */
package app.tournament;

import app.game.MainGame;
import app.match.MatchResolver;
import app.util.RandomUtil;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * The constructor and simulateRound test the competition flags in the same priority order, so when
 * several are set only the first is shown and played. The one exception is the CL branch of
 * simulateRound, which also plays the Confederation Cup when playConfCup is set.
 */
public class TournamentScreen2 extends TournamentScreen {

    public TournamentScreen2(MainGame game) {
        super(game);

        // load the save
        load(game.settings);

        // Runs after load, so the saved modeTable and competition flags are already in place when
        // the branches below read them.
        buildUi();

        // check if the tournament started at all or not
        if (this.modeTable == 0) {
            // Only states 0 and 1 change this button's image: taliText here and la3ibText in state
            // 1. States 2 to 4 leave the style as they find it.
            taliButton.getStyle().imageUp = new TextureRegionDrawable(game.atlas.findRegion("taliText"));

            showLeagueTable();
        }
        else {
            // check the state of the modeTable
            switch (this.modeTable) {
                case 1:
                    taliButton.getStyle().imageUp = new TextureRegionDrawable(game.atlas.findRegion("la3ibText"));

                    // State 1 draws the current round without results (false). The plain league
                    // week is the fallback when no cup flag is set.
                    if (playTunisianCup) {
                        // Tunisian Cup
                        showTunisianCupRound(false);

                        // In both state 1 and state 2, every cup view except the CL hides the two
                        // division arrows; the CL and league views keep them.
                        arrowDivisionButton.setVisible(false);
                        backDivisionButton.setVisible(false);
                    } else if (playAfricanCl) {
                        // CAF Champions League
                        divisionOffset = 64;

                        // divisionOffset is assigned just before each showCupRound call, 64 for
                        // the CL and 50 for the Confederation Cup, and the same values are used in
                        // state 2.
                        showCupRound("AfricanCLText", clTeams, false);
                    } else if (playConfCup) {
                        // Confederation Cup
                        divisionOffset = 50;

                        showCupRound("ConfederationCupText", confTeams, false);

                        arrowDivisionButton.setVisible(false);
                        backDivisionButton.setVisible(false);
                    } else if (playTunisianSuperCup) {
                        // Tunisian Super Cup
                        showTunisianSuperCup(false);

                        arrowDivisionButton.setVisible(false);
                        backDivisionButton.setVisible(false);
                    } else if (playAfricanSuperCup) {
                        // African Super Cup
                        showAfricanSuperCup(false);

                        arrowDivisionButton.setVisible(false);
                        backDivisionButton.setVisible(false);
                    } else if (playArabCup) {
                        // Arab Cup
                        showArabCupRound(false);

                        arrowDivisionButton.setVisible(false);
                        backDivisionButton.setVisible(false);
                    } else if (playWorldCup) {
                        // World Cup
                        showWorldCupRound(false);

                        arrowDivisionButton.setVisible(false);
                        backDivisionButton.setVisible(false);
                    } else {
                        // league round
                        showLeagueWeek(false);
                    }
                    break;
                case 2:
                    // update the standings before showing the round
                    if (playTunisianCup) {
                        // In state 2, applyPlayerResult always runs before the matching show call,
                        // so the round is redrawn with results (true) that already include team
                        // 1's match.
                        applyPlayerResult(cupTeams);

                        showTunisianCupRound(true);

                        arrowDivisionButton.setVisible(false);
                        backDivisionButton.setVisible(false);
                    } else if (playAfricanCl) {
                        divisionOffset = 64;
                        // One loop serves both arrays because simulateRound plays the
                        // Confederation Cup together with the CL. A CL row is updated only while i
                        // is below clTeams.length; for example, 4 conf rows and 2 CL rows update
                        // CL rows 0 and 1 only.
                        for (int i = 0; i < confTeams.length; i++) {
                            applyPlayerResult(confTeams[i]);

                            if (i < clTeams.length) {
                                applyPlayerResult(clTeams[i]);
                            }
                        }

                        showCupRound("AfricanCLText", clTeams, true);
                    } else if (playConfCup) {
                        divisionOffset = 50;
                        for (int i = 0; i < confTeams.length; i++) {
                            applyPlayerResult(confTeams[i]);
                        }

                        showCupRound("ConfederationCupText", confTeams, true);

                        arrowDivisionButton.setVisible(false);
                        backDivisionButton.setVisible(false);
                    } else if (playTunisianSuperCup) {
                        applyPlayerResult(tunisianSuperCupTeams);

                        showTunisianSuperCup(true);

                        arrowDivisionButton.setVisible(false);
                        backDivisionButton.setVisible(false);
                    } else if (playAfricanSuperCup) {
                        applyPlayerResult(africanSuperCupTeams);

                        showAfricanSuperCup(true);

                        arrowDivisionButton.setVisible(false);
                        backDivisionButton.setVisible(false);
                    } else if (playArabCup) {
                        // Each Arab Cup row gets the result separately, matching
                        // playRoundMatchesG, which walks the same rows.
                        for (int i = 0; i < arabCupTeams.length; i++) {
                            applyPlayerResult(arabCupTeams[i]);
                        }

                        showArabCupRound(true);

                        arrowDivisionButton.setVisible(false);
                        backDivisionButton.setVisible(false);
                    } else if (playWorldCup) {
                        applyPlayerResult(worldCupTeams);

                        showWorldCupRound(true);

                        arrowDivisionButton.setVisible(false);
                        backDivisionButton.setVisible(false);
                    } else {
                        applyPlayerResult(leagueTeams);

                        showLeagueWeek(true);
                    }
                    break;
                case 3:
                    // Hiding nextRoundButton in state 3 leaves the player on the winner view with
                    // no way to start another round from here.
                    showLeagueWinner();

                    nextRoundButton.setVisible(false);
                    break;
                case 4:
                    showLeagueWinner();

                    // State 4 dims the screen before the season dialog is attached to the
                    // stage.
                    mainTable.addActor(this.dimOverlay);

                    // A new dialog is built each time state 4 is entered and kept in
                    // seasonEndDialog. It is shown on the stage after the dim overlay has been
                    // added to mainTable.
                    this.seasonEndDialog = createSeasonEndDialog();
                    this.seasonEndDialog.show(this.stage);
                    break;
                default:
                    // unknown state: start over
                    this.modeTable = 0;
                    // Saving the reset state means the next load starts from the league table
                    // instead of landing in this branch again.
                    save(game.settings);
                    showLeagueTable();
                    break;
            }
        }
    }

    /**
     * Simulates every CL group's fixtures for roundCl and returns false if team 1 appears in any
     * of them, otherwise true. When team 1 is found, continue skips only that fixture, so all the
     * other groups are still played in the same call.
     */
    private boolean playGroupMatchesD(MatchResolver simulator) {
        boolean result = true;
        // Two fixtures per group up to round 13 and one from round 14 on; for example, at roundCl
        // 14 only homeSlots[0] against awaySlots[0] is read.
        int cupLength = roundCl > 13 ? 1 : 2;
        for (int i = 0; i < clTeams.length; i++) {
            for (int j = 0; j < cupLength; j++) {
                // isPlayerFirstAtHome is set to false when team 1 sits in the home slot and to
                // true when it sits in the away slot. This matches the resolveMatch call below,
                // which receives the away-slot team first.
                if (team1Name.equals(clTeams[i][homeSlots[j] - 1].name)) {
                    team2Name = clTeams[i][awaySlots[j] - 1].name;
                    team2Strength = clTeams[i][awaySlots[j] - 1].strength;
                    isPlayerFirstAtHome = false;
                    result = false;
                    continue;
                }

                if (team1Name.equals(clTeams[i][awaySlots[j] - 1].name)) {
                    team2Name = clTeams[i][homeSlots[j] - 1].name;
                    team2Strength = clTeams[i][homeSlots[j] - 1].strength;
                    isPlayerFirstAtHome = true;
                    result = false;
                    continue;
                }

                simulator.resolveMatch(clTeams[i][awaySlots[j] - 1], clTeams[i][homeSlots[j] - 1], true);

                // With isAwayCl unset, draws are left as resolved. Otherwise a null
                // aggregateWinner triggers the coin flip: 1 adds a goal to the away-slot team, 0
                // to the home-slot team.
                if (isAwayCl) {
                    // break a tie with a random extra goal
                    if (aggregateWinner(clTeams[i][awaySlots[j] - 1], clTeams[i][homeSlots[j] - 1]) == null) {
                        int rand = RandomUtil.random(0, 1);

                        if (rand == 1) {
                            clTeams[i][awaySlots[j] - 1].score+=1;
                        } else {
                            clTeams[i][homeSlots[j] - 1].score+=1;
                        }
                    }
                }
            }
        }

        return result;
    }

    /**
     * Arab Cup version of the group loop over arabCupTeams: two fixtures per row up to round 11
     * and one from round 12. Team 1's fixture is skipped and its opponent stored, and the method
     * returns false if team 1 was found.
     */
    private boolean playRoundMatchesG(MatchResolver simulator) {
        boolean result = true;
        int cupLength = roundArabCup > 11 ? 1 : 2;
        for (int i = 0; i < arabCupTeams.length; i++) {
            for (int j = 0; j < cupLength; j++) {
                if (team1Name.equals(arabCupTeams[i][homeSlots[j] - 1].name)) {
                    team2Name = arabCupTeams[i][awaySlots[j] - 1].name;
                    team2Strength = arabCupTeams[i][awaySlots[j] - 1].strength;
                    isPlayerFirstAtHome = false;
                    result = false;
                    continue;
                }

                if (team1Name.equals(arabCupTeams[i][awaySlots[j] - 1].name)) {
                    team2Name = arabCupTeams[i][homeSlots[j] - 1].name;
                    team2Strength = arabCupTeams[i][homeSlots[j] - 1].strength;
                    isPlayerFirstAtHome = true;
                    result = false;
                    continue;
                }

                int roundNumber = 12;
                // Trace: rounds 1 to 3 give false, round 4 gives true, round 12 gives false and
                // round 13 gives true, so only round 12 and the first three rounds pass false.
                boolean isSingleMatch = roundArabCup > 3 && roundArabCup != roundNumber;
                simulator.resolveMatch(arabCupTeams[i][awaySlots[j] - 1], arabCupTeams[i][homeSlots[j] - 1], isSingleMatch);

                // In round 12 a draw is broken by winner, and isAwayArab is ignored there; in
                // other rounds aggregateWinner is used, and only when isAwayArab is set.
                if (roundArabCup == roundNumber) {
                    // winner() judges the score of this match alone, while the branch below uses
                    // aggregateWinner. A null from either leads to the same coin flip, where 1
                    // favours the away-slot team.
                    if (winner(arabCupTeams[i][awaySlots[j] - 1], arabCupTeams[i][homeSlots[j] - 1]) == null) {
                        int rand = RandomUtil.random(0, 1);

                        if (rand == 1) {
                            arabCupTeams[i][awaySlots[j] - 1].score+=1;
                        } else {
                            arabCupTeams[i][homeSlots[j] - 1].score+=1;
                        }
                    }
                } else if (isAwayArab) {
                    if (aggregateWinner(arabCupTeams[i][awaySlots[j] - 1], arabCupTeams[i][homeSlots[j] - 1]) == null) {
                        int rand = RandomUtil.random(0, 1);

                        if (rand == 1) {
                            arabCupTeams[i][awaySlots[j] - 1].score+=1;
                        } else {
                            arabCupTeams[i][homeSlots[j] - 1].score+=1;
                        }
                    }
                }
            }
        }

        return result;
    }

    /**
     * Same loop as playGroupMatchesD but over confTeams. It reads roundCl and isAwayCl as well, so
     * the Confederation Cup follows the CL's round count and tie rule.
     */
    private boolean playGroupMatchesE(MatchResolver simulator) {
        boolean result = true;
        int cupLength = roundCl > 13 ? 1 : 2;
        for (int i = 0; i < confTeams.length; i++) {
            for (int j = 0; j < cupLength; j++) {
                if (team1Name.equals(confTeams[i][homeSlots[j] - 1].name)) {
                    team2Name = confTeams[i][awaySlots[j] - 1].name;
                    team2Strength = confTeams[i][awaySlots[j] - 1].strength;
                    isPlayerFirstAtHome = false;
                    result = false;
                    continue;
                }

                if (team1Name.equals(confTeams[i][awaySlots[j] - 1].name)) {
                    team2Name = confTeams[i][homeSlots[j] - 1].name;
                    team2Strength = confTeams[i][homeSlots[j] - 1].strength;
                    isPlayerFirstAtHome = true;
                    result = false;
                    continue;
                }

                simulator.resolveMatch(confTeams[i][awaySlots[j] - 1], confTeams[i][homeSlots[j] - 1], true);

                if (isAwayCl) {
                    // break a tie with a random extra goal
                    if (aggregateWinner(confTeams[i][awaySlots[j] - 1], confTeams[i][homeSlots[j] - 1]) == null) {
                        int rand = RandomUtil.random(0, 1);

                        if (rand == 1) {
                            confTeams[i][awaySlots[j] - 1].score+=1;
                        } else {
                            confTeams[i][homeSlots[j] - 1].score+=1;
                        }
                    }
                }
            }
        }

        return result;
    }

    /**
     * middleResult ends up true when the competition played has no fixture for team 1, for example
     * after team 1 drops out. It ends up false when a play method found team 1 and stored its
     * opponent.
     */
    @Override
    public void simulateRound() {
        // simulate the matches without team 1 (team2Name and team2Strength are set to its opponent)
        playLeague = false;
        // Cleared so that an opponent from the previous round does not remain; the play methods
        // set it again only when they find team 1 in a fixture.
        team2Name = "";

        boolean middleResult;

        if (playTunisianCup) {
            // PLAY TUNISIAN CUP

            middleResult = playLeagueRound(teamPool);
        } else if (playAfricanCl) {
            // PLAY CAF CHAMPIONS LEAGUE

            boolean clResult = playGroupMatchesD(teamPool);

            // The result stays true only if team 1 is absent from the CL and, when it is played
            // too, from the Confederation Cup.
            middleResult = playConfCup ? playGroupMatchesE(teamPool) : true;
            if (!clResult) {
                middleResult = false;
            }
        } else if (playConfCup) {
            // PLAY CONFEDERATION CUP
            middleResult = playGroupMatchesE(teamPool);
        } else {

            if (playTunisianSuperCup) {
                // PLAY TUNISIAN SUPER CUP
                middleResult = playPairMatchA(teamPool);
            } else if (playAfricanSuperCup) {
                // PLAY AFRICAN SUPER CUP
                middleResult = playPairMatchB(teamPool);
            } else {

                if (playArabCup) {
                    // PLAY ARAB CUP

                    middleResult = playRoundMatchesG(teamPool);
                } else {

                    if (playWorldCup) {
                        // PLAY WORLD CUP

                        middleResult = playCupRound(teamPool);
                    } else {
                        // PLAY TUNISIAN LEAGUE

                        playLeague = true;

                        // The league is played as two blocks with 8 fixtures each, at offsets 0
                        // and 16, so the second block's slot 1 maps to leagueTeams[16].
                        playGroupAt(teamPool, 0);
                        playGroupAt(teamPool, 16);
                        // The league always launches team 1's match through playLeague, so this
                        // value is not what decides it.
                        middleResult = false;
                    }
                }
            }
        }

        // team 1's own match is recorded as a 0-3 result
        if (playLeague || (!middleResult && (playTunisianCup || playTunisianSuperCup || playAfricanCl || playConfCup || playAfricanSuperCup || playWorldCup || playArabCup))) {
            // For a cup, a match is launched only when middleResult is false. If team 1 has no
            // fixture this round, launchMatch is left as it was and no score is written.
            game.settings.putInteger("scorePlayer1", 0);
            game.settings.putInteger("scorePlayer2", 3);
            launchMatch = true;
        }
    }

    /**
     * Plays the single African Super Cup fixture at homeSlots[0] against awaySlots[0]. It returns
     * true only when the match was simulated, that is, when team 1 is in neither slot. When team 1
     * is in the fixture, only team2Name and team2Strength are set and isPlayerFirstAtHome keeps
     * its previous value.
     */
    public boolean playPairMatchB(MatchResolver simulator) {
        boolean done = false;
        if (team1Name.equals(africanSuperCupTeams[homeSlots[0]-1].name)) {
            team2Name = africanSuperCupTeams[awaySlots[0]-1].name;
            team2Strength = africanSuperCupTeams[awaySlots[0]-1].strength;
        } else if (team1Name.equals(africanSuperCupTeams[awaySlots[0]-1].name)) {
            team2Name = africanSuperCupTeams[homeSlots[0]-1].name;
            team2Strength = africanSuperCupTeams[homeSlots[0]-1].strength;
        } else {
            done = true;
            simulator.resolveMatch(africanSuperCupTeams[homeSlots[0]-1], africanSuperCupTeams[awaySlots[0]-1], false);
            // A draw is settled by a coin flip that adds one goal, 0 to the home-slot team and 1
            // to the away-slot team, so the simulated pair always ends with a winner.
            if (africanSuperCupTeams[homeSlots[0]-1].score == africanSuperCupTeams[awaySlots[0]-1].score) {
                int rand = RandomUtil.random(0, 1);
                if (rand == 0) {
                    africanSuperCupTeams[homeSlots[0]-1].score+=1;
                } else {
                    africanSuperCupTeams[awaySlots[0]-1].score+=1;
                }
            }
        }
        return done;
    }

    /**
     * setupLeagueWeek(offset) runs before the slots are read. Slot values are 1-based within the
     * block, so slot 1 at offset 16 is index 16.
     */
    public void playGroupAt(MatchResolver simulator, int offset) {
        setupLeagueWeek(offset);
        // Eight fixtures per block. Team 1's fixture only stores the opponent, and every other
        // fixture is resolved with true and no tie-break step, unlike the cup methods.
        for (int i = 0; i < 8; i++) {
            if (team1Name.equals(this.leagueTeams[homeSlots[i] - 1 + offset].name)) {
                team2Name = this.leagueTeams[awaySlots[i] - 1 + offset].name;
                team2Strength = this.leagueTeams[awaySlots[i] - 1 + offset].strength;
            } else {
                if (team1Name.equals(this.leagueTeams[awaySlots[i] - 1 + offset].name)) {
                    team2Name = this.leagueTeams[homeSlots[i] - 1 + offset].name;
                    team2Strength = this.leagueTeams[homeSlots[i] - 1 + offset].strength;
                } else {
                    simulator.resolveMatch(this.leagueTeams[homeSlots[i] - 1 + offset], this.leagueTeams[awaySlots[i] - 1 + offset], true);
                }
            }
        }
    }

    /**
     * Plays one Tunisian Cup round over cupTeams with cupTeams.length/2 fixtures; for example, 16
     * teams give 8 fixtures. It returns false if team 1 has a fixture, which then only stores the
     * opponent and is not simulated.
     */
    public boolean playLeagueRound(MatchResolver simulator) {
        boolean done = true;
        // loop through all the home teams
        for (int i = 0; i < this.cupTeams.length/2; i++) {
            // check if we should play team1 here
            if (team1Name.equals(this.cupTeams[homeSlots[i] - 1].name)) {
                // set the team2 names
                this.team2Name = this.cupTeams[awaySlots[i] - 1].name;
                this.team2Strength = this.cupTeams[awaySlots[i] - 1].strength;
                done = false;
            } else {
                if (team1Name.equals(this.cupTeams[awaySlots[i] - 1].name)) {
                    // set the team2 names
                    this.team2Name = this.cupTeams[homeSlots[i] - 1].name;
                    this.team2Strength = this.cupTeams[homeSlots[i] - 1].strength;
                    done = false;
                } else {
                    // play the game using simulator
                    simulator.resolveMatch(this.cupTeams[homeSlots[i] - 1], this.cupTeams[awaySlots[i] - 1], false);

                    // add winner
                    if (this.cupTeams[homeSlots[i] - 1].score == this.cupTeams[awaySlots[i] - 1].score) {
                        // Coin flip on a level score: 0 gives the extra goal to the home-slot team
                        // and 1 to the away-slot team, so every simulated pair has a winner.
                        int rand = RandomUtil.random(0, 1);

                        if (rand == 0) {
                            this.cupTeams[homeSlots[i] - 1].score+=1;
                        } else {
                            this.cupTeams[awaySlots[i] - 1].score+=1;
                        }
                    }
                }
            }
        }

        return done;
    }

    /**
     * Tunisian Super Cup twin of playPairMatchB, reading tunisianSuperCupTeams. It uses the same
     * return rule, leaves isPlayerFirstAtHome untouched and applies the same coin-flip tie-break.
     */
    public boolean playPairMatchA(MatchResolver simulator) {
        boolean done = false;
        if (team1Name.equals(tunisianSuperCupTeams[homeSlots[0]-1].name)) {
            team2Name = tunisianSuperCupTeams[awaySlots[0]-1].name;
            team2Strength = tunisianSuperCupTeams[awaySlots[0]-1].strength;
        } else if (team1Name.equals(tunisianSuperCupTeams[awaySlots[0]-1].name)) {
            team2Name = tunisianSuperCupTeams[homeSlots[0]-1].name;
            team2Strength = tunisianSuperCupTeams[homeSlots[0]-1].strength;
        } else {
            done = true;
            simulator.resolveMatch(tunisianSuperCupTeams[homeSlots[0]-1], tunisianSuperCupTeams[awaySlots[0]-1], false);
            if (tunisianSuperCupTeams[homeSlots[0]-1].score == tunisianSuperCupTeams[awaySlots[0]-1].score) {
                int rand = RandomUtil.random(0, 1);
                if (rand == 0) {
                    tunisianSuperCupTeams[homeSlots[0]-1].score+=1;
                } else {
                    tunisianSuperCupTeams[awaySlots[0]-1].score+=1;
                }
            }
        }
        return done;
    }

    /**
     * Plays the World Cup round given by roundWorldCup with cupLength/2 fixtures. It returns false
     * when team 1's fixture is found and its opponent stored, otherwise true.
     */
    public boolean playCupRound(MatchResolver simulator) {
        boolean done = true;
        // get the current round
        int roundAbsoluteNumber = roundWorldCup;

        // determine the number of teams in the current round: 2, 4 or 6
        int cupLength = 4;
        // Trace: rounds 2 and 4 keep 4 teams (2 fixtures); round 3 is first cut to 2 and then set
        // to 6 (3 fixtures); any other round, such as 1 or 5, gets 2 teams (1 fixture).
        if (roundAbsoluteNumber != 2 && roundAbsoluteNumber != 4) {
            cupLength = 2;
        }
        if (roundAbsoluteNumber == 3) {
            cupLength = 6;
        }
        // loop through all the home teams
        for (int i = 0; i < cupLength/2; i++) {
            // check if we should play team1 here
            if (team1Name.equals(worldCupTeams[homeSlots[i] - 1].name)) {
                // set the team2 names
                team2Name = worldCupTeams[awaySlots[i] - 1].name;
                team2Strength = worldCupTeams[awaySlots[i] - 1].strength;
                done = false;
            } else {
                if (team1Name.equals(worldCupTeams[awaySlots[i] - 1].name)) {
                    // set the team2 names
                    team2Name = worldCupTeams[homeSlots[i] - 1].name;
                    team2Strength = worldCupTeams[homeSlots[i] - 1].strength;
                    done = false;
                } else {
                    // play the game using simulator
                    simulator.resolveMatch(worldCupTeams[homeSlots[i] - 1], worldCupTeams[awaySlots[i] - 1], false);

                    // add winner
                    if (winner(worldCupTeams[homeSlots[i] - 1], worldCupTeams[awaySlots[i] - 1]) == null) {
                        // Unlike the other cup methods, a flip of 1 gives the extra goal to the
                        // home-slot team here and 0 gives it to the away-slot team.
                        int rand = RandomUtil.random(0, 1);

                        if (rand == 1) {
                            worldCupTeams[homeSlots[i] - 1].score+=1;
                        } else {
                            worldCupTeams[awaySlots[i] - 1].score+=1;
                        }
                    }
                }
            }
        }

        return done;
    }
}
