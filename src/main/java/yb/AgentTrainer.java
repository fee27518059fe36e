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
  public final BoardConfig boardConfig;
  public final AgentConfig agentConfig;
  public final PremiumStatus premiumStatus;
  public final Executor executor;
  public final ResultFuture<?> firstResults;
  public final ResultFuture<?> secondResults;
  public final GameStorage storage;

  public AgentTrainer(BoardConfig boardConfig, AgentConfig agentConfig, PremiumStatus premiumStatus,
      Executor executor, ResultFuture<?> firstResults, ResultFuture<?> secondResults,
      GameStorage storage) {
    this.boardConfig = boardConfig;
    this.agentConfig = agentConfig;
    this.premiumStatus = premiumStatus;
    this.executor = executor;
    this.firstResults = firstResults;
    this.secondResults = secondResults;
    this.storage = storage;
  }
}
