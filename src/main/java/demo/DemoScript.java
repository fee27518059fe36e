/*
 * A demo played step by step, where each advance acts on a board controller.
 */
package demo;

/**
 * A scripted demo that plays on a board, one step per call.
 */
public interface DemoScript {

  void advance(BoardController<?, ?, ?, ?> controller);

  boolean isInteractive();

  boolean isEnabled();
}
