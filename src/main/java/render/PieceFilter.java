/*
 * A predicate over PieceType: matches is true for the types picked.
 */
package render;

/**
 * Picks piece types.
 */
public interface PieceFilter {
  boolean matches(piece.PieceType type);
}
