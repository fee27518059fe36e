package app.board2;

import events.ResultFuture;
import ma.ActionHandler;
import pf.KeyBindings;
import pf.KeyInput;
import rb.Publisher;

/**
 * Turns the player's keys and taps into actions.
 */
public class InputController {
  public final Publisher<?> publisher;
  public final ResultFuture<?> firstResults;
  public final ActionHandler actionHandler;
  public final ResultFuture<?> secondResults;
  public final KeyInput keyInput;
  public final KeyBindings keyBindings;
  public final InputListener listener;

  public InputController(Publisher<?> publisher, ResultFuture<?> firstResults,
      ActionHandler actionHandler, ResultFuture<?> secondResults, KeyInput keyInput,
      KeyBindings keyBindings, InputListener listener) {
    this.publisher = publisher;
    this.firstResults = firstResults;
    this.actionHandler = actionHandler;
    this.secondResults = secondResults;
    this.keyInput = keyInput;
    this.keyBindings = keyBindings;
    this.listener = listener;
  }
}
