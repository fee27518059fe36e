/*
 * Its constructor takes the board and agent configuration, the premium status, an executor, two
 * result channels and the game storage.
 */
package yb;

import ads.PremiumStatus;
import app.board2.GameStorage;
import events.ResultFuture;
import java.util.concurrent.Executor;
import vb.BoardConfig;

/**
 * Trains the computer player from stored games.
 */
public class AgentTrainer {
  public AgentTrainer(BoardConfig boardConfig, AgentConfig agentConfig, PremiumStatus premiumStatus,
      Executor executor, ResultFuture<?> firstResults, ResultFuture<?> secondResults,
      GameStorage storage) {
  }
}
