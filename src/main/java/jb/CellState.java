/*
 * The outcome of a tap on a cell: it became selected, or it was cleared.
 */
package jb;

/**
 * What a tap did to a cell.
 */
public enum CellState {
  SELECTED,
  CLEARED
}
