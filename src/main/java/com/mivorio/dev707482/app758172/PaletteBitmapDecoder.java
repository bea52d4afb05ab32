/*
 * Glide resource decoder that yields a Palette from a stream holding either a stored palette or an
 * image. It peeks at the first byte: a zero marker, the byte PaletteResourceEncoder writes, sends
 * the rest to paletteDecoder. Anything else is decoded by bitmapDecoder, and a palette is
 * generated from that bitmap with the eight PaletteFilters targets.
 */
package com.mivorio.dev707482.app758172;

import android.graphics.Bitmap;
import android.support.v7.graphics.Palette;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

public class PaletteBitmapDecoder implements ResourceDecoder {
    private final ResourceDecoder<InputStream, Palette> paletteDecoder;
    private final ResourceDecoder<InputStream, Bitmap> bitmapDecoder;

    public PaletteBitmapDecoder(ResourceDecoder<InputStream, Palette> paletteDecoder, ResourceDecoder<InputStream, Bitmap> bitmapDecoder)
    {
        this.paletteDecoder = paletteDecoder;
        this.bitmapDecoder = bitmapDecoder;
    }

    private Resource<Palette> decodePalette(InputStream source, int width, int height) throws IOException
    {
        // Peeking needs mark/reset; the BufferedInputStream wrapper supplies it, and that wrapper
        // is what the chosen decoder later reads.
        if (!source.markSupported())
            source = new BufferedInputStream(source);

        if (!source.markSupported())
            throw new IllegalArgumentException("Cannot peek");

        // Reads one byte and rewinds, so the next reader sees the stream from its start; an empty
        // stream reads -1 and takes the bitmap branch.
        source.mark(1);
        final int b = source.read();
        source.reset();

        final boolean isEncoded = b == 0;
        if (isEncoded) {
            // Consumes the marker byte peeked above, so paletteDecoder starts at the payload.
            if (source.read() != 0)
                throw new IOException("Cannot read palette magic.");

            return paletteDecoder.decode(source, width, height);
        } else {
            final Resource<Bitmap> bmp = bitmapDecoder.decode(source, width, height);

            try {
                // clearTargets drops the builder's default targets, leaving only the eight
                // PaletteFilters ones.
                Palette palette = new Palette.Builder(bmp.get())
                        .clearTargets()
                        .addTarget(PaletteFilters.firstTarget)
                        .addTarget(PaletteFilters.secondTarget)
                        .addTarget(PaletteFilters.thirdTarget)
                        .addTarget(PaletteFilters.fourthTarget)
                        .addTarget(PaletteFilters.fifthTarget)
                        .addTarget(PaletteFilters.sixthTarget)
                        .addTarget(PaletteFilters.seventhTarget)
                        .addTarget(PaletteFilters.eighthTarget)
                        .generate();

                // If the default filters rejected every colour, a second pass with the same
                // targets but no filters lets those colours form swatches.
                if (palette.getSwatches().isEmpty()) {
                    // Nothing found: generate again with the builder's filters cleared
                    Palette.Builder builder = new Palette.Builder(bmp.get())
                            .clearTargets()
                            .addTarget(PaletteFilters.firstTarget)
                            .addTarget(PaletteFilters.secondTarget)
                            .addTarget(PaletteFilters.thirdTarget)
                            .addTarget(PaletteFilters.fourthTarget)
                            .addTarget(PaletteFilters.fifthTarget)
                            .addTarget(PaletteFilters.sixthTarget)
                            .addTarget(PaletteFilters.seventhTarget)
                            .addTarget(PaletteFilters.eighthTarget);
                    builder.clearFilters();
                    palette = builder.generate();
                }

                return new SimpleResource<>(palette);
            } finally {
                // The bitmap is needed only to generate the palette, so it is released even if
                // generation throws.
                bmp.recycle();
            }
        }
    }
    /**
     * Raw entry point; a source that is not an InputStream throws ClassCastException here.
     */
    @Override
    public Resource decode(Object source, int width, int height) throws IOException {
        return decodePalette((InputStream) source, width, height);
    }

    @Override
    public String getId() {
        // Glide uses this id in cache keys; it is the simple class name, the same for every
        // instance whatever decoders it wraps.
        return PaletteBitmapDecoder.class.getSimpleName();
    }
}
