package chess.engine;

/**
 * The positions that searches have already scored.
 */
public class TranspositionHistory {
}
