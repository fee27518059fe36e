/*
 * Builds one computer player for a side from instructions and a difficulty level.
 */
package ai;

import com.rensalix.serializable.side.GameSide;

/**
 * Makes the computer player of a side.
 */
public interface AiPlayerFactory {

  AiPlayer create(GameSide side, String instructions, aituning.DifficultyLevel difficulty);
}
