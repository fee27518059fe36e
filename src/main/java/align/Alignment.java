/*
 * AlignedOffset maps these to fractions 0, 0.5 and 1 of a size.
 */
package align;

/**
 * Where along an axis an actor is anchored: at its start, middle or end.
 */
public enum Alignment {
  LEADING,
  MID,
  TRAILING
}
