/*
 * Weight function that gives every piece type the same weight of 1.0; one shared instance serves
 * all callers.
 */
package com.rensalix.dobutsu;

public final class UnitWeightFunction implements boardview.WeightFunction {
  public static final UnitWeightFunction INSTANCE = new UnitWeightFunction();

  @Override
  public float weightOf(piece.PieceType type) {
    return 1.0f;
  }
}
