/*
 * The computer player is built from the board config, game records, user action, movements, asset
 * manager, a result future and a publisher; the constructor body is empty.
 */
package com.rensalix.dobutsu;

import com.badlogic.gdx.assets.AssetManager;
import ec.GameRecords;
import events.ResultFuture;
import hc.UserAction;
import na.Movements;
import rb.Publisher;
import vb.BoardConfig;

/**
 * The computer player of a Dobutsu game, with what it plays from.
 */
public class DobutsuAiPlayer {
  public DobutsuAiPlayer(BoardConfig boardConfig, GameRecords records, UserAction userAction,
      Movements movements, AssetManager assetManager, ResultFuture<?> results,
      Publisher<?> publisher) {
  }
}
