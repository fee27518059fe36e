/*
 * Maps a piece type to a float weight; implementations choose the values.
 */
package boardview;

/**
 * How much a piece type weighs.
 */
public interface WeightFunction {
  float weightOf(piece.PieceType type);
}
