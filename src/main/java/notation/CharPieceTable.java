/*
 * A CharTable whose lookup is a LookupMap from characters to pieces.
 */
package notation;

import collections.LookupMap;

/**
 * A table from characters to pieces.
 */
public class CharPieceTable extends CharTable {

  public CharPieceTable(LookupMap pieces) {
    super(pieces);
  }
}
