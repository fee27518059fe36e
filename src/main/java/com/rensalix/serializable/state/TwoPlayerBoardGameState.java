package com.rensalix.serializable.state;

/**
 * The stored state of a two-player board game with its cell, dimension and move types.
 */
public class TwoPlayerBoardGameState<CELL, DIMENSION, MOVE> {
}
