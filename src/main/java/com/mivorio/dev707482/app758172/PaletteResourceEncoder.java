/*
 * Glide encoder that writes a zero marker byte and then delegates palette encoding, so
 * PaletteBitmapDecoder can tell a stored palette from image bytes.
 */
package com.mivorio.dev707482.app758172;

import android.support.v7.graphics.Palette;

import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;
import java.io.OutputStream;

public class PaletteResourceEncoder implements ResourceEncoder {
    private final ResourceEncoder<Palette> resourceEncoder;

    public PaletteResourceEncoder(ResourceEncoder<Palette> resourceEncoder)
    {
        this.resourceEncoder = resourceEncoder;
    }

    private boolean encodeTo(Resource<Palette> data, OutputStream os)
    {
        try {
            // This leading zero is the byte PaletteBitmapDecoder peeks for; an IOException from
            // either write is reported as false.
            os.write(0);
            return resourceEncoder.encode(data, os);
        } catch (IOException e) {
            return false;
        }
    }
    @Override
    public String getId() {
        return PaletteResourceEncoder.class.getSimpleName();
    }

    @Override
    public boolean encode(Object data, OutputStream os) {
        return encodeTo((Resource<Palette>) data, os);
    }
}
