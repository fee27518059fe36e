/*
 * Starts a 450 by 800 window titled Dobutsu with audio off, which runs the runner of a
 * DobutsuComponent built with no activity.
 */
package com.rensalix;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

import app.dobutsu.di.DobutsuComponent;

/**
 * Opens the game in a desktop window, on libGDX's desktop backend in place of the Android one.
 */
public final class DesktopLauncher {
  private DesktopLauncher() {}

  public static void main(String[] args) {
    Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
    config.setTitle("Dobutsu");
    config.setWindowedMode(450, 800);
    config.disableAudio(true);
    new Lwjgl3Application(new DobutsuComponent().runner, config);
  }
}
