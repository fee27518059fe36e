/*
 * Ordinals follow declaration order: ONE_PLAYER is 0, TWO_PLAYER is 1.
 */
package runtime;

/**
 * Whether one player plays the computer or two players share the device.
 */
public enum GameMode {
  ONE_PLAYER,
  TWO_PLAYER
}
