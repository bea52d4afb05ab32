package com.mivorio.dev707482.app758172;

/**
 * Receives the palette that PaletteTarget delivers.
 */
public interface PaletteCallback {
    void onPaletteReady(android.support.v7.d.b palette);
}
