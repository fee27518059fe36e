/*
 * Checks the module providers that hand out fixed values, the filter that reads the current game
 * settings, and the type token for the game state. Each value provider builds a new value of its
 * type on every get(). Those that use their module throw when it is null.
 */
package com.rensalix.dobutsu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.common.reflect.TypeToken;
import com.rensalix.serializable.dobutsu.DobutsuPieceMove;
import com.rensalix.serializable.dobutsu.DobutsuPieceType;
import com.rensalix.serializable.settings.GameSettingsType;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.state.TwoPlayerBoardGameState;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

import gamesettings.SettingsStore;
import serialization.TokenTypeInfo;

import org.junit.Test;

public class ValueProvidersTest {
  private final DobutsuModule module = new DobutsuModule();

  @Test
  public void providersHandOutNewFixedValues() {
    // Each provider's value belongs to a different nested type.
    assertTrue(new TrueFlagProvider(module).get() instanceof play.GameOptions.Flag);
    assertTrue(new FalseFlagProvider(module).get() instanceof board2.ViewOptions.Flag);
    assertTrue(new BooleanFlagProvider(module).get() instanceof settings.FeatureFlags.Flag);
    assertTrue(new FlagProvider(module).get() instanceof ui.Toolbar.Options);
    assertTrue(new BackgroundProvider(module).get() instanceof ui.Background.Asset);
    assertTrue(new ScaleParamsProvider(module).get() instanceof boardview.BoardLayout.Scale);
    GameNameProvider names = new GameNameProvider(module);
    assertTrue(names.get() instanceof meta.GameInfo.Title);
    // Two calls give two objects, so no value is cached.
    assertNotSame(names.get(), names.get());
  }

  @Test
  public void flagProvidersNeedTheirModule() {
    // A null module is accepted by the constructor and only fails when get() runs.
    assertThrows(NullPointerException.class, () -> new TrueFlagProvider(null).get());
    assertThrows(NullPointerException.class, () -> new ScaleParamsProvider(null).get());
  }

  @Test
  public void secondSideFilterFollowsTheCurrentSettings() {
    SettingsStore store = new SettingsStore(new SettingsStore.Settings(GameSettingsType.ONE_PLAYER, GameSide.SECOND));
    // The filter reads store.settings on every call, so replacing the settings after construction
    // changes its answer.
    SecondSideHumanFilter filter = new SecondSideHumanFilter(store);
    // The pawn matches only in one-player mode with the second side set.
    assertTrue(filter.matches(DobutsuPieceType.FIRST_PAWN));
    store.settings = new SettingsStore.Settings(GameSettingsType.ONE_PLAYER, GameSide.FIRST);
    assertFalse(filter.matches(DobutsuPieceType.FIRST_PAWN));
    store.settings = new SettingsStore.Settings(GameSettingsType.TWO_PLAYER, GameSide.SECOND);
    assertFalse(filter.matches(DobutsuPieceType.FIRST_PAWN));
  }

  @Test
  public void gameStateTypeKeepsItsArguments() {
    TokenTypeInfo<?> info = (TokenTypeInfo<?>) new NonGWTDobutsuCoreModule().gameStateTypeProvider();
    // Guava's TypeToken equality compares the full generic type, so the token must keep all three
    // type arguments to be equal.
    assertEquals(new TypeToken<TwoPlayerBoardGameState<Cell, Dimension, DobutsuPieceMove>>() {}, info.token);
  }
}
