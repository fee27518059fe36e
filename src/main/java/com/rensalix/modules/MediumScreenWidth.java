/*
 * Shared singleton ScreenWidth whose width() always returns 660, between the small and large
 * widths.
 */
package com.rensalix.modules;

import yc.ScreenWidth;

public final class MediumScreenWidth implements ScreenWidth {

    public static final MediumScreenWidth INSTANCE = new MediumScreenWidth();

    @Override
    public final int width() {
        return 660;
    }
}
