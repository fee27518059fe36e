package animation;

/**
 * Animates moves M of pieces T.
 */
public class MoveAnimator<T, M> {
}
