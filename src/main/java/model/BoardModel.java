package model;

/**
 * The board that a game is played on.
 */
public interface BoardModel {
}
