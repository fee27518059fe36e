/*
 * Empty abstract base typed by piece, move and render config, which the providers here only
 * null-check.
 */
package com.rensalix.modules;

import com.rensalix.serializable.move.PieceMove;

import ic.RenderConfig;

import zb.PieceType;

public abstract class GameModule<TYPE extends PieceType, MOVE extends PieceMove, RENDER extends RenderConfig> {
}
