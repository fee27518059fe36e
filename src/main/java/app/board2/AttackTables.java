/*
 * Bundles nine references that are all final and set only by the constructor, so a different mode
 * or waiting product needs a new instance; Board is an empty nested class.
 */
package app.board2;

import java.util.Locale;

import logging.EngineBuilder;
import purchases.Product;
import purchases.PurchaseRequests;
import runtime.GameMode;
import screens.StartScreen;
import skin.SkinConfig;

/**
 * What the start screen's handlers act on: the screen, the mode of the game they start, the gate
 * and flags that they check, and the purchases with the product waiting to be bought.
 */
public class AttackTables
{
	public final StartScreen screen;
	/**
	 * gate and flags have the same Flags type, and only the constructor's parameter order tells
	 * them apart.
	 */
	public final Flags gate;
	public final GameMode mode;
	public final Flags flags;
	public final Locale locale;
	public final SkinConfig localizer;
	public final PurchaseRequests purchases;
	public final Product pending;
	public final EngineBuilder logger;

	public AttackTables(StartScreen screen, Flags gate, GameMode mode, Flags flags, Locale locale, SkinConfig localizer, PurchaseRequests purchases, Product pending, EngineBuilder logger)
	{
		this.screen = screen;
		this.gate = gate;
		this.mode = mode;
		this.flags = flags;
		this.locale = locale;
		this.localizer = localizer;
		this.purchases = purchases;
		this.pending = pending;
		this.logger = logger;
	}

	/** The board of a board screen. */
	public static class Board
	{
	}

	/** A switch that is on or off. */
	public static class Flags
	{
		/**
		 * Fixed at construction and simply returned by isEnabled, so switching the value needs a
		 * new Flags.
		 */
		public final boolean enabled;

		public Flags(boolean enabled)
		{
			this.enabled = enabled;
		}

		public boolean isEnabled()
		{
			return enabled;
		}
	}
}
