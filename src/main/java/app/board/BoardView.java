/*
 * Declares what the board's side panels must do, from player info and clocks to results and
 * settings; match info reaches setPlayerInfo through the default onMatchInfo.
 */
package app.board;

import com.rensalix.serializable.settings.AIDifficulty;
import com.rensalix.serializable.settings.GameSettingsType;
import com.rensalix.serializable.side.GameSide;

import actors.BoardGroup;
import result.GameResult;

/**
 * The players' panels, clocks and result around a board.
 */
public interface BoardView extends lb.MatchListener, overlays.Overlay {

    BoardGroup getLeftStage();

    BoardGroup getRightStage();

    /** Lays the panels out anew. */
    void clearPanels();

    void setPlayerInfo(String firstName, AIDifficulty firstDifficulty, Integer firstElo, String secondName, AIDifficulty secondDifficulty, Integer secondElo);

    /**
     * The two counts are the seconds left for the first and the second player.
     */
    void updateTimers(boolean gameOver, int firstSecondsLeft, int secondSecondsLeft);

    void hideResult();

    void showResult(GameResult result, Integer delta);

    void updateAnimations(boolean firstTurn, boolean secondTurn);

    void updateTurn(GameSide turn, boolean gameOver, boolean allowEdits);

    void saveState();

    /**
     * Takes the boardview BoardGroup, which is a different type from the actors BoardGroup that
     * the stage getters return.
     */
    void attachTo(boardview.BoardGroup<?, ?, ?> stage);

    void onSettingChanged(GameSettingsType type, String value);

    /**
     * Passes its six arguments on unchanged, so implementers only have to write setPlayerInfo.
     */
    @Override
    default void onMatchInfo(String firstName, AIDifficulty firstDifficulty, Integer firstElo, String secondName, AIDifficulty secondDifficulty, Integer secondElo) {
        setPlayerInfo(firstName, firstDifficulty, firstElo, secondName, secondDifficulty, secondElo);
    }
}
