/*
 * Kinds of game events; BoardGameLogic publishes BOARD_CHANGED when its board changes.
 */
package events;

/**
 * What a game event reports.
 */
public enum GameEventType {
  MOVE_MADE,
  PUZZLE_STATUS_UPDATED,
  PIECE_SET_CHANGED,
  PLAYER_AVATAR_CHANGED,
  BOARD_CHANGED,
  GAME_OVER,
  PREMIUM_CHANGED
}
