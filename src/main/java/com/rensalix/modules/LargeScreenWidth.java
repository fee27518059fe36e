/*
 * Shared singleton ScreenWidth whose width() always returns 700, the largest of the three widths.
 */
package com.rensalix.modules;

import yc.ScreenWidth;

public final class LargeScreenWidth implements ScreenWidth {

    public static final LargeScreenWidth INSTANCE = new LargeScreenWidth();

    @Override
    public final int width() {
        return 700;
    }
}
