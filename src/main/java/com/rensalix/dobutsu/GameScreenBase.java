/*
 * Screen module for this game; the constructor ignores the module argument.
 */
package com.rensalix.dobutsu;

public class GameScreenBase extends platform.ScreenModule {
    public GameScreenBase(DobutsuModule module) {}
}
