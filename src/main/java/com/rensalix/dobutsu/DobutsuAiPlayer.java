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
  public final BoardConfig boardConfig;
  public final GameRecords records;
  public final UserAction userAction;
  public final Movements movements;
  public final AssetManager assetManager;
  public final ResultFuture<?> results;
  public final Publisher<?> publisher;

  public DobutsuAiPlayer(BoardConfig boardConfig, GameRecords records, UserAction userAction,
      Movements movements, AssetManager assetManager, ResultFuture<?> results,
      Publisher<?> publisher) {
    this.boardConfig = boardConfig;
    this.records = records;
    this.userAction = userAction;
    this.movements = movements;
    this.assetManager = assetManager;
    this.results = results;
    this.publisher = publisher;
  }
}
