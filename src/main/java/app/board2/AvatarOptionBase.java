package app.board2;

import core.Skin;
import events.GameEvent;
import events.GameMessage;
import events.ResultFuture;
import registry.Registry;
import screens.Screen;
import store.Catalog;
import store.Store;

import java.util.List;

/**
 * The list screen of an avatar choice.
 */
public abstract class AvatarOptionBase extends avatar.AvatarOption {

  public AvatarOptionBase(Registry<Screen> themeList, ResultFuture<GameMessage> results, Skin skin, ResultFuture<GameEvent> events, Store store, Catalog catalog) {
  }

  public abstract void bindItem(ListItem item);

  public abstract GameEvent getBackground();

  public abstract List<AvatarSettings.Item> getItems();

  public abstract String getLabel();

  public abstract String getAssetName();
}
