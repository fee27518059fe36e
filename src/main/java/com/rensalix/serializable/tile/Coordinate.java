package com.rensalix.serializable.tile;

/**
 * A place on a board grid.
 */
public interface Coordinate {
}
