/*
 * Declares the input controller's constructor, which takes a publisher, two result futures, an
 * action handler, key input, key bindings and an input listener.
 */
package app.board2;

import events.ResultFuture;
import ma.ActionHandler;
import pf.KeyBindings;
import pf.KeyInput;
import rb.Publisher;

/**
 * Turns the player's keys and taps into actions.
 */
public class InputController
{
	public InputController(Publisher<?> publisher, ResultFuture<?> firstResults,
			ActionHandler actionHandler, ResultFuture<?> secondResults, KeyInput keyInput,
			KeyBindings keyBindings, InputListener listener)
	{
	}
}
