package com.rensalix.serializable.tile;

/**
 * The size of a board grid.
 */
public interface DimensionType {
}
