package view;

/**
 * The screen that a board is shown on.
 */
public class BoardScreen {
}
