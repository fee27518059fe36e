/*
 * Shared singleton ScreenWidth whose width() always returns 540, the smallest of the three widths.
 */
package com.rensalix.modules;

import yc.ScreenWidth;

public final class SmallScreenWidth implements ScreenWidth {

    public static final SmallScreenWidth INSTANCE = new SmallScreenWidth();

    @Override
    public final int width() {
        return 540;
    }
}
