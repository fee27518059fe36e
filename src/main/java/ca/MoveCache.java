package ca;

/**
 * Keeps the moves already worked out.
 */
public class MoveCache {
}
