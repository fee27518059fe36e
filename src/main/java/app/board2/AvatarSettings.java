/*
 * Holds two avatar lists and three labels as given; the lists are stored directly, not copied, so
 * later changes to them show through.
 */
package app.board2;

import java.util.List;

/**
 * The avatars that can be chosen for the computer and for the human players, with the labels of
 * their lists.
 */
public class AvatarSettings
{
	public final List<Item> computerItems;
	public final List<Item> playerItems;
	public final String computerLabel;
	public final String player1Label;
	public final String player2Label;

	public AvatarSettings(List<Item> computerItems, List<Item> playerItems, String computerLabel, String player1Label, String player2Label)
	{
		this.computerItems = computerItems;
		this.playerItems = playerItems;
		this.computerLabel = computerLabel;
		this.player1Label = player1Label;
		this.player2Label = player2Label;
	}

	/** One avatar of a list, drawn from the image file named by assetName. */
	public static class Item extends avatar.AvatarSources.AssetSource
	{
		/**
		 * The name has no extension; AvatarOptionBase appends .png when it builds the button.
		 */
		public Item(String assetName)
		{
			super(assetName);
		}
	}
}
