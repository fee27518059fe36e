/*
 * Builds a BoardSupplier from the module and a decoder drawn fresh from the decoder provider on
 * each get.
 */
package com.rensalix.dobutsu;

import java.util.Objects;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class BoardSessionProvider implements Provider {

  public final DobutsuModule module;

  public final Provider<PieceMoveDecoder> decoderProvider;

  public BoardSessionProvider(DobutsuModule module, Provider<PieceMoveDecoder> decoderProvider) {
    this.module = module;
    this.decoderProvider = decoderProvider;
  }

  @Override
  public Object get() {
    var dobutsuModule = module;
    var decoder = decoderProvider.get();

    // This check runs after the decoder is fetched, so the decoder provider is called even when
    // the module turns out null.
    Objects.requireNonNull(dobutsuModule);
    return new BoardSupplier(dobutsuModule, decoder);
  }
}
