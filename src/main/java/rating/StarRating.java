/*
 * Holds a whole number of stars, fixed when built.
 */
package rating;

/**
 * How many stars a rating earns.
 */
public class StarRating {
  public final int stars;

  public StarRating(int stars) {
    this.stars = stars;
  }
}
