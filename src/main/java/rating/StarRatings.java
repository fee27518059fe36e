/*
 * Stars are (elo − base) / step, at least 0: base 1000, step 200, elo 1450 gives 2; step 0 throws.
 */
package rating;

/**
 * Turns ratings into stars: one star for each full step above the base rating.
 */
public class StarRatings {
  public final int base;
  public final int step;

  public StarRatings(int base, int step) {
    this.base = base;
    this.step = step;
  }

  public StarRating getRating(int elo) {
    return new StarRating(Math.max(0, (elo - base) / step));
  }
}
