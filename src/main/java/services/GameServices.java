/*
 * Its constructor takes a registry, two references and a service configuration.
 */
package services;

import inject.Registry;
import refs.Ref;

/**
 * The game's services, from the screen registry, two references and their settings.
 */
public class GameServices {
  public GameServices(Registry registry, Ref<?> firstRef, ServiceConfig config, Ref<?> secondRef) {
  }
}
