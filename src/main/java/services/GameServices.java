package services;

import inject.Registry;
import refs.Ref;

/**
 * The game's services, from the screen registry, two references and their settings.
 */
public class GameServices {
  public final Registry registry;
  public final Ref<?> firstRef;
  public final ServiceConfig config;
  public final Ref<?> secondRef;

  public GameServices(Registry registry, Ref<?> firstRef, ServiceConfig config, Ref<?> secondRef) {
    this.registry = registry;
    this.firstRef = firstRef;
    this.config = config;
    this.secondRef = secondRef;
  }
}
