/*
 * Piece filter that ignores the piece type. It matches every piece exactly when the current
 * settings describe a one-player game with the human on the second side.
 */
package com.rensalix.dobutsu;

import com.rensalix.serializable.settings.GameSettingsType;
import com.rensalix.serializable.side.GameSide;

public final class SecondSideHumanFilter implements render.PieceFilter {
  public final gamesettings.SettingsStore settings;

  public SecondSideHumanFilter(final gamesettings.SettingsStore settings) {
    this.settings = settings;
  }

  @Override
  public final boolean matches(final piece.PieceType type) {
    // current() is read twice, so both checks agree only if the settings do not change in between.
    return settings.current().getType() == GameSettingsType.ONE_PLAYER
        && settings.current().getHumanSide() == GameSide.SECOND;
  }
}
