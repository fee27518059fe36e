package com.rensalix.dobutsu;

import javax.inject.Provider;

/**
 * {@link PieceImageNamerProvider} creates a new {@link PieceImageNamer} on each request.
 */
public final class PieceImageNamerProvider implements Provider {

    /**
     * A new namer per call means setVariant on one namer never changes another.
     */
    @Override
    public Object get() {
        return new PieceImageNamer();
    }

    /**
     * The holder class defers creating the shared provider until INSTANCE is first accessed.
     */
    public static final class PieceImageNamerHolder {
        public static final PieceImageNamerProvider INSTANCE = new PieceImageNamerProvider();
    }
}
