/*
 * Three player kinds: the computer, and the first and second human players.
 */
package players;

/**
 * Who plays a side.
 */
public enum PlayerType {
  COMPUTER,
  PLAYER_1,
  PLAYER_2
}
