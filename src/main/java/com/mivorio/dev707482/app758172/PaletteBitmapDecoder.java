package com.mivorio.dev707482.app758172;

import android.graphics.Bitmap;
import android.support.v7.graphics.Palette;

import com.bumptech.glide.load.resource.c_2;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Glide decoder that yields a palette from either marked cached data or a raw image stream.
 */
public class PaletteBitmapDecoder implements com.bumptech.glide.load.e {
    private final com.bumptech.glide.load.e<InputStream, Palette> paletteDecoder;
    private final com.bumptech.glide.load.e<InputStream, Bitmap> bitmapDecoder;

    public PaletteBitmapDecoder(com.bumptech.glide.load.e<InputStream, Palette> paletteDecoder, com.bumptech.glide.load.e<InputStream, Bitmap> bitmapDecoder)
    {
        this.paletteDecoder = paletteDecoder;
        this.bitmapDecoder = bitmapDecoder;
    }

    private com.bumptech.glide.load.b.l<Palette> decodePalette(InputStream source, int width, int height) throws IOException
    {
        // Peeking one byte needs mark and reset, so a stream without them is wrapped in a buffer.
        if (!source.markSupported())
            source = new BufferedInputStream(source);

        if (!source.markSupported())
            throw new IllegalArgumentException("Cannot peek");

        // Reset puts the peeked byte back for whichever decoder runs below.
        source.mark(1);
        final int b = source.read();
        source.reset();

        // A leading 0 is the marker PaletteResourceEncoder writes. Image data is taken never to
        // start with 0.
        final boolean isEncoded = b == 0;
        if (isEncoded) {
            // Consumes the marker, so paletteDecoder starts at the encoded body.
            if (source.read() != 0)
                throw new IOException("Cannot read palette magic.");

            return paletteDecoder.a(source, width, height);
        } else {
            final com.bumptech.glide.load.b.l<Bitmap> bmp = bitmapDecoder.a(source, width, height);

            try {
                // The palette is built from the decoded bitmap with all eight PaletteFilters
                // targets added.
                Palette palette = new Palette.Builder(bmp.a())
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

                if (palette.getSwatches().isEmpty()) {
                    // Nothing found: generate again with the builder's filters cleared
                    Palette.Builder builder = new Palette.Builder(bmp.a())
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

                return new c_2<>(palette);
            } finally {
                bmp.c();
            }
        }
    }
    @Override
    public com.bumptech.glide.load.b.l a(Object source, int width, int height) throws IOException {
        return decodePalette((InputStream) source, width, height);
    }

    @Override
    public String a() {
        return PaletteBitmapDecoder.class.getSimpleName();
    }
}
