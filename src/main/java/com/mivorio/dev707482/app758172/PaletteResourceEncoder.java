package com.mivorio.dev707482.app758172;

import android.support.v7.graphics.Palette;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes a 0 marker ahead of the wrapped encoder's output. PaletteBitmapDecoder checks that byte
 * to tell cached data from a raw image.
 */
public class PaletteResourceEncoder implements com.bumptech.glide.load.f {
    private final com.bumptech.glide.load.f<Palette> resourceEncoder;

    public PaletteResourceEncoder(com.bumptech.glide.load.f<Palette> resourceEncoder)
    {
        this.resourceEncoder = resourceEncoder;
    }

    private boolean encodeTo(com.bumptech.glide.load.b.l<Palette> data, OutputStream os)
    {
        try {
            // An IOException from the marker write or from the wrapped encoder is reported as
            // false.
            os.write(0);
            return resourceEncoder.a(data, os);
        } catch (IOException e) {
            return false;
        }
    }
    @Override
    public String a() {
        return PaletteResourceEncoder.class.getSimpleName();
    }

    @Override
    public boolean a(Object data, OutputStream os) {
        return encodeTo((com.bumptech.glide.load.b.l<Palette>) data, os);
    }
}
