package vb;

/**
 * How the board is set up.
 */
public class BoardConfig {
}
