/*
 * Wraps a DobutsuBoard as a game. Board changes are found by matching piece ids in copies of the
 * position taken before and after the board applies a move. The same board object is passed to the
 * base class and kept here. copy and duplicate build a new game on the same rules with
 * board.copy().
 */
package com.rensalix.dobutsu;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.rensalix.serializable.dobutsu.DobutsuPieceMove;
import com.rensalix.serializable.dobutsu.DobutsuPieceType;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.Dimension;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;

/**
 * {@link DobutsuGameState2} is a game over a {@link DobutsuBoard}. Each applied move is reported
 * as the pieces it added, moved, removed or changed.
 */
public class DobutsuGameState2 extends engine.BaseGame {

  public final DobutsuBoard board;

  public DobutsuGameState2(final ruleset.Rules gameRules, final DobutsuBoard board) {
    super(gameRules, board);
    this.board = board;
  }

  @Override
  public model.BoardModel board() {
    return board;
  }

  @Override
  public PieceMove adjustMove(PieceMove move, boolean isPromotionExercised) {
    // The choice decides the status: YES when the promotion is taken, NO when it is declined.
    var dobutsuMove = (DobutsuPieceMove) move;
    return isPromotionExercised
           ? dobutsuMove.withPromotionStatus(DobutsuPieceMove.PromotionStatus.YES)
           : dobutsuMove.withPromotionStatus(DobutsuPieceMove.PromotionStatus.NO);
  }

  @Override
  public effects.MoveEffect applyMove(PieceMove move) {
    var dobutsuMove = (DobutsuPieceMove) move;
    // The copy preserves the pre-move state even if the board updates its position object in
    // place.
    var posBeforeMove = board.position().copy();
    board.apply(dobutsuMove);
    var posAfterMove = board.position();
    var coordinatesBefore = posBeforeMove.coordinates();
    var coordinatesAfter = posAfterMove.coordinates();
    // The loop below walks the old coordinates to read the new position, so both sets must match.
    // A mismatch throws IllegalStateException after the board has already changed.
    Preconditions.checkState(Objects.equals(coordinatesBefore, coordinatesAfter));

    // Pieces are matched by their id before and after the move.
    var before = new HashMap<Integer, Coordinate>();
    var beforeRank = new HashMap<Integer, Integer>();
    for (var coordinate : coordinatesBefore) {
      var index = posBeforeMove.pieceIdAt(coordinate);
      // An id of -1 marks an empty cell. Ids are expected to be unique per position; a repeated id
      // keeps only the last coordinate read.
      if (index != -1) {
        before.put(index, coordinate);
        beforeRank.put(index, posBeforeMove.rankAt(coordinate));
      }
    }

    var added = ImmutableList.builder();
    var moved = ImmutableList.builder();
    var removed = ImmutableList.builder();
    var changed = ImmutableList.builder();
    var idsAfter = new HashSet<Integer>();
    for (var coordinate : coordinatesBefore) {
      var index = posAfterMove.pieceIdAt(coordinate);
      if (index != -1) {
        var type = posAfterMove.typeAt(coordinate);
        var info = new piece.PlacedPiece<>(coordinate, type, index);
        idsAfter.add(index);
        var coordinateBefore = before.get(index);
        // An id that had no piece before the move counts as added.
        if (coordinateBefore == null) {
          added.add(info);
        } else {
          if (!Objects.equals(coordinateBefore, coordinate)) {
            moved.add(info);
          }
          // The position and rank checks are independent. A piece going from a1 to a2 while its
          // rank goes from 0 to 1 lands in both moved and changed. requireNonNull holds because
          // beforeRank has every key that before has.
          if (Objects.requireNonNull(beforeRank.get(index)) != posAfterMove.rankAt(coordinate)) {
            changed.add(info);
          }
        }
      }
    }

    // Removed entries carry only the id, since the piece has no coordinate after the move.
    for (var index : before.keySet()) {
      if (!idsAfter.contains(index)) {
        removed.add(index);
      }
    }

    var diff = new changes.PositionDiff<>(
        added.build(), moved.build(),
        removed.build(), changed.build());

    // The result pairs the diff with the board's current piece types.
    return new CapturedPieces(diff, board.getPieceTypes());
  }

  public engine.TypedGame<DobutsuPieceType, Cell, Dimension, DobutsuPieceMove> copy() {
    return new DobutsuGameState2(rules, board.copy());
  }

  @Override
  public engine.Game duplicate() {
    return new DobutsuGameState2(rules, board.copy());
  }
}
