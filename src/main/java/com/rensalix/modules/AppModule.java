package com.rensalix.modules;

/**
 * Binds the app's services; the providers only null-check it.
 */
public class AppModule {
}
