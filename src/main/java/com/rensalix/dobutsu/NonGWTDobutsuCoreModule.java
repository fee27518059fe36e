/*
 * Gives serialization the full generic game-state type: TwoPlayerBoardGameState of Cell, Dimension
 * and DobutsuPieceMove.
 */
package com.rensalix.dobutsu;

import com.google.common.reflect.TypeToken;
import com.rensalix.serializable.dobutsu.DobutsuPieceMove;
import com.rensalix.serializable.state.TwoPlayerBoardGameState;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

import serialization.TokenTypeInfo;
import serialization.TypeInfo;

public class NonGWTDobutsuCoreModule {

    /*
     * Supplies the game state type through a type token.
     */
    public TypeInfo<TwoPlayerBoardGameState<Cell, Dimension, DobutsuPieceMove>> gameStateTypeProvider() {
        // The empty anonymous subclass keeps the type arguments at run time, which a plain class
        // literal would erase.
        return new TokenTypeInfo<>(new TypeToken<TwoPlayerBoardGameState<Cell, Dimension, DobutsuPieceMove>>() {
        });
    }
}
