package rules;

/**
 * The rules of pieces T on cells C of dimension D.
 */
public class PieceRules<T, C, D> {
}
