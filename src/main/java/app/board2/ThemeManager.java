/*
 * Holds the piece-set entries a chooser lists and applies one on bind. bind sets the namer's
 * variant from the entry's option name, loads the provider's image pack into the shared asset
 * manager, and then publishes PIECE_SET_CHANGED.
 */
package app.board2;

import com.badlogic.gdx.assets.AssetManager;

import java.util.List;
import javax.inject.Provider;

import assets.AssetPack;
import events.GameEvent;
import events.GameEventType;
import events.ResultFuture;
import render.ImageNamer;

/**
 * The piece sets that a theme chooser lists. Binding one makes the board draw its pieces with the
 * set's images: the namer takes its variant, the images are loaded, and the game hears of it.
 */
public class ThemeManager
{
	public final List<ThemeEntries.Entry> entries;
	public final ImageNamer<?> namer;
	public final Provider<AssetPack> images;
	public final AssetManager assets;
	public final ResultFuture<GameEvent> events;

	public ThemeManager(List<ThemeEntries.Entry> entries, ImageNamer<?> namer, Provider<AssetPack> images, AssetManager assets, ResultFuture<GameEvent> events)
	{
		this.entries = entries;
		this.namer = namer;
		this.images = images;
		this.assets = assets;
		this.events = events;
	}

	public List<ThemeEntries.Entry> entries()
	{
		return entries;
	}

	public void bind(ThemeEntries.Entry entry)
	{
		// The variant is set before images.get(), so a pack built on demand from the namer lists
		// the new set's images.
		namer.setVariant(entry.option.name);
		// AssetPack.load blocks until loading finishes, so listeners hear the event only once the
		// images are ready.
		images.get().load(assets);
		events.publish(() -> GameEventType.PIECE_SET_CHANGED);
	}
}
