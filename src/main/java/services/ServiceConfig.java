package services;

/**
 * How the game services are set up.
 */
public class ServiceConfig {
}
