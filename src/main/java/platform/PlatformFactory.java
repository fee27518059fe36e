/*
 * Takes five raw-typed javax.inject providers from which platform services are made.
 */
package platform;

import javax.inject.Provider;

/**
 * Makes the platform services from the board screen's five providers.
 */
public class PlatformFactory {
  public PlatformFactory(Provider first, Provider second, Provider third, Provider fourth, Provider fifth) {
  }
}
