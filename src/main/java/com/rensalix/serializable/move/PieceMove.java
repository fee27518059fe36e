/*
 * Base type for moves that can be turned into a move with a given promotion status.
 */
package com.rensalix.serializable.move;

import com.rensalix.serializable.dobutsu.DobutsuPieceMove;

/**
 * A move of a piece game.
 */
public abstract class PieceMove {

  public abstract PieceMove withPromotionStatus(DobutsuPieceMove.PromotionStatus status);
}
