/*
 * Receives a generated Palette once it is ready, for example from PaletteTarget.
 */
package com.mivorio.dev707482.app758172;

import android.support.v7.graphics.Palette;

public interface PaletteCallback {
    void onPaletteReady(Palette palette);
}
